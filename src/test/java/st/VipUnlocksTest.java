package st;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		// EgamePay.paid is static and outlives the test. Resetting it here keeps other tests
		// unpaid even if an assertion fails while it is true.
		EgamePay.paid = false;
	}

	@Test
	public void themesTarotRefreshesAndBounty() throws Exception {
		Host host = new Host();
		// The player has finished the tutorial; through the activation on screen 35, and the tarot
		// tutorial that follows it.
		PlayerSteps.toActivationScreen(host);
		PlayerSteps.activate(host);
		PlayerSteps.tarotTutorial(host);
		GameMain gm = Host.game();

		// Two paid upgrades on the VIP screen, and a paid diamond pack in the shop.
		EgamePay.paid = true;
		host.waitButton(300, 100);
		host.press(300);
		host.until(23, 100);
		PlayerSteps.ok(host);
		// Each paid upgrade raises vipLv by one. Starting from VIP 1 after activation, the loop
		// expects 2, then 3.
		for (int level = 2; level <= 3; level++) {
			host.waitButton(1170, 200);
			PlayerSteps.tapLeftOf(host, 1170);
			host.frames(60);
			assertEquals("a paid upgrade", level, GameMain.vipLv);
			PlayerSteps.ok(host);
		}
		assertTrue("VIP 3 opens the bounty", gm.wantedActived);
		PlayerSteps.close(host, 786, 19);
		host.press(900);
		host.until(37, 100);
		host.waitButton(101, 100);
		int diamonds = gm.getDiamond();
		host.press(101);
		host.frames(20);
		// More than 90000 must arrive because the tarot refreshes below spend 30000 + 60000 =
		// 90000.
		assertTrue("a paid pack", gm.getDiamond() > diamonds + 60000 + 30000);
		// The flag is reset before the theme and tarot steps, so nothing after this point can be
		// paid through the SDK.
		EgamePay.paid = false;
		PlayerSteps.ok(host);
		PlayerSteps.close(host, 864, 19);

		// Themes: from VIP 2 the second table and card back are chosen; the third stays locked to
		// VIP 4.
		host.press(1025);
		host.until(27, 100);
		PlayerSteps.ok(host);
		host.waitButton(881, 100);
		host.press(881);
		host.press(1281);
		host.frames(10);
		assertEquals("the second table", 1, gm.iSelThemeBg);
		assertEquals("the second card back", 1, GameMain.iSelThemeCard);
		host.press(16384 + 1280 + 1);
		assertEquals("the third card back is refused with its notice", 17, PlayerSteps.infoId(host));
		PlayerSteps.ok(host);
		host.until(23, 100);
		PlayerSteps.close(host, 786, 27);
		PlayerSteps.close(host, 864, 19);
		// A count of 1 shows that each change counted once, even though the theme screen was
		// visited only once.
		assertEquals("changing the table is a daily task", 1, gm.daily[Daily.INDEX_CHANGE_BG_THEME].getCur());
		assertEquals("changing the card back is a daily task", 1,
				gm.daily[Daily.INDEX_CHANGE_PAI_THEME].getCur());

		// Tarot: the refresh and, from VIP 3, the best refresh, each for its diamonds.
		host.press(1024);
		host.until(25, 100);
		host.waitButton(857, 100);
		// Diamonds are read once before both refreshes, so the second check expects the sum: 30000
		// + 60000 = 90000.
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
		// All -1 means no card of the new draw is shown yet.
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, Tarot.showCardID);
		PlayerSteps.close(host, 832, 19);

		// Bounty: refused until its matches are played, then its card is given once.
		host.press(240);
		host.frames(5);
		host.press(240);
		host.until(17, 300);
		host.waitButton(50, 300);
		host.press(502);
		host.until(24, 100);
		host.waitButton(769, 100);
		// The array is cloned because Card.num itself would change along with any reward and hide
		// it.
		int[] cards = Card.num.clone();
		host.press(769);
		host.frames(20);
		assertArrayEquals("an unfinished bounty gives nothing", cards, Card.num);
		Wanted wanted = gm.wanted;
		int reward = wanted.getRewardCardID();
		// This ends only if each upDate moves the bounty toward isOver.
		while (!wanted.isOver()) {
			// One match played with the bounty's condition, as the round end counts it.
			wanted.upDate();
		}
		host.press(769);
		host.frames(20);
		// Exactly one card of the reward id is added; the other counts are not checked.
		assertEquals("a finished bounty gives its card", cards[reward] + 1, Card.num[reward]);
		PlayerSteps.ok(host);
		assertFalse("and a new bounty is set", wanted.isOver());
		PlayerSteps.close(host, 768, 17);
	}
}
