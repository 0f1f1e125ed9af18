package st;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dralatec.pub.Info;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * What the VIP levels open, reached through paid upgrades on the VIP screen (the billing stand-in
 * answers paid only for this test): the second table and card back (mode 27), the tarot refreshes
 * paid in diamonds (mode 25) and the bounty (mode 24).
 */
@RunWith(RobolectricTestRunner.class)
public class VipUnlocksTest {

	@After
	public void unpaid() {
		EgamePay.paid = false;
	}

	@Test
	public void themesTarotRefreshesAndBounty() throws Exception {
		Host host = new Host();
		host.until(0, 3000);
		host.waitButton(55, 2000);
		// The player has finished the tutorial, as its last round leaves it.
		GameMain.tutorialIndex = 3;
		GameMain gm = Host.game();

		// Through the activation on screen 35, and the tarot tutorial that follows it.
		host.press(55);
		host.until(19, 300);
		ok(host);
		host.waitButton(241, 100);
		host.press(241);
		host.until(17, 300);
		host.waitButton(50, 300);
		host.press(50);
		host.until(35, 100);
		host.waitButton(55, 100);
		host.press(55);
		ok(host);
		host.until(17, 300);
		host.frames(30);
		host.back();
		host.until(19, 300);
		ok(host);
		host.waitButton(1024, 100);
		host.press(1024);
		host.until(25, 100);
		host.waitButton(848, 100);
		host.press(848);
		ok(host);
		host.waitButton(856, 100);
		host.press(856);
		host.waitButton(832, 100);
		host.press(832);
		host.until(19, 100);

		// Two paid upgrades on the VIP screen, and a paid diamond pack in the shop.
		EgamePay.paid = true;
		host.waitButton(300, 100);
		host.press(300);
		host.until(23, 100);
		ok(host);
		for (int level = 2; level <= 3; level++) {
			host.waitButton(1170, 200);
			tapLeftOf(host, 1170);
			host.frames(60);
			assertEquals("a paid upgrade", level, GameMain.vipLv);
			ok(host);
		}
		assertTrue("VIP 3 opens the bounty", gm.wantedActived);
		close(host, 786, 19);
		host.press(900);
		host.until(37, 100);
		host.waitButton(101, 100);
		int diamonds = gm.getDiamond();
		host.press(101);
		host.frames(20);
		assertTrue("a paid pack", gm.getDiamond() > diamonds + 60000 + 30000);
		EgamePay.paid = false;
		ok(host);
		close(host, 864, 19);

		// Themes: from VIP 2 the second table and card back are chosen; the third stays locked to
		// VIP 4.
		host.press(1025);
		host.until(27, 100);
		ok(host);
		host.waitButton(881, 100);
		host.press(881);
		host.press(1281);
		host.frames(10);
		assertEquals("the second table", 1, gm.iSelThemeBg);
		assertEquals("the second card back", 1, GameMain.iSelThemeCard);
		host.press(16384 + 1280 + 1);
		assertEquals("the third card back is refused with its notice", 17, infoId(host));
		ok(host);
		host.until(23, 100);
		close(host, 786, 27);
		close(host, 864, 19);
		assertEquals("changing the table is a daily task", 1, gm.daily[Daily.INDEX_CHANGE_BG_THEME].getCur());
		assertEquals("changing the card back is a daily task", 1,
				gm.daily[Daily.INDEX_CHANGE_PAI_THEME].getCur());

		// Tarot: the refresh and, from VIP 3, the best refresh, each for its diamonds.
		host.press(1024);
		host.until(25, 100);
		host.waitButton(857, 100);
		diamonds = gm.getDiamond();
		host.press(856);
		host.frames(5);
		assertEquals("the refresh costs 30000 diamonds", diamonds - 30000, gm.getDiamond());
		host.press(857);
		host.frames(5);
		assertEquals("the best refresh costs 60000 diamonds", diamonds - 90000, gm.getDiamond());
		for (int card : Tarot.cardID) {
			assertTrue("the best refresh offers no coins: " + card, card < Card.ID_MONEY_50);
		}
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, Tarot.showCardID);
		close(host, 832, 19);

		// Bounty: refused until its matches are played, then its card is given once.
		host.press(240);
		host.frames(5);
		host.press(240);
		host.until(17, 300);
		host.waitButton(50, 300);
		host.press(502);
		host.until(24, 100);
		host.waitButton(769, 100);
		int[] cards = Card.num.clone();
		host.press(769);
		host.frames(20);
		assertArrayEquals("an unfinished bounty gives nothing", cards, Card.num);
		Wanted wanted = gm.wanted;
		int reward = wanted.getRewardCardID();
		while (!wanted.isOver()) {
			// One match played with the bounty's condition, as the round end counts it.
			wanted.upDate();
		}
		host.press(769);
		host.frames(20);
		assertEquals("a finished bounty gives its card", cards[reward] + 1, Card.num[reward]);
		ok(host);
		assertFalse("and a new bounty is set", wanted.isOver());
		close(host, 768, 17);
	}

	/** Presses a screen's close button once it is up, and waits for the screen it returns to. */
	private static void close(Host host, int button, int back) throws Exception {
		host.waitButton(button, 200);
		host.press(button);
		host.until(back, 200);
	}

	/** Confirms the notice that comes up, once it has opened, and waits until it has closed. */
	private static void ok(Host host) throws Exception {
		for (int i = 0; i < 200 && !(Info.isShown() && slot(55) >= 0); i++) {
			host.frames(1);
		}
		assertTrue("a notice to confirm\n" + Host.state(), Info.isShown());
		host.frames(20);
		host.press(55);
		for (int i = 0; i < 100 && Info.isShown(); i++) {
			host.frames(1);
		}
	}

	/** The id of the notice that comes up, or fails when none does. */
	private static int infoId(Host host) throws Exception {
		for (int i = 0; i < 30 && !Info.isShown(); i++) {
			host.frames(1);
		}
		assertTrue("a notice is shown", Info.isShown());
		return Info.getID();
	}

	/** Taps inside the left end of a button (the right end of some lies under a close button). */
	private static void tapLeftOf(Host host, int id) throws Exception {
		int b = slot(id);
		host.tap(keyField("btnX")[b] + 10, keyField("btnY")[b] + keyField("btnH")[b] / 2);
	}

	private static int slot(int id) throws Exception {
		Field f = com.dralatec.pub.Key.class.getDeclaredField("btnID");
		f.setAccessible(true);
		int[] ids = (int[]) f.get(null);
		for (int b = 0; b < ids.length; b++) {
			if (ids[b] == id) {
				return b;
			}
		}
		return -1;
	}

	private static short[] keyField(String name) throws Exception {
		Field f = com.dralatec.pub.Key.class.getDeclaredField(name);
		f.setAccessible(true);
		return (short[]) f.get(null);
	}
}
