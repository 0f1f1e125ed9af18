package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.unicom.dcLoader.Utils;

import st.data.ChannelName;
import st.data.SdkSwitch;

/**
 * The UNICOM channel (SdkSwitch.CHANNEL set before the Application starts): the three Launcher sets
 * up the Unicom SDK, AndroidFunction.order's UNICOM branch pays through Utils and its listener
 * answers smsEnd; the exit question is none (the game exits at once).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.velrera.ddz.channel.three.Launcher.class)
public class UnicomChannelTest {

	@BeforeClass
	public static void unicomChannel() {
		// A @BeforeClass method runs before Robolectric creates the Launcher application for the
		// test. So the channel is already UNICOM when the Unicom SDK is set up.
		SdkSwitch.CHANNEL = ChannelName.UNICOM;
	}

	@After
	public void unpaid() {
		// Utils.paid is static and outlives the test. Resetting it here keeps later tests unpaid
		// even if an assertion fails while it is true.
		Utils.paid = false;
	}

	@Test
	public void purchaseThroughUtilsAndExitAtOnce() throws Exception {
		Host host = new Host();
		PlayerSteps.toActivationScreen(host);
		PlayerSteps.activate(host);
		GameMain gm = Host.game();

		// Diamond tier 0: unpaid, then paid.
		PlayerSteps.pressTo(host, 900, 37);
		// The count is read before the unpaid try, so both assertions compare against the same
		// starting value.
		int diamonds = gm.getDiamond();
		PlayerSteps.buy(host, 100);
		assertEquals("unpaid: no diamonds", diamonds, gm.getDiamond());
		Utils.paid = true;
		PlayerSteps.buy(host, 100);
		Utils.paid = false;
		assertEquals("paid: 50万 diamonds, doubled on the first pay", diamonds + 1000000, gm.getDiamond());
		assertEquals("paid: saved", gm.getDiamond(), PlayerSteps.saved(314, 4));

		// Exit: no dialog, the game ends at once.
		PlayerSteps.ok(host);
		PlayerSteps.ok(host);
		PlayerSteps.pressTo(host, 864, 17);
		PlayerSteps.backTo(host, 19);
		PlayerSteps.backTo(host, 0);
		// This clears dialogs from earlier steps, so the null check only sees one that this back
		// press would open.
		ShadowAlertDialog.reset();
		host.back();
		assertNull("no exit dialog", ShadowAlertDialog.getLatestAlertDialog());
		assertTrue("back in the main menu exits", host.sta.isFinishing());
	}
}
