package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tendcloud.tenddata.TDGAVirtualCurrency;

import cn.egame.terminal.paysdk.EgamePay;

/**
 * Every purchase on the shipped channel (TELECOM), from its button through payFor, sendSms,
 * AndroidFunction.order and EgamePay back to smsEnd: unpaid first (nothing granted, input given
 * back), then paid (granted and saved). Activation on screen 35 calls smsEnd(true) itself, as the
 * code has it.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	private Host host;

	/**
	 * EgamePay.paid is static and outlives a test; resetting it here keeps a later test from being
	 * paid for without asking.
	 */
	@After
	public void unpaid() {
		EgamePay.paid = false;
	}

	/**
	 * Returns the newest charge request's name, or null when none was made, so an assert on it
	 * fails instead of throwing on an empty list.
	 */
	private static String lastChargeRequest() {
		List<Object> names = PlayerSteps.chargeRequests();
		return names.isEmpty() ? null : (String) names.get(names.size() - 1);
	}

	private void buy(int button) throws Exception {
		PlayerSteps.buy(host, button);
	}

	@Test
	public void everyPurchaseUnpaidThenPaid() throws Exception {
		host = new Host();

		// Activation, screen 35 (reached from Start). Closing it grants nothing.
		PlayerSteps.toActivationScreen(host);
		GameMain gm = Host.game();
		PlayerSteps.pressTo(host, 59, 17);
		assertFalse("closing screen 35 does not activate", GameMain.isActived());
		PlayerSteps.pressTo(host, 50, 35);
		int money = GameMain.getPlayerMoney();
		PlayerSteps.activate(host);
		assertTrue("screen 35 activates", GameMain.isActived());
		assertEquals("activation adds its money", money + GameMain.ACTIVE_ADD_MONEY[1], GameMain.getPlayerMoney());
		// The arguments read as an RMS key's byte offset and width: the activation flag is key 1 =
		// 0 << 4 | 1.
		assertEquals("activation is saved", 1, PlayerSteps.saved(0, 1));

		// VIP package: a card of a higher VIP level opens screen 35, whose button orders it.
		int diamonds = gm.getDiamond();
		PlayerSteps.pressTo(host, 202, 35);
		buy(55);
		assertEquals("vip2礼包", lastChargeRequest());
		assertEquals("unpaid: back to the prop screen", 17, GameMain.mode);
		assertEquals("unpaid: no VIP level", 1, GameMain.vipLv);
		assertEquals("unpaid: no diamonds", diamonds, gm.getDiamond());
		// paid is true only around the second buy, so the next purchase's first buy is again
		// unpaid.
		EgamePay.paid = true;
		PlayerSteps.pressTo(host, 202, 35);
		buy(55);
		EgamePay.paid = false;
		assertEquals("paid: VIP level 2", 2, GameMain.vipLv);
		assertEquals("paid: the package's diamonds", diamonds + st.data.ConstValue.VIP_DIAMOND_PACKAGE_TELECOM[2],
				gm.getDiamond());
		assertEquals("paid: saved", 2, PlayerSteps.saved(14, 1));
		PlayerSteps.ok(host);

		// VIP upgrade on the VIP screen (its first visit shows a message).
		PlayerSteps.pressTo(host, 300, 23);
		PlayerSteps.ok(host);
		buy(1170);
		assertEquals("vip3升级", lastChargeRequest());
		assertEquals("unpaid: no VIP upgrade", 2, GameMain.vipLv);
		EgamePay.paid = true;
		buy(1170);
		EgamePay.paid = false;
		assertEquals("paid: VIP level 3", 3, GameMain.vipLv);
		assertEquals("paid: saved", 3, PlayerSteps.saved(14, 1));
		PlayerSteps.backTo(host, 17);

		// Diamond shop: tier 1; tier 3 once a day; tier 0 is not sold on TELECOM.
		PlayerSteps.pressTo(host, 900, 37);
		diamonds = gm.getDiamond();
		buy(101);
		assertEquals("25万钻石", lastChargeRequest());
		assertEquals("unpaid: no diamonds", diamonds, gm.getDiamond());
		EgamePay.paid = true;
		buy(101);
		assertEquals("paid: 25万 diamonds", diamonds + 250000, gm.getDiamond());
		assertEquals("paid: saved", gm.getDiamond(), PlayerSteps.saved(314, 4));
		PlayerSteps.ok(host);
		buy(103);
		assertEquals("限时特惠3万钻石", lastChargeRequest());
		// 250000 from tier 1 plus 30000 from tier 3 = 280000; paid is still true, so this single
		// buy is granted.
		assertEquals("paid: 3万 diamonds", diamonds + 280000, gm.getDiamond());
		PlayerSteps.ok(host);
		// Taking the count here shows that neither of the next two buys sends a request, paid or
		// not.
		int requests = PlayerSteps.chargeRequests().size();
		buy(103);
		buy(100);
		EgamePay.paid = false;
		assertEquals("tier 3 bought today and tier 0 on TELECOM are not ordered", requests, PlayerSteps.chargeRequests().size());
		assertEquals("nor granted", diamonds + 280000, gm.getDiamond());
		PlayerSteps.pressTo(host, 864, 17);

		// Unlock all girls and outfits, screen 39: the girl screen opens it on the first visit
		// after activation, and an outfit button opens it again.
		PlayerSteps.pressTo(host, 1584, 18);
		host.until(39, 300);
		PlayerSteps.ok(host); // the girl screen's message at VIP 3 (second outfits)
		buy(55);
		assertEquals("美女礼包", lastChargeRequest());
		assertEquals("unpaid: back to the girl screen", 18, GameMain.mode);
		assertFalse("unpaid: girl 7 still locked", GameMain.role[7].isActived);
		PlayerSteps.ok(host); // girl 2 unlocks on the first visit, with the card counter as a gift
		EgamePay.paid = true;
		PlayerSteps.pressTo(host, 32, 39);
		buy(55);
		EgamePay.paid = false;
		// Eight girls, each saved as one byte at offsets 259 to 266.
		for (int i = 0; i < 8; i++) {
			assertTrue("paid: girl " + i + " and her outfit", GameMain.role[i].isActived && GameMain.role[i].hasBuy2Cloth);
			assertEquals("paid: saved girl " + i, 1, PlayerSteps.saved(259 + i, 1));
		}
		PlayerSteps.ok(host);

		// Tarot draws: the tutorial's free draw and refresh, then no draws are left.
		PlayerSteps.backTo(host, 17);
		PlayerSteps.backTo(host, 19);
		PlayerSteps.ok(host); // the venue screen's message after activation
		PlayerSteps.pressTo(host, 1024, 25);
		host.waitButton(848, 300);
		host.press(848);
		PlayerSteps.ok(host);
		host.waitButton(856, 300);
		host.press(856);
		assertEquals("the free draw is used", 0, gm.tarotTimes);
		buy(848);
		assertEquals("塔罗牌翻牌", lastChargeRequest());
		assertEquals("unpaid: no draws", 0, gm.tarotTimes);
		EgamePay.paid = true;
		buy(848);
		EgamePay.paid = false;
		assertEquals("paid: five draws", st.data.SdkSwitch.TAROT_BUY_TIMES, gm.tarotTimes);
		// Offset 350 is the same one-byte slot RMSTest writes through KEY_tarotTimes.
		assertEquals("paid: saved", st.data.SdkSwitch.TAROT_BUY_TIMES, PlayerSteps.saved(350, 1));
		PlayerSteps.backTo(host, 19); // back on the tarot screen returns where it was opened from

		// Analytics hear of each granted purchase: the activation and the six paid ones.
		int successes = 0;
		for (List<Object> call : TDGAVirtualCurrency.received) {
			successes += call.get(0).equals("onChargeSuccess") ? 1 : 0;
		}
		// 7 = activation + VIP package + upgrade + tier 1 + tier 3 + girls + tarot; the unpaid
		// attempts must add none.
		assertEquals("a charge success for each granted purchase", 7, successes);
	}
}
