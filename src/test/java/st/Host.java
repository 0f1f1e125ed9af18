package st;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.AlertDialog;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import host.StandInGL;

/**
 * The host's part of a run under Robolectric: builds STA, plays the GL thread with the renderer
 * stand-in, and feeds touches and keys as a player would. Call from a Robolectric test.
 */
public class Host {

	public final ActivityController<STA> controller;
	public final STA sta;
	private final GLSurfaceView.Renderer renderer;
	private final GL10 gl = StandInGL.create();

	/** libGDX 0.9.9 serves desktop natives for x86 only; a test needing them is skipped elsewhere. */
	public static void assumeNatives() {
		Assume.assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
	}

	public Host() throws Exception {
		assumeNatives();
		// Every data source reports a 200 ms length and prepares without delay, so the shadow
		// accepts any sound file the game opens.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		controller = Robolectric.buildActivity(STA.class).setup();
		sta = controller.get();
		// STA's graphics object is the renderer. The test drives it on its own thread instead of a
		// GL thread.
		renderer = (GLSurfaceView.Renderer) sta.getGraphics();
		// setupGL is private and is called by reflection. It runs before the first size change and
		// frame, as a surface's creation would.
		Method setup = renderer.getClass().getDeclaredMethod("setupGL", GL10.class);
		setup.setAccessible(true);
		setup.invoke(renderer, gl);
		// 800x480 is the screen size that every tap coordinate in the tests assumes.
		renderer.onSurfaceChanged(gl, 800, 480);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			// The main looper is idled before each frame, so posted work (handlers, dialogs) runs
			// between frames.
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
			renderer.onDrawFrame(gl);
		}
	}

	/** Plays frames until the game reaches the given GameMain mode, or fails after max frames. */
	public void until(int mode, int max) {
		for (int i = 0; i < max && GameMain.mode != mode; i++) {
			frames(1);
		}
		if (GameMain.mode != mode) {
			throw new AssertionError("mode " + GameMain.mode + " instead of " + mode + "\n" + state());
		}
	}

	/** Taps the middle of the on-screen button with this id, as registered with Key. */
	public void press(int id) throws Exception {
		int b = button(id);
		if (b < 0) {
			throw new AssertionError("no button " + id + "\n" + state());
		}
		// The tap lands at the centre of the button's rectangle, with integer halves of its short
		// sizes.
		tap(field("btnX")[b] + field("btnW")[b] / 2, field("btnY")[b] + field("btnH")[b] / 2);
	}

	/** Plays frames until a button with this id is on the screen, or fails after max frames. */
	public void waitButton(int id, int max) throws Exception {
		for (int i = 0; i < max && button(id) < 0; i++) {
			frames(1);
		}
		if (button(id) < 0) {
			throw new AssertionError("no button " + id + "\n" + state());
		}
	}

	/** The Key slot of the on-screen button with this id, or -1 when it is not on the screen. */
	static int button(int id) {
		// btnID is read again on every call, since the buttons change from frame to frame.
		int[] ids = (int[]) PlayerSteps.field(null, "btnID");
		for (int b = 0; b < ids.length; b++) {
			if (ids[b] == id) {
				return b;
			}
		}
		return -1;
	}

	/** Key's button rectangles by slot: btnX, btnY, btnW or btnH. */
	static short[] field(String name) {
		return (short[]) PlayerSteps.field(null, name);
	}

	private View view() {
		return ((AndroidGraphics) sta.getGraphics()).getView();
	}

	private void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view().dispatchTouchEvent(e);
		e.recycle();
		// A frame after each event gives the game a frame to see it on its own.
		frames(1);
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Two frames after the release let the tapped screen respond.
		frames(2);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Four moves at quarter steps. For example, x going from 100 to 300 moves through 150,
		// 200, 250 and 300.
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	public void back() {
		// Down and up are sent with a frame between them, as a key held briefly.
		sta.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(1);
		sta.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/**
	 * Pauses the activity as a device does: AndroidApplication.onPause waits until the GL thread's
	 * next frame has taken the pause, and that frame pauses the game. A second thread plays the GL
	 * thread for that one frame.
	 */
	public void pause() throws Exception {
		final AndroidGraphics graphics = (AndroidGraphics) sta.getGraphics();
		Field synchField = AndroidGraphics.class.getDeclaredField("synch");
		synchField.setAccessible(true);
		final Object synch = synchField.get(graphics);
		final Field pause = AndroidGraphics.class.getDeclaredField("pause");
		pause.setAccessible(true);
		// The array lets the anonymous thread hand its failure back to the test thread.
		final Throwable[] failed = new Throwable[1];
		Thread glThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					boolean asked = false;
					// The thread polls under synch until onPause has set pause. A frame drawn
					// earlier would not take the pause.
					while (!asked) {
						Thread.sleep(1);
						synchronized (synch) {
							asked = pause.getBoolean(graphics);
						}
					}
					// This frame takes the pause, which lets controller.pause return.
					renderer.onDrawFrame(gl);
				} catch (Throwable t) {
					failed[0] = t;
				}
			}
		});
		// The thread must start before controller.pause, which blocks until the frame above has
		// run.
		glThread.start();
		controller.pause();
		// The join is bounded so a thread that never sees the pause cannot hang the run. Its
		// failure is rethrown here.
		glThread.join(20000);
		if (failed[0] != null) {
			throw new AssertionError("the GL thread's frame", failed[0]);
		}
	}

	public void resume() {
		controller.resume();
		frames(2);
	}

	/** The Android dialog on the screen, or null. */
	public static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may already be dismissed; only one that is showing counts.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public static GameMain game() {
		// The game is the GameMain among GSPlay.players, or null before one exists.
		for (com.dralatec.pub.Game p : GSPlay.players) {
			if (p instanceof GameMain) {
				return (GameMain) p;
			}
		}
		return null;
	}

	/** What a player would see of the game's state. */
	public static String state() {
		GameMain gm = game();
		StringBuilder s = new StringBuilder("GSPlay.mode=" + GSPlay.mode);
		// Before GameMain exists, only GSPlay.mode can be reported.
		if (gm == null) {
			return s.toString();
		}
		s.append(" GameMain.mode=").append(GameMain.mode);
		s.append(" money=").append(GameMain.getPlayerMoney()).append(" diamonds=").append(gm.diamond);
		s.append(" vip=").append(GameMain.vipLv);
		if (gm.game != null && gm.game.card != null) {
			for (int i = 0; i < 3; i++) {
				// Hand sizes are the bit counts of the card masks.
				s.append(" hand").append(i).append('=').append(Long.bitCount(gm.game.card[i]));
			}
			s.append(" lord=").append(gm.game.lord).append(" mul=").append(gm.game.mul);
		}
		return s.toString();
	}
}
