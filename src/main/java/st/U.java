package st;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.dralatec.pub.pool.ParticlePool;
import com.dralatec.scroll.IScrollWindow;
import com.dralatec.scroll.ScrollPanel;

public class U implements com.dralatec.pub.Game, Input.TextInputListener {
	/**
	 * Outer index is the VIP level and each inner array lists that level's perks. Rows have
	 * different lengths, from 1 to 6 entries, so readers must check the row length rather than
	 * assume a fixed size.
	 */
	public static String[][] VIP_INTRO = {{"\u83b7\u5f97500\u661f\u5e01", "\u89e3\u9501\uff1a\u8d85\u7ea7\u70b8\u5f39",
			"\u89e3\u9501\uff1a\u6bcf\u65e5\u6d3b\u8dc3\u4efb\u52a1",
			"\u89e3\u9501\uff1a\u5e78\u8fd0\u5854\u7f57\u724c", "\u89e3\u9501\uff1a\u4fdd\u9669\u5361"},
			{"\u89e3\u9501\uff1a\u6f58\u591a\u62c9\u9b54\u76d2", "\u5347\u7ea7\uff1a\u8bb0\u724c\u5668",
			"\u89e3\u9501\uff1a\u98de\u673a\u5361", "\u89e3\u9501\uff1a\u7ffb\u500d\u5361",
			"\u53ef\u88c5\u5907\u5361\u7247\uff1a2\u4e2a"},
			{"\u89e3\u9501\uff1a\u7f8e\u5973\u5927\u60ac\u8d4f",
			"\u8bb0\u724c\u5668\u529f\u80fd\u5347\u81f3\u6ee1\u7ea7", "\u89e3\u9501\uff1a\u7f8e\u5973\u6362\u88c5",
			"\u89e3\u9501\uff1a\u706b\u7bad\u5361", "\u89e3\u9501\uff1a\u6f58\u591a\u62c9\u5361",
			"\u53ef\u88c5\u5907\u5361\u7247\uff1a3\u4e2a"}, {"\u9b54\u76d2\uff1a\u62bd\u5361\u6570\u91cf+1"},
			{"\u89e3\u9501\uff1a\u7ec8\u6781\u8c6a\u534e\u793c\u5305", "\u9b54\u76d2\uff1a\u62bd\u5361\u6570\u91cf+2"}};

	private int maxCanIn;
	private int diaBoxFrame;
	private Scaler backBtnScaler;
	private float backBtnScale = 1.0F;
	private boolean backBtnPress;
	private boolean showCard;
	private Alphaer barAlpha;
	private int cntStart;
	private Gold[] gold;
	private Scaler btnOKScaler;
	private float scaleBackBtn;
	
	public Graphics g;
	private int vipMoney;
	public boolean changeMMBtnCanPress;
	private float mmSelBtnScale;
	private boolean mmSelBtnZoomIn;
	private boolean mmUnlockBtnCanPress;

	private boolean flgM;
	public boolean isLeft;
	private int stepX;
	private float degre;
	private boolean flg1;
	private int stepW;
	private int stepR;
	private int inMMID;
	private Label label2;
	private int countR;
	private boolean pred;
	private boolean proeN;
	private int moveVY;
	private boolean haveMMS;
	private int countMMY;
	private boolean bMMSmale;
	private boolean bStartP;
	private int RoundJ;
	private boolean roundEndGoing;
	private int roundBegin;
	private boolean hasEndOver;
	private int paiD;
	private int viewN;
	private boolean bRoundE;
	private boolean uroundP;
	private boolean uroundP1;
	private boolean uroundP2;
	private boolean particleStop;
	private Particle endBoxParticle;
	private boolean isInitEndBoxParticle;
	private boolean bPres;
	private boolean bPres1;
	private boolean bPres2;
	private int count1;
	private int count2;
	private int count3;
	private boolean bPres3;


	private LeveUPEffect lEffect;

	private boolean barWhite;
	private float barWhiteTime;
	private URoundEffect uRoundE;

	private Stage stage = null;

	private Stage stageHelp;

	public int vipw;

	private int DownY;

	public int Vip_View;
	public int DailyNUM;
	public int iSel2Cloth;

	private Texture texture = null;
	/**
	 * -1 means nothing is cached yet; cacheID1 and cacheID2 use the same marker.
	 */
	private int cacheID = -1;
	public int iSelArchieve;
	private int iSelVenue;
	/**
	 * -1 means no position is selected.
	 */
	private int positionP = -1;
	public int[] takeMoney;
	private int[] dailyY = new int[5];
	public Matrix4 dailyOld = new Matrix4();
	/**
	 * -1 means no daily entry is selected; any valid ID indexes the five-element daily arrays.
	 */
	public int dailyID = -1;
	private int dailyw;
	private int dailyL;
	public boolean[] dailyBoxHasOpened = new boolean[5];

	private int vipBarW;
	/**
	 * Daily box pulses between 90% and 110% of its size; the third argument is the animation rate.
	 */
	private Scaler dailyBoxScaler = new Scaler(0.9F, 1.1F, 0.5F);

	private boolean bRefresh;

	private boolean bJRefresh;
	
	private boolean bWaitedCLOSE;

	private boolean bWanted;

	/**
	 * Starts at -400, which places the panel above the visible area before it slides in.
	 */
	public int Y = -400;
	public int vY = 0;

	private boolean[] bSmale2 = new boolean[8];
	private float scaleP = 1.0F;
	private float scaleC = 1.0F;
	private int vipBoxY;

	private float scalel = 1.0F;
	public int case_Mode = 1;
	private int iSelProp;
	private boolean this_view;
	private float diamondScale;
	private int tipW;
	private boolean bbVIP;
	private boolean bvisable1;
	private boolean bvisable2;

	private float efffectt;

	private boolean effUnlock;
	private float effUnlockTime;
	private int effUnlockIndex;
	private int effUnlockAlpha;
	public boolean vipEffect;
	private boolean effAlphaUp;
	private boolean effClothe;
	private int bMMslectID;
	private int[] useID = new int[8];
	private boolean[] bSmale = new boolean[5];
	private float[] btnScale;
	private float scale2 = 1.0F;
	private boolean[] bPress2 = new boolean[8];
	public int moveY;
	private int effUnlockPicAlpha;

	private boolean cardUnlockEffect;
	private boolean cardUnlockUp;
	private int cardUnlockAlpha;
	private float cardScale;
	private int cardY;
	
	private boolean waiCLOSE;
	
	private static float mmY;

	private int effRoleIndex;
	private boolean bPresC;
	private boolean bStartP2;
	
	public Particle[] priceDoubleParticle;

	private int cntIconMoney;

	private int cntLevelUpStr;

	private boolean bPresP;

	private int showPropCardIndex;
	private int vcount;
	private int vcount1;

	private int imgCardID = 0;

	private boolean boxNumMaxTip;
	private boolean showPropInfo;
	private float showPropTime;
	private boolean bpropstart;
	private float scalet = 1.0F;

	private int imgID = -1;

	private float scale = 1.0F;

	private boolean bscale;

	private int imgID1 = -1;
	private float scale1 = 1.0F;
	public boolean pressStartBtnToPay;

	/**
	 * All four buttons unlock at VIP level 1.
	 */
	private final int[] BTN_UNLOCK_VIP_LEVEL = { 1, 1, 1, 1 };

	private boolean bscale1;
	private boolean showParticle;

	private boolean[] bPress = new boolean[10];
	private boolean[] bPress1 = new boolean[3];
	private boolean[] bPressV = new boolean[5];
	private boolean[] bPressVL = new boolean[5];
	/**
	 * Button press scalers shrink to 90% and return to full size.
	 */
	private Scaler upVipBtnScaler = new Scaler(0.9F, 1.0F, 1.0F);

	private int[] moveVY2 = new int[11];
	private int alphA = 255;
	private double scaleX = 1.0;
	
	/**
	 * At most two beauty characters can be in use at once.
	 */
	private int canUseMM = 2;
	private boolean vipParticleStart;
	private Particle vipUpBtnParticle;
	private boolean[] bBtnC = new boolean[8];
	public boolean[] bBtnCH = new boolean[8];
	private boolean show_other;

	public Stage stagePrice;

	private boolean playGoldGetSnd;

	private int Vip_level;
	private boolean about_close;
	private boolean bMMUse;
	private boolean bbbbb;
	private boolean[] btnPressed;
	private boolean btnPropPressed;
	private int cardSID;
	private int cardUnlockIndex;
	private boolean drawParticle;
	private boolean effUnlockShowOpen2Particle;
	private boolean flg2;
	private boolean goldInit;
	private boolean haveAdded;
	private boolean haveAddedDaily;
	private int iii;
	private Parabola leftGift;
	private int mID;
	private int mmUseID;
	private int p;
	private int pandoraCount;
	private int pandoraEffIndex;
	private boolean pandoraEffect;
	private int pressID;
	private int pressID1;
	private Parabola rightGift;
	private boolean roundEndAniOver;
	public boolean roundEndBoxTouchTutorial;
	private Scaler scaler;
	private int tipH;
	private boolean venueHaveAdded;
	private boolean venueHaveAdded1;
	private boolean venueHaveAdded2;
	private int vip;
	private boolean[] bMM = new boolean[8];
	private boolean[] bTarot = new boolean[4];
	private int[] degrees = new int[4];
	private int cacheID1 = -1;
	private int cacheID2 = -1;
	public Stage stageH = null;
	public Stage stageD = null;
	public Stage stageV = null;
	private ScrollPanel scrollwinH = null;
	private IScrollWindow scrolldrawH = null;
	private ScrollPanel scrollwinD = null;
	private IScrollWindow scrolldrawD = null;
	private ScrollPanel scrollwinV = null;
	private IScrollWindow scrolldrawV = null;
	private int[] DailyColorBack = { 255, 255, 255, 255, 255 };
	private int[] DailyColorUp = { 255, 255, 255, 255, 255 };
	private Particle ppp = null;
	public boolean[] bdailyw = new boolean[24];
	private float scale3 = 1.0F;
	private boolean[] bbtnM = new boolean[2];
	private boolean[] bMMslect = new boolean[8];
	private int effClotheAlpha = 255;
	private boolean[] btnLockPress = new boolean[8];
	private float[] btnLockScale = new float[8];
	private Scaler btnLockScaler = new Scaler(0.9F, 1.0F, 1.0F);
	private int venueID1 = -1;
	private int venueID2 = -1;
	private int venueID3 = -1;
	private Matrix4 old = new Matrix4();
	private float btnPropScale = 1.0F;
	private boolean[] b = new boolean[6];
	private boolean[] bf = new boolean[6];
	private Scaler toolBtnSclScaler = new Scaler(0.9F, 1.0F, 1.0F);
	private final int BAR_X;
	private final int BAR_Y;
	private boolean[] haveAddedBG;
	private int[] archID;
	private ScrollPane panel;
	private ScrollPanel scrollPrice;
	private IScrollWindow scrollPriceContent;
	public GameMain gm;

	public U(GameMain gm) {
		// Fixed origin of the VIP progress bar in screen coordinates, set once here because the
		// fields are final.
		BAR_X = 207;
		BAR_Y = 442;
		scaleBackBtn = 1.0F;
		btnOKScaler = new Scaler(0.9F, 1.0F, 1.0F);
		// Ten gold pieces paired with ten takeMoney slots; code that uses both arrays relies on
		// them having the same length.
		gold = new Gold[10];
		takeMoney = new int[10];
		backBtnScaler = new Scaler(0.9F, 1.0F, 1.0F);
		// Bar alpha fades between 0 and 255 using the 0.5F rate passed here.
		barAlpha = new Alphaer(0, 255, 0.5F);
		haveAddedBG = new boolean[8];
		// Eight archive slots start at -1, which marks a slot as not yet assigned. Its length must
		// match haveAddedBG.
		archID = new int[] { -1, -1, -1, -1, -1, -1, -1, -1 };
		panel = null;
		scrollPrice = null;
		scrollPriceContent = null;
		this.gm = gm;
	}

	// Particles shown on the price panel while the first-payment bonus applies
	private void initPriceParticle() {
		// Does nothing unless the first-payment bonus applies and no set exists yet, so repeated
		// calls never leak or replace live particles. If the bonus ends later, the existing set
		// stays until disposePriceParticle is called.
		if (gm.isFirstPay() && priceDoubleParticle == null) {
			// Four particles, one per decorated price slot; the draw code must index within 0..3.
			priceDoubleParticle = new Particle[4];
			for (int i = 0; i < priceDoubleParticle.length; i++) {
				priceDoubleParticle[i] = ParticlePool.createParticle("starfloat");
			}
		}
	}

	/**
	 * Each slot is disposed and cleared, then the array is dropped, so a later initPriceParticle
	 * builds a fresh set. Calling this twice is harmless because of the null check.
	 */
	private void disposePriceParticle() {
		if (priceDoubleParticle != null) {
			for (int i = 0; i < priceDoubleParticle.length; i++) {
				// Assumes every slot was filled by initPriceParticle; a partly filled array would
				// throw here.
				priceDoubleParticle[i].dispose();
				priceDoubleParticle[i] = null;
			}
			priceDoubleParticle = null;
		}
	}

	/**
	 * Lazy and idempotent: the round-end box particle is created once and reused until
	 * disposeEndBoxParticle clears it.
	 */
	private void initEndBoxParticle() {
		if (endBoxParticle == null) {
			endBoxParticle = ParticlePool.createParticle("starfloat");
		}
	}

	private void disposeEndBoxParticle() {
		if (endBoxParticle != null) {
			endBoxParticle.dispose();
			endBoxParticle = null;
		}
	}

	/**
	 * Unlike the other init methods, this one calls start every time, so each call restarts the
	 * effect even when the particle already exists.
	 */
	private void initVipUpBtnParticle() {
		if (vipUpBtnParticle == null) {
			vipUpBtnParticle = ParticlePool.createParticle("starfloat");
		}
		vipUpBtnParticle.start();
	}

	/**
	 * Clearing the field lets the next initVipUpBtnParticle create a new particle instead of
	 * starting a disposed one.
	 */
	private void disposeVipUpBtnParticle() {
		if (vipUpBtnParticle != null) {
			vipUpBtnParticle.dispose();
			vipUpBtnParticle = null;
		}
	}
}
