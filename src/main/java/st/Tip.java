/*
 * Shows one floating message that waits out an optional delay and then draws for 100 painted
 * frames. It draws either as text or through the ITip callback, drifting and fading before it
 * marks itself ended and calls endTip. Tips owns the live list and calls paint once per frame.
 */
package st;

import com.badlogic.gdx.Gdx;

/**
 * 这个类是显示提示信息的
 *
 */
class Tip {

	public static final int TYPE_STRING = 0;
	public static final int TYPE_CUSTOM = 1;

	/**
	 * init must run before any tip finishes. Every tip, text ones included, calls iTip.endTip at
	 * the end, and custom tips also draw through it.
	 */
	private static ITip iTip;

	public static void init(ITip iTip) {
		Tip.iTip = iTip;
	}


	/** 提示信息内容 */
	private String str;
	/** 提示信息开头位置 */
	private int x, y;
	/** 向上飘还是向下飘 */
	private boolean up;
	/** 开头锚点 */
	private int anchor;
	/** 字体颜色 */
	private int colorUp;
	/** 阴影颜色 */
	private int colorBack;
	/** 此提示信息是否结束 */
	private boolean isEnd;
	/** 此提示是什么类型 */
	private int type;
	/** tip的id（若有一定规则ID的时候用到） */
	private int id;

	/** 延迟时间（用于需要延迟显示的tip） */
	private float delay;
	private float endTime;

	/** 字体大小 */
	private int fontSize;

	/**
	 * Counts the frames drawn since the delay ran out. It drives the position, the fade and the
	 * end at 100.
	 */
	private int count;

	public Tip(String str, int id, int x, int y, int anchor, int colorUp, int colorBack, float delay, boolean up, int fontSize) {
		type = TYPE_STRING;
		this.str = str;
		this.id = id;
		this.x = x;
		this.y = y;
		this.anchor = anchor;
		this.colorUp = colorUp;
		this.colorBack = colorBack;
		this.isEnd = false;
		this.delay = delay;
		this.endTime = 0;
		this.up = up;
		this.fontSize = fontSize;
	}
	public Tip(String str, int x, int y, int anchor, int colorUp, int colorBack, boolean up, int fontSize) {
		this(str, -1, x, y, anchor, colorUp, colorBack, 0, up, fontSize);
	}
	public Tip(String str, int x, int y, int anchor, int colorUp, int colorBack, float delay, boolean up, int fontSize) {
		this(str, -1, x, y, anchor, colorUp, colorBack, delay, up, fontSize);
	}

	//只对自定义tip有用
	public Tip(int id, int x, int y, int anchor, boolean up) {
		// Custom tips leave the text, colors and font size at their defaults, because drawing goes
		// through iTip.
		this(id, x, y, anchor, 0, up);
	}
	//只对自定义tip有用
	public Tip(int id, int x, int y, int anchor, float delay, boolean up) {
		type = TYPE_CUSTOM;
		this.id = id;
		this.x = x;
		this.y = y;
		this.anchor = anchor;
		this.delay = delay;
		this.endTime = 0;
		this.up = up;
	}

	/** 画提示信息 */
	public void paint(Graphics g) {
		if(!isEnd) {
			if(delay > 0) {
				// The delay is in seconds, reduced by each frame's delta time. Nothing draws and
				// count stays still until it reaches zero.
				delay -= Gdx.graphics.getDeltaTime();
			} else {
				// Full opacity for counts 0 to 49, then 5 less per frame. At count 99 it is 255 -
				// 50*5 = 5.
				int alpha = 255 - Math.max(0, count - 49) * 5;
				if(type == TYPE_STRING) {
					g.setFont(Res.getFont(fontSize));
					// Text drifts one pixel every two frames in the chosen direction, reaching 49
					// pixels at count 99.
					GameMain.drawDCString(g, str, x, y + (up ? (-(count / 2)) : (count / 2)), anchor, colorUp, colorBack, alpha);
				} else if(type == TYPE_CUSTOM) {
					// Custom tips always rise one pixel per frame, whatever up says.
					iTip.drawTip(g, id, x, (y - count), anchor, alpha);
				}
				count++;
				if(count >= 100) {
					isEnd = true;
					str = null;

					iTip.endTip(id);
				}
			}
		}
	}

	/** 此提示信息是否结束 */
	public boolean isEnd() {
		return isEnd;
	}

}
