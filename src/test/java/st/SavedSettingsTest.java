package st;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The save record as RMS keeps it in the preferences "mmlord3_v1": values of one, two and four
 * bytes at the places the keys give, through a save and a fresh load.
 */
public class SavedSettingsTest {

	private Application before;
	private final Map<String, Object> stored = new HashMap<String, Object>();

	/** An application whose preferences keep their strings in memory, as the device keeps them on flush. */
	@Before
	public void preferences() {
		before = Gdx.app;
		final Preferences prefs = (Preferences) Proxy.newProxyInstance(Preferences.class.getClassLoader(),
				new Class<?>[] { Preferences.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "putString":
						stored.put((String) args[0], args[1]);
						return null;
					case "getString":
						return stored.containsKey(args[0]) ? stored.get(args[0]) : args.length > 1 ? args[1] : "";
					default:
						return null;
					}
				});
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> {
					if (method.getName().equals("getPreferences")) {
						assertEquals(RMS.GameName, args[0]);
						return prefs;
					}
					return null;
				});
	}

	@After
	public void restore() {
		Gdx.app = before;
	}

	@Test
	public void aFirstRunReadsZeros() {
		RMS.LoadRMS();
		assertEquals("no record", 0, RMS.readRMSValue(17, 0));
		assertEquals(0, RMS.readRMSValue(340, 2));
	}

	@Test
	public void valuesComeBackFromTheSavedRecord() {
		RMS.LoadRMS();
		RMS.writeRMSValue(1, 17, 0);
		// the sound settings: music on, voice off
		RMS.writeRMSValue(1, 81, 0);
		RMS.writeRMSValue(0, 97, 0);
		RMS.writeRMSValue(123456789, 340, 1);
		RMS.writeRMSValue(-5, 340, 2);
		RMS.writeRMSValue(1000, 130, 0);
		// an unused slot of the unlock list
		RMS.writeRMSValue(-1, 5121, 7);
		RMS.SaveRMS();
		RMS.writeRMSValue(0, 81, 0);
		RMS.LoadRMS();
		assertEquals(1, RMS.readRMSValue(17, 0));
		assertEquals("music", 1, RMS.readRMSValue(81, 0));
		assertEquals("voice", 0, RMS.readRMSValue(97, 0));
		assertEquals("four bytes, second of three", 123456789, RMS.readRMSValue(340, 1));
		assertEquals("negative", -5, RMS.readRMSValue(340, 2));
		assertEquals("its neighbour is untouched", 0, RMS.readRMSValue(340, 0));
		assertEquals("two bytes", 1000, RMS.readRMSValue(130, 0));
		assertEquals("one byte reads back signed", -1, RMS.readRMSValue(5121, 7));
	}
}
