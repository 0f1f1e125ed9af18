package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;

import com.velrera.ddz.channel.cmcc.PurchaseHandler;

import st.data.ChannelName;
import st.data.SdkSwitch;

/**
 * The CMCC channel (SdkSwitch.CHANNEL is a plain static, so the test sets it before STA starts):
 * AndroidFunction.order's CMCC branch bills through GameInterface, whose answer reaches the game
 * through PurchaseHandler; the exit question is GameInterface's dialog. There is no CMCC Launcher:
 * the manifest's Application is used.
 */
@RunWith(RobolectricTestRunner.class)
public class CmccChannelTest {

	@BeforeClass
	public static void cmccChannel() {
		// This runs once before any Host is built, so every STA in this class starts on CMCC.
		SdkSwitch.CHANNEL = ChannelName.CMCC;
	}

	@After
	public void unpaid() {
		// paid is static and outlives the test. Clearing it after each test keeps later tests
		// answered unpaid, even when an assertion fails while it is still true.
		GameInterface.paid = false;
	}

	@Test
	public void purchaseThroughPurchaseHandlerAndExitDialog() throws Exception {
		Host host = new Host();
		PlayerSteps.toActivationScreen(host);
		PlayerSteps.activate(host);
		GameMain gm = Host.game();

		// Diamond tier 0 (sold on this channel): unpaid, then paid.
		PlayerSteps.pressTo(host, 900, 37);
		int diamonds = gm.getDiamond();
		PlayerSteps.buy(host, 100);
		assertEquals("unpaid: no diamonds", diamonds, gm.getDiamond());
		GameInterface.paid = true;
		PlayerSteps.buy(host, 100);
		GameInterface.paid = false;
		assertEquals("paid: 50万 diamonds, doubled on the first pay", diamonds + 1000000, gm.getDiamond());
		// The diamond count is read back from the saved bytes: four bytes, little-endian, at
		// offset 314.
		assertEquals("paid: saved", gm.getDiamond(), PlayerSteps.saved(314, 4));
		// Tier 0 comes with a free VIP level (its message's OK).
		PlayerSteps.ok(host);
		assertEquals("tier 0's free VIP level", 2, GameMain.vipLv);

		// Result code 1 with "10" is an SMS timeout: a failed purchase.
		PurchaseHandler.getInstance().onResult(1, "009", "10");
		assertEquals("an SMS timeout grants nothing", diamonds + 1000000, gm.getDiamond());

		// Exit: GameInterface's dialog; confirm ends the activity.
		PlayerSteps.ok(host);
		PlayerSteps.pressTo(host, 864, 17);
		PlayerSteps.backTo(host, 19);
		PlayerSteps.backTo(host, 0);
		// Clearing earlier dialogs means getLatestAlertDialog can only return one that this back
		// press opened.
		ShadowAlertDialog.reset();
		host.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("back in the main menu asks with GameInterface's dialog", dialog);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// These frames let the confirm's finish reach the activity before isFinishing is read.
		host.frames(2);
		assertTrue("confirm exits", host.sta.isFinishing());
	}
}
