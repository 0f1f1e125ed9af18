package st;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dralatec.pub.Info;
import com.dralatec.pub.UI;

/**
 * Starts the game from STA and plays a user's input from a steps file, one step a line:
 * "tap X Y", "drag X1 Y1 X2 Y2", "back", "wait N" (frames), "pause", "resume", "dialog yes" or
 * "dialog no" (a button of the Android dialog that is showing); "#" starts a comment. After each
 * step it prints what a player would see: the state, the player's cards as laid out, the on-screen
 * buttons, the message box's id and an Android dialog's message. Run:
 * mvn -q test -Dtest=Play -Dsteps=FILE
 * With -Dsteps=- the steps come from standard input, one at a time (live play); Maven's input
 * reaches the test only in Maven's own JVM: mvn -q test -Dtest=Play -Dsteps=- -DforkCount=0
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Host host = new Host();
		String steps = System.getProperty("steps");
		// A steps value of "-" reads stdin line by line, so each step can follow the last
		// printout.
		BufferedReader in = "-".equals(steps) ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
				: Files.newBufferedReader(Paths.get(steps), StandardCharsets.UTF_8);
		for (String line; (line = in.readLine()) != null;) {
			// The comment is stripped and the line split on whitespace. A blank line gives [""],
			// which the default skips.
			String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
			switch (w[0]) {
			case "tap":
				host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				host.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				break;
			case "back":
				host.back();
				break;
			case "wait":
				host.frames(Integer.parseInt(w[1]));
				break;
			case "pause":
				host.pause();
				break;
			case "resume":
				host.resume();
				break;
			case "dialog":
				// A dialog step with no dialog showing only plays frames.
				if (Host.dialog() != null) {
					// Any word but "yes" clicks the negative button.
					Host.dialog().getButton("yes".equals(w[1]) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				}
				host.frames(2);
				break;
			default:
				// Blank, comment and unknown lines skip the printout.
				continue;
			}
			System.out.println("> " + line.trim() + "\n  " + Host.state() + cards() + screen());
		}
	}

	/** The player's cards as laid out, highest first (raised ones marked ^), once dealt. */
	private static String cards() {
		StringBuilder s = new StringBuilder();
		GameMain gm = Host.game();
		// There are no cards to show until the game and its deal exist.
		for (byte b : gm == null || gm.game == null ? new byte[0] : gm.game.cardByte)
			if (b != 0)
				s.append(' ').append(b < 0 ? "^" : "").append("3456789TJQKA2xX".charAt(gm.game.getNumberByte(b) - 1));
		return s.length() == 0 ? "" : "\n  cards:" + s;
	}

	/** The buttons Key holds (id x,y wxh), the message box's id and the Android dialog's message. */
	private static String screen() {
		StringBuilder s = new StringBuilder("\n  buttons:");
		int[] ids = (int[]) PlayerSteps.field(null, "btnID");
		for (int b = 0; b < ids.length; b++) {
			// Slots holding KEY_NONE are empty and not printed.
			if (ids[b] != UI.KEY_NONE) {
				s.append(' ').append(ids[b]).append(' ').append(Host.field("btnX")[b]).append(',').append(Host.field("btnY")[b])
						.append(' ').append(Host.field("btnW")[b]).append('x').append(Host.field("btnH")[b]);
			}
		}
		if (Info.isShown()) {
			s.append("\n  message: ").append(Info.getID());
		}
		AlertDialog dialog = Host.dialog();
		if (dialog != null) {
			s.append("\n  dialog: ").append(Shadows.shadowOf(dialog).getMessage());
		}
		return s.toString();
	}
}
