/*
 * Runs one Game screen object for every mode GameMain routes to it. _changeMode primes the fields
 * a mode's painter reads. _paint draws that mode and polls its buttons each frame, and
 * _timerTicker advances the per-mode tick counters. _leaveMode releases input processors and
 * particles and drops every sprite-cache id. Many fields (scale, scale1, scale3, bPres, haveAdded,
 * cacheID, Y, vY, case_Mode) are shared between screens, so each entry path must reset the ones
 * its painter depends on. Buttons share one pattern: a press sets a flag, the painter shrinks the
 * image a little each frame, and the action runs only when the shrink ends.
 */
package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.dralatec.bin.B;
import com.dralatec.bin.BArch;
import com.dralatec.bin.BCard;
import com.dralatec.bin.BDaily;
import com.dralatec.bin.BEffect;
import com.dralatec.bin.BEnd;
import com.dralatec.bin.BMmsel;
import com.dralatec.bin.BPandora;
import com.dralatec.bin.BPay;
import com.dralatec.bin.BPlaybg;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import com.dralatec.pub.Tools;
import com.dralatec.pub.UI;
import com.dralatec.pub.pool.ParticlePool;
import com.dralatec.scroll.IScrollWindow;
import com.dralatec.scroll.ScrollPanel;

import java.util.HashMap;
import java.util.Map;

import st.data.Data;
import st.data.MyLog;
import st.data.SdkSwitch;

/**
 * Screen that draws and initialises the overlay modes 16 to 38 and 100 from GameMain.mode;
 * _changeMode resets a mode's state on entry and _paint picks the matching painter each frame.
 * <p>
 * Full-screen overlay for the level-up box and the Pandora box, drawn over the table; one paint
 * method per screen, redrawn every frame.
 * <p>
 * Painting code for the tarot card screen and the daily reward screen,
 * plus the background helper they share.
 * <p>
 * Screen shown when a round ends. It draws the result banner, the money tally, the diamond box,
 * the level bar and the level-up box, then the gold coin flight. Most steps are gated on
 * roundBegin, so they appear one after another rather than all at once.
 * <p>
 * Hosts the holiday, VIP pay and wanted panels. Each slides in vertically through Y and only takes
 * touches once it has settled; the Game touch callbacks all return false, so input comes only from
 * the Key button polling done while painting.
 */
public class U implements com.dralatec.pub.Game, Input.TextInputListener {
	/**
	 * Perk text rows indexed by Vip_View (0 to 4); the rows hold 5, 5, 6, 1 and 2 entries.
	 * paintVip_Pay draws entry i at column i / 4 and row i % 4, so the six-entry row spills two
	 * lines into a second column. Vip_View is capped at 4 wherever it is assigned from vipLv,
	 * which keeps the row index in range.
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

	/**
	 * Highest venue slot the arrow in paintVenueSelect points at. On entry to venue select it is
	 * forced to 1 during the venue tutorial (or tutorial step 3 while not activated); otherwise
	 * Venue.getTheMaxCanIn computes it from VIP level and money.
	 */
	private int maxCanIn;
	/**
	 * Frame counter for the round-end diamond box. paintRoundEnd divides it by 8 to choose among
	 * three box images and clamps it at 23, so the box plays frames 0, 1 and 2 once and then stays
	 * open.
	 */
	private int diaBoxFrame;
	/**
	 * Pulses the round-end back button, and is advanced only while gm.highVenueCanIn() is true, so
	 * the pulse hints that a higher venue is open.
	 */
	private Scaler backBtnScaler;
	private float backBtnScale = 1.0F;
	private boolean backBtnPress;
	private boolean showCard;
	/**
	 * Alpha ramp used for the white overlay on the experience bar while barWhite is set;
	 * paintRoundEnd advances it once per frame of the flash.
	 */
	private Alphaer barAlpha;
	private int cntStart;
	/**
	 * Ten coins that fly from (400, 400) toward (465, 75) on a win; coin i starts moving once
	 * roundBegin - 41 >= i, so they leave one tick apart.
	 */
	private Gold[] gold;
	/**
	 * Pulses the round-end continue button; update() runs only in frames where that button is
	 * drawn.
	 */
	private Scaler btnOKScaler;
	private float scaleBackBtn;
	
	public Graphics g;
	private int vipMoney;
	public boolean changeMMBtnCanPress;
	/**
	 * Breathing scale of the two role-change buttons on the card screen; it moves by 0.005 per
	 * frame between 0.9 and 1.0, with mmSelBtnZoomIn holding the direction.
	 */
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
	/**
	 * Round-end tick counter, raised by _timerTicker and reset to 0 on entry from the AI card
	 * screen. paintRoundEnd gates each step on it: particles at 4 and 6, the cached panel after
	 * 16, numbers after 17, the level bar after 20, the box after 26, tallying and coins after 40.
	 */
	private int roundBegin;
	/**
	 * Becomes true when the last coin lands on a win, or as soon as roundBegin passes 40 on a
	 * loss. Continue, back, tutorial tips and the VIP pop-up all wait for it.
	 */
	private boolean hasEndOver;
	private int paiD;
	private int viewN;
	private boolean bRoundE;
	private boolean uroundP;
	private boolean uroundP1;
	private boolean uroundP2;
	private boolean particleStop;
	private Particle endBoxParticle;
	private boolean isInitEndBoxParticle;//end box particle has been inited yet..
	private boolean bPres;
	private boolean bPres1;
	private boolean bPres2;
	private int count1;
	private int count2;
	private int count3;
	private boolean bPres3;


	/**
	 * Level-up box effect, rebuilt on every entry to MODE_LEVELUP; paintLevelup draws its stage
	 * only once the panel has settled.
	 */
	private LeveUPEffect lEffect;

	/**
	 * Set when the exp action reports a level-up; the bar then shows the white ribbon for one
	 * second (timed by barWhiteTime) before the marker is placed at the new exp length.
	 */
	private boolean barWhite;
	private float barWhiteTime;
	/**
	 * Result banner effect for the round end, built lazily the first frame paintRoundEnd runs with
	 * iii == 0, then only acted and drawn.
	 */
	private URoundEffect uRoundE;

	/**
	 * Shared 800x480 scene2d stage on the canvas batch, created on first need and reused by round
	 * end, card select, role select and tarot; each of those entries clears it, and _leaveMode
	 * clears it again.
	 */
	private Stage stage = null;

	/**
	 * Holds the scroll pane built by loadScrollPanel for the about and help texts; it is
	 * registered as an input processor there and removed when MODE_HELP is left.
	 */
	private Stage stageHelp;

	public int vipw;

	private int DownY;

	/**
	 * Which VIP level's perk page is shown, used as the row into VIP_INTRO and as the illustration
	 * case in paintVip_Pay; every assignment keeps it in 0..4.
	 */
	public int Vip_View;
	public int DailyNUM;
	public int iSel2Cloth;

	private Texture texture = null;
	/**
	 * Sprite-cache id of the static layer for whichever panel is active; -1 means no cache yet.
	 * Each panel's haveAdded flag controls the rebuild, and _leaveMode and _resume reset it.
	 */
	private int cacheID = -1;
	public int iSelArchieve;
	private int iSelVenue;
	private int positionP = -1;
	/**
	 * Per-coin payout: when coin i lands, a non-zero takeMoney[i] is added to the player's money
	 * and zeroed, so each amount is paid only once.
	 */
	public int[] takeMoney;
	private int[] dailyY = new int[5];
	/**
	 * Scratch matrix that saves the cache transform before a panel draws its cache translated, so
	 * the original can be restored afterwards; several painters share it.
	 */
	public Matrix4 dailyOld = new Matrix4();
	public int dailyID = -1;
	private int dailyw;
	private int dailyL;
	// 宝箱是否打开
	public boolean[] dailyBoxHasOpened = new boolean[5];

	/**
	 * Current drawn width of the VIP progress bar. paintVip_Pay grows it by 2 px a frame toward
	 * 109 * (vipLv - 1), and _changeMode starts it already at that target.
	 */
	private int vipBarW;
	/**
	 * Pulses the daily boxes that can be claimed; paintDaily advances it once per frame after the
	 * box loop.
	 */
	private Scaler dailyBoxScaler = new Scaler(0.9F, 1.1F, 0.5F);

	/**
	 * While this or bJRefresh is set, unopened tarot slots spin; both are cleared as soon as a
	 * slot's degree reaches 360.
	 */
	private boolean bRefresh;

	private boolean bJRefresh;
	
	/**
	 * Second phase of a panel close in uEffect: false while the panel first drops 150 px, true
	 * while it flies up off screen.
	 */
	private boolean bWaitedCLOSE;

	private boolean bWanted;

	/**
	 * Vertical position and velocity of the sliding panels. Entry code sets Y to -400 (off screen)
	 * and vY to 0; uEffect or the local bounce code moves them. The pair Y == rest and vY == 2 is
	 * the settled state that close buttons wait for.
	 */
	public int Y = -400;
	public int vY = 0;

	private boolean[] bSmale2 = new boolean[8];
	private float scaleP = 1.0F;
	private float scaleC = 1.0F;//VIP充值按钮的缩放
	private int vipBoxY;

	private float scalel = 1.0F;
	/**
	 * Phase of the drop animation: 1 while falling, 2 while bouncing to rest. Entry code sets it
	 * back to 1.
	 */
	public int case_Mode = 1;
	private int iSelProp; //current selected prop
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
	private boolean effClothe; // 效果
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
	
	/**
	 * Bob offset of the selected role on the role screen, kept between about 0 and 10 by
	 * paintMMSelect and reset to 0 when a role is chosen or unlocked.
	 */
	private static float mmY; // 选人界面偏移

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

	/**
	 * Cache id of the Pandora title, built once per entry while haveAdded is false.
	 */
	private int imgID = -1;

	private float scale = 1.0F;

	private boolean bscale;

	private int imgID1 = -1;
	private float scale1 = 1.0F;
	public boolean pressStartBtnToPay;

	/**
	 * paintToolButton shows button i when vipLv >= this value minus one; with every entry 1, that
	 * means vipLv >= 0.
	 */
	private final int[] BTN_UNLOCK_VIP_LEVEL = { 1, 1, 1, 1 };

	private boolean bscale1;
	private boolean showParticle;

	private boolean[] bPress = new boolean[10];
	private boolean[] bPress1 = new boolean[3];
	private boolean[] bPressV = new boolean[5];
	private boolean[] bPressVL = new boolean[5];
	private Scaler upVipBtnScaler = new Scaler(0.9F, 1.0F, 1.0F);

	private int[] moveVY2 = new int[11];
	private int alphA = 255;
	private double scaleX = 1.0;
	
	private int canUseMM = 2;
	private boolean vipParticleStart;
	private Particle vipUpBtnParticle;
	/**
	 * bBtnC marks a press on the outfit button of a role without a second outfit (leads to
	 * payment); bBtnCH mirrors hasBuy2Cloth for each role and is refreshed on every entry to role
	 * select.
	 */
	private boolean[] bBtnC = new boolean[Role.ROLE_NUM];
	public boolean[] bBtnCH = new boolean[Role.ROLE_NUM];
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
	// counts how often the round end effect has been set up
	private int iii;
	/**
	 * Paired flight paths used during the role-unlock effect: leftGift carries the gift image and
	 * rightGift the money number, launched with mirrored x speed.
	 */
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
	/**
	 * Face-up state of the four tarot slots, seeded on entry from Tarot.showCardID (-1 means face
	 * down).
	 */
	private boolean[] bTarot = new boolean[4];
	/**
	 * Per-slot flip angle for the tarot cards; painters add 30 per frame until 360, so a flip
	 * lasts 12 frames.
	 */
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
	/** scale of the close button while it is pressed */
	private float scale3 = 1.0F;
	private boolean[] bbtnM = new boolean[2];
	private boolean[] bMMslect = new boolean[Role.ROLE_NUM];
	private int effClotheAlpha = 255;
	private boolean[] btnLockPress = new boolean[8];
	private float[] btnLockScale = new float[8];
	private Scaler btnLockScaler = new Scaler(0.9F, 1.0F, 1.0F);
	/**
	 * 背景图片
	 */
	private int venueID1 = -1;
	/**
	 * With venueID1 these hold three cache ids built by venueCache: background, the four
	 * unselected venues, and the selected venue, which is drawn shifted by moveVY.
	 */
	private int venueID2 = -1;
	private int venueID3 = -1;
	private Matrix4 old = new Matrix4();
	private float btnPropScale = 1.0F;
	private boolean[] b = new boolean[6];
	private boolean[] bf = new boolean[6];
	private Scaler toolBtnSclScaler = new Scaler(0.9F, 1.0F, 1.0F);
	/**
	 * Left and top of the experience bar, fixed at 207 and 442 in the constructor; the round-end
	 * code repeats the same numbers inline.
	 */
	private final int BAR_X;
	private final int BAR_Y;
	private boolean[] haveAddedBG; // is battle bg
	private int[] archID; // arch image
	private ScrollPane panel;
	private ScrollPanel scrollPrice;
	private IScrollWindow scrollPriceContent;
	public GameMain gm;

	/**
	 * Allocates the round-end arrays (ten coins and ten payouts) and the button scalers. No stage
	 * or particle is created here; each mode entry creates what it needs.
	 */
	public U(GameMain gm) {
		BAR_X = 207;
		BAR_Y = 442;
		scaleBackBtn = 1.0F;
		btnOKScaler = new Scaler(0.9F, 1.0F, 1.0F);
		gold = new Gold[10];
		takeMoney = new int[10];
		backBtnScaler = new Scaler(0.9F, 1.0F, 1.0F);
		barAlpha = new Alphaer(0, 255, 0.5F);
		haveAddedBG = new boolean[8];
		archID = new int[] { -1, -1, -1, -1, -1, -1, -1, -1 };
		panel = null;
		scrollPrice = null;
		scrollPriceContent = null;
		this.gm = gm;
	}

	// Particles shown on the price panel while the first-payment bonus applies
	private void initPriceParticle() {
		// Allocation happens only when the first-payment bonus applies and no array exists yet, so
		// re-entering the price screen reuses the four particles.
		if (gm.isFirstPay() && priceDoubleParticle == null) {
			priceDoubleParticle = new Particle[4];
			for (int i = 0; i < priceDoubleParticle.length; i++) {
				priceDoubleParticle[i] = ParticlePool.createParticle("starfloat");
			}
		}
	}

	/**
	 * Disposes each price particle and drops the array, so the next initPriceParticle call
	 * recreates them; safe to call when none exist.
	 */
	private void disposePriceParticle() {
		if (priceDoubleParticle != null) {
			for (int i = 0; i < priceDoubleParticle.length; i++) {
				priceDoubleParticle[i].dispose();
				priceDoubleParticle[i] = null;
			}
			priceDoubleParticle = null;
		}
	}

	/**
	 * Creates the round-end box particle on first use; disposeEndBoxParticle releases it when
	 * round end is left.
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
	 * Creates the particle on demand and starts it on every call, so re-entering VIP pay restarts
	 * the effect.
	 */
	private void initVipUpBtnParticle() {
		if (vipUpBtnParticle == null) {
			vipUpBtnParticle = ParticlePool.createParticle("starfloat");
		}
		vipUpBtnParticle.start();
	}

	/**
	 * Called when VIP pay is left; a later initVipUpBtnParticle call recreates the particle.
	 */
	private void disposeVipUpBtnParticle() {
		if (vipUpBtnParticle != null) {
			vipUpBtnParticle.dispose();
			vipUpBtnParticle = null;
		}
	}

	@Override
	public void _changeMode() {
		// dealFirstIn receives the new mode before any per-mode reset below runs.
		gm.dealFirstIn(GameMain.mode);
		switch (GameMain.mode) {
			case GameMain.MODE_ROUNDEND:
				gm.fromVenueSel = false;
				haveAdded = false;
				GCanvas.g.cache.clear();

				// Round-end state is rebuilt only when arriving from the AI card reveal. Returning
				// from the level-up box also sets MODE_ROUNDEND, and that path skips this block,
				// so the tally and bar animations do not replay.
				if (GameMain.prevmode == GameMain.MODE_SHOW_AI_CARD) {
					hasEndOver = false;
					goldInit = false;
					diaBoxFrame = 0;
					diamondScale = 0;
					showParticle = false;
					scaleBackBtn = 1f;
					iii = 0;
					roundBegin = 0;
					uroundP = false;
					uroundP1 = false;
					uroundP2 = false;
					particleStop = false;

					// The shared stage is created lazily and cleared here, so actors from an
					// earlier screen never leak into the round end.
					if(stage == null){
						stage = new Stage(800, 480, false, GCanvas.g.batch);
					}
					stage.clear();
					int barW = D.ROUND_END_BAR_W;
					int maxExp = GameMain.nextLevelExp();
					int curExp = GameMain.exp;
					// Integer pixel positions of the exp marker before and after this round. If
					// the bar were 300 px wide, exp 2 of 5 gives starX 120 and endX 180, so the
					// marker slides from x 327 to 387.
					int starX = barW * curExp / maxExp;
					int endX = barW * (curExp + 1) / maxExp;

					GameMain.showStarBg = true;
					barWhite = false;
					roundEndAniOver = false;
					Image img = Res.getBin(B.ID_UI).loadRawTemp(103);
					// Only a win with a positive streak animates the marker one step; the action
					// below runs after the 1.2 second slide has finished.
					if(GameMain.isWin && GameMain.winCount > 0){
						// runs once the experience bar marker has slid to its new position
						Action action = new Action() {
							@Override
							public boolean act(float timeFrame) {
								barWhiteTime = 0;
								// addExp reports whether the player levelled up. On true the bar
								// flashes white and roundEndAniOver waits for the flash to end; on
								// false the animation is finished at once.
								if (GameMain.addExp()) {
									barWhite = true;
									// At nine or more stored level-up boxes, the box button shows
									// a one-shot tip on its next draw.
									if(GameMain.levelUpBoxNum >= 9){
										boxNumMaxTip = true;
									}
								} else {
									roundEndAniOver = true;
								}
								particleStop = true;
								// Shortens the star-jump particle once the marker has arrived;
								// particleStop keeps paintRoundEnd from restarting it.
								Res.getParticle(D.PARTICLE_STAR_JUMP).setDuration(100);
								return true;
							}
						};

						System.out.println("starX = " + starX);
						System.out.println("endX = " + endX);
						stage.addActor(gm.createActor(img.actor, 207 + starX, 442, 3,
								Actions.sequence(
										Actions.moveTo(207 + endX, 442, 1.2f), action)));
						Res.getParticle(D.PARTICLE_STAR_JUMP).start();
						drawParticle = true;

					}else{
						//如果是新手新手的特殊关卡就不归零了
						if(gm.inTutorial()){
							stage.addActor(gm.createActor(img.actor, 207 + starX, 442, 3, null));
						}else{
							GameMain.exp = 0;
							stage.addActor(gm.createActor(img.actor, 207, 442, 3, null));
						}
						// Without a slide no action ever runs, so the bar animation is marked
						// finished directly and the star particle is not drawn.
						particleStop = true;
						drawParticle = false;
						roundEndAniOver = true;
					}

					// A lost round in the tutorial shows an extra message.
					if(gm.inTutorial() && !GameMain.isWin){
						Info.setInfo(Data.stringsstrings[41], -1);
					}

					// Re-arms the one-shot tutorial tip and VIP pop-up that paintRoundEnd guards
					// with isInitEndBoxParticle, and clears roundEndGoing, which roundEndContinue
					// sets.
					isInitEndBoxParticle = false;
					roundEndGoing = false;
				}
				break;
			case GameMain.MODE_PROP_SELECT:
				// The loop below counts used cards into p (never reset here) and records key ids,
				// D.KEY plus index, for each used card.
				GameMain.inVenueSel = false;
				iSelProp = -1;
				gm.playStageMusic();
				Res.getBin(B.ID_CARD).clearCache();
				bpropstart = false;
				cntStart = 0;
				for (int i = 0; i < Card.CARD_NUM; i++) {
					if (Card.isUsed[i]) {
						useID[i] = i + D.KEY;
						p++;
						if (p > 0) {
							flg2 = true;
						}
					}
				}

				// -8 is the "nothing selected" value for pressID, which the tarot painter also
				// uses.
				pressID = -8;
				GCanvas.g.cache.clear();
				haveAdded = false;
				cardSID = -1;
				// The card tip is shown once per session flag; it also turns the bomb card off, so
				// the tutorial starts with the bomb unused.
				if (gm.showCardTip() && !gm.hasShowCardTip) {
					gm.hasShowCardTip = true;
					Info.setImageInfo(D.INFO_ID_CARD_TIP, Data.stringsstrings[9], -1, new int[]{D.TIP_IMAGE_ID_CARD_ZHADAN});
					Card.isUsed[Card.ID_ZHADAN] = false;
				}
				if (gm.showMMSelectTip() && !gm.showMMSelTip) {
					gm.showMMSelTip = true;
					Info.setImageInfo(D.INFO_ID_NEW_MM_ACTIVE, Data.stringsstrings[21], -1, new int[]{D.TIP_IMAGE_ID_GANLULU});
				}
				if (stage == null) {
					stage = new Stage(800, 480, false, GCanvas.g.batch);
				}
				stage.clear();
				proeN = false;
				count2 = 0;
				this_view = false;
				mmSelBtnZoomIn = false;
				mmSelBtnScale = 1f;
				backBtnScale = 1f;
				backBtnPress = false;
				System.out.println("tutorialIndex ======= " + GameMain.tutorialIndex);

				// Entering card select with the role-select hand still pending moves the hand to
				// the start button.
				if (gm.showMMSelHand) {
					gm.showPropStartBtnHand();
				}

				break;
			case GameMain.MODE_MM_SELECT:
				venueHaveAdded1 = false;
				venueHaveAdded = false;
				haveAdded = false;
				GCanvas.g.cache.clear();
				cacheID = -1;
				cacheID1 = -1;
				cacheID2 = -1;
				// Role select edits the side chosen on the card screen. inMMID keeps the starting
				// role so _leaveMode can tell whether the player changed it.
				bMMslectID = isLeft ? gm.roleIDLeft : gm.roleIDRight;
				inMMID = bMMslectID;
				gm.hasChangeMM = true;
				// bBtnCH mirrors whether each role owns the second outfit; paintMMSelect uses it
				// to pick payment or outfit swap.
				for (int i = 0; i < GameMain.role.length; i++) {
					if (GameMain.role[i].hasBuy2Cloth) {
						bBtnCH[i] = true;
					} else {
						bBtnCH[i] = false;
					}
				}

				for (int i = 0; i < btnLockPress.length; i++) {
					btnLockPress[i] = false;
					btnLockScale[i] = 1f;
				}
				mmUnlockBtnCanPress = false;

				// The first visit plays the unlock animation for GANLULU, which also assigns that
				// role to the current side.
				if (gm.firstInMMSel) {
					activeRole(Role.ID_GANLULU);
				}
				gm.showMMSelHand = false;

				if (stage == null) {
					stage = new Stage(800, 480, false, GCanvas.g.batch);
				}
				stage.clear();
				// Zero duration keeps the box star particle from showing before an unlock starts
				// it.
				Res.getParticle(D.PARTICLE_BOXSTAR).setDuration(0);

				if (GameMain.vipLv >= 3 && gm.mm2ClothInfo){
					Info.setImageInfo(Data.stringsstrings[51], -1, new int[]{D.TIP_IMAGE_ID_CLOTH});
					gm.mm2ClothInfo = false;
				}

				break;
			case GameMain.MODE_VENUE_SELECT:
				gm.fromVenueSel = true;
				GameMain.inVenueSel = true;

				// Clears pressed and down keys and all buttons, so the press that opened this
				// screen cannot also hit a venue.
				Key.iKeyDown = UI.KEY_NONE;
				Key.iKeyPress = UI.KEY_NONE;
				Key.ClearBtn();

				// The venue tutorial applies only when the venue tip is due and the game is not
				// activated; it forces venue 1 as the selection.
				if ((gm.showVenueTip() && !GameMain.isActived())) {
					gm.venue1Tutorial = true;
					iSelVenue = 1;
				} else {
					gm.venue1Tutorial = false;
					if (gm.doorOpenTip) {
						Info.setImageInfo(D.INFO_ID_DOOR_OPEN_TIP, Data.stringsstrings[73], -1,
								new int[]{D.TIP_IMAGE_ID_THEME, D.TIP_IMAGE_ID_ARCHIEVE, D.TIP_IMAGE_ID_HOLIDAY});
						gm.doorOpenTip = false;
					} else if (!gm.doorOpenTip) {
						gm.showTarotHand();
					}
				}
				Sound.playMusic(Sound.SND_MUSIC_SELECT, true);
				// Y = -400, vY = 0 and case_Mode = 1 below put any tool panel opened from here off
				// screen, ready to drop in.
				DailyNUM = 4;
				Y = -400;
				count1 = 0;
				vY = 0;
				GCanvas.g.cache.clear();
				venueHaveAdded2 = false;
				venueHaveAdded1 = false;
				venueHaveAdded = false;
				case_Mode = 1;
				bJRefresh = false;
				bRefresh = false;
				for (int i = 0; i < bPressV.length; i++) {
					bPressV[i] = false;
				}
				// During the venue tutorial, or tutorial step 3 while not activated, the arrow
				// points at venue 1; otherwise the reachable venue comes from VIP level and money.
				if ((gm.venue1Tutorial || GameMain.tutorialIndex == 3) && !GameMain.isActived()) {
					maxCanIn = 1;
				} else {
					maxCanIn = Venue.getTheMaxCanIn(GameMain.vipLv, GameMain.getPlayerMoney());
				}

				break;
			case GameMain.MODE_ARCHIEVE:
				initScaler();
				this.bf[3] = false;
				// Press state and scale arrays for the achievement buttons are allocated once,
				// sized by Archieve.NUM, then reset to unpressed at scale 1 on every entry.
				if (btnPressed == null) {
					btnPressed = new boolean[Archieve.NUM];
					btnScale = new float[Archieve.NUM];
				}
				for (int i = 0; i < btnPressed.length; i++) {
					btnPressed[i] = false;
					btnScale[i] = 1f;
				}
				for (int i = 0; i < 8; i++) {
					haveAddedBG[i] = false;
				}
				haveAdded = false;
				break;
			case GameMain.MODE_DAILY:
				// The daily panel starts off screen; its stage becomes an input processor and its
				// scroll window is created if needed and rewound to the top.
				Y = -400;
				loadStageD();
				loadScrollWindowD();
				haveAddedDaily = false;
				moveY = 0;
				this.bf[1] = false;
				scrollwinD.setScrollY(0);
				DailyNUM = 4;
				break;
			case GameMain.MODE_VIP_PAY:
				// When VIP pay opens over venue select, the venue caches are marked for rebuild
				// because that screen is redrawn as the background.
				if (GameMain.inVenueSel) {
					venueHaveAdded1 = false;
					venueHaveAdded = false;
					haveAdded = false;
				}
				// Shows the player's own level when activated, otherwise level 1, capped at 4 as a
				// row index; vipLv 5 shows row 4.
				Vip_View = GameMain.isActived() ?  GameMain.vipLv: 1;
				if(Vip_View > 4){
					Vip_View = 4;
				}
				vipw = Vip_View;
				System.out.println("Vip_View  = " + Vip_View);

				haveAdded = false;
				cacheID = -1;
				GCanvas.g.cache.clear();

				int barX = D.VIP_UP_BAR_X;
				int spaceX = 109;
				int barRightX = barX + spaceX * (GameMain.vipLv - 1);
				// Starts the bar already at 109 px per level above 1 (vipLv 3 gives 218), so
				// paintVip_Pay animates only if vipLv rises while the screen is open.
				// vipParticleStart = true keeps the level-up particle from firing right away.
				vipBarW = (barRightX - barX);
				vipEffect = false;
				vipParticleStart = true;

				loadStageV();
				loadScrollWindowV();
				scrollwinV.setScrollY(0);
				// The upgrade button and its particle exist only below level 5.
				if (GameMain.vipLv < 5) {
					initVipUpBtnParticle();
				}
				break;
			case GameMain.MODE_WANTED:
				this.bf[2] = false;
				haveAdded = false;
				break;
			case GameMain.MODE_TAROT:
				haveAdded = false;
				this.bf[4] = false;

				// A slot is face up if the tarot model already holds a card for it.
				for (int i = 0; i < bTarot.length; i++) {
					bTarot[i] = Tarot.showCardID[i] == -1 ? false : true;
				}
				if (stage == null) {
					stage = new Stage(800, 480, false, GCanvas.g.batch);
				}
				stage.clear();

				pressID = -8;
				count2 = 0;
				this_view = false;
				// During the tarot tutorial a hand slides to the first slot; its action only
				// completes the sequence.
				if (gm.tarotTutoria) {
					Action action = new Action() {
						@Override
						public boolean act(float timeFrame) {
							return true;
						}
					};
					Image hand = Res.getBin(B.ID_UI).loadRawTemp(57);
					gm.handStage.addActor(gm.createActor(hand.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, Actions.sequence(
							Actions.moveTo(142 + 86, 219 + 75, 0.8f, Interpolation.sine), action)));
					System.out.println("Tarot : show hand.........................");
				}
				break;
			case GameMain.MODE_HOLIDAY:
				loadStageH();
				loadScrollWindowH();
				moveY = 0;
				haveAdded = false;
				// Clears both the close-press flag and the tool-button flag for slot 5.
				bf[5] = b[5] = false;
				break;
			case GameMain.MODE_THEME_SELECT:
				Y = -400;
				vY = 0;
				case_Mode = 1;
				haveAdded = false;
				this.bf[0] = false;
				scale = 1.0f;
				scale1 = 1.0f;
				break;
			case GameMain.MODE_PANDORA_BOX:
				haveAdded = false;
				GCanvas.g.cache.clear();
				vY = 0;
				Y = -400;
				case_Mode = 1;
				bvisable1 = false;
				bvisable2 = false;
				pandoraEffect = false;
				pandoraEffIndex = 0;
				cardScale = 0;

				// Pandora draw state is prepared by gm.initPandora; the tutorial hand then slides
				// to the box.
				gm.initPandora();
				if (gm.pandoraTutorial) {
					Action action = new Action() {
						@Override
						public boolean act(float timeFrame) {
							return true;
						}
					};
					Image hand = Res.getBin(B.ID_UI).loadRawTemp(57);
					gm.handStage.addActor(gm.createActor(hand.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, Actions.sequence(
							Actions.moveTo(289 + 125, 125 + 200, 0.8f, Interpolation.sine), action)));
				}
				break;
			case GameMain.MODE_LEVELUP:
				bvisable1 = false;

				// A fresh level-up effect object on every entry; the box music plays once, not
				// looped.
				lEffect = new LeveUPEffect(this);
				lEffect.initEffect();
				Sound.playMusic(Sound.SND_MUSIC_BOX, false);
				if (gm.firstInLevelUP) {
					Action action = new Action() {
						@Override
						public boolean act(float timeFrame) {
							return true;
						}
					};
					Image hand = Res.getBin(B.ID_UI).loadRawTemp(57);
					gm.handStage.addActor(gm.createActor(hand.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, Actions.sequence(
							Actions.moveTo(314 + 125, 84 + 280, 0.6f, Interpolation.sine), action)));
				}
				break;
			case GameMain.MODE_ABOUT:
			case GameMain.MODE_HELP:
				show_other = false;
				about_close = false;
				// Both dialogs share loadScrollPanel; help loads text 7 and about loads text 1.
				loadScrollPanel(GameMain.mode == GameMain.MODE_HELP ? 7 : 1);
				break;
			case GameMain.MODE_SETTING:
				tipW = 0;
				tipH = 0;
				show_other = false;
				about_close = false;
				break;
			case GameMain.MODE_PROP:
				haveAdded = false;
				cacheID = -1;
				btnPropPressed = false;
				btnPropScale = 1f;
				break;
			case GameMain.MODE_PRICE:
				// The price stage is registered for input each time this screen opens; _leaveMode
				// removes it and disposes the price particles.
				loadStagePrice();
				loadScrollPrice();
				show_other = false;
				about_close = false;
				initPriceParticle();
				break;
			case GameMain.MODE_HELP_IN_PLAY:
				btnPropPressed = false;
				btnPropScale = 1f;
				break;
			default:
				break;
		}
	}

	/**
	 * Creates the holiday stage once; unlike the daily and VIP stages it is not added as an input
	 * processor.
	 */
	private void loadStageH() {
		if (stageH == null) {
			stageH = new Stage(800, 480, false, GCanvas.g.batch);
		}
	}

	/**
	 * Creates the VIP stage once and registers it with GCanvas for input on each entry.
	 */
	private void loadStageV() {
		if (stageV == null) {
			stageV = new Stage(800, 480, false, GCanvas.g.batch);
		}
		GCanvas.addInputProcessor(stageV);
	}

	/**
	 * Creates the daily stage once and registers it for input on each entry; _leaveMode removes it
	 * when daily is left.
	 */
	private void loadStageD() {
		if (stageD == null) {
			stageD = new Stage(800, 480, false, GCanvas.g.batch);
		}
		GCanvas.addInputProcessor(stageD);
	}

	private void loadScrollWindowH() {
		if (scrolldrawH == null) {
			scrolldrawH = new ScrollExampleH(this);
		}
		if (scrollwinH == null) {
			// A 520x280 window over 725 px of content with scrolling off on both axes;
			// paintHoliday moves it by setY to follow the panel.
			scrollwinH = ScrollPanel.create(135, 190, 520, 280, stageH, scrolldrawH);
			scrollwinH.setContentSize(520, 725);
			scrollwinH.setScrollingDisabled(true, true);
		}
	}

	private void loadScrollWindowD() {
		if (scrolldrawD == null) {
			scrolldrawD = new ScrollExampleDaily(this, gm);
		}
		if (scrollwinD == null) {
			int x = 150;

			// A 500x150 window over 890 px of content (602 + 120 + 48 + 120). Only vertical
			// scrolling and vertical overscroll are on, with a scroll knob at least 12x60.
			scrollwinD = ScrollPanel.create(x, 160, 500, 150, stageD, scrolldrawD);
			scrollwinD.setContentSize(500, 602 + 120 + 48 + 120);
			scrollwinD.setScrollingDisabled(true, false);
			scrollwinD.setOverscroll(false, true);
			scrollwinD.setKnobVMinWidthHeight(12, 60);

		}
		System.out.println("scrollwinD.getY() = " + scrollwinD.getY());
	}

	private void loadScrollWindowV() {
		if (scrolldrawV == null) {
			scrolldrawV = new ScrollExampleVIP(this);
		}
		if (scrollwinV == null) {
			// A 505x104 window over 214 px of content, vertical scrolling only; entry rewinds it
			// to the top.
			scrollwinV = ScrollPanel.create(135, 342, 505, 104, stageV, scrolldrawV);
			scrollwinV.setContentSize(505, 214);
			scrollwinV.setScrollingDisabled(true, false);

			scrollwinV.setOverscroll(false, true);
		}
	}

	@Override
	public void _paint(Graphics g) {
		// Modes not listed here draw nothing from this object.
		switch (GameMain.mode) {
			case GameMain.MODE_ROUNDEND:
				paintRoundEnd(g);
				break;
			case GameMain.MODE_PROP_SELECT:
				paintPropSelect(g);
				break;
			case GameMain.MODE_MM_SELECT:
				paintMMSelect(g);
				break;
			case GameMain.MODE_VENUE_SELECT:
				paintVenueSelect(g, true);
				break;
			case GameMain.MODE_ARCHIEVE:
				paintArchieve(g);
				break;
			case GameMain.MODE_DAILY:
				paintDaily(g);
				break;
			case GameMain.MODE_VIP_PAY:
				paintVip_Pay(g);
				break;
			case GameMain.MODE_WANTED:
				paintWanted(g);
				break;
			case GameMain.MODE_TAROT:
				paintTarot(g);
				break;
			case GameMain.MODE_HOLIDAY:
				paintHoliday(g);
				break;
			case GameMain.MODE_THEME_SELECT:
				paintTheme_Select(g);
				break;
			case GameMain.MODE_PANDORA_BOX:
				paintPandora_Box(g);
				break;
			case GameMain.MODE_LEVELUP:
				paintLevelup(g);
				break;
			case GameMain.MODE_ABOUT:
				paintAbout(g);
				break;
			case GameMain.MODE_HELP:
				paintHelp(g);
				break;
			case GameMain.MODE_SETTING:
				paintSetting(g);
				break;
			case GameMain.MODE_PROP:
				paintProp(g);
				break;
			case GameMain.MODE_PRICE:
				paintPrice(g);
				break;
			case GameMain.MODE_HELP_IN_PLAY:
				paintHelpInGame(g);
				break;
			case GameMain.MODE_TEST:
				// Test mode creates the open2 particle once, starts it, and draws it at screen
				// centre on a cleared screen.
				if (ppp == null) {
					ppp = ParticlePool.createParticle("open2");
					ppp.start();
				}
				g.clearScreen(0);
				g.drawParticle(ppp, 400, 240);
				break;
			default:
				break;
		}

	}

    /**
     * Draws the table dimmed, then either the closed box (bvisable1 false) with open and close
     * buttons, or the opened box with a tap-anywhere prompt.
     */
    private void paintLevelup(Graphics g) {
        gm.drawBG(g);
        gm.drawPlayRightBtn(g, false);
        gm.drawMoneyAndVip(g, false);

        g.setColor(0, 0, 0, 120);
        g.fillRect(0, 0, 800, 480);

        // lEffect's stage is drawn only in the settled state. With vY growing by 1, the bounce
        // ends with Y at 240 and vY at 1 every frame, which this test detects.
        if (Y == 240 & vY == 1) {
            lEffect.stage.act();
            lEffect.stage.draw();
        }

        if (bvisable1 == false) {
            // panel drops in and bounces until it settles at y = 240
            switch (case_Mode) {
                case 1:
                    if (Y + vY < 240) {
                        Y += vY;
                        vY = vY + 1;
                    } else {
                        // Reverses and cuts the speed to a third on first contact, for example vY
                        // 40 becomes -13, which starts the bounce phase.
                        vY = -vY / 3;
                        case_Mode = case_Mode + 1;
                    }

                    break;
                case 2:
                    // Each contact snaps Y to 240 and halves the rebound. Integer division brings
                    // a speed of 1 to 0, so the panel rests at 240 with vY at 1.
                    if (Y + vY >= 240) {
                        Y = 240;
                        vY = -vY / 2;
                    }

                    Y += vY;
                    vY = vY + 1;
                    break;
            }

            Image img = Res.getBin(B.ID_UI).loadRawTemp(77);
            g.drawImage(img, 400.0F, Y, 0x1 | 0x2);
            img = Res.getBin(B.ID_UI).loadRawTemp(80);
            g.drawImage(img, 400.0F, Y, 0x1 | 0x2);
            img = Res.getBin(B.ID_UI).loadRawTemp(19);

            // Press feedback: scale drops by 0.02 per frame until it falls below 0.85, about eight
            // frames, then the box opens and scale returns to 1.
            if (bPres) {
                if (scale > 0.85) {
                    scale -= 0.02;
                } else {
                    scale = 1;
                    bPres = false;
                    gm.canLevelUpContinue = false;

                    // openLevelUpBox decides the result; the opened view, its particle and the
                    // daily task credit apply only if levelUpBoxOpened became true.
                    gm.openLevelUpBox();

                    if (gm.levelUpBoxOpened) {
                        Res.getParticle(D.PARTICLE_OPEN2_LEFT).start();
                        bvisable1 = true;

                        gm.dailyHandler(Daily.INDEX_OPEN_PANDORA);
                    }

                    // The first visit ends the hand tutorial here and records the first-open
                    // event.
                    if (gm.firstInLevelUP) {
                        gm.firstInLevelUP = false;
                        gm.clearHandStage();

                        Talking.onBegin("15_开启连胜宝箱_首次");
                        Talking.onCompleted("15_开启连胜宝箱_首次");
                    }
                }
            }

            // Open button size follows the press scale, and the hit box below is centred on (400,
            // 360) with the scaled size.
            int w = (int) (img.getWidth() * scale);
            int h = (int) (img.getHeight() * scale);

            g.drawImage(img, 400.0F, 360.0F, w, h, 0x1 | 0x2, 0);

            // While a tip dialog owns the keys, the button is not registered, so taps cannot reach
            // it.
            if (!GameMain.dealTipKey()) {
                Key.AddBtn(1632, 400 - w / 2, 360 - h / 2, w, h);

                if (Key.iKeyPress == 1632) {
                    bPres = true;
                    Sound.playSound(Sound.SND_SOUND_PRESS);
                }
            }

            img = Res.getBin(B.ID_UI).loadRawTemp(136);
            w = (int) (img.getWidth() * scale);
            h = (int) (img.getHeight() * scale);
            g.drawImage(img, 400.0F, 360.0F, w, h, 0x1 | 0x2, 0);

            // A box key is shown if the player has one; otherwise the diamond price of opening is
            // drawn.
            if (gm.hasBoxKey()) {
                img = Res.getBin(B.ID_UI).loadRawTemp(76);
                g.drawImage(img, 452.0F, 360.0F, 0x1 | 0x2);
            } else {
                GameMain.drawDiamond(g, gm.openBoxMoney(), Res.getBin(B.ID_UI).loadRawTemp(65), 400, 386, 0x1 | 0x2, false);
            }

            img = Res.getBin(B.ID_UI).loadGrayTemp(21);

            // The close button uses scale1 and returns to the round end when its shrink completes.
            if (bPres1) {
                if (scale1 > 0.85) {
                    scale1 -= 0.02;
                } else {
                    scale1 = 1;
                    bPres1 = false;
                    GameMain.setMode(GameMain.MODE_ROUNDEND);
                }
            }

            w = (int) (img.getWidth() * scale1);
            h = (int) (img.getHeight() * scale1);
            g.drawImage(img, 400.0F, 440.0F, w, h, 0x1 | 0x2, 0);

            // During the first level-up the close button is drawn but never registered, so the
            // player must open the box.
            if (gm.firstInLevelUP == false) {
                if (!GameMain.dealTipKey()) {
                    Key.AddBtnAndRemoveOld(1633, 400 - w / 2, 440 - h / 2, w, h);

                    if (Key.iKeyPress == 1633) {
                        bPres1 = true;
                        Sound.playSound(Sound.SND_SOUND_PRESS);
                    }
                }
            }

            img = Res.getBin(B.ID_UI).loadGrayTemp(132);
            w = (int) (img.getWidth() * scale1);
            h = (int) (img.getHeight() * scale1);
            g.drawImage(img, 400.0F, 440.0F, w, h, 0x1 | 0x2, 0);
        } else {
            Image img = Res.getBin(B.ID_UI).loadRawTemp(78);
            g.drawImage(img, 400.0F, 240.0F, 0x1 | 0x2);

            if (!GameMain.dealTipKey()) {
                if (gm.canLevelUpContinue) {
                    // cntLevelUpStr cycles 0 to 19 in _timerTicker; showing the prompt only below
                    // 10 makes it blink.
                    if (cntLevelUpStr < 10) {
                        GCanvas.g.setFont(Res.getFont(D.FONT_30));
                        GameMain.drawDCString(g, "点击屏幕继续", 400, 430, 0x1 | 0x20, 0xFFE136, 0x030200);
                    }

                    // A full-screen button; any tap returns to the round end once
                    // canLevelUpContinue is set.
                    Key.AddBtnAndRemoveOld(55, 0, 0, 800, 480);

                    if (Key.iKeyPress == 55) {
                        GameMain.setMode(GameMain.MODE_ROUNDEND);
                    }
                }
            }
        }

        // Drawn every frame at centre; it only shows after the open path starts it.
        g.drawParticle(Res.getParticle(D.PARTICLE_OPEN2_LEFT), 400, 240);
    }

    /**
     * Shows the Pandora box over a dimmed table; the box drops in, opens on tap, and then offers
     * paid extra draws by VIP level.
     */
    private void paintPandora_Box(Graphics g) {
        gm.drawBG(g);
        gm.drawMoneyAndVip(g, false);
        gm.drawDifenAndBeiShu(g);
        gm.drawLordIco(g, gm.Lord);
        gm.drawPaiNum(g);
        gm.drawJiPaiQi(g);

        g.setColor(0, 0, 0, 120);
        g.fillRect(0, 0, 800, 480);

        // The close button is hidden during the Pandora tutorial so the first draw cannot be
        // skipped.
        if (GameMain.dealTipKey() == false && !gm.pandoraTutorial) {
            Image img = Res.getBin(B.ID_UI).loadRawTemp(24);

            if (Key.iKeyPress == 48) {
                bscale = true;
                Sound.playSound(Sound.SND_SOUND_PRESS);
            }

            if (bscale) {
                if (scale2 >= 0.85) {
                    scale2 -= 0.02;
                } else {
                    bscale = false;
                    scale2 = 1f;
                    // Closing returns to play and arms the table-side card effect from its first
                    // step.
                    GameMain.setMode(GameMain.MODE_PLAY);
                    gm.pandoraCardEffect = true;
                    gm.pandoraCardEffectCount = 0;
                    gm.hidePandoraUpgradeButton = false;
                }
            }

            int w = (int) (img.getWidth() * scale2);
            int h = (int) (img.getHeight() * scale2);
            g.drawImage(img, 790 - img.getWidth() / 2, img.getHeight() / 2 + 10, w, h, 0x1 | 0x2, 0);
            Key.AddBtnAndRemoveOld(48, 730, 0, 70, 70);
        }

        // The title is cached once per entry; haveAdded is reset in _changeMode and _leaveMode.
        if (!haveAdded) {
            g.cache.beginCache();
            Image img = Res.getBin(B.ID_PANDORA).loadRawTemp(BPandora.PANDORA_WORD_PANDORA_PNG);
            g.cache.add(img, 400, 96, 0x1 | 0x2);
            imgID = g.cache.endCache();
            haveAdded = true;
        }

        if (imgID >= 0) {
            g.cache.begin();
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(imgID);
            g.cache.end();
        }

        // The bottom hint is hidden only when the greyed upgrade button is shown.
        boolean showIntro = true;

        if (bvisable2 == false) {
            // box drops in and bounces until it settles at y = 320
            switch (case_Mode) {
                case 1:
                    // Same drop and bounce as the level-up panel, resting at 320 with vY at 1.
                    if (Y + vY < 320) {
                        Y += vY;
                        vY++;
                    } else {
                        vY = -vY / 3;
                        case_Mode++;
                    }

                    break;
                case 2:
                    if (Y + vY >= 320) {
                        Y = 320;
                        vY = -vY / 2;
                    }

                    Y += vY;
                    vY++;
                    break;
            }

            Image img = Res.getBin(B.ID_PANDORA).loadRawTemp(BPandora.PANDORA_BOX_0_PNG);

            // Tapping the box shrinks it for about eight frames, then opens it and draws the first
            // card.
            if (bPres) {
                if (scale > 0.85) {
                    scale -= 0.02;
                } else {
                    scale = 1;
                    bPres = false;
                    bvisable2 = true;

                    if (gm.pandoraTutorial) {
                        gm.pandoraTutorial = false;
                        gm.hasShowPandoraHand = false;
                        gm.clearHandStage();
                        Info.setImageInfo(Data.stringsstrings[40], -1, new int[]{D.TIP_IMAGE_ID_PANDORA});
                    }

                    // Key.ClearBtn drops the box button so it cannot fire again from the opened
                    // view.
                    gm.getPandoraCard();
                    
                    Key.ClearBtn();
                    
                    pandoraEffect = true;
                    pandoraEffIndex = 0;
                }
            }

            int w = (int) (img.getWidth() * scale);
            int h = (int) (img.getHeight() * scale);
            g.drawImage(img, 400.0F, Y, w, h, 0x1 | 0x2, 0);
            img = Res.getBin(B.ID_PANDORA).loadRawTemp(BPandora.PANDORA_BOX_1_PNG);
            g.drawImage(img, 400.0F, Y, w, h, 0x1 | 0x2, 0);

            if (!GameMain.dealTipKey()) {
                // The hit box is fixed at the resting centre (400, 320) rather than following the
                // falling Y.
                Key.AddBtnAndRemoveOld(1634, 400 - w / 2, 320 - h / 2, w, h);

                if (Key.iKeyPress == 1634) {
                    bPres = true;
                    bStartP = true;
                    Sound.playSound(Sound.SND_SOUND_PRESS);
                }
            }

            GCanvas.g.setFont(Res.getFont(D.FONT_22));
            GameMain.draw5CString(g, "点击魔盒抽牌", 400, 432, 0x1 | 0x2, 0xFFFD70, 0xFCDB00, 0xF5A300, 0x553D0A, 0x0B1D09, 2);
        } else {
            // The opened box sits at y 308 and the drawn cards are painted over it.
            Image img = Res.getBin(B.ID_PANDORA).loadRawTemp(BPandora.PANDORA_BOX_0_PNG);
            g.drawImage(img, 400.0F, 308.0F, 0x1 | 0x2);
            img = Res.getBin(B.ID_PANDORA).loadRawTemp(BPandora.PANDORA_BOX_2_PNG);
            g.drawImage(img, 400.0F, 308.0F, 0x1 | 0x2);

            drawPandoraCard(g);

            // Opening effect: cardScale grows by 0.05 per frame to 1 (about 20 frames), then
            // pandoraCount counts 30 more frames before pandoraEffIndex moves to 2.
            if (pandoraEffect) {
                if (pandoraEffIndex == 0) {
                    cardScale += 0.05;

                    if (cardScale > 1) {
                        cardScale = 1;
                        pandoraEffIndex = 1;
                    }
                } else if (pandoraEffIndex == 1) {
                    pandoraCount++;

                    if (pandoraCount > 30) {
                        pandoraEffIndex = 2;
                    }
                }
            }

            if (!gm.hidePandoraUpgradeButton) {
                // A second draw needs VIP 4 with one card drawn; a third needs VIP 5 with two
                // cards drawn.
                if ((gm.pandoraCardCount == 1 && GameMain.vipLv >= 4) || (gm.pandoraCardCount == 2 && GameMain.vipLv >= 5)) {
                    img = Res.getBin(B.ID_UI).loadRawTemp(19);

                    if (bPres1) {
                        if (scale1 > 0.85) {
                            scale1 -= 0.02;
                        } else {
                            scale1 = 1;
                            bPres1 = false;

                            // An extra draw is refused when no cards are left to play or the
                            // player already holds 20 or more cards.
                            if (gm.outCardNum <= 0) {
                                Tips.makeTip(Data.stringsstrings[61], 400, 240, 0x1 | 0x20, 0xFFFF00, 0x5F3C00, true);
                            } else if (gm.game.cardNumber[0] >= 20) {
                                Tips.makeTip(Data.stringsstrings[62], 400, 240, 0x1 | 0x20, 0xFFFF00, 0x5F3C00, true);
                            } else {
                                gm.getPandoraCard();
                            }
                        }
                    }

                    int w = (int) (img.getWidth() * scale1);
                    int h = (int) (img.getHeight() * scale1);
                    g.drawImage(img, 400.0F, 420.0F, w, h, 0x1 | 0x2, 0);

                    if (!GameMain.dealTipKey()) {
                        Key.AddBtn(1635, 400 - w / 2, 420 - h / 2, w, h);

                        if (Key.iKeyPress == 1635) {
                            bPres1 = true;
                            bStartP = true;
                            Sound.playSound(Sound.SND_SOUND_PRESS);
                        }
                    }

                    img = Res.getBin(B.ID_PANDORA).loadRawTemp(BPandora.PANDORA_WORD_CONTINUE_PNG);
                    w = (int) (img.getWidth() * scale1);
                    h = (int) (img.getHeight() * scale1);
                    g.drawImage(img, 400.0F, 420.0F, w, h, 0x1 | 0x2, 0);
                } else {
                    // Below three draws but without the needed VIP level, a greyed button shows
                    // the required level, 4 or 5.
                    if (gm.pandoraCardCount < 3) {
                        img = Res.getBin(B.ID_UI).loadGrayTemp(19);

                        int w = img.getWidth();
                        int h = img.getHeight();
                        g.drawImage(img, 400.0F, 420.0F, w, h, 0x1 | 0x2, 0);

                        img = Res.getBin(B.ID_PANDORA).loadGrayTemp(BPandora.PANDORA_WORD_CONTINUE_PNG);
                        w = img.getWidth();
                        h = img.getHeight();
                        g.drawImage(img, 400.0F, 420.0F, w, h, 0x1 | 0x2, 0);

                        img = Res.getBin(B.ID_UI).loadRawTemp(16);
                        g.drawImage(img, 400.0F - 16, 480.0F, 0x1 | 0x20);

                        img = Res.getBin(B.ID_UI).loadRawTemp(91);
                        GSPlay.drawImageNumber(g, img, GameMain.vipLv < 4 ? 4 : 5, 400 - 16, 480 - 18, 0x1 | 0x20, false, 6);

                        img = Res.getBin(B.ID_UI).loadRawTemp(140);
                        g.drawImage(img, 400.0F + 16, 480.0F - 5, 0x1 | 0x20);

                        // With the greyed button up, a tap on either the box id or the continue id
                        // opens the VIP payment screen when vipLv is below 5.
                        if (!GameMain.dealTipKey() && Key.iKeyPress != UI.KEY_NONE) {
                            MyLog.info("key code=0x%x", Key.iKeyPress);

                            if (Key.iKeyPress == 1634 || Key.iKeyPress == 1635) {
                                MyLog.info("#####click to pay");
                                bPres1 = true;

                                if (GameMain.vipLv < 5) {
                                    MyLog.info("vipLv < 5");
                                    gm.payFor(0, true);
                                }
                            }
                        }
                    }

                    showIntro = false;
                }
            }
        }

        // bStartP is a one-shot request, so the open particle restarts once per tap.
        if (bStartP) {
            Res.getParticle(D.PARTICLE_OPEN2_LEFT).start();
            bStartP = false;
        }

        g.drawParticle(Res.getParticle(D.PARTICLE_OPEN2_LEFT), 400, 240);

        if (showIntro) {
            g.setFont(Res.getFont(D.FONT_18));
            g.setColor(0xFFFFFF);
            g.drawString(Data.stringsstrings[60], 400, 478, 0x1 | 0x20);
        }
    }

    /**
     * Draws each drawn Pandora card at its actor's position and scale, then acts and draws the
     * Pandora card stage.
     */
    public void drawPandoraCard(Graphics g) {
        for (int i = 0; i < gm.pandoraCardIndex.length; i++) {
            if (gm.pandoraCardIndex[i] != -1) {
                int hua;

                // Indices 52 and 53 are drawn as rank 13 with suit 1 and suit 0. Other indices
                // pack suit in the low two bits and rank above them: index 22 gives suit 2, rank
                // 5.
                if (gm.pandoraCardIndex[i] == 52) {
                    hua = 1;
                } else if (gm.pandoraCardIndex[i] == 53) {
                    hua = 0;
                } else {
                    hua = gm.pandoraCardIndex[i] & 3;
                }

                GameMain.drawPai(g, 0, hua,
                        gm.pandoraCardIndex[i] == 52 || gm.pandoraCardIndex[i] == 53 ? 13 : gm.pandoraCardIndex[i] >> 2,
                        (int) gm.pandoraCardActor[i].getX(), (int) gm.pandoraCardActor[i].getY(), false,
                        gm.pandoraCardActor[i].getScaleX(), false);
            }
        }

        if (gm.pandoraCardStage != null) {
            gm.pandoraCardStage.act();
            gm.pandoraCardStage.draw();
        }
    }

	/**
	 * Tarot panel drawn over the venue screen: four face-down slots that flip when paid for with
	 * draws, two refresh buttons, a reward strip and a countdown.
	 */
	private void paintTarot(Graphics g){
		int iNum=4;
		int backW=0;
		int backH=0;
		
		int offY = 12;
		// The venue screen is painted only as background, without registering its buttons.
		paintVenueSelect(g, false);
		g.setColor(0, 0, 0, 120);
        g.fillRect(0, 0, 800, 480);        
        int disY = 65;
        // Only moves Y; this panel rests at 65 and draws everything offset by offY = 12.
        uEffect(waiCLOSE , disY,false);
        int backX = 105;
        int backY = Y - offY;
        int backWidth = 590;
        int backHeight = 415;        
        
		GameMain.drawTipBox(g, backX, backY, backWidth, backHeight);
		Image img;
		
		if(!GameMain.dealTipKey()) {
			if(!gm.tarotTutoria){
				img = Res.getBin(B.ID_UI).loadRawTemp(24);
				// The close button shrinks until scale3 falls below 0.8, then waiCLOSE makes
				// uEffect slide the panel away.
				if(bPres3){
					if(scale3>=0.8){
						scale3-=0.02;
					}else{
						scale3=1.0f;
						bPres3=false;
						waiCLOSE=true;
					}
				}
				backW=(int) (img.getWidth()*scale3);
				backH=(int) (img.getHeight()*scale3);
				g.drawImage(img, img.getWidth() + 635, img.getHeight() / 2 + 76 - disY + Y - offY , backW, backH, 3, 0);
				
				// The close button is registered only while the panel is settled (Y at 65, vY at
				// 2), with a hit box three times the button size.
				if(Y == disY & vY == 2) {
					int tipIconDisY = 64;
					int x = 635 - backW/2;
					int y = tipIconDisY - backH;					
					Key.AddBtn(832, x, y, backW * 3, backH * 3);		
				}
				if (Key.iKeyPress == 832) {
					bPres3 = true;
					Sound.playSound(Sound.SND_SOUND_PRESS);
					pressID = -8;
					this_view = false;
				}
			}
		}
		
		// Header and decorations are cached once per entry at their resting positions.
		if (haveAdded==false) {
            g.cache.beginCache();
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(105),550, 58, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(106),250, 58, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(119),400, 63, 3);
            
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48),252, 88, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48),310, 28, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48),510, 96, 3);
            
            g.cache.add(Res.getBin(B.ID_TAROT).loadRawTemp(7),144, 338, 20);
            
            img = Res.getBin(B.ID_TAROT).loadRawTemp(2);
            g.cache.add(img,130, 446, 36);
            
            // The second copy of the same image is mirrored horizontally beside the first, forming
            // a symmetric frame.
            g.cache.addPartRotation(img, 0, 0, img.getWidth(), img.getHeight(), img.getWidth() + 130, 446 - img.getHeight(), img.getWidth(), img.getHeight(), 0, true, false);
            
            cacheID = g.cache.endCache();
            
            haveAdded = true;
        }

        if (cacheID >= 0) {
            dailyOld.set(g.cache.getTransformMatrix());
            // The cache was built for Y = 65, so it is shifted by 65 - Y; at Y = -335 that moves
            // it 400 px up, keeping it with the panel.
            g.cache.setTransformMatrix(new Matrix4().translate(0, disY-Y, 0));
            
            g.cache.begin();
            // GL_BLEND
            Gdx.gl.glEnable(3042);  
            // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
            Gdx.gl.glBlendFunc(770, 771); 

            g.cache.draw(cacheID);
            g.cache.end();

            g.cache.setTransformMatrix(dailyOld);
        }
		
		
		// 4个翻开的卡片			
		
		if(gm.tarotTimes<=0){
			// With no free draws left, a price image is drawn over the panel.
			Image priceImg = Res.getBin(B.ID_TAROT).loadRawTemp(8, false);
			g.drawImage(priceImg, 354.0f, 308.0f, 20);
		}
		
		//翻开的牌图标
		img=Res.getBin(B.ID_TAROT).loadRawTemp(0);
		Image img1=Res.getBin(B.ID_UI).loadRawTemp(7);
		Image img2=Res.getBin(B.ID_TAROT).loadRawTemp(5);
		backW=img.getWidth();
		backH=img.getHeight();
		int x=160;
		int y=123-disY+Y-offY;
		int padding=8;
		int dis=35;
		Image iconDiamond = Res.getBin(B.ID_UI).loadRawTemp(65);
		for(int i=0;i<iNum;i++){
			if(!bTarot[i]){
				
				// Face-down slots draw flat unless a refresh is spinning them; during a spin the
				// angle rises by 30 per frame to 360.
				if(!bRefresh&!bJRefresh)
					g.drawImage(img, i*130+152, Y+58-offY, 20);
				else if(bRefresh|bJRefresh){
					if(degrees[i]<360){
						degrees[i]+=30;
					}
					// The first slot to reach 360 ends the refresh spin for all.
					if(degrees[i] == 360){
						bJRefresh = false;
						bRefresh = false;
					}
					g.drawImageRotation(img, i*130+152, Y+58-offY, img.getWidth(), img.getHeight(), degrees[i]);
				}
				g.drawImage(img1, x+i*130, y+backH+padding, 20);
				g.drawImage(img2, x+i*130+14, y+backH+padding+7, 20);
				final int openOffY = 30;
				final int openIconOffX = 43;
				// The open cost is drawn only when it is positive.
				if(Tarot.getOpenRequestMoney() > 0) {
					GameMain.drawDiamond(g, Tarot.getOpenRequestMoney(), 
							iconDiamond, x+i*130+openIconOffX, y+backH+openOffY+padding+7, 
							17, false);
				}
				
				// Tutorial step 0 allows only slot 0, step 1 allows none; outside the tutorial
				// every face-down slot is active.
				if(	(!gm.tarotTutoria || gm.tarotTutorialIndex != 0 || i == 0)
						&& 
					(!gm.tarotTutoria || gm.tarotTutorialIndex != 1)
					) {// 新手引导时 不能操作
					if(!GameMain.dealTipKey()) {
						// The hit box y is fixed at the settled layout: with Y at 65, y is 123 -
						// 65 + 65 - 12 = 111, matching where the button is drawn.
						Key.AddBtnAndRemoveOld(848+i, x+i*130,backH+111+padding,img1.getWidth(),img1.getHeight());
						if (Key.iKeyPress == 848+i) {
							Sound.playSound(Sound.SND_SOUND_PRESS);
							int requestMoney = Tarot.getOpenRequestMoney();
							int times = gm.tarotTimes;
							
							MyLog.info("tarot times=%d", times);
							// Without draws left, the press opens payment screen 5 instead of
							// flipping.
							if(times <= 0) {
								gm.payFor(5, false);
							} else {
								// Flips the slot, starts its rotation from 0, credits the daily
								// task and spends one draw before the card is chosen.
								bTarot[i] = true;
								degrees[i] = 0;
								gm.dailyHandler(Daily.INDEX_TAROT);
								gm.tarotTimes --;
								
								Talking.onPurchase("塔罗牌抽奖", 1, requestMoney);
								
								//首次新手引导第一次一定获得钻石
								if(gm.tarotTutoria && gm.tarotTutorialIndex == 0 && i == 0) {
									Tarot.firstOpen();
								} else {
									Tarot.open(i);
								}
								
								// Money cards show an amount message; other cards show their name
								// and image.
								if(Card.isMoney(Tarot.showCardID[i])) {
									Info.setImageInfo(
											Data.stringsstrings[63].replace("$", "" + Card.getMoneyNum(Tarot.showCardID[i])), -1,
										    new int[1]);
								} else {
									Info.setImageInfo(
											Data.stringsstrings[54].replace("$", Card.getName(Tarot.showCardID[i])), -1,
										    new int[]{gm.getInfoImageID(Tarot.showCardID[i])});
								}
								// 第一次抽奖 弹出框提示
								if(gm.tarotActived && i == 0 && gm.tarotTutorialIndex == 0) {
									gm.tarotTutorialIndex = 1;
									Action action = new Action() {
										@Override
										public boolean act(float delta) {
											return true;
										}
									};

									Image hand = Res.getBin(B.ID_UI).loadRawTemp(57);
									gm.handStage.addActor(gm.createActor(hand.actor, D.HAND_INIT_X, D.HAND_INIT_Y,
											20, Actions.sequence(Actions.moveTo(530, 398, 1, Interpolation.sine), action)));
								}
							}
							// Any slot press also closes the reward strip description.
							this_view = false;
							pressID = -8;
						}
					}
				}
				
			}else{
				Image imgOpenedBack=Res.getBin(B.ID_TAROT).loadRawTemp(1);
				// Face-up slots play the flip by rotating the back image and the card together.
				if(degrees[i]<360){
					degrees[i]+=30;
				}
				g.drawImageRotation(imgOpenedBack, i*130+152, Y+58-offY, imgOpenedBack.getWidth(), imgOpenedBack.getHeight(), degrees[i]);
				Image imgOpenedCard = Card.getImage(Tarot.showCardID[i]);
			
				// The card image is drawn at 70 % size, centred on the slot image.
				double imgScale = 0.7;
				int scaleImgWidth = (int)(imgOpenedCard.getWidth() * imgScale);
				int scaleImgHeight = (int)(imgOpenedCard.getHeight() * imgScale);
				g.drawImageRotation(imgOpenedCard, i*130+154 + img.getWidth()/2 - scaleImgWidth/2, Y+58 + img.getHeight()/2 - scaleImgHeight/2 -offY, scaleImgWidth, scaleImgHeight, degrees[i]);
			}
		}
		
		// 底部 按钮		
				int btnY = 400;
				img = Res.getBin(B.ID_UI).loadRawTemp(21);
				backW = img.getWidth();
				backH = img.getHeight();
				// The normal refresh button is blocked during tutorial step 0.
				if(!gm.tarotTutoria || gm.tarotTutorialIndex != 0) {
					// 新手引导时 不能操作					
					if(!GameMain.dealTipKey()) {
						Key.AddBtnAndRemoveOld(856, 465, 373, backW, backH);
						if (Key.iKeyPress == 856) {
							Sound.playSound(Sound.SND_SOUND_PRESS);
							//钻石够吗
							
							int requestMoney = 0;
							// In the tutorial the refresh is free; otherwise its diamond price
							// comes from Tarot.
							if(!gm.tarotTutoria) {
								requestMoney = Tarot.getCommonRefreshRequestMoney();				
							}
							// With enough diamonds, every slot is turned face down and the refresh
							// is charged; otherwise a tip points to the diamond shop.
							if(gm.getDiamond() >= requestMoney) {
								for(int i=0;i<iNum;i++){
									bTarot[i] = false;
									degrees[i] = 0;
								}
								bPres = true;
								gm.tarotTimeRecount();
								gm.addDiamond(-requestMoney);
								Talking.onPurchase("塔罗牌普通刷新", 1, requestMoney);
								
								Tarot.commonRefresh();
								bRefresh = true;
								gm.clearHandStage();
								
							}  else {
								Info.setImageInfo(
										D.INFO_ID_TAROT_TO_PRICE, Data.stringsstrings[5], -1, new int[]{
												D.TIP_IMAGE_ID_DIAMOND });
							}
							
							this_view = false;
							pressID = -8;
							
							// 新手引导第二次结束
							if(gm.tarotTutoria && gm.tarotTutorialIndex == 1) {
								gm.tarotTutoria = false;
							}
						}
					}
				}
				// bPres here drives only the shrink of the refresh button; it performs no action.
				if (bPres) {
					if(scale>=0.8){
						scale-=0.02;
					}else{
						bPres=false;
						scale=1f;
					}
				}								
				g.drawImage(img, backW/2+465, backH/2+btnY-disY+Y-15 - offY, (int)(backW*scale), (int)(backH*scale), 3, 0);
				
				Image img3=Res.getBin(B.ID_TAROT).loadRawTemp(6);
				backW = img3.getWidth();
				backH = img3.getHeight();
				g.drawImage(img3, backW/2+477, backH/2+406-disY+Y-15 - offY, (int)(backW*scale), (int)(backH*scale), 3, 0);
				
				// The premium refresh is greyed when not allowed; a press then opens VIP payment
				// instead.
				boolean bestRefresh = Tarot.canBestRefresh();
				if (bestRefresh){					
					img=Res.getBin(B.ID_TAROT).loadRawTemp(3);
				}else{		
					img=Res.getBin(B.ID_TAROT).loadGrayTemp(3);
				}
				backW = img.getWidth();
				backH = img.getHeight();	
				if (bPres1) {
					if(scalet>=0.8){
						scalet-=0.02;
					}else{
						bPres1=false;
						scalet=1f;
					}
				}	
				g.drawImage(img, backW/2+570, backH/2+365-disY+Y-15 - offY, (int)(backW*scalet), (int)(backH*scalet), 3, 0);
				
				//钻石数量 
				if(bestRefresh){				
					// The diamond price appears under the premium button when it is allowed,
					// otherwise the VIP level it needs.
					int money = Tarot.getBestRefreshRequestMoney();
					GameMain.drawDiamond(g, money, iconDiamond, backW/2+570, backH/2+365-disY+Y+dis-15 - offY ,
							17, false);
				}else{
					gm.drawVipInfo(g, backW/2+570-12, backH/2+365-disY+Y+37-15 - offY , 3);
					g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(140), backW/2+570+23, backH/2+365-disY+Y + 37 - 15-offY, 3);
				}
					
				// 点击
				if(!gm.tarotTutoria && !GameMain.dealTipKey()){
					// The premium refresh is never available during the tarot tutorial.
					Key.AddBtnAndRemoveOld(857, 570, 338, backW, backH);
					if(Key.iKeyPress== 857){
						Sound.playSound(Sound.SND_SOUND_PRESS);					
						if(!bestRefresh){
							gm.payFor(0, true);				
						}else{
							//钻石够吗
							int requestMoney = Tarot.getBestRefreshRequestMoney();
							// Too few diamonds opens the same diamond-shop tip as the normal
							// refresh.
							if(gm.getDiamond() < requestMoney) {
								Info.setImageInfo(
										D.INFO_ID_TAROT_TO_PRICE, Data.stringsstrings[5], -1, new int[]{
												D.TIP_IMAGE_ID_DIAMOND });
							} else {
								bPres1 = true;
								bJRefresh = true;
								gm.addDiamond(-requestMoney);
								
								Talking.onPurchase("塔罗牌精品刷新", 1, requestMoney);
								Tarot.bestRefresh();
														
								gm.tarotTimeRecount();
							
								for(int i=0;i<iNum;i++){
									bTarot[i] = false;
									degrees[i] = 0;
								}

							}
							pressID = -8;
							this_view = false;
						}
					}
				}
				
				// The normal refresh price is hidden during the tutorial, matching the free
				// refresh there.
				if(!gm.tarotTutoria) {					
					GameMain.drawDiamond(g, Tarot.getCommonRefreshRequestMoney(), iconDiamond, 503, backH/2+365-disY+Y+dis-15 - offY ,17, false);
				}
				// 刷新倒计时
				g.setFont(Res.getFont(D.FONT_18));
				// The refresh countdown is formatted from seconds as hours, minutes and seconds.
				GameMain.drawDCString(g, "剩余刷新时间：" + Tools.formatSecondToHHMMSS(this.gm.tarotRefreshTime), 675, Y - offY + backHeight - 19, 40, 0xffff00, 0);
		
				// Reward strip: each card not yet collected is drawn at 70 % size; a tap toggles
				// its description and adds a frame actor that scales in.
				for(int i=0;i<4;i++){
					if(!Tarot.hasGet[i]){
						img=Card.getImage(Tarot.cardID[i]);
						backW = img.getWidth();
						backH = img.getHeight();
						
						int scaleImgWidth = (int)(backW * 0.7);
						int scaleImgHeight = (int)(backH * 0.7);
						g.drawImage(img, 180+i*75, Y+315+38-offY, scaleImgWidth, scaleImgHeight, 3, 0);
						if(!GameMain.dealTipKey()) {
							Key.AddBtnAndRemoveOld(1920+i, 180+i*75-scaleImgWidth/2, Y+315+38-offY-scaleImgHeight/2, scaleImgWidth, scaleImgHeight);
							if (Key.iKeyPress == 1920+i) {
								if(pressID==i){
									pressID=-8;
									this_view=false;								
								}else{
									pressID=i;
									this_view=true;
								}
								img=Res.getBin(B.ID_TAROT).loadRawTemp(4);						
								img.actor.setOrigin(0, 0);
								// 绘制选中的card 边框
								stage.addActor(gm.createActor(img.actor, 180+i*75-28, Y+315+38-offY-100, 20, 0f, 0f, 1, Actions.scaleTo(1f, 1f, 0.5f)));
								// Resets the delay so the description text appears only after
								// count2 passes 8 ticks.
								count2=0;
							}
						}
					}
				}
		// 文字--------------------------				
				if(this_view){
					// The frame actors added by taps are drawn only while a description is open.
					stage.act(Gdx.graphics.getDeltaTime());
					stage.draw();
				}
				GCanvas.g.setFont(Res.getFont(D.FONT_18));
				for(int i=0;i<iNum;i++){
					// The description waits for count2 > 8, which _timerTicker raises in tarot
					// mode.
					if(pressID==i&&count2>8){
						GameMain.draw5CString(g, Card.getInfo(Tarot.cardID[i]),i*75+180-31+Res.getBin(B.ID_TAROT).loadRawTemp(4).getWidth()/2, Y+315+38-offY -74,3,0xffffff,0xffffff,0xffffff,0x7f007f,0x7f007f,3);
					}
				}
				
				
	}

	/**
	 * Panels open from venue select redraw that screen behind them; otherwise the table background
	 * is used.
	 */
	public void drawBg(Graphics g){
		if(GameMain.inVenueSel) {					
			paintVenueSelect(g,false);
		} else{
			gm.drawBG(g);
		}	
	}
	
	/**
	 * Daily liveness panel: five reward boxes unlocked by liveness, a liveness bar and a scroll
	 * list, sliding in to rest at y 110.
	 */
	private void paintDaily(Graphics g){
		// 背景
		drawBg(g);
		// 遮罩层
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);
		int disY = 110;
		// effectY true makes uEffect refresh DailyNUM from Daily when the panel lands.
		uEffect(waiCLOSE,disY,true);
		
		int backX = 120;
		int backY = Y;
		int backWidth = 564;
		int backHeight = 344;
		GameMain.drawTipBox(g, backX, backY, backWidth, backHeight);
		// The daily cache uses its own haveAddedDaily flag, which _leaveMode and _resume also
		// reset.
		if (!haveAddedDaily) {
            g.cache.beginCache();
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(105),525, 120, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(106),280, 118, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(114),400, 120, 3);
            
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48),290, 149, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48),290, 149, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48),470, 154, 3);
            
            g.cache.add(Res.getBin(B.ID_DAILY).loadRawTemp(BDaily.DAILY_WORD_HUOYUEDU_PNG),150, 356, 20);
            g.cache.add(Res.getBin(B.ID_DAILY).loadRawTemp(BDaily.DAILY_NUM_HUOYUEDU_PNG),156, 421, 20);
            
            g.cache.add(Res.getBin(B.ID_DAILY).loadRawTemp(BDaily.DAILY_BAR_BG_PNG),162, 385, 20);
            
            cacheID = g.cache.endCache();
            
            haveAddedDaily = true;
        }

        if (cacheID >= 0) {
            dailyOld.set(g.cache.getTransformMatrix());
            g.cache.setTransformMatrix(new Matrix4().translate(0, disY-Y, 0));
            
            g.cache.begin();
            // GL_BLEND
            Gdx.gl.glEnable(3042);  
            // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
            Gdx.gl.glBlendFunc(770, 771); 

            g.cache.draw(cacheID);
            g.cache.end();

            g.cache.setTransformMatrix(dailyOld);
        }
        
        Image img = null;
        
        img = Res.getBin(B.ID_UI).loadRawTemp(24);
		if (bPres3) {
			if (scale3 >= 0.8) {
				scale3 -= 0.02;
			} else {
				scale3 = 1.0f;
				bPres3 = false;
				waiCLOSE = true;
			}
		}
		int tipIconOffX = 670;
		int tipIconDisY = 110; //弹框滑动距离
		int backW = (int) (img.getWidth() * scale3);
		int backH = (int) (img.getHeight() * scale3);
		g.drawImage(img, tipIconOffX-img.getWidth()/2, img.getHeight() / 2 + 121 - disY + Y, backW, backH, 3, 0);

		if(!GameMain.dealTipKey()) {			
			// The close button is registered only once the panel is settled at 110 with vY at 2;
			// the hit box starts two button widths left of 670.
			if(Y == tipIconDisY & vY == 2) {
				Key.AddBtn(864, tipIconOffX-backW*2, tipIconDisY - backH, backW * 3, backH * 3);		
			}
			if (Key.iKeyPress == 864) {
				bPres3 = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
		}
		
		// The scroll window follows the panel: at Y 110 it sits at 168.
		scrollwinD.setY(-Y+278);		
				
		stageD.act();
		stageD.draw();
		
        // The current liveness value drives the boxes and the bar below.
        int dailyw = gm.getCurLiveNess();

        // 每20点活跃度开启一个宝箱
        int activeNum = dailyw/20;
        // With liveness 45, activeNum is 2, so boxes 0 and 1 are in colour and claimable while 2
        // to 4 are grey.
        int initX = 259;
		for(int i = 0; i < 5; i++) {
			// Claimed boxes are no longer drawn or clickable.
			if(!dailyBoxHasOpened[i]) {
				float scale=1.0f;
				if (i >= activeNum) {		
					img = Res.getBin(B.ID_DAILY).loadGrayTemp(i+BDaily.DAILY_BOX_0_PNG);
				} else {
					img = Res.getBin(B.ID_DAILY).loadRawTemp(i+BDaily.DAILY_BOX_0_PNG);
				}
				// A press shrinks the box until scale2 falls below 0.9, then either claims it or
				// shows a not-enough-liveness tip.
				if(bPress2[i]){
					if(scale2>=0.9){
						scale2-=0.02;
					}else{
						scale2=1.0f;
						bPress2[i]=false;
						if (i >= activeNum) {		
							Tips.makeTip(Data.stringsstrings[28],400,310,3,0xffff00,0x5f3c00,true);
						} else {
							dailyBoxHasOpened[i] = true;
							gm.addLiveNessReward(i);
							Tips.makeTip(gm.getLiveNessRewardString(i), 400, 310, 3, 0xffff00, 0x5f3c00, true);
						}
					}
					scale = scale2;
				}
				
				// Claimable boxes pulse on top of any press shrink.
				if(i < activeNum) {
					scale *=  dailyBoxScaler.getScale();
				}
				// 最后一个宝箱调整位置
				g.drawImage(img, initX + i * 95 - ((i == 4) ? 7 : 0), 388 - img.getHeight() / 2 - disY + Y, 
						(float)img.getWidth() * scale, (float)img.getHeight() * scale,
						3, 0);
				if(!GameMain.dealTipKey()) {
					// The hit box uses the settled y (388 minus image height), not the moving Y.
					Key.AddBtn(i + 1312, i * 95 + initX - img.getWidth() / 2, 388 - img.getHeight(), 
							img.getWidth(), img.getHeight());
					if (Key.iKeyPress == i + 1312) {
						bPress2[i] = true;						
						Sound.playSound(Sound.SND_SOUND_PRESS);
					}
				}
			}
		}
		dailyBoxScaler.update();
		img=Res.getBin(B.ID_DAILY).loadRawTemp(BDaily.DAILY_BAR_PNG);
		int imgw=img.getWidth();
		int imgh=img.getHeight();
		
		// The bar fill is 4.7 px per liveness point, so 100 points fill 470 px.
		g.drawPartImage(img, 169, Y+281, 0, 0, (int)(dailyw*4.7), imgh);
		
		
	}

	/**
	 * Advances the per-mode tick counters that paint code uses for timing.
	 */
	@Override
	public void _timerTicker() {
		switch(GameMain.mode){
		case GameMain.MODE_ROUNDEND:
			// countR rises with roundBegin in round end.
			roundBegin++;
			countR++;
			break;
		case GameMain.MODE_VENUE_SELECT:
			count1++;
			// falls through
		case GameMain.MODE_PROP_SELECT:
			count2++;
			count3++;
			break;
		case GameMain.MODE_MM_SELECT:
			countMMY++;
			break;
		case GameMain.MODE_TAROT:
			count2++;
			break;
		case GameMain.MODE_LEVELUP:
			// Wraps at 20 so paintLevelup can blink its prompt on the first ten ticks.
			cntLevelUpStr = (cntLevelUpStr+1)%20;
			break;
		default:
			break;	
		}

	}

	

	/**
	 * Card select screen: shows the card unlock effect, the back, start and role-change buttons,
	 * and the card row with toggling, limits and prices.
	 */
	public void paintPropSelect(Graphics g) {	
		//开始开出新卡展示效果
		if(gm.showCard()&&!cardUnlockEffect){
			// Finished unlock entries are removed first; the loop then picks the first unfinished
			// one, marks it ended and starts its effect.
			for(int i=0; i<Unlocks.cardUnlocks.size();i++){
				if(Unlocks.cardUnlocks.get(i).isEnd()){
					Unlocks.cardUnlocks.remove(i);	
				}
			}
			
			for(int i=0;i<Unlocks.cardUnlocks.size();i++){
				if(!Unlocks.cardUnlocks.get(i).isEnd()){
					cardUnlockEffect = true;
					cardUnlockAlpha = 255;
					cardUnlockUp = false;
					cardUnlockIndex = Unlocks.cardUnlocks.get(i).getIndex();
					Unlocks.cardUnlocks.get(i).setEnd(true);
					System.out.println("cardUnlockIndex ========================================== "+cardUnlockIndex);
					break;
				 }
			  }
		}
			else if(!cardUnlockUp){
				// The locked image fades out by 5 per frame (about 51 frames); at zero the card is
				// activated and its particle starts, then it fades back in.
				cardUnlockAlpha -= 5;
				if(cardUnlockAlpha < 0){
					cardUnlockAlpha = 0;
					Res.getParticle(D.PARTICLE_OPEN2_CARD).start();
					Card.isActived[cardUnlockIndex] = true;
					cardUnlockUp = true;
				}
			}else{
				cardUnlockAlpha += 5;
				if(cardUnlockAlpha > 255){
					cardUnlockAlpha = 255;
					cardUnlockEffect = false;
				}
			}
		gm.drawBG(g);
		gm.drawParam(g);
		int NUM = Card.CARD_NUM;
		// MAX is the number of cards the current VIP level may equip; hasUsedNum counts the cards
		// already on.
		int MAX = Card.getCanUsedMaxNum(GameMain.vipLv);
		int hasUsedNum = Card.getUsedNum();
		int w = 102; 
		int offx = 50;
		// Spacing between cards so that NUM cards of width w span 800 px less 50 px on each side;
		// with six cards it would be (800 - 100 - 612) / 5 = 17.
		int marginX = (800 - offx * 2 - w * NUM) / (NUM - 1);
		int x=0;
			// The back button is hidden during the tutorial and while a card unlock plays; it
			// opens window 19 after its shrink.
			if (!gm.inTutorial() && !cardUnlockEffect) {
				Image img = Res.getBin(B.ID_UI).loadRawTemp(1);
				int imgW = img.getWidth();
				int imgH = img.getHeight();
				g.drawImage(img, 45.0f, 128.0f, backBtnScale * (imgW * 0.7f), backBtnScale * (imgH * 0.7f), 3, 0);
				Key.AddBtnAndRemoveOld(110, 0, 103, 90, 50);
				if (Key.iKeyPress == 110 && !backBtnPress) {
					backBtnScale = 1;
					backBtnPress = true;
				}
				if (backBtnPress) {
					if (backBtnScale > 0.8f) {
						backBtnScale -= 0.02f;
					} else {
						backBtnScale = 1;
						backBtnPress = false;
						Window.show(19, Window.DO_TYPE_GAMEMAIN, 0);
					}
				}
			}
		//card show
		if (gm.showCard()) {
			// Card slot bases and the mirrored bottom frame are cached once per entry.
			if (!haveAdded) {
				g.cache.beginCache();
				int y = 290 + 130;
				Image cardS1 = Res.getBin(B.ID_UI).loadRawTemp(41);
				for (int i = 0; i < NUM; i++) {
					x = i * 119 + 101;
					g.cache.add(cardS1, x, y, 3);
				}
				Image back = Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_BACK_BOX_PNG, false);
				int w1 = back.getWidth();
				int h1 = back.getHeight();
				g.cache.add(back, 400, 480 - h1 + 20, 24);
				g.cache.addPartRotation(back, 0, 0, w1, h1, 400, 480 - h1 + 20, w1, h1, 0, true,
						false);
				cardSID = g.cache.endCache();
				haveAdded = true;
			}
			if (cardSID >= 0) {
				g.cache.begin();
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				g.cache.draw(cardSID);
				g.cache.end();
			}
		}
		// The start button is drawn only when gm.showStartBtn() allows it.
		if (gm.showStartBtn()) {
		// 开始游戏
		Image imgpropstart = Res.getBin(B.ID_UI).loadRawTemp(34);
		int btnstartimgw = (int) (imgpropstart.getWidth() * scale2);
		int btnstartimgh = (int) (imgpropstart.getHeight() * scale2);
		g.drawImage(imgpropstart, 400.0f, 240.0f, btnstartimgw, btnstartimgh, 3, 0);
		// The start button ignores taps during a tip, an unlock effect, or step 0 of the bomb-card
		// tutorial.
		if(!GameMain.dealTipKey()&&!cardUnlockEffect&& !(gm.card0Tutorial && gm.card0TutorialIndex == 0)) {
			Key.AddBtnAndRemoveOld(50, 400 - btnstartimgw / 2, 240 - btnstartimgh / 2, btnstartimgw, btnstartimgh);
			if (Key.iKeyPress == 50) {
				bpropstart = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
			if (bpropstart) {
				if (scale2 >= 0.85) {
					scale2 -= 0.02;
				} else {
					scale2 = 1.0f;
					bpropstart = false;
					pressStartBtnToPay = true;
					// Each tutorial step index records its own start-game event.
					if(GameMain.tutorialIndex==0){
						Talking.onBegin("01_点击开局_首次");
						Talking.onCompleted("01_点击开局_首次");
					}else if(GameMain.tutorialIndex==1){
						Talking.onBegin("06_点击开局_二次");
						Talking.onCompleted("06_点击开局_二次");
					}else if(GameMain.tutorialIndex==2){
						Talking.onBegin("11_点击开局_三次");
						Talking.onCompleted("11_点击开局_三次");
					}else if(GameMain.tutorialIndex==3){
						Talking.onBegin("18_点击开局_四次");
						Talking.onCompleted("18_点击开局_四次");
					}
					if(gm.showMMSelHand){
						gm.showMMSelHand=false;
						gm.clearHandStage();
					}
					if(gm.card0Tutorial && gm.card0TutorialIndex == 1){
						gm.card0Tutorial = false;
						gm.clearHandStage();
					}
					// The game starts only when payFor(0, false) returns false and the used cards
					// pass checkUsedCard; the path not coming from venue select also needs
					// venueCanIn for the chosen venue.
					if(gm.fromVenueSel){
						if(!gm.payFor(0,false)){
							if(gm.checkUsedCard()){
								gm.dealUsedCard();
								GameMain.setMode(GameMain.MODE_XIPAI);
								gm.GameInit();
								}	
						}
					}else{
						if(!gm.payFor(0,false)){
							if(gm.venueCanIn(false,iSelVenue)){
								if(gm.checkUsedCard()){
									gm.dealUsedCard();
									GameMain.setMode(GameMain.MODE_XIPAI);
									gm.GameInit();
								}
							}
						}
					}		
				}
			}

		}
		
		}
		// 选人滚动
		if (gm.showMMSelectBtn()) {
			Image btnM = Res.getBin(B.ID_UI).loadRawTemp(28);
			Image word = Res.getBin(B.ID_UI).loadRawTemp(129);
			// Two role-change buttons: index 0 edits the left side, index 1 the right, and a
			// finished press opens role select.
			for (int mmi = 0; mmi < 2; mmi++) {
				if (bbtnM[mmi]) {
					if (scale1 >= 0.90) {
						scale1 -= 0.020;
					} else {
						scale1 = 1.0f;
						bbtnM[mmi] = false;
						isLeft = mmi==0;
						Map<String,Object> map = new HashMap<>();
						map.put("num", 1);
						Talking.onEvent("点击换人按钮", map);
						gm.mm_close = false;
						GameMain.setMode(GameMain.MODE_MM_SELECT);
						gm.mmSelToMode = GameMain.MODE_PROP_SELECT;
						if(GameMain.tutorialIndex==1){
							Talking.onBegin("04_点击换人_首次");
							Talking.onCompleted("04_点击换人_首次");
						}	
					}
				}
				int btnMw = (int) (btnM.getWidth() * scale1);
				int btnMh = (int) (btnM.getHeight() * scale1);
				// The breathing scale is applied only when gm.mmSelBtnScale() allows it.
				if (gm.mmSelBtnScale()) {
					btnMw *= mmSelBtnScale;
					btnMh *= mmSelBtnScale;
				}
				g.drawImage(btnM, 193 + mmi * 800 / 2, 275.0f, btnMw, btnMh,
						3, 0);
				g.drawImage(word, 153+mmi*480, 275.0f, 3);
				// A new-role mark appears when unlocks are pending.
				if(Unlocks.unlocks.size() > 0){
					gm.drawNewMark(g, 193+mmi*800/2+17, 255);
				}
				if(!GameMain.dealTipKey()&&!gm.showMMSelHand&&!cardUnlockEffect && !gm.card0Tutorial){
				// The hit box is 1.5 times the button: for the left button it starts at 210 -
				// btnMw; for the right, at 610 - btnMw.
				Key.AddBtnAndRemoveOld(1584 + mmi, 800 * (mmi * 2 + 1) / 4
						+ 10 - btnMw, 285 - btnMh, btnMw * 3 / 2, btnMh * 3 / 2);
			
				if (Key.iKeyPress == 1584 + mmi) {
					bbtnM[mmi] = true;
					Sound.playSound(Sound.SND_SOUND_PRESS);
				}
				}
			}// 选人滚动
			// Breathing between 0.9 and 1.0 in steps of 0.005, reversing at each end.
			if (mmSelBtnZoomIn) {
				mmSelBtnScale += 0.005;
				if (mmSelBtnScale > 1.0f) {
					mmSelBtnScale = 1.0f;
					mmSelBtnZoomIn = false;
				}
			} else {
				mmSelBtnScale -= 0.005;
				if (mmSelBtnScale < 0.9) {
					mmSelBtnScale = 0.9f;
					mmSelBtnZoomIn = true;
				}
			}
		}
		// The stage is shared, so frame actors left from other screens were cleared on entry.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		// card show
		if (gm.showCard()) {
			int y = 397;
			for (int i = 0; i < NUM; i++) {
				// x uses w, which the loop then sets to this card's image width, so later card
				// positions follow the previous card's width.
				x = w / 2 + offx + (w + marginX) * i;

				Image imgpropselect = Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_CARD_00_PNG + i);
				w = imgpropselect.getWidth();
				int h = imgpropselect.getHeight();

				// A tap on card i selects it for the info tip when active, then toggles its use
				// unless the bomb tutorial is at step 1.
				if (Key.iKeyPress == D.KEY + i) {
					Sound.playSound(Sound.SND_SOUND_PRESS);
					if(Card.isActived[i])
					iSelProp = i;
					if( !( gm.card0Tutorial && gm.card0TutorialIndex == 1)){
					if (Card.isActived[i]) {
						if(Card.isUsed[i]){
							// Turning a card off undoes its effect: the double card halves the
							// stake and the Pandora card doubles the countdown again.
							Card.isUsed[i] = false;
							if(i == Card.ID_FANBEI){
								gm.game.mul /= 2;
							}else if( i == Card.ID_PANDUOLA ){
								gm.pandoraCountdown *= 2;
							}
						}else{
							// At the limit a tip is shown; the text differs when exactly three
							// cards are on.
							if (hasUsedNum >= MAX) {
								if(hasUsedNum==3){
									Tips.makeTip(Data.stringsstrings[46], 400,
										y - h / 2, 33, 0xFFFF00, 0x5F3C00, true);
								}else{
									Tips.makeTip(Data.stringsstrings[4], 400,
										y - h / 2, 33, 0xFFFF00, 0x5F3C00, true);
								}
								
							}else{
								// Turning a card on doubles the stake for the double card and
								// halves the Pandora countdown; the step below above advances the
								// bomb tutorial.
								gm.playCardSelSound(i);
								Card.isUsed[i] = true;
								if(i == Card.ID_FANBEI){
									gm.game.mul *= 2;
								}else if( i == Card.ID_PANDUOLA ){
									gm.pandoraCountdown /= 2;
								}
								if(gm.card0Tutorial && i == Card.ID_ZHADAN && gm.card0TutorialIndex == 0){
									gm.card0TutorialIndex = 1;
									Talking.onBegin("10_点击炸弹卡_首次");
									Talking.onCompleted("10_点击炸弹卡_首次");
									// hand
						 			Action action = new Action() {
				    					@Override
				    					public boolean act(float delta) {
				    						return true;
				    					}
				    				};
				    				Image hand = Res.getBin(B.ID_UI).loadRawTemp(57);
				    				// The tutorial hand is moved to the start button.
				    				hand.actor.clearActions();
				    				hand.actor.addAction(Actions.sequence(Actions.moveTo(436, 246, 1, Interpolation.sine), action));
								}
							}
						}
						
						

					} else {
						// A locked card shows the VIP level it needs and opens VIP payment when
						// activated; otherwise a different tip is shown.
						if (GameMain.isActived()) {
							String str = Data.stringsstrings[42];
							Tips.makeTip(str.replace("$",""+Card.getRequsestVipLevel(i)), x,
									y - h / 2, 33, 0xFFFF00, 0x5F3C00, true);
							gm.payFor(0,true);
						} else {
							Tips.makeTip(Data.stringsstrings[47], x,
									y - h / 2, 33, 0xFFFF00, 0x5F3C00, true);
						}
					}
					}
					count2 = 0;
				}
				
				// The unlocking card draws the fading lock, then the card fading back in, and
				// takes no taps until the effect ends.
				if(cardUnlockEffect && i == cardUnlockIndex ){
					if(!cardUnlockUp){
						drawLockedCard(g, x, y, cardUnlockAlpha);
					}else{
						imgpropselect.setAlpha(cardUnlockAlpha);
						g.drawImage(imgpropselect, x,
							y + imgpropselect.getHeight() / 2, w, h, 33, 0);
					}
				}else{
					if (Card.isActived[i]) {
						g.drawImage(imgpropselect, x,
								y + imgpropselect.getHeight() / 2, w, h, 33, 0);
						// A used card gets a tick mark above it.
						if(Card.isUsed[i]){
							g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(40),
									x, y - h/2, 3);
						}

						// Cards in stock show their count; otherwise their diamond price for the
						// selected venue.
						if (Card.num[i] > 0) {
							GSPlay.drawImageNumber(g, Res.getBin(B.ID_UI)
									.loadRawTemp(83), Card.num[i], x,
									y + h / 2, 17, false, 10);
						} else {
							GameMain.drawDiamond(
									g,
									Card.getCardRealPrice(i,
											GameMain.iSelVenue), Res
											.getBin(B.ID_UI).loadRawTemp(
													65), x, y + h / 2 + 12
										- 3, 3, false);
						}
					} else {
						drawLockedCard(g, x, y, 255);
					}
					// Card buttons are not registered during tips or the unlock effect.
					if(!GameMain.dealTipKey()&&!cardUnlockEffect)
					Key.AddBtnAndRemoveOld(D.KEY + i, x - w / 2, y - h / 2, w, h);
				}
			}
			// The unlock particle is placed over card cardUnlockIndex using the same spacing
			// formula.
			g.drawParticle(Res.getParticle(D.PARTICLE_OPEN2_CARD), w / 2 + offx + cardUnlockIndex * (w+marginX) , y);
			// The tip box and text of the last selected card appear only for indices 0 to 5.
			if (iSelProp >= 0 && iSelProp <= 5) {
				GCanvas.g.setFont(Res.getFont(D.FONT_18));
				y = 315;
				for (int j = 0; j < NUM; j++) {
					if (iSelProp == j) {
						g.drawImage(Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_TIP_PNG), 400.0f, y, 3);
						GameMain.draw5CString(g, Card.getInfo(j), 400, y, 3,
								0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0x7F007F, 0x7F007F, 3);
					}
				}

			}

		}
	}



	/**
	 * Draws the grey back and the lock icon with the same alpha, so the unlock effect can fade
	 * both together.
	 */
	public void drawLockedCard(Graphics g,int x,int y,int alpha){
		Image img = Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_CARD_BG_GRAY_PNG);
		img.setAlpha(alpha);
		g.drawImage(img,x,y, 3);
		img = Res.getBin(B.ID_UI).loadRawTemp(80);
		img.setAlpha(alpha);
		g.drawImage(img, x-3, y, 3);
	}
	
	/**
	 * Two flight paths from the same point with mirrored horizontal speed.
	 */
	private void initParabola(int x, int y,float speedX, float speedY) {
		leftGift = new Parabola(x, y, -speedX, speedY);
		rightGift = new Parabola(x, y,speedX, speedY);
	}

	/**
	 * Advances both paths once; either may still be null.
	 */
	private void updateParabola() {
		if (leftGift != null) {
			leftGift.update();
		}
		if (rightGift != null) {
			rightGift.update();
		}
	}
	
	/**
	 * Starts the unlock effect for roleId and assigns that role to the side being edited.
	 */
	public void activeRole(int roleId){
		effUnlock = true;
		effUnlockIndex = roleId;
		effUnlockAlpha = 0;
		effUnlockTime = 0.0f;
		effUnlockPicAlpha = 0;
		venueHaveAdded1=false;
		mmY = 0.0f;
		// Choosing the role that is already selected only flags it in bMMslect.
		if(bMMslectID == roleId){
			bMMslect[roleId] = true;
		}else{
			bMMslectID = roleId;
		}
		
			
			// If the other side already holds the role, the two swap: with left 2 and right 5,
			// editing left to 5 gives left 5 and right 2.
			if(isLeft){
				int leftOldID = gm.roleIDLeft;
				gm.roleIDLeft = bMMslectID;
				if(gm.roleIDRight == gm.roleIDLeft){
					gm.roleIDRight = leftOldID;
				}
			}else{
				int rightOldID = gm.roleIDRight;
				gm.roleIDRight = bMMslectID;
				if(gm.roleIDRight == gm.roleIDLeft){
					gm.roleIDLeft = rightOldID;
				}
			}
	}

	/**
	 * Role select: plays queued role unlocks, draws usable and locked roles with their ratings and
	 * prices, handles the outfit buttons and role taps, and returns via window 17.
	 */
	public void paintMMSelect(Graphics g) {

		// Once, for activated players with role 7 still locked, payment screen 4 opens on the
		// first holiday visit.
		if (GameMain.isActived()) {
			if (!gm.mm_close && !GameMain.role[7].isActived) {
				if (gm.firstInHoliday) {
					gm.firstInHoliday = false;
					gm.payFor(4, false);
				}
			}
		}

		// While no unlock plays, finished entries are removed and the first unfinished one starts.
		if (!effUnlock) {
			for (int i = 0; i < Unlocks.unlocks.size(); i++) {
				if (Unlocks.unlocks.get(i).isEnd()) {
					Unlocks.unlocks.remove(i);
				}
			}
			for (int i = 0; i < Unlocks.unlocks.size(); i++) {
				if (!Unlocks.unlocks.get(i).isEnd()) {
					activeRole(Unlocks.unlocks.get(i).getIndex());
					Unlocks.unlocks.get(i).setEnd(true);
					break;
				}
			}
		}

		// 初始化
		if (!haveAdded) {
			g.cache.beginCache();
			Image imgHtemp = Res.getBin(B.ID_UIBG).loadRawTemp(0);
			g.cache.add(imgHtemp, 0, 0, 20);
			cacheID = g.cache.endCache();
			haveAdded = true;
		}
		if (cacheID >= 0) {
			g.cache.begin();
			g.cache.draw(cacheID);
			g.cache.end();
		}
		// The first canUseMM roles are drawn and clickable as usable; the rest are drawn locked.
		final int canUseMM = gm.getActivedRoleNum(); // 可使用的人物

		// 美女选人
		int mmX;
		for (int i = 0; i < canUseMM; i++) {
			// Columns are 100 px wide with per-index nudges: role 2 sits at (5 * 800) / 16 + 18 +
			// 6 = 274.
			mmX = ((i * 2 + 1) * 800) / 16 + 18;
			if (i == 1) {
				mmX -= 14;
			}
			if (i == 2) {
				mmX += 6;
			}
			if (i == 3) {
				mmX -= 10;
			}
			if (i == 4) {
				mmX -= 20;
			}
			if (i == 5) {
				mmX -= 16;
			}
			if (i == 6) {
				mmX -= 24;
			}
			if (i == 7) {
				mmX -= 10;
			}
			// The selected role is skipped here and drawn later, raised and bobbing.
			if (i != bMMslectID) {
				GameMain.role[i].paintMM(g, mmX + GameMain.role[i].getMMOffX(), 290, (effRoleIndex == i) ? effClotheAlpha : 255); // 其他可用的人物
			}
		}
		// The role being unlocked shows a silhouette with a white flash; after one second the role
		// itself fades in.
		for (int i = canUseMM; i < Role.ROLE_NUM; i++) {
			if (effUnlock && i == effUnlockIndex) {
				Image effHaveUnlock = Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_MM_0_PNG);
				if (effUnlockTime > 1) {
					effHaveUnlock.setAlpha(effUnlockPicAlpha);
				}
				g.drawImage(effHaveUnlock, ((i * 2 + 1) * 800) / 16 - 20, 210, 3);
				effHaveUnlock = Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_MM_WHITE_PNG);
				effHaveUnlock.setAlpha(effUnlockPicAlpha);
				g.drawImage(effHaveUnlock, ((i * 2 + 1) * 800) / 16 - 20, 210, 3);

				if (effUnlockTime > 1 && effUnlockPicAlpha < 100) {
					mmX = ((i * 2 + 1) * 800) / 16 + 18;
					if (i == 1) {
						mmX -= 14;
					}
					if (i == 2) {
						mmX += 6;
					}
					if (i == 3) {
						mmX -= 10;
					}
					if (i == 4) {
						mmX -= 20;
					}
					if (i == 5) {
						mmX -= 16;
					}
					if (i == 6) {
						mmX -= 24;
					}
					if (i == 7) {
						mmX -= 10;
					}
					GameMain.role[i].paintMM(g, GameMain.role[i].getMMOffX() + mmX, 290, effUnlockAlpha);
				}
			} else {
				Image ImgMMLock = Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_MM_0_PNG);
				ImgMMLock.setAlpha(255);
				g.drawImage(ImgMMLock, ((i * 2 + 1) * 800) / 16 - 20, 210, 3);
			}
		}

		for (int i = 0; i < canUseMM; i++) {
			if (i == bMMslectID) {
				// On odd ticks the selected role bobs up by 0.5 to about 10 and back down.
				if ((countMMY % 2) == 1) {
					if ((mmY <= 10) & !bMMSmale) {
						mmY += 0.5;
					} else {
						bMMSmale = true;
					}
					if ((mmY >= 0) & bMMSmale) {
						mmY -= 0.5;
					} else {
						bMMSmale = false;
					}
				}

				mmX = ((i * 2 + 1) * 800) / 16 + 18;
				if (i == 1) {
					mmX -= 14;
				}
				if (i == 2) {
					mmX += 6;
				}
				if (i == 3) {
					mmX -= 10;
				}
				if (i == 4) {
					mmX -= 20;
				}
				if (i == 5) {
					mmX -= 16;
				}
				if (i == 6) {
					mmX -= 24;
				}
				if (i == 7) {
					mmX -= 10;
				}

				final Image imgSel = Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_MM_SEL_PNG, false);
				final int w = imgSel.getWidth();
				final int h = imgSel.getHeight();

				g.drawImage(imgSel, ((i * 2 + 1) * 800) / 16 - 6, 0, 24);
				g.drawImageRotation(imgSel, ((i * 2 + 1) * 800) / 16 - 6, 0, w, h, 0f, true, false);
				// The selected role is drawn 60 - mmY below 240, so the bob lifts it.
				GameMain.role[i].paintMM(g, mmX + GameMain.role[i].getMMOffX(), (int) (60 - mmY) + 240, (effRoleIndex == i) ? effClotheAlpha : 255); // 选人的
				g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(40), ((i * 2 + 1) * 800) / 16 + 10, 115, 36);

			}
		}

		gm.drawMoney(g);

		// 场地图
		// cacheID1
		Image imgHtemp;
		// Floor tiles for eight columns, each a tile plus its mirror, cached once per entry.
		if (!venueHaveAdded) {
			g.cache.beginCache();
			imgHtemp = Res.getBin(B.ID_UI).loadRawTemp(13);
			int w = imgHtemp.getWidth();
			int h = imgHtemp.getHeight();

			for (int j = 0; j < 8; j++) {
				g.cache.add(imgHtemp, (j * 800) / 8, 480, 36);
				g.cache.addPartRotation(imgHtemp, 0, 0, w, h, ((j * 2 + 1) * 800) / 16, 480 - h, w, h, 0f, true, false);
			}

			cacheID1 = g.cache.endCache();
			venueHaveAdded = true;
		}
		if (cacheID1 >= 0) {
			g.cache.begin();
			// GL_BLEND, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			Gdx.gl.glEnable(3042);
			Gdx.gl.glBlendFunc(770, 771);

			g.cache.draw(cacheID1);
			g.cache.end();
		}

		// cacheID2
		if (!venueHaveAdded1) {
			// Name labels cut from one image split into eight rows, row i for role i, plus a star
			// under the selected role.
			g.cache.beginCache();
			for (int i = 0; i < Role.ROLE_NUM; i++) {
				if (i == bMMslectID) {
					Image imgMMPower = Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_SEL_STAR_PNG);
					g.cache.add(imgMMPower, ((i * 2 + 1) * 800) / 16, 297, 3);
				}
				Image imgMMPower = Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_MM_NAME_PNG);
				int imgMMPowerW = imgMMPower.getWidth();
				int imgMMPowerH = imgMMPower.getHeight() / 8;
				g.cache.addPart(imgMMPower, 0, imgMMPowerH * i, imgMMPowerW, imgMMPowerH, ((i * 2 + 1) * 800) / 16, 297, imgMMPowerW, imgMMPowerH, 3, 0);
			}
			cacheID2 = g.cache.endCache();
			venueHaveAdded1 = true;
		}
		if (cacheID2 >= 0) {
			g.cache.begin();
			// GL_BLEND, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			Gdx.gl.glEnable(3042);
			Gdx.gl.glBlendFunc(770, 771);

			g.cache.draw(cacheID2);
			g.cache.end();
		}

		// 好感度
		Image imgFavouriteStar = Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_WEI3_PNG);
		Image imgsw = Res.getBin(B.ID_UI).loadRawTemp(92);
		int sanW = 60;
		// Three rows of rating numbers per usable role. The value comes from the flat index n * 8
		// + i and defaults to the previous value when the index is not listed.
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < canUseMM; i++) {
				// 好感度
				if ((((n * 8 + i)) == 0) | (((n * 8 + i)) == 19) | (((n * 8 + i)) == 22)) {
					sanW = 82;
				} else if (((n * 8 + i)) == 1) {
					sanW = 79;
				} else if ((((n * 8 + i)) == 2) | (((n * 8 + i)) == 6) | (((n * 8 + i)) == 20)) {
					sanW = 85;
				} else if ((((n * 8 + i)) == 3) | (((n * 8 + i)) == 18)) {
					sanW = 83;
				} else if ((((n * 8 + i)) == 4)) {
					sanW = 86;
				} else if ((((n * 8 + i)) == 5) | (((n * 8 + i)) == 16)) {
					sanW = 87;
				} else if ((((n * 8 + i)) == 7)) {
					sanW = 90;
				} else if ((((n * 8 + i)) == 8)) {
					sanW = 61;
				} else if ((((n * 8 + i)) == 9) | (((n * 8 + i)) == 13)) {
					sanW = 60;
				} else if ((((n * 8 + i)) == 10)) {
					sanW = 58;
				} else if (((n * 8 + i)) == 11) {
					sanW = 62;
				} else if (((n * 8 + i)) == 12) {
					sanW = 63;
				} else if (((n * 8 + i)) == 14) {
					sanW = 57;
				} else if (((n * 8 + i)) == 15) {
					sanW = 65;
				} else if (((n * 8 + i)) == 17) {
					sanW = 80;
				} else if (((n * 8 + i)) == 15) {
					sanW = 65;
				} else if (((n * 8 + i)) == 21) {
					sanW = 84;
				} else if (((n * 8 + i)) == 23) {
					sanW = 88;
				}

				// The rating icon is drawn once per role, on the first row; low VIP levels push
				// the block 15 px down.
				if (n == 0) {
					int h = imgFavouriteStar.getHeight();
					g.drawImage(imgFavouriteStar, ((i * 4 + 1) * 800) / 32 - 2, 480 - h - 62 + (GameMain.vipLv < 2 ? 15 : 0), 20);
				}
				GSPlay.drawImageNumber(g, imgsw, sanW, ((i * 4 + 1) * 800) / 32 + 22, 480 - imgFavouriteStar.getHeight() - 62 + 30 * n + (GameMain.vipLv < 2 ? 15 : 0), 20, false, 10);
			}
		}

		// 各版本角色锁住
		Image imgLock = Res.getBin(B.ID_UI).loadRawTemp(80);
		imgLock.setAlpha(255);
		// Locked roles: two of them get a lock low down; from index 4 upward a lock, a label and
		// the money needed are drawn.
		for (int i = canUseMM; i < Role.ROLE_NUM; i++) {
			if (i == Role.ID_GANLULU || i == Role.ID_LIUSHISHI) {
				g.drawImage(imgLock, ((i * 2 + 1) * 800) / 16, 480 - imgFavouriteStar.getHeight() - 2 - 10, 3);
			}
			if (i - 3 > 0) {
				g.drawImage(imgLock, ((i * 2 + 1) * 800) / 16, 365, 3);
				// 解锁金钱
				g.drawImage(Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_WORD_PNG), ((i * 2 + 1) * 800) / 16, 425, 3);
				gm.drawNumMoney(g, ((i * 2 + 1) * 800) / 16, 450, 17, Role.getRequestMinMoney(GameMain.role[i].getID()), 10000, false);
			}
		}

		// Unlock timeline. During the first second the flash rises by 5 per frame and starts the
		// box star particle at full. Until two seconds it fades out. After that the role's alpha
		// rises, and after four seconds the role is activated.
		if (effUnlock) {
			effUnlockTime += Gdx.graphics.getDeltaTime();
			if (effUnlockTime < 1.0) {
				effUnlockPicAlpha += 5;
				if (effUnlockPicAlpha > 255) {
					effUnlockPicAlpha = 255;
					Res.getParticle(D.PARTICLE_BOXSTAR).start();
					Res.getParticle(D.PARTICLE_BOXSTAR).setDuration(700);
				}
			} else if (effUnlockTime < 2.0) {
				effUnlockPicAlpha -= 5;
				if (effUnlockPicAlpha < 0) {
					effUnlockPicAlpha = 0;
				}
			}

			if (effUnlockTime > 1 && effUnlockPicAlpha < 100) {
				effUnlockAlpha += 5;
				// Alpha moves in steps of 5 from 0, so this window matches once, at 200, and
				// launches the gift paths a single time.
				if (effUnlockAlpha >= 200 && effUnlockAlpha < 205) {
					final int xx = ((effUnlockIndex * 2 + 1) * 800) / 16 + 2;
					final int yy = 430;
					initParabola(xx, yy, 1.5f, -5.0f);
				}
				if (effUnlockAlpha == 250) {
					Res.getParticle(D.PARTICLE_OPEN2_LEFT).start();
				}
				if (effUnlockAlpha > 255) {
					effUnlockAlpha = 255;
				}
				// GANLULU is activated through activeRemember; other roles are activated directly
				// and log their own unlock event.
				if (effUnlockTime > 4) {
					if (effUnlockIndex == Role.ID_GANLULU) {
						gm.activeRemember();
					} else {
						GameMain.role[effUnlockIndex].isActived = true;
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("num", 1);
						switch (effUnlockIndex) {
						case Role.ID_LIUSHISHI:
							Talking.onEvent("美女4解锁", map);
							break;
						case Role.ID_LIUYAN:
							Talking.onEvent("美女5解锁", map);
							break;
						case Role.ID_QIWEI:
							Talking.onEvent("美女6解锁", map);
							break;
						case Role.ID_LIXIAOLU:
							Talking.onEvent("美女7解锁", map);
							break;
						case Role.ID_CANGJINGKONG:
							Talking.onEvent("美女8解锁", map);
							break;
						}
					}
					effUnlock = false;
					if (gm.firstInMMSel) {
						gm.firstInMMSel = false;
					}
				}
				// Only the GANLULU unlock shows the gift and money flying out; the switch picks
				// the image and scale.
				if (effUnlockIndex == Role.ID_GANLULU && effUnlockAlpha >= 200) {
					int binID = 0;
					int imgID = 0;
					float scale = 0.6f;
					switch (effUnlockIndex) {
					case Role.ID_GANLULU:
						binID = B.ID_UI;
						imgID = 93;
						scale = 0.7f;
						break;
					case Role.ID_LIUSHISHI:
						binID = B.ID_UI;
						imgID = 35;
						break;
					case Role.ID_LIUYAN:
						binID = B.ID_UI;
						imgID = 29;
						break;
					case Role.ID_QIWEI:
						binID = B.ID_UI;
						imgID = 39;
						break;
					case Role.ID_LIXIAOLU:
						binID = B.ID_DAILY;
						imgID = BDaily.DAILY_BOX_0_PNG;
						scale = 0.9f;
						break;
					case Role.ID_CANGJINGKONG:
						binID = B.ID_DAILY;
						imgID = BDaily.DAILY_BOX_4_PNG;
						scale = 0.6f;
						break;

					}

					updateParabola();

					Image image = Res.getBin(binID).loadRawTemp(imgID);
					g.drawImage(image, leftGift.getX(), leftGift.getY(), image.getWidth() * scale, image.getHeight() * scale, 3, 0);
					GameMain.drawImageNumber(g, Res.getBin(B.ID_UI).loadRawTemp(69), Res.getBin(B.ID_UI).loadRawTemp(89), GameMain.ACTIVE_ADD_MONEY[0], rightGift.getX(), rightGift.getY(), 3, false, 12);
				}

			}
		}
		g.drawParticle(Res.getParticle(D.PARTICLE_BOXSTAR), ((effUnlockIndex * 2 + 1) * 800) / 16 - 20, 210);
		g.drawParticle(Res.getParticle(D.PARTICLE_OPEN2_LEFT), ((effUnlockIndex * 2 + 1) * 800) / 16 - 20, 210);

		// 时装及按钮
		if (GameMain.isActived()) {
			// Outfit buttons exist only for activated players.
			final Image btnCH = Res.getBin(B.ID_UI).loadRawTemp(7);
			final Image CloseH = Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_CLOSE_PNG);
			int w = btnCH.getWidth();
			int h = btnCH.getHeight();
			int w1 = 0;
			int h1 = 0;
			for (int i = 0; i < canUseMM; i++) {
				if (!GameMain.dealTipKey() && !effClothe && !effUnlock) {
					Key.AddBtnAndRemoveOld(32 + i, ((i * 2 + 1) * 800) / 16 - btnCH.getWidth() / 2, 450 - btnCH.getHeight() / 2, btnCH.getWidth(), btnCH.getHeight());
					// Without the second outfit a press leads to payment screen 4 when role 7
					// lacks it; with it, a press starts the outfit swap effect.
					if (Key.iKeyPress == 32 + i & !bBtnCH[i]) {
						Sound.playSound(Sound.SND_SOUND_PRESS);
						bBtnC[i] = true;
					} else if (Key.iKeyPress == 32 + i & bBtnCH[i]) {
						bPress2[i] = true;
						Sound.playSound(Sound.SND_SOUND_PRESS);
					}
				}

				if (bBtnC[i]) {
					w = (int) (btnCH.getWidth() * scale1);
					h = (int) (btnCH.getHeight() * scale1);
					w1 = (int) (CloseH.getWidth() * scale1);
					h1 = (int) (CloseH.getHeight() * scale1);
					if (scale1 >= 0.85) {
						scale1 -= 0.02;
					} else {
						scale1 = 1f;
						bBtnC[i] = false;
						if (!GameMain.role[7].hasBuy2Cloth) {
							gm.payFor(4, false);
						}
					}
				}
				if (bPress2[i]) {
					w = (int) (btnCH.getWidth() * scale2);
					h = (int) (btnCH.getHeight() * scale2);
					w1 = (int) (CloseH.getWidth() * scale2);
					h1 = (int) (CloseH.getHeight() * scale2);
					if (scale2 >= 0.85) {
						scale2 -= 0.02;
					} else {
						scale2 = 1f;
						bPress2[i] = false;
						showClotheEffect(i);
					}
				}

			}
			// Outfit swap: the role fades out by 7 per frame, switches outfit at zero, then fades
			// back in.
			if (effClothe) {
				if (effAlphaUp) {
					effClotheAlpha += 7;
					if (effClotheAlpha > 255) {
						effClotheAlpha = 255;
						effClothe = false;
					}
				} else {
					effClotheAlpha -= 7;
					if (effClotheAlpha < 0) {
						effClotheAlpha = 0;
						GameMain.role[effRoleIndex].sel2Cloth = !GameMain.role[effRoleIndex].sel2Cloth;
						effAlphaUp = true;
						Res.getParticle(D.PARTICLE_OPEN2_RIGHT).start();
					}
				}
			}
			g.drawParticle(Res.getParticle(D.PARTICLE_OPEN2_RIGHT), ((effRoleIndex * 2 + 1) * 800) / 16, 210);

			mmX = ((effRoleIndex * 2 + 1) * 800) / 16 + 18;
			g.drawParticle(Res.getParticle(D.PARTICLE_HEART_FLY_LEFT_L), mmX, 175);
			// The outfit buttons are drawn from VIP 2 up or once role 7 is active, each with the
			// pressed scale when animating and a lock when not owned.
			if (GameMain.vipLv > 1 || GameMain.role[7].isActived) {
				for (int i = 0; i < Role.ROLE_NUM; i++) {
					if (GameMain.role[i].isActived) {
						boolean b1 = bBtnC[i];
						boolean b2 = bBtnCH[i];
						if (b1 & !b2) { // 点击按钮的动画效果
							g.drawImage(btnCH, ((i * 2 + 1) * 800) / 16, 450, w, h, 3, 0);
							g.drawImage(CloseH, ((i * 2 + 1) * 800) / 16, 450, w1, h1, 3, 0);
						} else if ((!bBtnC[i]) & !bBtnCH[i]) {// 可点击状态
							g.drawImage(btnCH, ((i * 2 + 1) * 800) / 16, 450, 3);
							g.drawImage(CloseH, ((i * 2 + 1) * 800) / 16, 450, 3);
						} else if ((!bPress2[i]) & bBtnCH[i]) {// 正常状态
							g.drawImage(btnCH, ((i * 2 + 1) * 800) / 16, 450, 3);
							g.drawImage(CloseH, ((i * 2 + 1) * 800) / 16, 450, 3);
						} else if ((bPress2[i]) & bBtnCH[i]) {// 点击换装后的动画效果
							g.drawImage(btnCH, ((i * 2 + 1) * 800) / 16, 450, w, h, 3, 0);
							g.drawImage(CloseH, ((i * 2 + 1) * 800) / 16, 450, w1, h1, 3, 0);
						}

						if (!bBtnCH[i]) {
							// 显示锁
							g.drawImage(imgLock, ((i * 2 + 1) * 800) / 16 + 28, 440, imgLock.getWidth() * 0.4f, imgLock.getHeight() * 0.4f, 3, 0);
						}

					}
				}
			}
		}

		// Role taps need the first-visit unlock to be over; each tap resets the bob and the name
		// cache and reassigns the side as in activeRole.
		if (!effClothe && !gm.firstInMMSel) {
			for (int i = 0; i < canUseMM; i++) {
				if (!GameMain.dealTipKey() && !effClothe && !effUnlock) {
					Key.AddBtnAndRemoveOld(16 + i, (i * 800) / 8, 90, 100, 330);
				}
				if (Key.iKeyPress == 16 + i) {
					Sound.playSound(Sound.SND_SOUND_PRESS);
					venueHaveAdded1 = false;
					mmY = 0;
					if (bMMslectID == i) {
						bMMslect[i] = true;
					} else {
						bMMslectID = i;
					}

					if (isLeft) {
						final int leftOldID = gm.roleIDLeft;
						gm.roleIDLeft = bMMslectID;
						if (gm.roleIDRight == gm.roleIDLeft) {
							gm.roleIDRight = leftOldID;
						}
					} else {
						final int rightOldID = gm.roleIDRight;
						gm.roleIDRight = bMMslectID;
						if (gm.roleIDRight == gm.roleIDLeft) {
							gm.roleIDLeft = rightOldID;
						}
					}
				}
			}
		}

		// 设置
		stage.act();
		// Draws the hand and any stage actors over the role screen.
		stage.draw();

		// 返回
		if (!GameMain.dealTipKey() && !effClothe && !gm.firstInMMSel && !effUnlock) {
			// The back button is hidden during outfit swaps, unlocks and the first visit; its
			// press opens window 17 and marks role select closed.
			Image img;
			img = Res.getBin(B.ID_UI).loadRawTemp(30);
			if (bPres) {
				if (scale >= 0.85) {
					scale -= 0.02;
				} else {
					scale = 1f;
					bPres = false;
					gm.mm_close = true;
					Window.show(17, Window.DO_TYPE_GAMEMAIN, 0xffffff);
					if (GameMain.tutorialIndex == 1) {
						Talking.onBegin("05_关闭换人_首次");
						Talking.onCompleted("05_关闭换人_首次");
					}

				}
			}
			int w = (int) (img.getWidth() * scale);
			int h = (int) (img.getHeight() * scale);
			g.drawImage(img, 800 - img.getWidth() / 2, img.getHeight() / 2, w, h, 3, 0);
			Key.AddBtn(4096, 800 - w, 0, w, h);
			if (Key.iKeyPress == 4096) {
				bPres = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
		}
	}

	/**
	 * Starts the outfit swap for role i from full alpha fading down and restarts the heart
	 * particle.
	 */
	public void showClotheEffect(int i) {
		effClothe = true;
		effClotheAlpha = 255;
		effRoleIndex = i;
		effAlphaUp = false;
		Res.getParticle(D.PARTICLE_HEART_FLY_LEFT_L).reset();
		Res.getParticle(D.PARTICLE_HEART_FLY_LEFT_L).start();
	}

    /**
     * With paintAndResponce false this draws the venue screen as a background without registering
     * its buttons, as the overlay panels do.
     */
    public void paintVenueSelect(Graphics g, boolean paintAndResponce) {
        final int btnW = 160;
        for (int i = 0; i < 5; i++) {
            // A tap on the selected venue enters it; a tap on another selects it, plays its sound
            // and rebuilds the venue cache.
            if (com.dralatec.pub.Key.iKeyPress == (i + 240)) {
                // During the venue tutorial only venue 1 responds; others show a message.
                if (gm.venue1Tutorial && i != 1) {
                    Info.setInfo(Data.stringsstrings[71], -1);
                } else {
                    if (iSelVenue == i) {
                        gm.venueSelected(i);
                    } else {
                        iSelVenue = i;
                        gm.playVenueSelSound(iSelVenue);
                    }
                    for (int m = 0; m < 5; m++) {
                        this.moveVY = 0;
                        this.bSmale[m] = false;
                    }
                    this.venueHaveAdded = false;
                    g.cache.clear();
                }
                Sound.playSound(Sound.SND_SOUND_PRESS);
            }

            boolean isSelect = iSelVenue == i;
            // The selected venue bobs up 20 px and back, one step on each odd tick; count1 rises
            // only in venue select mode.
            if (isSelect & count1 % 2 == 1 & GameMain.mode == GameMain.MODE_VENUE_SELECT) {
                if (!bSmale[i]) {
                    this.moveVY++;
                    if (moveVY == 20) {
                        bSmale[i] = true;
                    }
                } else if (bSmale[i]) {
                    moveVY--;
                    if (moveVY == 0) {
                        bSmale[i] = false;
                    }
                }
            }


            if (paintAndResponce) {
                if (!GameMain.dealTipKey()) {
                    // During the tarot tutorial no venue buttons are registered.
                    if (gm.tarotTutoria) {
                        continue;
                    }

                    com.dralatec.pub.Key.AddBtn(i + 240, i * btnW + 12, 94, Res.getBin(B.ID_VENUE).loadRawTemp(4)
                            .getWidth()
                            , Res.getBin(B.ID_VENUE).loadRawTemp(4).getHeight());
                }
            }
        }

        venueCache(g);

        //左边数字//价格
        int x = 0;
        boolean grey = gm.venue1Tutorial;
        for (int i = 0; i < 5; i++) {
            int xx = i * btnW + 150;
            // Price labels are placed at i * 160 + 150 and lifted with the bobbing selected venue.
            int yy = 403 - ((iSelVenue == i ? moveVY : 0));
            gm.drawNumMoney(g, xx, yy, 10, Venue.getRequestMinMoney(i),
                    10000, grey && i != 1);

            // Horizontal offsets for the label icons, one per venue.
            switch (i) {
                case 0:
                    x = 20;
                    break;
                case 1:
                    x = 58;
                    break;
                case 2:
                    x = 40;
                    break;
                case 3:
                    x = 52;
                    break;
                case 4:
                    x = 63;
                    break;
            }
            // In the venue tutorial every venue except 1 is drawn grey.
            if (grey && i != 1) {
                g.drawImage(Res.getBin(B.ID_VENUE).loadGrayTemp(12),
                        xx - x, yy, 10);

                g.drawImage(Res.getBin(B.ID_UI).loadGrayTemp(69),
                        xx - x - 25, yy, 10);
            } else {
                g.drawImage(Res.getBin(B.ID_VENUE).loadRawTemp(12),
                        xx - x, yy, 10);

                g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(69),
                        xx - x - 25, yy, 10);
            }

        }

        // The arrow sits at maxCanIn * 160 - 30, for example 290 for venue 2, or at 187 when
        // maxCanIn is 0.
        gm.drawArrowWord(g, maxCanIn * btnW
                + (maxCanIn == 0 ? 187 : -30), 310,
                maxCanIn == 0, 142);

        drawMoneyAndVip(g);
        if (!grey) {
            // The tool buttons are hidden during the venue tutorial.
            drawToolButton(g, paintAndResponce && !GameMain.dealTipKey());
        }

        Image btnProp = Res.getBin(B.ID_UI).loadRawTemp(31);

        x = 397;
        int y = 25;
        // The item button shrinks from its top edge by shifting y down by the lost height.
        g.drawImage(btnProp, x, y - (1 - btnPropScale) * btnProp.getHeight(),
                btnProp.getWidth() * btnPropScale, btnProp.getHeight() * btnPropScale, 3, 0);

        if (paintAndResponce) {
            if (!GameMain.dealTipKey()) {
                com.dralatec.pub.Key.AddBtnAndRemoveOld(D.KEY_PROP, 352, 0, 90, 50);
                switch (com.dralatec.pub.Key.iKeyPress) {
                    case D.KEY_PROP://道具
                        if (!btnPropPressed) {
                            btnPropPressed = true;
                            btnPropScale = 1;
                            Sound.playSound(Sound.SND_SOUND_PRESS);
                        }
                        break;
                    default:
                        break;
                }

                // After the shrink to 0.9, about five frames, item mode opens.
                if (btnPropPressed) {
                    if (btnPropScale > 0.9f) {
                        btnPropScale -= .02;
                    } else {
                        btnPropPressed = false;
                        btnPropScale = 1;
                        GameMain.setMode(GameMain.MODE_PROP);
                    }
                }
            }
        }


    }


    /**
     * Builds three caches when venueHaveAdded is false: background, unselected venues, and the
     * selected venue. It then draws them in that order.
     */
    private void venueCache(Graphics g) {


        boolean grey = gm.venue1Tutorial;
        if (!venueHaveAdded) {
            {

                g.cache.beginCache();

                Image image = Res.getBin(B.ID_UIBG).loadRawTemp(0);
                g.cache.add(image, 0, 0, 20);
                venueID1 = g.cache.endCache();

                g.cache.beginCache();

                // The selected venue is skipped here and cached separately so it can be moved.
                for (int i = 0; i < 5; i++) {

                    if (i == iSelVenue) {
                        continue;
                    }

                    if (grey) {

                        Image venue = Res.getBin(B.ID_VENUE).loadGrayTemp(4 + i);
                        int width0 = venue.getWidth();
                        int height0 = venue.getHeight();
                        g.cache.add(venue, i * 800 / 5 + 10, 98, 20);
                        g.cache.add(Res.getBin(B.ID_VENUE).loadGrayTemp(1), i * 800 / 5 + 6
                                , 94, 20);

                        {
                            //场景名称
                            Image imageName = Res.getBin(B.ID_VENUE).loadGrayTemp(9);
                            int width = imageName.getWidth();
                            // Name and score images hold five rows, one per venue.
                            int height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + 23, height0 + 98 - 48,
                                    width, height, 20, 0);


                            //绘制星星
                            Image imageStar = Res.getBin(B.ID_UI).loadGrayTemp(107);
                            int width2 = imageStar.getWidth();
                            // Venue i gets i + 1 stars.
                            for (int j = 0; j <= i; j++) {
                                g.cache.add(imageStar, (width0 + 7) * i + (width2 - 6) * j + 68,
                                        height0 + 98 - 48 + height, 20);

                            }

                            //fen
                            imageName = Res.getBin(B.ID_VENUE).loadGrayTemp(3);
                            width = imageName.getWidth();
                            height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + width0 + 7, height0 + 98 - 53 - 35,
                                    width, height, 40, 0);


                            //描述
                            g.cache.add(Res.getBin(B.ID_VENUE).loadGrayTemp(0), i * 800 / 5 + 10 + 5,
                                    98 + height0 - 45, 36);

                            if (i == 0) {
                                //剪头
                                g.cache.add(Res.getBin(B.ID_UI).loadGrayTemp(8),
                                        width0 - 45, 84, 20);
                                g.cache.add(Res.getBin(B.ID_VENUE).loadGrayTemp(17),
                                        width0 - 45, 84, 20);
                            } else {
                                //剪头
                                g.cache.add(Res.getBin(B.ID_VENUE).loadGrayTemp(i + 13 - 1),
                                        i * 800 / 5 + width0 - 94, 88, 20);
                            }

                        }
                    } else {
                        Image venue = Res.getBin(B.ID_VENUE).loadRawTemp(4 + i);
                        int width0 = venue.getWidth();
                        int height0 = venue.getHeight();


                        g.cache.add(venue, i * 800 / 5 + 10, 98, 20);
                        g.cache.add(Res.getBin(B.ID_VENUE).loadRawTemp(1), i * 800 / 5 + 6
                                , 94, 20);
                        {
                            //场景名称
                            Image imageName = Res.getBin(B.ID_VENUE).loadRawTemp(9);
                            int width = imageName.getWidth();
                            int height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + 23, height0 + 98 - 48,
                                    width, height, 20, 0);


                            //绘制星星
                            Image imageStar = Res.getBin(B.ID_UI).loadRawTemp(107);
                            int width2 = imageStar.getWidth();
                            for (int j = 0; j <= i; j++) {
                                g.cache.add(imageStar, (width0 + 7) * i + (width2 - 6) * j + 68,
                                        height0 + 98 - 48 + height, 20);

                            }

                            //fen
                            imageName = Res.getBin(B.ID_VENUE).loadRawTemp(3);
                            width = imageName.getWidth();
                            height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + width0 + 7, height0 + 98 - 53 - 35,
                                    width, height, 40, 0);


                            //描述
                            g.cache.add(Res.getBin(B.ID_VENUE).loadRawTemp(0), i * 800 / 5 + 10 + 5,
                                    98 + height0 - 45, 36);

                            if (i == 0) {
                                //剪头
                                g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(8),
                                        width0 - 45, 84, 20);
                                g.cache.add(Res.getBin(B.ID_VENUE).loadRawTemp(17),
                                        width0 - 45, 84, 20);
                            } else {
                                //剪头
                                g.cache.add(Res.getBin(B.ID_VENUE).loadRawTemp(i + 13 - 1),
                                        i * 800 / 5 + width0 - 94, 88, 20);
                            }


                        }
                    }


                }
                venueID2 = g.cache.endCache();

                g.cache.beginCache();
                for (int i = 0; i < 5; i++) {

                    // The selected venue uses highlighted frame, name and star images plus a
                    // gradient strip.
                    if (i == iSelVenue) {
                        {
                            //左边蓝黑渐变
                            Image venue = Res.getBin(B.ID_VENUE).loadRawTemp(11);
                            g.cache.add(venue, i * 800 / 5 + 6, 0, 20);
                        }
                        Image venue = Res.getBin(B.ID_VENUE).loadRawTemp(4 + i);
                        int width0 = venue.getWidth();
                        int height0 = venue.getHeight();

                        g.cache.add(venue, i * 800 / 5 + 10, 98, 20);
                        g.cache.add(Res.getBin(B.ID_VENUE).loadRawTemp(2), i * 800 / 5 + 6
                                , 94, 20);
                        {
                            //场景名称
                            Image imageName = Res.getBin(B.ID_VENUE).loadRawTemp(10);
                            int width = imageName.getWidth();
                            int height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + 23, height0 + 98 - 48,
                                    width, height, 20, 0);


                            //绘制星星
                            Image imageStar = Res.getBin(B.ID_UI).loadRawTemp(102);
                            int width2 = imageStar.getWidth();
                            for (int j = 0; j <= i; j++) {
                                g.cache.add(imageStar, (width0 + 7) * i + (width2 - 6) * j + 68,
                                        height0 + 98 - 48 + height, 20);

                            }

                            //fen
                            imageName = Res.getBin(B.ID_VENUE).loadRawTemp(3);
                            width = imageName.getWidth();
                            height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + width0 + 7, height0 + 98 - 53 - 35,
                                    width, height, 40, 0);


                            //描述
                            g.cache.add(Res.getBin(B.ID_VENUE).loadRawTemp(0), i * 800 / 5 + 10 + 5,
                                    98 + height0 - 45, 36);

                            if (i == 0) {
                                //剪头
                                g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(8),
                                        width0 - 45, 84, 20);
                                g.cache.add(Res.getBin(B.ID_VENUE).loadRawTemp(17),
                                        width0 - 45, 84, 20);
                            }

                            if (i > 0) {
                                //剪头
                                g.cache.add(Res.getBin(B.ID_VENUE).loadRawTemp(i + 13 - 1),
                                        i * 800 / 5 + width0 - 94, 88, 20);
                            }
                        }
                    }


                }
                venueID3 = g.cache.endCache();


                venueHaveAdded = true;

            }

        }

        if (venueID1 >= 0) {
            g.cache.begin();
            Gdx.gl.glEnable(GL20.GL_BLEND);//开启混合
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(venueID1);

            g.cache.end();
        }


        if (venueID2 >= 0) {
            g.cache.begin();
            Gdx.gl.glEnable(GL20.GL_BLEND);//开启混合
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(venueID2);

            g.cache.end();
        }


        if (venueID3 >= 0) {
            // The selected venue is drawn shifted by moveVY, and the shift is undone afterwards so
            // other cache draws are unaffected.
            g.cache.getTransformMatrix().translate(0, moveVY, 0);
            g.cache.begin();
            Gdx.gl.glEnable(GL20.GL_BLEND);//开启混合
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(venueID3);

            g.cache.end();

            g.cache.getTransformMatrix().translate(0, -moveVY, 0);
        }


    }


    /**
     * 画出背包工具
     */
    public void drawToolButton(Graphics g, boolean paintAndResponce) {

        // Draws the tool buttons right to left from x 765, 80 px apart (765, 685, 605, 525). Index
        // 3 has no case, so it keeps image 0 and stays inactive.
        int imageid = 0;
        int x = 765, y = 40;
        for (int i = 3; i >= 0; i--) {


            // Every button passes this check with the current unlock table.
            if (GameMain.vipLv >= BTN_UNLOCK_VIP_LEVEL[i] - 1) {//vip等级达到，显示

                boolean active = false;
                boolean drawRedPoint = false;
                switch (i) {
                    case 0:
                        imageid = 35;
                        active = gm.tarotActived;
                        if (active) {
                            drawRedPoint = gm.tarotTutoria;
                        }
                        break;
                    case 1:
                        imageid = 36;
                        active = gm.themeActived;
                        if (active) {
                            drawRedPoint = gm.themeNew;
                        }
                        break;
                    case 2:
                        imageid = 18;
                        active = gm.archieveActived;
                        if (active) {
                            drawRedPoint = gm.canArchieveGet();
                        }
                        break;
                    default:
                        break;
                }

                Image image;
                if (active) {
                    image = Res.getBin(B.ID_UI).loadRawTemp(imageid);
                } else {
                    image = Res.getBin(B.ID_UI).loadGrayTemp(imageid);
                }
                // Tool key ids are 0x400 plus the index.
                if (com.dralatec.pub.Key.iKeyPress == (i + 0x400)) {
                    b[i] = true;
                    Sound.playSound(Sound.SND_SOUND_PRESS);
                }

                if (b[i]) {
                    if (scalet >= 0.8) {
                        scalet -= .02;
                    } else {
                        scalet = 1;
                        b[i] = false;
                        pressStartBtnToPay = false;

                        // When payFor(0, false) returns true, the tool does not open.
                        if (gm.payFor(0, false)) {

                        } else {
                            switch (i) {
                                case 0:
                                    //tarot
                                    if (active) {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("num", 1);
                                        Talking.onEvent("点击塔罗牌按钮", map);
                                        GameMain.setMode(GameMain.MODE_TAROT);

                                    } else {
                                        Info.setImageInfo(D.INFO_ID_VENUE_TO_VIP_UP, Data.stringsstrings[35], -1, new int[]{D.TIP_IMAGE_ID_TAROT});
                                    }
                                    break;
                                case 1:
                                    //theme
                                    gm.themeNew = false;
                                    GameMain.setMode(GameMain.MODE_THEME_SELECT);
                                    break;
                                case 2:
                                    //archive
                                    GameMain.setMode(GameMain.MODE_ARCHIEVE);
                                    break;
                                default:
                                    break;
                            }
                        }


                    }
                }

                final float width = (float) image.getWidth() * (b[i] ? scalet : 1);
                final float height = (float) image.getHeight() * (b[i] ? scalet : 1);


                final float width0 = image.getWidth();
                final float height0 = image.getHeight();

                // Buttons with a red point pulse with toolBtnSclScaler; a pressed button uses its
                // shrink scale instead.
                final float width00 = !drawRedPoint ? width0 : (width0 * toolBtnSclScaler.getScale());
                final float height00 = !drawRedPoint ? height0 : ((height0 * toolBtnSclScaler.getScale()));


                if (i == 3) {
                    y += 5;
                }

                g.drawImage(image, x, y, b[i] ? width : width00, b[i] ? height : height00,
                        3, 0);

                if (drawRedPoint) {


                    gm.drawNewMark(g, x + 20, y - 20);

                } else if (active) {
                    // An active tarot button shows a bouncing coin, with cntIconMoney cycling 0 to
                    // 19 so STEP is indexed 0 to 3.
                    if (i == 0) {
                        g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(69),
                                x + 20, y - 20
                                        + GSPlay.STEP[cntIconMoney / 5], 3);
                        cntIconMoney += 1;
                        cntIconMoney %= 20;

                    }

                }

                if (paintAndResponce) {

                    boolean isShow = true;
                    // During the tarot tutorial only the tarot button is registered.
                    if (gm.tarotTutoria) {
                        if (i != 0) {
                            isShow = false;
                        }
                    }
                    if (!GameMain.dealTipKey() && isShow) {
                        com.dralatec.pub.Key.AddBtnAndRemoveOld(i + 0x400,
                                x - 32, 0,
                                64,
                                80);
                    }
                }
                x -= 80;
            }
        }

        // The pulse advances once per frame for all buttons.
        toolBtnSclScaler.update();

    }


    /**
     * Money and VIP badge at fixed positions; the badge call is told whether the venue screen is
     * showing.
     */
    public void drawMoneyAndVip(Graphics g) {


        //绘制金钱
        gm.drawMoney(g, 117, 8);
        //绘制vip等级
        gm.drawVip(g, 58, 25, GameMain.mode == GameMain.MODE_VENUE_SELECT);


    }

    public void drawDiamondBoxAnimation(Graphics g, int x, int y, int timer) {

        // timer picks a frame counted from the first box image; paintRoundEnd passes 0 to 2.
        int frame = BEnd.END_BOX_0_PNG + timer;

        g.drawImage(Res.getBin(B.ID_END).loadRawTemp(frame), x, y,
                33);

    }

    public void drawProgressBar(Graphics g, int x, int y, int percent) {

        Image imageStart = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_BAR_0_PNG);
        Image imageCenter = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_BAR_1_PNG);
        int width0 = imageCenter.getWidth();
        g.drawImage(imageStart, x, y, 20);
        // The fill is cut to percent of the bar width: 45 % of a 200 px image gives 90 px.
        g.drawPartImage(imageCenter, x + 4, y + 4, 0, 0, width0
                * percent / 100, imageCenter.getHeight());


        GameMain.drawImageNumberPercent(g, Res.getBin(B.ID_END).loadRawTemp(BEnd.END_NUMBER_PNG), percent,
                x + imageStart.getWidth() / 2, y + imageStart.getHeight() / 2,
                3, 11, -6);

        g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(69),
                x, imageStart.getHeight() / 2 + y, 3);

    }

    /**
     * Records the continue event for the current tutorial step, lets gm.roundEndTo move on, and
     * starts the venue timing event.
     */
    public void roundEndContinue() {
        if (GameMain.tutorialIndex == 0) {
            Talking.onBegin("03_结算继续_首次");
            Talking.onCompleted("03_结算继续_首次");

        } else if (GameMain.tutorialIndex == 1) {

            Talking.onBegin("09_结算继续_二次");
            Talking.onCompleted("09_结算继续_二次");

        } else if (GameMain.tutorialIndex == 2) {
            Talking.onBegin("16_结算继续_三次");
            Talking.onCompleted("16_结算继续_三次");
        } else if (GameMain.tutorialIndex == 3) {
            Talking.onBegin("20_结算继续_四次");
            Talking.onCompleted("20_结算继续_四次");
        }

        gm.roundEndTo();

        if (iSelVenue >= 0 && iSelVenue < 5) {
            Talking.onBegin(Talking.VENUE_NAME[iSelVenue]);
        }
        // roundEndGoing stops the tutorial tip and VIP pop-up from opening while leaving.
        roundEndGoing = true;


    }

	/**
	 * Round-end screen driven by roundBegin ticks; the click handlers at the top work only after
	 * the animations and coins finish.
	 */
	private void paintRoundEnd(Graphics g) {
		gm.drawBG(g);
		gm.drawMoneyAndVip(g, true);
		gm.drawDifenAndBeiShu(g);
		gm.drawPlayRightBtn(g, true);
		if (gm.firstGetHeavenBox && GameMain.tutorialIndex == 2) {
		}
		Image img;
		int btnW;
		int btnH;
		// Continue appears only with no tip open, the box tutorial over, the bar animation done
		// and the coins landed.
		if (!GameMain.dealTipKey() && !roundEndBoxTouchTutorial && roundEndAniOver && hasEndOver) {
			img = Res.getBin(B.ID_UI).loadRawTemp(146);
			if (Key.iKeyPress == 48) {
				bscale = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
			if (bscale) {
				if (scale>=0.8) {
					scale-=0.02;
				}else{
					bscale = false;
					scale = 1.0f;
					roundEndContinue();
				}
			}
			btnW = (int) (img.getWidth()*scale*btnOKScaler.getScale());
			btnH = (int) (img.getHeight()*scale*btnOKScaler.getScale());
			g.drawImage(img, 794.0f, 474.0f, btnW , btnH, 40, 0);
			// The hit box uses the unscaled image size anchored at the bottom-right corner (794,
			// 474).
			Key.AddBtn(48, 794-img.getWidth(), 474-img.getHeight(), img.getWidth(), img.getHeight());
			btnOKScaler.update();
		}
		
		// The back button needs the same conditions and gm.showRoundEndBackBtn().
		if(!GameMain.dealTipKey() && gm.showRoundEndBackBtn() && roundEndAniOver && hasEndOver){
			img = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_BACK_PNG);
			
			
			
			if (Key.iKeyPress == 49) {
				bscale1 = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}


			
			if (bscale1) {
				if (scaleBackBtn >= 0.8) {
					scaleBackBtn -= 0.02;
				}else{
					bscale1 = false;
					scaleBackBtn = 1.0f;
					gm.roundEndBack();
				}
			}
			

			boolean canInHighVenue = gm.highVenueCanIn();
			
			btnW = (int) (img.getWidth() * scaleBackBtn);
			btnH = (int) (img.getHeight() * scaleBackBtn);
			// The back button pulses only when a higher venue can be entered, and a new mark is
			// shown with it.
			g.drawImage(	img, 6.0f, 474.0f,btnW * (canInHighVenue?backBtnScaler.getScale():1.0f), btnH *(canInHighVenue?backBtnScaler.getScale():1.0f),
					36, 0);
			Key.AddBtn(49, 0,
					474 - img.getHeight(), img.getWidth(), img.getHeight());
			if (canInHighVenue) {
				backBtnScaler.update();
				gm.drawNewMark(g, 21, 419);
			}
		}
		final int winStreak = GameMain.winCount;
		boolean isWin = GameMain.isWin;
		// 1 = lose, 2 = win, 3 = win streak
		int resultP = 0;
		if (!isWin) {
			resultP = 1;
		} else if (winStreak > 1) {
			resultP = 3;
		} else {
			resultP = 2;
		}
		// The banner effect is built on the first frame only; iii stays above 0 until the next
		// entry.
		if (resultP == 1 & iii==0) {
			// lose
			Image bg = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_BG_LOST_PNG);
			Image card1 = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_TITLE_LOST_PNG);
			uRoundE = new URoundEffect(null , null, null, bg, null, null, null, card1,this);
			uRoundE.initEffect();
			iii++;
		} else if (resultP == 2 & iii == 0) {
			// win
			Image bgLeft = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_BG_TITILE_PNG);
			Image hand = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_WING_0_PNG);
			Image card1 = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_TITLE_WIN_PNG);
			uRoundE = new URoundEffect(null, bgLeft, hand, null, null, null, null, card1,this);
			uRoundE.initEffect();
			iii++;
		} else if (resultP == 3 & iii == 0) {
			// streak
			Image plus = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_BACK_1_PNG);
			Image bgLeft = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_BG_TITILE_PNG);
			Image cross = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_WING_1_PNG);
			Image card1 = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_TITLE_LIAN_PNG);
			// Streaks are split into digit images: 57 gives 5 and 7, and 123 gives 1, 2 and 3.
			if (winStreak < 10)// 1
			{
				Image num = Res.getBin(B.ID_END).loadRawTemp(winStreak + BEnd.END_NUM_0_PNG);
				uRoundE = new URoundEffect(plus, bgLeft, cross, null, num, null, null, card1,this);
			} else if (winStreak < 100 & winStreak > 9)// 2
			{
				Image num1 = Res.getBin(B.ID_END).loadRawTemp(winStreak / 10 + BEnd.END_NUM_0_PNG);
				Image num2 = Res.getBin(B.ID_END).loadRawTemp(winStreak % 10 + BEnd.END_NUM_0_PNG);
				uRoundE = new URoundEffect(plus, bgLeft, cross, null, num1,num2, null, card1,this);
			} else if (winStreak >= 100)// 3
			{
				Image num1 = Res.getBin(B.ID_END).loadRawTemp(winStreak / 100 + BEnd.END_NUM_0_PNG);
				Image num2 = Res.getBin(B.ID_END).loadRawTemp((winStreak%100) / 10 + BEnd.END_NUM_0_PNG);
				Image num3 = Res.getBin(B.ID_END).loadRawTemp(winStreak % 10 + BEnd.END_NUM_0_PNG);
				uRoundE = new URoundEffect(plus,bgLeft,cross, null, num1, num2,num3,card1,this);
			}
			uRoundE.initEffect();
			iii ++;
		}
		uRoundE.stage.act(Gdx.graphics.getDeltaTime());
		uRoundE.stage.draw();
		int imgBID = 0;
		
		if (!haveAdded) {
			g.cache.beginCache();
			img = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_BG_BOX_PNG, false);
			
			
			int mh = 2;
			int mw = 2;
			int imgWidth = img.getWidth();
			int imgHeight = img.getHeight();
			// The result panel is made of two framed halves, each an image and its mirror.
			for (int i = 0; i < mw; i++) {
				g.cache.add(img, i*(imgWidth*2+8)+204, 85, 20);
				g.cache.addPartRotation(img, 0, 0, imgWidth, imgHeight, i*(imgWidth*2+8)+imgWidth+204, 85, imgWidth, imgHeight, 0f, true,false);
			}
			img = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_WORD_COM_PNG);
			int titleWidth = img.getWidth();
			int titleHeight = img.getHeight()/mh;
			for (int j = 0; j < 2; j++) {
				for (int i = 0; i < mh;i++) {
					g.cache.addPart(img, 0, i*titleHeight, titleWidth, titleHeight, j*190+210, i*(titleHeight+13)+92, titleWidth, titleHeight, 20, 0);
				}
			}
			
			img = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_BG_ENDSCORE_PNG, false);
			imgWidth = img.getWidth();
			imgHeight = img.getHeight();
			// Wins and losses show two score rows; a streak shows three, starting 15 px higher.
			if (resultP == 2 | resultP == 1) {
				mh = 2;
				for (int i = 0; i < mh; i++) {
					g.cache.add(img, 260, i*(imgHeight + 4) +325,  20);
					g.cache.addPartRotation(img, 0, 0, imgWidth, imgHeight, imgWidth+260, i*(imgHeight + 4) +325, imgWidth, imgHeight, 0f, true,false);
				}
				img = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_WORD_PLAYER_PNG);
				titleWidth = img.getWidth();
				titleHeight = img.getHeight()/3;
				for (int i = 0; i < mh; i++) {
					g.cache.addPart(img, 0, i*titleHeight*2+0, titleWidth, titleHeight, 278, i*36+330, titleWidth, titleHeight, 20, 0);
				}
			} else if (resultP == 3) {
				mh = 3;
				for (int i = 0; i < mh; i++) {
					g.cache.add(img, 260, i*(imgHeight + 4) + 310,  20);
					g.cache.addPartRotation(img, 0, 0, imgWidth, imgHeight, imgWidth+260, i*(imgHeight + 4) +310, imgWidth, imgHeight, 0f, true,false);
				}
				img = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_WORD_PLAYER_PNG);
				titleWidth = img.getWidth();
				titleHeight = img.getHeight()/3;
				for (int i = 0; i < mh; i++) {
					g.cache.addPart(img, 0, i*titleHeight+0, titleWidth, titleHeight, 278, i*36+315, titleWidth, titleHeight, 20, 0);
				}
			}

			
			
			if (resultP == 1) {
				if (Card.isUsed[Card.ID_BAOXIAN]) {
					g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(46), 550.0f, 343.0f, 3);
				}
			} else {
				
					if (gm.endHolidayEff) {
						img = Res.getBin(B.ID_UI).loadRawTemp(26);
						g.drawImage(
								img,
								550.0f,
								resultP == 2 ? 343 : 327,
								(int) (img.getWidth() * 0.5f),
								(int) (img.getHeight() * 0.5f),
								3, 0);
					}
			}
			
			
			Image img1 = Res.getBin(B.ID_UI).loadRawTemp(4);
			imgWidth = img1.getWidth();
			img = Res.getBin(B.ID_UI).loadRawTemp(5);
			// One block image stretched 36 times forms the middle of the bar, with the end cap at
			// 200.
			g.cache.addPart(img, 0, 0, img.getWidth(), img.getHeight(), imgWidth+(200-5), 425, img.getWidth() * 36, img.getHeight(), 20,  0);
			g.cache.add(img1,200,425,20);
			
			
			img = Res.getBin(B.ID_UI).loadRawTemp(6);
			g.cache.add(img,554,406,20);
			imgBID = g.cache.endCache();
			
			
			haveAdded = true;
		}
		// The cached panel appears only after 16 ticks.
		if (imgBID >= 0 & roundBegin > 16) {
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(imgBID);
			g.cache.end();
		}
		
		// A plain win starts the particle at tick 4; a streak fires at tick 4 and again at tick 6
		// for left and right.
		if (resultP == 2 & roundBegin == 4){
			Res.getParticle(D.PARTICLE_WIN).start();
		}
		g.drawParticle(Res.getParticle(D.PARTICLE_WIN), 400, 240);
		
		if (resultP == 3 & roundBegin == 4) {
			Res.getParticle(D.PARTICLE_WIN).start();
			uroundP = true;
		}
		if (uroundP) {
			g.drawParticle(Res.getParticle(D.PARTICLE_WIN), 200, 240);
		}
		
		if (resultP == 3 & roundBegin == 6) {
			Res.getParticle(D.PARTICLE_WIN).start();
			uroundP1 = true;
		}
		if (uroundP1) {
			g.drawParticle(Res.getParticle(D.PARTICLE_WIN), 600, 240);
		}

		if (roundBegin > 17) {
			Image numberImage = Res.getBin(B.ID_UI).loadRawTemp(89);
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 2; j++) {
					int money = 0;
					if (i==0) {
						// The first row shows the round gains and the second the money totals;
						// column 0 reads index 2 and column 1 reads index 1.
						money = gm.getMoney[j==0?2:1];
					} else {
						money = GameMain.money[j==0?2:1];
					}
					GSPlay.drawImageNumber(g, numberImage, money, j * 190 + 370, i * 35 + 92,
							24, money < 0, 12);
				}
			}
			
			if (resultP == 2 | resultP == 1) {
				numberImage = Res.getBin(B.ID_UI).loadRawTemp(89);
				for (int i = 0; i < 2; i++) {
					int money = 0;
					if (i==0) {
						money = gm.getMoney[0];
					} else {
						money = gm.getTotalMoney;
					}
					GameMain.drawImageNumber(g, i== 1 ? Res.getBin(B.ID_UI).loadRawTemp(69):null, numberImage,
							money, 512, i * 36 + 332, 24, money < 0, 12);
				}
			} else if (resultP == 3) {
				numberImage = Res.getBin(B.ID_UI).loadRawTemp(89);
				for (int i = 0; i < 3; i++) {
					int money = 0;
					if (i==0) {
						money = gm.getMoney[0];
					} else if (i==1) {
						money = gm.getNWinMoney;
					} else {
						money = gm.getTotalMoney;
					}
					GameMain.drawImageNumber(g, i==2 ? Res.getBin(B.ID_UI).loadRawTemp(69):null, numberImage, money,
							512, i * 36 + 317, 24, money < 0, 12);
				}
			}

			// After 40 ticks the round gain moves into the total by deltaMoney per frame, and a
			// remainder smaller than the step moves whole: 250 with step 100 goes 150, 50, 0.
			if (roundBegin > 40) {
				if (gm.getMoney[0] > 0) {
					if (gm.getMoney[0] < gm.deltaMoney) {
						gm.getTotalMoney += gm.getMoney[0];
						gm.getMoney[0] = 0;
					} else {
						gm.getMoney[0] -= gm.deltaMoney;
						gm.getTotalMoney += gm.deltaMoney;
					}
				} else if (gm.getMoney[0] < 0) {
					// The negative case compares the other way, moving the whole remainder once it
					// is above the step.
					if (gm.getMoney[0] > gm.deltaMoney) {
						gm.getTotalMoney += gm.getMoney[0];
						gm.getMoney[0] = 0;
					} else {
						gm.getMoney[0] -= gm.deltaMoney;
						gm.getTotalMoney += gm.deltaMoney;
					}
				}

				// The streak bonus drains into the total in the same way.
				if (gm.getNWinMoney > 0) {
					if (gm.getNWinMoney < gm.deltaNWinMoney) {
						gm.getTotalMoney += gm.getNWinMoney;
						gm.getNWinMoney = 0;
					} else {
						gm.getNWinMoney -= gm.deltaNWinMoney;
						gm.getTotalMoney += gm.deltaNWinMoney;
					}
				}
			}

			// 钻石盒子打开
			if (resultP != 1) {
				// Wins open the diamond box: ticks 0 to 23 give frames 0 to 2, then the diamond
				// scales up by 0.1 per frame to full size and the particle fires once.
				btnW = 563;
				btnH = 374;
				drawDiamondBoxAnimation(g, btnW, 414,diaBoxFrame/8);
				diaBoxFrame++;
				if (diaBoxFrame > 23) {
					 diaBoxFrame = 23;
					img = Res.getBin(B.ID_UI).loadRawTemp(66);
					int diaW = img.getWidth();
					int diaH = img.getHeight();
					g.drawImage(img, btnW, btnH - diaH / 2, diaW * diamondScale, diaH
							* diamondScale, 3, 0);
					
					diamondScale += 0.1;
					if (diamondScale > 1) {
						diamondScale = 1;
						if (!showParticle) {
							showParticle = true;
							Res.getParticle(D.PARTICLE_OPEN2_LEFT).start();
						}
					}
					GameMain.drawImageNumber(g, Res.getBin(B.ID_UI).loadRawTemp(84),
							gm.getDiamond, btnW, 371, 17,
							false, 10, 0);
					g.drawParticle(Res.getParticle(D.PARTICLE_OPEN2_LEFT), btnW, 354);
				}
			}
		}

		// 升级
		if (roundBegin > 20) {
			Image imgW = Res.getBin(B.ID_UI).loadRawTemp(2);
			int barH = imgW.getHeight();
			DCActor rbc = Res.getBin(B.ID_UI).loadRawTemp(103).actor;
			int lvUpExpLen = 0;
			// The filled part of the bar ends at the marker actor's x, so the fill follows the
			// marker's slide.
			g.drawPartImage(imgW, 207, 442, 0, 0, ((int)rbc.getX()-207), barH, 6);
			Image ribbon = null;
			// During the level-up flash the white ribbon fades in over the bar instead of the
			// marker and stage.
			if (barWhite) {
				ribbon = Res.getBin(B.ID_UI).loadRawTemp(3);
				ribbon.setAlpha(barAlpha.getAlpha());
				g.drawImage(ribbon, 207.0f, 442.0f, 6);
				barAlpha.update();
			}
			if (!barWhite) {
				if (GameMain.showStarBg) {
					stage.act(Gdx.graphics.getDeltaTime());
					stage.draw();
				}
				if (drawParticle) {
					// The star particle repeats while the marker slides and stops once the exp
					// action sets particleStop.
					if (!particleStop) {
						if (Res.getParticle(D.PARTICLE_STAR_JUMP).isComplete()) {
							Res.getParticle(D.PARTICLE_STAR_JUMP).start();
						}
					}
					g.drawParticle(Res.getParticle(D.PARTICLE_STAR_JUMP),	(int)rbc.getX(), 442);
				}
				g.setFont(Res.getFont(D.FONT_18));
				GameMain.drawDCString(g, new StringBuilder().append(GameMain.nextLevelExp()).append("连胜").toString(), 520, 479, 33,0xfad001,0x984001);
			} else {
				barWhiteTime += Gdx.graphics.getDeltaTime();
				if (barWhiteTime > 1) {
					// After one second the marker is re-placed for the new exp. If the bar were
					// 300 px wide, exp 1 of 6 gives 50 px.
					lvUpExpLen = D.ROUND_END_BAR_W * GameMain.exp	/ GameMain.nextLevelExp();
					img = Res.getBin(B.ID_UI).loadRawTemp(103);
					stage.addActor(gm.createActor(img.actor, 207+lvUpExpLen, 442.0f, 3,null));
					GameMain.showStarBg = true;
					barWhite = false;
					roundEndAniOver = true;
					// In tutorial step 2 with the first heaven box, the box tutorial starts and a
					// hand points at it.
					if (gm.firstGetHeavenBox && GameMain.tutorialIndex == 2) {
						roundEndBoxTouchTutorial = true;
						Action action = new Action(){
							@Override
							public boolean act(float delta) {
								return true;
							}
						};
						img = Res.getBin(B.ID_UI).loadRawTemp(57);
						gm.handStage.addActor(gm.createActor(img.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, Actions.sequence(Actions.moveTo(600.0f, 442.0f, 0.6f, Interpolation.sine), action)));
					}
				}
				
			}
		}

		if (roundBegin > 26) {
			btnW = 585;
			btnH = 443;
			int imgWidth = 0;
			int imgHeight = 0;
			// An unopenable box is drawn grey. Otherwise it pulses between 1.0 and 1.2 in steps of
			// 0.003 and shows the stored box count.
			if (!gm.canOpenLevelUpBox()) {
				img = Res.getBin(B.ID_UI).loadGrayTemp(51);
				g.drawImage(img, btnW, btnH, 3);
				
			} else {
				img = Res.getBin(B.ID_UI).loadRawTemp(51);
				switch (stepR) {
				case 0:
					scale1 += 0.003;
					if (scale1 >= 1.2) {
						stepR++;
					}
					break;
				case 1:
					scale1 -= 0.003;
					if (scale1 <= 1) {
						stepR = 0;
					}
					break;
				}
				imgWidth = (int) (img.getWidth() * ((bPres ? scale2 : scale1)));
				imgHeight = (int) (img.getHeight() * ((bPres ? scale2 : scale1)));
				g.drawImage(img, btnW, btnH,imgWidth, imgHeight, 3, 0);

				g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(17), 608, 421,3);
				GameMain.drawImageNumber(g, Res.getBin(B.ID_UI).loadRawTemp(90), GameMain.levelUpBoxNum,608, 417, 3, false, 10, 0);
				
				if (roundEndBoxTouchTutorial) {
					g.drawImage(Res.getBin(B.ID_END).loadRawTemp(BEnd.END_SURPRICE_PNG), 608.0f, 368.0f, 20);
				}
			}
			
			if (GameMain.tutorialIndex == 1 && endBoxParticle != null) {
				g.drawParticle(endBoxParticle, 586, 465);
			}
			
			// The full-box warning from _changeMode shows once.
			if (boxNumMaxTip) {
				boxNumMaxTip = false;
				Tips.makeTip(Data.stringsstrings[44], btnW, btnH,33, 0xffff00, 0x5f3c00, true);
			}
			int boxW = img.getWidth();
			int boxH = img.getHeight();
			if (!GameMain.dealTipKey()) {
				Key.AddBtn(1600, btnW - boxW / 2, btnH - boxH / 2, boxW, boxH);
				if (Key.iKeyPress == 1600) {
					bPres = true;
					Sound.playSound(Sound.SND_SOUND_PRESS);
				}
			}

			if (bPres) {
				if (scale2 > 0.9) {
					scale2 -= 0.02;
				} else {
					scale2 = 1;
					bPres = false;
					if (roundEndBoxTouchTutorial) {
						roundEndBoxTouchTutorial = false;
						gm.clearHandStage();
						Talking.onBegin("14_\u70b9\u51fb\u8fde\u80dc\u5b9d\u7bb1_\u9996\u6b21");
						Talking.onCompleted("14_\u70b9\u51fb\u8fde\u80dc\u5b9d\u7bb1_\u9996\u6b21");
					}
					// After the shrink an unopenable box only shows a tip; otherwise the level-up
					// screen opens.
					if (!gm.canOpenLevelUpBox()) {
						Tips.makeTip(Data.stringsstrings[23],btnW, btnH,33, 0xffff00, 0x5f3c00,true);
					} else {
						GameMain.setMode(GameMain.MODE_LEVELUP);
					}
				}
			}
		}

		if (roundBegin > 40) {
			if (isWin) {
				// Coins are set up once per round end with a random horizontal drift and start
				// sound.
				if (!goldInit) {
					goldInit = true;
					for (int i = 0; i < gold.length; i++) {
						gold[i] = new Gold();
						float x = 400.0f;
						float y = 400.0f;
						int tx = 465;
						int ty = 75;
						gold[i].init(x, y, tx, ty, 15,
								Tools.NextInt(-5, 5) * 0.1f, -4f);
					}
					playGoldGetSnd = false;
					Sound.playSound(Sound.SND_SOUND_COIN_OUT);
				}
				for (int i = 0; i < gold.length; i++) {
					// Coin i starts at tick 41 + i.
					if (roundBegin - 41 >= i) {
						if (gold[i].isEnd()) {
							// The first coin landing swaps the flight sound for the collect sound.
							if (i == 0 && !playGoldGetSnd) {
								playGoldGetSnd = true;
								Sound.stopSound(Sound.SND_SOUND_COIN_OUT);
								Sound.playSound(Sound.SND_SOUND_COIN_GET);
							}

							if (takeMoney[i] != 0) {
								GameMain.addPlayerMoney(takeMoney[i]);
								takeMoney[i] = 0;
							}
							// The last coin landing ends the sequence and stops the sound.
							if (i == gold.length - 1) {
								hasEndOver = true;
								Sound.stopSound(Sound.SND_SOUND_COIN_GET);
							}
						}
						gold[i].update();
						gold[i].paint(g);
					}
				}
			} else {
				// A loss has no coins: the round total is paid once and the screen is done.
				hasEndOver = true;
				if (!goldInit) {
					goldInit = true;
					GameMain.addPlayerMoney(gm.getTotalMoneyTmp);
				}
			}
		}
		if (hasEndOver) {
			// 显示tutorial小宝箱的提示
			if (!roundEndGoing && GameMain.tutorialIndex == 1 && GameMain.isWin && !isInitEndBoxParticle) {
				// Tutorial step 1 wins show a gift tip once and start the box particle.
				isInitEndBoxParticle = true;
				Info.setImageInfo(D.INFO_ID_TUTORIAL_GIT_BOX, Data.stringsstrings[77], -1,
						new int[] { D.TIP_IMAGE_ID_GIFT_BOX });
				initEndBoxParticle();
				if (endBoxParticle != null) {
					endBoxParticle.start();
				}
			}

			// vip弹出
			if (GameMain.vipLv < 5 && GameMain.isActived()) {
				// For non-max VIP activated players, the payment pop-up opens on rounds where
				// totalRound % VIP_UP_POP is 1, guarded by the same one-shot flag.
				if (GameMain.totalRound % SdkSwitch.VIP_UP_POP == 1) {
					if (!roundEndGoing && !isInitEndBoxParticle) {
						isInitEndBoxParticle = true;
						MyLog.info("++++++++++++++pops up+++++++++++++++++++");
						gm.payFor(0, true);
					}
				}
			}

			// 可升级角色提示
			if (gm.nextActiveRole > 3 && gm.nextActiveRole < 8) {
				int headY = 362;
				// The next role's portrait is shown with money progress toward its requirement:
				// 3000 of 10000 is 30 %.
				img = Res.getBin(B.ID_UI).loadRawTemp(
						gm.nextActiveRole + 59 - 2);
				int headW = img.getWidth();
				int headH = img.getHeight();
				g.drawImage(img, 73.0f, headY,
						0.45f * headW, headH * 0.45f,
						3, 0);
				g.drawImage(Res.getBin(B.ID_END).loadRawTemp(BEnd.END_NEW_PNG), 73.0f, 337, 33);
				drawProgressBar(g,28,385,GameMain.getPlayerMoney() * 100 / Role.getRequestMinMoney(gm.nextActiveRole));
			}
		}
	}

	/**
	 * Item panel over venue select: a grid of all cards with counts; holding a card shows its
	 * description for about one second.
	 */
	private void paintProp(Graphics g) {

		paintVenueSelect(g, false);
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		int width = 800 - 10;
		int height = 480 - 55;
		int x = 10 / 2;

		// The panel settles at y 55; the close button waits for Y 55 with vY 2.
		int y = uEffect(waiCLOSE, 55, false);

		GameMain.drawTipBox(g, x, y, width, height);

		Image img = Res.getBin(B.ID_UI).loadRawTemp(24);
		if (bPres3) {
			if (scale3 >= 0.8) {
				scale3 -= 0.02;
			} else {
				scale3 = 1.0f;
				bPres3 = false;
				waiCLOSE = true;
			}
		}
		int w = (int) (img.getWidth() * scale3);
		int h = (int) (img.getHeight() * scale3);
		g.drawImage(img, 783 - img.getWidth() / 2, y + 24, w, h, 3, 0);
		if (Y == 55 & vY == 2) {
			Key.AddBtnAndRemoveOld(786, 783 - w * 2, y - h, w * 4, h * 3);
		}
		if (Key.iKeyPress == 786) {
			bPres3 = true;
			Sound.playSound(Sound.SND_SOUND_PRESS);
		}
		if (!haveAdded) {
			g.cache.beginCache();
			img = Res.getBin(B.ID_UI).loadRawTemp(117);
			int head_w = img.getWidth();
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(106), 800 / 2 - head_w / 2, 114,
				33);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(105), head_w / 2 + 800 / 2,
				102, 33);
			g.cache.add(img, 800 / 2, 114, 33);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 800 / 2 - head_w / 2, 114, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 471,
				109, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 326, 43, 3);
			cacheID = g.cache.endCache();
			haveAdded = true;

		}
		if (cacheID >= 0) {
			// draw the cached header shifted along with the sliding panel
			dailyOld.set(g.cache.getTransformMatrix());
			// The cache was built for Y 55, so it is shifted by 55 - Y.
			g.cache.setTransformMatrix(new Matrix4().translate(0, 55 - Y, 0));
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);
			g.cache.end();
			g.cache.setTransformMatrix(dailyOld);

		}

		int numPerLine = 6;
		int spaceX = 120;
		int spaceY = 170;
		for (int i = 0; i < Card.ALL_NUM; i++) {
			img = Card.getImage(i);
			// Six per row, 120 px apart and 170 px between rows: card 7 is at column 1, row 1, x
			// 220, y + 305.
			int propX = (i % numPerLine) * spaceX + 100;
			int propY = (y + 135) + i / numPerLine * spaceY;
			int propW = img.getWidth();
			int propH = img.getHeight();
			g.drawImage(img, propX, propY, propW, propH, 3, 0);
			GSPlay.drawImageNumber(g, Res.getBin(B.ID_UI).loadRawTemp(83), Card.num[i], propX, propY
				 + 60, 17, false, 10);

			// Hit boxes are 100x100 around each card, with ids from 1000.
			Key.AddBtnAndRemoveOld(i + 1000, propX - 50, propY - 50, 100, 100);

		}

		// 显示道具tip
		if (showPropInfo) {
			int showTipX = (showPropCardIndex % numPerLine) * spaceX + 100;
			int showTipY = (y + 135) + showPropCardIndex / numPerLine * spaceY - 50;
			// Cards in the right half put the tip on their left.
			final boolean right = (showPropCardIndex % numPerLine) > 2;
			// Alpha follows the remaining time, fading from 255 to 0 over one second.
			int alpha = (int) (255 * showPropTime);
			Image imgTip = Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_TIP_PNG);
			imgTip.setAlpha(alpha);
			g.drawImage(imgTip, showTipX, showTipY, right ? 40 : 36);
			g.setFont(Res.getFont(D.FONT_18));
			GameMain.drawDCString(g, Card.getInfo(showPropCardIndex), showTipX
				+ (right ? -127 : 127), showTipY - 27, 3, 0xffffff, 0x7f007f, alpha);
			showPropTime -= Gdx.graphics.getDeltaTime();
			if (showPropTime <= 0) {
				showPropInfo = false;
			}
		}

		// A held key in the card id range restarts the tip for that card.
		int key = Key.iKeyDown - 1000;
		if (key >= 0 && key < Card.ALL_NUM) {
			showPropInfo(key);
		}

	}

	private void showPropInfo(int index) {
		showPropInfo = true;
		showPropCardIndex = index;
		showPropTime = 1.0f;

	}

	/**
	 * In-game help panel showing a fixed picture over a dimmed background, with the same sliding
	 * close pattern.
	 */
	private void paintHelpInGame(Graphics g) {
		drawBg(g);

		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		int width = 800 - 330;
		int height = 480 - 130;
		int x = 330 / 2;

		int y = uEffect(waiCLOSE, 55, false);

		GameMain.drawTipBox(g, x, y, width, height);

		Image img = Res.getBin(B.ID_UI).loadRawTemp(24);
		if (bPres3) {
			if (scale3 >= 0.8) {
				scale3 -= 0.02;
			} else {
				scale3 = 1.0f;
				bPres3 = false;
				waiCLOSE = true;
			}
		}
		int w = (int) (img.getWidth() * scale3);
		int h = (int) (img.getHeight() * scale3);
		g.drawImage(img, 800 - 177 - img.getWidth() / 2, y + 24, w, h, 3, 0);
		if (Y == 55 & vY == 2) {
			Key.AddBtnAndRemoveOld(786, 623 - w * 2, y - h, w * 4, h * 3);
		}
		if (Key.iKeyPress == 786) {
			bPres3 = true;
			Sound.playSound(Sound.SND_SOUND_PRESS);
		}

		g.drawImage(Res.getBin(B.ID_PLAYBG).loadRawTemp(BPlaybg.PLAYBG_PAI_PNG), 400.0f, y + 68, 17);

	}




	/**
	 * Creates the price stage once and registers it for input on each entry.
	 */
	private void loadStagePrice() {
		if (stagePrice == null) {
			stagePrice = new Stage(800, 480,false,GCanvas.g.batch);
		}
		GCanvas.addInputProcessor(stagePrice);
	}

	private void loadScrollPrice() {
		if (scrollPriceContent == null) {
			scrollPriceContent = new ScrollPrice(this);
		}
		if (scrollPrice == null) {
			// A 656 px wide window over 826 px of content, horizontal scrolling only with
			// horizontal overscroll.
			scrollPrice = ScrollPanel.create(63, 155, 800 - 144, 220, stagePrice,
				scrollPriceContent);
			scrollPrice.setContentSize(826, 196);
			scrollPrice.setScrollingDisabled(false, true);
			scrollPrice.setOverscroll(true, false);
		}
	}

	/**
	 * True while the price list is being dragged or flung.
	 */
	public boolean isScroll() {
		return scrollPrice.isFlinging() || scrollPrice.isDragging() ? true : false;
	}
	/**
	 * The price box grows by 74x35 per frame to 740x350, shows its content, and on close shrinks
	 * back and leaves for whichModeInPrice.
	 */
	private void paintPrice(Graphics g) {
		drawBg(g);
		GameMain.fillAlphaRect(g, 0, 0, 800, 480, 0, 50);
		if (!about_close) {
			tipW += 74;
			tipH += 35;
			// Width reaches 740 after 10 frames, while height clamps to 350 on the 10th frame too,
			// which sets show_other.
			if (tipW > 740) {
				tipW = 740;
			}
			if (tipH > 350) {
				tipH = 350;
				show_other = true;
			}
		} else {
			tipW -= 74;
			tipH -= 35;
			// Once the width goes negative the mode changes and the frame stops drawing.
			if (tipW < 0) {
				GameMain.setMode(gm.whichModeInPrice);
				return;
			}
		}
		int tipX = 400 - tipW / 2;
		int tipY = 240 - tipH / 2;
		GameMain.drawTipBox(g, tipX, tipY, tipW, tipH);

		if (show_other) {
			stagePrice.act();
			stagePrice.draw();
			if (!GameMain.dealTipKey()) {
				Image img = Res.getBin(B.ID_UI).loadRawTemp(24);
				if (bPres3) {
					if (scale3 >= 0.8) {
						scale3 -= 0.02;
					} else {
						scale3 = 1.0f;
						bPres3 = false;
						about_close = true;
						show_other = false;
					}
				}
				int w = (int) (img.getWidth() * scale3);
				int h = (int) (img.getHeight() * scale3);
				int closeX = tipX + 740 - 12 - 14;
				int closeY = tipY + 12 + 13;
				g.drawImage(img, closeX, closeY, w, h, 3, 0);
				// The close hit box is four times the button size.
				Key.AddBtnAndRemoveOld(864, closeX - w * 2, closeY - h * 2 - 10, w * 4, h * 4);
				if (Key.iKeyPress == 864) {
					bPres3 = true;
					Sound.playSound(Sound.SND_SOUND_PRESS);
				}
			}
		}

	}

	// 输入完成事件
	@Override
	public void input(String text) {


	}

	@Override
	public void canceled() {


	}

	@Override
	public void _leaveMode() {
		// Tears down by the mode in GameMain.prevmode, then invalidates every cache this object
		// owns.
		switch (GameMain.prevmode) {
		case GameMain.MODE_DAILY:
			System.out.println("leave : scrollwinD.getY() = " + scrollwinD.getY());
			GCanvas.removeInputProcessor(stageD);
			break;

		case GameMain.MODE_MM_SELECT:
			// Picking a different role than on entry credits the daily task.
			if (inMMID != bMMslectID) {
				gm.dailyHandler(Daily.INDEX_CHOOSE_MM);
			}

			break;
		case GameMain.MODE_VENUE_SELECT:
			gm.clearHandStage();
			break;
		case GameMain.MODE_VIP_PAY:
			gm.clearHandStage();
			disposeVipUpBtnParticle();
			break;
		case GameMain.MODE_ROUNDEND:
			disposeEndBoxParticle();
			break;
		case GameMain.MODE_HELP:
			GCanvas.removeInputProcessor(stageHelp);
			break;
		case GameMain.MODE_PRICE:
			disposePriceParticle();
			GCanvas.removeInputProcessor(stagePrice);
			break;
		}
		// Back from daily with key 4 resets the panel so it drops in next time.
		if (GameMain.mode == GameMain.MODE_DAILY && Key.iKeyPress == 4) {
			Y = -400;
			vY = 0;
			Sound.playSound(Sound.SND_SOUND_PRESS);
		}



		// Every haveAdded flag and cache id is reset and the shared cache and stage cleared, so
		// the next screen rebuilds its static layers.
		venueHaveAdded = false;
		venueHaveAdded1 = false;
		haveAdded = false;
		haveAddedDaily = false;
		for (int i = 0; i < haveAddedBG.length; i++) {
			haveAddedBG[i] = false;
		}
		venueID1 = -1;
		venueID2 = -1;
		venueID3 = -1;
		cacheID = -1;
		cacheID2 = -1;
		for (int i = 0; i < archID.length; i++) {
			archID[i] = -1;
		}
		GCanvas.g.cache.clear();
		if (stage != null) {
			stage.clear();
		}
	}

	@Override
	public void _init() {


	}

	@Override
	public void _sizeChanged(int w, int h) {


	}

	@Override
	public void _dispose() {


	}

	@Override
	public void _pause() {


	}

	@Override
	public void _resume() {

		// The same cache invalidation as _leaveMode, so the next frame rebuilds every static
		// layer.
		venueHaveAdded = false;
		venueHaveAdded1 = false;
		haveAdded = false;
		haveAddedDaily = false;
		for (int i = 0; i < haveAddedBG.length; i++) {
			haveAddedBG[i] = false;
		}
		venueID1 = -1;
		venueID2 = -1;
		venueID3 = -1;
		cacheID = -1;
		cacheID2 = -1;
		for (int i = 0; i < archID.length; i++) {
			archID[i] = -1;
		}
	}

	@Override
	public boolean _keyDown(int keycode) {

		// Keys are not handled here; buttons are polled through Key during painting.
		return false;
	}

	@Override
	public boolean _keyUp(int keycode) {

		return false;
	}

	// 选择主题
	private void paintTheme_Select(Graphics g) {
		// Theme panel: background and card themes, with the number available by VIP level and the
		// rest locked.
		paintVenueSelect(g, false);
		
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		// Y is assigned from uEffect, which already updated it.
		Y = uEffect(waiCLOSE, 110, false);
		GameMain.drawTipBox(g, 120, Y, 564, 344);

		Image img;
		if (!GameMain.dealTipKey()) {
			img = Res.getBin(B.ID_UI).loadRawTemp(24);
			if(bPres3){
				if(scale3 >= 0.8){
					scale3 -= 0.02;
				}else{
					scale3 = 1.0f;
					bPres3 = false;

					waiCLOSE = true;
				}
			}
			int w = (int)(img.getWidth()*scale3), h = (int)(img.getHeight()*scale3);
			g.drawImage(img, 670 - img.getWidth() / 2, img.getHeight() / 2 + 121 - 110 + Y, w, h, 3, 0);
			// Close is clickable only when settled at 110 with vY 2.
			if(Y == 110 & vY==2){
				Key.AddBtn(864, 670 - 2*w, 121 - h, w*4, h*4);
			}
			if (Key.iKeyPress == 864) {
				bPres3 = true;
				//关闭
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
		}

		//缓存图片
		if(!haveAdded){
			g.cache.beginCache();

			img = Res.getBin(B.ID_UI).loadRawTemp(105);
			g.cache.add(img, 525, 120, 3);
			img = Res.getBin(B.ID_UI).loadRawTemp(106);
			g.cache.add(img, 280, 118, 3);
			img = Res.getBin(B.ID_UI).loadRawTemp(120);
			g.cache.add(img, 400, 120, 3);
			img = Res.getBin(B.ID_UI).loadRawTemp(48);
			g.cache.add(img, 276, 154, 3);
			img = Res.getBin(B.ID_UI).loadRawTemp(48);
			g.cache.add(img, 310, 90, 3);
			img = Res.getBin(B.ID_UI).loadRawTemp(48);
			g.cache.add(img, 466, 154, 3);

			img = Res.getBin(B.ID_THEME).loadRawTemp(3);
			g.cache.add(img, 134, 170, 20);
			img = Res.getBin(B.ID_THEME).loadRawTemp(3);
			g.cache.add(img, 134, 315, 20);

			// upper and lower halves of the same image
			img = Res.getBin(B.ID_THEME).loadRawTemp(7);
			int w = img.getWidth(), h = img.getHeight()/2;
			g.cache.addPart(img, 0, 0, w, h,
					152, 174, w, h,
					20, 0);
			g.cache.addPart(img, 0, h, w, h,
					152, 319, w, h,
					20, 0);

			cacheID=g.cache.endCache();

			haveAdded = true;
		}
		if(cacheID>=0){
			dailyOld.set(g.cache.getTransformMatrix());
			// The cache was built for Y 110, so it is shifted by 110 - Y.
			g.cache.setTransformMatrix(new Matrix4().translate(0, 110-Y, 0));
			g.cache.begin();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);
			g.cache.end();
			g.cache.setTransformMatrix(dailyOld);
		}

		//BG 背景
		if(GameMain.vipLv >= 4){
			// VIP 4 and above shows three themes, VIP 2 and 3 show two, and below that one.
			viewN = 3;
		}else if(GameMain.vipLv >= 2){
			viewN = 2;
		}else{
			viewN = 1;
		}

		Image imgSel = Res.getBin(B.ID_UI).loadRawTemp(40);
		for (int i = 0; i < viewN; i++) {
			img = Res.getBin(B.ID_THEME).loadRawTemp(0+i);

			// A pressed theme shrinks and is drawn at its resting position; unpressed themes slide
			// with the panel.
			if(bPress[i]){
				if(scale >= 0.8){
					scale -= 0.02;
				}else{
					scale = 1.0f;
					bPress[i] = false;
				}
				int w = (int)(img.getWidth()*scale), h = (int)(img.getHeight()*scale);
				g.drawImage(img, 152 +(i)*170+ img.getWidth() / 2, 220+img.getHeight()/2, w, h, 3, 0);
			}else{
				g.drawImage(img, 152+(i)*170 + img.getWidth() / 2, 220+img.getHeight()/2 - 110 + Y, 3);
			}

			// The selection mark is hidden while a press shrink runs.
			if(gm.iSelThemeBg==i & scale==1.0f){
				g.drawImage(imgSel, 152+(i)*170 + img.getWidth(), Y + 110, 3);
			}

			if (!GameMain.dealTipKey()) {
				Key.AddBtn(i+880, 152+(i)*170, 220+ 0, img.getWidth(), img.getHeight());
				if (Key.iKeyPress == i+880) {
					bPress[i] = true;

					gm.iSelThemeBg = i;
					Sound.playSound(Sound.SND_SOUND_PRESS);
				}
			}
		}
		// locked entries
		for (int i = 3-viewN; i > 0; i--) {
			// Locked slots count down from 3 - viewN: with viewN 1, i 2 draws slot 1 and i 1 draws
			// slot 2.
			Image img2 = Res.getBin(B.ID_THEME).loadRawTemp(3-i);
			g.drawImage(img2, 152+(3-i)*170 + img2.getWidth() / 2, 220+img2.getHeight()/2 - 110 + Y, 3);

			img = Res.getBin(B.ID_UI).loadRawTemp(16);
			g.drawImage(img, 152+(3-i)*170 + img2.getWidth(), Y + 105, 3);

			img = Res.getBin(B.ID_UI).loadRawTemp(139);
			g.drawImage(img, 152 +(3-i)*170+ img2.getWidth(), Y + 135, 3);

			img = Res.getBin(B.ID_VIP).loadRawTemp(4);
			GSPlay.drawImageNumber(g, img, i==1?3:1, 152 +(3-i)*170+ img2.getWidth(), Y + 100, 3, false, 5);

			if (!GameMain.dealTipKey()) {
				Key.AddBtnAndRemoveOld(16384+i, 152+(3-i)*170, Y + 110, img2.getWidth(), img2.getHeight());
				if (Key.iKeyPress == 16384+i) {
					Sound.playSound(Sound.SND_SOUND_PRESS);

					// A locked theme shows a message naming the level, 4 or 2, with a path to
					// payment.
					Info.setImageInfo(D.INFO_ID_THEME_TO_PAY, Data.stringsstrings[31].replace("$", ""+(i==1?4:2)), -1, new int[]{D.TIP_IMAGE_ID_THEME});
				}
			}
		}

		// CARD
		for (int i = 0; i < viewN; i++) {
			// Card themes repeat the pattern 145 px lower with their own press flags and scale1.
			img = Res.getBin(B.ID_THEME).loadRawTemp(4+i);
			if(bPress1[i]){
				if(scale1 >= 0.8){
					scale1 -= 0.02;
				}else{
					scale1 = 1.0f;
					bPress1[i] = false;
				}
				int w = (int)(img.getWidth()*scale1), h = (int)(img.getHeight()*scale1);
				g.drawImage(img, 152+(i)*170 + img.getWidth() / 2, 365+img.getHeight()/2, w, h, 3, 0);
			}else{
				g.drawImage(img, 152+(i)*170 + img.getWidth() / 2, 365+img.getHeight()/2 - 110 + Y, 3);
			}

			if(GameMain.iSelThemeCard==i & scale1==1.0f){
				g.drawImage(imgSel, 152 +(i)*170+ img.getWidth(), Y + 255, 3);
			}
			if (!GameMain.dealTipKey()) {
				Key.AddBtn(i+1280, 152+(i)*170,  365+ 0, img.getWidth(), img.getHeight());
				if (Key.iKeyPress == i+1280) {
					bPress1[i] = true;
					GameMain.iSelThemeCard = i;
					Sound.playSound(Sound.SND_SOUND_PRESS);
				}
			}
		}
		// locked entries
		for (int i = 3-viewN; i > 0; i--) {
			Image img2 = Res.getBin(B.ID_THEME).loadRawTemp(7-i);
			g.drawImage(img2, 152+(3-i)*170 + img2.getWidth() / 2, 365+img2.getHeight()/2 - 110 + Y, 3);

			img = Res.getBin(B.ID_UI).loadRawTemp(16);
			g.drawImage(img, 152 +(3-i)*170+ img2.getWidth(), Y + 255, 3);

			img = Res.getBin(B.ID_UI).loadRawTemp(139);
			g.drawImage(img, 152+(3-i)*170 + img2.getWidth(), Y + 285, 3);

			img = Res.getBin(B.ID_VIP).loadRawTemp(4);
			GSPlay.drawImageNumber(g, img, i==1?3:1, 152+(3-i)*170 + img2.getWidth(), Y + 250, 3, false, 5);

			if (!GameMain.dealTipKey()) {
				Key.AddBtnAndRemoveOld(16384+1280+i, 152+(3-i)*170, Y + 255, img2.getWidth(), img2.getHeight());
				if (Key.iKeyPress == 16384+1280+i) {
					Sound.playSound(Sound.SND_SOUND_PRESS);

					Info.setImageInfo(D.INFO_ID_THEME_TO_PAY, Data.stringsstrings[31].replace("$", ""+(i==1?4:2)), -1, new int[]{D.TIP_IMAGE_ID_THEME});
				}
			}
		}
	}

	/**
	 * Slides the active panel and returns the new Y. Callers pass waiCLOSE, and the method reads
	 * the field itself.
	 */
	public int uEffect(boolean close,int disY ,boolean effectY) {

		if (waiCLOSE) {
			if(!bWaitedCLOSE){
				Y += 15;
				// Closing drops the panel 15 px per frame; starting from rest at disY it reaches
				// disY + 150 in 10 frames, then flies up 30 px per frame.
				if(Y == 150 + disY){
					bWaitedCLOSE = true;
				}
			}else{
				Y -= 30;
				if(Y<=-400){
					waiCLOSE=false;
					bWaitedCLOSE = false;
					// Theme and tarot return to venue select, VIP pay to whichModeInVip, others to
					// the previous mode.
					if (GameMain.mode==GameMain.MODE_THEME_SELECT ||GameMain.mode==GameMain.MODE_TAROT) {
						GameMain.setMode(GameMain.MODE_VENUE_SELECT);
					}else if(GameMain.mode == GameMain.MODE_VIP_PAY){
						GameMain.setMode(gm.whichModeInVip);
					}else{
						GameMain.setMode(GameMain.prevmode);
					}
				}
			}
			return Y;
		}

		switch (case_Mode) {
			case 1:
				if ((Y + vY) < disY) {
					Y += vY;
					vY+=2;
				} else {
					// On contact the speed is reversed at a quarter, starting the bounce.
					vY = -vY/4;//后退
					case_Mode++;
				}
				break;
			case 2:
				// Each contact snaps Y to disY and reverses at a third. With vY 2, -2/3 is 0 and
				// vY becomes 2 again, so a settled panel stays at disY with vY 2 every frame.
				if ((Y + vY) >= disY) {
					Y = disY;
					vY = -vY/3;
					if(effectY){
						//计数
						DailyNUM = Daily.getNum();
					}
				}
				Y += vY;
				vY +=2;
				break;
		}
		return Y;
	}

	@Override
	public  boolean _touchDown(int x,int y){

		// Touch events are not consumed; stages and Key handle input.
		return false;
	}
	@Override
	public boolean _touchUp(int x,int y){

		return false;
	}
	@Override
	public boolean _touchDragged(int x,int y){

		return false;
	}

	/**
	 * Holiday panel: the same sliding box plus a cached header and a scroll window that follows
	 * the panel.
	 */
	public void paintHoliday(Graphics g) {
		paintVenueSelect(g,false);
		/* 阴影 */
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		int f=110;
		Y=uEffect(waiCLOSE,f,false);
		GameMain.drawTipBox(g, 120, Y, 564, 344);
		Image img =  Res.getBin(B.ID_UI).loadRawTemp(24); //关闭
		if (bPres3) {
			if (scale3 >= 0.8) // 点击缩放大小
				scale3 -= 0.02;
			else {
				scale3 = 1;
				bPres3 = false;
				waiCLOSE=true;
			}
		}
		int w1 =  (int) (img.getWidth() * scale3);
		int h1 =  (int) (img.getHeight() * scale3);
		g.drawImage(img, 670 - img.getWidth() / 2, img.getHeight() / 2 + 11+Y,w1,h1,3, 0);

		if (!GameMain.dealTipKey()) {
			if (Y==f&(vY == 2)) {
				Key.AddBtn(864, 670-w1*2, f-h1, w1*3,h1*3);
			}
			if (Key.iKeyPress == 864) {
				bPres3 = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
		}
		if(!haveAdded){
			g.cache.beginCache();
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(105), 525,120, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(106), 280,118, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(116), 400,120, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 300,154, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 330,90, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 480,154, 3);
			cacheID=g.cache.endCache();
			haveAdded=true;
		}
		if (cacheID>=0) {
			// The shift is applied to the live matrix and undone afterwards, instead of saving and
			// restoring it.
			g.cache.getTransformMatrix().translate(0, f-Y, 0);
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);
			g.cache.end();
			g.cache.getTransformMatrix().translate(0, Y-f, 0);
		}
		// The scroll window and its content follow the panel: at Y 110 both sit at 40.
		scrollwinH.setY(-Y+150);
		scrolldrawH.setY(-Y+150);
		// The stage is skipped while the panel is far above the screen.
		if(Y>-280) {
			stageH.act();
			stageH.draw();
		}
	}

	/**
	 * VIP screen: level bar with level buttons, upgrade button with price, tabs for each level,
	 * illustration and perk list.
	 */
	private void paintVip_Pay(Graphics g){
		drawBg(g);
		g.setColor(0,0,0,120);
		g.fillRect(0,0,800,480);


		int tipW = 10+780,tipH = 425, x = 800/2 - tipW/2, y = 55;
		y= uEffect(waiCLOSE,y,false);

		GameMain.drawTipBox(g,x,y,tipW,tipH);
		Image img;
		if (!GameMain.dealTipKey()) {//关闭
			img = Res.getBin(B.ID_UI).loadRawTemp(24);
			if (bPres3) {
				if (scale3 >= 0.8)//缩放大小
					scale3 -= 0.02;
				else {
					scale3 = 1;
					bPres3 = false;
					waiCLOSE=true;
				}
			}
			int w1 = (int) (img.getWidth() * scale3);
			int h1 = (int) (img.getHeight() * scale3);
			g.drawImage(img, 800/2 + 383 - img.getWidth() / 2, y + 24,w1,h1, 3, 0);

			// Close is clickable when settled at 55 with vY 2.
			if (Y==55&(vY == 2)) {
				Key.AddBtnAndRemoveOld(786, 800/2 + 383-w1*2, y-h1, w1*4, h1*3);
			}

			if (Key.iKeyPress == 786) {
				bPres3 = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
		}

		int exp_x=D.VIP_UP_BAR_X;//========当前VIP经验
		int exp_y=D.VIP_UP_BAR_Y;
		if(!haveAdded){
			g.cache.beginCache();
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(105),                        480,               20,                  20);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(106),                        260,               14, 20);//点
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(121),                        400,               58, 3);//vip

			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 300,                       98, 3);//点
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 372,                       36, 3);//点
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 472,                      100, 3);//点
			img =  Res.getBin(B.ID_UI).loadRawTemp(4,false);//灰底
			int barBgW = img.getWidth();
			g.cache.add(img, D.VIP_UP_BAR_X,exp_y, 20);
			img =  Res.getBin(B.ID_UI).loadRawTemp(5,false);//方块
			int w1 = img.getWidth();
			int h1 = img.getHeight();

			// The bar frame is built from a start piece, 41 blocks, and a mirrored end block.
			g.cache.addPartRotation(img, 0, 0, w1, h1, D.VIP_UP_BAR_X+barBgW+w1*41, exp_y, w1, h1, 0f, true,false);//最后一个方快翻转
			for (int i = 0; i < 41; i++)
				g.cache.add(img, D.VIP_UP_BAR_X+barBgW+w1*i, exp_y, 20);//在中间填充方块

			img =  Res.getBin(B.ID_VIP).loadRawTemp(1);//vip文字
			int vip_w = img.getWidth();
			int vip_h = img.getHeight();
			g.cache.add(img, 400,           271, 17);
			cacheID=g.cache.endCache();
			haveAdded=true;
		}
		if (cacheID>=0) {

			dailyOld.set(g.cache.getTransformMatrix());//保存
			// Shifted by 65 - Y, so at the resting 55 the cache sits 10 px down.
			g.cache.setTransformMatrix(new Matrix4().translate(0, 65-Y, 0));
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);
			g.cache.end();
			g.cache.setTransformMatrix(dailyOld);//恢复

		}


		img= Res.getBin(B.ID_VIP).loadRawTemp(0);//底框浅色
		int spaceX=109;
		int barRightX=exp_x+(GameMain.vipLv-1)*spaceX;
		// The bar grows 2 px per frame to the current level's position. When it gets there, the
		// particle fires once, the view jumps to the new level (capped at 4), and perks for the
		// level are activated.
		if(exp_x+vipBarW<barRightX){//经验条进度
			vipBarW+=2;
			vipParticleStart=false;
		}else if(!vipParticleStart){
			Res.getParticle(D.PARTICLE_OPEN2).start();
			vipParticleStart=true;
			Vip_View=GameMain.vipLv;
			if(Vip_View>4)
				Vip_View=4;
			vipw=Vip_View;
			gm.activeByVip(GameMain.vipLv);
			vipEffect=false;
		}
		int imgw=img.getWidth();

		g.drawPartImage(img, 81, Y+65 + 18 - 12, 0, 0, vipBarW, img.getHeight(), 20);
		for(int i=0;i<5;i++){
			// The current level's icon bobs, with vipBoxY cycling 0 to 15 so STEP is indexed 0 to
			// 3.
			gm.drawVipInfo(g,                   D.VIP_UP_BAR_X + i * spaceX,                  65 + 18 + Y - (i == (GameMain.vipLv - 1) ? GSPlay.STEP[vipBoxY / 4] : 0), i + 1);
			if (!GameMain.dealTipKey()){
				Key.AddBtnAndRemoveOld(i + 1536,                  D.VIP_UP_BAR_X + i*spaceX-35,                 65 + 18 + Y-30,                  70, 60);
				if (Key.iKeyPress == i + 1536) {
					bPressVL[i] = true;
					Sound.playSound(Sound.SND_SOUND_PRESS);
					scrollwinV.setScrollY(0);
					gm.clearHandStage();
				}
			}
		}
		vipBoxY = ++vipBoxY % 16;

		g.drawParticle(Res.getParticle(D.PARTICLE_OPEN2), barRightX, 65 + 18 + Y);

		int btnPayX=680;//充值按钮数值
		// Below level 5 an upgrade button shows the next level's price from
		// SdkSwitch.VIP_PRICE[vipLv]; at level 5 a text replaces it.
		if(GameMain.vipLv<5){
			img = Res.getBin(B.ID_VIP).loadRawTemp(3);

			if (bPresC) {
				if (scaleC >= 0.9)//缩放大小
					scaleC -= 0.02;
				else {
					scaleC = 1;
					bPresC = false;
					gm.payFor(3,false);
				}
			}
			int w1 =  (int) (img.getWidth() *upVipBtnScaler.getScale()* scaleC);
			int h1 =  (int) (img.getHeight() *upVipBtnScaler.getScale()* scaleC);
			g.drawImage(img, btnPayX, 85 + Y,w1,h1, 3, 0);
			upVipBtnScaler.update();
			int rmb_x=btnPayX-10;//=====充值数值
			int rmb_y= Y+85+45;
			int price_x = rmb_x+20;
			int price_y =  rmb_y;
			Image imgRmb = Res.getBin(B.ID_PAY).loadRawTemp(BPay.PAY_RMB_PNG);
			GCanvas.g.drawImage(imgRmb, rmb_x,  rmb_y,6);

			
			Image imgNumber = Res.getBin(B.ID_UI).loadRawTemp(86);
			GameMain.drawImageNumber(GCanvas.g, imgNumber, SdkSwitch.VIP_PRICE[GameMain.vipLv], price_x, price_y, 6, false, 10, 0);
			// The upgrade button is not registered while vipEffect is set.
			if (!GameMain.dealTipKey()&&!vipEffect) {
				Key.AddBtnAndRemoveOld(1170,610,  85 + Y-30, 140, 60);//点点升级
				if(Key.iKeyPress==1170){
					bPresC=true;
					Sound.playSound(Sound.SND_SOUND_PRESS);
				}
			}
			if(vipUpBtnParticle!=null)
				g.drawParticle(vipUpBtnParticle,btnPayX, 85 + Y+15);
		}else{
			g.setFont(Res.getFont(D.FONT_18));
			GameMain.drawDCString(g, Data.stringsstrings[66], 650, 85 + Y, 3, 0xffff00, 0x5f3c00);
		}

		img = Res.getBin(B.ID_UI).loadRawTemp(21);
		int w=img.getWidth();
		int h=img.getHeight();
		int exp_y2 = 192+Y -12;
		int starX = 120;
		spaceX = 142;
		g.drawImage(Res.getBin(B.ID_VIP).loadRawTemp(2), starX + vipw * spaceX, exp_y2 + 2, 3);
		Image img1 =  Res.getBin(B.ID_VIP).loadRawTemp(11);
		Image imgn  = Res.getBin(B.ID_VIP).loadRawTemp(4);
		for(int i=0;i<5;i++){
			// A pressed tab shrinks and, for each frame of the press, sets the shown level to its
			// index.
			if (bPressVL[i]) {
				if (scalel >= 0.9)
					scalel -= 0.02;
				else {
					scalel = 1;
					bPressVL[i] = false;
				}
				g.drawImage(img,                        starX + spaceX * i,                  exp_y2,
						img.getWidth()*scalel,                        img.getHeight()*scalel,
						3, 0);
				Vip_View=i;
				vipw=i;
			}else
				g.drawImage(img,starX + spaceX *i, exp_y2,3);
			if (!GameMain.dealTipKey()){
				Key.AddBtnAndRemoveOld(i + 1280, starX + spaceX*i-50, exp_y2-30, 100, 60);
				if (Key.iKeyPress == i + 1280) {
					bPressVL[i] = true;
					Sound.playSound(Sound.SND_SOUND_PRESS);
					scrollwinV.setScrollY(0);
					gm.clearHandStage();
				}
			}
			g.drawImage(img1, starX + spaceX*i-8, exp_y2,  3);//田字格
			GSPlay.drawImageNumber(g, imgn, i, starX + spaceX*i + 22 - 8 + 7, exp_y2,
					3, false, 5);


		}
		// The dim rectangles cover the tabs left and right of the shown level.
		g.setColor(0, 0, 0, 120);
		g.fillRect(starX - w / 2,  exp_y2-h/2-1, vipw*spaceX-8, 47);

		g.setColor(0, 0, 0, 120);
		g.fillRect(starX+(vipw+1)*spaceX - w / 2-59, exp_y2-h/2-1, (4 - vipw)*spaceX, 47);


		int c_y = 304+Y;
		// Each level page has its own illustration layout.
		switch(Vip_View){
			case 3:	////花环剑
				img = Res.getBin(B.ID_THEME).loadRawTemp(2);//剑
				w = img.getWidth();h = img.getHeight();

				g.drawImageRotation(img, 125 - w / 2, c_y - h/2-29, w, h, 336);

				img = Res.getBin(B.ID_THEME).loadRawTemp(6);//花环

				w = img.getWidth();h = img.getHeight();
				g.drawImageRotation(img, 124 - w / 2, c_y+46- h/2, w, h, 10);

				img = Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_CARD_04_PNG);//看台
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 201, c_y - 13, w, h, 3, 0);
				break;
			case 0://比赛休息时间2倍
				img = Res.getBin(B.ID_UI).loadRawTemp(81);//秒表
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 125,c_y - 25, w*1.4f, h*1.4f, 3, 0);

				img = Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_CARD_01_PNG);//树
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 125-30,c_y+42, w, h, 3,2);
				img =  Res.getBin(B.ID_UI).loadRawTemp(75);
				w=img.getWidth();
				h=img.getHeight();
				g.drawImage(img, 190,c_y+22,w*1.1f,h*1.1f, 3, 0);
				break;
			case 1://场边广告
				img = Res.getBin(B.ID_UI).loadRawTemp(93);//黄丝带
				w = img.getWidth();h = img.getHeight();
				g.drawImageRotation(img, 180-w/2,c_y+22-h/2, w, h, 330);
				img =  Res.getBin(B.ID_UI).loadRawTemp(29);//啤酒
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 89, c_y+50, w, h, 3, 0);
				img =  Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_CAIHONG_0_PNG);//蓝色
				w = img.getWidth();h = img.getHeight();
				g.drawPartImage(img, 79,c_y-67, w-196, 0, 196, h, 20);
				img =  Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_PLANE_PNG);//医生
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 103, c_y-36,w*.65f,h*.65f, 3, 0);
				break;
			case 2://夺冠援助
				img =  Res.getBin(B.ID_MMSEL).loadRawTemp(BMmsel.MMSEL_MM_0_PNG);//围墙钱
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 106,c_y-17, w*.58f,h*.58f, 3, 0);
				img =  Res.getBin(B.ID_UI).loadRawTemp(39);//金牌
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 102, c_y+56+4, w, h, 3, 0);
				img =  Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_CARD_03_PNG);//距离
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 197, c_y+37, w, h, 3, 0);


				img = Res.getBin(B.ID_UI).loadRawTemp(108);//金银
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img,183, c_y-31, w, h, 3, 0);
				break;
			case 4://教练向导
				img =  Res.getBin(B.ID_UI).loadRawTemp(77);
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 100, c_y-39, w*.65f, h*.65f, 3, 0);
				img =  Res.getBin(B.ID_CARD).loadRawTemp(BCard.CARD_CARD_05_PNG);//炮台
				w = img.getWidth();h = img.getHeight();

				g.drawImage(img, 96, c_y+41, w, h, 3,2);

				img =  Res.getBin(B.ID_UI).loadRawTemp(81);//秒表
				w = img.getWidth();h = img.getHeight();
				g.drawImage(img, 180, c_y+17, w*1.2f, h*1.2f, 3, 0);
				break;
		}

		// Perk entries are laid out four per column, 45 px apart, in columns 240 px apart.
		int num=VIP_INTRO[Vip_View].length;
		starX=272;int starY=237+Y;
		int spaceY=45;spaceX=240;
		g.setBuffer(true);
		g.batch.begin();
		for(int i=0;i<num;i++){
			g.drawImage(Res.getBin(B.ID_VIP).loadRawTemp(9),starX+i/4*spaceX,starY+i%4*spaceY,3);
		}
		g.batch.end();
		g.setBuffer(false);

		g.setFont(Res.getFont(D.FONT_20));
		g.setBuffer(true);
		g.batch.begin();
		for(int i=0;i<num;i++){
			GameMain.drawDCString(GCanvas.g, VIP_INTRO[Vip_View][i], starX+16+i/4*spaceX,starY+i%4*spaceY, 6,0xff88ff,0x760a71);
		}
		g.batch.end();
		g.setBuffer(false);
	}
	/**
	 * Wanted panel: two condition lines and a badge that pulses when the task is done; tapping it
	 * claims the reward or shows a tip.
	 */
	private void paintWanted(Graphics g){
		drawBg(g);

		/* 阴影 */
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		int f=106;
		Y=uEffect(waiCLOSE,f,false);

		boolean isOver=gm.wanted.isOver();
		GameMain.drawTipBox(g, 169, Y, 464, 348);
		if(!haveAdded){
			g.cache.beginCache();
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(105), 470,72, 20);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(106), 270,66, 20);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(122), 400,118, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 300,150, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 372,82, 3);
			g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 450,145, 3);
			Image img = Res.getBin(B.ID_WANTED).loadRawTemp(0);//通缉说明
			g.cache.add(img, 400,157, 17);
			cacheID=g.cache.endCache();
			haveAdded=true;
		}
		if (cacheID>=0) {
			dailyOld.set(g.cache.getTransformMatrix());//保存
			g.cache.setTransformMatrix(new Matrix4().translate(0, f-Y, 0));
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);

			g.cache.end();
			g.cache.setTransformMatrix(dailyOld);//恢复
		}
		GCanvas.g.setFont(Res.getFont(D.FONT_30));
		GameMain.drawDCString(g, gm.wanted.getCondition1String(),400,Y+144,3, 0x8c4b39, 0xffffff);//==通缉
		GameMain.drawDCString(g, gm.wanted.getCondition2String(),400,Y+186,3, 0x8c4b39, 0xffffff);

		GCanvas.g.setFont(Res.getFont(D.FONT_18));
		Image img;
		if (isOver) {
			img = Res.getBin(B.ID_WANTED).loadRawTemp(1);//通缉可领取
			g.drawImage(img, 450, Y+204, 20);
			img = Res.getBin(B.ID_UI).loadRawTemp(77);//大徽章
			
			
			int w = (int) (img.getWidth() * scale);
			int h = (int) (img.getHeight() * scale);
			// The badge pulses between 0.9 and 1.1 in steps of 0.003 while claimable, and uses
			// scale3 during a press.
			switch (stepW) {
				case 0:
					scale += 0.003;
					if (scale >= 1.1)
						stepW++;
					break;
				case 1:
					scale -= 0.003;
					if (scale <= 0.9)
						stepW = 0;
					break;
			}
			w = (int) (img.getWidth() * (bPres ? scale3 : scale));
			h = (int) (img.getHeight() * (bPres ? scale3 : scale));
			g.drawImage(img, 400, 306-45+Y, (int)( w*.7), (int)(h*.7), 3,0);
		} else { //未完成时,不可领取
			img = Res.getBin(B.ID_UI).loadRawTemp(77);//大徽章
			g.drawImage(img, 400,   306-45+Y,img.getWidth()/2,img.getHeight()/2, 3, 0);
		}
		if (!GameMain.dealTipKey()) {
			/* 领取按钮 */
			Key.AddBtn(769, 400-img.getWidth()/2, 412-img.getHeight()/2, img.getWidth(), img.getHeight());
			// The claim hit box is centred at y 412 with the badge image size, fixed rather than
			// following Y.
			if (Key.iKeyPress == 769) {
				bPres = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
			if (bPres) {
				if (scale3 > 0.8)//缩放大小
					scale3 -= 0.02;
				else {
					scale3 = 1;
					bPres = false;
					// A finished task pays its reward; otherwise a not-done tip is shown.
					if (isOver) {//可领取
						gm.addWantedReward();
						Tips.makeTip(D.TIP_ID_WANTED_REWARD,400,330,33,true);
					} else //不可领取
						Tips.makeTip(Data.stringsstrings[25], 400, 330, 33, 0xffff00, 0x5f3c00, true);
				}
			}
		}

		if (!GameMain.dealTipKey()) {
			img =  Res.getBin(B.ID_UI).loadRawTemp(24);//关闭
			if (bPres1) {
				if (scale1 >= 0.8)
					scale1 -= 0.02;
				else {
					scale1 = 1;
					bPres1 = false;
					waiCLOSE=true;
				}
			}
			int w =  (int) (img.getWidth() * scale1);
			int h =  (int) (img.getHeight() * scale1);
			g.drawImage(img, 590 + img.getWidth() / 2, 14 + img.getHeight() / 2+Y, w,h,
					3, 0);//缩放
			// Close uses bPres1 and scale1 here; it is registered only when settled at 106 with vY
			// 2.
			if (Y==f&(vY == 2)) {
				Key.AddBtn(768, 590 - (img.getWidth()), f +14-img.getHeight(), img.getWidth()*3, img.getHeight()*3);
			}
			if (Key.iKeyPress == 768) {
				bPres1 = true;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
		}

	}

    /**
     * The achievement selection pulses between 0.8 and 1.0.
     */
    private void initScaler() {
        scaler = new Scaler(0.8f, 1.0f, 0.5f);
    }

    private void updateScaler() {
        scaler.update();
    }

    /**
     * Achievement panel: icons four per row, the selected one pulsing with full stars; below, the
     * name, progress bar, next condition and reward.
     */
    private void paintArchieve(Graphics g) {
        paintVenueSelect(g, false);
        g.setColor(0, 0, 0, 120);
        g.fillRect(0, 0, 800, 480);
        int tipW = 790;
        int tipH = 425;
        int x = 10 / 2;
        int y = uEffect(waiCLOSE, 55, false);
        GameMain.drawTipBox(g, x, y, tipW, tipH);
        Image img;
        if (!GameMain.dealTipKey()) {
            img = Res.getBin(B.ID_UI).loadRawTemp(24);
            if ((bPres3 == true)) {
                if ((scale3 >= 0.8)) {
                    scale3 -= 0.02;
                } else {
                    scale3 = 1.0f;
                    bPres3 = false;
                    waiCLOSE = true;
                }
            }
            int w = (int) (img.getWidth() * scale3);
            int h = (int) (img.getHeight() * scale3);
            g.drawImage(img, 783 - (img.getWidth() / 2), (y + 14) + 10, w, h, 3, 0);
            // Close is registered once settled at 55 with vY 2.
            if (((Y == 55)) & ((vY == 2))) {
                Key.AddBtnAndRemoveOld(786, ((783 - (w * 2))), ((y - h)), w * 4, h * 3);
            }
            if ((Key.iKeyPress == 786)) {
                bPres3 = true;
                Sound.playSound(Sound.SND_SOUND_PRESS);
            }
        }
        int archW = 90 + 36;
        int archH = 90 + 36;
        if (!haveAdded) {
            g.cache.beginCache();
            img = Res.getBin(B.ID_UI).loadRawTemp(113);
            int imgW = img.getWidth();
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(106), 400 - imgW / 2, 114, 33);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(105), 400 + imgW / 2, 102, 33);
            g.cache.add(img, 400, 114, 33);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 400 - imgW / 2, 114, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 471, 109, 3);
            g.cache.add(Res.getBin(B.ID_UI).loadRawTemp(48), 326, 43, 3);
            cacheID = g.cache.endCache();
            haveAdded = true;
        }
        if (cacheID >= 0) {
            dailyOld.set(g.cache.getTransformMatrix());
            // shift the cached decorations along with the sliding panel
            g.cache.setTransformMatrix(new Matrix4().translate(0, 55 - Y, 0));
            g.cache.begin();
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(cacheID);
            g.cache.end();
            g.cache.setTransformMatrix(dailyOld);
        }
        updateScaler();
        for (int i = 0; i < Archieve.NUM; i++) {
            // Four per row, 191 px apart and 140 px between rows: index 5 is at x 305, y + 257.
            int archX = (i % 4) * 191 + 114;
            int archY = (y + 117) + (i / 4) * 140;
            if (!GameMain.dealTipKey()) {
                Key.AddBtnAndRemoveOld((i + 800), ((archX - archW / 2)), ((archY - archH / 2)), (archW), (archH));
                if (Key.iKeyPress == i + 800) {
                    Sound.playSound(Sound.SND_SOUND_PRESS);
                    // Picking a new achievement restarts its pulse.
                    if (iSelArchieve != i) {
                        iSelArchieve = i;
                        scaler.reset();
                    }
                }
            }
            int offy = 0;
            // Claimable icons are lifted by 0, 5 or 10 px depending on the achievement.
            if (gm.archieve[i].canGet()) {
                switch (gm.archieve[i].id) {
                    case Archieve.ID_WIN:
                        offy = 0;
                        break;
                    case Archieve.ID_N_WIN:
                        offy = 5;
                        break;
                    default:
                        offy = 10;
                }
            }
            img = Res.getBin(B.ID_ARCH).loadRawTemp((gm.archieve[i].id + BArch.ARCH_ICON_00_PNG));
            g.drawImage(img, archX + (gm.archieve[i].id == Archieve.ID_BOMB ? 5 : 0), (archY - offy), (iSelArchieve == i ? (int) (img.getWidth() * scaler.getScale()) : img.getWidth()), (iSelArchieve == i ? (int) (img.getHeight() * scaler.getScale()) : img.getHeight()), 3, 0);
            if (iSelArchieve == i) {
                drawArchieve(g, archX, archY, gm.archieve[i].id, true, Archieve.getMaxLevel(gm.archieve[i].id), gm.archieve[i].level, gm.archieve[i].canGet());
            } else {
                int lines, ones, twos;
                lines = (Archieve.getMaxLevel(gm.archieve[i].id) > 4 ? 2 : 1);
                // Stars split into two rows above four: 5 gives 3 and 2, 6 gives 4 and 2.
                ones = (Archieve.getMaxLevel(gm.archieve[i].id) <= 4 ? Archieve.getMaxLevel(gm.archieve[i].id) : (Archieve.getMaxLevel(gm.archieve[i].id) == 5 ? 3 : 4));//上层显示的星数
                twos = Archieve.getMaxLevel(gm.archieve[i].id) - ones;//下层显示的星数
                final int spaceX = 30;
                final int spaceY = 20;
                int onesW = (ones - 1) * spaceX;
                int twosW = (twos - 1) * spaceX;
                int starX1 = archX - onesW / 2;
                int starX2 = archX - twosW / 2;
                for (int n = 0; n < lines; n++) {
                    for (int j = 0; j < (n == 0 ? ones : twos); j++) {
                        g.drawImage(Res.getBin(B.ID_ARCH).loadRawTemp((n * ones + j >= gm.archieve[i].level ? BArch.ARCH_STAR_1_PNG : BArch.ARCH_STAR_0_PNG)), (n == 0 ? starX1 : starX2) + j * spaceX, archY + 60 + n * spaceY, 3);
                    }
                }
            }
            if (gm.archieve[i].canGet()) {
                drawBtnGet(g, archX, archY + 30, btnScale[i]);
            }
            // A tap on a claimable achievement also starts its claim button press.
            if (Key.iKeyPress == i + 800 && gm.archieve[i].canGet()) {
                btnPressed[i] = true;
            }
            // After the shrink to 0.9 the reward is paid and the claimed level rises by one.
            if (btnPressed[i]) {
                btnScale[i] -= 0.02;
                if (btnScale[i] <= 0.9f) {
                    btnPressed[i] = false;
                    btnScale[i] = 1f;
                    Tips.makeTip("获得星币：" + gm.archieve[i].reward, archX, archY + 30, 33, 16774779, 5976325, true);
                    GameMain.addPlayerMoney(gm.archieve[i].reward);
                    gm.archieve[i].setHasGetLevel(gm.archieve[i].hasGetLevel + 1);
                }
            }
        }
        int nameX = 135;
        int nameY = (y + tipH) - 37;
        GCanvas.g.setFont(Res.getFont(D.FONT_30));
        GameMain.draw5CString(g, gm.archieve[iSelArchieve].getName(), nameX, nameY, 36, 16776933, 16773120, 16165888, 5976325, 1379329, 2);
        img = Res.getBin(B.ID_ARCH).loadRawTemp(BArch.ARCH_BOX_PNG);
        // The fill is clamped to the box width, and a maxed achievement is drawn full.
        int fillW = (int) ((img.getWidth() - 2) * gm.archieve[iSelArchieve].getHasDonePercent());
        if (fillW > img.getWidth() - 2) {
            fillW = img.getWidth() - 2;
        }
        if (gm.archieve[iSelArchieve].reachMaxLevel()) {
            fillW = img.getWidth() - 2;
        }
        int fillX = nameX + 1;
        g.setColor(16773376);
        g.fillRect(fillX, nameY + 6 + 1, fillW, img.getHeight() - 2);
        g.drawImage(img, nameX, nameY + 6, 20);
        g.setBuffer(true);
        g.batch.begin();
        g.setFont(Res.getFont(D.FONT_18));
        GameMain.drawDCString(g, "晋级条件：", 305, y + tipH - 46, 36, 12566463, 7489674);
        if (!gm.archieve[iSelArchieve].getOver()) {
            GameMain.drawDCString(g, "奖励：", 660, y + tipH - 29 - 2, 10, 12566463, 7489674);
        }
        g.batch.end();
        g.setBuffer(false);
        g.setBuffer(true);
        g.batch.begin();
        g.setFont(Res.getFont(D.FONT_22));
        GameMain.draw5CString(g, gm.archieve[iSelArchieve].getNextLevelCondition(), 305, y + tipH - 41, 20, 16775423, 16759039, 16747519, 8342936, 6824583, 1);
        g.batch.end();
        g.setBuffer(false);
        if (!gm.archieve[iSelArchieve].getOver()) {
            GameMain.drawImageNumber(g, Res.getBin(B.ID_UI).loadRawTemp(69), Res.getBin(B.ID_UI).loadRawTemp(89), gm.archieve[iSelArchieve].reward, 660, y + tipH - 29, 6, false, 12);
        }
    }

    /**
     * Draws the claim button and its label at the same scale.
     */
    private void drawBtnGet(Graphics g, int x, int y, float scale) {
        Image img;
        img = Res.getBin(B.ID_UI).loadRawTemp(21);
        g.drawImage(img, x, y, (int) (img.getWidth() * scale), (int) (img.getHeight() * scale), 3, 0);
        img = Res.getBin(B.ID_UI).loadRawTemp(131);
        g.drawImage(img, x, y, (int) (img.getWidth() * scale), (int) (img.getHeight() * scale), 3, 0);
    }

    private void drawArchieve(Graphics g, int x, int y, int id, boolean highlight, int maxLevel, int level, boolean canGet) {
        int lines, ones, twos;
        // Stars with index below level are filled: level 2 of 5 fills the first two of the top
        // three.
        lines = (maxLevel > 4 ? 2 : 1);
        ones = (maxLevel <= 4 ? maxLevel : (maxLevel == 5 ? 3 : 4));//上层显示的星数
        twos = maxLevel - ones;//下层显示的星数
        final int spaceX = 30;
        final int spaceY = 20;
        int onesW = (ones - 1) * spaceX;
        int twosW = (twos - 1) * spaceX;
        int starX1 = x - onesW / 2;
        int starX2 = x - twosW / 2;
        for (int i = 0; i < lines; i++) {
            for (int j = 0; j < (i == 0 ? ones : twos); j++) {
                g.drawImage(Res.getBin(B.ID_ARCH).loadRawTemp((i * ones + j >= level ? BArch.ARCH_STAR_1_PNG : BArch.ARCH_STAR_0_PNG)), (i == 0 ? starX1 : starX2) + j * spaceX, y + 60 + i * spaceY, 3);
            }
        }
    }

    /**
     * About box: grows 54x38 per frame to 540x380, shows the text stage, and shrinks to close
     * before returning to the previous mode.
     */
    private void paintAbout(Graphics g) {
        if (gm.isMainMenu) {
            gm.drawCoverBg(g);
        } else {
            gm.drawBG(g);
        }
        GameMain.fillAlphaRect(g, 0, 0, 800, 480, 0x000000, 50);
        if (!about_close) {
            tipW += 54;
            tipH += 38;
            if (tipW > 540) {
                tipW = 540;
            }
            if (tipH > 380) {
                tipH = 380;
                show_other = true;
            }
        } else {
            tipW -= 54;
            tipH -= 38;
            if (tipW < 0) {
                GameMain.setMode(GameMain.prevmode);
                return;
            }
        }
        int tipX = 400 - tipW / 2;
        int tipY = 240 - tipH / 2;
        GameMain.drawTipBox(g, tipX, tipY, tipW, tipH);
        if (show_other) {
            Image img;
            img = Res.getBin(B.ID_UI).loadRawTemp(24);
            if ((bPres3 == true)) {
                if ((scale3 >= 0.8)) {
                    scale3 -= 0.02;
                } else {
                    scale3 = 1.0f;
                    bPres3 = false;
                    about_close = true;
                    show_other = false;
                }
            }
            int w1 = (int) (img.getWidth() * scale3);
            int h1 = (int) (img.getHeight() * scale3);
            int closeX = (tipX + 540) - 12 - 14;
            int closeY = tipY + 12 + 13;
            g.drawImage(img, closeX, closeY, w1, h1, 3, 0);
            // The close hit box is four times the button size.
            Key.AddBtn(864, ((closeX - w1 * 2)), closeY - h1 * 2, w1 * 4, h1 * 4);
            if (Key.iKeyPress == 864) {
                bPres3 = true;
                Sound.playSound(Sound.SND_SOUND_PRESS);
            }
            gm.drawUITitile(g, 400, tipY + 49, 2);
            stageHelp.act();
            stageHelp.draw();
        }
    }

    private void loadScrollPanel(int txt) {
        // A style with no images gives a bare scroll pane around a wrapped label.
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle(null, null, null, null, null);
        Label.LabelStyle lableStyle = new Label.LabelStyle(Res.getFont(D.FONT_22).font, new Color(1.0f, 1.0f, 1.0f, 1.0f));
        label2 = new Label("txt", lableStyle);
        label2.clearActions();
        label2.setX(400);
        label2.setY(240);
        label2.clearActions();
        label2.setSize(100, 150);
        label2.setWrap(true);
        GCanvas.g.setFont(Res.getFont(D.FONT_22));
        // Text is loaded for a 490 px width, then joined into one string with newlines between
        // lines.
        gm.loadTxt(490, txt);
        String s="";
        for(int i = 0; i < gm.text.getLines(); i++) {
            s+=gm.text.getString(i);
            if(i!=gm.text.getLines()-1) {
                s+="\n";
            }
        }
        label2.setText(s);
        panel = new ScrollPane(label2, style);
        panel.clearActions();
        // The pane is 490x295 at (155, 75).
        panel.setSize(490, 645 + 100 - 450);
        panel.setX(155);
        panel.setY(75);
        if(stageHelp == null) {
            stageHelp = new Stage(800, 480, false, GCanvas.g.batch);
        }
        stageHelp.clear();
        stageHelp.addActor(panel);
        // The stage is cleared on each entry and registered for input.
        GCanvas.addInputProcessor(stageHelp);
    }

    /**
     * Help box: the same grow, close and shrink pattern as about, to 540x360.
     */
    private void paintHelp(Graphics g) {
        if (gm.isMainMenu) {
            gm.drawCoverBg(g);
        } else {
            gm.drawBG(g);
        }
        GameMain.fillAlphaRect(g, 0, 0, 800, 480, 0x000000, 50);
        if (!about_close) {
            tipW += 54;
            tipH += 36;
            if (tipW > 540) {
                tipW = 540;
            }
            if (tipH > 360) {
                tipH = 360;
                show_other = true;
            }
        } else {
            tipW -= 54;
            tipH -= 36;
            if (tipW < 0) {
                GameMain.setMode(GameMain.prevmode);
                return;
            }
        }
        int tipX = 400 - tipW / 2;
        int tipY = 240 - tipH / 2;
        GameMain.drawTipBox(g, tipX, tipY, tipW, tipH);
        if (show_other) {
            Image img;
            img = Res.getBin(B.ID_UI).loadRawTemp(24);
            if ((bPres3 == true)) {
                if ((scale3 >= 0.8)) {
                    scale3 -= 0.02;
                } else {
                    scale3 = 1.0f;
                    bPres3 = false;
                    about_close = true;
                    show_other = false;
                }
            }
            int w1 = (int) (img.getWidth() * scale3);
            int h1 = (int) (img.getHeight() * scale3);
            int closeX = (tipX + 540) - 12 - 14;
            int closeY = tipY + 12 + 13;
            g.drawImage(img, closeX, closeY, w1, h1, 3, 0);
            Key.AddBtn(864, ((closeX - w1 * 2)), closeY - h1 * 2, w1 * 4, h1 * 4);
            if (Key.iKeyPress == 864) {
                bPres3 = true;
                Sound.playSound(Sound.SND_SOUND_PRESS);
            }
            gm.drawUITitile(g, 400, tipY + 49, 3);
            stageHelp.act();
            stageHelp.draw();
        }

    }

    /**
     * Settings box: grows 46x26 per frame to 465x260, then shows music and voice toggles.
     */
    private void paintSetting(Graphics g) {
        if (gm.isMainMenu) {
            gm.drawCoverBg(g);
        } else {
            gm.drawBG(g);
        }
        GameMain.fillAlphaRect(g, 0, 0, 800, 480, 0x000000, 50);
        if (!about_close) {
            tipW += 46;
            tipH += 26;
            if (tipW > 465) {
                tipW = 465;
            }
            if (tipH > 260) {
                tipH = 260;
                show_other = true;
            }
        } else {
            tipW -= 46;
            tipH -= 26;
            if (tipW < 0) {
                GameMain.setMode(GameMain.prevmode);
                return;
            }
        }
        int tipX = 400 - tipW / 2;
        int tipY = 240 - tipH / 2;
        GameMain.drawTipBox(g, tipX, tipY, tipW, tipH);
        if (show_other) {
            Image img;
            img = Res.getBin(B.ID_UI).loadRawTemp(24);
            if ((bPres3 == true)) {
                if ((scale3 >= 0.8)) {
                    scale3 -= 0.02;
                } else {
                    scale3 = 1.0f;
                    bPres3 = false;
                    about_close = true;
                    show_other = false;
                }
            }
            int w1 = (int) (img.getWidth() * scale3);
            int h1 = (int) (img.getHeight() * scale3);
            int closeX = (tipX + 465) - 12 - 14;
            int closeY = tipY + 12 + 13;
            g.drawImage(img, closeX, closeY, w1, h1, 3, 0);
            Key.AddBtn(864, ((closeX - w1 * 2)), closeY - h1 * 2, w1 * 4, h1 * 4);
            if (Key.iKeyPress == 864) {
                bPres3 = true;
                Sound.playSound(Sound.SND_SOUND_PRESS);
            }
            gm.drawUITitile(g, 400, tipY + 49, 1);
            g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(98), 400.0f, 229.0f, 33);
            //音乐 开关按钮
            img = Res.getBin(B.ID_UI).loadRawTemp(96);
            // Switch backgrounds take the top or bottom half of the image, and the knobs move 40
            // px left or right by state.
            g.drawPartImage(img, 300, 270, 0, (Sound.musicOn() ? img.getHeight() / 2 : 0), img.getWidth(), img.getHeight() / 2, 3);//音乐开关按钮
            g.drawPartImage(img, 500, 270, 0, (Sound.personVoiceOn() ? img.getHeight() / 2 : 0), img.getWidth(), img.getHeight() / 2, 3);//原声开关按钮
            //开关按钮内容
            img = Res.getBin(B.ID_UI).loadRawTemp(97);
            g.drawPartImage(img, (Sound.musicOn() ? 40 : -40) + 300, 270, 0, 0, img.getWidth() / 2, img.getHeight(), 3);//音乐开关按钮
            g.drawPartImage(img, (Sound.personVoiceOn() ? 40 : -40) + 500, 270, img.getWidth() / 2, 0, img.getWidth() / 2, img.getHeight(), 3);//原声开关按钮
            Key.AddBtnAndRemoveOld(54, 230, 240, 140, 65);//音乐开关按钮
            Key.AddBtnAndRemoveOld(56, 430, 240, 140, 65);//原声开关按钮
            //左键放开
            switch (Key.iKeyUp) {
                case 54:
                    if (Sound.musicOn()) {
                        Sound.setMusicOff();
                        Sound.setSoundOff();
                    } else {
                        Sound.setMusicOn(gm.isMainMenu ? Sound.SND_MUSIC_TITLE : Sound.SND_MUSIC_GAME_BGM, true);
                        Sound.setSoundOn(-1);
                    }
                    break;
                case 56:
                    if (Sound.personVoiceOn()) {
                        Sound.setPersonVoiceOff();
                    } else {
                        Sound.setPersonVoiceOn(-1);
                    }
                    break;
            }
        }
    }
}
