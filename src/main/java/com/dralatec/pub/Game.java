/*
 * Callbacks that GCanvas drives: lifecycle, a timer every 50 ms, per-frame mode change and
 * painting, and touch and key input, where returning true marks the event handled.
 */
package com.dralatec.pub;

import st.Graphics;

public interface Game {
  public void _init();

  public void _changeMode();

  public void _leaveMode();

  public void _timerTicker();

  public void _paint(Graphics g);

  public boolean _touchDown(int x, int y);

  public boolean _touchUp(int x, int y);

  public boolean _touchDragged(int x, int y);

  public boolean _keyDown(int key);

  public boolean _keyUp(int key);

  public void _pause();

  public void _resume();

  public void _dispose();

  public void _sizeChanged(int width, int height);
}
