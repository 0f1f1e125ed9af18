/*
 * Checks that RMS keeps values in a fixed byte block and reads them back after a save, close and
 * reload. Before each test, Gdx.app is replaced by a proxy whose getPreferences asserts the
 * store's name and returns a Preferences proxy backed by the stored map. SaveRMS therefore writes
 * into that map, and LoadRMS reads from it. The test writes values of several widths and checks
 * the saved comma-separated bytes directly, then reloads and reads each key back.
 */
package st;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * RMS's save block: keys of (byte offset << 4 | width), little-endian values, one-byte values
 * signed, and the block kept as comma-separated signed bytes under "v" in Preferences
 * "mmlord3_v1". An application with in-memory preferences stands in for the device's.
 */
public class RMSTest {

	private final Map<String, String> stored = new HashMap<String, String>();

	@Before
	public void memoryPreferences() {
		final Preferences prefs = (Preferences) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Preferences.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					case "putString":
						stored.put((String) args[0], (String) args[1]);
						return null;
					case "getString":
						// A missing key yields the caller's default if one was passed, else "". So
						// the first LoadRMS sees no saved block.
						return stored.containsKey(args[0]) ? stored.get(args[0]) : args.length > 1 ? args[1] : "";
					default:
						// Only putString and getString act; any other Preferences call returns
						// null.
						return null;
					}
				});
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, m, args) -> {
					if (m.getName().equals("getPreferences")) {
						assertEquals("mmlord3_v1", args[0]);
						return prefs;
					}
					return null;
				});
	}

	@Test
	public void valuesSurviveSaveAndLoadInTheirPlaces() {
		RMS.LoadRMS();
		RMS.writeRMSValue(1, 1, 0); // activation
		RMS.writeRMSValue(1234567, RMS.KEY_money, 2);
		RMS.writeRMSValue(2025, RMS.KEY_year, 0);
		RMS.writeRMSValue(-3, RMS.KEY_hasPay, 0);
		RMS.writeRMSValue(7, RMS.KEY_tarotTimes, 0); // the last byte
		long seconds = 1767225600L;
		RMS.writeRMSLong(seconds, RMS.KEY_everydayDiamond, 0);
		RMS.SaveRMS();

		String[] v = stored.get("v").split(",");
		// The saved string holds exactly DataLen comma-separated entries, one per byte of the
		// block.
		assertEquals(RMS.DataLen, v.length);
		assertEquals("1", v[0]);
		// money slot 2 = offset 21 + 4 * 2, lowest byte first: 1234567 = 0x0012D687
		assertEquals("-121,-42,18,0", v[29] + "," + v[30] + "," + v[31] + "," + v[32]);
		assertEquals("-3", v[7]);
		assertEquals("7", v[350]);

		// Closing and loading again makes the reads below go through the stored string, not only
		// the values just written.
		RMS.CloseRMS(false);
		RMS.LoadRMS();
		assertEquals(1, RMS.readRMSValue(1, 0));
		assertEquals(1234567, RMS.readRMSValue(RMS.KEY_money, 2));
		// The neighbouring money slot 1 stays 0, so slot 2's four bytes did not spill into it.
		assertEquals(0, RMS.readRMSValue(RMS.KEY_money, 1));
		assertEquals(2025, RMS.readRMSValue(RMS.KEY_year, 0));
		assertEquals("one-byte values are signed", -3, RMS.readRMSValue(RMS.KEY_hasPay, 0));
		assertEquals(7, RMS.readRMSValue(RMS.KEY_tarotTimes, 0));
		// The value is below Integer.MAX_VALUE, so the int returned by readRMSValue still equals
		// the long that was written.
		assertEquals("the daily offer's purchase time (8 bytes, read as int)", seconds,
				RMS.readRMSValue(RMS.KEY_everydayDiamond, 0));
	}
}
