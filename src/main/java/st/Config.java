/*
 * Build switches and fixed values read by other classes. Every field is a static final primitive
 * set from constants, so Java inlines them where they are used, and a change needs those classes
 * recompiled. Several values derive from SDK_IAP: turning it off sets UUCUN true, switches VENDOR
 * to VENDOR_CUTC_MOSUN and leaves TOUCH equal to SHOW_TOUCH_RECT.
 */
package st;

public class Config
{
	public static final boolean SDK_IAP = true;

	/**
	 * The qualified Config.SHOW_TOUCH_RECT is needed because that field is declared further down;
	 * a simple name here would be an illegal forward reference. With SDK_IAP true, TOUCH is true.
	 */
	final static public boolean TOUCH = SDK_IAP || Config.SHOW_TOUCH_RECT;
	
	public static final boolean USE_REAL_VOICE = true;	//是否调用真人语音录音

	final static public boolean ShowDebug = true;

	final static public boolean ReleaseKeyImmediatly = false;
	final static public boolean KeyList = true;

	final static public boolean USE_TALKING_DATA = true;

	final static public boolean USE_ROLE_DLG = true;

	final static public boolean USE_PAY = true;

	final static public boolean MUTI_PRICE_DIAMOND = true;

	final static public boolean PAY_TEST = false;


	final static public boolean DP_NORMAL = false;


	final static public boolean DP_NO_PAY = false;
	final static public boolean USE_MULTI_SEL_CARD = true;	//是否使用多选出牌

	final static public boolean SHOW_TOUCH_RECT = false; 	//显示触摸按钮作为调试

	static final public boolean PRINT_HIGHER_THAN_DEBUG_PRI = true;
	static final public byte DEBUG_PRI = 0;								//0表示不输出debug信息


	public static final boolean USE_DEBUG_KEY = false;
	
	
	static final public boolean FOR_PS = false;
	
	static final public boolean NAME_NO_MEINV = false;

	static final public boolean UUCUN = !SDK_IAP;
	
	static final public byte VENDOR_NULL = 0;
	static final public byte VENDOR_CMCC_MOSUN = 1;
	static final public byte VENDOR_CMCC_FLD = 2;
	static final public byte VENDOR_CUTC_MOSUN = 3;
	static final public byte VENDOR_CUTC_FLD = 4;
	static final public byte VENDOR_SamSung = 5;
	
	static final public byte VENDOR = SDK_IAP ? VENDOR_NULL : VENDOR_CUTC_MOSUN;

	static final public int Start_Mode = 3;
	
	

	final public static boolean UP_VIP_USE_DIAMOND = false;

	public static final int TimerTick = 50;
	
	public static final int TouchScreenMaxButtons = 50;		//游戏中的触摸按钮数量
}
