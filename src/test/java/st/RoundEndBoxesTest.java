package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dralatec.pub.Info;

/**
 * After a round at the first venue: the level-up boxes of the round end (mode 29), opened with the
 * box key and then with diamonds, and the daily tasks (mode 22) whose liveness opens the first
 * daily box.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundEndBoxesTest {

	@Test
	public void levelUpBoxesAndDailyBoxes() throws Exception {
		Host host = new Host();
		// The player has finished the tutorial; through the activation on screen 35, and the tarot
		// tutorial (its draw is a daily task), then a round at the first venue.
		PlayerSteps.toActivationScreen(host);
		PlayerSteps.activate(host);
		PlayerSteps.tarotTutorial(host);
		GameMain gm = Host.game();
		host.waitButton(240, 100);
		host.press(240);
		host.frames(5);
		host.press(240);
		host.until(17, 300);
		host.waitButton(50, 300);
		host.press(50);
		playRound(host);
		// The round end offers the VIP package after the first round.
		host.until(35, 600);
		host.waitButton(59, 100);
		host.press(59);
		host.until(16, 100);

		// Two boxes earned by a win streak, as the round end's level-up counts them.
		GameMain.levelUpBoxNum = 2;
		int diamonds = gm.getDiamond();
		boolean keyUsed = false;
		boolean diamondsUsed = false;
		while (GameMain.levelUpBoxNum > 0) {
			int boxes = GameMain.levelUpBoxNum;
			int keys = Card.num[Card.ID_BOX_KEY];
			// A copy, since opening the box changes Card.num in place.
			int[] cards = Card.num.clone();
			host.waitButton(1600, 200);
			host.press(1600);
			host.until(29, 100);
			host.waitButton(1632, 200);
			host.press(1632);
			host.frames(20);
			int reward = (Integer) PlayerSteps.field(gm, "levelUpRewardID");
			assertEquals("a box is opened", boxes - 1, GameMain.levelUpBoxNum);
			if (keys > 0) {
				keyUsed = true;
				// A box that holds a key gives back the one it used, so the count stays the same.
				assertEquals("with the box key", keys - 1 + (reward == Card.ID_BOX_KEY ? 1 : 0),
						Card.num[Card.ID_BOX_KEY]);
				assertEquals("for free", diamonds, gm.getDiamond());
			} else {
				diamondsUsed = true;
				// Each keyless box costs 999 diamonds; the new total is taken for the next box.
				assertEquals("without a key, for diamonds", diamonds - 999, gm.getDiamond());
				diamonds = gm.getDiamond();
			}
			// A key reward was counted above, so it is left out here.
			if (reward != Card.ID_BOX_KEY) {
				assertEquals("its card is given", cards[reward] + 1, Card.num[reward]);
			}
			// The reward's notice comes after its tip; then a tap goes back to the round end.
			PlayerSteps.ok(host);
			host.waitButton(55, 100);
			host.press(55);
			host.until(16, 100);
			// A box may hold a key again; then one more box is earned to reach the diamonds.
			if (GameMain.levelUpBoxNum == 0 && !diamondsUsed) {
				GameMain.levelUpBoxNum = 1;
			}
		}
		assertTrue(keyUsed && diamondsUsed);
		host.press(1600);
		host.frames(20);
		assertEquals("no box left, the round end stays", 16, GameMain.mode);

		// Daily tasks: the tarot draw, the round at the first venue and the opened boxes are
		// counted (5 liveness each); with two rounds played before this one the three-round task
		// is done too, and liveness reaches the first box's 20.
		assertEquals(1, gm.daily[Daily.INDEX_TAROT].getCur());
		assertEquals(1, gm.daily[Daily.INDEX_IN_VENUE_0].getCur());
		assertTrue(gm.daily[Daily.INDEX_OPEN_PANDORA].isFinished());
		Daily rounds = gm.daily[Daily.INDEX_TOTAL_ROUND3];
		// Counts the two earlier rounds so that the three-round task is finished.
		rounds.setCur(rounds.getCur() + 2);
		U u = (U) PlayerSteps.field(gm, "u");
		host.press(500);
		host.until(22, 100);
		host.frames(10);
		int liveness = gm.getCurLiveNess();
		// At least 20 opens the first daily box; below 40 the second stays shut.
		assertTrue("liveness " + liveness, liveness >= 20 && liveness < 40);
		host.waitButton(1312, 200);
		int money = GameMain.getPlayerMoney();
		int bombs = Card.num[Card.ID_ZHADAN];
		host.press(1312);
		host.frames(10);
		assertTrue("the first daily box opens", u.dailyBoxHasOpened[0]);
		assertEquals("its coins", money + 500, GameMain.getPlayerMoney());
		assertEquals("its card", bombs + 1, Card.num[Card.ID_ZHADAN]);
		host.press(1313);
		host.frames(10);
		assertFalse("the second needs 40 liveness", u.dailyBoxHasOpened[1]);
		assertEquals(money + 500, GameMain.getPlayerMoney());
	}

	/**
	 * Plays seat 0 until the round end: bids 3 when asked, leads its last card, passes otherwise,
	 * and confirms what comes up.
	 */
	private static void playRound(Host host) throws Exception {
		GameMain gm = Host.game();
		// The 4000-frame cap makes a stuck round fail at until(16, 1) instead of looping forever.
		for (int i = 0; i < 4000 && GameMain.mode != 16; i++) {
			if (Info.isShown() && Host.button(55) >= 0) {
				host.press(55);
			} else if (GameMain.mode == 5 && Host.button(202) >= 0) {
				host.press(202);
			} else if (GameMain.mode == 14) {
				host.tap(400, 240);
				host.frames(5);
			} else if (GameMain.mode == 9 && gm.nowUser == 0 && gm.index1 == 0 && Host.button(1000) >= 0) {
				// With nothing on either other seat the player leads, so a card is raised before
				// pressing 1000; with nothing raised, 1000 passes.
				if (gm.game.out[1] == 0 && gm.game.out[2] == 0) {
					host.tap(785, 420);
				}
				host.press(1000);
				host.frames(3);
			} else {
				host.frames(1);
			}
		}
		host.until(16, 1);
	}
}
