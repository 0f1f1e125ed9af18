package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first run's tutorial round from STA, played with taps and a drag as the tutorial points:
 * deal, bid, the player's hands (straight, plane, bomb, 2, rocket), the computers' turns, the
 * multiplier, the reveal and the settlement.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	/** Faces of a card set, lowest first: 3..9 T J Q K A 2, x small joker, X big joker. */
	static String faces(long cards) {
		StringBuilder s = new StringBuilder();
		// Bit i has face i / 4, and 54 bits cover the whole deck.
		for (int i = 0; i < 54; i++)
			if ((cards >> i & 1) != 0)
				s.append(i == 52 ? 'x' : i == 53 ? 'X' : "3456789TJQKA2".charAt(i / 4));
		return s.toString();
	}

	/** The player's cards as laid out on screen (highest first), raised ones marked with ^. */
	static String shown(Game1 g) {
		StringBuilder s = new StringBuilder();
		for (byte b : g.cardByte)
			if (b != 0)
				s.append(b < 0 ? "^" : "").append("3456789TJQKA2xX".charAt(g.getNumberByte(b) - 1));
		return s.toString();
	}

	/** Taps card i of the player's hand where paintPlayerCards lays it out. */
	static void tapCard(Host host, int i) {
		host.tap(cardX(i), 440);
	}

	static int cardX(int i) {
		int n = Host.game().game.cardNumber[0];
		// For n = 20: space = min(694 / 19, 86) = 36 and the left edge is (800 - (19 * 36 + 96)) /
		// 2 = 10, so card i is at 10 + 36i + 18. For n = 1 the card is at 352 + 19 = 371.
		int space = n > 1 ? Math.min((790 - 96) / (n - 1), 86) : 38;
		return (800 - ((n - 1) * space + 96)) / 2 + i * space + space / 2;
	}

	/**
	 * Plays frames until the player is to act in play (mode 9) or the round is over (mode 14);
	 * returns the seats seen acting meanwhile.
	 */
	static String ourTurn(Host host, int max) {
		GameMain gm = Host.game();
		String seen = "";
		// two frames on the turn: the table is offered by the paint after the turn comes
		for (int i = 0, on = 0; i < max && on < 2 && GameMain.mode != 14; i++) {
			if (!seen.contains("" + gm.nowUser))
				seen += gm.nowUser;
			host.frames(1);
			// Any frame off the player's turn resets the count to 0.
			on = GameMain.mode == 9 && gm.nowUser == 0 && gm.index1 == 0 ? on + 1 : 0;
		}
		assertTrue("the player's turn comes\n" + Host.state(), GameMain.mode == 14 || GameMain.mode == 9 && gm.nowUser == 0);
		return seen;
	}

	@Test
	public void theTutorialRoundFromTheDealToTheSettlement() throws Exception {
		Host host = new Host();
		host.waitButton(55, 2000);
		assertEquals("first run", 0, GameMain.tutorialIndex);
		host.press(55);
		host.until(32, 300);
		GameMain gm = Host.game();
		Game1 g = (Game1) gm.game;

		// tutorial start: a tap starts the shuffle, the deal and the bottom cards
		host.waitButton(55, 300);
		host.press(55);
		host.until(2, 100);
		host.until(3, 300);
		host.until(4, 500);
		assertEquals("17 cards each", 17, Long.bitCount(g.card[0]));
		assertEquals(17, Long.bitCount(g.card[1]));
		assertEquals(17, Long.bitCount(g.card[2]));
		assertEquals("3 bottom cards", 3, Long.bitCount(g.pai));
		// 0x3FFFFFFFFFFFFF is the low 54 bits; with 17 * 3 + 3 = 54 cards, the four sets cannot
		// overlap.
		assertEquals("the deal splits the deck", 0x3FFFFFFFFFFFFFL, g.card[0] | g.card[1] | g.card[2] | g.pai);
		assertEquals("the tutorial's hand with the bottom cards", "333356667778TJQKA2xX", faces(g.card[0] | g.pai));
		assertEquals("the player's cards are shown", 17, shown(g).length());

		// bid: the tutorial takes only 3; the landlord takes the bottom cards
		host.waitButton(202, 500);
		host.press(200);
		host.frames(5);
		// -1 marks a refused bid.
		assertEquals("a bid of 1 is refused in the tutorial", -1, g.fen[0]);
		host.press(202);
		host.frames(2);
		assertEquals(3, g.fen[0]);
		host.until(6, 100);
		host.until(7, 300);
		host.until(8, 300);
		long bottom = g.pai;
		host.until(9, 300);
		assertEquals("the player is landlord", 0, g.lord);
		assertEquals(0, gm.Lord);
		assertEquals("the landlord holds 20", 20, g.cardNumber[0]);
		assertEquals(bottom, g.card[0] & bottom);
		assertEquals("the player's hand, highest first", "Xx2AKQJT877766653333", shown(g));
		assertEquals("the bid times the venue's base", 3 * Venue.getBaseFen(0), g.fen[0]);

		// play with the tutorial: only the pointed cards rise, the table is offered when it points there
		ourTurn(host, 300);
		assertFalse("no table while a card is pointed at", Host.button(1000) >= 0);
		// In the shown order index 6 is the J, which is not pointed at, and index 7 is the T.
		tapCard(host, 6);
		assertEquals("a card not pointed at stays down", "Xx2AKQJT877766653333", shown(g));
		tapCard(host, 7);
		assertEquals("a tap raises the pointed card", "Xx2AKQJ^T877766653333", shown(g));
		// Index 3 is the A; with the T already up, the smart select fills in T to A.
		tapCard(host, 3);
		assertEquals("the smart select makes the straight", "Xx2^A^K^Q^J^T877766653333", shown(g));
		assertTrue("the tutorial points at the table", Host.button(1000) >= 0);
		host.press(1000);
		assertEquals("the straight is played", "TJQKA", faces(g.out[0]));
		assertEquals(15, g.cardNumber[0]);
		host.until(10, 100);
		assertEquals("daily task: straights", 1, gm.daily[Daily.INDEX_OUT_DANSHUN].getCur());
		assertEquals("achievement: straights", 1, gm.archieve[Archieve.ID_DANSHUN].hasDone);

		String seen = ourTurn(host, 800);
		assertTrue("both computers took their turn: " + seen, seen.contains("1") && seen.contains("2"));
		assertEquals("nothing beats the top straight", 0, g.out[1] | g.out[2]);
		// After TJQKA the hand shows "Xx2877766653333", so indexes 3 to 10 run from the 8 to the
		// 5.
		host.drag(cardX(3), 440, cardX(10), 440);
		assertEquals("a drag raises the cards it crosses", "Xx2^8^7^7^7^6^6^6^53333", shown(g));
		host.press(1000);
		assertEquals("the plane with wings is played", "56667778", faces(g.out[0]));
		host.until(10, 100);
		assertEquals(1, gm.daily[Daily.INDEX_OUT_FEIJI].getCur());
		assertEquals(1, gm.archieve[Archieve.ID_PLANE].hasDone);

		// hand effects: the bomb and the rocket double the multiplier, and so does a spring
		ourTurn(host, 1500);
		tapCard(host, 3);
		assertEquals("the smart select makes the bomb", "Xx2^3^3^3^3", shown(g));
		host.press(1000);
		assertEquals("3333", faces(g.out[0]));
		host.until(10, 100);
		for (int i = 0; i < 300 && g.mul < 2; i++)
			host.frames(1);
		assertEquals("a bomb doubles", 2, g.mul);
		assertEquals(1, g.Zhadan);
		assertEquals(1, gm.daily[Daily.INDEX_OUT_BOMB].getCur());
		assertEquals(1, gm.archieve[Archieve.ID_BOMB].hasDone);
		for (int i = 0; i < 100 && bombed(gm) == 0; i++)
			host.frames(1);
		assertEquals("the bomb hits a girl", 1, bombed(gm));

		ourTurn(host, 1500);
		// Index 2 is the 2, which leaves only the rocket.
		tapCard(host, 2);
		assertEquals("Xx^2", shown(g));
		host.press(1000);
		// 3L << 52 sets bits 52 and 53: the rocket.
		for (int i = 0; i < 1500 && g.out[0] != 3L << 52; i++)
			host.frames(1);
		assertEquals("the last hand, the rocket, goes by itself", 0, g.cardNumber[0]);
		assertEquals(1, g.HuoJian);
		// her second hit breaks her outfit: the broken-glass effect plays through the Spine runtime
		boolean broken = false;
		for (int i = 0; i < 200 && !broken; i++) {
			host.frames(1);
			// Reads the Spine skeleton's visible field through reflection.
			broken = (Boolean) PlayerSteps.field(PlayerSteps.field(gm.effectBroken, "skeleton"), "visible");
		}
		assertTrue("the broken-glass effect", broken);
		host.until(14, 1000);
		assertEquals(1, gm.archieve[Archieve.ID_ROCKET].hasDone);
		boolean spring = g.outCount[1] == 0 && g.outCount[2] == 0;
		assertEquals("spring when no computer played", spring ? 1 : 0, g.Spring);
		// The bomb and the rocket each double: 1 * 2 * 2 = 4, and a spring makes 8.
		assertEquals("bomb, rocket" + (spring ? ", spring" : ""), spring ? 8 : 4, g.mul);
		assertEquals(spring ? 1 : 0, gm.daily[Daily.INDEX_OUT_SPRING].getCur());

		// the reveal: the landlord wins twice the stake, each farmer loses it
		int stake = 3 * Venue.getBaseFen(0) * g.mul;
		assertEquals(2 * stake, g.fen1[0]);
		assertEquals(-stake, g.fen1[1]);
		assertEquals(-stake, g.fen1[2]);
		assertTrue(GameMain.isWin);
		assertEquals("win streak", 1, GameMain.winCount);
		assertEquals(1, gm.daily[Daily.INDEX_TOTAL_ROUND3].getCur());
		assertEquals(1, gm.daily[Daily.INDEX_WIN_ROUND].getCur());
		assertEquals(1, gm.archieve[Archieve.ID_WIN].hasDone);
		assertEquals(1, gm.archieve[Archieve.ID_N_WIN].hasDone);

		// the settlement: the money counted in by the coins, diamonds for the win, experience
		int money = GameMain.getPlayerMoney(), diamonds = gm.diamond, con2 = gm.wanted.getCon2Data();
		// The bounty counts down only when its condition names one of the two girls at this table.
		boolean bounty = gm.wanted.getCon1Type() == Wanted.TYPE_CONDITION1_SEL_MM
				&& (gm.wanted.getCon1Data() == gm.roleIDLeft || gm.wanted.getCon1Data() == gm.roleIDRight);
		host.waitButton(55, 400);
		host.press(55);
		host.until(16, 50);
		// A streak of 1 earns 10, on top of 20 for each VIP level.
		assertEquals("diamonds: 20 a VIP level, 10 a win in the streak", diamonds + 20 * GameMain.vipLv + 10, gm.diamond);
		int won = 2 * stake * (gm.endHolidayEff ? 2 : 1); // a holiday doubles a win
		assertEquals(won, gm.daily[Daily.INDEX_GET_MONEY_0].getCur());
		assertEquals(1, gm.daily[Daily.INDEX_IN_VENUE_0].getCur());
		assertEquals("bounty counter", con2 - (bounty ? 1 : 0), gm.wanted.getCon2Data());
		for (int i = 0; i < 400 && GameMain.getPlayerMoney() != money + won; i++)
			host.frames(1);
		assertEquals("the winnings are paid in", money + won, GameMain.getPlayerMoney());
		for (int i = 0; i < 200 && GameMain.exp == 0; i++)
			host.frames(1);
		assertEquals("experience follows the streak", 1, GameMain.exp);
		assertEquals("no level-up below " + GameMain.nextLevelExp(), 0, GameMain.level);
		host.waitButton(48, 300); // OK, once all is counted
	}

	static int bombed(GameMain gm) {
		return GameMain.role[gm.roleIDLeft].getBombedNum() + GameMain.role[gm.roleIDRight].getBombedNum();
	}
}
