/*
 * Holds a text label that drifts upward: each paint draws it 2 pixels higher than the last,
 * starting at y.
 */
package st;

public class StringTip {
	private int x, y;
	private String str;
	private  int color;
	private  int colorUp;
	private  int colorBack;
	private int cntY;
	private int anchor;
	public StringTip(String str,int x,int y,int anch,int color){
		this.str = str;
		this.x = x;
		this.y = y;
		this.anchor = anch;
		this.color = color;
	}
	public void paint(Graphics g){ 
		g.setColor(color);
		g.drawString(str, x, y - cntY, anchor);
		cntY += 2;
	}
}
