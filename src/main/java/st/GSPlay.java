/*
 * Root game object that owns up to five sub-games in the players array and forwards lifecycle,
 * paint, tick and input callbacks to the non-null ones in slot order, except _leaveMode, which
 * runs in reverse. Screen changes are deferred: setMode only records nextmode, and _changeMode
 * applies it later by updating mode and prevmode, then running the leave callbacks, per-mode setup
 * and change callbacks. _init registers Logo and Load and requests loading mode. _loading runs one
 * numbered step that loads text data, sounds, the GameMain player or resource bins. Static helpers
 * draw numbers from a strip of digit cells.
 */
package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.dralatec.bin.B;
import com.dralatec.bin.Bin;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;
import com.dralatec.pub.pool.FontPool;
import com.dralatec.pub.pool.ParticlePool;
import com.velrera.ddz.channel.cmcc.PurchaseHandler;

import st.data.ChannelName;
import st.data.Data;
import st.data.SdkSwitch;

public class GSPlay implements com.dralatec.pub.Game {
	/**
	 * Current screen mode, starting at splash; _changeMode copies the old value into prevmode
	 * before replacing it.
	 */
	public static int mode = C.MODE_SPLASH;

	/**
	 * Pending mode, with -1 meaning none; _changeMode acts only while this is 0 or more, and
	 * clears it back to -1.
	 */
	public static int nextmode = -1;
	public static int prevmode = -1;
	/**
	 * When false, the next applied change only swaps the mode fields and skips _leaveMode,
	 * per-mode setup and the players' _changeMode; the flag then returns to true.
	 */
	public static boolean initWhenChange = true;

	/**
	 * Dispatch follows registration order. _init adds Logo and Load, then loading step 6 adds
	 * GameMain, which fills slots 0, 1 and 2 when none were filled before.
	 */
	public static com.dralatec.pub.Game[] players = new com.dralatec.pub.Game[5];

	/**
	 * Puts s in the first empty slot; if all five slots are taken it logs an error and drops s.
	 * Duplicates are not checked, so an object registered twice receives every forwarded callback
	 * twice.
	 */
	public static void registerPlayer(com.dralatec.pub.Game s) {
		for (int i = 0; i < players.length; i++) {
			if (players[i] == null) {
				players[i] = s;
				return;
			}
		}
		Gdx.app.error("GSPlay", "注册Player失败：已超过最大限制");
	}

	/**
	 * Each index runs one loading step; only 0, 4, 6 and 8 do work, and any other index just
	 * prints the step.
	 */
	public void _loading(int index) {

		switch (index) {
		case 0:
			// Reads seven tables from entries of the txt bin. An exception stops the remaining
			// reads of this step and is printed, but later steps still run.
			try {
				Data.loadarchieve(Bin.getBin("txt").open(4));
				Data.loadcard(Bin.getBin("txt").open(5));
				Data.loaddaily(Bin.getBin("txt").open(6));
				Data.loadholiday(Bin.getBin("txt").open(8));

				Data.loadStrings(Bin.getBin("txt").open(11));

				Data.loadliveness(Bin.getBin("txt").open(9));
				Data.loadrole(Bin.getBin("txt").open(10));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case 4:
			Sound.initSound();
			Sound.initSoundReplace();
			break;
		case 6:

			GameMain gm = new GameMain();
			registerPlayer(gm);

			// Calls _init on every registered player, including those added before GameMain, not
			// only on the new one.
			for (int i = 0; i < players.length; i++) {
				if (players[i] != null) {
					players[i]._init();
				}
			}
			// The same GameMain goes to the IAP listener and AndroidFunction, and to the purchase
			// handler only on the CMCC channel.
			IAPListener.setGm(gm);
			if (SdkSwitch.CHANNEL == ChannelName.CMCC) {
				PurchaseHandler.getInstance().setGameMain(gm);
			}
			AndroidFunction.setGM(gm);
			break;
		case 8:

			// Registers each named resource bin in Res.binPool under its B id, so later code can
			// look it up by id.
			Res.binPool.add(B.ID_PLAYBG, Bin.getBin("playbg"));
			Res.binPool.add(B.ID_PAI, Bin.getBin("pai"));
			Res.binPool.add(B.ID_EFFECT, Bin.getBin("effect"));
			Res.binPool.add(B.ID_CARD, Bin.getBin("card"));
			Res.binPool.add(B.ID_END, Bin.getBin("end"));
			Res.binPool.add(B.ID_VENUE, Bin.getBin("venue"));
			Res.binPool.add(B.ID_ARCH, Bin.getBin("arch"));
			Res.binPool.add(B.ID_DAILY, Bin.getBin("daily"));
			Res.binPool.add(B.ID_HOLIDAY, Bin.getBin("holiday"));
			Res.binPool.add(B.ID_THEME, Bin.getBin("theme"));
			Res.binPool.add(B.ID_VIP, Bin.getBin("vip"));
			Res.binPool.add(B.ID_WANTED, Bin.getBin("wanted"));
			Res.binPool.add(B.ID_TAROT, Bin.getBin("tarot"));
			Res.binPool.add(B.ID_PANDORA, Bin.getBin("pandora"));

			Res.binPool.add(B.ID_MMSEL, Bin.getBin("mmsel"));
			Res.binPool.add(B.ID_COVER, Bin.getBin("cover"));
			break;
		}
		System.out.println("GSPlay._loading()... step = " + index);
	}

	private boolean loadFont;

	/**
	 * Builds five font sizes from one TrueType file, each from its own glyph text, and stores them
	 * in Res.fontPool under their D ids. It then makes the 18 size the canvas font. The loadFont
	 * flag makes any later call do nothing.
	 */
	public void loadFont() {
		if (!loadFont) {

			loadFont = true;
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
					Gdx.files.internal("font/yahei_1.ttf"));

			String t;
			t = FontStrings.fontString;
			Font font = FontPool.createFont(generator, 18, t);
			Res.fontPool.add(D.FONT_18, font);

			t = FontStrings.fileStrings[14] + FontStrings.fileStrings[8];
			font = FontPool.createFont(generator, 30, t);
			Res.fontPool.add(D.FONT_30, font);

			t = FontStrings.fileStrings[2] + FontStrings.fileStrings[6]
					+ FontStrings.fileStrings[13] + FontStrings.fileStrings[0]
					+ FontStrings.fileStrings[5] + FontStrings.fileStrings[1];
			font = FontPool.createFont(generator, 22, t);
			Res.fontPool.add(D.FONT_22, font);

			t = FontStrings.fileStrings[4] + FontStrings.fileStrings[12];
			font = FontPool.createFont(generator, 20, t);
			Res.fontPool.add(D.FONT_20, font);

			t = FontStrings.fileStrings[9];
			font = FontPool.createFont(generator, 12, t);
			Res.fontPool.add(D.FONT_12, font);
			// All five createFont calls share this generator, so it is disposed only after the
			// last one.
			generator.dispose();

			GCanvas.g.setFont(Res.getFont(D.FONT_18));

			System.out.println("load Font...............");
		}
	}

	private boolean loadParticle;

	/**
	 * Creates one effect per D id and stores it in Res.pPool; an effect name used by several ids,
	 * such as open2 for four of them, is created again for each id. The call from _changeMode runs
	 * this on entering play mode, and the loadParticle flag skips it after the first time.
	 */
	public void loadParticle() {
		if (!loadParticle) {
			loadParticle = true;
			Particle p = ParticlePool.createParticle("press star");
			Res.pPool.add(D.PARTICLE_PRESS_STAR, p);
			p = ParticlePool.createParticle("transport");
			Res.pPool.add(D.PARTICLE_TRANSPORT, p);
			p = ParticlePool.createParticle("bomb1");
			Res.pPool.add(D.PARTICLE_BOMB, p);
			p = ParticlePool.createParticle("heartfly_l");
			Res.pPool.add(D.PARTICLE_HEART_FLY_LEFT_L, p);
			p = ParticlePool.createParticle("heartfly_r");
			Res.pPool.add(D.PARTICLE_HEART_FLY_LEFT_R, p);
			p = ParticlePool.createParticle("starfly");
			Res.pPool.add(D.PARTICLE_STAR_FLY_L, p);
			p = ParticlePool.createParticle("win");
			Res.pPool.add(D.PARTICLE_WIN, p);
			p = ParticlePool.createParticle("starjump");
			Res.pPool.add(D.PARTICLE_STAR_JUMP, p);
			p = ParticlePool.createParticle("star circle");
			Res.pPool.add(D.PARTICLE_STAR_CIRCLE, p);

			p = ParticlePool.createParticle("open2");
			Res.pPool.add(D.PARTICLE_OPEN2_LEFT, p);
			p = ParticlePool.createParticle("open2");
			Res.pPool.add(D.PARTICLE_OPEN2_RIGHT, p);

			p = ParticlePool.createParticle("superwin");
			Res.pPool.add(D.PARTICLE_SUPERWIN, p);
			p = ParticlePool.createParticle("startrail");
			Res.pPool.add(D.PARTICLE_STAETRIAL, p);
			p = ParticlePool.createParticle("heartfly_l");
			Res.pPool.add(D.PARTICLE_HEART_FLY_RIGHT_L, p);
			p = ParticlePool.createParticle("heartfly_r");
			Res.pPool.add(D.PARTICLE_HEART_FLY_RIGHT_R, p);
			p = ParticlePool.createParticle("starfly");
			Res.pPool.add(D.PARTICLE_STAR_FLY_R, p);
			p = ParticlePool.createParticle("boxstar");
			Res.pPool.add(D.PARTICLE_BOXSTAR, p);

			p = ParticlePool.createParticle("open2");
			Res.pPool.add(D.PARTICLE_OPEN2, p);
			p = ParticlePool.createParticle("open2");
			Res.pPool.add(D.PARTICLE_OPEN2_CARD, p);

			p = ParticlePool.createParticle("starfloat");
			Res.pPool.add(D.PARTICLE_STAR_FLOAT, p);

			System.out.println("load particle...");
		}
	}

	/**
	 * Applies a change recorded by setMode, if there is one: clears pressed buttons, resets the
	 * canvas counter, moves mode into prevmode, then takes nextmode and clears it.
	 */
	public void _changeMode() {

		if (nextmode >= 0) {

			Key.ClearBtn();
			GCanvas.reCounter();

			prevmode = mode;
			mode = nextmode;
			// Cleared before any callback runs, so a setMode made inside a leave or change
			// callback stays pending for the next call.
			nextmode = -1;
			if (!initWhenChange) {
				initWhenChange = true;
				return;
			}

			// Runs after mode is already updated, so leaving players see the new mode in mode and
			// the old one in prevmode.
			_leaveMode();

			switch (mode) {
			// Entering play drops the load bin, loads particles and registers the ui bin, which
			// Gold paints from through B.ID_UI.
			case C.MODE_PLAY:
				Res.binPool.remove(B.ID_LOAD);
				loadParticle();

				Res.binPool.add(B.ID_UI, Bin.getBin("ui"));
				break;
			}

			for (int i = 0; i < players.length; i++) {
				if (players[i] != null) {
					players[i]._changeMode();
				}
			}
		}
	}

	public void _leaveMode() {

		// Reverse slot order, so the last registered player leaves first.
		for (int i = players.length - 1; i >= 0; i--) {
			if (players[i] != null) {
				players[i]._leaveMode();
			}
		}
	}

	public static void setMode(int imode) {

		setMode(imode, true);

	}

	/**
	 * Only records the request, and nothing changes until _changeMode. A second call before then
	 * overwrites the first: setMode(A) followed by setMode(B, false) switches to B with no
	 * callbacks.
	 */
	public static void setMode(int imode, boolean init) {

		initWhenChange = init;
		nextmode = imode;

	}

	public void _paint(Graphics g) {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._paint(g);
			}
		}
	}

	public void _timerTicker() {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._timerTicker();
			}
		}
	}

	public long timeDelta = 0;
	public int timesDrawn = 0;
	public long startmsec = System.currentTimeMillis();

	public float javaM, nativeM;

	public void showFPS() {
		// Adds the milliseconds since the previous call. Once the total passes 1000, the memory
		// figures refresh and both counters reset.
		timeDelta += System.currentTimeMillis() - startmsec;

		startmsec = System.currentTimeMillis();

		timesDrawn++;
		if (timeDelta > 1000) {
			timesDrawn = 0;
			timeDelta = 0;
			// Converts heap bytes to megabytes with two decimals, truncated by long division. For
			// example, 52,500,000 bytes gives 5,250,000,000 / 1024 / 1024 = 5006, shown as 50.06.
			javaM = (long) 100 * Gdx.app.getJavaHeap() / 1024 / 1024 / 100f;
			nativeM = (long) 100 * Gdx.app.getNativeHeap() / 1024 / 1024 / 100f;

		}
		GCanvas.g.setFont(Res.getFont(D.FONT_18));
		GCanvas.g.setColor(0xff0000);

		GCanvas.g.drawString("JVM：" + javaM + "M", 800, 418, 0x28);
		GCanvas.g.drawString("NVM：" + nativeM + "M", 800, 448, 0x28);

		GCanvas.g.drawString("FPS：" + Gdx.graphics.getFramesPerSecond(), 800,
				478, 0x28);

	}

	public void _init() {
		Res.init();

		Res.binPool.add(B.ID_LOAD, Bin.getBin("load"));
		Res.binPool.add(B.ID_UIBG, Bin.getBin("uibg"));

		Logo logo = new Logo();
		registerPlayer(logo);

		Load load = new Load(this);
		registerPlayer(load);

		// Only requests loading mode; it takes effect on the next _changeMode.
		setMode(C.MODE_LOADING);

	}

	public void _sizeChanged(int w, int h) {
		Gdx.app.log(getClass().getSimpleName(), "SizeChanged:" + w + "," + h);
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._sizeChanged(w, h);
			}
		}
	}

	public void _dispose() {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._dispose();
			}
		}
	}

	public void _pause() {
		// Bin and Image pause before the players do. On resume they resume after the players,
		// mirroring this order.
		Bin.onPause();
		Image.onPause();

		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._pause();
			}
		}

	}

	public void _resume() {

		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._resume();
			}
		}

		Bin.onResume();
		Image.onResume();

	}

	public static int downX, downY, moveX, moveY, upX, upY;
	public static boolean actionDown, actionMove, actionUp;

	public boolean _touchDown(int x, int y) {
		// While a Window is shown or GameMain.sending is set, the event returns true at once and
		// reaches neither Key, the players nor the static fields.
		if (Window.isShown() || GameMain.sending) {
			return true;
		}
		Key.pointerPressed(x, y);

		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._touchDown(x, y);
			}
		}

		downX = x;
		downY = y;
		// After a press only actionDown is true. A drag sets actionMove and clears actionDown, but
		// leaves actionUp as it was.
		actionDown = true;
		actionMove = false;
		actionUp = false;

		return false;
	}

	public boolean _touchDragged(int x, int y) {
		if (Window.isShown() || GameMain.sending) {
			return true;
		}
		Key.pointerDragged(x, y);

		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._touchDragged(x, y);
			}
		}

		moveX = x;
		moveY = y;
		actionMove = true;
		actionDown = false;
		return false;
	}

	public boolean _touchUp(int x, int y) {
		if (Window.isShown() || GameMain.sending) {
			return true;
		}
		Key.pointerReleased(x, y);

		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._touchUp(x, y);
			}
		}

		upX = x;
		upY = y;

		actionDown = false;
		actionMove = false;
		actionUp = true;

		return false;
	}

	public boolean _keyDown(int keycode) {
		if (Window.isShown() || GameMain.sending) {
			return true;
		}

		Key.keyDown(keycode);

		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._keyDown(keycode);
			}
		}

		// Returns true whether or not the key was blocked.
		return true;
	}

	public boolean _keyUp(int keycode) {
		// Unlike the other input handlers, key release is not blocked by a shown Window or
		// GameMain.sending, so Key and the players always receive it.
		Key.keyRelease(keycode);

		for (int i = 0; i < players.length; i++) {
			if (players[i] != null) {
				players[i]._keyUp(keycode);
			}
		}

		return true;
	}

	/**
	 * Same as the full form with a single row in the strip, drawing from row 0.
	 */
	public static int drawImageNumber(Graphics g, Image bin, int number,
			int left, int top, int anchor, boolean showPlus, int total) {
		return drawImageNumber(g, bin, 1, 0, number, left, top, anchor,
				showPlus, total);
	}

	/**
	 * bin is a strip of total equal cells: digits 0 to 9 in the first ten, plus sign at total-2,
	 * minus at total-1. TwoColor rows, of which row picks one. Returns the drawn width.
	 */
	public static int drawImageNumber(Graphics g, Image bin, int TwoColor,
			int row, int number, int left, int top, int anchor,
			boolean showPlus, int total) {

		// The sign is taken before Math.abs, and zero never gets a sign cell even when showPlus is
		// true.
		boolean plus = number > 0;
		if (number == 0) {
			showPlus = false;
		}

		number = Math.abs(number);
		int x = left;
		int y = top;
		// Cell size is the image width split into total columns and the height split into TwoColor
		// rows.
		int spaceX = bin.getWidth() / total;
		int spaceY = bin.getHeight() / TwoColor;

		// Example: with number -45, showPlus true, total 12 and an image 240 wide, spaceX is 20,
		// len is 3 and the width is 60. Anchor 1 moves x left by 30, the minus sign comes from
		// cell 11 at x, and the digits 4 and 5 fill the next two cells.
		int len = ("" + number).length();
		if (showPlus) {
			len++;
		}
		int numberWidth = len * spaceX;

		// anchor bits: 1 horizontal center, 8 right, 2 vertical center, 0x20 bottom
		if ((anchor & 1) != 0) {
			x -= numberWidth / 2;
		} else if ((anchor & 8) != 0) {
			x -= numberWidth;
		}

		if ((anchor & 2) != 0) {
			y -= spaceY / 2;
		} else if ((anchor & 0x20) != 0) {
			y -= spaceY;
		}

		if (showPlus) {
			int index = total - 1;
			if (plus) {
				index = total - 2;
			}
			g.drawPartImage(bin, x, y, spaceX * index, row * spaceY,
					spaceX, spaceY, 20);
			x += spaceX;
			len--;
		}
		// Digits are drawn from the last cell backwards: each pass takes number % 10 and places it
		// one cell further left, so 45 draws 5 in the right cell and 4 before it.
		for (int i = 0; i < len; i++) {
			g.drawPartImage(bin, x + (len - 1) * spaceX - i * spaceX, y,
					number % 10 * spaceX, row * spaceY, spaceX, spaceY,
					20);
			number /= 10;
		}
		return numberWidth;
	}

	/**
	 * Single-row variant in which positiveCounter and nagativeCounter pick the sign cells instead
	 * of total-2 and total-1; it also returns the drawn width.
	 */
	public static int drawImageNumber(Graphics g, Image bin, int number,
			int left, int top, int anchor, boolean showPlus, int total,
			int positiveCounter, int nagativeCounter) {

		boolean plus = number > 0;
		if (number == 0) {
			showPlus = false;
		}

		number = Math.abs(number);
		int x = left;
		int y = top;
		int spaceX = bin.getWidth() / total;
		int spaceY = bin.getHeight();

		int len = ("" + number).length();
		if (showPlus) {
			len++;
		}
		int numberWidth = len * spaceX;

		if ((anchor & 1) != 0) {
			x -= numberWidth / 2;
		} else if ((anchor & 8) != 0) {
			x -= numberWidth;
		}

		if ((anchor & 2) != 0) {
			y -= spaceY / 2;
		} else if ((anchor & 0x20) != 0) {
			y -= spaceY;
		}

		if (showPlus) {
			int index = nagativeCounter;
			if (plus) {
				index = positiveCounter;
			}
			g.drawPartImage(bin, x, y, spaceX * index, 0, spaceX, spaceY,
					20);
			x += spaceX;
			len--;
		}
		for (int i = 0; i < len; i++) {
			g.drawPartImage(bin, x + (len - 1) * spaceX - i * spaceX, y,
					number % 10 * spaceX, 0, spaceX, spaceY, 20);
			number /= 10;
		}
		return numberWidth;
	}

	/**
	 * Index sequences that rise and fall, 0-1-2-1 and 0-1-2-3-2-1, so cycling through them plays
	 * frames forward and then back without repeating the end frames.
	 */
	public static final int STEP[] = new int[] { 0, 1, 2, 1 };

	public static final int STEP1[] = new int[] { 0, 1, 2, 3, 2, 1 };

}
