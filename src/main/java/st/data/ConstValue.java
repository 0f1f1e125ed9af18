/*
 * Fixed tuning values shared across the game: the log tag, frame settings, starting stock, VIP
 * diamond amounts and notice board size.
 */
package st.data;

public class ConstValue {
	public static final String LOGTAG = "devlog";
	public static final boolean FPS = false;
	public static final int FPS_RATE = 40;
	
	public static final int INIT_DIAMOND = 10000;
	public static final int INIT_SUPERBOMB = 1;
	public static final int INIT_TAROT_TIMES = 1;
	public static final int BEST_REFRESH_LEVEL = 3;
	
	public static final int BUY_BOMB = 3;
	public static final int PANDORA_BOX_TIMEOUT = 300;
	
	//VIP等级所值钻石
	public static final int[] VIP_DIAMOND_PACKAGE = {0, 0, 20000, 100000, 300000, 600000};
	/**
	 * Each entry is seventy percent of the same VIP level above; for example, 20000 becomes 14000.
	 * Indices 0 and 1 give no diamonds.
	 */
	public static final int[] VIP_DIAMOND_PACKAGE_TELECOM = {0, 0, 14000, 70000, 210000, 420000};
	
	//每日赠送钻石的索引
	public static final int EVERYDAY_DIAMOND_INDEX = 3;
	
	//告示板
	public static final int PRICE_BOX_WIDTH = 656;
	public static final int PRICE_BOX_HEIGHT = 220;
	public static final int PRICE_SCROLL_WIDTH = 0;
	public static final int PRICE_SCROLL_HEIGHT = 0;
}
