/*
 * Callbacks to draw a tip and to end it.
 */
package st;

public interface ITip {

	void endTip(int staY);

	void drawTip(Graphics g, int id, int screenY, int width, int i, int j);
}
