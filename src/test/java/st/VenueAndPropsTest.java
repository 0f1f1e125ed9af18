package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dralatec.pub.Info;

/**
 * After the tutorial: activation at the first Start, the venue ticket, the venue screen's money
 * gate, the opponents and their outfits (mode 18), and the prop cards with their diamond cost
 * (mode 17).
 */
@RunWith(RobolectricTestRunner.class)
public class VenueAndPropsTest {

	@Test
	public void venueGateOpponentsAndProps() throws Exception {
		Host host = new Host();
		activate(host);
		GameMain gm = Host.game();

		// Start from a settlement (fromVenueSel false) checks the venue again: without its money,
		// the ticket is offered, and it stays when the props lack diamonds and no round starts.
		gm.fromVenueSel = false;
		int money = GameMain.getPlayerMoney(), diamond = gm.diamond;
		GameMain.addPlayerMoney(-money);
		gm.diamond = 0;
		Card.num[Card.ID_TICKET_ZHUANYE] = 1;
		press(host, 201);
		press(host, 50);
		assertEquals("ticket offered", D.TIP_ID_USE_TICKET_START, PlayerSteps.infoId(host));
		host.frames(30);
		host.press(55);
		notice(host, D.INFO_ID_PROP_TO_PRICE, -7);
		assertEquals("ticket kept", 1, Card.num[Card.ID_TICKET_ZHUANYE]);
		assertEquals("no round", 17, GameMain.mode);
		press(host, 201);
		GameMain.addPlayerMoney(money);
		gm.diamond = diamond;

		press(host, 110);
		tarotGuide(host);

		// Venue 2 needs 30000: a notice offers VIP and the screen stays.
		money = GameMain.getPlayerMoney();
		assertTrue("money below venue 2", money < Venue.getRequestMinMoney(2));
		press(host, 242);
		host.frames(5);
		press(host, 242);
		notice(host, 9, -7);
		assertEquals("venue 2 not entered", 19, GameMain.mode);
		// Venue 0 needs nothing: two taps enter its props screen.
		press(host, 240);
		host.frames(5);
		press(host, 240);
		host.until(17, 100);
		assertEquals("venue 0 chosen", 0, GameMain.iSelVenue);

		// Opponents: the left button opens mode 18; its first visit after activation offers the
		// girls package (unpaid: nothing granted), then unlocks girl 2 with the card counter.
		int right = gm.roleIDRight;
		press(host, 1584);
		host.until(39, 200);
		press(host, 55);
		host.until(18, 100);
		assertFalse("unpaid package unlocks no girl", GameMain.role[7].isActived);
		notice(host, 26, 55);
		assertTrue("first visit unlocks girl 2", GameMain.role[2].isActived && gm.remeberActived);
		// Girl 2 takes the left seat; an outfit without the package offers it again.
		press(host, 18);
		assertEquals("left seat", 2, gm.roleIDLeft);
		assertEquals("right seat kept", right, gm.roleIDRight);
		press(host, 34);
		host.until(39, 100);
		press(host, 59);
		host.until(18, 100);
		assertFalse("no outfit without pay", GameMain.role[2].hasBuy2Cloth);
		press(host, 4096);
		host.until(17, 200);
		assertEquals("left seat after closing", 2, gm.roleIDLeft);

		// Props: VIP 1 may use one card; card 1 (none owned) costs diamonds at the venue price.
		press(host, 201);
		assertTrue("card 1 used", Card.isUsed[1]);
		press(host, 200);
		assertFalse("only one card at VIP 1", Card.isUsed[0]);
		assertNotEquals("card 1 has a price", 0, Card.getBasePrice(1));
		diamond = gm.diamond;
		press(host, 50);
		host.until(2, 100);
		assertEquals("card 1 paid in diamonds at venue 0", diamond - Card.getBasePrice(1), gm.diamond);
	}

	/**
	 * From boot to the props screen of venue 1 after the tutorial, through the activation that
	 * its first Start asks for (screen 35, where the game pays nothing through the SDK).
	 */
	static void activate(Host host) throws Exception {
		host.waitButton(55, 2000);
		// A finished tutorial leaves its step at 3 (the guided venue-1 round comes next).
		GameMain.tutorialIndex = 3;
		press(host, 55);
		host.until(19, 300);
		notice(host, 15, 55);
		press(host, 241);
		host.until(17, 300);
		press(host, 50);
		host.until(35, 100);
		press(host, 55);
		assertTrue("activation stored", GameMain.isActived());
		notice(host, 6, 55);
		host.until(17, 100);
	}

	/** On the way to the venue screen after activation: the door tip and the tarot guide. */
	static void tarotGuide(Host host) throws Exception {
		host.until(19, 300);
		notice(host, 25, 55);
		press(host, 1024);
		host.until(25, 100);
		press(host, 848);
		notice(host, -1, 55);
		press(host, 856);
		press(host, 832);
		host.until(19, 100);
	}

	/** Presses an on-screen button once it is there and no window fade swallows input. */
	static void press(Host host, int id) throws Exception {
		for (int i = 0; i < 200 && Window.isShown(); i++) {
			host.frames(1);
		}
		host.waitButton(id, 600);
		host.press(id);
	}

	/** Waits for the notice with this id, then answers it with a button (55 OK, -7 close). */
	static void notice(Host host, int id, int button) throws Exception {
		for (int i = 0; i < 400 && !(Info.isShown() && Info.getID() == id); i++) {
			host.frames(1);
		}
		assertTrue("notice " + id + " shown (" + Info.isShown() + " " + Info.getID() + ")\n" + Host.state(),
				Info.isShown() && Info.getID() == id);
		host.frames(30);
		host.press(button);
		for (int i = 0; i < 100 && Info.isShown(); i++) {
			host.frames(1);
		}
		assertFalse("notice " + id + " closed", Info.isShown());
	}
}
