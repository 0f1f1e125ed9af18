package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static st.VenueAndPropsTest.notice;
import static st.VenueAndPropsTest.press;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * The Pandora box: at VIP 1 its button offers VIP; a VIP upgrade paid through the billing
 * stand-in opens it, and once its countdown ends it draws an unseen card into the hand.
 */
@RunWith(RobolectricTestRunner.class)
public class PandoraTest {

	@Test
	public void vipGateThenDraw() throws Exception {
		Host host = new Host();
		VenueAndPropsTest.activate(host);
		GameMain gm = Host.game();

		press(host, 501);
		notice(host, 23, 55);
		assertFalse("no Pandora at VIP 1", gm.pandoraActived);
		host.until(23, 100);
		notice(host, -1, 55);
		// The upgrade, paid through the billing stand-in; the close button's wide hit box covers
		// the right of the upgrade button, so it is tapped near its left edge.
		EgamePay.paid = true;
		host.waitButton(1170, 100);
		int b = Host.button(1170);
		// The tap lands 10 px in from the left edge and 30 px down, off the close button's hit
		// box.
		host.tap(Host.field("btnX")[b] + 10,
				Host.field("btnY")[b] + 30);
		// Up to 100 frames wait for the paid answer to raise the VIP level.
		for (int i = 0; i < 100 && GameMain.vipLv < 2; i++) {
			host.frames(1);
		}
		EgamePay.paid = false;
		assertEquals("VIP bought", 2, GameMain.vipLv);
		notice(host, -1, 55);
		assertTrue("Pandora opened by VIP 2", gm.pandoraActived);
		press(host, 786);
		host.until(17, 200);
		// Start answers once the new cards of VIP 2 have shown their unlock.
		for (int i = 0; i < 600 && unlocking(gm); i++) {
			host.frames(1);
		}
		press(host, 50);

		// Its countdown runs in play; on the player's turn, with cards out and room in the hand,
		// the box opens and draws one unseen card.
		assertTrue("box ready on a turn", InRoundTest.playUntil(host, gm, () -> gm.pandoraCountdown == 0
				&& gm.game.cardNumber[0] < 20 && gm.game.getAllOutCards() != 0, 20));
		int cards = gm.game.cardNumber[0];
		press(host, 501);
		host.until(28, 100);
		press(host, 1634);
		notice(host, -1, 55);
		assertEquals("one card drawn", 1, gm.pandoraCardCount);
		press(host, 48);
		host.until(9, 100);
		// The drawn card reaches the hand over some frames; up to 200 are allowed.
		for (int i = 0; i < 200 && gm.game.cardNumber[0] == cards; i++) {
			host.frames(1);
		}
		assertEquals("drawn card in hand", cards + 1, gm.game.cardNumber[0]);
		assertEquals("countdown restarts", 300, gm.pandoraCountdown);
	}

	private static boolean unlocking(GameMain gm) {
		return !Card.isActived[3] || (Boolean) PlayerSteps.field(PlayerSteps.field(gm, "u"), "cardUnlockEffect");
	}
}
