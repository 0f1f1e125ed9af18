package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static st.RoundTest.cardX;
import static st.RoundTest.faces;
import static st.RoundTest.shown;
import static st.RoundTest.tapCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The second round, with a random deal, from STA to the settlement: the bid, the tutorial's
 * touch of the girl, select by tap and by drag, a refused selection, passing, the computers'
 * turns, and the settlement of whoever wins.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundPlayTest {

	@Test
	public void aRandomRoundFromTheBidToTheSettlement() throws Exception {
		Host host = new Host();
		host.waitButton(55, 2000);
		// as the won tutorial round leaves the game
		GameMain.tutorialIndex = 1;
		GameMain.winCount = GameMain.exp = 1;
		host.press(55);
		host.until(32, 300);
		host.waitButton(55, 300);
		host.press(55);
		GameMain gm = Host.game();
		Game1 g = (Game1) gm.game;

		// the bid: the player bids 1 first, the computers may go higher; the highest is landlord
		host.waitButton(200, 1000);
		host.press(200);
		host.frames(2);
		assertEquals("the first bidder's lowest bid", 1, g.fen[0]);
		host.until(6, 500);
		int lord = g.lord;
		int top = Math.max(g.fen[0], Math.max(g.fen[1], g.fen[2]));
		assertEquals("the highest bid takes the land", top, g.fen[lord]);
		long bottom = g.pai;
		host.until(9, 800);
		assertEquals(lord, gm.Lord);
		// The AND equals bottom only if all three bottom cards went to the landlord: 17 + 3 = 20.
		assertEquals("the landlord takes the bottom cards", bottom, g.card[lord] & bottom);
		assertEquals(20, Long.bitCount(g.card[lord]));
		// Once the land is taken, the bid is multiplied by the venue's base.
		assertEquals(top * Venue.getBaseFen(0), g.fen[lord]);

		boolean touched = false, refused = false, passed = false;
		String seen = "";
		while (GameMain.mode != 14) {
			seen += RoundTest.ourTurn(host, 3000);
			if (GameMain.mode == 14)
				break;
			int n = g.cardNumber[0];
			long hand = g.card[0];
			if (gm.mmTouchTutorial) {
				// the second round's tutorial: touch the girl before anything else
				host.tap(400, 305);
				host.frames(5);
				assertTrue("the table waits for the touch", gm.mmTouchTutorial && gm.nowUser == 0 && g.card[0] == hand);
				host.tap(595, 174);
				assertFalse(gm.mmTouchTutorial);
				touched = true;
			} else if (g.out[1] == 0 && g.out[2] == 0) {
				// leading: a tap raises a card (the smart select may add more); a tap lowers them
				tapCard(host, n - 1);
				// A negative cardByte marks a raised card.
				assertTrue("a tap raises the card", g.cardByte[n - 1] < 0);
				// Lowers whatever the smart select raised too, so only a single is played.
				for (int i = 0; i < n - 1; i++)
					if (g.cardByte[i] < 0)
						tapCard(host, i);
				// A limit of -1 keeps trailing empty pieces, so pieces - 1 counts the ^ marks:
				// "A^K" splits in two, one raised.
				assertEquals(1, shown(g).split("\\^", -1).length - 1);
				host.press(1000);
				assertEquals("the single is played", 1, Long.bitCount(g.out[0]));
				// Subtraction removes the played bits, since out[0] is a subset of hand.
				assertEquals(hand - g.out[0], g.card[0]);
			} else if (!refused) {
				// two cards of different faces beat nothing: refused, lowered, still the player's turn
				int i = 0;
				// Faces above 13 are the jokers (14 x, 15 X). Skipping them, and any equal
				// neighbours, leaves two adjacent cards of different faces that cannot form the
				// rocket.
				while (g.getNumberByte(g.cardByte[i]) > 13 || g.getNumberByte(g.cardByte[i]) == g.getNumberByte(g.cardByte[i + 1]))
					i++;
				host.drag(cardX(i), 440, cardX(i + 1), 440);
				assertTrue("a drag raises both cards", g.cardByte[i] < 0 && g.cardByte[i + 1] < 0);
				assertEquals(2, shown(g).split("\\^", -1).length - 1);
				host.press(1000);
				assertEquals("refused", hand, g.card[0]);
				assertEquals("the selection is dropped", 0, shown(g).split("\\^", -1).length - 1);
				assertEquals(0, gm.nowUser);
				assertEquals(0, g.out[0]);
				refused = true;
			} else {
				// nothing selected: the table passes
				host.press(1000);
				host.frames(20);
				assertEquals("a pass plays nothing", hand, g.card[0]);
				assertEquals("the turn moves on", 1, gm.nowUser);
				passed = true;
			}
		}
		assertTrue("the touch tutorial came", touched);
		assertTrue("a refusal and a pass were tried", refused && passed);
		assertTrue("both computers took turns: " + seen, seen.contains("1") && seen.contains("2"));
		assertTrue("the computers played", g.outCount[1] + g.outCount[2] > 0);
		// Whoever emptied a hand won.
		int winner = g.card[0] == 0 ? 0 : g.card[1] == 0 ? 1 : 2;
		assertEquals("the round ends on an empty hand", 0, g.card[winner]);

		// the reveal: the landlord's side wins or loses twice what each farmer does
		int stake = g.fen[lord] * g.mul;
		boolean lordWins = winner == lord;
		for (int i = 0; i < 3; i++)
			assertEquals("seat " + i, (i == lord ? 2 : -1) * (lordWins ? stake : -stake), g.fen1[i]);
		boolean win = (lord == 0) == lordWins;
		assertEquals(win, GameMain.isWin);
		assertEquals("a loss in the tutorial keeps the streak", win ? 2 : 1, GameMain.winCount);

		int money = GameMain.getPlayerMoney(), diamonds = gm.diamond;
		host.waitButton(55, 400);
		host.press(55);
		host.until(16, 50);
		// A holiday doubles what the player's seat gets.
		int got = g.fen1[0] * (gm.endHolidayEff ? 2 : 1);
		// 10 coins for each win in a streak of 2.
		int streak = win ? 2 * 10 : 0;
		assertEquals("streak bonus", streak, gm.getNWinMoney);
		assertEquals("diamonds", diamonds + (win ? 20 * GameMain.vipLv + 10 * 2 : 0), gm.diamond);
		// The money never goes below 0.
		int after = Math.max(0, money + got + streak);
		// The money is counted in over frames, so it is waited for.
		for (int i = 0; i < 400 && GameMain.getPlayerMoney() != after; i++)
			host.frames(1);
		assertEquals("the money after the round", after, GameMain.getPlayerMoney());
		for (int i = 0; i < 200 && win && GameMain.exp == 1; i++)
			host.frames(1);
		assertEquals("experience", win ? 2 : 1, GameMain.exp);
	}
}
