/*
 * Collects the player steps that the screen tests share. Each helper presses button ids through
 * Host, then plays frames until a mode, a message (Info) or a fading window (Window) is reached;
 * several of them fail with Host.state() when it is not. pressTo and backTo retry while a screen
 * ignores input, and ok answers messages. toActivationScreen, activate and tarotTutorial chain
 * these steps from the main menu to the venues. The remaining helpers read game state: private
 * fields by reflection, the charge requests recorded in TDGAVirtualCurrency.received, and the
 * bytes saved to Preferences.
 */
package st;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.dralatec.pub.Info;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

/**
 * What a player does on the way to the screens behind the tutorial, shared by the tests that go
 * there: answers the game's messages, activates the game on screen 35 as the code has it, buys.
 */
final class PlayerSteps {

	/**
	 * Only static helpers; no instances.
	 */
	private PlayerSteps() {
	}

	/** Plays frames while a fading window is on screen (input is swallowed meanwhile). */
	static void windowDone(Host host) {
		// Gives up silently after 300 frames; the caller's next wait then fails instead.
		for (int i = 0; i < 300 && Window.isShown(); i++) {
			host.frames(1);
		}
	}

	/**
	 * Waits for a message box and its OK (55), lets it settle, presses OK and plays frames until it
	 * has closed.
	 */
	static void ok(Host host) throws Exception {
		// Waits up to 300 frames for both the message and its OK button, since the box can show
		// before its button is registered.
		for (int i = 0; i < 300 && !(Info.isShown() && Host.button(55) >= 0); i++) {
			host.frames(1);
		}
		if (!Info.isShown()) {
			throw new AssertionError("no message to answer\n" + Host.state());
		}
		host.waitButton(55, 300);
		host.frames(20);
		host.press(55);
		// Up to 300 frames for the box to go; if it stays, a later step fails.
		for (int i = 0; i < 300 && Info.isShown(); i++) {
			host.frames(1);
		}
	}

	/**
	 * Waits for the button, presses it and plays frames until the game is in the given mode; presses
	 * again, as a player would, while the screen still ignores input (an animation is running).
	 */
	static void pressTo(Host host, int button, int mode) throws Exception {
		// Up to 5 presses, each followed by up to 150 frames. The loop stops once the mode is
		// reached, so a press that worked is never repeated.
		for (int tries = 0; tries < 5 && GameMain.mode != mode; tries++) {
			host.waitButton(button, 600);
			host.press(button);
			for (int i = 0; i < 150 && GameMain.mode != mode; i++) {
				host.frames(1);
			}
		}
		host.until(mode, 1);
		windowDone(host);
	}

	/** Presses back until the game is in the given mode (again while the screen ignores it). */
	static void backTo(Host host, int mode) {
		// Same retry pattern as pressTo, with back in place of a button.
		for (int tries = 0; tries < 5 && GameMain.mode != mode; tries++) {
			host.back();
			for (int i = 0; i < 150 && GameMain.mode != mode; i++) {
				host.frames(1);
			}
		}
		host.until(mode, 1);
		windowDone(host);
	}

	/**
	 * From the shown hands of an ended round, back on its settlement to the venue screen; the round
	 * it counted is taken back.
	 */
	static void leaveEndedRound(Host host) throws Exception {
		host.waitButton(55, 400);
		host.press(55);
		host.until(16, 50);
		backTo(host, 19);
		// An ended round has already been counted; taking it back keeps the count the caller set,
		// so the bomb round comes again.
		GameMain.totalRound--;
	}

	/**
	 * From the main menu with the tutorial done (tutorialIndex 3, as three tutorial rounds leave
	 * it): Play, the venue screen's first tip, venue 1 (the only one open before activation), the
	 * prop screen, Start, which opens the activation screen 35.
	 */
	static void toActivationScreen(Host host) throws Exception {
		host.waitButton(55, 2000);
		// Set before Play so the menu takes the tutorial as done without playing it.
		GameMain.tutorialIndex = 3;
		// Play leads to the venues (19), venue 1 to the prop screen (17), and Start to activation
		// (35).
		pressTo(host, 55, 19);
		ok(host);
		pressTo(host, 241, 17);
		pressTo(host, 50, 35);
	}

	/** On screen 35 before activation: its buy button activates the game (the message is answered). */
	static void activate(Host host) throws Exception {
		host.waitButton(55, 600);
		host.press(55);
		ok(host);
		// Activation ends back on the prop screen.
		host.until(17, 300);
	}

	/** The id of the message that comes up, or fails when none does. */
	static int infoId(Host host) {
		// Only 30 frames, much shorter than the other waits, before failing.
		for (int i = 0; i < 30 && !Info.isShown(); i++) {
			host.frames(1);
		}
		if (!Info.isShown()) {
			throw new AssertionError("no message is shown\n" + Host.state());
		}
		return Info.getID();
	}

	/** Presses a screen's close button once it is up, and waits for the screen it returns to. */
	static void close(Host host, int button, int back) throws Exception {
		host.waitButton(button, 200);
		host.press(button);
		host.until(back, 200);
	}

	/** Taps inside the left end of a button (the right end of some lies under a close button). */
	static void tapLeftOf(Host host, int id) throws Exception {
		// btnX, btnY and btnH are arrays indexed by the slot that Host.button returns for the id.
		// The tap lands 10 pixels in from the left, halfway down.
		int b = Host.button(id);
		host.tap(Host.field("btnX")[b] + 10, Host.field("btnY")[b] + Host.field("btnH")[b] / 2);
	}

	/**
	 * Back from the prop screen after the activation to the venues, then the tarot tutorial that
	 * the venues start: its free draw, its free refresh, and back to the venues.
	 */
	static void tarotTutorial(Host host) throws Exception {
		// Lets the prop screen settle before back is taken.
		host.frames(30);
		host.back();
		host.until(19, 300);
		ok(host);
		// 1024 opens the tarot screen (25), 848 draws for free, 856 refreshes for free, and 832
		// returns to the venues.
		host.waitButton(1024, 100);
		host.press(1024);
		host.until(25, 100);
		host.waitButton(848, 100);
		host.press(848);
		ok(host);
		host.waitButton(856, 100);
		host.press(856);
		host.waitButton(832, 100);
		host.press(832);
		host.until(19, 100);
	}

	/** A private field of a game object (or of Key when o is null), as the screen reads it. */
	static Object field(Object o, String name) {
		try {
			// With o null, Key's field is read with a null receiver, which works only for a static
			// field.
			java.lang.reflect.Field f = (o == null ? com.dralatec.pub.Key.class : o.getClass()).getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			// Wrapped so that callers need no reflective exception handling and the test fails
			// with the cause.
			throw new AssertionError(e);
		}
	}

	/** The product names of the charge requests the game sent to analytics, in order. */
	static List<Object> chargeRequests() {
		List<Object> names = new ArrayList<Object>();
		// Read under the list's own lock. Each recorded call is a list whose element 0 is the
		// method name and element 2 the product name.
		synchronized (TDGAVirtualCurrency.received) {
			for (List<Object> call : TDGAVirtualCurrency.received) {
				if (call.get(0).equals("onChargeRequest")) {
					names.add(call.get(2));
				}
			}
		}
		return names;
	}

	/**
	 * Presses a buy button, plays frames until an order has gone out (or 60 frames if none does)
	 * and the channel's answer has come, and checks that input is given back (sending false).
	 */
	static void buy(Host host, int button) throws Exception {
		// The count is taken before the press, so only a new request ends the wait below.
		int requests = chargeRequests().size();
		host.waitButton(button, 600);
		host.press(button);
		for (int i = 0; i < 60 && chargeRequests().size() == requests; i++) {
			host.frames(1);
		}
		// The 3 extra frames let the channel's answer arrive before sending is checked.
		host.frames(3);
		if (GameMain.sending) {
			throw new AssertionError("the answer gives input back (sending false)\n" + Host.state());
		}
	}

	/** The bytes the game last saved: Preferences "mmlord3_v1", key "v" (RMS's layout). */
	static byte[] saved() {
		// The value is comma-separated signed bytes, so "1,-2" becomes {1, -2}; a missing key
		// yields an empty array.
		String v = Gdx.app.getPreferences("mmlord3_v1").getString("v", "");
		if (v.isEmpty()) {
			return new byte[0];
		}
		String[] t = v.split(",");
		byte[] b = new byte[t.length];
		for (int i = 0; i < t.length; i++) {
			b[i] = Byte.parseByte(t[i]);
		}
		return b;
	}

	/** A little-endian value of width bytes at offset in the saved bytes. */
	static int saved(int offset, int width) {
		byte[] b = saved();
		int v = 0;
		for (int i = 0; i < width; i++) {
			// & 0xFF stops a negative byte spreading sign bits, so bytes {0x34, 0x12} with width 2
			// give 0x1234 = 4660. Widths over 4 overflow the int, and an offset past the end
			// throws.
			v |= (b[offset + i] & 0xFF) << (8 * i);
		}
		return v;
	}
}
