package st;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dralatec.pub.Info;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

/**
 * A player back after the tutorial: the sound settings kept over a trip to the background, Play
 * into the venues, the activation on screen 35, then the side screens of the venue screen: tarot,
 * themes, the VIP screen, achievements, the prop inventory and the diamond shop.
 */
@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

	@Test
	public void afterTheTutorial() throws Exception {
		Host host = new Host();
		host.until(0, 3000);
		host.waitButton(55, 2000);
		// The player has finished the tutorial, as its last round leaves it.
		GameMain.tutorialIndex = 3;
		GameMain gm = Host.game();

		// Sound settings, saved when the app goes to the background and read back on the next start.
		host.press(51);
		host.waitButton(514, 100);
		host.press(514);
		host.until(33, 100);
		host.waitButton(56, 100);
		host.press(56);
		host.press(864);
		host.until(0, 200);
		host.sta.getApplicationListener().pause();
		host.sta.getApplicationListener().resume();
		RMS.LoadRMS();
		assertEquals("music on is saved", 1, RMS.readRMSValue(81, 0));
		assertEquals("voice off is saved", 0, RMS.readRMSValue(97, 0));
		Sound.setPersonVoiceOn(-1);
		gm.read();
		assertFalse("voice off is read back", Sound.personVoiceOn());
		assertTrue("music on is read back", Sound.musicOn());

		// Play leads to the venues; behind the activation gate only the first paid venue is open and
		// the tool buttons are hidden.
		host.press(55);
		host.until(19, 300);
		ok(host);
		host.waitButton(241, 100);
		assertFalse("tool buttons wait for the activation", shown(1024));
		host.press(241);
		host.until(17, 300);
		host.waitButton(50, 300);
		host.press(50);
		host.until(35, 100);
		int money = GameMain.getPlayerMoney();
		host.waitButton(55, 100);
		host.press(55);
		assertTrue("the activation is kept", GameMain.isActived());
		assertTrue(gm.tarotActived && gm.themeActived && gm.archieveActived && gm.dailyActived);
		assertEquals("the activation gift", money + 500, GameMain.getPlayerMoney());
		ok(host);
		host.until(17, 300);
		host.frames(30);
		host.back();
		host.until(19, 300);
		ok(host);

		// Tarot: the first draw in its tutorial, the free refresh, then the gates.
		host.waitButton(1024, 100);
		host.press(1024);
		host.until(25, 100);
		host.waitButton(848, 100);
		money = GameMain.getPlayerMoney();
		host.press(848);
		assertEquals("the first draw uses the free draw", 0, gm.tarotTimes);
		assertEquals("the first draw shows the 500 coins", 12, Tarot.showCardID[0]);
		assertEquals(money + 500, GameMain.getPlayerMoney());
		assertEquals("a draw counts for the daily task", 1, gm.daily[Daily.INDEX_TAROT].getCur());
		ok(host);
		host.waitButton(856, 100);
		int diamonds = gm.getDiamond();
		host.press(856);
		assertFalse("the refresh ends the tarot tutorial", gm.tarotTutoria);
		assertEquals("the tutorial refresh is free", diamonds, gm.getDiamond());
		assertArrayEquals("the refresh turns every card face down", new int[] { -1, -1, -1, -1 }, Tarot.showCardID);
		int[] offer = Tarot.cardID.clone();
		host.waitButton(857, 100);
		host.press(856);
		assertEquals("a refresh short of diamonds shows its notice", 19, infoId(host));
		assertArrayEquals("and changes nothing", offer, Tarot.cardID);
		assertEquals(diamonds, gm.getDiamond());
		ok(host);
		host.until(37, 100);
		close(host, 864, 25);
		host.waitButton(857, 100);
		host.press(857);
		host.until(35, 100);
		assertArrayEquals("the best refresh below VIP 3 offers the VIP package", offer, Tarot.cardID);
		host.waitButton(59, 100);
		host.press(59);
		host.until(25, 100);
		host.waitButton(848, 100);
		int requests = chargeRequests();
		host.press(848);
		host.frames(3);
		assertEquals("a draw with none left starts the purchase", 5, gm.payIndex);
		assertEquals(requests + 1, chargeRequests());
		assertEquals("no card is shown unpaid", -1, Tarot.showCardID[0]);
		close(host, 832, 19);

		// Themes: only the first table and card back below VIP 2; a locked one is refused with its
		// notice, which leads to the VIP screen.
		host.waitButton(1025, 100);
		host.press(1025);
		host.until(27, 100);
		ok(host);
		host.waitButton(16386, 100);
		host.press(16386);
		assertEquals("a locked table shows its notice", 17, infoId(host));
		assertEquals("the table stays", 0, gm.iSelThemeBg);
		ok(host);
		host.until(23, 100);

		// VIP screen: the tabs show each level; upgrading starts the purchase.
		ok(host);
		host.waitButton(1283, 100);
		host.press(1283);
		host.frames(10);
		assertEquals("a tab shows its level", 3, field(u(), "Vip_View"));
		requests = chargeRequests();
		tapLeftOf(host, 1170);
		host.frames(20);
		assertEquals("the upgrade starts the purchase", 3, gm.payIndex);
		assertEquals(requests + 1, chargeRequests());
		assertEquals("unpaid, the level stays", 1, GameMain.vipLv);
		close(host, 786, 27);
		close(host, 864, 19);

		// Achievements: the fifth bomb finishes the first level of the bomb achievement; its reward
		// is claimed once.
		Archieve bomb = gm.archieve[Archieve.ID_BOMB];
		bomb.hasDone = bomb.condition - 1;
		gm.archieveHandler(Archieve.ID_BOMB);
		host.press(1026);
		host.until(21, 100);
		ok(host);
		host.waitButton(800, 100);
		money = GameMain.getPlayerMoney();
		host.press(800);
		host.frames(10);
		assertEquals("the reward is paid", money + 200, GameMain.getPlayerMoney());
		host.press(800);
		host.frames(10);
		assertEquals("and only once", money + 200, GameMain.getPlayerMoney());
		assertEquals(1, bomb.hasGetLevel);
		host.back();
		host.until(19, 100);

		// Prop inventory: holding a prop shows what it does.
		host.waitButton(800, 100);
		host.press(800);
		host.until(36, 100);
		host.waitButton(1010, 100);
		host.press(1010);
		assertEquals("the box key's tip", 10, field(u(), "showPropCardIndex"));
		assertTrue((Boolean) field(u(), "showPropInfo"));
		close(host, 786, 19);

		// Diamond shop: a pack starts the purchase.
		host.waitButton(900, 100);
		host.press(900);
		host.until(37, 100);
		host.waitButton(101, 100);
		requests = chargeRequests();
		diamonds = gm.getDiamond();
		host.press(101);
		host.frames(20);
		assertEquals("a pack starts the purchase", 2, gm.payIndex);
		assertEquals(1, gm.payDiamondIndex);
		assertEquals(requests + 1, chargeRequests());
		assertEquals("unpaid, no diamonds", diamonds, gm.getDiamond());
		close(host, 864, 19);
	}

	/** Presses a screen's close button once it is up, and waits for the screen it returns to. */
	private static void close(Host host, int button, int back) throws Exception {
		host.waitButton(button, 200);
		host.press(button);
		host.until(back, 200);
	}

	/** Confirms the notice that comes up, once it has opened, and waits until it has closed. */
	private static void ok(Host host) throws Exception {
		for (int i = 0; i < 200 && !(Info.isShown() && shown(55)); i++) {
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

	private static int chargeRequests() {
		int n = 0;
		synchronized (TDGAVirtualCurrency.received) {
			for (java.util.List<Object> call : TDGAVirtualCurrency.received) {
				if (call.get(0).equals("onChargeRequest")) {
					n++;
				}
			}
		}
		return n;
	}

	private static boolean shown(int id) throws Exception {
		return slot(id) >= 0;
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

	private static U u() throws Exception {
		return (U) field(Host.game(), "u");
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
