package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import st.data.ChannelName;
import st.data.SdkSwitch;

/**
 * The THREE channel as the code has it: the three.egame Launcher and STA start, but
 * AndroidFunction.order has no THREE branch, so a purchase is never answered: nothing is granted
 * and GameMain.sending stays set, which swallows all input (back included) from then on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.velrera.ddz.channel.three.egame.Launcher.class)
public class ThreeChannelTest {

	@BeforeClass
	public static void threeChannel() {
		// Set before the Host starts the game, so the channel is THREE from the first frame.
		SdkSwitch.CHANNEL = ChannelName.THREE;
	}

	@Test
	public void purchaseIsNeverAnswered() throws Exception {
		Host host = new Host();
		PlayerSteps.toActivationScreen(host);
		PlayerSteps.activate(host);
		GameMain gm = Host.game();

		PlayerSteps.pressTo(host, 900, 37);
		int diamonds = gm.getDiamond();
		int requests = PlayerSteps.chargeRequests().size();
		host.waitButton(100, 600);
		host.press(100);
		// Waits up to 60 frames for the order to go out.
		for (int i = 0; i < 60 && PlayerSteps.chargeRequests().size() == requests; i++) {
			host.frames(1);
		}
		// Gives an answer 30 more frames to arrive; under THREE it never does.
		host.frames(30);
		assertEquals("the order went out", requests + 1, PlayerSteps.chargeRequests().size());
		assertEquals("no answer: nothing granted", diamonds, gm.getDiamond());
		assertTrue("no answer: sending stays set", GameMain.sending);
		// Back is swallowed while sending is set, so the shop stays on screen and the activity
		// does not finish.
		host.back();
		host.frames(30);
		assertEquals("input is swallowed: back does not leave the shop", 37, GameMain.mode);
		assertFalse(host.sta.isFinishing());
	}
}
