package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The main menu (mode 0) as a player meets it on the first run: the girl, the settings fan with
 * about, help and the sound settings, and Play into the tutorial. (After the tutorial, the saved
 * settings and Play into the venues are walked at the start of SideScreensTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void girlFanAboutHelpSoundAndPlay() throws Exception {
		Host host = new Host();
		// The first run boots into the menu; up to 3000 frames are allowed.
		host.until(0, 3000);
		// The test starts only once Play (55) is registered, as the menu's buttons appear after it
		// comes up.
		host.waitButton(55, 2000);

		int played = soundsPlayed();
		host.press(50);
		host.frames(3);
		// Each tap on the girl plays exactly one sound.
		assertEquals("tapping the girl plays her voice", played + 1, soundsPlayed());

		host.press(51);
		// 51 opens the fan; 512 to 514 are its about, help and sound items.
		host.waitButton(512, 100);

		host.press(512);
		host.until(30, 100);
		host.waitButton(864, 100);
		assertTrue("about shows its text", text().startsWith("三人斗地主"));
		host.press(864);
		host.until(0, 200);

		host.press(513);
		host.until(31, 100);
		host.waitButton(864, 100);
		assertTrue("help shows its own text", text().startsWith("【发牌】"));
		host.press(864);
		host.until(0, 200);

		host.press(514);
		host.until(33, 100);
		host.waitButton(54, 100);
		host.press(54);
		// One music switch turns off both the music and the sound effects.
		assertFalse("the music switch turns music off", Sound.musicOn());
		assertFalse("the music switch turns the sound effects off", Sound.soundOn());
		host.press(56);
		assertFalse("the voice switch turns the voice off", Sound.personVoiceOn());
		host.press(864);
		host.until(0, 200);
		// The counter is read again, since the taps before have played sounds.
		played = soundsPlayed();
		host.press(50);
		host.frames(3);
		assertEquals("with the voice off the girl stays silent", played, soundsPlayed());

		host.press(51);
		host.frames(2);
		// Folded means the fan's items are gone while the fan button stays.
		assertTrue("the fan folds", Host.button(512) < 0 && Host.button(51) >= 0);

		host.waitButton(55, 100);
		host.press(55);
		host.until(32, 300);
	}

	/** The about or help text the screen has loaded, its lines joined. */
	private static String text() {
		StringBuilder s = new StringBuilder();
		// The text is read line by line from the game's loaded text.
		for (int i = 0; i < Host.game().text.getLines(); i++) {
			s.append(Host.game().text.getString(i));
		}
		return s.toString();
	}

	/** Sounds played so far through the SoundPool that libGDX loads every sound and voice into. */
	private static int soundsPlayed() throws Exception {
		Field sounds = Sound.class.getDeclaredField("soundReplace");
		sounds.setAccessible(true);
		// The first entry of soundReplace leads to the SoundPool that every sound shares.
		Object voice = ((Object[]) sounds.get(null))[0];
		Field pool = voice.getClass().getDeclaredField("soundPool");
		pool.setAccessible(true);
		// Robolectric's SoundPool shadow records each play in playedSounds.
		Object shadow = Shadow.extract(pool.get(voice));
		Field list = shadow.getClass().getDeclaredField("playedSounds");
		list.setAccessible(true);
		return ((List<?>) list.get(shadow)).size();
	}
}
