package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.unicom.dcLoader.Utils;

import st.data.ChannelName;
import st.data.SdkSwitch;

/**
 * Each channel's Application class starts under Robolectric and STA starts on it (the game itself
 * is not booted: no GL surface). The channel is UNICOM here, the one channel a Launcher sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@BeforeClass
	public static void unicomChannel() {
		// Read by the Launchers' onCreate, which runs before each test method.
		SdkSwitch.CHANNEL = ChannelName.UNICOM;
	}

	/** The context the Unicom SDK was set up with (the stand-in keeps it; null if never). */
	private static Object unicomContext() throws Exception {
		Field f = Utils.class.getDeclaredField("context");
		f.setAccessible(true);
		// Utils.getInstances() is read on every call, and its private context field by reflection.
		return f.get(Utils.getInstances());
	}

	private static void staStarts(Class<?> application) {
		// STA needs the libGDX natives, so these tests are skipped where none are served.
		Host.assumeNatives();
		// This checks that @Config took effect: the Application Robolectric built is the Launcher
		// named.
		assertEquals(application, RuntimeEnvironment.getApplication().getClass());
		STA sta = Robolectric.buildActivity(STA.class).setup().get();
		// STA.active is static and must point at this activity, not one left over from a previous
		// test.
		assertSame("STA.active is the started activity", sta, STA.active);
		assertFalse(sta.isFinishing());
	}

	@Test
	@Config(application = com.velrera.ddz.channel.telecom.Launcher.class)
	public void telecomLauncher() throws Exception {
		staStarts(com.velrera.ddz.channel.telecom.Launcher.class);
	}

	@Test
	@Config(application = com.velrera.ddz.channel.unicom.Launcher.class)
	public void unicomLauncher() throws Exception {
		staStarts(com.velrera.ddz.channel.unicom.Launcher.class);
	}

	@Test
	@Config(application = com.velrera.ddz.channel.white.Launcher.class)
	public void whiteLauncher() throws Exception {
		staStarts(com.velrera.ddz.channel.white.Launcher.class);
	}

	@Test
	@Config(application = com.velrera.ddz.channel.three.Launcher.class)
	public void threeLauncherSetsUpUnicom() throws Exception {
		staStarts(com.velrera.ddz.channel.three.Launcher.class);
		// The check is identity, not equality: the SDK must hold the very Application object.
		assertSame("the three Launcher sets up the Unicom SDK on the UNICOM channel",
				RuntimeEnvironment.getApplication(), unicomContext());
	}

	@Test
	@Config(application = com.velrera.ddz.channel.three.egame.Launcher.class)
	public void threeEgameLauncherSetsUpUnicom() throws Exception {
		staStarts(com.velrera.ddz.channel.three.egame.Launcher.class);
		assertSame("the three.egame Launcher sets up the Unicom SDK on the UNICOM channel",
				RuntimeEnvironment.getApplication(), unicomContext());
	}
}
