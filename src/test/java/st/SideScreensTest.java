package st;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		// Going to the background is what saves the settings; LoadRMS then reads them back from
		// storage rather than from memory.
		host.sta.getApplicationListener().pause();
		host.sta.getApplicationListener().resume();
		RMS.LoadRMS();
		assertEquals("music on is saved", 1, RMS.readRMSValue(81, 0));
		assertEquals("voice off is saved", 0, RMS.readRMSValue(97, 0));
		// Changes the voice setting in memory, so the next assertion can only pass if read() takes
		// it from the save.
		Sound.setPersonVoiceOn(-1);
		gm.read();
		assertFalse("voice off is read back", Sound.personVoiceOn());
		assertTrue("music on is read back", Sound.musicOn());

		// Play leads to the venues; behind the activation gate only the first paid venue is open and
		// the tool buttons are hidden.
		host.press(55);
		host.until(19, 300);
		PlayerSteps.ok(host);
		host.waitButton(241, 100);
		// Host.button gives a negative value for a button that is not registered on the screen.
		assertFalse("tool buttons wait for the activation", Host.button(1024) >= 0);
		host.press(241);
		host.until(17, 300);
		host.waitButton(50, 300);
		host.press(50);
		host.until(35, 100);
		// Taken before the activation so that the 500 gift can be measured.
		int money = GameMain.getPlayerMoney();
		host.waitButton(55, 100);
		host.press(55);
		assertTrue("the activation is kept", GameMain.isActived());
		assertTrue(gm.tarotActived && gm.themeActived && gm.archieveActived && gm.dailyActived);
		assertEquals("the activation gift", money + 500, GameMain.getPlayerMoney());
		PlayerSteps.ok(host);
		host.until(17, 300);
		host.frames(30);
		host.back();
		host.until(19, 300);
		PlayerSteps.ok(host);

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
		PlayerSteps.ok(host);
		host.waitButton(856, 100);
		int diamonds = gm.getDiamond();
		host.press(856);
		assertFalse("the refresh ends the tarot tutorial", gm.tarotTutoria);
		assertEquals("the tutorial refresh is free", diamonds, gm.getDiamond());
		assertArrayEquals("the refresh turns every card face down", new int[] { -1, -1, -1, -1 }, Tarot.showCardID);
		// A copy, so later refreshes that change the array in place cannot change the expected
		// offer too.
		int[] offer = Tarot.cardID.clone();
		host.waitButton(857, 100);
		// Pressing 856 again is no longer the tutorial's free refresh, so it needs diamonds.
		host.press(856);
		assertEquals("a refresh short of diamonds shows its notice", 19, PlayerSteps.infoId(host));
		assertArrayEquals("and changes nothing", offer, Tarot.cardID);
		assertEquals(diamonds, gm.getDiamond());
		PlayerSteps.ok(host);
		host.until(37, 100);
		PlayerSteps.close(host, 864, 25);
		host.waitButton(857, 100);
		host.press(857);
		host.until(35, 100);
		assertArrayEquals("the best refresh below VIP 3 offers the VIP package", offer, Tarot.cardID);
		host.waitButton(59, 100);
		host.press(59);
		host.until(25, 100);
		host.waitButton(848, 100);
		// Counted before each purchase, so an increase of one means exactly one order was sent.
		int requests = PlayerSteps.chargeRequests().size();
		host.press(848);
		// A few frames let the purchase start before it is checked.
		host.frames(3);
		assertEquals("a draw with none left starts the purchase", 5, gm.payIndex);
		assertEquals(requests + 1, PlayerSteps.chargeRequests().size());
		assertEquals("no card is shown unpaid", -1, Tarot.showCardID[0]);
		PlayerSteps.close(host, 832, 19);

		// Themes: only the first table and card back below VIP 2; a locked one is refused with its
		// notice, which leads to the VIP screen.
		host.waitButton(1025, 100);
		host.press(1025);
		host.until(27, 100);
		PlayerSteps.ok(host);
		host.waitButton(16386, 100);
		host.press(16386);
		assertEquals("a locked table shows its notice", 17, PlayerSteps.infoId(host));
		assertEquals("the table stays", 0, gm.iSelThemeBg);
		PlayerSteps.ok(host);
		host.until(23, 100);

		// VIP screen: the tabs show each level; upgrading starts the purchase.
		PlayerSteps.ok(host);
		host.waitButton(1283, 100);
		host.press(1283);
		host.frames(10);
		assertEquals("a tab shows its level", 3, PlayerSteps.field(u(), "Vip_View"));
		requests = PlayerSteps.chargeRequests().size();
		PlayerSteps.tapLeftOf(host, 1170);
		host.frames(20);
		assertEquals("the upgrade starts the purchase", 3, gm.payIndex);
		assertEquals(requests + 1, PlayerSteps.chargeRequests().size());
		assertEquals("unpaid, the level stays", 1, GameMain.vipLv);
		PlayerSteps.close(host, 786, 27);
		PlayerSteps.close(host, 864, 19);

		// Achievements: the fifth bomb finishes the first level of the bomb achievement; its reward
		// is claimed once.
		Archieve bomb = gm.archieve[Archieve.ID_BOMB];
		// One short of the level; archieveHandler then counts the bomb that completes it.
		bomb.hasDone = bomb.condition - 1;
		gm.archieveHandler(Archieve.ID_BOMB);
		host.press(1026);
		host.until(21, 100);
		PlayerSteps.ok(host);
		host.waitButton(800, 100);
		money = GameMain.getPlayerMoney();
		host.press(800);
		host.frames(10);
		assertEquals("the reward is paid", money + 200, GameMain.getPlayerMoney());
		// A second press on the same claim button must pay nothing.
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
		assertEquals("the box key's tip", 10, PlayerSteps.field(u(), "showPropCardIndex"));
		assertTrue((Boolean) PlayerSteps.field(u(), "showPropInfo"));
		PlayerSteps.close(host, 786, 19);

		// Diamond shop: a pack starts the purchase.
		host.waitButton(900, 100);
		host.press(900);
		host.until(37, 100);
		host.waitButton(101, 100);
		requests = PlayerSteps.chargeRequests().size();
		diamonds = gm.getDiamond();
		host.press(101);
		host.frames(20);
		assertEquals("a pack starts the purchase", 2, gm.payIndex);
		assertEquals(1, gm.payDiamondIndex);
		assertEquals(requests + 1, PlayerSteps.chargeRequests().size());
		assertEquals("unpaid, no diamonds", diamonds, gm.getDiamond());
		PlayerSteps.close(host, 864, 19);
	}

	/**
	 * Reads the private field u of the running GameMain by reflection.
	 */
	private static U u() throws Exception {
		return (U) PlayerSteps.field(Host.game(), "u");
	}
}
