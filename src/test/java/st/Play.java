package st;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game from STA and plays a user's input from a steps file, one step a line:
 * "tap X Y", "drag X1 Y1 X2 Y2", "back", "wait N" (frames); "#" starts a comment. After each
 * step it prints what a player would see, and the player's cards as laid out. Run:
 * mvn -q test -Dtest=Play -Dsteps=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Host host = new Host();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")), StandardCharsets.UTF_8)) {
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
			default:
				continue;
			}
			System.out.println("> " + line.trim() + "\n  " + Host.state() + cards());
		}
	}

	/** The player's cards as laid out, highest first (raised ones marked ^), once dealt. */
	private static String cards() {
		StringBuilder s = new StringBuilder();
		GameMain gm = Host.game();
		for (byte b : gm == null || gm.game == null ? new byte[0] : gm.game.cardByte)
			if (b != 0)
				s.append(' ').append(b < 0 ? "^" : "").append("3456789TJQKA2xX".charAt(gm.game.getNumberByte(b) - 1));
		return s.length() == 0 ? "" : "\n  cards:" + s;
	}
}
