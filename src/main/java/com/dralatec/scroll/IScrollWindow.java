/*
 * Callback surface a scroll panel paints through: each draw method gets an integer rectangle plus
 * an alpha from 0 to 255, and setY takes a vertical position.
 */
package com.dralatec.scroll;

public interface IScrollWindow {
	public void drawBackGround(int px, int py, int pw, int ph, int alpha);
	public void drawScrollBarH(int px, int py, int pw, int ph, int alpha);
	public void drawScrollKnobH(int px, int py, int pw, int ph, int alpha);
	public void drawScrollBarV(int px, int py, int pw, int ph, int alpha);
	public void drawScrollKnobV(int px, int py, int pw, int ph, int alpha);
	public void drawContent(int px, int py, int pw, int ph, int alpha);
	public void setY(int y);
}
