/*
 * Holds the global list of live tips. The makeTip overloads build a tip, using D.FONT_18 where no
 * font size is given, and append it. paint prunes ended tips and then draws the rest each frame.
 */
package st;

import java.util.ArrayList;

public class Tips {

	private static ArrayList<Tip> tips = new ArrayList<Tip>();
	
	public static void makeTip(String str, int id, int x, int y, int anchor, int colorUp, int colorBack, boolean up, int fontSize) {
		Tip tip = new Tip(str,id, x, y, anchor, colorUp, colorBack, up, fontSize);
		add(tip);
	}
	
	public static void makeTip(String str, int id, int x, int y, int anchor, int colorUp, int colorBack, boolean up) {
		Tip tip = new Tip(str,id, x, y, anchor, colorUp, colorBack, up, D.FONT_18);
		add(tip);
	}
	
	public static void makeTip(String str, int x, int y, int anchor, int colorUp, int colorBack, boolean up, int fontSize) {
		Tip tip = new Tip(str, x, y, anchor, colorUp, colorBack, up, fontSize);
		add(tip);
	}
	public static void makeTip(String str, int x, int y, int anchor, int colorUp, int colorBack, boolean up) {
		Tip tip = new Tip(str, x, y, anchor, colorUp, colorBack, up, D.FONT_18);
		add(tip);
	}
	
	public static void makeTip(int id, int x, int y, int anchor, boolean up) {
		Tip tip = new Tip(id, x, y, anchor, up);
		add(tip);
	}
	
	public static void makeTip(int id, int x, int y, int anchor, float delay, boolean up) {
		Tip tip = new Tip(id, x, y, anchor, delay, up);
		add(tip);
	}
	
	public static void add(Tip tip) {
		tips.add(tip);
	}
	
	public static void paint(Graphics g) {
		// After a removal, i still advances, so an ended tip right after a removed one stays until
		// the next call. Its paint does nothing because of its isEnd check.
		for (int i = 0; i < tips.size(); i++) {
			if(tips.get(i).isEnd()) {
				tips.remove(i);
			}
		}
		// Drawing runs after pruning, and a tip that ends here is removed on the next call.
		for (int i = 0; i < tips.size(); i++) {
			tips.get(i).paint(g);
		}
	}
}
