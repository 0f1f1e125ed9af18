/*
 * Plays deals until the super bomb is offered and checks three outcomes: the owned bomb is used
 * without any order, an unpaid purchase grants nothing, and a paid one grants bombs.
 * dealUntilBombOffer plays one deal and reports whether the offer came; untilBombOffer repeats it,
 * calling abandonDeal and toVenue0 between tries. abandonDeal leaves through pause so that
 * totalRound, set to 4, stays on a bomb round. EgamePay.paid is static, set only around the paid
 * press and reset after each test.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dralatec.pub.Info;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * The super bomb, offered (button 400) on the player's turn when the table can't be beaten, in a
 * bomb-offer round (totalRound % BOMB_POP == 1, activated): the first-run bomb is used first; with
 * none left, the offer is a purchase through EgamePay, unpaid then paid. Abandoning a deal uses
 * back in play (mode 9 → pause 34).
 */
@RunWith(RobolectricTestRunner.class)
public class SuperBombPurchaseTest {

	/**
	 * Set at the start of the test; every helper uses it.
	 */
	private Host host;

	@After
	public void unpaid() {
		EgamePay.paid = false;
	}

	/** The x of the player's rightmost card, laid out as GameMain.paintPlayerCards does. */
	private static int rightmostCardX() {
		int n = Host.game().game.cardNumber[0];
		// Matches the screen layout with card width 96; a single card uses spacing 38. For n = 17:
		// space 43, w = 784, x = (800 + 784) / 2 - 15 = 777, 15 pixels inside the right edge.
		int space = n > 1 ? Math.min((790 - 96) / (n - 1), 96 - 10) : 38;
		int w = (n - 1) * space + 96;
		return (800 + w) / 2 - 15;
	}

	/**
	 * Plays the player's part of a deal from the prop screen's Start: bids with the first button,
	 * plays the rightmost card or passes on the table, until the super bomb is offered (true); gives
	 * up (false) once a hand runs low, so that the deal can be abandoned before it ends (an ended
	 * deal counts in totalRound, and the next offer round would be three deals on), or once it has
	 * ended all the same.
	 */
	private boolean dealUntilBombOffer() throws Exception {
		// Start goes to mode 2, where the deal begins.
		PlayerSteps.pressTo(host, 50, 2);
		// 6000 frames is the limit for one deal before failing.
		for (int i = 0; i < 6000; i++) {
			host.frames(1);
			GameMain gm = Host.game();
			if (GameMain.mode == 14) {
				// A computer went out in one play from above five cards.
				return false;
			}
			// Messages are answered first, since they hold input while shown.
			if (Info.isShown()) {
				PlayerSteps.ok(host);
			} else if (GameMain.mode == 5 && gm.nowUser == 0 && Host.button(200) >= 0) {
				host.press(200);
			} else if (GameMain.mode == 9) {
				// showUseBomb is private and read by reflection; while it is true, the loop waits
				// for button 400 instead of playing.
				if (gm.nowUser == 0 && (Boolean) PlayerSteps.field(Host.game(), "showUseBomb")) {
					// The offer slides in; its button is registered once it is in place.
					if (Host.button(400) >= 0) {
						return true;
					}
					continue;
				}
				for (int p = 0; p < 3; p++) {
					// bitCount of the hand's bitmask is its card count; any seat at 5 cards or
					// fewer ends the try.
					if (Long.bitCount(gm.game.card[p]) <= 5) {
						return false;
					}
				}
				if (gm.nowUser == 0 && Host.button(1000) >= 0) {
					host.tap(rightmostCardX(), 430);
					// Pressed only while the button stands: the tap's frames may already have
					// moved the game on.
					for (int t = 0; t < 2 && GameMain.mode == 9 && gm.nowUser == 0 && Host.button(1000) >= 0; t++) {
						host.press(1000);
						host.frames(3);
					}
				}
			}
		}
		throw new AssertionError("the deal did not go on\n" + Host.state());
	}

	/** Deals (abandoning those that run low) until the super bomb is offered. */
	private void untilBombOffer() throws Exception {
		// A deal is abandoned after each failed try, and the ninth failure (deal 8) throws.
		for (int deal = 0; !dealUntilBombOffer(); deal++) {
			if (deal == 8) {
				throw new AssertionError("no super bomb offer in 8 deals\n" + Host.state());
			}
			abandonDeal();
			toVenue0();
		}
	}

	/**
	 * Back in play opens the pause screen, whose 52 abandons the deal for the venue screen; an
	 * ended deal is left from its settlement.
	 */
	private void abandonDeal() throws Exception {
		if (GameMain.mode == 14) {
			PlayerSteps.leaveEndedRound(host);
			return;
		}
		// Waits for play so that back opens pause (34) instead of acting on another screen.
		host.until(9, 600);
		PlayerSteps.backTo(host, 34);
		host.waitButton(52, 300);
		host.press(52);
		// Leaving asks for confirmation, which ok answers.
		PlayerSteps.ok(host);
		host.until(19, 300);
		PlayerSteps.windowDone(host);
	}

	/** From the venue screen into venue 0 (first tap selects it, the second enters). */
	private void toVenue0() throws Exception {
		host.waitButton(240, 600);
		host.press(240);
		// pressTo repeats the press until the prop screen (17), covering the case where the first
		// press only selected the venue.
		PlayerSteps.pressTo(host, 240, 17);
	}

	@Test
	public void ownedBombThenPurchaseUnpaidThenPaid() throws Exception {
		host = new Host();
		PlayerSteps.toActivationScreen(host);
		PlayerSteps.activate(host);
		// Three tutorial rounds and one since: the next deal is a bomb-offer round.
		GameMain.totalRound = 4;
		GameMain gm = Host.game();
		// After activation the venue screen shows its message, and the venues wait until the
		// tarot tutorial is done (a free draw and a free refresh); deals are played in venue 0.
		PlayerSteps.backTo(host, 19);
		PlayerSteps.ok(host);
		PlayerSteps.pressTo(host, 1024, 25);
		host.waitButton(848, 300);
		host.press(848);
		PlayerSteps.ok(host);
		host.waitButton(856, 300);
		host.press(856);
		PlayerSteps.backTo(host, 19);
		toVenue0();

		// The first-run bomb is used when offered; nothing is ordered.
		untilBombOffer();
		assertEquals("the first-run bomb", 1, gm.superBomb);
		host.press(400);
		assertEquals("the owned bomb is used", 0, gm.superBomb);
		// Counts orders carrying the bomb's product name among the charge requests sent to
		// analytics.
		assertEquals("nothing is ordered while a bomb is owned", 0, java.util.Collections.frequency(PlayerSteps.chargeRequests(), "超级炸弹"));
		abandonDeal();
		toVenue0();

		// With none left the offer orders three: unpaid, then paid.
		untilBombOffer();
		host.press(400);
		host.frames(5);
		assertEquals("the offer orders a super bomb", 1, java.util.Collections.frequency(PlayerSteps.chargeRequests(), "超级炸弹"));
		assertFalse("unpaid: input given back", GameMain.sending);
		assertEquals("unpaid: no bomb", 0, gm.superBomb);
		assertEquals("unpaid: still the player's turn in play", 9, GameMain.mode);
		// Paid only for this press and cleared at once, so any later order is unpaid.
		EgamePay.paid = true;
		host.press(400);
		host.frames(5);
		EgamePay.paid = false;
		assertEquals("paid: ordered again", 2, java.util.Collections.frequency(PlayerSteps.chargeRequests(), "超级炸弹"));
		assertFalse("paid: input given back", GameMain.sending);
		// Three are granted, and one is spent at once on the turn that was offered.
		assertEquals("paid: three bombs, one used at once", 2, gm.superBomb);
		assertEquals("paid: the bomb's effect", 10, GameMain.mode);
		// The saved byte at offset 341 holds the bomb count.
		assertEquals("paid: saved", 2, PlayerSteps.saved(341, 1));
	}
}
