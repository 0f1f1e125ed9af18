/*
 * Fixed screen coordinates and sizes for cards, buttons and panels, plus integer ids that name
 * tips, info dialogs, events, keys, particles, directions and fonts. Every member is a static
 * constant, so uses elsewhere are inlined at compile time and need recompiling after a change.
 * Within each id group the values are distinct, since a repeated value would make two names equal
 * in any switch or comparison. Some groups also share one number range with each other, which is
 * noted where it happens.
 */
package st;

public class D {
	final public static int X_COM_OP                = 87;
	final public static int Y_COM_OP                = 45;
	
	/**
	 * These size selectors overlap by value: PlayerCardSize_SHU and PlayerCardSize_UP_SHU are both
	 * 0, and OutCardSize_SHU, AI_CARD_SIZE and XIPAI_SIZE are all 1, so code cannot tell them
	 * apart by value alone.
	 */
	final public static int PlayerCardSize_SHU = 0;
	final public static int OutCardSize_SHU = 1;

	final public static int PlayerCardSize_UP_SHU = 0;

	final public static int PAI_NUM_BG_X = 117;
	final public static int PAI_NUM_BG_Y = 195;
	
	/**
	 * The small card, 47 by 64, is about half the big card's 96 by 127 in each direction, so both
	 * keep nearly the same shape.
	 */
	final public static int CARD_BIG_W = 96;
	final public static int CARD_BIG_H = 127;

	public static final int CARD_SML_W = 47;
	public static final int CARD_SML_H = 64;

	final public static int spaceX_OutCard    = 20;

	final public static int spaceX_Card_SHU    = 38;
	final public static int spaceY_Card_SHU    = 60;
	
	final public static int OutCardSpace_Y_SHU = 30;
	
	

	final public static int Y_XIPAI_SHU     = 150;
	
	final public static int X_Dipai                = 241;
	final public static int spaceX_Dipai        = 111;
    final public static int Y_Dipai                = 135;

	final public static int AI_CARD_SIZE = 1;
	final public static int XIPAI_SIZE = 1;

	final public static int everyLineCardNum_shu = 20;
	

	final public static int margin_Card_Max   = 10;
	

	final public static int	PASS_X	 = 212;
	final public static int	PASS_Y = 310;
	final public static int	PASS_H = 32;


	final public static int BOMB_ICON_W = 44;
	final public static int BOMB_ICON_H = 42;

	/**
	 * A float factor, unlike the int measures around it; applied to the 118 of BUTTON_W it gives
	 * 106.2, so callers must round or cast.
	 */
	final public static float SCALE_BTN_PRESSED = 0.9f;


    final public static int COVER_SET_BTN_X = 35;
    final public static int COVER_SET_BTN_Y = 443;
    final public static int COVER_SET_BTN_TOUCH_W = 72;
    final public static int COVER_SET_BTN_TOUCH_H = 74;


	final public static int Y_BUTTON = 292;

	final public static int VIP_UP_BAR_X = 71;
	final public static int VIP_UP_BAR_Y = 130;
	final public static int VIP_UP_BAR_W = 439;

	final public static int BUTTON_W = 118;
	final public static int BUTTON_H = 52;
	final public static int SPACE_X_BUTTON = 55;

	public static final int PLAY_RIGHT_BTN_X = 735;
	public static final int PLAY_RIGHT_BTN_Y = 50;
	/**
	 * Derived from BUTTON_H: 52 + 30 gives 82, so any change to BUTTON_H also moves this spacing.
	 */
	public static final int PLAY_RIGHT_BTN_SPACE_Y = BUTTON_H + 30;

	public static final int HELP_TIP_W = 540;
	public static final int HELP_TIP_H = 380;

	static public final int ROUND_END_BAR_W = 364;

	static public final int PANDORA_COUNTDOWN = 300;
	
	static public final float DLG_TIME = 3.5f;
	
    public static final int ROLE_WAIT_TIME = 400;
    
    public static final int OUT_EFFECT_WORD_Y_VCENTER = 215;
    
    static public final int FREE_MONEY = 250;
    static public final int FREE_MONEY_TIMES = 5;
    
    
    /**
     * Written as 3 * 60 * 60, which the compiler folds to the constant 10800.
     */
    public static final int TAROT_REFRESH_TIME = 3 * 60 * 60;

    static public final int LEVEL_UP_REWARD_Y = 194;
    
    /**
     * Font ids run 0 to 4 in declaration order rather than by the number in each name, so FONT_12
     * is 4 and comes after FONT_30.
     */
    static public final int FONT_18 = 0;
    static public final int FONT_20 = 1;
    static public final int FONT_22 = 2;
    static public final int FONT_30 = 3;
    static public final int FONT_12 = 4;


	public static final int TIP_CLOSE_TOUCH_W = 72;
	public static final int TIP_CLOSE_TOUCH_H = 72;

	public static final int TIP_OK_TOUCH_W = 152;
	public static final int TIP_OK_TOUCH_H = 90;

	static public final int LEVEL_UP_BOX_MONEY = 300;

	/**
	 * These tip ids start at 100, above the 1 to 7 and 70 to 71 of the other TIP_ID values and the
	 * 8 to 29 of INFO_ID, so none of these ranges collide.
	 */
	static public final int TIP_ID_WANTED_REWARD = 100;
	static public final int TIP_ID_GET_300M = 101;
	static public final int TIP_ID_GET_TICKET = 102;
	static public final int TIP_ID_LEVELUP_REWARD = 103;

	/**
	 * Image ids run without gaps from 0 to 32, 33 in all, so the next free value is 33.
	 */
	static public final int TIP_IMAGE_ID_MONEY = 0;
	static public final int TIP_IMAGE_ID_REMEMBER = 1;
	static public final int TIP_IMAGE_ID_TAROT = 2;
	static public final int TIP_IMAGE_ID_PANDORA = 3;
	static public final int TIP_IMAGE_ID_WANTED = 4;
	static public final int TIP_IMAGE_ID_GIFT_BAG_1 = 5;
	static public final int TIP_IMAGE_ID_GIFT_BAG_2 = 6;
	
	
	
	
	
	static public final int TIP_IMAGE_ID_CARD_ZHADAN = 7;
	static public final int TIP_IMAGE_ID_CARD_PANDUOLA = 8;
	static public final int TIP_IMAGE_ID_CARD_FEIJI = 9;
	static public final int TIP_IMAGE_ID_CARD_FANBEI = 10;
	static public final int TIP_IMAGE_ID_CARD_HUOJIAN = 11;
	static public final int TIP_IMAGE_ID_CARD_BAOXIAN = 12;
	
	static public final int TIP_IMAGE_ID_CARD_TICKET_ZHUANYE = 13;
	static public final int TIP_IMAGE_ID_CARD_TICKET_GAOSHOU = 14;
	static public final int TIP_IMAGE_ID_CARD_TICKET_ZHIZUN = 15;
	static public final int TIP_IMAGE_ID_CARD_TICKET_DIWANG = 16;
	static public final int TIP_IMAGE_ID_CARD_BOX_KEY = 17;
	
	static public final int TIP_IMAGE_ID_GANLULU = 18;
	static public final int TIP_IMAGE_ID_LIUSHISHI = 19;
	static public final int TIP_IMAGE_ID_LIUYAN = 20;
	static public final int TIP_IMAGE_ID_QIWEI = 21;
	static public final int TIP_IMAGE_ID_LIXIAOLU = 22;
	static public final int TIP_IMAGE_ID_CANGJINGKONG = 23;
	static public final int TIP_IMAGE_ID_SUPER_BOMB = 24;
	
	
	static public final int TIP_IMAGE_ID_VIP = 25;
	static public final int TIP_IMAGE_ID_CLOTH = 26;
	static public final int TIP_IMAGE_ID_DIAMOND = 27;
	static public final int TIP_IMAGE_ID_THEME = 28;
	static public final int TIP_IMAGE_ID_DAILY = 29;
	static public final int TIP_IMAGE_ID_HOLIDAY = 30;
	static public final int TIP_IMAGE_ID_ARCHIEVE = 31;
	static public final int TIP_IMAGE_ID_GIFT_BOX = 32;
	
	/**
	 * Each _START id is 1000 more than the id after it: 1001 pairs with TIP_ID_USE_TICKET 1 and
	 * 1002 with TIP_ID_FREE_MONEY 2.
	 */
	static public final int TIP_ID_USE_TICKET_START          = 1001;
	static public final int TIP_ID_USE_TICKET                = 1;
	static public final int TIP_ID_FREE_MONEY_START          = 1002;
	static public final int TIP_ID_FREE_MONEY                = 2;
	static public final int TIP_ID_RETURN_VENUE_SELECT       = 3;
	static public final int TIP_ID_QUIT                      = 4;
	static public final int TIP_ID_SMS_INTRO                 = 5;
	static public final int TIP_ID_SMS_SEND_SUCCESS          = 6;
	static public final int TIP_ID_SMS_SEND_FAILURE          = 7;
	/**
	 * The two SMS ids jump to 70 and 71 instead of following 7, which leaves 8 upward free for the
	 * INFO_ID values.
	 */
	static public final int TIP_ID_SMS_BOMB                  = 70;
	static public final int TIP_ID_SMS_16DIAMOND             = 71;


	/**
	 * INFO_ID values continue the TIP_ID numbering from 8 to 29 without gaps, so both groups share
	 * one range and a new id in either must avoid the other's values.
	 */
	static public final int INFO_ID_VENUE_TO_VIP_UP              = 8;
	static public final int INFO_ID_VENUE_TO_PAY                 = 9;
	static public final int INFO_ID_CARD_TIP                     = 10;
	static public final int INFO_ID_PROP_TO_PAY                  = 11;
	static public final int INFO_ID_MMSEL_TO_PAY                 = 12;
	static public final int INFO_ID_PRESS_BTN_REMEMBER_LEVELUP_TO_PAY = 13;
	static public final int INFO_ID_NEW_MM_ACTIVE                     = 14;
	static public final int INFO_ID_FIRST_IN_VENUE                    = 15;
	static public final int INFO_ID_BUY_2CLOTH_CONFIRM                    = 16;
	static public final int INFO_ID_THEME_TO_PAY                    = 17;
	static public final int INFO_ID_VIP_TO_PRICE                    = 18;
	static public final int INFO_ID_TAROT_TO_PRICE                    = 19;
	static public final int INFO_ID_MMSEL_TO_VIP_UP                    = 20;
	static public final int INFO_ID_PROP_TO_PRICE                    = 21;
	static public final int INFO_ID_LEVELUP_TO_PRICE                    = 22;
	static public final int INFO_ID_PLAY_TO_VIP_UP                    = 23;
	static public final int INFO_ID_PRESS_WANGTED_TO_VIP                    = 24;
	static public final int INFO_ID_DOOR_OPEN_TIP                    = 25;
	static public final int INFO_ID_ACTIVE_GANLULU                    = 26;
	static public final int INFO_ID_PAY_CONFIRM                    = 27;
	static public final int INFO_ID_TUTORIAL_GIT_BOX                    = 28;
	static public final int INFO_ID_HINT_UPVIP_PER_10ROUND                    = 29;
	
	static public final int EVENT_ID_ACTIVE_TIP = 0;
	static public final int EVENT_ID_TOROT_TUTORIAL = 1;
	static public final int EVENT_ID_VENUE1_TUTORIAL = 2;
	
	/**
	 * Key codes are spaced by hundreds except the pair 350 and 351 and the run 700 to 702; no two
	 * share a value.
	 */
	static public final int KEY_HELP                     = 702; 
    static public final int KEY_SND                     = 701; 
    static public final int KEY_MUSIC                     = 700; 
    static public final int KEY_ROLE                     = 600;
    static public final int KEY_RIGHT_BTN              = 500;
    static public final int KEY_ADD_DIAMOND            = 900;
    static public final int KEY_REMEBER = 350;
    static public final int KEY_REMEBER_UP = 351;
    static public final int KEY_PROP = 800;
	static public final int KEY = 200;
	static public final int KEY_BOMB = 400;
	static public final int KEY_VIP = 300;
	
	static public final int DiPai_Size = 0;
    static public final int SPEED_DEAL = 2;
	
	/**
	 * Particle ids run without gaps from 0 to 19, so the next free value is 20.
	 */
	public static final int PARTICLE_PRESS_STAR = 0;
	public static final int PARTICLE_TRANSPORT = 1;
	public static final int PARTICLE_BOMB = 2;
	public static final int PARTICLE_HEART_FLY_LEFT_L = 3;
	public static final int PARTICLE_STAR_FLY_L = 4;
	public static final int PARTICLE_WIN = 5;
	public static final int PARTICLE_STAR_JUMP = 6;
	public static final int PARTICLE_STAR_CIRCLE = 7;
	public static final int PARTICLE_OPEN2_LEFT = 8;
	public static final int PARTICLE_OPEN2_RIGHT = 9;
	public static final int PARTICLE_SUPERWIN = 10;
	public static final int PARTICLE_STAETRIAL = 11;
	public static final int PARTICLE_HEART_FLY_RIGHT_L = 12;
	public static final int PARTICLE_STAR_FLY_R = 13;
	public static final int PARTICLE_HEART_FLY_LEFT_R = 14;
	public static final int PARTICLE_HEART_FLY_RIGHT_R = 15;
	
	public static final int PARTICLE_BOXSTAR = 16;
	public static final int PARTICLE_OPEN2 = 17;
	
	public static final int PARTICLE_OPEN2_CARD = 18;
	
	public static final int PARTICLE_STAR_FLOAT = 19;
	

	 final public static int DIR_LEFT = 0;
	 final public static int DIR_RIGHT = 1;
	 final public static int DIR_UP = 2;
	 final public static int DIR_DOWN = 3;
	 
	 public final static String TTF = "yahei_1";

	public final static int HAND_INIT_X = 800;
	public final static int HAND_INIT_Y = 480;
	
}
