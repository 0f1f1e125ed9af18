/*
 * Runs one long in-round scenario through Host, which drives the game loop frame by frame. The
 * test presses button ids, waits for GameMain.mode values with host.until, and checks GameMain's
 * static and instance fields. bombRound restarts deals until the super bomb button appears, using
 * turn and playUntil to play through each deal. toVenue0 brings the game back to the prop screen
 * (mode 17) between deals. GameMain.totalRound is shared static state, and every way of leaving a
 * deal keeps it at 4 so that each new deal is still a bomb round.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static st.VenueAndPropsTest.notice;
import static st.VenueAndPropsTest.press;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Inside a round after the tutorial: the super bomb (owned, then an unpaid purchase), the card
 * counter, the music, voice and rules-help buttons, and pause with resume and leave.
 */
@RunWith(RobolectricTestRunner.class)
public class InRoundTest {

	@Test
	public void buttonsBombCounterAndPause() throws Exception {
		Host host = new Host();
		VenueAndPropsTest.activate(host);
		// Read after activation, so gm is the GameMain instance the loop now drives.
		GameMain gm = Host.game();
		// The super bomb pops on rounds where totalRound % BOMB_POP == 1; a tutorial with one lost
		// round leaves 4 rounds played.
		GameMain.totalRound = 4;
		// The first visit to the opponents unlocks girl 2 with the card counter.
		press(host, 1584);
		// Each press waits for the mode it leads to (39, then 18, then 17) so that the next press
		// lands on the right screen.
		host.until(39, 200);
		press(host, 59);
		host.until(18, 100);
		notice(host, 26, 55);
		press(host, 4096);
		host.until(17, 200);

		// The owned bomb (first run gives 1) is used: it clears the table and gives the lead.
		bombRound(host, gm);
		assertEquals("one owned bomb", 1, gm.superBomb);
		// Taken before the bomb is used, so the doubling can be checked against the multiplier as
		// it stood.
		int mul = gm.game.mul;
		press(host, 400);
		assertEquals("owned bomb spent", 0, gm.superBomb);
		notice(host, -1, 55);
		// Waiting for play (mode 9) lets the bomb's effect finish before the multiplier and the
		// table are checked.
		host.until(9, 200);
		assertEquals("bomb doubles", mul * 2, gm.game.mul);
		// out[1] and out[2] both 0 means neither computer seat has anything on the table.
		assertTrue("table cleared, player leads",
				gm.nowUser == 0 && gm.game.out[1] == 0 && gm.game.out[2] == 0);

		// Card counter (its first use explains it): below VIP 3 only some ranks are counted.
		press(host, 350);
		assertTrue("counter open", GameMain.showRemainCardNum);
		notice(host, -1, 55);
		int shown = 0;
		// The private flag array is read by reflection; with a partial counter, at least one flag
		// is true and fewer than 15 are.
		for (boolean b : (boolean[]) PlayerSteps.field(gm, "cardRemeberShow")) {
			shown += b ? 1 : 0;
		}
		assertTrue("VIP 1 counts some ranks, not all: " + shown, shown > 0 && shown < 15);
		press(host, 350);
		assertFalse("counter closed", GameMain.showRemainCardNum);

		// Music (with sounds) switches off and on, voice off; help shows the rules and closes.
		press(host, 700);
		host.frames(15);
		// Button 700 switches music and sounds together, so this check fails if either of them is
		// still on.
		assertFalse("music off", Sound.musicOn() || Sound.soundOn());
		press(host, 700);
		host.frames(15);
		assertTrue("music on", Sound.musicOn() && Sound.soundOn());
		// Voice is switched off and stays off for the rest of the test.
		press(host, 701);
		host.frames(15);
		assertFalse("voice off", Sound.personVoiceOn());
		press(host, 702);
		// Mode 38 is the rules help; 786 closes it back to play.
		host.until(38, 50);
		press(host, 786);
		host.until(9, 200);

		// Pause (back key in play): resume returns to the round, leave abandons it.
		int cards = gm.game.cardNumber[0];
		host.back();
		host.until(34, 50);
		press(host, 55);
		host.until(9, 50);
		assertEquals("round kept", cards, gm.game.cardNumber[0]);
		// Money before leaving, to show that abandoning through pause pays or charges nothing.
		int money = GameMain.getPlayerMoney();
		host.back();
		host.until(34, 50);
		press(host, 52);
		notice(host, 3, 55);
		host.until(19, 200);
		assertEquals("leaving settles nothing", money, GameMain.getPlayerMoney());
		// Still 4, so the next deal is again a bomb round.
		assertEquals("leaving counts no round", 4, GameMain.totalRound);

		// Next round: with no bomb left, the bomb button buys three; the billing stand-in answers
		// unpaid, so nothing is granted and play goes on.
		toVenue0(host, gm);
		bombRound(host, gm);
		press(host, 400);
		host.frames(5);
		assertEquals("bomb purchase asked", 1, GameMain.payIndex);
		assertFalse("payment answered", GameMain.sending);
		assertEquals("unpaid bomb purchase grants nothing", 0, gm.superBomb);
		assertEquals("still playing", 9, GameMain.mode);
	}

	/**
	 * Starts rounds from the props screen until the bomb button shows on a player's turn (it
	 * shows only when the player cannot beat the table: a hand with the rocket never sees it). A
	 * round without it is left, which counts no round, and another is started at venue 0.
	 */
	static void bombRound(Host host, GameMain gm) throws Exception {
		// At most 8 deals. Each one either shows the button within 3 of the player's turns or is
		// left.
		for (int round = 0; round < 8; round++) {
			press(host, 50);
			// playUntil stops as soon as button 400 is registered.
			if (playUntil(host, gm, () -> Host.button(400) >= 0, 3)) {
				return;
			}
			// true means the deal is still on with the player to move, so it is left through
			// pause; false means mode 14 was reached.
			if (turn(host, gm)) {
				host.back();
				press(host, 52);
				notice(host, 3, 55);
			} else {
				// A computer went out first: the round it counted is taken back, so the bomb still
				// pops and the round count stays.
				PlayerSteps.leaveEndedRound(host);
			}
			toVenue0(host, gm);
		}
		// Host.state() is added so that a failure shows where the game stood.
		throw new AssertionError("no super bomb in 8 rounds\n" + Host.state());
	}

	/** From the venue screen (the first time after activation, through the tarot guide) to venue 0. */
	static void toVenue0(Host host, GameMain gm) throws Exception {
		host.until(19, 300);
		// Either flag means the venue screen still has its first-visit tarot guide to go through.
		if (gm.doorOpenTip || gm.tarotTutoria) {
			VenueAndPropsTest.tarotGuide(host);
		}
		// A first tap selects a venue, a tap on the selected one enters it.
		press(host, 240);
		host.frames(5);
		// If a window shows after the first tap, that tap already entered the venue; otherwise it
		// only selected it, and the tap is repeated.
		if (!Window.isShown()) {
			press(host, 240);
		}
		host.until(17, 100);
	}

	/**
	 * Plays the player's turns (passing, or leading the lowest card) until a turn meets stop;
	 * false when the turns run out or the round ends first.
	 */
	static boolean playUntil(Host host, GameMain gm, java.util.function.BooleanSupplier stop, int turns)
			throws Exception {
		for (int turn = 0; turn < turns; turn++) {
			// The deal ended (mode 14) before this turn came.
			if (!turn(host, gm)) {
				return false;
			}
			// Lets the turn's buttons register before stop is asked.
			host.frames(50);
			if (stop.getAsBoolean()) {
				return true;
			}
			// Only when both other seats have nothing on the table does the player lead, so a card
			// must be chosen first.
			if (gm.game.out[1] == 0 && gm.game.out[2] == 0) {
				int n = gm.game.cardNumber[0];
				// Lays the hand out as the screen does: card width 96, spacing capped at 86.
				// max(n-1, 1) avoids dividing by zero with one card. For n = 17, space = 694 / 16
				// = 43, w = 16 * 43 + 96 = 784, and the tap is at x = 8 + 784 - 20 = 772.
				int space = Math.min((790 - 96) / Math.max(n - 1, 1), 86);
				int w = (n - 1) * space + 96;
				host.tap((800 - w) / 2 + w - 20, 420);
			}
			// Button 1000 plays the selected card when leading, or answers the table when
			// following.
			press(host, 1000);
			host.frames(10);
		}
		return false;
	}

	/**
	 * Plays frames (bidding the lowest offer) until it is the player's turn to play in mode 9, or
	 * false once a computer has gone out and the hands are shown (mode 14).
	 */
	static boolean turn(Host host, GameMain gm) throws Exception {
		// 3000 frames is the limit before failing with the game state.
		for (int i = 0; i < 3000; i++) {
			// mode 9 with nowUser 0 and index1 0 is taken as the player's turn to play.
			if (GameMain.mode == 9 && gm.nowUser == 0 && gm.index1 == 0) {
				return true;
			}
			if (GameMain.mode == 14) {
				return false;
			}
			// Mode 5 is bidding; button 200 is pressed only on the player's bid.
			if (GameMain.mode == 5 && gm.nowUser == 0 && Host.button(200) >= 0) {
				host.press(200);
			}
			host.frames(1);
		}
		throw new AssertionError("no turn\n" + Host.state());
	}
}
