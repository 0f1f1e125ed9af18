/*
 * Hosts the libGDX application lifecycle and hands it to a Game built in create. create also
 * builds the shared Graphics, an 800x480 orthographic camera, an input multiplexer and a Stage,
 * each stored in a static field and built only while that field is still null. Each render updates
 * the camera and fires the game's timer after 50 ms of accumulated frame time. It then lets the
 * game change mode, paints it between the Key frame calls, and sleeps to pace the loop. Input
 * reaches this listener before the stage, and most of it is forwarded to the game.
 */
package com.dralatec.pub;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Stage;

import st.AndroidFunction;
import st.GSPlay;
import st.Graphics;
import st.STA;

public class GCanvas implements ApplicationListener, InputProcessor {
  public static Graphics g = null;

  /** 螢幕寬 */
  public static int cw = 800;

  /** 螢幕高 */
  public static int ch = 480;

  /**
   * Ratio of the current width to the 800-pixel base layout, set in updateScreenSize; a 1280-wide
   * screen gives 1.6.
   */
  public static float zoomW = 1;

  /**
   * Ratio of the current height to the 480-pixel base layout; a 720-high screen gives 1.5.
   */
  public static float zoomH = 1;

  public static Stage stage = null;

  public static AndroidFunction resolver = null;// For Androd Call Java

  // ////////////////////////////////////////////////////////////////////////////////////////////////

  private static float screenZoomer = 1;

  private static int screenOffsetX = 0;

  private static int screenOffsetY = 0;

  public static OrthographicCamera camera;

  private static InputMultiplexer inputMultiplexer = null;

  private static Game game;

  private static boolean bPause = false;

  /**
   * Target frame time in nanoseconds, 25 ms for 40 frames per second; render sleeps when a frame
   * comes back sooner.
   */
  private static long animationInterval = 1000000000L / 40L;
  private static final long NANOSECONDSPERSECOND = 1000000000;
  private static final long NANOSECONDSPERMINISECOND = 1000000;

  /**
   * Start time of the previous render in nanoseconds; it is zero before the first frame, so the
   * first interval is huge and no sleep happens.
   */
  private long last = 0;

  /**
   * Milliseconds gathered since the last timer tick; render resets it to zero once it reaches 50,
   * dropping any overshoot, and reCounter restarts the wait.
   */
  private static float counter = 0;

  public static void reCounter() {
    counter = 0;
  }

  /**
   * The field is static, so only the first resolver passed in is kept and later instances leave it
   * untouched.
   */
  public GCanvas(AndroidFunction resolver) {
    if (GCanvas.resolver == null)
      GCanvas.resolver = resolver;
  }

  /**
   * Calls into g and game, so create must have run before any resize reaches here.
   */
  private void updateScreenSize(int w, int h) {
    cw = w;
    ch = h;
    zoomW = (float) cw / 800;
    zoomH = (float) ch / 480;
    g.updateSize(w, h);
    game._sizeChanged(w, h);
  }

  public static void setScreenZoom(float zoom) {
    screenZoomer = zoom;
    camera.zoom = screenZoomer;
  }

  public static float getScreenZoom() {
    return screenZoomer;
  }

  /**
   * The camera centre starts at (400, 240) and moves against x and along y, so x=100, y=50 puts it
   * at (300, 290); it takes effect when render next calls updateCamera.
   */
  public void setScreenOffset(int x, int y) {
    screenOffsetX = x;
    screenOffsetY = y;
    camera.position.set(400 - x, y + 240, 0);
  }

  public static int getScreenOffsetX() {
    return screenOffsetX;
  }

  public static int getScreenOffsetY() {
    return screenOffsetY;
  }

  /**
   * Needs the multiplexer built in create; processors are offered each event in the order they
   * were added.
   */
  public static void addInputProcessor(InputProcessor processor) {
    inputMultiplexer.addProcessor(processor);
  }

  public static void removeInputProcessor(InputProcessor processor) {
    inputMultiplexer.removeProcessor(processor);
  }

  // ////////////////////////////////////////////////////////////////////////////////////////////////
  @Override
  public void create() {
    Pixmap.setBlending(Pixmap.Blending.None);

    cw = Gdx.graphics.getWidth();
    ch = Gdx.graphics.getHeight();
    // Each object is built only when its static field is still null, so a repeated create reuses
    // the existing graphics, camera, input setup, stage and game.
    if (g == null) {
      g = new Graphics();
    }

    if (camera == null) {
      camera = new OrthographicCamera(800, 480);
      camera.position.set(400, 240, 0);
    }

    // This listener is added before the stage, so the stage only sees events for which the methods
    // here return false.
    if (inputMultiplexer == null) {
      inputMultiplexer = new InputMultiplexer();
      Gdx.input.setInputProcessor(inputMultiplexer);
      addInputProcessor(this);
    }

    if (stage == null) {
      // The stage draws through the same batch as g, so it shares the projection set in
      // updateCamera.
      stage = new Stage(800, 480, false, g.batch);
      addInputProcessor(stage);
    }

    if (game == null) {
      game = new GSPlay();
      game._init();
      Key.init();
    }
  }

  @Override
  public void dispose() {
    game._dispose();
  }

  @Override
  public void pause() {
    bPause = true;
    game._pause();
  }

  /**
   * Recomputes the camera matrices after zoom or position changes and gives the combined matrix to
   * the batch, so later drawing uses them.
   */
  private void updateCamera() {
    camera.update();
    camera.apply(Gdx.gl10);
    g.batch.setProjectionMatrix(camera.combined);
  }

  @Override
  public void render() {
    // While paused, render skips all work, including timer ticks, painting and pacing, until
    // resume clears the flag.
    if (!bPause) {
      long now = System.nanoTime(), interval = now - last;
      updateCamera();

      counter += Gdx.graphics.getDeltaTime() * 1000;
      // At about 16.7 ms per frame the counter reaches 50.1 on the third frame, fires one tick and
      // restarts at zero.
      if (counter >= 50) {
        counter = 0;
        game._timerTicker();
      }

      game._changeMode();

      Key.beginFrame();
      game._paint(g);
      Key.endFrame();

      // The interval runs from the previous frame's start, so with 15 ms elapsed the sleep is (25
      // − 15) × 2 = 20 ms; an interrupted sleep is ignored.
      if (interval < animationInterval)
        try {
          Thread.sleep((animationInterval - interval) * 2 / NANOSECONDSPERMINISECOND);
        } catch (Exception e) {
        }
      last = now;
    }
  }

  @Override
  public void resize(int width, int height) {
    cw = width;
    ch = height;
    Gdx.gl.glViewport(0, 0, width, height);
    updateScreenSize(width, height);
  }

  @Override
  public void resume() {
    // The game resumes before the flag clears, so the next render already sees it resumed.
    game._resume();
    bPause = false;
  }

  @Override
  public boolean keyDown(int keycode) {
    // Up and volume-up raise the volume, and down and volume-down lower it; these return true so
    // the stage never gets them, and every other key is passed to the game.
    switch (keycode) {
      case Keys.DPAD_UP:
      case Keys.VOLUME_UP:
        STA.volumeUp();
        break;
      case Keys.DPAD_DOWN:
      case Keys.VOLUME_DOWN:
        STA.volumeDown();
        break;
      default:
        return game._keyDown(keycode);
    }
    return true;
  }

  @Override
  public boolean keyUp(int keycode) {
    return game._keyUp(keycode);
  }

  @Override
  public boolean touchDown(int x, int y, int pointer, int button) {
    // Pointer and button are dropped, so every finger and mouse button reach the game the same
    // way.
    return game._touchDown(x, y);
  }

  @Override
  public boolean touchDragged(int x, int y, int pointer) {
    return game._touchDragged(x, y);
  }

  @Override
  public boolean touchUp(int x, int y, int pointer, int button) {
    return game._touchUp(x, y);
  }

  @Override
  public boolean keyTyped(char character) {
    // Returning false leaves typed characters, mouse moves and scrolling to the stage.
    return false;
  }

  @Override
  public boolean mouseMoved(int screenX, int screenY) {
    return false;
  }

  @Override
  public boolean scrolled(int amount) {
    return false;
  }

}
