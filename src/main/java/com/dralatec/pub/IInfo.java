/*
 * Declares four void callbacks, one of which draws with a Graphics.
 */
package com.dralatec.pub;

import st.Graphics;

public interface IInfo {
  public void endMultiInfo();

  public void drawCustom(Graphics g);

  public void keyOK();

  public void keyNO();
}
