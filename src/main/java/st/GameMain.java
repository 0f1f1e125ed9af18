/*
 * Runs one session of a three-seat card game. Seat 0 is the touch player, and game (a Game1)
 * drives seats 1 and 2. The file covers the cover screen, shuffling, dealing, bidding, the bottom
 * cards, play, effects and round settlement, plus purchases, feature unlocks and tutorials.
 * setMode only queues a screen in nextmode; _paint applies it through _changeMode at the start of
 * the next frame, then draws the current mode, registering touch areas and reading Key.iKeyPress
 * in the same pass. _timerTicker advances the tick counters that pace dealing, bidding and the
 * once-per-20-ticks timers. Much of the state is public and static, so every user of the class
 * shares it; save and read copy it to numbered RMS slots.
 */
package st;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.bin.B;
import com.dralatec.bin.BCover;
import com.dralatec.bin.BEffect;
import com.dralatec.bin.BEnd;
import com.dralatec.bin.BPai;
import com.dralatec.bin.BPay;
import com.dralatec.bin.BPlaybg;
import com.dralatec.bin.Bin;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import com.dralatec.pub.NinePic;
import com.dralatec.pub.Tools;
import com.dralatec.pub.UI;
import com.dralatec.text.TextContainer;
import com.dralatec.text.TextUtil;
import com.esotericsoftware.spine.SpineElement;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import st.data.ChannelName;
import st.data.ConstValue;
import st.data.Data;
import st.data.MyLog;
import st.data.SdkSwitch;

/**
 * Holds the player's progress, currencies, feature unlock flags and tutorial flags. save() and
 * read() keep it in fixed storage slots, and each field must use the same slot in both methods.
 * It also holds the card-drawing helpers, the table, button and card-memory drawing, the
 * tutorial and round-end flow, the tarot timer reset, the tip-key check, the title image drawing,
 * and the random tile-set selection with its percentage and count settings.
 *
 * @brief 游戏主类，管理游戏的所有功能逻辑
 */
public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
    /**
     * Values stored in payIndex. payFor, sendSms and smsEnd switch on the same numbers: 0 is the
     * door purchase, 1 super bombs, 2 diamond packs, 3 a VIP upgrade, 4 the clothes pack and 5
     * tarot uses.
     */
    public static final int PAY_MM = 4;
    public static final int PAY_DOOR = 0;
    public static final int PAY_SUPER_BOMB = 1;
    public static final int PAY_DIAMOND = 2;
    public static final int PAY_TAROT = 5;
    public static final int PAY_UP_VIP = 3;
    /**
     * Diamond pack sizes in units of 10000, indexed by payDiamondIndex. pay multiplies by 10000
     * and doubles on a first purchase, so index 1 gives 250000, or 500000 while hasPay is still 0.
     */
    public static final int[] DIAMOND = new int[]{1 * 50, 1 * 25, 1 * 10, 1 * 3};
    /**
     * Added to hasPay by smsEnd after a diamond pack, indexed like DIAMOND. Buying pack 0 adds 30
     * and pack 3 adds 2.
     */
    public static final int PRICE[] = {6 * 5, 4 * 5, 2 * 5, 1 * 2};
    public static final int UUCUN_PAY_DIAMOND = 25 * 1000;
    /**
     * Read by getPayCommonMoney at min(vipLv - 1, 3), so VIP 4 and VIP 5 share the last entry.
     */
    public static final int VIP_PAY_COMMON[] = new int[]{20 * 1000, 50 * 1000, 100 * 1000, 100 * 1000};
    public static final int[] UP_VIP_PRICE = new int[]{4, 6, 8, 10};
    public static final byte MODE_MAIN_MENU = 0;
    public static final byte MODE_XIPAI = 2;
    public static final byte MODE_DEAL = 3;
    public static final byte MODE_EXPAND = 4;
    public static final byte MODE_JIAOFEN = 5;
    public static final byte MODE_LORDMOVE = 6;
    public static final byte MODE_DIPAI = 7;
    public static final byte MODE_PLAY = 9;
    public static final byte MODE_DIPAI_MOVE = 8;
    public static final byte MODE_EFFECT = 10;
    public static final byte MODE_PASS = 11;
    public static final byte MODE_SHOW_AI_CARD = 14;
    public static final byte MODE_ROUNDEND = 16;
    public static final byte MODE_GAMEMENU = 15;
    public static final byte MODE_WAIT = 13;
    public static final byte MODE_PROP_SELECT = 17;
    public static final byte MODE_MM_SELECT = 18;
    public static final byte MODE_VENUE_SELECT = 19;
    public static final byte MODE_ARCHIEVE = 21;
    public static final byte MODE_DAILY = 22;
    public static final byte MODE_VIP_PAY = 23;
    public static final byte MODE_WANTED = 24;
    public static final byte MODE_TAROT = 25;
    public static final byte MODE_HOLIDAY = 26;
    public static final byte MODE_THEME_SELECT = 27;
    public static final byte MODE_PANDORA_BOX = 28;
    public static final byte MODE_LEVELUP = 29;
    public static final byte MODE_ABOUT = 30;
    public static final byte MODE_HELP = 31;
    public static final byte MODE_TUTORIAL_START = 32;
    public static final byte MODE_SETTING = 33;
    public static final byte MODE_PAUSE = 34;
    public static final byte MODE_PAY = 35;
    public static final byte MODE_PROP = 36;
    public static final byte MODE_PRICE = 37;
    public static final byte MODE_HELP_IN_PLAY = 38;
    public static final byte MODE_PAY_MM_CLOTH = 39;
    public static final byte MODE_TEST = 100;
    /**
     * Bid values stored per seat in game.fen; -1 there means the seat has not bid yet.
     */
    public static final int OP_3FEN = 3;
    public static final int OP_2FEN = 2;
    public static final int OP_1FEN = 1;
    public static final int OP_BUJIAO = 0;
    /**
     * Size argument for getPaiWH and drawPai: 0 picks the big card art, 1 the small one.
     */
    public static final int CARD_BIG = 0;
    public static final int CARD_SMALL = 1;
    public static final int ROLE_LEFT = 0;
    public static final int ROLE_RIGHT = 1;
    /**
     * Title ids for drawUITitile, which maps 0, 1, 2 and 3 to UI images 113, 118, 112 and 115.
     */
    public static final int TITLE_ARCHIEVE = 0;
    public static final int TITLE_SETTING = 1;
    public static final int TITLE_ABOUT = 2;
    public static final int TITLE_HELP = 3;
    // 是否显示超级炸弹
    public static boolean showBomb = true; // 是否显示炸弹
    /**
     * Toggled by the remember key in keyPressPlay. drawJiPaiQi slides the panel out while it is
     * true, and _touchUp clears it on a tap outside the panel area.
     */
    public static boolean showRemainCardNum = false;
    /**
     * addExp copies winCount into exp, so exp is the current win streak rather than a running
     * total.
     */
    public static int level = 0;
    public static int exp = 0;
    /**0位是游戏币，1位是沙漏币*/
    public static int[] money;
    /**
     * Highest money[0] reached. MODE_ROUNDEND raises it, and the ID_SCORE achievement levels
     * against it.
     */
    public static int topMoney = 0;
    /**
     * vip 1 2 3 4 5
     */
    public static int vipLv = 1; // VIP等级
    /**每局胜利的次数*/
    public static int winCount = 0;
    public static int loseRound = 0;
    public static int winRound = 0;
    /**整局的回合次数**/
    public int turnPerRound = 0;
    /**第几局**/
    public static int totalRound = 0;
    public static int laiziPai = 13;
    /**
     * nextmode is -1 when no change is pending. _changeMode moves mode into prevmode and nextmode
     * into mode, then sets nextmode back to -1.
     */
    public static int mode = -1;
    public static int prevmode = -1;
    public static int nextmode = -1;
    public int payToMode = MODE_MAIN_MENU;
    /**
     * Where the price and VIP screens return to; the back key in MODE_VIP_PAY queues
     * whichModeInVip.
     */
    public int whichModeInPrice = MODE_MAIN_MENU;
    public int whichModeInVip = MODE_MAIN_MENU;
    public static boolean showStarBg = false;
    /**
     * Output of getInrectNum: the hand slot indices covered by a drag, or null when the drag
     * missed the row. getCardIndex hands back this same array.
     */
    public static int[] inrectResult;
    public static boolean inVenueSel = false;
    /**这个是记录场次信息，如空闲，初级场，中级，高级**/
    // 选中的场次
    public static int iSelVenue = 0; // 当前闯关的关卡
    public static boolean isWin = false;
    // 选中的牌面主题
    public static int iSelThemeCard = 0;
    public static boolean hasNextVenueTip = false;
    public static boolean sending = false;
    private int payMoney = 0;
    //付费过程监听
    public static int payIndex = 0;
    /**
     * Unopened level-up boxes, raised by addExp and capped at 9.
     */
    public static int levelUpBoxNum = 0;
    public static boolean canGetEndBox = false;
    private boolean showDlg = false;
    public static final int ACTIVE_ADD_MONEY[] = new int[]{200, 500, 2000, 25 * 1000, 150 * 1000, 750 * 1000};
    public static final int ACTIVE_UNLOCK[] = new int[]{1, 2, 3, 4, 5, 6};
    /**
     * Indexed by role ID, with Role.ROLE_NUM entries. roleIDLeft and roleIDRight pick the two at
     * the table, and save and read keep each role's flags by that index.
     */
    public static Role[] role;
    private static NinePic ninePic;
    // 通用的Tip背景框
    private static Image imgTipBox;
    //累计付费
    public static int hasPay; // 0:没充值，1充值了
    public static int hasPayMoney = 0;
    /**
     * Screen shake state set by shakeScreen and stepped by shakeUpdate every frame. While shaking,
     * ox and oy hold the offset that drawBG, paintDiPai, drawPaiNum and the hand drawing add to
     * their positions.
     */
    public static float shakeDelay;
    public static float shakeDuration;
    public static int shakeOffx;
    public static int shakeOffy;
    public static boolean shakeSwitch;
    public static int shakeRepeatMaxCount;
    public static boolean shakeScreening = false;
    private static int shakeRepeatCount = 0;
    private static float shakeCount;
    public static int ox, oy;
    public static int round = 0;
    public static int day = 0;
    public static int month = 0;
    public static int year = 0;
    /**
     * Tutorial progress, raised by roundEndTo and roundEndBack. 0 is the first guided round with a
     * forced 3-point bid, and 0 to 2 count as tutorial for inTutorial. 3 or more unlocks the
     * right-side buttons, bomb purchases and the door purchase. save does nothing while it is
     * below 2.
     */
    public static int tutorialIndex; //0-非教程,1-使用魔术触屏教程中,2-使用记住我教程中


    public int deltaNWinMoney;
    public int getNWinMoney;
    public TextContainer text;
    /**
     * Stage for the pointing hand of every tutorial. The show...Hand methods add actors to it,
     * drawHandStage runs it each frame and clearHandStage empties it.
     */
    public Stage handStage;
    /**
     * Stage for the bid marker and the x2 multiplier animation; drawMStage steps and draws it.
     */
    public Stage mStage;
    public int getTotalMoney;
    public int[] getMoney;
    public int getTotalMoneyTmp;
    public SpineElement effectBroken;
    public int numPandora;
    public boolean pandoraActived;
    public boolean endHolidayEff;
    public Archieve archieve[];
    public Daily daily[];
    public int diamond; //拥有的钻石数量
    public long everydayDiamond;
    public boolean archieveActived;
    public boolean dailyActived;
    public boolean holidayActived;
    public int holidayIndex;
    public int holidayNext;
    public boolean holidayNew;
    public boolean themeActived;
    public boolean themeNew;
    /**
     * Remaining tarot uses. A tarot purchase adds SdkSwitch.TAROT_BUY_TIMES, and the first run
     * starts at 1.
     */
    public int tarotTimes; //塔罗牌剩余使用次数
    public boolean tarotActived;
    public int getDiamond;
    public Game1 game;
    public boolean remeberActived;
    public boolean wantedActived;
    public Wanted wanted;
    //引导第1次打开福袋
    public boolean levelUpBoxOpened;
    private boolean tutorialBtnCanPress;
    public boolean canLevelUpContinue;
    /**
     * Bit mask of the player's cards while the pandora box is open. It is filled from game.card[0]
     * when the box opens, getAllOutCards excludes it, and it gains each card getPandoraCard draws,
     * so no card is drawn twice.
     */
    public long card0;
    public boolean card0Tutorial;
    public int card0TutorialIndex;
    public int getRewardCardID;
    public int nextActiveRole;
    /**叫地主的开始索引，不一定是庄家**/
    public int curIndex;
    /**
     * Per seat. While a seat's count is above 0, its turn decrements it and passes true to
     * game.sendPai.
     */
    public int[] passCount;
    public boolean hidePandoraUpgradeButton;
    public boolean firstPandoraTime;
    public boolean showMMSelTip;
    public boolean mmTouchTutorial;
    public boolean hasMMTouchTutorialOver;
    public boolean rememberBtnTutorial;
    public boolean showTutorial;
    public boolean hasChangeMM;
    public boolean hasRememberBtnTutorialOver;
    public boolean showWantedHanding;
    public boolean venue1Tutorial;
    public boolean tarotTutoria; //召唤吉祥物引导
    public int tarotTutorialIndex;
    public boolean firstInTarot;
    private boolean paiTutorial;
    private int paiTutorialIndex;
    private boolean tableZoomIn;
    private Scaler scalerTable;
    private Alphaer alphaerTabler;
    private float btnMusicScale;
    private float btnSndScale;
    private float btnHelpScale;
    private boolean btnSndPress;
    private boolean btnMusicPress;
    private boolean btnHelpPress;
    private boolean btnHelpHasPressed;
    /**
     * One flag per side, 0 left and 1 right. showRoleClothEffect sets it and drawBG clears it 1.5
     * s later, with roleClothTime counting the seconds.
     */
    private boolean[] showRoleClothEffect;
    private float[] roleClothTime;
    private Scaler btnHelpScaler;
    private boolean boxZoomIn;
    private boolean showClothTip;
    private float showClothTime;
    private DCActor actor;
    private int cntOut;
    private int cntMoveCur;
    private int cntTable;
    private boolean moveCurLeft;
    private boolean moveCurRight;
    public int lordFen = 0;
    private boolean[] cardRemeberShow;
    private int rememberX;
    /**
     * The remember button's x. It starts off-screen at -51, and drawJiPaiQi moves it 3 px per
     * frame until it reaches 0.
     */
    private int rememX = -8 - 43;
    private float gBGXB;
    private float gBGXE;
    private Stage stage;
    public long outCard;
    public int outCardNum;
    private float cntShowAICards;
    /** 庄家 */
    /**地主id，如果为-1表示没有确定地主**/
    public int Lord = -1;
    private float vipBtnScale;
    private boolean vipPressed;
    /** 玩家控制按钮是否按下 */
    private boolean[] btnPress;
    private Scaler rightBtnScaler;
    /**
     * drawPlayRightBtn skips button i while vipLv is below this value minus 1. At VIP 1 the daily
     * and pandora buttons show, and the wanted button waits for VIP 2.
     */
    private final int[] BTN_UNLOCK_VIP_LEVEL;
    private int bombUiId;
    public boolean bDealOK = false;
    public boolean bSpaceCardAdd = false;
    public int spaceX = D.spaceX_Card_SHU;
    private boolean canPausePressed;
    /**
     * Frame offsets of the six cards in flight during the deal; paintDeal computes each as (count1
     * - state * 3) % 6.
     */
    private int[] dealState = new int[6];
    /**
     * MODE_WAIT state: waitCount counts frames up to waitMax, then the queued newMode is applied.
     * setWait fills these fields.
     */
    private int waitMax = 10;
    private boolean waitInit = false;
    private int newMode = -1;
    private int waitCount = 0;
    private int iSelJiaoFen = OP_BUJIAO;
    /**
     * Row numbers in the four-row word strip (UI image 133) used by drawButton and drawCOMOption:
     * 0 for no bid, then 1, 2 and 3 points.
     */
    public int BID_JIAO = 0;
    public int BID_1FEN = 1;
    public int BID_2FEN = 2;
    public int BID_3FEN = 3;
    int dipaiType = CARD_BIG;
    private int dipaiStartX;
    private int dipaiStartY;
    private int[] dipaiX = new int[3];
    private int[] dipaiY = new int[3];
    private float[] dipaiScale = new float[3];
    private boolean[] dipaiShow = new boolean[3]; //底牌动画播完后才显示到屏幕里
    private int dipaiIndex;
    private boolean canDipaiMove;
    private int moveX;
    private int moveY;
    boolean bCompare = false;
    int jiaofenCount;
    int jiaofenCount2;
    /** 出牌类型 */
    private int[] CardsOutType;
    private boolean touch;
    public boolean doorOpenTip;
    private float bABOUT; // 关于
    private float bABOUTE;
    private boolean bCuoPai;
    private float bHELP; // 帮助
    private float bHELPE;
    private boolean bSETV; // 设置菜单是否展开
    private float bSND; // 声音
    private float bSNDE;
    private boolean bSNDV; // 声音开关状态
    private float bSNDX; // 声音XX
    private float bSNDXE;
    private boolean bSeePai;
    private int bigWangPercent; // 炸弹,大小王，2
    private int bombAlpha;
    private int bombOffy;
    private int bombPercent; // 炸弹,大小王，2
    private Stage bombStage;
    private boolean canPressPlayBtn;
    private int cardOffY;
    private boolean cardOut;
    private boolean clothTipLeft;
    private int cnt;
    private int cntAIWord;
    private int cntBtnPress; //长按计数器
    private int cntCloth;
    private int cntDipaiMove; //底牌移动时的计数器
    private float cntDlg;
    private int cntFlashMul;
    private int cntLordIcoEffect;
    private int cntPaiEffect;
    private int cntPay;
    private int cntPlay;
    private int cntString;
    private int compareWait;
    public int count1;
    public int count2;
    private int countSNDX;
    private float covCount;
    private int covRoleFrame;
    private int degrees;
    public int deltaMoney;
    private float dlgBoxScale;
    private int dlgFrame;
    private int doubleMaxNum; // 牌数最值
    private int doubleMinNum; // 牌数最值
    private int doublePercent; // 牌数权重
    private int fenEffFrame;
    private int fenEffUser;
    private boolean flashMul;
    private float flashMulTime;
    private int[] frameCloud;
    public boolean fromVenueSel;
    private int getExp;
    private int getMoneyPerRound; // 进行该局游戏中，该用户所获的利润
    private boolean getPandoraInfo;
    private boolean gotoMulEffect;
    private boolean hasInitOver;
    private boolean hasPassSndPlay;
    private boolean hasPlayerOutOrPass;
    public boolean hasShowCardTip;
    public boolean hasShowClothTip;
    private boolean hasShowDlg;
    public boolean hasShowPandoraHand;
    private boolean hasUseBomb;
    public int iSelThemeBg;
    private int imgIndex;
    private int inThemeBg;
    private int inThemeCard;
    public boolean isLaiziMode;
    public boolean isMainMenu;
    private boolean lastHand;
    private boolean leftDlg;
    private int levelUpRewardID;
    private int lightAlpha;
    private boolean lightAlphaUp;
    private int lordIcoEffectFrame;
    public int mmSelToMode;
    /**
     * Hand slot indices under the current drag, refreshed on every move. On release these are
     * toggled instead of being recomputed from the up point.
     */
    private int[] movePai;
    private int mul;
    /** 当前出牌人 */
    /**用于庄家叫地主时提供辅助作用**/
    public int nowUser;
    private boolean only3fen;
    private boolean outDanshun;
    private boolean outDanshunLastHand;
    private boolean outFeiji;
    private boolean outFeijiLastHand;
    private boolean outHuojian;
    private boolean outHuojianLastHand;
    private boolean outShuangshun;
    private boolean outShuangshunLastHand;
    private boolean outZhadan;
    private boolean outZhadanLastHand;
    private int overUser;
    /**
     * Hand slots the card tutorial wants raised at the current step. drawMoveSelectPaiEffect tints
     * them, and only they can be raised while paiTutorial is on.
     */
    private int[] paiIndex;
    private int paiType;
    private boolean paijuOver;
    public int pandoraCardCount;
    public boolean pandoraCardEffect;
    public int pandoraCardEffectCount;
    public float pandoraCardEffectTime;
    public int[] pandoraCardIndex;
    public boolean pandoraTutorial;
    private int particleDelayCount;
    private int particleX;
    private float payBoxScale;
    public int payDiamondIndex;
    private boolean playParticle;
    private int ppp; // 设置按钮的点击次数，用于弹出与收回设置菜单
    public int price;
    private int railCount;
    private int remainderType;
    private boolean rememberCloseOK;
    private boolean rememberShowOK;
    public int roleIDLeft;
    public int roleIDRight;
    private float sBTNR; // 设置按钮旋转角度
    private float sendingTime;
    private boolean showFenEff;
    private boolean showLordIcoEffect;
    public boolean showMMSelHand;
    private boolean showMulEffect;
    private boolean showOutCard;
    private boolean showPaiHand;
    private boolean showString;
    private boolean showUseBomb;
    private int singleMaxNum; // 牌数最值
    private int singleMinNum; // 牌数最值
    private int singlePercent; // 牌数权重
    private int smlWangPercent; // 炸弹,大小王，2
    private boolean springDelay;
    private Stage stagePause; // 暂停界面
    public int superBomb;
    private float tBdelay;
    private float tdelay;
    private int threeMaxNum; // 牌数最值
    private int threeMinNum; // 牌数最值
    private int threePercent; // 牌数权重
    private int ticker;
    private float timeEffect;
    private float timeParticle;
    private byte tmpAct;
    private int[] tmpGetMoney;
    private int[] tmpMoney;
    private int trainCount;
    private int twoMax; // 炸弹,大小王，2
    private int twoMin; // 炸弹,大小王，2
    private TextContainer txtDlg;
    private U u;
    private boolean useBomb;
    private boolean useBombLastHand;
    private int useBombNumPerRound; // 回合内使用炸弹数
    private boolean useRememberOnceRound;
    private boolean useSuperBombOnceRound;
    private int useTimePerRound; // 回合内使用道具次数
    private boolean vvv;
    public boolean wantedTutorial; //新手悬赏引导
    public int winCountAsLord;
    private int wordUpFrame;
    public final int MAX_PAI;
    private int freeMoneyTimes;
    private int EffectID;
    private boolean bJumeXiPai;
    public boolean bFirstPlay;
    public boolean bFirstOutCard;
    public int cntFirstPlay;
    private boolean bDrawKeyBoard;
    public boolean canBuyEverydayDiamond;
    public int huaPandora;
    public int tarotRefreshTime;
    public int pandoraCountdown; // 灾难随机出现倒计时
    public boolean firstInDaily;
    public boolean firstInHoliday;
    public boolean firstInTheme;
    public boolean firstInArchieve;
    public boolean firstInWanted;
    public boolean firstInLevelUP;
    //引导第一次用到记牌器,炸弹
    public boolean firstShowRemember;
    public boolean firstGetHeavenBox;
    public boolean firstInMMSel;
    public boolean firstInVenue;
    public boolean firstInVipPay;
    //引导第一次用到记牌器,炸弹
    public boolean firstShowSuperBomb;
    public boolean mm2ClothInfo;
    public boolean mm_close;
    /**
     * Labels sent with the pandora analytics event. Entries 0 to 12 are for card bits 0 to 51 (bit
     * >> 2), and 13 and 14 are for bits 52 and 53.
     */
    private final String[] CARD_STRING;
    /**
     * Bounce offsets in pixels. drawArrowWord steps cntCloth through 0 to 19 and uses cntCloth /
     * 5, giving 0, 1, 2, 1 for five frames each.
     */
    private final int[] STEP;
    private int frame_effect;
    private final float EFFECT_WORD_SCALE_DURATION;
    private final float EFFECT_WORD_STAY_TIME;
    private final int EFFECT_ID_MUL;
    private int bombActRoleIndex;

    /**
     * Fills the final fields and the arrays the render path reads, then calls newGame. newGame has
     * to come last: it reaches init and read, and read calls refreshCardShown, which writes into
     * cardRemeberShow.
     */
    public GameMain() {
        MAX_PAI = 20;
        freeMoneyTimes = D.FREE_MONEY_TIMES;
        EffectID = -1;
        bJumeXiPai = false;
        bFirstPlay = true;
        bFirstOutCard = true;
        cntFirstPlay = 0;
        bDrawKeyBoard = false;
        canBuyEverydayDiamond = true;
        huaPandora = 0;
        numPandora = 0;
        tarotRefreshTime = D.TAROT_REFRESH_TIME;
        pandoraCountdown = D.PANDORA_COUNTDOWN;
        firstInDaily = true;
        firstInHoliday = true;
        firstInTheme = true;
        firstInArchieve = true;
        firstInWanted = true;
        firstInLevelUP = true;
        firstShowRemember = true;
        firstGetHeavenBox = true;
        firstInMMSel = true;
        firstInVenue = true;
        firstInVipPay = true;
        firstShowSuperBomb = true;
        mm2ClothInfo = true;
        mm_close = false;
        CARD_STRING = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2", "\u5c0f\u738b",
                "\u5927\u738b"};
        STEP = new int[]{0, 1, 2, 1};
        frame_effect = 0;
        EFFECT_WORD_SCALE_DURATION = 0.9F;
        EFFECT_WORD_STAY_TIME = 0.5F;
        EFFECT_ID_MUL = 100;
        bombActRoleIndex = -1;
        scalerTable = new Scaler(0.9F, 1.0F, 3.0F);
        alphaerTabler = new Alphaer(150, 255, 3.0F);
        btnMusicScale = 1.0F;
        btnSndScale = 1.0F;
        btnHelpScale = 1.0F;
        showRoleClothEffect = new boolean[2];
        roleClothTime = new float[2];
        btnHelpScaler = new Scaler(0.6F, 1.0F, 1.0F);
        cardRemeberShow = new boolean[15];
        vipBtnScale = 1.0F;
        btnPress = new boolean[3];
        rightBtnScaler = new Scaler(0.9F, 1.0F, 1.0F);
        BTN_UNLOCK_VIP_LEVEL = new int[]{1, 2, 3};
        bombUiId = 0;
        newGame();
    }

    /**
     * Prepares the three bottom-card actors that fly to the lord and later show pandora cards. A
     * pandoraCardIndex of -1 marks an empty slot, which addPandoraCard skips. The actors, the
     * index array and the 800x480 stage are created once and reused.
     */
    public void initPandora() {
        int num = 3;
        if (pandoraCardActor == null) {
            pandoraCardActor = new DCActor[num];
        }
        for (int i = 0; i < pandoraCardActor.length; i++) {
            if (pandoraCardActor[i] == null) {
                pandoraCardActor[i] = Res.getBin(B.ID_UI).loadRawTemp(0).createActor(0, 0, 0, 0);
            }
        }
        if (pandoraCardIndex == null) {
            pandoraCardIndex = new int[num];
        }
        for (int i = 0; i < pandoraCardIndex.length; i++) {
            pandoraCardIndex[i] = -1;
        }
        pandoraCardEffect = false;
        pandoraCardCount = 0;
        pandoraCardEffectTime = 0;
        if (pandoraCardStage == null) {
            pandoraCardStage = new Stage(800.0F, 480.0F, false, GCanvas.g.batch);
        }
    }

    /**
     * Creates the clothes-change animation on the first call only. initSpineEffect and
     * drawSpineEffect need it to exist, so the play button action calls this before any round
     * starts.
     */
    public void initSpine() {
        if (effectBroken == null) {
            effectBroken = new SpineElement();
            effectBroken.initSpine("effect_broken");
        }
    }

    /**
     * Restarts the non-looping "animation" track at the given point; drawBG draws it for one role
     * side at a time.
     */
    public void initSpineEffect(int x, int y) {
        effectBroken.setAnimation("animation", false);
        effectBroken.setX(x);
        effectBroken.setY(y);
    }

    public void drawSpineEffect(Graphics g) {
        effectBroken.paint(g);
    }

    public Stage pandoraCardStage;
    public DCActor[] pandoraCardActor;
    private int cntArrow28;
    /**用于记录发牌的时候的位置**/
    public int index1;
    public int cardIndex;


    /**
     * True for tutorialIndex 0, 1 and 2. While it holds, the back key is ignored and a loss does
     * not reset winCount.
     */
    public boolean inTutorial() {
        return (tutorialIndex <= 2);
    }

    /**
     * Shows the intro for a screen the first time it opens; id is the mode number (19 venue
     * select, 21 achievements, 23 VIP pay, 24 wanted, 26 holiday, 27 theme). Each first-in flag is
     * cleared before its info shows and is saved, so each intro appears once. The venue intro
     * waits while the tarot or wanted tutorial runs, and the wanted case clears showWantedHanding
     * whether or not the intro shows.
     */
    public void dealFirstIn(int id){
        switch (id){
            case 19:
                if (firstInVenue&&!tarotTutoria&&!wantedTutorial){
                    firstInVenue=false;
                    Info.setInfo(D.INFO_ID_FIRST_IN_VENUE, Data.stringsstrings[11],-1);
                }
                break;
            case 21:
                if (firstInArchieve){
                    firstInArchieve =false;
                    Info.setImageInfo(Data.stringsstrings[32],-1,new int[]{D.TIP_IMAGE_ID_ARCHIEVE});
                }
                break;
            case 24:
                if (firstInWanted&&showWantedHanding){
                    firstInWanted =false;
                    Info.setImageInfo(Data.stringsstrings[37],-1,new int[]{D.TIP_IMAGE_ID_WANTED});}
                showWantedHanding =false;
                break;
            case 23:
                if (firstInVipPay){
                    firstInVipPay =false;
                    Info.setImageInfo(Data.stringsstrings[45],-1,new int[]{D.TIP_IMAGE_ID_VIP});
                    // A final step that finishes at once, so the hand stays where moveTo leaves it
                    // until clearHandStage removes it.
                    Action action=new Action() {
                        @Override
                        public boolean act(float delta) {
                            return true;
                        }
                    };
                    Image image=Res.getBin(B.ID_UI).loadRawTemp(57);
                    handStage.addActor(createActor(image.actor,D.HAND_INIT_X,D.HAND_INIT_Y,20,
                            Actions.sequence(Actions.moveTo(292,250,1.0f, Interpolation.sine),action)));
                }
                break;
            case 27:
                if (firstInTheme){
                    firstInTheme =false;
                    Info.setImageInfo(Data.stringsstrings[30],-1,new int[]{D.TIP_IMAGE_ID_THEME});
                }
                break;
            case 26:
                if (firstInHoliday){
                    firstInHoliday =false;
                    Info.setImageInfo(Data.stringsstrings[29],-1,new int[]{D.TIP_IMAGE_ID_HOLIDAY});
                }
                break;
        }
    }

    /**
     * Every 20 points of liveness unlock one daily box, so liveness 45 checks boxes 0 and 1.
     * Returns true when any unlocked box is still unopened, which makes the daily button pulse.
     */
    public boolean dailyNew(){
        int ll=getCurLiveNess();
        int n=ll/20;
        for (int i = 0; i < n; i++) {
            if (!u.dailyBoxHasOpened[i])
                return true;
        }
        return false;
    }

    /**
     * The show...Hand methods slide the tutorial hand (UI image 57, or 58 for the right-side
     * buttons) from its start point to a target with a sine ease. The hand then stays until
     * clearHandStage. This one points at the bid buttons for the forced 3-point bid.
     */
    private void show3FenHand(){
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(B.ID_UI).loadRawTemp(57);
        handStage.addActor(createActor(image.actor,D.HAND_INIT_X,D.HAND_INIT_Y,20,
                Actions.sequence(Actions.moveTo(579,330,0.5f, Interpolation.sine),action)));
    }

    public void showPandoraHand(){
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(B.ID_UI).loadRawTemp(58);
        handStage.addActor(createActor(image.actor,400,480,20,
                Actions.sequence(Actions.moveTo(686,169,0.8f, Interpolation.sine),action)));
    }

    /**
     * Sets showWantedHanding. That blocks the back key, the remember key and the other right-side
     * buttons until the wanted screen opens.
     */
    public void showWantedHand(){
        if (wantedTutorial){
            showWantedHanding =true;
            Action action=new Action() {
                @Override
                public boolean act(float delta) {
                    return true;
                }
            };
            Image image=Res.getBin(B.ID_UI).loadRawTemp(58);
            handStage.addActor(createActor(image.actor,400,480,20,
                    Actions.sequence(Actions.moveTo(686,249,0.8f, Interpolation.sine),action)));
        }
    }

    public void showTarotHand(){
        if (tarotTutoria){
            Action action=new Action() {
                @Override
                public boolean act(float delta) {
                    return true;
                }
            };
            Image image=Res.getBin(B.ID_UI).loadRawTemp(57);
            handStage.addActor(createActor(image.actor,D.HAND_INIT_X,D.HAND_INIT_Y,20,
                    Actions.sequence(Actions.moveTo(528,41,0.8f, Interpolation.sine),action)));
        }
    }

    public void showMMSelReturnHand(){
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(B.ID_UI).loadRawTemp(57);
        handStage.addActor(createActor(image.actor,D.HAND_INIT_X,D.HAND_INIT_Y,20,
                Actions.sequence(Actions.moveTo(735,50,0.5f, Interpolation.sine),action)));
    }

    private void showVenueZhuanYeHand() {
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(B.ID_UI).loadRawTemp(57);
        handStage.addActor(createActor(image.actor,D.HAND_INIT_X,D.HAND_INIT_Y,20,
                Actions.sequence(Actions.moveTo(268,322,1.0f, Interpolation.sine),action)));
    }

    /**
     * The change-role button stays disabled until the hand reaches it; when no hand is needed, the
     * button is enabled at once.
     */
    private void showChangMMHand() {
        if (showChangeMMHand()) {
            Action action = new Action() {
                @Override
                public boolean act(float delta) {
                    u.changeMMBtnCanPress =true;
                    return true;
                }
            };
            Image image = Res.getBin(B.ID_UI).loadRawTemp(57);
            handStage.addActor(createActor(image.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20,
                    Actions.sequence(Actions.moveTo(601, 284, 0.7f, Interpolation.sine), action)));//601*284
        }else{
            u.changeMMBtnCanPress =true;
        }
    }

    public void showPropStartBtnHand(){
        Action action=new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        };
        Image image=Res.getBin(B.ID_UI).loadRawTemp(57);
        handStage.addActor(createActor(image.actor,D.HAND_INIT_X,D.HAND_INIT_Y,20,
                Actions.sequence(Actions.moveTo(419,254,0.5f, Interpolation.sine),action)));
    }

    /**
     * The door flag is RMS slot 1, index 0, written by doorOpen. readRMSValue takes slot then
     * index; writeRMSValue takes value, slot and index.
     */
    public static boolean isActived(){
        return RMS.readRMSValue(1,0)==1;
    }

    public static boolean isPaid(){
        return hasPay>0;
    }

    /**
     * Turns the pending purchase into an order index and hands it to GCanvas.resolver. Example:
     * payIndex 2 with pack 3 orders 15, and payIndex 3 at VIP 2 orders 12. sending stays true
     * until smsEnd, and while it is true the back key is ignored.
     */
    public void sendSms(){
        sending=true;
        sendingTime=0;
        int index=0;
        switch(payIndex){
            case 0:
                index=vipLv;
                break;
            case 1:
                index=10;
                break;
            case 2:
                switch(payDiamondIndex){
                    case 0:
                        index=9;
                        break;
                    case 1:
                        index=8;
                        break;
                    case 2:
                        index=7;
                        break;
                    case 3:
                        index=15;
                        break;
                }
                break;
            case 3:
                index = vipLv + 10;
                break;
            case 4:
                index = 5;
                break;
            case 5:
                index = 6;
                break;
        }
        MyLog.info("sendSms : index = " + index);
        Talking.onChargeRequest_MMIAP(index);
        GCanvas.resolver.order(index);
    }

    /**
     * Starts a purchase when allowed and returns whether it did; callers treat false as "show the
     * fallback", such as the VIP page. For index 0 without the VIP package, the door purchase is
     * refused once the door is open or while tutorialIndex is below 3. Super bombs are refused in
     * the tutorial or while one is still owned. Indexes 2, 4 and 5 always return true.
     */
    public boolean payFor(int i,boolean vip_package){
        boolean cont=true;
        payIndex=i;
        switch(i){
            case 0:
                if(vip_package) {
                    if(vipLv>=5){
                        cont=false;
                    }else{
                        setMode(MODE_PAY);
                    }
                }else{
                    if (isActived()||tutorialIndex<3){
                        cont=false;
                    }else{
                        setMode(MODE_PAY);
                    }
                }
                break;
            case 1:
                System.out.printf("in payFor,tutorialIndex=%d superBomb=%d\n",tutorialIndex,superBomb);
                if(tutorialIndex<3||superBomb>=1){
                    cont=false;
                }else{
                    sendSms();
                }
                break;
            case 2:
                sendSms();
                break;
            case 3:
                if(vipLv>=5){
                    cont=false;
                }else{
                    sendSms();
                }
                break;
            case 4:
                if (isActived()) {
                    setMode(MODE_PAY_MM_CLOTH);
                }
                break;
            case 5:
                sendSms();
                MyLog.info("tarot");
                break;
        }
        if(cont){
            MyLog.info("payfor return true");
            return true;
        }else{
            return false;
        }
    }

    /**
     * Grants diamond pack index. smsEnd calls this before raising hasPay, so isFirstPay still sees
     * the state before this purchase: pack 2 gives 100000, or 200000 on a first purchase. The info
     * text shows the same amount in units of 10000 with a unit character, and only pack 0 gets
     * image 71.
     */
    public void pay(int index){
        int money=DIAMOND[index]*10000*(isFirstPay() ?  2:1);
        int ic=index==0?71:-1;
        Info.setImageInfo(ic, Data.stringsstrings[65].replace("$",String.valueOf(DIAMOND[index]*(isFirstPay() ? 2:1))+"万"),-1,new int[]{27});
        addDiamond(money);
    }

    /**
     * Marks the door open in RMS, turns on the daily, theme and achievement features and adds the
     * Card.ID_BAOXIAN unlock.
     */
    public void doorOpen(){
        RMS.writeRMSValue(1,1,0);
        dailyActived=true;
        themeActived=true;
        archieveActived=true;
        Unlocks.addCardUnlock(Card.ID_BAOXIAN);
        System.out.println("doorOpen............");
    }

    /**
     * Door purchase: opens the door, grants the VIP 1 rewards through activeByVip and flags the
     * door tip.
     */
    public void payDoor(){
        doorOpen();
        activeByVip(1);
        doorOpenTip = true;
    }

    public void payUpVip(){
        upVip();
        u.vipEffect =true;
    }

    /**
     * Purchase result callback. On success the reward is chosen by payIndex and the state is
     * saved. On failure, only the door and clothes purchases, which opened their own pay screen,
     * return to prevmode. sending is cleared either way.
     */
    public void smsEnd(boolean success){
        if(success){
            Talking.onChargeSuccess();
            switch(payIndex){
                case 0:
                    // The first VIP purchase at level 1 without the door opens the door. Later
                    // purchases raise the VIP level and grant that level's package.
                    if (vipLv==1&&!isActived()){
                        payDoor();
                    }else{
                        MyLog.info("Pay vippackage");
                        payUpVip();
                        hasPay++;
                        activeByVip_package(vipLv);
                    }
                    break;
                case 1:
                    // Three bombs are added and one is used at once, because a bomb purchase
                    // starts from pressing the bomb button with none left. useSuperBomb takes one
                    // back, leaving 2.
                    superBomb+=3;
                    useSuperBomb();
                    hasPay++;
                    showBomb =true;
                    break;
                case 2:
                    pay(payDiamondIndex);
                    hasPay+=PRICE[payDiamondIndex];
                    // Pack 3 is the once-a-day offer. The purchase time is stored in seconds, and
                    // read compares it with the clock to allow buying again.
                    if(payDiamondIndex == 3){
                        long beginTime = System.currentTimeMillis();
                        everydayDiamond = beginTime / 1000;
                        MyLog.info("Buy everyday diamond at %d",everydayDiamond);
                        canBuyEverydayDiamond = false;
                    }
                    break;
                case 3:
                    payUpVip();
                    hasPay++;
                    break;
                case 4:
                    unlockAllMM();
                    break;
                case 5:
                    tarotTimes += SdkSwitch.TAROT_BUY_TIMES;
                    break;
            }
            System.out.println("smsEnd success : payIndex = "+payIndex);
            save();
        }else{
            switch(payIndex){//付费失败替换界面
                case 0:
                case 4:
                    setMode(prevmode);
                    break;
            }
            System.out.println("smsEnd fail...");
        }
        sending=false;
    }

    public int getPayCommonMoney(){
        return VIP_PAY_COMMON[Math.min(vipLv-1,3)];
    }

    /**
     * Multiplies the common amount by 1 at VIP 1, 2 at VIP 2 and 3, and 4 above. VIP 3 gives
     * 100000 * 2 = 200000, and VIP 5 gives 100000 * 4 = 400000.
     */
    public int getVipRequestMoney(){
        int moneyBase=getPayCommonMoney();
        return moneyBase*(vipLv<4? vipLv==1? 1:2:4);
    }

    /**
     * Raises vipLv by one, capped at 5, and re-rolls which ranks the card memory reveals. The
     * unlocks run only when the level really rose, so a call at VIP 5 unlocks nothing.
     */
    public void upVip(){
        int vip0=vipLv;
        ++vipLv;
        if(vipLv>5){
            vipLv=5;
        }
        refreshCardShown();
        if(vip0<vipLv){
            switch(vipLv){
                case 1:
                    Unlocks.addCardUnlock(Card.ID_BAOXIAN);
                    break;
                case 2:
                    Unlocks.addCardUnlock(Card.ID_FEIJI);
                    Unlocks.addCardUnlock(Card.ID_FANBEI);
                    break;
                case 3:
                    Unlocks.addCardUnlock(Card.ID_HUOJIAN);
                    Unlocks.addCardUnlock(Card.ID_PANDUOLA);
                    break;
            }
        }
        System.out.println("vipLv = " + vipLv);
    }

    /**
     * Loads text resource id from the "txt" bin into text, split into lines no wider than mWidth,
     * with "/" and "|" as markers. A failed load is printed and the previous text stays.
     */
    public void loadTxt(int mWidth,int id){
        if(text==null) {
            text = new TextContainer();
        }
        try {
            text.setText(Bin.getBin("txt").open(id));
            text.splitByWidth(mWidth,"/","|",true,false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets everything for a fresh session. The date is read before init because read compares
     * the saved date with it, and holidayIndex must be known before read decides holidayNew. game
     * and u are created before init because init and read use both. Window, Info and Tip get this
     * object as their listener, and the two stages are created only once.
     */
    public void newGame(){
        setMode(MODE_MAIN_MENU);
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        holidayIndex = Holiday.getActiveIndex(month,day);
        holidayNext = Holiday.getNextIndex(month,day);
        holidayNew = holidayIndex != -1;
        System.out.println("holidayIndex = " + holidayIndex);
        System.out.println("holidayNext = " + holidayNext);
        game=new Game1();
        u=new U(this);
        init();
        Window.init(this);
        Info.Init(this);
        Tip.init(this);
        if(mStage==null) mStage = new Stage(800,480,false,GCanvas.g.batch);
        if(handStage==null) handStage =new Stage(800,480,false,GCanvas.g.batch);
    }

    public void drawHandStage(){
        if(handStage!=null) {
            handStage.act();
            handStage.draw();
        }
    }

    public void clearHandStage(){
        if(handStage!=null) {
            handStage.clear();
            System.out.println("GameMain.clearHandStage().");
        }
    }

    /**
     * Window callback: a DO_TYPE_GAMEMAIN window carries a mode number, which is queued with
     * setMode.
     */
    @Override
    public void toDo() {
        switch(Window.getDoType()){
            case Window.DO_TYPE_GAMEMAIN:
                setMode(Window.getID());
                break;
            case Window.DO_TYPE_SPECIAL:
                Window.getID();
                break;
        }
    }

    @Override
    public void drawCustom(Graphics g) {
        Info.getID();
    }

    /**
     * Confirm on the current Info dialog. Ids above 1000 come from the prop screen's start button:
     * the price is checked, the ticket or free coins are used, the props are charged and the round
     * starts at once with MODE_XIPAI and GameInit. Other ids open a window or a screen.
     */
    @Override
    public void keyOK() {
        int id = Info.getID();
        if (id>1000) {
            switch(id){
                case D.TIP_ID_USE_TICKET_START:
                    if(checkUsedCard()){
                        Card.num[Venue.getInTicket(iSelVenue)]--;
                        dealUsedCard();
                        setMode(MODE_XIPAI);
                        GameInit();
                    }
                    break;
                case D.TIP_ID_FREE_MONEY_START:
                    addPlayerMoney(D.FREE_MONEY);
                    freeMoneyTimes--;
                    if(checkUsedCard()){
                        dealUsedCard();
                        setMode(MODE_XIPAI);
                        GameInit();
                    }
                    break;
            }
            return;
        }
        int Endid = id;
        switch(id){
            // The venue-select variants consume the ticket or free coins and then open the prop
            // window (17) instead of starting the round.
            case D.TIP_ID_USE_TICKET:
                Card.num[Venue.getInTicket(iSelVenue)]--;
                Endid = 17;
                Window.show(Endid);
                break;
            case D.TIP_ID_FREE_MONEY:
                addPlayerMoney(D.FREE_MONEY);
                freeMoneyTimes--;
                Endid = 17;
                Window.show(Endid);
                break;
            case D.TIP_ID_RETURN_VENUE_SELECT:
                Endid = 19;
                Window.show(Endid);
                break;
            case D.TIP_ID_SMS_SEND_FAILURE:
                sendSms();
                break;
            case D.TIP_ID_SMS_SEND_SUCCESS:
                switch(payIndex) {
                    case 0:
                    case 4:
                        setMode(prevmode);
                        break;
                    case 1:
                        useSuperBomb();
                        break;
                }
                break;
            case D.TIP_ID_QUIT:
                STA.Exit();
                break;
            case D.TIP_ID_SMS_INTRO:
                sendSms();
                break;
            case D.TIP_ID_SMS_BOMB:
                sendSms();
                break;
            // setMode only queues the change, so mode is still the current screen here, and it
            // becomes the VIP screen's back target.
            case D.INFO_ID_PRESS_WANGTED_TO_VIP:
                setMode(MODE_VIP_PAY);
                whichModeInVip = mode;
                break;
            case D.INFO_ID_PLAY_TO_VIP_UP:
                setMode(MODE_VIP_PAY);
                whichModeInVip = mode;
                break;
            case D.INFO_ID_VENUE_TO_VIP_UP:
                setMode(MODE_VIP_PAY);
                whichModeInVip = MODE_VENUE_SELECT;
                break;
            case D.INFO_ID_MMSEL_TO_PAY:
                setMode(MODE_PRICE);
                whichModeInPrice = MODE_MM_SELECT;
                break;
            case D.INFO_ID_VIP_TO_PRICE:
                setMode(MODE_PRICE);
                whichModeInPrice = MODE_VIP_PAY;
                break;
            case D.TIP_ID_SMS_16DIAMOND:
                if(vipLv<5){
                    upVip();
                    activeByVip(vipLv);
                }
                break;
            case D.INFO_ID_TAROT_TO_PRICE:
                setMode(MODE_PRICE);
                whichModeInPrice = MODE_TAROT;
                break;
            case D.INFO_ID_BUY_2CLOTH_CONFIRM:
                if (buy2Clothe(u.iSel2Cloth)) {
                    u.bBtnCH[u.iSel2Cloth] = true;
                    u.showClotheEffect(u.iSel2Cloth);
                }
                break;
            // Tries the door purchase first. When payFor refuses, the VIP page opens and back
            // returns to venue selection.
            case D.INFO_ID_VENUE_TO_PAY:
                u.pressStartBtnToPay = false;
                if(!payFor(0,false)){
                    setMode(MODE_VIP_PAY);
                    whichModeInVip = MODE_VENUE_SELECT;
                }
                break;
            case D.INFO_ID_PRESS_BTN_REMEMBER_LEVELUP_TO_PAY:
                u.pressStartBtnToPay = false;
                if(!payFor(0,false)){
                    setMode(MODE_VIP_PAY);
                    whichModeInVip = MODE_PLAY;
                }
                break;
            case D.INFO_ID_THEME_TO_PAY:
                u.pressStartBtnToPay = false;
                if(!payFor(0,false)){
                    setMode(MODE_VIP_PAY);
                    whichModeInVip = MODE_THEME_SELECT;
                }
                break;
            case D.INFO_ID_PROP_TO_PAY:
                u.pressStartBtnToPay = false;
                setMode(MODE_VIP_PAY);
                whichModeInVip = MODE_PROP_SELECT;
                break;
            case D.INFO_ID_MMSEL_TO_VIP_UP:
                u.pressStartBtnToPay = false;
                if(!payFor(0,false)){
                    setMode(MODE_VIP_PAY);
                    whichModeInVip = MODE_MM_SELECT;
                }
                break;
            case D.INFO_ID_PROP_TO_PRICE:
                setMode(MODE_PRICE);
                whichModeInPrice = MODE_PROP_SELECT;
                break;
            case D.INFO_ID_ACTIVE_GANLULU:
                showMMSelHand =true;
                showMMSelReturnHand();
                break;
            case D.INFO_ID_PAY_CONFIRM:
                sendSms();
                break;
            case D.INFO_ID_LEVELUP_TO_PRICE:
                setMode(MODE_PRICE);
                whichModeInPrice = MODE_LEVELUP;
                break;
            case D.INFO_ID_NEW_MM_ACTIVE:
                showChangMMHand();
                break;
            case D.INFO_ID_FIRST_IN_VENUE:
                showVenueZhuanYeHand();
                break;
            case D.INFO_ID_DOOR_OPEN_TIP:
                showTarotHand();
                break;
            case D.INFO_ID_TUTORIAL_GIT_BOX:
                u.roundEndContinue();
                break;
            case D.INFO_ID_HINT_UPVIP_PER_10ROUND:
                setMode(MODE_VIP_PAY);
                whichModeInVip = mode;
                break;
            // Starts the card tutorial and points the hand at the card area near (110, 408).
            case D.INFO_ID_CARD_TIP:
                card0Tutorial =true;
                card0TutorialIndex =0;
                Action action=new Action() {
                    @Override
                    public boolean act(float delta) {
                        return true;
                    }
                };
                Image image=Res.getBin(B.ID_UI).loadRawTemp(57);
                handStage.addActor(createActor(image.actor,D.HAND_INIT_X,D.HAND_INIT_Y,20,
                        Actions.sequence(Actions.moveTo(110,408,1.0f, Interpolation.sine),action)));
                break;
        }
    }

    /**
     * Cancel on the current Info dialog. The purchase-success dialog takes the same path as
     * confirm, so the bomb is still used and pay screens still close. The 16-diamond upgrade
     * applies here only for pack 0.
     */
    @Override
    public void keyNO() {
        int id = Info.getID();
        switch(id){
            case D.TIP_ID_SMS_SEND_FAILURE:
                switch(payIndex) {
                    case 0:
                    case 4:
                        setMode(prevmode);
                        break;
                }
                break;
            case D.TIP_ID_SMS_SEND_SUCCESS:
                switch(payIndex) {
                    case 0:
                    case 4:
                        setMode(prevmode);
                        break;
                    case 1:
                        useSuperBomb();
                        break;
                }
                break;
            case D.TIP_ID_SMS_16DIAMOND:
                if(vipLv<5&&payDiamondIndex==0){
                    upVip();
                    activeByVip(vipLv);
                }
                break;
            case D.INFO_ID_DOOR_OPEN_TIP:
                showTarotHand();
                break;
            case D.INFO_ID_TUTORIAL_GIT_BOX:
                u.roundEndContinue();
                break;

            case D.INFO_ID_NEW_MM_ACTIVE:
                showChangMMHand();
                break;
            case D.INFO_ID_FIRST_IN_VENUE:
                showVenueZhuanYeHand();
                break;
            case D.INFO_ID_ACTIVE_GANLULU:
                showMMSelHand =true;
                showMMSelReturnHand();
                break;
        }
    }

    @Override
    public void endMultiInfo() {

    }

	/**
	 * Draws the custom content of a Tips entry: a reward card at 70% size with the tip's alpha, or
	 * the 300 coin reward as an image number with an icon.
	 */
	@Override
	public void drawTip(Graphics g, int id, int x, int y, int anchor, int alpha) {
		switch (id) {
		case D.TIP_ID_WANTED_REWARD:
			Image img100 = Card.getImage(getRewardCardID);
			img100.setAlpha(alpha);
			g.drawImage(img100, x, y, (int)(img100.getWidth() * 0.7), (int)(img100.getHeight() * 0.7), anchor, 0);
			break;
		case D.TIP_ID_GET_300M:
			drawImageNumber(g, Res.getBin(B.ID_UI).loadRawTemp(69), Res.getBin(B.ID_UI).loadRawTemp(89), 300, x, y, 3, false, 12);
			break;
		case D.TIP_ID_GET_TICKET:
			Image img102 = Card.getImage(Card.ID_TICKET_ZHUANYE);
			img102.setAlpha(alpha);
			g.drawImage(img102, x, y, (int)(img102.getWidth() * 0.7), (int)(img102.getHeight() * 0.7), anchor, 0);
			break;
		case D.TIP_ID_LEVELUP_REWARD:
			Image img103 = Card.getImage(levelUpRewardID);
			img103.setAlpha(alpha);
			g.drawImage(img103, x, y, (int)(img103.getWidth() * 0.7), (int)(img103.getHeight() * 0.7), anchor, 0);
			break;
		}
	}

	/**
	 * Runs when a tip's animation finishes. Reward tips follow up with an Info dialog naming the
	 * card, and the level-up tips set canLevelUpContinue so the level-up flow can go on.
	 */
	@Override
	public void endTip(int id) {
		switch (id) {
		case D.TIP_ID_WANTED_REWARD:
			int cardID = wanted.getRewardCardID();
			Info.setImageInfo(Data.stringsstrings[54].replace("$", Card.getName(cardID)), -1, new int[] {getInfoImageID(cardID)});
			refreshWanted();
			break;
		case D.TIP_ID_GET_TICKET:
			Info.setImageInfo(Data.stringsstrings[10].replace("$", "300"), -1, new int[] {D.TIP_IMAGE_ID_MONEY, D.TIP_IMAGE_ID_CARD_TICKET_ZHUANYE});
			canLevelUpContinue = true;
			break;
		case D.TIP_ID_LEVELUP_REWARD:
			Info.setImageInfo(Data.stringsstrings[54].replace("$", Card.getName(levelUpRewardID)), -1, new int[] {getInfoImageID(levelUpRewardID)});
			canLevelUpContinue = true;
			break;
		}
	}

	public void save() {
		// progress is only saved once the first tutorial steps are done
		if (tutorialIndex < 2) {
			return;
		}
		
		int i;

		// Slot 17 holding 1 marks that a record exists; read checks it before loading anything
		// else.
		RMS.writeRMSValue(1, 17, 0);
		RMS.writeRMSValue(tutorialIndex, 49, 0);

		RMS.writeRMSValue(hasShowClothTip ? 1 : 0, 65, 0);

		RMS.writeRMSValue(Sound.musicOn() ? 1 : 0, 81, 0);
		RMS.writeRMSValue(Sound.personVoiceOn() ? 1 : 0, 97, 0);

		RMS.writeRMSValue(hasPay, 113, 0);
		RMS.writeRMSValue(hasPayMoney, 130, 0);

		RMS.writeRMSValue(winCount, 164, 0);

		RMS.writeRMSValue(vipLv, 225, 0);

		RMS.writeRMSValue(level, 241, 0);
		RMS.writeRMSValue(exp, 257, 0);

		RMS.writeRMSValue(iSelThemeBg, 289, 0);
		RMS.writeRMSValue(iSelThemeCard, 305, 0);

		RMS.writeRMSValue(freeMoneyTimes, 321, 0);

		RMS.writeRMSValue(levelUpBoxNum, 273, 0);

		// Stored at slot 340 with the seat number as index, one value per seat.
		for (i = 0; i < money.length; i++) {
			RMS.writeRMSValue(money[i], 340 , i);
		}
	
		for (i = 0; i < daily.length; i++) {
			RMS.writeRMSValue(daily[i].getCur(), 532 , i);
		}
		
		RMS.writeRMSValue(tarotRefreshTime, 3892, 0);
				
		for (i = 0; i < archieve.length; i++) {
			RMS.writeRMSValue(archieve[i].level, 2065 , i);
			RMS.writeRMSValue(archieve[i].hasGetLevel, 2193 , i);
			RMS.writeRMSValue(archieve[i].hasDone, 2324 , i);
		}
		
		RMS.writeRMSValue(wanted.getCon1Type(), 2833, 0);
		RMS.writeRMSValue(wanted.getCon1Data(), 2849, 0);
		RMS.writeRMSValue(wanted.getCon2Data(), 2868, 0);

		// Today's date, so the next read can tell whether a new day has started.
		RMS.writeRMSValue(year, 2930, 0);
		RMS.writeRMSValue(month, 2961, 0);
		RMS.writeRMSValue(day, 2977, 0);
		
		for (i = 0; i < Card.ALL_NUM; i++) {
			RMS.writeRMSValue(Card.num[i], 3092, i);
		}

		for (i = 0; i < Card.CARD_NUM; i++) {

			RMS.writeRMSValue(Card.isActived[i] ? 1 : 0, 2993, i);
			RMS.writeRMSValue(Card.isUsed[i] ? 1 : 0, 3793, i);
		}
		
		// Four tarot slots, each with its card id, shown card id and whether it was taken.
		for (i = 0; i < 4; i++) {

			RMS.writeRMSValue(Tarot.cardID[i], 3953, i);
			RMS.writeRMSValue(Tarot.showCardID[i], 4017, i);
			RMS.writeRMSValue(Tarot.hasGet[i] ? 1 : 0, 4081, i);
		}
		
		for (i = 0; i < GameMain.role.length; i++) {

			RMS.writeRMSValue(GameMain.role[i].isActived ? 1 : 0, 4145, i);
			RMS.writeRMSValue(GameMain.role[i].hasBuy2Cloth ? 1 : 0, 4273, i);
			RMS.writeRMSValue(GameMain.role[i].sel2Cloth ? 1 : 0, 4401, i);
		}
		
		for (i = 0; i < u.dailyBoxHasOpened.length; i++) {

			RMS.writeRMSValue(u.dailyBoxHasOpened[i] ? 1 : 0, 4529, i);
		}

		RMS.writeRMSValue(dailyActived ? 1 : 0, 4609, 0);
		RMS.writeRMSValue(firstInDaily ? 1 : 0, 4625, 0);
		RMS.writeRMSValue(holidayActived ? 1 : 0, 4641, 0);
		RMS.writeRMSValue(firstInHoliday ? 1 : 0, 4657, 0);
		// holidayNew and themeNew are stored inverted, 0 meaning new, and read inverts them back.
		RMS.writeRMSValue(holidayNew ? 0 : 1, 4673, 0);
		RMS.writeRMSValue(themeActived ? 1 : 0, 4689, 0);
		RMS.writeRMSValue(firstInTheme ? 1 : 0, 4705, 0);
		RMS.writeRMSValue(themeNew ? 0 : 1, 4721, 0);
		RMS.writeRMSValue(archieveActived ? 1 : 0, 4737, 0);
		RMS.writeRMSValue(firstInArchieve ? 1 : 0, 4753, 0);
		RMS.writeRMSValue(remeberActived ? 1 : 0, 4769, 0);
		RMS.writeRMSValue(firstShowRemember ? 1 : 0, 4785, 0);
		RMS.writeRMSValue(firstInWanted ? 1 : 0, 4801, 0);
		RMS.writeRMSValue(firstInLevelUP ? 1 : 0, 4817, 0);
		RMS.writeRMSValue(firstInTarot ? 1 : 0, 4833, 0);
		RMS.writeRMSValue(firstGetHeavenBox ? 1 : 0, 4849, 0);
		RMS.writeRMSValue(firstInMMSel ? 1 : 0, 4865, 0);
		RMS.writeRMSValue(firstInVenue ? 1 : 0, 4881, 0);
		RMS.writeRMSValue(firstInVipPay ? 1 : 0, 4897, 0);
		RMS.writeRMSValue(firstShowSuperBomb ? 1 : 0, 4961, 0);
		RMS.writeRMSValue(tarotActived ? 1 : 0, 4913, 0);
		RMS.writeRMSValue(wantedActived ? 1 : 0, 4929, 0);
		RMS.writeRMSValue(pandoraActived ? 1 : 0, 4945, 0);
		RMS.writeRMSValue(tarotTutoria ? 1 : 0, 4977, 0);
		RMS.writeRMSValue(wantedTutorial ? 1 : 0, 4993, 0);
		RMS.writeRMSValue(mm2ClothInfo ? 1 : 0, 5009, 0);
		
		// The diamond count goes out through getDiamond here and comes back into the diamond field
		// in read.
		RMS.writeRMSValue(getDiamond(), 5028, 0);
		RMS.writeRMSValue(hasMMTouchTutorialOver ? 1 : 0, 5089, 0);
		RMS.writeRMSValue(hasRememberBtnTutorialOver ? 1 : 0, 5105, 0);
		
		// unused slots are filled with -1
		for (i = 0; i < Role.ROLE_NUM; i++) {
			RMS.writeRMSValue(i < Unlocks.unlocks.size() ? Unlocks.unlocks.get(i).getIndex() : -1, 5121, i);
		}
		for (i = 0; i < Card.CARD_NUM; i++) {
			RMS.writeRMSValue(i < Unlocks.cardUnlocks.size() ? Unlocks.cardUnlocks.get(i).getIndex() : -1, 5249, i);
		}
			
		RMS.writeRMSValue(firstPandoraTime ? 1 : 0, 5345, 0);
		RMS.writeRMSValue(roleIDLeft, 5361, 0);
		RMS.writeRMSValue(roleIDRight, 5377, 0);
		RMS.writeRMSValue(totalRound, 5396, 0);
		MyLog.info("saving.....tarot times=%d", tarotTimes);
		RMS.writeRMSValue(tarotTimes, 5601, 0);
		RMS.writeRMSValue(superBomb, 5457, 0);
		MyLog.info("Write superbomb=%d", superBomb);
		RMS.writeRMSLong(everydayDiamond, 5480, 0);
		MyLog.info("Write everydayDiamond=%d", everydayDiamond);
		
		RMS.SaveRMS();

		System.out.println("save.........................");
	}

	/**
	 * Loads the record and returns true when slot 17 says one exists. Sound settings apply first,
	 * and vipLv is loaded before refreshCardShown so the memory panel matches the VIP level. The
	 * saved date is compared with the date newGame set, to reset daily state. Without a record
	 * only refreshCardShown runs, and init applies the first-run gifts.
	 */
	public boolean read() {
		RMS.LoadRMS();

		int i;

		boolean hasRecord = false;

		hasRecord = ((RMS.readRMSValue(17, 0) == 1) ? true : false);

		if (hasRecord) {

			// Music and sound effects share one stored switch; the voice has its own switch at
			// slot 97.
			boolean b1 = (RMS.readRMSValue(81, 0) == 1)?true:false;
			
			if (b1) {
				Sound.setMusicOn(-1, false);
				Sound.setSoundOn(-1);
			} else {
				Sound.setMusicOff();
				Sound.setSoundOff();
			}
			b1 = (RMS.readRMSValue(97, 0) == 1)?true:false;
			if (b1) {
				Sound.setPersonVoiceOn(-1);
			} else {
				Sound.setPersonVoiceOff();
			}
			
			tutorialIndex = RMS.readRMSValue(49, 0);
			hasShowClothTip = RMS.readRMSValue(65, 0) == 1;
			System.out.println("tutorialIndex ============================= " + tutorialIndex);
			
			hasPay = RMS.readRMSValue(113, 0);
			hasPayMoney = RMS.readRMSValue(130, 0);

			winCount = RMS.readRMSValue(164, 0);

			vipLv = RMS.readRMSValue(225, 0);

			refreshCardShown();
			
			level = RMS.readRMSValue(241, 0);
			exp = RMS.readRMSValue(257, 0);
			
			iSelThemeBg = RMS.readRMSValue(289, 0);
			iSelThemeCard = RMS.readRMSValue(305, 0);
			
			freeMoneyTimes = RMS.readRMSValue(321, 0);
			
			levelUpBoxNum = RMS.readRMSValue(273, 0);
			
			for (i = 0; i < money.length; i++) {
				money[i] = RMS.readRMSValue(340 , i);
			}
			// A negative stored coin total is raised to 0.
			if (money[0] < 0) {
				money[0] = 0;
			}
			
			for (i = 0; i < daily.length; i++) {
				daily[i].setCur(RMS.readRMSValue(532 , i));
			}
			
			tarotRefreshTime = RMS.readRMSValue(3892, 0);
			
			//以下成就
			for (i = 0; i < archieve.length; i++) {
				archieve[i].level = RMS.readRMSValue(2065 , i);
				archieve[i].hasGetLevel = RMS.readRMSValue(2193 , i);
				archieve[i].hasDone = RMS.readRMSValue(2324 , i);
				
			}

			for (i = 0; i < Card.ALL_NUM; i++) {
				Card.num[i] = RMS.readRMSValue(3092, i);
			}

			for (i = 0; i < Card.CARD_NUM; i++) {

				Card.isActived[i] = (RMS.readRMSValue(2993, i) == 1);
				Card.isUsed[i] = (RMS.readRMSValue(3793, i) == 1);
			}
			
			for (i = 0; i < 4; i++) {

				Tarot.cardID[i] = RMS.readRMSValue(3953, i);
				Tarot.showCardID[i] = RMS.readRMSValue(4017, i);
				Tarot.hasGet[i] = (RMS.readRMSValue(4081, i) == 1);
			}
			
			for (i = 0; i < GameMain.role.length; i++) {

				GameMain.role[i].isActived = (RMS.readRMSValue(4145, i) == 1);
				GameMain.role[i].hasBuy2Cloth = (RMS.readRMSValue(4273, i) == 1);
				GameMain.role[i].sel2Cloth = (RMS.readRMSValue(4401, i) == 1);
			}
			
			for (i = 0; i < u.dailyBoxHasOpened.length; i++) {

				u.dailyBoxHasOpened[i] = (RMS.readRMSValue(4529, i) == 1);
			}

			dailyActived = (RMS.readRMSValue(4609, 0) == 1);
			firstInDaily = (RMS.readRMSValue(4625, 0) == 1);
			holidayActived = (RMS.readRMSValue(4641, 0) == 1);
			firstInHoliday = (RMS.readRMSValue(4657, 0) == 1);
			// Even when the stored flag says new, holidayNew is false on a day with no active
			// holiday (holidayIndex -1).
			holidayNew = (RMS.readRMSValue(4673, 0) == 1) ? false : true;
			if (holidayIndex == -1) {
				holidayNew = false;
			}
			themeActived = (RMS.readRMSValue(4689, 0) == 1);
			firstInTheme = (RMS.readRMSValue(4705, 0) == 1);
			themeNew = (RMS.readRMSValue(4721, 0) == 1)? false : true;
			archieveActived = (RMS.readRMSValue(4737, 0) == 1);
			firstInArchieve = (RMS.readRMSValue(4753, 0) == 1);
			remeberActived = (RMS.readRMSValue(4769, 0) == 1);
			firstShowRemember = (RMS.readRMSValue(4785, 0) == 1);
			firstInWanted = (RMS.readRMSValue(4801, 0) == 1);
			firstInLevelUP = (RMS.readRMSValue(4817, 0) == 1);
			firstInTarot = (RMS.readRMSValue(4833, 0) == 1);
			firstGetHeavenBox = (RMS.readRMSValue(4849, 0) == 1);
			firstInMMSel = (RMS.readRMSValue(4865, 0) == 1);
			firstInVenue = (RMS.readRMSValue(4881, 0) == 1);
			firstInVipPay = (RMS.readRMSValue(4897, 0) == 1);
			firstShowSuperBomb = (RMS.readRMSValue(4961, 0) == 1);
			tarotActived = (RMS.readRMSValue(4913, 0) == 1);
			wantedActived = (RMS.readRMSValue(4929, 0) == 1);
			pandoraActived = (RMS.readRMSValue(4945, 0) == 1);
			tarotTutoria = (RMS.readRMSValue(4977, 0) == 1);
			wantedTutorial = (RMS.readRMSValue(4993, 0) == 1);
			mm2ClothInfo = (RMS.readRMSValue(5009, 0) == 1);
			
			diamond = RMS.readRMSValue(5028, 0);
			hasMMTouchTutorialOver = (RMS.readRMSValue(5089, 0) == 1);
			hasRememberBtnTutorialOver = (RMS.readRMSValue(5105, 0) == 1);
			
			// The lists are cleared first, so reading twice does not duplicate unlocks. The role
			// list stops at the first value of 0 or less, and the card list at the first negative
			// value, which matches the -1 padding save writes.
			Unlocks.unlocks.clear();
			for (i = 0; i < Role.ROLE_NUM; i++) {
				int role = RMS.readRMSValue(5121, i);
				if (role <= 0) {
					break;
				}
				Unlocks.addUnlock(role);
			}
			MyLog.info("Role unlock size=%d", Unlocks.unlocks.size());
			
			Unlocks.cardUnlocks.clear();
			for (i = 0; i < Card.CARD_NUM; i++) {
				int card = RMS.readRMSValue(5249, i);
				if (card < 0) {
					break;
				}
				Unlocks.addCardUnlock(card);
			}
			MyLog.info("Card unlock size=%d", Unlocks.cardUnlocks.size());
			
			firstPandoraTime = (RMS.readRMSValue(5345, 0) == 1);
			roleIDLeft = RMS.readRMSValue(5361, 0);
			roleIDRight = RMS.readRMSValue(5377, 0);
			totalRound = RMS.readRMSValue(5396, 0);
			tarotTimes = RMS.readRMSValue(5601, 0);
			MyLog.info("Loading.....tarot times=%d", tarotTimes);
			superBomb = RMS.readRMSValue(5457, 0);
			everydayDiamond = RMS.readRMSValue(5480, 0);
			MyLog.info("Read superbomb=%d", superBomb);
			MyLog.info("Read everydayDiamond=%d", everydayDiamond);
			// the daily diamond offer can be bought again one day (in seconds) after the last purchase
			if (System.currentTimeMillis() / 1000 - everydayDiamond < 86400L) {
				canBuyEverydayDiamond = false;
			} else {
				canBuyEverydayDiamond = true;
			}
			MyLog.info("Read CanBuyEverydayDiamond=%s", canBuyEverydayDiamond ? "true" : "false");
						
			// year, month and day were set from the clock in newGame, before init called read.
			int saveYear = RMS.readRMSValue(2930, 0);
			int saveMonth = RMS.readRMSValue(2961, 0);
			int saveDay = RMS.readRMSValue(2977, 0);
			System.out.println("saveYear = " +saveYear);
			System.out.println("saveMonth = " +saveMonth);
			System.out.println("saveDay = " +saveDay);
			System.out.println("curYear = " +year);
			System.out.println("curMonth = " +month);
			System.out.println("curDay = " +day);
			
			// a new day resets the daily state
			if (saveYear != year || saveMonth != month || saveDay != day) {
				freeMoneyTimes = D.FREE_MONEY_TIMES;
				
				for (i = 0; i < daily.length; i ++) {
					daily[i].setCur(0);
				}
				
				for (i = 0; i < u.dailyBoxHasOpened.length; i ++) {
				
					u.dailyBoxHasOpened[i] = false;
				}
				
				System.out.println("not today...........");
				
				if (holidayIndex != -1) {
					holidayNew = true;
				}
			}
			
			System.out.println("read..........................");
			
			return true;
		}

		refreshCardShown();
		
		return false;
	}

	/**
	 * Wins needed for the next level: 2 * level + 3, never below 3. Level 0 needs 3 and level 4
	 * needs 11.
	 */
	public static int nextLevelExp() {
		return Math.max(3, level * 2 + 3);
	}

	/**
	 * 加经验
	 */
	public static boolean addExp() {
		boolean levelUp = false;
		// Because exp is the streak, a level is gained when the streak reaches nextLevelExp, at
		// most one level per call. Level caps at 999 and stored boxes at 9. Example: at level 2
		// the seventh straight win levels up.
		exp = winCount;
		if (exp >= nextLevelExp()) {
			level++;
			levelUpBoxNum++;
			if (level > 999) {
				level = 999;
			}
			if (levelUpBoxNum > 9) {
				levelUpBoxNum = 9;
			}
			
			showStarBg = false;
			levelUp = true;
		}
		return levelUp;
	}

	public boolean canOpenLevelUpBox() {
		return levelUpBoxNum > 0;
	}

	/**
	 * Starts a shake at once with the offset (offx, offy) applied. shakeUpdate counts dur seconds
	 * of shaking, then dey seconds of delay before applying the offset again. Each finished
	 * shaking period raises shakeRepeatCount; once that count reaches reC, shaking stops and ox
	 * and oy return to 0.
	 */
	public static void shakeScreen(int offx, int offy, int reC, float dur, float dey)
	{
		shakeOffx = offx;
		shakeOffy = offy;
		shakeRepeatMaxCount = reC;
		shakeScreening = true;
		ox = shakeOffx;
		oy = shakeOffy;
		shakeDelay = dey;
		shakeDuration = dur;
		shakeSwitch = true;
		shakeCount = 0;
	}

	/**
	 * Stepped once per frame from _paint with the frame's delta time.
	 */
	private void shakeUpdate()
	{
		if(shakeSwitch == true)
		{
			if(shakeScreening == true)
			{
				shakeCount += Gdx.graphics.getDeltaTime();
				if(shakeCount >= shakeDuration)
				{
					shakeScreening = false;
					shakeCount = 0;
					shakeRepeatCount++;
					if(shakeRepeatCount >= shakeRepeatMaxCount)
					{
						shakeSwitch = false;
						ox = 0;
						oy = 0;
					}
				}
			}
			else
			{
				shakeCount += Gdx.graphics.getDeltaTime();
				if(shakeCount >= shakeDelay) {
					shakeScreening = true;
					shakeCount = 0;
					ox = shakeOffx;
					oy = shakeOffy;
				}
			}
		}
	}

	/**
	 * Sets the two computer seats' scores for the venue; money[0], the player's coins, is left
	 * alone.
	 */
	public void initVenueOnceData(int index){
		for (int i = 1; i < money.length; i++) {
			money[i] = Venue.initFen(index);
		}
	}

	public void initVenueRoundData(int index){
		game.mul = Venue.getMul(index);
		isLaiziMode = Venue.isLaiziMode(index);
	}

	/**
	 * Only records the request; _changeMode applies it at the start of the next _paint. Two calls
	 * in one frame keep the last, and mode keeps its old value until then.
	 */
	public static void setMode(int mode) {
		nextmode=mode;
	}

	public void addImagePool(Image img){
		Res.imgPool.add(imgIndex, img);
		imgIndex++;
	}

	/**
	 * Applies a queued mode change, only while GSPlay is in its play mode. prevmode takes the old
	 * mode before _leaveMode runs, so the leave hooks see the screen being left there.
	 * Key.ClearBtn drops the touch areas of the old screen, and each screen adds its own again
	 * while drawing. The switch then runs the one-time setup of the new mode.
	 */
	@Override
	public void _changeMode() {
		if (GSPlay.mode != C.MODE_PLAY)
			return;
		if (nextmode >= 0) {
			prevmode=mode;
			mode = nextmode;
			nextmode = -1;
			Key.ClearBtn();
			
			_leaveMode();
			u._leaveMode();
			u._changeMode();
			switch (mode) {
			case MODE_MAIN_MENU:
				// Coming back from about, help or settings keeps the cover animation and the open
				// settings menu; any other entry rebuilds the cover.
				if(prevmode!=MODE_ABOUT&&prevmode!=MODE_HELP&&prevmode!=MODE_SETTING){
					ppp = 0;
					bSETV = false;
					initCover();
				}
				Sound.playMusic(Sound.SND_MUSIC_TITLE, true);
				Res.binPool.add(B.ID_PAY, Bin.getBin("pay"));
				System.out.println("_changMode to MODE_MAIN_MENU");
				isMainMenu = true;

				break;
			case MODE_XIPAI:
				isMainMenu = false;
				inVenueSel = false;
				playStageMusic();
				Res.getParticle(D.PARTICLE_TRANSPORT).reset();
				// The passing counts of the two computer seats start each round at 0.
				passCount[2]=0;
				passCount[1]=0;
				count1=0;
				count2=0;
				bJumeXiPai=false;
				Sound.playSound(Sound.SND_SOUND_SHUFFLE);
				break;
			case MODE_DEAL:
				game.CardNum = Game1.PAI_NUM;

				nowUser=0;
				count1 = 0;
				bSpaceCardAdd=false;
				// When the shuffle was skipped by a tap, every seat gets all its cards at once and
				// the deal animation is skipped.
				if(bJumeXiPai){
					for(int i=0;i<getNumPlayer();i++){
						game.cardNumber[i] = game.CardNum;
					}
					game.dealMeAll();
					bDealOK=true;
				}else {
					bDealOK=false;
				}
				spaceX = D.spaceX_Card_SHU;
				break;
			case MODE_EXPAND:
				count1=0;
				break;
			case MODE_JIAOFEN:{
				Debug.print("user[0] = "+(int)game.getCardNumber(game.card[0]));
				Debug.print("user[1] = "+(int)game.getCardNumber(game.card[1]));
				Debug.print("user[2] = "+(int)game.getCardNumber(game.card[2]));
				Debug.print("dipai = "+(int)game.getCardNumber(game.pai));
				iSelJiaoFen = 0;
				count1 = 0;
				// Bidding starts with seat game.jiaoPia, and every fen of -1 means that seat has
				// not bid yet.
				setFirstUser(game.jiaoPia);
				for(int i=0;i<getNumPlayer();i++) {
					game.fen[i] = -1;
				}
				// The lord marker starts large above the bid area; MODE_LORDMOVE later moves image
				// 68's actor to the lord's corner.
				Image img=Res.getBin(B.ID_UI).loadRawTemp(68);
				img.actor.setOrigin(img.getWidth()/2,img.getHeight()/2);
				mStage.addActor(createActor(img.actor, 400, 130, 33, 1.5f, 1.5f, null)) ;
				// In the first guided round the player may only bid 3 points, and the card
				// tutorial starts at step 0.
				if(tutorialIndex == 0){
					only3fen = true;
					show3FenHand();
					paiTutorial = true;
					paiTutorialIndex = 0;
					showPaiHand = false;
				}
				
			}
				break;
			case MODE_LORDMOVE:
				count1 = 0;
				count2 = 0;
				System.out.println("lord = "+Lord);
				// Corner of the lord marker for each seat; drawLordIco uses the same points.
				int x=0;
				int y=0;
				switch (Lord) {
				case 0:
					x =26;
					y =360;
					break;
				case 1:
					x =683;
					y =195;
					break;
				case 2:
					x =117;
					y =195;
					break;
				}
				Image imgFen=Res.getBin(B.ID_UI).loadRawTemp(68);
				imgFen.actor.addAction(Actions.delay(0.2f, Actions.parallel(Actions.moveTo(x, y, 0.8f),Actions.scaleTo(1, 1, 0.8f))));
				break;
			// Each of the three bottom-card actors flies to the lord's hand and shrinks to 0. Its
			// finish action hides that card from paintDiPai, and the third also allows the move
			// phase to begin.
			case MODE_DIPAI:{
				initPandora();
				canDipaiMove=false;
				Action dipai0Finish=new Action(){
					@Override
					public boolean act(float delta)
					{
						dipaiShow[0]=false;
						return true;
					}
				};
				Action dipai1Finish=new Action(){
					@Override
					public boolean act(float delta)
					{
						dipaiShow[1]=false;
						return true;
					}
				};
				Action dipai2Finish=new Action(){
					@Override
					public boolean act(float delta)
					{
						dipaiShow[2]=false;
						canDipaiMove=true;
						cntDipaiMove=18;
						return true;
					}
				};
				for(int i=0;i<pandoraCardActor.length;i++) {
					pandoraCardActor[i].setPosition(D.X_Dipai+i*D.spaceX_Dipai, D.Y_Dipai);
					pandoraCardActor[i].setScale(1.f);
					pandoraCardActor[i].setOrigin(48,63);
					int endX=0;
					// Seat 0 targets the middle of the screen (400 minus half a big card); seats 1
					// and 2 use fixed x positions on their sides.
					if(Lord==0)endX=400-getPaiWH(0)[0]/2;
					else if(Lord==1)endX=635;
					else endX=69;
					int endY=0;
					if(Lord==0)endY=417;
					else endY=158;
					// The delays 0.4 s, 0.6 s and 0.8 s make the three cards leave one after
					// another.
					pandoraCardActor[i].addAction(Actions.delay(0.4f+i*0.2f, Actions.sequence(Actions.parallel(Actions.moveTo(endX,endY,0.3f),Actions.scaleTo(0.f, 0.f, 0.3f)),i==0?dipai0Finish:i==1?dipai1Finish:dipai2Finish)));
					pandoraCardStage.addActor(pandoraCardActor[i]);
				}
				dipaiStartX=D.X_Dipai;
				dipaiStartY=D.Y_Dipai;
				dipaiIndex=0;
				for(int i=0;i<3;i++) {
					dipaiX[i]=D.X_Dipai+i*D.spaceX_Dipai;
					dipaiY[i]=D.Y_Dipai;
					dipaiScale[i]=1.f;
					dipaiShow[i]=true;
				}
				count1 = 0;
			}
				break;
			case MODE_DIPAI_MOVE:
				cntDipaiMove=0;
				break;
			case MODE_PLAY:
				isMainMenu = false;
				showWantedHand();
				break;
			case MODE_EFFECT:
				count1 = 0;
				frame_effect = 0;
				initEffect();

				break;
			case MODE_WAIT:
				waitCount = 0;
				break;
			// Scores the finished round once. A positive game.fen1[0] is a win, and a loss resets
			// winCount only outside the tutorial. winCountAsLord counts consecutive wins as lord
			// and resets on any other result.
			case MODE_SHOW_AI_CARD:
				if(showClothTip){
					hasShowClothTip = true;
					showClothTip = false;
				}
				game.getScores((byte)overUser);
				totalRound++;
				dailyHandler(Daily.INDEX_TOTAL_ROUND3);
				dailyHandler(Daily.INDEX_TOTAL_ROUND10);
				if (game.fen1[0] > 0) {
					isWin = true;
					winCount++;
					winRound++;
					dailyHandler(Daily.INDEX_WIN_ROUND);
					archieveHandler(Archieve.ID_WIN);
				} else {
					isWin = false;
					if(!inTutorial()){
						winCount = 0;
					}
					loseRound++;
				}
				if (Lord == 0 && isWin) {
					winCountAsLord++;
				} else {
					winCountAsLord = 0;
				}
				role[roleIDRight].setAct(game.fen1[1] > 0 ? Role.ACT_WIN : Role.ACT_LOSE,true);
				role[roleIDLeft].setAct(game.fen1[2] > 0 ? Role.ACT_WIN : Role.ACT_LOSE,true);
				cntShowAICards = 0;
				mul = game.mul;
				archieveHandler(Archieve.ID_N_WIN);
				archieveHandler(Archieve.ID_SCORE);
				System.out.println("mul ============= "+ mul);
				break;
			case MODE_ROUNDEND:
				// Settlement runs only when coming from MODE_SHOW_AI_CARD, so returning to this
				// screen from help or a pay page does not pay the round again.
				if(prevmode==MODE_SHOW_AI_CARD){
					nextActiveRole = getNextActiveRole();
					System.out.println("nextActiveRole = "+nextActiveRole);
					for (int i = 0; i < role.length; i++) {
						role[i].setBombedNum(0);
					}
					getTotalMoney=0;
	
					Sound.playMusic(isWin ? Sound.SND_MUSIC_WIN : Sound.SND_MUSIC_LOSE, false);
					role[roleIDRight].setAct(Role.ACT_NORMAL1);
					role[roleIDLeft].setAct(Role.ACT_NORMAL1);
					for (int i = 0; i < 3; i++) {
						Debug.print("game.fen1["+i+"] = "+game.fen1[i]);
					}
					System.out.println("mul = "+mul);
					System.out.println("game.mul = "+game.mul);
					round++;
					for (int i = 0; i < getMoney.length; i++) {
						getMoney[i] = game.fen1[i];
					}
					// The Card.ID_BAOXIAN prop halves a loss: -300 becomes -150.
					if (Card.isUsed[Card.ID_BAOXIAN] && getMoney[0] < 0) {
						getMoney[0] /= 2;
					}
					boolean effHoliday = false;
					// A holiday doubles a win: holidays 0 and 6 in every venue, holidays 1 to 5
					// only in venue holidayIndex - 1. Losses are never doubled.
					if (holidayIndex != -1 && getMoney[0] > 0) {
						switch (holidayIndex) {
						case 0:
							getMoney[0] *= 2;
							effHoliday = true;
							break;
						case 1:
							if (iSelVenue == 0) {
								getMoney[0] *= 2;
								effHoliday = true;
							}
							break;
						case 2:
							if (iSelVenue == 1) {
								getMoney[0] *= 2;
								effHoliday = true;
							}
							break;
						case 3:
							if (iSelVenue == 2) {
								getMoney[0] *= 2;
								effHoliday = true;
							}
							break;
						case 4:
							if (iSelVenue == 3) {
								getMoney[0] *= 2;
								effHoliday = true;
							}
							break;
						case 5:
							if (iSelVenue == 4) {
								getMoney[0] *= 2;
								effHoliday = true;
							}
							break;
						case 6:
							getMoney[0] *= 2;
							effHoliday = true;		
							break;
						default:
							break;
						}
					}
					endHolidayEff = effHoliday;
					// The computer seats' results go straight into money[1] and money[2]; the
					// player's result is only copied into tmpGetMoney here.
					for (int i = 0; i < getMoney.length; i++) {
						if (i != 0) {
							money[i] = money[i] + getMoney[i];
						}
						tmpGetMoney[i] = getMoney[i];
						tmpMoney[i] = money[i];
						Debug.print("money["+i+"] = "+money[i]);
						Debug.print("getMoney["+i+"] = "+getMoney[i]);
					}
	
					if (isWin && winCount > 1) {
						getNWinMoney = getNWinMoney();
					} else {
						getNWinMoney = 0;
					}
					System.out.println("winCount = "+winCount);
					System.out.println("vipLv = "+vipLv);
					System.out.println("getNWinMoney ============== "+getNWinMoney);
					int step = 30;
					// The counting animation moves one thirtieth of the result each frame, at
					// least 1 either way: 450 steps 15 per frame and 20 steps 1.
					deltaMoney = getMoney[0] / step;
					if (deltaMoney == 0) {
						deltaMoney = getMoney[0] > 0 ? 1 : -1;
					}
					deltaNWinMoney = getNWinMoney / step;
					if (deltaNWinMoney == 0) {
						deltaNWinMoney = 1;
					}
					// Example of the split: a total of 1234 gives 123 per part, and the last part
					// also gets the remainder 4, so it holds 127.
					getTotalMoneyTmp = getMoney[0] + getNWinMoney;
					// split the total into equal parts, the last part takes the remainder
					for (int i = 0; i < u.takeMoney.length; i++) {
						u.takeMoney[i] = getTotalMoneyTmp / 10;
						if (i == u.takeMoney.length - 1) {
							u.takeMoney[i] += getTotalMoneyTmp % 10;
						}
					}

					if (isWin) {
						// Diamonds for a win are 20 per VIP level plus 10 per streak win: VIP 2
						// with a streak of 3 gives 70.
						getDiamond = 20 * vipLv + 10 * winCount;
						Talking.onCompleted(Talking.VENUE_NAME[iSelVenue]);
					} else {
						getDiamond = 0;
						Talking.onFailed(Talking.VENUE_NAME[iSelVenue], "失败");
					}
					addDiamond(getDiamond);
					Talking.onReward(getDiamond, "牌局结算");
					if (topMoney < money[0]) {
						topMoney = money[0];
					}
					if (getMoney[0] > 0) {
						dailyHandler(Daily.INDEX_GET_MONEY_0, getMoney[0]);
						dailyHandler(Daily.INDEX_GET_MONEY_1, getMoney[0]);
						dailyHandler(Daily.INDEX_GET_MONEY_2, getMoney[0]);
						dailyHandler(Daily.INDEX_GET_MONEY_3, getMoney[0]);
					}
					switch (iSelVenue) {
					case 0:
						dailyHandler(Daily.INDEX_IN_VENUE_0);
						break;
					case 1:
						dailyHandler(Daily.INDEX_IN_VENUE_1);
						break;
					case 2:
						dailyHandler(Daily.INDEX_IN_VENUE_2);
						break;
					case 3:
						dailyHandler(Daily.INDEX_IN_VENUE_3);
						break;
					case 4:
						dailyHandler(Daily.INDEX_IN_VENUE_4);
						break;
					}
					wantedHandler();
				}
				break;
			// Remembers the chosen themes on entry, so _leaveMode can count a daily task only when
			// they changed.
			case MODE_THEME_SELECT:
				inThemeBg = iSelThemeBg;
				inThemeCard = iSelThemeCard;
				System.out.println("changeMode : inThemeBg = "+inThemeBg+"  iSelThemeBg = "+iSelThemeBg);
				break;
			// The tutorial round deals at once and uses venue 0 starting scores.
			case MODE_TUTORIAL_START:
				initTutorialStart();
				GameInit();
				initVenueOnceData(0);
				playStageMusic();
				break;
			case MODE_PAUSE:
				isMainMenu = false;
				if(prevmode!=MODE_ABOUT&&prevmode!=MODE_HELP&&prevmode!=MODE_SETTING){
					initPause();
					ppp = 0;
					bSETV = false;
				}
				break;
			case MODE_PAY:
			case MODE_PAY_MM_CLOTH:
				Res.binPool.add(B.ID_PAY, Bin.getBin("pay"));
				payBoxScale = 1.0f;
				boxZoomIn = false;
				lightAlpha = 100;
				lightAlphaUp = false;
				Res.getParticle(D.PARTICLE_BOXSTAR).reset();
				break;
			default:
				break;
			}

		}
	}

	public void dailyHandler(int index, int num){
		daily[index].addCur(num);
	}

	public void dailyHandler(int index){
		dailyHandler(index, 1);
	}

	/**
	 * Counting achievements (bomb, rocket, plane, the two straight kinds, win) add one per event
	 * and gain at most one level per call. ID_N_WIN and ID_SCORE take the current streak and
	 * topMoney instead.
	 */
	public void archieveHandler(int id){
		switch (id) {
		case Archieve.ID_BOMB:
		case Archieve.ID_ROCKET:
		case Archieve.ID_PLANE:
		case Archieve.ID_DANSHUN:
		case Archieve.ID_SHUANGSHUN:
		case Archieve.ID_WIN:
			archieve[id].hasDone++;
			if (archieve[id].canLevelUp()) {
				archieve[id].nextLevel();
			}
			break;
		case Archieve.ID_N_WIN:
			archieve[id].hasDone = winCount;
			if (archieve[id].canLevelUp()) {
				archieve[id].nextLevel();
			}
			break;
		case Archieve.ID_SCORE:
			archieve[id].hasDone = topMoney;
			// hasDone is set again after each nextLevel, so a large topMoney can pass several
			// levels in one call.
			while (archieve[id].canLevelUp()) {
				archieve[id].nextLevel();
				archieve[id].hasDone = topMoney;
			}
			break;
		}
	}

	/**
	 * Called once per settled round. It advances the bounty when its condition held this round:
	 * the prop was in use, the required role sat at the table, or a super bomb or the card memory
	 * was used.
	 */
	public void wantedHandler(){
		switch (wanted.getCon1Type()) {
		case Wanted.TYPE_CONDITION1_USE_CARD:
			if (Card.isUsed[wanted.getCon1Data()]) {
				wanted.upDate();
			}
			break;
		case Wanted.TYPE_CONDITION1_SEL_MM:
			if (wanted.getCon1Data() == roleIDLeft || wanted.getCon1Data() == roleIDRight) {
				wanted.upDate();
			}
			break;
		case Wanted.TYPE_CONDITION1_USE_SUPERBOMB:
			if (useSuperBombOnceRound) {
				wanted.upDate();
			}
			break;
		case Wanted.TYPE_CONDITION1_USE_REMEBER:
			if (useRememberOnceRound) {
				wanted.upDate();
			}
			break;
		}
	}

	/**
	 * Handles the back key (key 4) once per frame, and not at all while a purchase is being sent.
	 * An open Info dialog takes it first as cancel, and it is ignored during tutorials and guide
	 * hands. Otherwise each screen maps it to its own parent, such as pause from play or the venue
	 * screen from round end.
	 */
	private void onBackPressed(){
		if (!sending) {
			if (Info.isShown()) {
				switch (Key.iKeyPress) {
				case 4:
					Info.clearInfo();
					keyNO();
					break;
				}
			} else if (inTutorial()||showWantedHanding || hasShowPandoraHand) {
				// back is ignored while a tutorial or guide hand is shown
			} else {
				switch (mode) {
				case MODE_MAIN_MENU:
					switch (Key.iKeyPress) {
					case 4:
						STA.active.exitAsk();
						break;
					}
					break;
				case MODE_PLAY:
					if (tutorialIndex >= 2) {
						switch (Key.iKeyPress) {
						case 4:
							setMode(MODE_PAUSE);
							break;
						}
					}
					break;
				case MODE_ROUNDEND:
					switch (Key.iKeyPress) {
					case 4:
						setMode(MODE_VENUE_SELECT);
						break;
					}
					break;
				case MODE_PROP_SELECT:
				case MODE_VENUE_SELECT:
					if (!Window.isShown()) {
						switch (Key.iKeyPress) {
						case 4:
							Window.show(mode == MODE_PROP_SELECT ? 19 : 0);
							break;
						}
					}
					break;
				case MODE_MM_SELECT:
					switch (Key.iKeyPress) {
					case 4:
						Window.show(17, Window.DO_TYPE_GAMEMAIN, 16777215);
						break;
					}
					break;
				case MODE_ARCHIEVE:
				case MODE_DAILY:
				case MODE_WANTED:
				case MODE_TAROT:
				case MODE_HOLIDAY:
				case MODE_THEME_SELECT:
					switch (Key.iKeyPress) {
					case 4:
						setMode(prevmode);
						break;
					}
					break;

				case MODE_VIP_PAY:
					switch (Key.iKeyPress) {
					case 4:
						setMode(whichModeInVip);
						break;
					}
					break;
				case MODE_TUTORIAL_START:
					switch (Key.iKeyPress) {
					case 4:
						Window.show(0);
						break;
					}
					break;
				}
			}
		}
	}

	/**
	 * One frame: apply the queued mode, let u draw, handle back, then draw the current mode and
	 * read its input. Overlays follow in order: shake update, tutorial hand, tips, the gift-box
	 * dimming, Info, and Window last so it sits on top.
	 */
	@Override
	public void _paint(Graphics g) {

		if (GSPlay.mode != C.MODE_PLAY) {
			return;
		}

		_changeMode();


		u._paint(g);

		onBackPressed();
		switch (mode) {
		case MODE_MAIN_MENU:
			paintMainMenu(g);
			break;

		case MODE_XIPAI:
			drawBG(g);
			drawParam(g);
			paintXiPai(g);
			drawDlg(g);
			break;

		// Waits waitMax frames, then switches to newMode; the table keeps drawing meanwhile.
		case MODE_WAIT:
			waitCount++;
			if (waitCount >= waitMax) {
				waitCount = 0;
				setMode(newMode);
			}
			drawBG(g);
			drawParam(GCanvas.g);
			paintPlayerCards(g);
			paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, false, 0);
			paintJiaoFen(g);

			drawDlg(g);
			break;
		case MODE_DEAL:
			drawBG(g);
			drawParam(g);
			Deal();
			paintDeal(g);
			drawPress5Jump(g);
			drawDlg(g);
			break;
		case MODE_EXPAND:
			drawBG(g);
			drawParam(g);
			paintPlayerCards(g);
			paintExpand(g);
			drawDlg(g);
			break;
		case MODE_JIAOFEN:
			keyPressJiaoFen(Key.iKeyPress);

			drawBG(g);
			drawParam(GCanvas.g);
			paintPlayerCards(g);
			paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, false, 0);
			paintJiaoFen(g);
			this.drawMStage();
			drawDlg(g);
			break;

		case MODE_LORDMOVE:
			drawBG(g);
			drawParam(g);
			paintPlayerCards(g);
			for (int i = 1; i < getNumPlayer(); i++) {
				paintNowFen(g, i, game.fen[i]);
			}
			paintLordMove(g);
			this.drawMStage();
			drawDlg(g);
			break;
		case MODE_DIPAI:
			drawBG(g);
			drawParam(g);
			paintPlayerCards(g);
			for (int i = 1; i < getNumPlayer(); i++) {
				paintNowFen(g, i, game.fen[i]);
			}
			paintDipai(g);
			drawPaiNum(g);
			drawDlg(g);
			break;

		case MODE_DIPAI_MOVE:
			drawBG(g);
			drawParam(g);
			paintPlayerCards(g);
			this.drawPaiNum(g);
			for (int i = 1; i < getNumPlayer(); i++) {
				paintNowFen(g, i, game.fen[i]);
			}
			paintDipaiMove(g);
			drawDlg(g);
			break;
		case MODE_PLAY:

			drawBG(g);
			drawParam(g);

			paintPlay(g);
			paintParticle(g);

			// Tap areas for playing cards are added only on the player's turn with cards in hand
			// and no dialog, tutorial or card viewer open.
			if (nowUser == 0 && game.cardNumber[0] != 0) {
				if (!Info.isShown() && !showTutorial&&!showOutCard)
					addPlayTouchBtn();
			}
			keyPressPlay(Key.iKeyPress);
			drawDlg(g);
			break;

		case MODE_EFFECT:
			drawBG(g);
			drawParam(g);
			drawUserCardsAndOutCards(g);
			drawDeskOutCard(g);
			paintEffect(g);
			drawDlg(g);
			break;

		case MODE_PASS:
			drawBG(g);
			drawParam(g);
			drawDeskOutCard(g);
			drawUserCardsAndOutCards(g);
			drawDlg(g);
			break;

		case MODE_SHOW_AI_CARD:
			drawBG(g);
			drawParam(g);
			drawDeskOutCard(g);
			drawPaiNum(g);
			paintPlayerCards(g);
			paintShowAICards(g);
			drawDlg(g);
			break;

		case MODE_TUTORIAL_START:
			paintTutorialStart(g);
			break;
		case MODE_PAUSE:

			paintPause(g);
			break;

		case MODE_PAY:
			paintPay(g);
			break;

		case MODE_PAY_MM_CLOTH:
			paintPayMM(g);
			break;
		}
		this.drawMulEffect();
		shakeUpdate();
		drawHandStage();
		Tips.paint(g);

		// Dims the table while the gift-box tutorial info is open, leaving the strip below y 390
		// clear.
		if (Info.isShown() && Info.getID() == D.INFO_ID_TUTORIAL_GIT_BOX) {
			fillAlphaRect(g, 0, 0, 800, 390, 0, 60);
			Image img = Res.getBin(B.ID_END).loadRawTemp(BEnd.END_RECT_PNG);
			img.setAlpha(153);
			g.drawImage(img, 0.0F, 480.0F, 36);

		}
		Info.paint(g);

		Window.paint(g);
		if (sending) {
		}
	}

	public void drawMStage(){
		mStage.act();
		mStage.draw();
	}

	/**
	 * Door or VIP package screen. The background is UIBG 1 before the door opens. Afterwards it is
	 * vipLv + 1 capped at 5, or on the TELECOM channel vipLv + 6 capped at 10, so VIP 3 shows 4,
	 * or 9. The price shows only after the door is open. The lower 340 px buys and the top-right
	 * corner closes.
	 */
	private void paintPay(Graphics g) {
		int id = 1;
		if (isActived())
			id = vipLv + 1;
		if (id > 5)
			id = 5;
		
		if(SdkSwitch.CHANNEL == ChannelName.TELECOM){
			if (isActived())
				id = vipLv + 7 - 1;
			if (id > 10)
				id = 10;
		}
		Image img = Res.getBin(B.ID_UIBG).loadRawTemp(id);
		g.drawImage(img, 400.0F, 0.0F, 17);
		g.drawParticle(Res.getParticle(D.PARTICLE_BOXSTAR), 400, 480 - 177);
		if (Res.getParticle(D.PARTICLE_BOXSTAR).isComplete()) {
			Res.getParticle(D.PARTICLE_BOXSTAR).start();
		}
		id = 1;
		if (SdkSwitch.VIP_PACKAGE_BUTTON_SWITCH)
			id = 2;
		if (!isActived()) {
			id = 2;
		}

		g.drawImage(Res.getBin(B.ID_PAY).loadRawTemp(id), 430.0F, 445.0F, 33);
		if (isActived()) {
			Image imgRmb = Res.getBin(B.ID_PAY).loadRawTemp(BPay.PAY_RMB_PNG);
			g.drawImage(imgRmb, 400.0F, 468.0F, 6);
			int price = SdkSwitch.PRICE_VIP_PACKAGE;
			if(SdkSwitch.CHANNEL == ChannelName.TELECOM) price = SdkSwitch.PRICE_VIP_PACKAGE_TELECOM;
			Image imgNumber = Res.getBin(B.ID_UI).loadRawTemp(86);
			drawImageNumber(g, imgNumber, price, 415, 480 - 12, 6, false, 10, 0);
		}
		Image imgClose = Res.getBin(B.ID_UI).loadRawTemp(24);
		g.drawImage(imgClose, 760.0F, 40.0F, 6);

		if (dealTipKey())
			return;
		Key.AddBtnAndRemoveOld(55, 0, 140, 800, 480 - 140);
		Key.AddBtnAndRemoveOld(59, 720, 0, 80, 80);
		switch (Key.iKeyPress) {
		case 55:
			// The first purchase at VIP 1 without the door is granted at once through
			// smsEnd(true), with no order sent.
			if (vipLv == 1 && !isActived()) {
				payIndex = 0;
				smsEnd(true);
				break;
			}
			payIndex = 0;
			sendSms();
			break;
		case 59:
			setMode(prevmode);
			break;
		default:
			break;
		}
	}

	/**
	 * Clothes pack screen; nothing is drawn or handled until the door is open. Buying orders
	 * payIndex 4, and closing sets mm_close before going back.
	 */
	private void paintPayMM(Graphics g) {
		int id = 6;
		if (!isActived())
			return;
		Image img = Res.getBin(B.ID_UIBG).loadRawTemp(id);
		g.drawImage(img, 400.0F, 0.0F, 17);
		g.drawParticle(Res.getParticle(D.PARTICLE_BOXSTAR), 400, 480 - 177);
		if (Res.getParticle(D.PARTICLE_BOXSTAR).isComplete()) {
			Res.getParticle(D.PARTICLE_BOXSTAR).start();
		}

		id = 1;
		if (SdkSwitch.VIP_PACKAGE_BUTTON_SWITCH)
			id = 2;
		g.drawImage(Res.getBin(B.ID_PAY).loadRawTemp(id), 430.0F, 445.0F, 33);
		Image imgRmb = Res.getBin(B.ID_PAY).loadRawTemp(BPay.PAY_RMB_PNG);
		g.drawImage(imgRmb, 400.0F, 468.0F, 6);
		int price = SdkSwitch.PRICE_MM_CLOTH;
		if(SdkSwitch.CHANNEL == ChannelName.TELECOM) price = SdkSwitch.PRICE_MM_CLOTH_TELECOM;
		Image imgNumber = Res.getBin(B.ID_UI).loadRawTemp(86);
		drawImageNumber(g, imgNumber, price, 415, 480 - 12, 6, false, 10, 0);
		Image imgClose = Res.getBin(B.ID_UI).loadRawTemp(24);
		g.drawImage(imgClose, 760.0F, 40.0F, 6);

		if (dealTipKey())
			return;
		Key.AddBtnAndRemoveOld(55, 0, 140, 800, 480 - 140);
		Key.AddBtnAndRemoveOld(59, 720, 0, 80, 80);
		switch (Key.iKeyPress) {
		case 55:
			payIndex = 4;
			sendSms();
			break;
		case 59:
			mm_close = true;
			setMode(prevmode);
			break;
		default:
			break;
		}
	}

	/**
	 * Draws pandoraCountdown as minutes and seconds, each at least two digits, so 125 shows 02 and
	 * 05. The minutes are right-aligned and the seconds left-aligned on either side of x. UI image
	 * 50 is added below when the Card.ID_PANDUOLA prop is in use.
	 */
	public void drawTimer(Graphics g, int x, int y) {
		Image imgNum = Res.getBin(B.ID_UI).loadRawTemp(90);
		int w = imgNum.getWidth() / 10;
		int h = imgNum.getHeight();

		int min = pandoraCountdown / 60;
		int sec = pandoraCountdown % 60;
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(44), x, y, 3);
		drawImageNumber(g, imgNum, min, x - 4, y, 10, false, 10, 2);
		drawImageNumber(g, imgNum, sec, x + 4, y, 6, false, 10, 2);
		if (!Card.isUsed[Card.ID_PANDUOLA])
			return;
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(50), x, y + 10, 17);
	}

	/**
	 * Draws a box of any size from the nine parts of img/00.png. The corners are fixed (25 px
	 * wide, 60 px on top and 25 px at the bottom), the edges are tiled in steps of the image's
	 * middle part with a cut last piece, and the inside gets a translucent fill. Boxes smaller
	 * than the corners are not drawn.
	 */
	public static void drawTipBox(Graphics g, int x, int y, int w, int h) {
		if (imgTipBox == null) {
			imgTipBox = Image.createImage("img/00.png");
		}
		int lw = 25;
		int rw = 25;
		int th = 60;
		int bh = 25;

		if (w < lw + rw || h < th + bh)
			return;

		g.setBuffer(true);
		g.batch.begin();
		int imgw = imgTipBox.getWidth();
		int imgh = imgTipBox.getHeight();
		// 四个角
		g.drawPartImage(imgTipBox, x, y, // 左上
				0, 0, lw, th, 20); // 20 LeftTop
		g.drawPartImage(imgTipBox, x + w, y, // 右上
				imgw - rw, 0, rw, th, 24);// 24 RightTop
		g.drawPartImage(imgTipBox, x, y + h, // 左下
				0, imgh - bh, lw, bh, 36); // Left Bottom
		g.drawPartImage(imgTipBox, x + w, y + h, // 右下
				imgw - rw, imgh - bh, rw, bh, 40);// Right Bottom

		// 上下边
		int mw = imgw - lw - rw;
		// Example: with a 100 px image the middle is 50 px, so a 300 px box tiles (300 - 50) / 50
		// = 5 full pieces with no remainder.
		int n = (w - rw - lw) / mw;
		for (int i = 0; i < n; i++) {
			g.drawPartImage(imgTipBox, x + rw + i * mw, y, // 上边
					lw, 0, mw, th, 20);

			g.drawPartImage(imgTipBox, x + rw + i * mw, y + h, // 下边
					lw, imgh - bh, mw, bh, 36);
		}
		int r = (w - lw - rw) % mw;
		if (r > 0) {
			g.drawPartImage(imgTipBox, x + rw + n * mw, y, // 上边
					lw, 0, r, th, 20);

			g.drawPartImage(imgTipBox, x + rw + n * mw, y + h, // 下边
					lw, imgh - bh, r, bh, 36);
		}

		// 左右边
		int mh = imgh - th - bh;
		n = (h - th - bh) / mh;
		for (int i = 0; i < n; i++) {
			g.drawPartImage(imgTipBox, x, y + th + mh * i, // 左边
					0, th, lw, mh, 20);

			g.drawPartImage(imgTipBox, x + w, y + th + mh * i, // 右边
					imgw - rw, th, rw, mh, 24);
		}
		r = (h - th - bh) % mh;
		if (r > 0) {
			g.drawPartImage(imgTipBox, x, y + th + mh * n, // 左边
					0, th, lw, r, 20);

			g.drawPartImage(imgTipBox, x + w, y + th + mh * n, // 右边
					imgw - rw, th, rw, r, 24);
		}

		g.batch.end();
		g.setBuffer(false);
		g.setColor(0x310049);
		g.setAlpha(200);
		g.fillRect(x + lw, y + th, w - rw - lw, h - th - bh);
	}

	/**
	 * Draws text with a one-pixel outline: the back color at four offsets, then the front color.
	 * alpha goes into the top byte of each color.
	 */
	public static void drawDCString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp, int DailyColorBack) {
		drawDCString(g, s, x, y, anchor, DailyColorUp, DailyColorBack, 255);
	}

	public static void drawDCString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp, int DailyColorBack, int alpha) {
		g.setColor((alpha << 24) + DailyColorBack);
		g.drawString(s, x - 1, y, anchor);
		g.drawString(s, x + 1, y, anchor);
		g.drawString(s, x, y - 1, anchor);
		g.drawString(s, x, y + 1, anchor);
		g.setColor((alpha << 24) + DailyColorUp);
		g.drawString(s, x, y, anchor);
	}

	public static void drawDCString1(Graphics g, String s, int x, int y,
			int anchor, int RBack, int GBack, int BBack, int DailyColorBack,
			int RUp, int GUp, int BUp, int DailyColorUp) {
		g.setColor(RBack, GBack, BBack, DailyColorBack);
		g.drawString(s, x - 1, y, anchor);
		g.drawString(s, x + 1, y, anchor);
		g.drawString(s, x, y - 1, anchor);
		g.drawString(s, x, y + 1, anchor);
		g.setColor(RUp, GUp, BUp, DailyColorUp);
		g.drawString(s, x, y, anchor);
	}

	/** 绘制3色字符串 */
	public static void draw3CString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp1, int DailyColorUp2,
			int DailyColorBack, int wepal, int offy) {

		// Two-tone text: a stroke in DailyColorBack, the whole text in DailyColorUp1, then the
		// same text in DailyColorUp2 clipped to a 35 px band starting 4 px below the vertical
		// middle plus offy. With a bottom anchor (bit 32) the band moves up by the font height.
		drawStringStroke(g, s, x, y, anchor, DailyColorBack, wepal);

		int off = 4;
		int h = g.font.getHeight();
		g.setColor(DailyColorUp1);
		g.drawString(s, x, y, anchor);
		g.save();
		int i = h / 2 + y + off;
		if ((anchor & 32) != 0)
			i -= h;
		g.setClip(0, i + offy, 800, 35);
		g.setColor(DailyColorUp2);
		g.drawString(s, x, y, anchor);
		g.restore();
	}

	/** 绘制3色字符串 */
	public static void draw3CString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp1, int DailyColorUp2,
			int DailyColorBack, int wepal) {
		// Same as the version with offy, with the band starting 2 px below the middle.
		drawStringStroke(g, s, x, y, anchor, DailyColorBack, wepal);

		int off = 2;
		int h = g.font.getHeight();
		g.setColor(DailyColorUp1);
		g.drawString(s, x, y, anchor);
		g.save();
		int i = h / 2 + y + off;
		if ((anchor & 32) != 0)
			i -= h;
		g.setClip(0, i, 800, 35);
		g.setColor(DailyColorUp2);
		g.drawString(s, x, y, anchor);
		g.restore();
	}

	/**
	 * 绘制5色字符串
	 * 
	 * @param g
	 * @param s
	 * @param x
	 * @param y
	 * @param anchor
	 * @param DailyColorUp1
	 * @param DailyColorUp2
	 * @param DailyColorUp3
	 * @param DailyColorBack1
	 * @param DailyColorBack2
	 * @param wepal
	 *            粗体偏移大小
	 */
	public static void draw5CString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp1, int DailyColorUp2,
			int DailyColorUp3, int DailyColorBack1, int DailyColorBack2,
			int wepal) {

		// Three bands: the full text in DailyColorUp1, then DailyColorUp2 from a third of the
		// height down and DailyColorUp3 from two thirds down, each clipped to the rest of the
		// screen. The stroke is split into two colors the same way.
		drawStringStrokeDC(g, s, x, y, anchor, DailyColorBack1,
				DailyColorBack2, wepal);

		int off = 2;
		int h = g.font.getHeight() - off;
		g.setColor(DailyColorUp1);
		g.drawString(s, x, y, anchor);
		g.save();
		g.setClip(0, y + h / 3 + off - ((anchor & 32) != 0 ? h + 4
				: 0), 800, 480);
		g.setColor(DailyColorUp2);
		g.drawString(s, x, y, anchor);
		g.restore();

		g.save();
		g.setClip(0, y + h * 2 / 3 + off
				- ((anchor & 32) != 0 ? h + 4 : 0),
				800, 480);
		g.setColor(DailyColorUp3);
		g.drawString(s, x, y, anchor);
		g.restore();
	}

	/**
	 * 单色描边字符串
	 * 
	 * @param g
	 * @param s
	 * @param x
	 * @param y
	 * @param anchor
	 * @param color
	 * @param wepal
	 *            粗体偏移大小
	 */
	public static void drawStringStroke(Graphics g, String s, int x, int y,
			int anchor, int color, int wepal) {
		// Draws wepal rings of outline, four copies per ring at distances 1 to wepal; wepal 2
		// draws 8 copies.
		g.setColor(color);
		for (int i = 1; i < wepal + 1; i++) {
			g.drawString(s, x - i, y, anchor);
			g.drawString(s, x + i, y, anchor);
			g.drawString(s, x, y - i, anchor);
			g.drawString(s, x, y + i, anchor);
		}
	}

	/**
	 * 双色描边字符串，下半部分用color2描边
	 * 
	 * @param g
	 * @param s
	 * @param x
	 * @param y
	 * @param anchor
	 * @param color1
	 * @param color2
	 * @param wepal
	 *            粗体偏移大小
	 */
	public static void drawStringStrokeDC(Graphics g, String s, int x, int y,
			int anchor, int color1, int color2, int wepal) {

		// 文字背景
		drawStringStroke(g, s, x, y, anchor, color1, wepal);
		// Redraws the stroke in color2, clipped from the text's vertical middle down, so the upper
		// half keeps color1.
		int h = g.font.getHeight();

		g.save();
		int i = h / 2 + y;
		if ((anchor & 32) != 0)
			i -= h;
		g.setClip(0, i, 800, 480);

		drawStringStroke(g, s, x, y, anchor, color2, wepal);
		g.restore();
	}

	/**
	 * 用图片数字绘制数值，可带前置图标
	 * 
	 * @param g
	 * @param icon
	 * @param img
	 * @param num
	 * @param x
	 * @param y
	 * @param anchor
	 * @param showNumber
	 *            是否在数字前面显示正负号
	 * @param numCount
	 *            图片中的字符个数
	 */
	public static void drawImageNumber(Graphics g, Image icon, Image img, int num,
			int x, int y, int anchor, boolean showNumber, int numCount) {
		// Draws num from a strip of numCount equal cells: cells 0 to 9 are digits, numCount - 2 is
		// the plus sign and numCount - 1 the minus sign. Anchor bit 1 centers and bit 8
		// right-aligns horizontally; bit 2 centers and bit 32 bottom-aligns vertically. Zero never
		// gets a sign.
		boolean isPlus = num > 0;
		if (num == 0)
			showNumber = false;
		num = Math.abs(num);

		// 计算图片字符高宽计算图片字符个数
		int w = img.getWidth() / numCount;
		int h = img.getHeight();

		int olen = ((num + "").length() + (showNumber ? 1 : 0));
		int len = olen * w + (icon == null ? 0 : icon.getWidth());

		if ((anchor & 1) != 0)
			x -= len / 2;
		else if ((anchor & 8) != 0)
			x -= len;
		if ((anchor & 2) != 0)
			y -= h / 2;
		else if ((anchor & 32) != 0)
			y -= h;

		// 如果有图标
		if (icon != null) {
			g.drawImage(icon, x, y + h / 2, 6);
			x += icon.getWidth();
		}
		// 如果要显示正负号
		if (showNumber) {
			g.drawPartImage(img, x, y, (isPlus ? numCount - 2 : numCount - 1) * w, 0, w, h,
					20);
			x += w;
		}

		olen -= (showNumber ? 1 : 0);
		// Digits are placed from the right, least significant first: -305 with a sign becomes the
		// minus cell, then 3, 0, 5 from left to right.
		for (int i = 0; i < olen; i++) {
			g.drawPartImage(img, x + (olen - 1) * w - i * w, y, (num % 10) * w, 0, w, h,
					20);
			num /= 10;
		}
	}

	/**
	 * 用图片数字绘制数值，不足最小位数时前面补0
	 * 
	 * @param g
	 * @param img
	 * @param num
	 * @param x
	 * @param y
	 * @param anchor
	 * @param showNumber
	 *            是否在数字前面显示正负号
	 * @param numCount
	 *            图片中的字符个数
	 * @param minCount
	 *            最小绘制位数
	 */
	public static void drawImageNumber(Graphics g, Image img, int num, int x,
			int y, int anchor, boolean showNumber, int numCount, int minCount) {
		// Same as the icon version, but pads with the 0 cell up to minCount digits, so 7 with
		// minCount 2 draws 07.
		boolean isPlus = num > 0;
		if (num == 0)
			showNumber = false;
		num = Math.abs(num);

		// 计算图片字符高宽计算图片字符个数
		int w = img.getWidth() / numCount;
		int h = img.getHeight();

		int olen = ((num + "").length());
		int olen2 = Math.max(olen, minCount)
				+ (showNumber ? 1 : 0);
		int col = minCount <= olen ? 0 : minCount - olen;

		int len = olen2 * w;

		if ((anchor & 1) != 0)
			x -= len / 2;
		else if ((anchor & 8) != 0)
			x -= len;
		if ((anchor & 2) != 0)
			y -= h / 2;
		else if ((anchor & 32) != 0)
			y -= h;

		// 如果要显示正负号
		if (showNumber) {
			g.drawPartImage(img, x, y, (isPlus ? numCount - 2 : numCount - 1) * w, 0, w, h,
					20);
			x += w;
		}

		for (int i = 0; i < col; i++) {
			g.drawPartImage(img, x, y, 0, 0, w, h, 20);
			x += w;
		}

		for (int i = 0; i < olen; i++) {
			g.drawPartImage(img, x + (olen - 1) * w - i * w, y, (num % 10) * w, 0,
					w, h, 20);
			num /= 10;
		}
	}

	/**
	 * Digits with space pixels between glyphs (negative values overlap them) and zero padding to
	 * mZero digits. The total width used for the anchor is len2 * w + (len2 - 1) * space.
	 */
	public static void drawImageNumberSpace(Graphics g,Image img,int num,int x,int y,int anchor,boolean bSign,int DivNum,int mZero,int space)
	{
		boolean bpositive = num>0;
		if(num==0)
			bSign=false;
		num = Math.abs(num);
		int w = img.getWidth()/DivNum,h = img.getHeight();
		//计算长度
		int len1 = (""+num).length();
		int len2 = Math.max(len1,mZero)+(bSign?1:0);
		//计算左边补零个数
		int prev0 = len1<mZero?mZero-len1:0;
		int wholeW = len2*w+(len2-1)*space;
		
		int tx = x,ty = y;
		if((anchor&1)!=0)
			tx-=wholeW/2;
		else if((anchor&8)!=0)
			tx-=wholeW;
		if((anchor&2)!=0)
			ty-=h/2;
		else if((anchor&0x20)!=0)
			ty-=h;
		
		if(bSign)
		{
			g.drawPartImage(img, tx, ty,(bpositive?DivNum-2:DivNum-1)*w,0,w,h,20);
			tx+=w+space;
		}
		for(int i = 0;i<prev0;i++)
		{
			g.drawPartImage(img, tx,ty,0,0,w,h,20);
			tx+=w+space;
		}
		for(int i = 0;i<len1;i++)
		{
			g.drawPartImage(img, tx+(len1-1)*(w+space)-i*(w+space),ty,(num%10)*w,0,w,h,20);
			num/=10;
		}
	}

	/**
	 * Draws a diamond amount with UI image 85: 13 equal cells (digits, cell 10 plus, 11 minus, 12
	 * the point) followed by a 20 px unit glyph. Under 10000 the number is plain; otherwise it
	 * shows ten-thousands followed by the unit.
	 */
	public static void drawDiamond(Graphics g,int num,Image img0,int x,int y,int anchor,boolean bSign)
	{
		Image img = Res.getBin(B.ID_UI).loadRawTemp(85);
		int h = img.getHeight();
		int wan = 20,DivNum = 13;
		int w = (img.getWidth()-wan)/DivNum;
		
		boolean bpositive = num>0;
		if(num==0)
			bSign=false;
		num= Math.abs(num);
		if(Math.abs(num)<10000)
		{
			//计算长度
			int len = (""+num).length()+(bSign?1:0);
			int wholeW = len*w+(img0==null?0:img0.getWidth());
			
			int tx = x,ty = y;
			if((anchor&1)!=0)
				tx-=wholeW/2;
			else if((anchor&8)!=0)
				tx-=wholeW;
			if((anchor&2)!=0)
				ty-=h/2;
			else if((anchor&0x20)!=0)
				ty-=h;
			if(img0!=null)
			{
				g.drawImage(img0, tx, ty+h/2, 6);
				tx+=img0.getWidth();
			}
			
			if(bSign)
			{
				g.drawPartImage(img, tx, ty,(bpositive?10:DivNum-2)*w,0,w,h,20);
				tx+=w;
			}
			int len1 = len - (bSign?1:0);
			for(int i = 0;i<len1;i++)
			{
				g.drawPartImage(img, tx+(len1-1)*w-i*w,ty,(num%10)*w,0,w,h,20);
				num/=10;
			}
		}
		else
		{
			// A decimal shows only under 100000 and when the amount is not a whole number of
			// ten-thousands: 25000 draws 2, the point cell, 5 and the unit, while 30000 draws 3
			// and the unit.
			boolean isPoint = num<100000&&num%10000!=0;
			//计算长度
			int front = (""+num/10000).length();
			int len = front+(isPoint?2:0)+(bSign?1:0);
			int wholeW = len*w-(isPoint?10:0);
			
			int tx = x,ty = y;
			if((anchor&1)!=0)
				tx-=(wholeW+wan+(img0==null?0:img0.getWidth()))/2;
			else if((anchor&8)!=0)
				tx-=(wholeW+wan+(img0==null?0:img0.getWidth()));
			if((anchor&2)!=0)
				ty-=h/2;
			else if((anchor&0x20)!=0)
				ty-=h;
			if(img0!=null)
			{
				g.drawImage(img0, tx, ty+h/2, 6);
				tx+=img0.getWidth();
			}
			
			if(bSign)
			{
				g.drawPartImage(img, tx, ty,(bpositive?10:DivNum-2)*w,0,w,h,20);
				tx+=w;
			}
			int len1 = len - (bSign?1:0);
			for(int i = 0;i<len1;i++)
			{
				// Per position: the ten-thousands digits, then the point cell, then the thousands
				// digit. The point and the glyph before it advance 5 px less than a full cell.
				int tmp = (i<front)?Integer.parseInt((""+num/10000).substring(i,i+1)):(i==front)?DivNum-1:(num%10000)/1000;
				g.drawPartImage(img, tx,ty,tmp*w,0,w,h,20);
				tx += isPoint&&(i==front-1||i==front)?w-5:w;
			}
			g.drawPartImage(img, tx,ty,img.getWidth()-wan,0,wan,h,20);
		}
	}

	/**
	 * Draws num's digits with space between glyphs and then cell 10 after the last digit; the
	 * width for the anchor counts that extra cell.
	 */
	public static void drawImageNumberPercent(Graphics g,Image img,int num,int x,int y,int anchor,int DivNum,int space)
	{
		int w = img.getWidth()/DivNum,h = img.getHeight();
		int len = (""+num).length()+1;
		int wholeW = len*w+(len-1)*space;
		
		int tx = x,ty = y;
		if((anchor&1)!=0)
			tx-=wholeW/2;
		else if((anchor&8)!=0)
			tx-=wholeW;
		if((anchor&2)!=0)
			ty-=h/2;
		else if((anchor&0x20)!=0)
			ty-=h;
		
		for(int i = 0;i<len-1;i++)
		{
			g.drawPartImage(img, tx+(len-2)*(w+space)-i*(w+space),ty,(num%10)*w,0,w,h,20);
			num/=10;
		}
		g.drawPartImage(img, tx+(w+space)*(len-1),ty,10*w,0,w,h,20);
	}

	/**
	 * Builds achievements, daily tasks, the bounty, tarot state, seat arrays and roles with
	 * defaults, then read() overwrites them from storage. role must exist before read, which loads
	 * each role's flags.
	 */
	private void init()
	{
		archieve = new Archieve[Archieve.NUM];	//成就
		for(int i = 0;i<archieve.length;i++){
			archieve[i] = new Archieve(i);
		}
		daily = new Daily[Daily.getNum()];	//每日
		for(int i = 0;i<daily.length;i++){
			daily[i] = new Daily(i);
		}
		wanted = new Wanted();	//懸賞者

		Tarot.firstRefresh();
		Unlocks.addCardUnlock(Card.ID_ZHADAN);
		count1 = 0;
		count2 = 0;
		nowUser = 0;
		index1 = 0;
		cardIndex = 0;
		curIndex = 0;
		Lord = -1;

		waitMax = 10;
		waitInit = false;
		newMode = -1;
		waitCount = 0;
		int num = getNumPlayer();
		CardsOutType = new int[num];
		passCount = new int[num];
		frameCloud = new int[num];
		for(int i = 0;i < num ; i++){
			CardsOutType[i] = 0;
		}
		game.CardNum = Game1.PAI_NUM;
		game.cardNumber[0] = 0;
		// The first bid of the first round goes to the last seat, 2.
		game.jiaoPia = getNumPlayer()-1;
		money = new int[num];
		money[0] = 150;
		getMoney = new int[num];
		tmpGetMoney = new int[num];
		tmpMoney = new int[num];
		role = new Role[Role.ROLE_NUM];
		for(byte i = 0;i < role.length; i++){
			role[i] = new Role(i);
		}
		roleIDLeft = Role.ID_HUOSIYAN;
		roleIDRight = Role.ID_YANGMI;
		
		// A false result means no stored record, the only case that gets the starting diamonds,
		// one tarot use and one super bomb.
		boolean firstIn = !read();
		if(firstIn)
		{
			diamond=10000;
			Talking.onReward(diamond, "初始赠送");
			tarotTimes=1;
			superBomb=1;
			MyLog.info("init superbomb=%d",superBomb);
		}
		refreshWanted();
	}

	/**
	 * Fixed-rate tick. Per mode it advances the counters that pace shuffling, dealing, lord move
	 * and the bottom cards. It also runs the right-side button presses and, every 20 ticks, the
	 * tarot and pandora timers.
	 */
	public @Override void _timerTicker()
	{
		u._timerTicker();
		switch(mode)
		{
		case MODE_MAIN_MENU:
			countSNDX++;
			break;
		case MODE_XIPAI:
			count1++;
			break;
		case MODE_DEAL:
			count2++;
			break;
		case MODE_LORDMOVE:
			count1++;
			break;
		case MODE_DIPAI:
			count1++;
			break;
		case MODE_DIPAI_MOVE:
			_ticker_DipaiMove();
			break;
		case MODE_PLAY:
			if(nowUser == 0){//玩家自己回合
				cntPlay++;
				// About once per ROLE_WAIT_TIME ticks of the player's turn, one of the two roles
				// at random plays act 0, or act 3 with 5% odds. When that act equals
				// Role.ACT_WAIT, a hurry voice plays too.
				if(cntPlay%D.ROLE_WAIT_TIME == 399){
					int rand = Tools.NextInt(0, 1);
					byte act = (byte)(0 + 3*(Tools.NextInt(0,100)<95?0:1));
					int i;
					if(rand == 0)
						i = roleIDLeft;
					else
						i = roleIDRight;
					role[i].setAct(act);
					if(act == Role.ACT_WAIT){
						playRoleHurry();
					}
				}
			}

			break;
		case MODE_PAY:
			cntPay++;
			cntPay%=8;
			break;
		}
		ticker++;
		particleDelayCount++;
		if(mode != MODE_MM_SELECT){
			role[roleIDLeft].update();
			role[roleIDRight].update();
		}
		
		// A right-side button acts 3 ticks after its press, so the press scale shows first. The
		// door purchase is tried first, and the button's own action runs only when payFor refuses.
		for(int i = 0;i<btnPress.length;i++)
			if(btnPress[i])
			{
				cntBtnPress++;
				if(cntBtnPress>3)
				{
					btnPress[i]=false;
					cntBtnPress=0;
					u.pressStartBtnToPay=false;
					if(!payFor(0,false))
					{
						switch(i)
						{
							case 0:
								if(!hasShowPandoraHand && !showWantedHanding)
									setMode(MODE_DAILY);
								break;
							case 1:
								System.out.println("pandoraActived = " + pandoraActived);
								// The pandora box opens only when the countdown is at 0 and it is
								// the player's turn. Cards must also remain outside every hand and
								// the table, and the hand must hold fewer than 20 cards. Each
								// failing case shows a tip instead.
								if(!showWantedHanding && pandoraActived){
									if(pandoraCountdown==0)
									{
										if(mode==MODE_PLAY&&nowUser == 0){
											outCard = game.getAllOutCards();
											outCardNum = game.getCardNumber(outCard);
											System.out.println("outCardNum = " + outCardNum);
											if(outCardNum > 0){
												if(game.cardNumber[0] < 20){
													clearHandStage();	
													setMode(MODE_PANDORA_BOX);
													card0 = game.card[0];
												}else{
													Tips.makeTip(Data.stringsstrings[62], 798, 214, 40, 0xFFFF00, 0x5F3C00, true);
												}
											}else{
												Tips.makeTip(Data.stringsstrings[61], 798, 214, 40, 0xFFFF00, 0x5F3C00, true);	
											}
										}
									}else{
										Tips.makeTip(Data.stringsstrings[24], 798, 214, 40, 0xFFFF00, 0x5F3C00, true);
									}
								}
								else{
									Info.setImageInfo(D.INFO_ID_PLAY_TO_VIP_UP, Data.stringsstrings[39], -1, new int[]{D.TIP_IMAGE_ID_PANDORA});
									mmSelToMode=mode;
								}
								break;
							case 2:
								if(!hasShowPandoraHand)
								{
									if(wantedActived){
										setMode(MODE_WANTED);
										if(showWantedHanding){
											wantedTutorial = false;
										}
										clearHandStage();
									}else{
										Info.setImageInfo(D.INFO_ID_PRESS_WANGTED_TO_VIP, Data.stringsstrings[36], -1, new int[]{D.TIP_IMAGE_ID_WANTED});
									}
								}
								break;
						}
					}
				}
			}
		// Every 20 ticks is one step of the tarot timer, which refreshes the tarot cards when it
		// falls below 0. During play with pandora enabled, it is also one step of
		// pandoraCountdown. At 0 the outside cards are counted, and in the pandora tutorial the
		// hand points at the button once.
		cnt++;
		if(cnt>=20)
		{
			cnt=0;
			tarotRefreshTime--;
			if(tarotRefreshTime<0)
			{
				tarotTimeRecount();
				Tarot.commonRefresh();
			}
			if(mode==MODE_PLAY&&pandoraActived){
				if(pandoraCountdown>0){
					pandoraCountdown--;
					getPandoraInfo = false;
				}else{
					pandoraCountdown = 0;
					if(!hasShowPandoraHand){
						outCard = game.getAllOutCards();
						outCardNum = game.getCardNumber(outCard);
					}
					if(pandoraTutorial && !hasShowPandoraHand){
						if(outCardNum > 0 && game.cardNumber[0] < 20){
							hasShowPandoraHand = true;
							showPandoraHand();
							System.out.println("showPandoraHand ###############################");
						}
					}
				}
			}
		}
	}

	/**
	 * Bit i stands for card i of 54. Returns the cards in no hand (card0 and seats 1 and 2) and
	 * not among seats 1 and 2's played cards. The final mask keeps bits 0 to 53.
	 */
	public long getAllOutCards()
	{
		boolean full = true;
		long out = 0;
		//既不在自己手中也不在其他两家手中，且尚未打出的牌
		long inTag = card0|game.card[1]|game.card[2];
		out |= ~inTag;
		out &= ~(game.out[1]|game.out[2]);
		return out & (full ? 0x3FFFFFFFFFFFFFL : 0x3FFFFFFFFFF000L);
	}

	/**
	 * Draws one random card from getAllOutCards into the next pandora slot, up to three. Adding it
	 * to card0 keeps it out of later draws, while game.card[0] only changes in addPandoraCard. The
	 * new card grows at the center; the second pushes the first 126 px left, and the third pushes
	 * the second 126 px right.
	 */
	public void getPandoraCard()
	{
		if(pandoraCardCount > 2)
			return;
		outCard = getAllOutCards();
		outCardNum = game.getCardNumber(outCard);
		// Walks the set bits and takes the one where the running count reaches rand.
		int rand = Tools.NextInt(0, outCardNum-1);
		int cnt = 0;
		System.out.println("outCardNum = " + outCardNum);
		System.out.println("outCard = " + outCard);
		for(int i = 0;i<54;i++)
		{
			if(((outCard>>i)&0x1)==1)
			{
				cnt++;
				if(cnt>=rand)
				{
					int num;
					pandoraCardIndex[pandoraCardCount] = i;
					// Card bits 0 to 51 give rank bit >> 2, and bits 52 and 53 give 13 and 14, for
					// the CARD_STRING label.
					if(pandoraCardIndex[pandoraCardCount] == 52)
						num = 13;
					else if(pandoraCardIndex[pandoraCardCount] == 53)
						num = 14;
					else
						num = pandoraCardIndex[pandoraCardCount]>>2;
					Map<String, Object> astr =new HashMap<String, Object>();
					astr.put("num", 1);
					if(num<0)
						num=0;
					else if(num>CARD_STRING.length-1)
						num=CARD_STRING.length-1;
					astr.put("card", CARD_STRING[num]);
					Talking.onEvent("点击魔盒按钮", astr);
					card0 |= ((long)0x1<<pandoraCardIndex[pandoraCardCount]);
					pandoraCardActor[pandoraCardCount].clear();
					pandoraCardActor[pandoraCardCount].setScale(0);
					pandoraCardActor[pandoraCardCount].setOrigin(96*0.5f, 126*.5f);
					pandoraCardActor[pandoraCardCount].setAnchor(3);
					pandoraCardActor[pandoraCardCount].setPosition(352f, 140f);
					pandoraCardActor[pandoraCardCount].addAction(Actions.scaleTo(1, 1, 0.5f));
					pandoraCardStage.addActor(pandoraCardActor[pandoraCardCount]);
					if(pandoraCardCount == 1){
						pandoraCardActor[0].addAction(Actions.moveBy(-126, 0, .2f));
					}
					else if(pandoraCardCount == 2){
						pandoraCardActor[1].addAction(Actions.moveBy(126, .0f, .2f));
					}
					pandoraCardCount++;
					return;
				}
			}
		}
	}

	/**
	 * Adds every filled pandora slot to seat 0's hand, rebuilding the byte form and raising the
	 * card count per card, then recomputes the hand's types once.
	 */
	public void addPandoraCard()
	{
		for(int i = 0;i < pandoraCardIndex.length;i++)
		{
			if(pandoraCardIndex[i] != -1)
			{
				game.card[0] |= ((long)0x1<<pandoraCardIndex[i]);
				game.cardByteInit();
				game.toByte();
				game.cardNumber[0]++;
			}
		}
		game.CardTypes[0].setParam();
	}

	/**
	 * prevmode already holds the screen being left. Leaving the tutorial start or prop screen
	 * removes the guide hand. Leaving theme selection counts the daily theme tasks when the
	 * background or card theme changed.
	 */
	@Override
	public void _leaveMode()
	{
		if(GSPlay.mode == C.MODE_PLAY){
			switch(prevmode)
			{
			case MODE_TUTORIAL_START:
			case MODE_PROP_SELECT:
				clearHandStage();
				break;
			case MODE_THEME_SELECT://选卡或换背景
				{
					if(inThemeBg!=iSelThemeBg)
						dailyHandler(Daily.INDEX_CHANGE_BG_THEME);
					if(inThemeCard!=iSelThemeCard)
						dailyHandler(Daily.INDEX_CHANGE_PAI_THEME);
					System.out.println("_leaveMode : inThemeBg = "+inThemeBg+"  iSelThemeBg = "+iSelThemeBg);
				}
				break;
			}
		}
	}

	@Override
	public void _init() {}

	@Override
	public void _sizeChanged(int w, int h) {}

	@Override
	public void _dispose()
	{
		Debug.print("GameMain disposing....");
		save();
	}

	/**
	 * Saves and drops the graphics cache whenever the app pauses.
	 */
	@Override
	public void _pause()
	{
		save();
		GCanvas.g.cache.clear();
		if(u != null)
			u._pause();
	}

	@Override
	public void _resume()
	{
		if(u != null)
			u._resume();
	}

	/**
	 * The touch handlers forward to u and track the point for the touch particle. They return
	 * false, so the event is not treated as consumed.
	 */
	@Override
	public boolean _touchDown(int x, int y)
	{
		if(GSPlay.mode == C.MODE_PLAY){
			u._touchDown(x, y);
			touch = true;
			moveX = x;
			moveY = y;
			Res.getParticle(D.PARTICLE_PRESS_STAR).reset();
		}
		return false;
	}

	@Override
	public boolean _touchDragged(int x, int y)
	{
		if(GSPlay.mode == C.MODE_PLAY){
			u._touchDragged(x, y);
			touch = true;
			moveX = x;
			moveY = y;
		}
		return false;
	}

	@Override
	public boolean _touchUp(int x, int y)
	{
		if(GSPlay.mode == C.MODE_PLAY){
			u._touchUp(x, y);
			particleDelayCount = 0;
			touch = false;
			Res.getParticle(D.PARTICLE_PRESS_STAR).setDuration(50);
			// A tap outside the card memory panel closes the panel and ends its tutorial. The
			// panel is x up to 435 and y 176 to 250 in 800x480 units, scaled by zoom to screen
			// pixels.
			if(showRemainCardNum&&!Info.isShown() && (x < 0 || !(x <= 435.0F*GCanvas.zoomW)
					|| !(y >= 176.0F*GCanvas.zoomH) || !(y <= 250.0F*GCanvas.zoomH)))
			{
				showRemainCardNum = false;
				rememberBtnTutorial = false;
			}
		}
		return false;
	}

	@Override
	public boolean _keyDown(int keycode)
	{
		if(GSPlay.mode != C.MODE_PLAY){}
		return false;
	}

	@Override
	public boolean _keyUp(int keycode)
	{
		if(GSPlay.mode != C.MODE_PLAY){}
		return false;
	}

	/**
	 * Per-round setup. setMissionPai must run before dealPai, which reads the tile-set settings it
	 * chooses. initVenueRoundData must run before the Card.ID_FANBEI prop doubles game.mul, or the
	 * venue value would overwrite the doubling. The first pandora round counts down from 10, and
	 * the pandora prop halves the countdown.
	 */
	public void GameInit() {

		game.init();

		index1 = 0;
		Lord = -1;
		nowUser = 0;
		
		setMissionPai();

		dealPai();
		// 并洗牌
		game.toByte();
		// luanXu works on the byte form built just before it.
		game.luanXu();
		curIndex = 0;

		bCuoPai = false;
		game.DebugUserCard();
		initRound();
		paijuOver = false;

		compareWait = 0;
		showFenEff = false;

		initVenueRoundData(iSelVenue);
		
		useRememberOnceRound = false;
		useSuperBombOnceRound = false;
		showUseBomb = false;


		MyLog.info("gameinit");
		
		clearBomb();		// 清除上局的炸弹
		// With a BOMB_POP of 3, for example, rounds 1, 4, 7 and so on offer the bomb.
		showBomb = (totalRound % SdkSwitch.BOMB_POP == 1);
		useBomb = false;		
		pandoraCountdown = firstPandoraTime ? 10 : D.PANDORA_COUNTDOWN;

		for (int i = 0; i < role.length; i++)
			role[i].setBombedNum(0);

		cardOffY = 0;
		cardOut = false;
		
		if (Card.isUsed[Card.ID_FANBEI]) {
			game.mul *= 2; // 双倍底分
		}

		if (Card.isUsed[Card.ID_PANDUOLA]) {
			pandoraCountdown /= 2; // 倒计时减半
		}

		hasPlayerOutOrPass = false;
		
		hasNextVenueTip = false;

		System.out.println("Card.isUsed[Card.ID_ZHADAN] = " + Card.isUsed[Card.ID_ZHADAN]);
		System.out.println("Card.isUsed[Card.ID_FEIJI] = " + Card.isUsed[Card.ID_FEIJI]);
		System.out.println("Card.isUsed[Card.ID_HUOJIAN] = " + Card.isUsed[Card.ID_HUOJIAN]);
		System.out.println("GameInit()...........................................");
	}

	/**
	 * Clears the per-round counters and the flags that record which special hands were played and
	 * whether on the last hand.
	 */
	private void initRound() {
		turnPerRound = 0;
		mul = -1;
		getMoneyPerRound = 0;
		useTimePerRound = 0;
		useBombNumPerRound = 0;
		useBombLastHand = false;
		hasUseBomb = false;
		lastHand = false;
		outFeiji = false;
		outZhadan = false;
		outHuojian = false;
		outDanshun = false;
		outShuangshun = false;
		outFeijiLastHand = false;
		outZhadanLastHand = false;
		outHuojianLastHand = false;
		outDanshunLastHand = false;
		outShuangshunLastHand = false;
	}

	/**
	 * Cover background; covRoleFrame advances every 0.2 s. The stage acts only after initCover has
	 * finished building it, but it is drawn every frame.
	 */
	public void drawCoverBg(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		g.drawImage(Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_01_JPG ), 400.0f, 0.0f, 17);
		g.drawImage(Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_WHITE_BACK_PNG ), 326.0f, 224.0f, 36);

		/** 封面角色 **/
		covCount += Gdx.graphics.getDeltaTime();
		if (covCount >= 0.2f) {
			covCount = 0.0f;
			covRoleFrame++;
		}
		if (hasInitOver)
			stage.act(Gdx.graphics.getDeltaTime());

		stage.draw();
		g.drawParticle(Res.getParticle(D.PARTICLE_OPEN2_LEFT), 800 - 104, 79);
	}

	/**
	 * Builds the cover animation: the star spins in after 1.5 s, a particle starts at 3 s, and at
	 * 4 s the play and settings buttons grow in. canPressPlayBtn stays false until a button
	 * finishes growing, so earlier taps are ignored.
	 */
	private void initCover() {
		hasInitOver = false;
		canPressPlayBtn = false;
		if (stage == null)
			stage = new Stage(800, 480, false, GCanvas.g.batch);
		stage.clear();

		Image img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_BG_STAR_PNG );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 702, 100, 3, 0, 0, 0,
				Actions.delay(1.5f, Actions.sequence(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 1.5f),
						Actions.alpha(1f, 1.5f), Actions.rotateTo(4 * 360, 1.5f))))));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_3_PNG );
		Action action = new Action() {
			@Override
			public boolean act(float delta) {
				Res.getParticle(D.PARTICLE_OPEN2_LEFT).start();
				return true;
			}
		};
		stage.addActor(createActor(img.actor, 800 - 104, 79, 3, 1, 1, 0,
				Actions.delay(3f, Actions.sequence(action, Actions.alpha(1.0f, 1.0f)))));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_TITLE_0_PNG );
		stage.addActor(createActor(img.actor, 329, 54, 20, 1, 1, 0, Actions.alpha(1.0f, 2.0f)));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_TITLE_1_PNG );
		stage.addActor(createActor(img.actor, 518, 130, 20, 1, 1, 0, Actions.alpha(1.0f, 2.0f)));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_STAR_PNG, false );
		stage.addActor(createActor(img.actor, 585, 78, 3, 1, 1, 0.2f, Actions.repeat(-1, Actions.sequence(
				Actions.alpha(1.0f, 1.0f), Actions.alpha(0.2f, 1.0f)))));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_GUAN_PNG );
		stage.addActor(createActor(img.actor, 716, 131, 3, 1, 1, 0.5f, Actions.repeat(-1, Actions.sequence(
				Actions.alpha(1.0f, 1.0f), Actions.alpha(0.5f, 1.0f)))));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_WHITE_UP_PNG );
		stage.addActor(createActor(img.actor, 332, 56, 20, 1, 1, 0.3f, Actions.repeat(-1, Actions.sequence(
				Actions.alpha(1.0f, 1.0f), Actions.alpha(0.3f, 1.0f)))));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_BTN_PLAY_PNG );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		action = new Action() {
			@Override
			public boolean act(float delta) {
				canPressPlayBtn = true;
				return true;
			}
		};
		stage.addActor(createActor(img.actor, 660, 358, 3, 0, 0, 1, Actions.delay(4f,
				Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f), action,
						Actions.repeat(-1, Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.5f),
								Actions.scaleTo(1.5f, 1.5f, 0.5f))))))); // play
		img = Res.getBin(B.ID_UI).loadRawTemp( 20 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, D.COVER_SET_BTN_X, D.COVER_SET_BTN_Y, 3, 0, 0, 1, Actions.delay(4f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));

		img = Res.getBin(B.ID_UI).loadRawTemp( 72 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		action = new Action() {
			@Override
			public boolean act(float delta) {
				canPressPlayBtn = true;
				return true;
			}
		};
		stage.addActor(createActor(img.actor, D.COVER_SET_BTN_X, D.COVER_SET_BTN_Y, 3, 0, 0, 1,
				Actions.delay(4f, Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f), action))));
		
		hasInitOver = true;
	}

	/**
	 * Opens or closes the settings menu. An even ppp opens it (icons grow, the strip extends, the
	 * gear turns -360) and an odd ppp closes it. ppp and bSETV flip on every call, and the old
	 * touch areas are cleared.
	 */
	private void setting_button(Stage stage) {
		Key.ClearBtn();
		Sound.playSound(Sound.SND_SOUND_PRESS);
		
		if (ppp % 2 == 1) {
			gBGXB = 1.0f;
			gBGXE = 0.0f;
			sBTNR = 360f;
			bABOUT = bHELP = bSND = bSNDX = 1.0f;
			bABOUTE = bHELPE = bSNDE = bSNDXE = 0f;
			tdelay = 0f;
			tBdelay = 0.2f;
		} else {
			gBGXB = 0.0f;
			gBGXE = 1.0f;
			sBTNR = -360f;
			bABOUT = bHELP = bSND = bSNDX = 0.0f;
			bABOUTE = bHELPE = bSNDE = bSNDXE = 1.0f;
			tdelay = 0.5f;
			tBdelay = 0;

		}

		ppp++;
		countSNDX = 0;
		bSETV = !bSETV;
		Image img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_RECT_PNG );
		img.actor.setOrigin(0, 0);
		stage.addActor(createActor(img.actor, 35, 443, 20, gBGXB, 1, 1, Actions.delay(tBdelay, Actions.scaleTo(gBGXE, 1.0f, 0.5f))));
		
		img = Res.getBin(B.ID_UI).loadRawTemp( 20 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, D.COVER_SET_BTN_X, D.COVER_SET_BTN_Y, 3, 1, 1, 1, Actions.rotateTo(0, 1f)));
		img = Res.getBin(B.ID_UI).loadRawTemp( 72 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, D.COVER_SET_BTN_X, D.COVER_SET_BTN_Y, 3, 1, 1, 1, Actions.delay(tBdelay, Actions.rotateTo(sBTNR, 0.5f))));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_ICON_ABOUT_PNG );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 100, 443, 3, bABOUT, bABOUT, 1, Actions.delay(tdelay, Actions.scaleTo(bABOUTE, bABOUTE, 0.2f))));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_ICON_HELP_PNG );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 160, 443, 3, bHELP, bHELP, 1, Actions.delay(tdelay, Actions.scaleTo(bHELPE, bHELPE, 0.2f))));

		img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_ICON_SND_PNG );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 220, 443, 3, bSND, bSND, 1, Actions.delay(tdelay, Actions.scaleTo(bSNDE, bSNDE, 0.2f))));
	}

	/**
	 * Handles the settings gear (51) and, while the menu is open, the about (512), help (513) and
	 * sound (514) icons. Each icon squashes and switches screen from inside its action.
	 */
	private void setBtnDeal(Stage stage) {
		if (dealTipKey())
			return;

		switch (Key.iKeyPress) {
		case 51:
			setting_button(stage);
			break;
		case 514: {
			Sound.playSound(Sound.SND_SOUND_PRESS);
			Image img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_ICON_SND_PNG );
			img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.actor.clearActions();
			Action action = new Action() {
				@Override
				public boolean act(float delta) {
					setMode(MODE_SETTING);
					return true;
				}
			};
			img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), action, Actions.scaleTo(1.0f, 1.0f, 0.1f)));
			bSNDV =! bSNDV;
			break;
		}
		case 513: {
			Sound.playSound(Sound.SND_SOUND_PRESS);
			Image img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_ICON_HELP_PNG );
			img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.actor.clearActions();
			Action action = new Action() {
				@Override
				public boolean act(float delta) {
					setMode(MODE_HELP);
					return true;
				}
			};
			img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), action, Actions.scaleTo(1.0f, 1.0f, 0.1f)));
			break;
		}
		case 512: {
			Sound.playSound(Sound.SND_SOUND_PRESS);
			Image img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_ICON_ABOUT_PNG );
			img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.actor.clearActions();
			Action action = new Action() {
				@Override
				public boolean act(float delta) {
					setMode(MODE_ABOUT);
					return true;
				}
			};
			img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), action, Actions.scaleTo(1.0f, 1.0f, 0.1f)));
			break;
		}
		default:
			break;
		}

		if (bSETV) {
			Key.AddBtnAndRemoveOld(512, 80, 410, 50, 64);//信息
			Key.AddBtnAndRemoveOld(513, 140, 410, 50, 64);//帮助
			Key.AddBtnAndRemoveOld(514, 200, 410, 50, 64);//声音
		}
		Key.AddBtnAndRemoveOld(51, 0, 406, D.COVER_SET_BTN_TOUCH_W, D.COVER_SET_BTN_TOUCH_H);//设置
	}

	/**
	 * Cover input waits for dialogs and for the play button animation. After the press animation
	 * the next window depends on tutorialIndex: the tutorial start (32) below 2, the prop screen
	 * (17) at 2, and the venue screen (19) above 2.
	 */
	private void paintMainMenu(Graphics g) {
		drawCoverBg(g);

		if (dealTipKey())
			return;

		if (!canPressPlayBtn)
			return;

		switch (Key.iKeyPress) {
		case 50:
			playRoleTouch();
			break;
		case 55: {
			Sound.playSound(Sound.SND_SOUND_PRESS);
			Action action = new Action() {
				@Override
				public boolean act(float delta) {
					initSpine();
					if (tutorialIndex < 2)
						Window.show(32);
					else if(tutorialIndex == 2)
						Window.show(17);
					else
						Window.show(19);

					if (tutorialIndex == 0) {
						Talking.onBegin("00_开始游戏_首次");
						Talking.onCompleted("00_开始游戏_首次");
					}
						
					return true;
				}
			};
			Image img = Res.getBin(B.ID_COVER).loadRawTemp( BCover.COVER_BTN_PLAY_PNG );
			img.actor.clearActions();
			img.actor.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f, 0.1f), Actions.scaleTo(1.5f, 1.5f, 0.1f), action));
			break;
		}
		default:
			break;
		}

		Key.AddBtnAndRemoveOld(55, 539, 285, 235, 145);
		Key.AddBtnAndRemoveOld(50, 0, 0, 450, 400);// 人物
		setBtnDeal(stage);
	}

	/**
	 * Builds the pause screen: the settings gear on the left, a separate actor for the exit button
	 * on the right, and the resume button in the middle. canPausePressed is set true here and
	 * again when the exit button finishes growing.
	 */
	private void initPause() {
		if (stagePause == null)
			stagePause = new Stage(800, 480, false, GCanvas.g.batch);
		stagePause.clear();
		canPausePressed = true;

		int x = 35;
		int y = 443;
		Image img = Res.getBin(B.ID_UI).loadRawTemp( 20 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stagePause.addActor(createActor(img.actor, x, y, 3, 0, 0, 1, Actions.delay(0.1f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));
		img = Res.getBin(B.ID_UI).loadRawTemp( 72 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		Action action = new Action() {
			@Override
			public boolean act(float delta) {
				canPausePressed = true;
				return true;
			}
		};
		stagePause.addActor(createActor(img.actor, x, y, 3, 0, 0, 1, Actions.delay(0.1f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));

		x+= 730;
		img = Res.getBin(B.ID_UI).loadRawTemp( 20 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		actor = new DCActor(img.region);
		actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stagePause.addActor(createActor(actor, x, y, 3, 0, 0, 1, Actions.delay(0.1f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));

		img = Res.getBin(B.ID_UI).loadRawTemp( 67 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stagePause.addActor(createActor(img.actor, x, y, 3, 0, 0, 1, Actions.delay(0.1f, Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f), action))));
		

		y -= 74;
		img = Res.getBin(B.ID_UI).loadRawTemp( 25 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stagePause.addActor(createActor(img.actor, 400, 215, 3, 0, 0, 1, Actions.delay(0.1f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));
		
	}

  private void paintPause(Graphics g)
  {
    drawBG(g);
    fillAlphaRect(g, 0, 0, 800, 480, 0, 50);

    setBtnDeal(this.stagePause);
    this.stagePause.act(Gdx.graphics.getDeltaTime());
    this.stagePause.draw();

    // Resume (55) waits for its squash and then queues MODE_PLAY. Exit (52) asks for confirmation
    // with TIP_ID_RETURN_VENUE_SELECT, which keyOK answers.
    if ((!this.canPausePressed) || (dealTipKey()))
      return;
    Key.AddBtnAndRemoveOld(55, 300, 115, 200, 200);
    Key.AddBtnAndRemoveOld(52, 728, 406, 72, 74);

    switch (Key.iKeyPress) {
    case 55:
      Sound.playSound(Sound.SND_SOUND_PRESS);
      Action setEnd = new Action()
      {
        @Override
        public boolean act(float delta) {
          GameMain.setMode(MODE_PLAY);
          return true;
        }
      };
      Image img = Res.getBin(B.ID_UI).loadRawTemp(25);
      img.actor.clearActions();
      img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F), setEnd));

      break;
    case 52:
      Sound.playSound(Sound.SND_SOUND_PRESS);
      Action action = new Action()
      {
        @Override
        public boolean act(float delta) {
          Info.setInfo(D.TIP_ID_RETURN_VENUE_SELECT, Data.stringsstrings[6], -1);

          return true;
        }
      };
      this.actor.clearActions();
      this.actor.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F), action));

      Image img1 = Res.getBin(B.ID_UI).loadRawTemp(67);
      img1.actor.clearActions();
      img1.actor.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F), action));

      break;
    }
  }

  /**
   * The start button pulses, and tutorialBtnCanPress turns true only when the hand reaches it.
   */
  private void initTutorialStart()
  {
    this.stage.clear();
    this.tutorialBtnCanPress = false;
    Action action = new Action() {
      @Override
      public boolean act(float delta) {
        GameMain.this.tutorialBtnCanPress = true;
        return true;
      }
    };
    Image img = Res.getBin(B.ID_UI).loadRawTemp(34);
    img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
    this.stage.addActor(createActor(img.actor, 400.0F, 240.0F, 3, 0.8F, 0.8F, Actions.delay(0.8F, Actions.forever(Actions.delay(0.5F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.scaleTo(0.8F, 0.8F, 0.3F)))))));
    img = Res.getBin(B.ID_UI).loadRawTemp(57);
    this.handStage.addActor(createActor(img.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, Actions.sequence(Actions.moveTo(435.0F, 255.0F, 1.0F, Interpolation.sine), action)));
  }

  private void paintTutorialStart(Graphics g)
  {
    drawBG(g);
    drawMoney(g);
    drawDifenAndBeiShu(g);
    this.stage.act(Gdx.graphics.getDeltaTime());
    this.stage.draw();

    if (!this.tutorialBtnCanPress) {
      return;
    }

    Key.AddBtnAndRemoveOld(55, 300, 185, 200, 110);
    if (Key.iKeyPress != 55) return;

    Image img = Res.getBin(B.ID_UI).loadRawTemp(34);
    img.actor.clearActions();
    Action setEnd = new Action()
    {
      @Override
      public boolean act(float delta) {
        GameMain.setMode(MODE_XIPAI);
        return true;
      }
    };
    img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.1F), setEnd, Actions.scaleTo(1.0F, 1.0F, 0.1F)));
  }

  /**
   * Timeline from cntShowAICards. At 0 a voice plays (a win voice for the roles when the player
   * lost), at 3 s seat 1's cards show, and at 4 s seat 2's. From 5 s a hint blinks and any tap
   * goes to MODE_ROUNDEND.
   */
  private void paintShowAICards(Graphics g)
  {
    // cntShowAICards is exactly 0 only on the first frame, so the voice plays once.
    if (this.cntShowAICards == 0.0D) {
      if (this.game.fen1[0] < 0)
        playRoleWin();
      else
        playRoleLose();
    }
    else if ((this.cntShowAICards >= 3.7D) && (!this.hasShowDlg))
    {
      this.hasShowDlg = true;
    }

    if (this.cntShowAICards >= 3.0F) {
      paintUserCard(g, 600, 250, 1, 8, 20);
    }
    if (this.cntShowAICards >= 4.0F) {
      paintUserCard(g, 200, 250, 2, 8, 20);
    }

    if (this.cntShowAICards >= 5.0F) {
      // blink the hint: visible during the first half of every second
      if (this.cntShowAICards % 1.0F <= 0.5D) {
        GCanvas.g.setFont(Res.getFont(D.FONT_30));
        drawDCString(g, "点击屏幕继续", 400, 365, 33, 16769334, 197120);
      }

      Key.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
      if (Key.iKeyPress != UI.KEY_NONE) {
        setMode(MODE_ROUNDEND);
      }
    }
    this.cntShowAICards += Gdx.graphics.getDeltaTime();
  }

  public void paintRoundEnd(Graphics g) {
    g.setColor(16711680);
    g.drawString("Continue...", 400, 450, 33);
    Key.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
    if (Key.iKeyPress != UI.KEY_NONE)
      setMode(MODE_XIPAI);
  }

  /**
   * Builds the actors for EffectID, as set by Compare, useSuperBomb and keyPressPlay: 1 and 7
   * (Compare cases 6 and 7), 6 (cases 8 to 10), 8 (case 13 and the super bomb), 9 (case 14), 100
   * (multiplier) and 127 (the game.Spring result). Every effect except 100 gets the two flare
   * halves and a word image that grows and fades.
   */
  private void initEffect()
  {
    this.gotoMulEffect = false;

    this.timeEffect = 0.0F;

    if (this.stage == null) {
      this.stage = new Stage(800.0F, 480.0F, false, GCanvas.g.batch);
    }

    this.timeParticle = 0.0F;
    this.playParticle = false;

    this.stage.clear();

    if ((this.EffectID != -1) && (this.EffectID != 100))
    {
      Image img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_BACK_1_PNG);
      img.actor.setOrigin(img.getWidth(), img.getHeight() / 2);
      this.stage.addActor(createActor(img.actor, 400.0F, 208.0F, 10, 0.1F, 0.1F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.delay(0.3F, Actions.sequence(Actions.parallel(Actions.scaleTo(5.0F, 5.0F, 0.9F), Actions.alpha(0.0F, 0.9F)), Actions.delay(0.5F, Actions.removeActor()))))));

      DCActor actor = new DCActor(img.region);
      actor.setOrigin(img.getWidth(), img.getHeight() / 2);
      this.stage.addActor(createActor(actor, 400.0F, 208.0F, 6, -0.1F, 0.1F, Actions.sequence(Actions.scaleTo(-1.0F, 1.0F, 0.3F), Actions.delay(0.3F, Actions.sequence(Actions.parallel(Actions.scaleTo(-5.0F, 5.0F, 0.9F), Actions.alpha(0.0F, 0.9F)), Actions.delay(0.5F, Actions.removeActor()))))));

      // The word image follows EffectID, and for 8 it depends on useBomb: the SUPERBOMB word when
      // a super bomb was used, the BOMB word otherwise.
      img = Res.getBin(B.ID_EFFECT).loadRawTemp(this.EffectID == 127 ? BEffect.EFFECT_WORD_CHUNTIAN_PNG : (this.EffectID == 1 || this.EffectID == 7) ? BEffect.EFFECT_WORD_DANSHUN_PNG : this.EffectID == 6 ? BEffect.EFFECT_WORD_PLANE_PNG : this.EffectID == 8 ? this.useBomb ? BEffect.EFFECT_WORD_SUPERBOMB_PNG : BEffect.EFFECT_WORD_BOMB_PNG : this.EffectID == 9 ? BEffect.EFFECT_WORD_HUOJIAN_PNG : BEffect.EFFECT_BACK_0_PNG);
      img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
      this.stage.addActor(createActor(img.actor, 400.0F, D.OUT_EFFECT_WORD_Y_VCENTER, 3, 0.1F, 0.1F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.delay(0.3F, Actions.sequence(Actions.parallel(Actions.scaleTo(5.0F, 5.0F, 0.9F), Actions.alpha(0.0F, 0.9F)), Actions.delay(0.5F, Actions.removeActor()))))));
    }

    switch (this.EffectID)
    {
    case 127:
      float time = 1.1F;

      Image img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_SPRING_V_PNG);
      this.stage.addActor(createActor(img.actor, 0.0F, 240.0F, 6, 0.5F, 1.0F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, time))));

      DCActor actor = new DCActor(img.region);
      actor.setOrigin(0.0F, img.getHeight() / 2);
      this.stage.addActor(createActor(actor, 800.0F, 240.0F, 10, -0.5F, 1.0F, Actions.sequence(Actions.scaleTo(-1.0F, 1.0F, time))));

      img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_SPRING_H_PNG);
      this.stage.addActor(createActor(img.actor, 400.0F, 480.0F, 33, 1.0F, 0.5F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, time))));

      actor = new DCActor(img.region);
      actor.setOrigin(img.getWidth() / 2, 0.0F);
      this.stage.addActor(createActor(actor, 400.0F, 0.0F, 17, 1.0F, -0.5F, Actions.sequence(Actions.scaleTo(1.0F, -1.0F, time))));

      Sound.playSound(Sound.SND_SOUND_SPRING);

      Res.getParticle(D.PARTICLE_SUPERWIN).start();

      break;
    case 1:
    case 7:
      this.railCount = 0;
      this.trainCount = 0;
      Sound.playSound(Sound.SND_SOUND_TRAIN);
      break;
    case 6:
      img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_CAIHONG_0_PNG);
      img.actor.setOrigin(0.0F, img.getHeight() / 2);
      this.stage.addActor(createActor(img.actor, 998.0F, 297.0F, 6, 0.5F, 0.5F, Actions.sequence(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 1.1F), Actions.moveBy(-1600.0F, 0.0F, 1.5F)), Actions.delay(0.5F, Actions.removeActor()))));

      img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_PLANE_PNG);
      img.actor.setOrigin(img.getWidth(), img.getHeight() / 2);
      this.stage.addActor(createActor(img.actor, 800 + img.getWidth(), 318.0F, 10, 0.5F, 0.5F, Actions.sequence(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.6F), Actions.moveBy(-1600.0F, 0.0F, 1.5F)), Actions.delay(0.5F, Actions.removeActor()))));

      this.particleX = 800;
      Res.getParticle(D.PARTICLE_PRESS_STAR).setDuration(1000);
      Res.getParticle(D.PARTICLE_PRESS_STAR).start();
      Sound.playSound(Sound.SND_SOUND_PLANE);
      break;
    // The bomb drops from the top and bounces with a squash and stretch. At the end its action
    // starts the explosion particle, a one-period 5 px shake, the role reaction and the follow-up
    // multiplier. UI image 75 replaces the bomb art for a super bomb.
    case 8:
    case 9:
      if (this.EffectID == 8) {
        if (this.useBomb)
          img = Res.getBin(B.ID_UI).loadRawTemp(75);
        else {
          img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_BOMB_PNG);
        }
        Action action = new Action() {
          @Override
          public boolean act(float delta) {
            Res.getParticle(D.PARTICLE_BOMB).reset();
            Res.getParticle(D.PARTICLE_BOMB).start();

            GameMain.this.playParticle = true;

            GameMain.shakeScreen(0, 5, 1, 0.1F, 0.0F);

            GameMain.this.bombRoleActAndDlg();

            GameMain.this.gotoMulEffect = true;
            Sound.playSound(Sound.SND_SOUND_BOMB);

            System.out.println("act.....................................................");
            return true;
          }
        };
        img.actor.setOrigin(img.getWidth() / 2, img.getHeight());
        this.stage.addActor(createActor(img.actor, 400.0F, 0.0F, 33, Actions.delay(0.1F, Actions.sequence(Actions.parallel(Actions.moveTo(400.0F, 340.0F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)), Actions.parallel(Actions.moveBy(0.0F, 20.0F, 0.2F), Actions.scaleTo(1.2F, 0.8F, 0.2F)), Actions.parallel(Actions.moveBy(0.0F, -40.0F, 0.2F), Actions.scaleTo(0.8F, 1.2F, 0.2F)), Actions.parallel(Actions.moveBy(0.0F, 0.0F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)), action, Actions.delay(0.1F, Actions.removeActor())))));
        break;
      }
      // Effect 9 uses the same landing action with a shorter bounce, plus a second image that
      // follows it down.
      if (this.EffectID != 9) break;
      img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_HUOJIAN_PNG);

      Action action2 = new Action() {
        @Override
        public boolean act(float delta) {
          Res.getParticle(D.PARTICLE_BOMB).reset();
          Res.getParticle(D.PARTICLE_BOMB).start();

          GameMain.this.playParticle = true;

          GameMain.shakeScreen(0, 5, 1, 0.1F, 0.0F);

          GameMain.this.bombRoleActAndDlg();

          GameMain.this.gotoMulEffect = true;
          Sound.playSound(Sound.SND_SOUND_BOMB);

          System.out.println("act.....................................................");
          return true;
        }
      };
      img.actor.setOrigin(img.getWidth() / 2, img.getHeight());
      this.stage.addActor(createActor(img.actor, 400.0F, 0.0F, 33, Actions.delay(0.1F, Actions.sequence(Actions.parallel(Actions.moveTo(400.0F, 310.0F, 0.4F), Actions.scaleTo(1.0F, 1.0F, 0.4F)), Actions.parallel(Actions.moveBy(0.0F, 30.0F), Actions.scaleTo(1.2F, 0.8F)), action2, Actions.delay(0.1F, Actions.removeActor())))));

      img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_HUOJIAN_EFF_PNG);
      img.actor.setOrigin(img.getWidth() / 2, img.getHeight());
      this.stage.addActor(createActor(img.actor, 400.0F, -168.0F, 33, 1.2F, 0.8F, Actions.delay(0.1F, Actions.sequence(Actions.parallel(Actions.moveTo(400.0F, 142.0F, 0.4F), Actions.scaleTo(0.8F, 1.2F, 0.4F)), Actions.parallel(Actions.moveBy(0.0F, 50.0F), Actions.scaleTo(1.2F, 0.8F)), Actions.delay(0.1F, Actions.removeActor())))));

      break;
    case 100:
      img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_MUL_PNG);
      this.stage.addActor(createActor(img.actor, 400.0F, 480.0F, 17, 0.0F, 0.0F, 0.0F, Actions.sequence(Actions.scaleTo(0.5F, 0.5F, 0.2F), Actions.parallel(Actions.moveTo(400.0F, 60.0F, 0.2F), Actions.alpha(0.5F, 0.2F)), Actions.delay(0.5F, Actions.removeActor()))));

      break;
    }
  }

  /**
   * Resets an actor before reuse: clears its actions, then sets anchor, position, rotation 0,
   * white color and scale before adding action. Because the actions are cleared first, calling
   * this on an actor cancels its earlier animation.
   */
  public DCActor createActor(DCActor actor, float x, float y, int anchor, float scalex, float scaley, Action action)
  {
    actor.clearActions();
    actor.setAnchor(anchor);
    actor.setX(x);
    actor.setY(y);
    actor.setRotation(0.0F);
    actor.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    actor.setScale(scalex, scaley);
    if (action != null)
      actor.addAction(action);
    return actor;
  }

  public DCActor createActor(DCActor actor, float x, float y, int anchor, float scalex, float scaley, float alpha, Action action)
  {
    actor.clearActions();
    actor.setAnchor(anchor);
    actor.setX(x);
    actor.setY(y);
    actor.setRotation(0.0F);
    actor.setColor(1.0F, 1.0F, 1.0F, alpha);
    actor.setScale(scalex, scaley);
    if (action != null)
      actor.addAction(action);
    return actor;
  }

  public DCActor createActor(DCActor actor, float x, float y, int anchor, Action action) {
    return createActor(actor, x, y, anchor, 1.0F, 1.0F, action);
  }

  /**
   * Steps the current effect and decides when it ends. The plane ends after 1.6 s, the train once
   * it has crossed the screen, and the bomb and case 14 effects 0.5 s after the explosion starts.
   * The multiplier ends after 1.5 s, and spring after 3 s, which then chains the multiplier
   * animation.
   */
  private void paintEffect(Graphics g)
  {
    this.timeEffect += Gdx.graphics.getDeltaTime();
    boolean end = false;

    switch (this.EffectID) {
    case 6: {
      this.stage.act(Gdx.graphics.getDeltaTime());
      this.stage.draw();

      if (this.timeEffect <= 0.5D) {
        drawWhiteEffect(g);
      }
      Image img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_CAIHONG_0_PNG);

      g.drawParticle(Res.getParticle(D.PARTICLE_PRESS_STAR), (int) img.actor.getX() + img.getWidth() - 200, 297);

      if (Res.getParticle(D.PARTICLE_PRESS_STAR).isComplete()) {
        Res.getParticle(D.PARTICLE_PRESS_STAR).start();
      }

      if (this.timeEffect > 1.6F) {
        end = true;
      }
      break;
    }
    case 1:
    case 7: {
      this.railCount += 20;

      if (this.railCount > 800) {
        this.railCount = 0;
      }
      // carX starts at trainCount, and each piece is drawn right-aligned and moves left by its
      // width: the front, 20 middle pieces, then the front mirrored as the tail. The train moves
      // 40 px per frame and ends after passing 800 + its length + 500.
      int carX = this.trainCount;
      int trainW = 0;

      // locomotive, then 20 carriages, then a mirrored locomotive at the tail
      Image img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_TRAIN_0_PNG, false);
      g.drawImage(img, carX, 268, 24);
      carX -= img.getWidth();
      trainW += img.getWidth();

      img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_TRAIN_1_PNG, false);
      for (int i = 0; i < 20; i++) {
        g.drawImage(img, carX, 268, 24);
        carX -= img.getWidth();
        trainW += img.getWidth();
      }

      img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_TRAIN_0_PNG, false);
      g.drawImage(img, carX, 268, 24, 2);
      trainW += img.getWidth();

      this.trainCount += 40;
      if (this.trainCount > 800 + trainW + 500) {
        end = true;
      }

      this.stage.act(Gdx.graphics.getDeltaTime());
      this.stage.draw();

      if (this.timeEffect <= 0.5D) {
        drawWhiteEffect(g);
      }

      break;
    }
    case 8:
    case 9:
      this.stage.act(Gdx.graphics.getDeltaTime());
      this.stage.draw();

      if (this.playParticle) {
        g.drawParticle(Res.getParticle(D.PARTICLE_BOMB), 400, 270);
        this.timeParticle += Gdx.graphics.getDeltaTime();
        if (this.timeParticle > 0.5F) {
          this.playParticle = false;
          end = true;
        }
      }

      if (this.timeEffect <= 0.5D) {
        drawWhiteEffect(g);
      }

      break;
    case 100:
      this.stage.act(Gdx.graphics.getDeltaTime());

      this.stage.draw();
      if (this.timeEffect > 1.5D)
        end = true;
      break;
    case 127:
      this.stage.act(Gdx.graphics.getDeltaTime());

      g.drawParticle(Res.getParticle(D.PARTICLE_SUPERWIN), 400, 0);
      this.stage.draw();

      if (this.timeEffect <= 0.5D) {
        drawWhiteEffect(g);
      }
      if (this.timeEffect > 3.0F) {
        end = true;
        this.gotoMulEffect = true;
      }

    }

    // After a super bomb the table is cleared and the lead goes to the player (nowUser 0) without
    // nextTurn; any other hand calls nextTurn to pass the turn. The first super bomb also shows
    // its info, once.
    if (end) {
      if (this.EffectID != 100) {
        if (this.useBomb) {
          this.game.outInit();
          this.index1 = 0;
          this.nowUser = 0;
          this.showUseBomb = false;

          MyLog.info("paintEffect");
          clearBomb();
          if (this.firstShowSuperBomb) {
            this.firstShowSuperBomb = false;
            Info.setImageInfo(Data.stringsstrings[43], -1, new int[] { D.TIP_IMAGE_ID_SUPER_BOMB });
          }
        }

        this.CardsOutType[this.nowUser] = 0;

        this.EffectID = -1;
        this.index1 = 0;

        if (!this.useBomb)
        {
          nextTurn();
        }
        this.useBomb = false;
      }

      if (this.gotoMulEffect) {
        this.gotoMulEffect = false;
        showMulEffect();
      }

      setMode(MODE_PLAY);
    }
  }

  /**
   * Draws the same image in all four corners, with the anchor and transform chosen per corner.
   */
  private void drawWhiteEffect(Graphics g)
  {
    Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_WHITE_PNG);
    g.drawImage(Res.getBin(B.ID_EFFECT).imgImageTemp, 0.0F, 0.0F, 20);
    g.drawImage(Res.getBin(B.ID_EFFECT).imgImageTemp, 800, 0, 24, 2);
    g.drawImage(Res.getBin(B.ID_EFFECT).imgImageTemp, 0, 480, 36, 1);
    g.drawImage(Res.getBin(B.ID_EFFECT).imgImageTemp, 800, 480, 40, 3);
  }

    private void clearRoleBombAct() {
        if (role[roleIDLeft].getAct() == Role.ACT_LOSE) {
            role[roleIDLeft].setAct(Role.ACT_NORMAL1);
        }
        if (role[roleIDRight].getAct() == Role.ACT_LOSE) {
            role[roleIDRight].setAct(Role.ACT_NORMAL1);
        }
    }

    /**
     * Sends the x2 image from the table up to the multiplier. When it arrives, game.mul and the
     * local mul double (4 becomes 8), and drawDifenAndBeiShu flashes the value for a second.
     */
    private void showMulEffect() {
        showMulEffect = true;
        Image img = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_MUL_PNG);
        Action action = new Action() {

            @Override
            public boolean act(float delta) {
                showMulEffect = false;
                game.mul *= 2;
                GameMain.this.mul *= 2;
                flashMul = true;flashMulTime = 0f; cntFlashMul = 0;

                return true;
            }
        };
        DCActor gif = new DCActor(img.region);
        gif.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        int x = 475;
        Action action2 = Actions.parallel(Actions.alpha(1, 0.3f), Actions.moveTo(x, 16, 0.8f), Actions.delay(0.4f, Actions.scaleTo(0, 0, 0.5f)));
        mStage.addActor(createActor(gif, x, 156, 3, 1f, 1f, 0f, Actions.sequence(action2, Actions.delay(0.1f, Actions.parallel(action, Actions.removeActor())))));
    }

    private void drawMulEffect() {}

    /**
     * Each call toggles the tip. The first call shows it and the second hides it for good by
     * setting hasShowClothTip, so the tip appears at most once.
     */
    private void showClothTip(boolean left) {
        if (!hasShowClothTip) {
            showClothTip = !showClothTip; clothTipLeft = left; showClothTime = 3;
            if (!showClothTip) {
                hasShowClothTip = true;
            }
        }
    }

    private void drawClothTip(Graphics g) {
        if (showClothTip) {
            drawArrowWord(g, clothTipLeft ? 370: 430, 212, clothTipLeft, 43);
        }
    }

    private void drawMMTouchTip(Graphics g) {
        drawArrowWord(g, clothTipLeft ? 370 : 430, 212, clothTipLeft, 123);
    }

    /**
     * Draws the arrow and word image word, bouncing 0, 1, 2, 1 px away from x over 20 frames; a
     * left-pointing arrow is mirrored.
     */
    public void drawArrowWord(Graphics g, int x, int y, boolean clothTipLeft, int word) {
        int i = clothTipLeft ? x - STEP[cntCloth / 5] : x + STEP[cntCloth / 5];
        Image img = Res.getBin(B.ID_UI).loadRawTemp(42);
        // the arrow image is mirrored when pointing left
        g.drawImage(img, i, y, 3, clothTipLeft ? 2 : 0);
        img = Res.getBin(B.ID_UI).loadRawTemp(word);
        g.drawImage(img, i, y, 3);
        cntCloth = (cntCloth + 1) % 20;
    }

    /**
     * Picks the role hit by a bomb and plays its reaction and speech; seat 1 maps to roleIDRight
     * and seat 2 to roleIDLeft. The player's bomb hits seat 2 if it has cards showing, else seat
     * 1. Seat 1's bomb can only hit seat 2, and seat 2's only seat 1. A second hit on a role in a
     * round (bombed count already 1) also plays the clothes effect.
     */
    private void bombRoleActAndDlg() {
        bombActRoleIndex = -1;
        switch (nowUser) {
            case 0:
                if (game.nowNumber[2] > 0) {
                    if (role[roleIDLeft].getBombedNum() == 1) showRoleClothEffect(0);
                    role[roleIDLeft].addBombedNum(1);
                    role[roleIDLeft].setAct(Role.ACT_BOMB);
                    showClothTip(true);
                    setDlg(roleIDLeft, Role.ACT_BOMB, true);
                } else if (game.nowNumber[1] > 0) {
                    if (role[roleIDRight].getBombedNum() == 1) showRoleClothEffect(1);
                    role[roleIDRight].addBombedNum(1);
                    role[roleIDRight].setAct(Role.ACT_BOMB);
                    showClothTip(false);
                    setDlg(roleIDRight, Role.ACT_BOMB, false);
                } else {
                    if (role[roleIDRight].getBombedNum() == 1) showRoleClothEffect(1);
                    role[roleIDRight].addBombedNum(1);
                    role[roleIDRight].setAct(Role.ACT_BOMB);
                    showClothTip(false);
                    setDlg(roleIDRight, Role.ACT_BOMB, false);
                }
                break;

            case 1:
                if (game.nowNumber[2] > 0) {
                    if (role[roleIDLeft].getBombedNum() == 1) showRoleClothEffect(0);
                    role[roleIDLeft].addBombedNum(1);
                    role[roleIDLeft].setAct(Role.ACT_BOMB);
                    showClothTip(true);
                    setDlg(roleIDLeft, Role.ACT_BOMB, true);
                }
                break;
            case 2:
                if (game.nowNumber[1] > 0) {
                    if (role[roleIDRight].getBombedNum() == 1) showRoleClothEffect(1);
                    role[roleIDRight].addBombedNum(1);
                    role[roleIDRight].setAct(Role.ACT_BOMB);
                    showClothTip(false);
                    setDlg(roleIDRight, Role.ACT_BOMB, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Touch positions are in screen pixels; dividing by the zoom gives the position in the 800x480
     * layout.
     */
    private void paintParticle(Graphics g) {
        g.drawParticle(Res.getParticle(D.PARTICLE_PRESS_STAR), (int) (moveX/ GCanvas.zoomW), (int) (moveY/GCanvas.zoomH));
        if (touch && Res.getParticle(D.PARTICLE_PRESS_STAR).isComplete()) {
            Res.getParticle(D.PARTICLE_PRESS_STAR).start();
        }
    }

    private void paintTransportParticle(Graphics g, int x, int y) {
        g.drawParticle(Res.getParticle(D.PARTICLE_TRANSPORT), x, y);
    }

    private void paintPlay(Graphics g) {
        for (int i = 1; i < getNumPlayer(); i ++) {
            paintUserOutCard(i, g);
        }
        paintUserOutCard(0, g);

        paintPlayerCards(g);

        // Pandora cards fly from the center to the hand starting on the first frame. After 0.6 s
        // they are merged into the hand, and the countdown restarts, halved by the prop.
        if (pandoraCardEffect) {
            u.drawPandoraCard(g);
            if (pandoraCardEffectCount == 0) {
                for (int i = 0; i < pandoraCardIndex.length; i ++) {
                    if (pandoraCardIndex[i] != -1) {
                        pandoraCardActor[i].addAction(Actions.parallel(Actions.moveTo(352, 417, 0.5f), Actions.scaleTo(0, 0, 0.5f)));
                    }
                }
            }
            pandoraCardEffectCount ++;
            pandoraCardEffectTime += Gdx.graphics.getDeltaTime();
            if (pandoraCardEffectTime > 0.6f) {
                pandoraCardEffect = false;
                firstPandoraTime = false;
                pandoraCountdown = D.PANDORA_COUNTDOWN;//300倒计时
                if (Card.isUsed[Card.ID_PANDUOLA]) pandoraCountdown /= 2;
                addPandoraCard();
            }
        }
    }

    // When only one hand type is left and nobody else has cards out, play the whole hand automatically.
    private boolean checkLast() {
        boolean handSent = true;
        // Auto-play applies only when seats 1 and 2 show no cards and the hand is a single hand
        // type. Every card is raised, and if the whole hand is a legal play it is sent as this
        // turn's play.
        if (!game.bGetOutNum(1) && !game.bGetOutNum(2) && game.CardTypes[0].PaiTypesTotalNumPlus == 1) {
            for (int i = 0; i < 20; i++) {
                if (game.cardByte[i] > 0) {
                    game.cardByte[i] = game.setByteOut(game.cardByte[i]);
                }
            }
            game.toLong();
            // Entries below 0 in cardByte are raised cards. They are reset to 0, the empty slot
            // value, before crashCardByte runs.
            if (game.bGetOutNum(0) && game.canOut()) {
                for (int i = 0; i < 20; i++) {
                    if (game.cardByte[i] < 0) {
                        game.cardByte[i] = 0;
                    }
                }
                game.crashCardByte();
                index1 = 1;
                game.setParamBack(0);
                game.outCount[0]++;
                frameCloud[0] = 0;
                Debug.print("last hand pais sending...", (byte) 1);
                return handSent;
            }
        }
        return false;
    }

    /**
     * Two big touch areas play the raised cards or pass: 1000 over the hand, and 1001 over the
     * table, which is left out while the super bomb is offered. hasPlayerOutOrPass blocks a second
     * submission until Compare clears it; an invalid choice shows a tip and clears it again.
     */
    private void addPlayTouchBtn() {
        if (!mmTouchTutorial && !rememberBtnTutorial && !(firstShowSuperBomb && showUseBomb) && !showRemainCardNum && !hasPlayerOutOrPass && !(paiTutorial && !pointToTable())) {
            int KEY_X = 500, KEY_Y = 100;
            Key.AddBtnAndRemoveOld(1000, 150, 255, KEY_X, KEY_Y);
            if (!showUseBomb) {
                Key.AddBtnAndRemoveOld(1001, 280, 165, 240, 90);
            }
            switch (Key.iKeyPress) {
                case 1000:
                case 1001:
                    if (paiTutorial) {
                        clearHandStage();
                    }
                    hasPlayerOutOrPass = true;
                    System.out.println("key : 1000......");
                    game.toLong();
                    if (game.bGetOutNum(0)) {
                        if (game.canOut()) {
                            frameCloud[0] = 0;
                            for (int i = 0; i < 20; i++)
                                if (game.cardByte[i] < 0)
                                    game.cardByte[i] = 0;
                            game.crashCardByte();
                            index1 = 1;
                            game.setParamBack(0);
                            game.outCount[0]++;
                            turnPerRound ++;
                            cntOut = 0;
                            // The other two seats are (nowUser + 2) % 3 and (nowUser + 1) % 3,
                            // which are 2 and 1 for seat 0. When neither has cards out, this play
                            // leads, so their old displays are cleared.
                            if (game.out[(nowUser+3-1)%3]==0&&game.out[(nowUser+3-2)%3]==0) {
                                game.nowNumber[(nowUser+3-1)%3] = -1;
                                game.nowNumber[(nowUser+3-2)%3] = -1;
                            }
                        } else {
                            Tips.makeTip("选牌失误 无法出牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                            game.outInit(0);
                            clearOutCards();
                            hasPlayerOutOrPass = false;
                        }
                    } else if (game.bGetOutNum(1) || game.bGetOutNum(2))
                        pass();
                    else {
                        Tips.makeTip("不能过牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                        game.outInit(0);
                        game.nowNumber[0] = -1;
                        hasPlayerOutOrPass = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Play loop with three phases. After the last card (paijuOver), compareWait counts frames to
     * scoring, the spring check, and then MODE_SHOW_AI_CARD. With index1 at 0 the current seat
     * acts: the player through keys, a computer seat through game.sendPai. Otherwise index1 counts
     * display frames, runs Compare at 15 and wraps to 0 at 45.
     */
    private void keyPressPlay(int key) {
        boolean isGold = true;
        if (showTutorial) return;
        if (paijuOver) {
            compareWait ++;
            switch (compareWait) {
                case 50:
                    MyLog.info("keyPressPlay");
                    clearBomb();
                    overUser = nowUser;
                    game.getScoresFront(overUser);
                    springDelay = false;
                    break;

                case 51:
                    // game.Spring is 1 or -1. The spring effect plays when it is 1 with the player
                    // as lord, or -1 with another seat as lord; the other combinations only show
                    // the multiplier. springDelay stretches the wait to 130 frames.
                    if (game.Spring == 1) {
                        if (Lord == 0) {
                            dailyHandler(Daily.INDEX_OUT_SPRING);//春天
                            EffectID = 127;
                            setMode(MODE_EFFECT);
                            springDelay = true;
                        } else
                            showMulEffect();
                    } else if (game.Spring == -1) {
                        if (Lord == 0)
                            showMulEffect();
                        else {
                            dailyHandler(Daily.INDEX_OUT_SPRING);//春天
                            EffectID = 127;
                            setMode(MODE_EFFECT);
                            springDelay = true;
                        }
                    }
                    break;
                default :
                    break;
            }
            if (compareWait >= (springDelay? 130 : 75)) {
                System.out.println("setMode : MODE_SHOW_AI_CARD");
                setMode(MODE_SHOW_AI_CARD);
                compareWait = 0;paijuOver = false;
            }
        } else if (index1 == 0) {//如果牌局未进入比牌阶段
            if (nowUser == 0) {
                cardOut = false;
                cntOut ++;
                // After 20 frames of a new lead, the other seats' old plays are cleared from the
                // table.
                if (cntOut >= 20 && game.out[(nowUser+3-1)%3]==0&&game.out[(nowUser+3-2)%3]==0) {
                    game.nowNumber[(nowUser+3-1)%3] = -1;
                    game.nowNumber[(nowUser+3-2)%3] = -1;
                }
                game.outInit(0);
                game.nowNumber[0] = -1;
                // When checkLast plays the whole hand, lastHand marks it for the last-hand flags
                // that Compare sets.
                if (checkLast()) {
                    lastHand = true;
                    if (hasUseBomb) useBombLastHand = true;
                    turnPerRound ++;
                } else {
                    lastHand = false;hasUseBomb = false;
                    if (!Info.isShown() && !showOutCard) {
                        // during tutorials only the highlighted key is accepted
                        if (mmTouchTutorial) {
                            // While a tutorial highlights one control, every other key is dropped.
                            if (key != 601) key = UI.KEY_NONE;
                        } else if (rememberBtnTutorial) {
                            if (key != D.KEY_REMEBER && key != D.KEY_REMEBER_UP) key = UI.KEY_NONE;
                        } else if (firstShowSuperBomb && showUseBomb) {
                            if (key != D.KEY_BOMB) key = UI.KEY_NONE;
                        }
                        if (key != UI.KEY_NONE) System.out.println("key =========== " + key);
                        if ((key == D.KEY_ROLE || key == 601) && tutorialIndex == 1 && mmTouchTutorial) {
                            Talking.onBegin("08_触摸美女_首次");
                            Talking.onCompleted("08_触摸美女_首次");
                        }
                        switch(key) {
                            case -6:
                                setMode(MODE_GAMEMENU);
                                break;

                            // Opens the viewer of played cards, or shows a message that there are
                            // none.
                            case 50:
                                long pai = game.getAllOutCards();
                                int num = game.getOutNum(pai, true);
                                if (num <= 0)
                                    Info.setInfo("没有牌可查看", -1);
                                else {
                                    showOutCard = true;
                                    Key.ClearBtn();
                                }
                                break;

                            case -5:
                            case 55:
                                game.toLong();
                                if (game.bGetOutNum(0)) {
                                    if (game.canOut()) {
                                        frameCloud[0] = 0;
                                        for (int i = 0; i < 20; i++)
                                            if (game.cardByte[i] < 0)
                                                game.cardByte[i] = 0;
                                        game.crashCardByte();
                                        index1 = 1;
                                        game.setParamBack(0);
                                        game.outCount[0]++;
                                        turnPerRound ++;
                                        cntOut = 0;
                                        if (game.out[(nowUser+3-1)%3]==0 && game.out[(nowUser+3-2)%3]==0) {
                                            game.nowNumber[(nowUser+3-1)%3] = -1;
                                            game.nowNumber[(nowUser+3-2)%3] = -1;
                                        }
                                    } else {
                                        Tips.makeTip("选牌失误 无法出牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                                        game.outInit(0);
                                        clearOutCards();
                                    }
                                } else if (game.bGetOutNum(1) || game.bGetOutNum(2)) {
                                    setMode(MODE_PASS);
                                } else {
                                    Tips.makeTip("不能过牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                                    game.outInit(0);
                                    game.nowNumber[0]=-1;
                                }
                                break;

                            // Passing is allowed only with nothing raised and when another seat
                            // has cards showing.
                            case 53:
                                if (!game.bGetOutNum(0)) {
                                    if (game.bGetOutNum(1) || game.bGetOutNum(2)) {
                                        pass();
                                    } else {
                                        Tips.makeTip("不能过牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                                        game.outInit(0);
                                        game.nowNumber[0] = -1;
                                    }
                                }
                                break;

                            case D.KEY_REMEBER:
                                if (!showWantedHanding && !hasShowPandoraHand) {
                                    if (rememberBtnTutorial) {
                                        Talking.onBegin("13_点击记牌_首次");
                                        Talking.onCompleted("13_点击记牌_首次");
                                    }
                                    useRememberOnceRound = true;
                                    showRemainCardNum = !showRemainCardNum;
                                    Sound.playSound(Sound.SND_SOUND_PRESS);
                                    if (showRemainCardNum) {
                                        dailyHandler(Daily.INDEX_USE_REMEBER);
                                        Key.ClearBtn();
                                        clearHandStage();
                                        if (firstShowRemember) {
                                            firstShowRemember = false;
                                            Info.setImageInfo(Data.stringsstrings[33], -1, new int[]{D.TIP_IMAGE_ID_REMEMBER});
                                        }
                                    }
                                    System.out.println("keypress : D.KEY_REMEBER.........................");
                                    rememberBtnTutorial = false;
                                }
                                break;
                            case D.KEY_REMEBER_UP:
                                if (isActived())
                                    Info.setInfo(D.INFO_ID_PRESS_BTN_REMEMBER_LEVELUP_TO_PAY, Data.stringsstrings[34], -1);
                                else
                                    Info.setImageInfo(Data.stringsstrings[64], -1, new int[]{D.TIP_IMAGE_ID_REMEMBER});
                                break;
                            // With a bomb owned, payFor(1) refuses and the bomb is used here. With
                            // none, payFor starts the purchase instead, and smsEnd uses one after
                            // buying.
                            case D.KEY_BOMB:
                                if (!useBomb && !payFor(1, false)) {
                                    useSuperBomb();
                                    if (firstShowSuperBomb) clearHandStage();
                                }
                                break;
                            // Down lowers the card under the cursor when it is raised, and
                            // otherwise lowers every raised card.
                            case -2:
                            case 58:
                                if (!moveCurLeft && !moveCurRight) {
                                    if (game.cardByte[curIndex] < 0) {//判断该牌是否选中
                                        game.cardByte[curIndex] = game.setByteIn(game.cardByte[curIndex]);
                                    } else clearOutCards();
                                }
                                break;
                            case -1:
                            case 52:
                                if (!moveCurLeft && !moveCurRight) {
                                    if (game.cardByte[curIndex] >= 0) {
                                        game.cardByte[curIndex] = game.setByteOut(game.cardByte[curIndex]);
                                        // Up raises the cursor card and lets UPIntelligence
                                        // complete a combination, with the lead flag true only
                                        // when no other seat has cards showing.
                                        game.UPIntelligence((game.bGetOutNum(1) || game.bGetOutNum(2) ? false : isGold), curIndex);
                                    }
                                }
                                break;
                            case D.KEY_ROLE:
                                if (role[roleIDLeft].getAct() != Role.ACT_LURE) {
                                    role[roleIDLeft].setAct(Role.ACT_LURE);
                                    playRoleTouch();
                                }
                                break;
                            case 601:
                                if (role[roleIDRight].getAct() != Role.ACT_LURE) {
                                    role[roleIDRight].setAct(Role.ACT_LURE);
                                    playRoleTouch();
                                }
                                mmTouchTutorial = false;
                                clearHandStage();
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {//不是用户出牌
                bCuoPai = false;
                // A computer seat's turn: a positive passCount is spent and passed as true to
                // game.sendPai. index1 then starts the display phase.
                if (passCount[nowUser] > 0) {
                    passCount[nowUser] --;
                    game.sendPai((byte)nowUser, 1, true);
                } else game.sendPai((byte)nowUser, 1, false);
                if (game.out[(nowUser+3-1)%3]==0&&game.out[(nowUser+3-2)%3]==0) {
                    game.nowNumber[(nowUser+3-1)%3] = -1;
                    game.nowNumber[(nowUser+3-2)%3] = -1;
                }
                index1 = 1;
                frameCloud[nowUser] = 0;
            }
        } else {//有人在出牌
            cardOut = true;
            // At frame 15 the played hand is scored. Compare may reset index1 to 0, and then this
            // frame stops there.
            if (index1 == 15) {
                hasPlayerOutOrPass = false;
                Compare();
                Debug.print("compare + nowUser:" + nowUser);
                if (index1 == 0) return;
            }
            index1 ++;
            if (index1 >= 45) index1 = 0;
        }
    }

    public void clearOutCards() {
        for (int i = 0; i < game.cardByte.length; i ++)
            if (game.cardByte[i] < 0)
                game.cardByte[i] = game.setByteIn(game.cardByte[i]);
    }

	/**
	 * Uses one super bomb: effect 8 with useBomb set, so paintEffect shows the super bomb word,
	 * clears the table and gives the lead to the player.
	 */
	public void useSuperBomb() {
		showUseBomb = false;
		MyLog.info("useSuperBomb");
		clearBomb();
		bombOffy = 0;
		bombAlpha = 0;
		EffectID = 8;
		useBomb = true;
		useBombNumPerRound++;
		hasUseBomb = true;
		useSuperBombOnceRound = true;
		superBomb--;
		setMode(MODE_EFFECT);
		dailyHandler(Daily.INDEX_USE_SUPERBOMB);
	}

	/**
	 * Returns {0, 0} for sizes other than 0 and 1.
	 */
	public static int[] getPaiWH(int size) {
		int[] wh = new int[2];
		switch (size) {
		case 0:
			wh[0] = D.CARD_BIG_W;
			wh[1] = D.CARD_BIG_H;
			break;
		case 1:
			wh[0] = D.CARD_SML_W;
			wh[1] = D.CARD_SML_H;
			break;
		}
		return wh;
	}

	/**
	 * These predicates gate features by tutorialIndex: hand cards from 2, the card memory (once
	 * enabled) from 2, the right-side buttons and the VIP badge from 3, and role selection from 1.
	 */
	public boolean showCard() {
		return tutorialIndex > 1;
	}

	public boolean showCardTip() {
		return tutorialIndex == 2;
	}

	public boolean openBoxTutorial() {
		return tutorialIndex == 2;
	}

	public boolean showVipBtn() {
		return isActived() && tutorialIndex >= 3;
	}

	public boolean showCardRemember() {
		return remeberActived && tutorialIndex >= 2;
	}

	public boolean showRightBtn() {
		return tutorialIndex >= 3;
	}

	public boolean showMMSelectTip() {
		return tutorialIndex == 1;
	}

	public boolean showMMSelectBtn() {
		return tutorialIndex > 0;
	}

	public boolean mmSelBtnScale() {
		return mmTouchTutorial || Unlocks.unlocks.size() > 0;
	}

	public boolean showStartBtn() {
		return tutorialIndex == 1 ? hasChangeMM : true;
	}

	public boolean showChangeMMHand() {
		return tutorialIndex == 1 && !hasChangeMM;
	}

	public boolean showSuperBomb() {
		return showBomb && isActived();
	}

	public boolean showVenueTip() {
		return tutorialIndex == 3;
	}

	public boolean showRoundEndBackBtn() {
		return tutorialIndex > 2;
	}

	/**
	 * After a round: in the third guided round (index 2) a win opens the venue screen; otherwise
	 * the multiplier and lord reset and the prop window reopens. The tutorial advances on a win or
	 * during the venue tutorial. save runs afterwards, so the new index is stored once it reaches
	 * 2.
	 */
	public void roundEndTo() {
		if (tutorialIndex == 2 && isWin) {
			Window.show(19, Window.DO_TYPE_GAMEMAIN, 0xffffff);
		} else {
			game.mul = 1;
			game.lord = -1;
			Window.show(17, Window.DO_TYPE_GAMEMAIN, 0xffffff);
		}
		if (isWin || venue1Tutorial) {
			tutorialIndex++;
		}
		System.out.println("tutorialIndex ============ " + tutorialIndex);
		save();
	}

	/**
	 * Leaving for the venue screen advances the tutorial only during the venue tutorial.
	 */
	public void roundEndBack() {
		if (venue1Tutorial) {
			tutorialIndex++;
		}
		Window.show(19, Window.DO_TYPE_GAMEMAIN, 0xffffff);
	}

	public void drawMoneyAndVip(Graphics g, boolean addBtn) {
		drawMoney(g);
		drawVip(g, 57, 65, addBtn);
	}

	public static void drawPai(Graphics g, int size, int huase, int num, int x, int y) {
		drawPai(g, size, huase, num, x, y, false);
	}

	/**
	 * Uses scale 1 and keeps small cards in their plain art.
	 */
	public static void drawPai(Graphics g, int size, int huase, int num, int x, int y, boolean sel) {
		drawPai(g, size, huase, num, x, y, sel, 1.0f, false);
	}

	/**
	 * @param size 0 - 大牌，1 - 小牌
	 * @param huase 花色 0-3，王牌时 0-1
	 * @param num 0-12 为普通牌，13 以上为王
	 * @param scale 缩放
	 * @param outCardUseTheme 小牌是否使用主题牌面
	 */
	public static void drawPai(Graphics g, int size, int huase, int num, int x, int y, boolean sel, float scale, boolean outCardUseTheme) {
		if (num < 13) {// 0-12 为普通牌，13 以上为王
			int srcNumX = 0;
			// The rank strip has 2 columns and 13 rows: suits 0 and 2 take column 0, suits 1 and 3
			// column 1, and num picks the row.
			if (huase == 0 || huase == 2) {
				srcNumX = 0;
			} else {
				srcNumX = 1;
			}
			switch (size) {
			case 0:
				// 發牌大小
			case 1:
				int bg = 0;
				float smlScale = 1;
				switch (size) {
				case 0:
					
					// Card backgrounds: big cards use image 12 with theme 0, and one image per
					// suit with themes 1 (images 0 to 3) and 2 (images 4 to 7). Small cards use 13
					// unless outCardUseTheme is set, which gives the themed art at 0.49 scale.
					switch (iSelThemeCard) {
					case 0:
						smlScale = 1;
						bg = 12;
						break;
					case 1:
						smlScale = 1;
						bg = huase + 0;
						break;
					case 2:
						smlScale = 1;
						bg = huase + 4;
						break;
					default:
						break;
					}
					break;
				case 1:
					if (!outCardUseTheme) {
						smlScale = 1;
						bg = 13;
						break;
					}
					switch (iSelThemeCard) {
					case 0:
						smlScale = 1;
						bg = 13;
						break;
					case 1:
						smlScale = 0.49f;
						bg = huase + 0;
						break;
					case 2:
						smlScale = 0.49f;
						bg = huase + 4;
						break;
					default:
						break;
					}
					break;
				}
				Image imgBg = Res.getBin(B.ID_PAI).loadRawTemp(bg);
				int imgBgW = (int) (imgBg.getWidth() * smlScale);
				int imgBgH = (int) (imgBg.getHeight() * smlScale);
				// Everything is placed from the card's center, so (x, y) acts as the top-left
				// corner and each part is drawn with anchor 3.
				int centerX = x + imgBgW / 2;
				int centerY = y + imgBgH / 2;
				g.drawImage(imgBg, centerX, centerY,
						imgBgW * scale, imgBgH * scale, 3, 0);

				// Offsets of the rank and suit marks from the center, smaller for the small card
				// and scaled with it.
				int offx_num = (int) ((size == 0 ? 28 : 14) * scale);
				int offy_num = (int) ((size == 0 ? 43 : 20) * scale);
				
				int offx_hua = (int) ((size == 0 ? 28 : 14) * scale);
				int offy_hua = (int) ((size == 0 ? 14 : 5) * scale);
				
				Image imgNum = Res.getBin(B.ID_PAI).loadRawTemp(size == 0 ? BPai.PAI_NUM_BIG_PNG : BPai.PAI_NUM_SML_PNG);
				int imgNumW = imgNum.getWidth() / 2;
				int imgNumH = imgNum.getHeight() / 13;
				g.drawPartImage(imgNum, srcNumX * imgNumW, num * imgNumH,
						imgNumW, imgNumH, centerX - offx_num, centerY - offy_num,
						(int) (imgNumW * scale), (int) (imgNumH * scale), 3, 0);
				
				Image imgHua = Res.getBin(B.ID_PAI).loadRawTemp(size == 0 ? BPai.PAI_HUA_BIG_PNG : BPai.PAI_HUA_SML_PNG);
				int imgHuaW = imgHua.getWidth() / 4;
				int imgHuaH = imgHua.getHeight();
				g.drawPartImage(imgHua, huase * imgHuaW, 0,
						imgHuaW, imgHuaH, centerX - offx_hua, centerY - offy_hua,
						(int) (imgHuaW * scale), (int) (imgHuaH * scale), 3, 0);
				break;
			}
		} else {// 王
			// Jokers come from a two-cell strip, and huase picks the cell.
			switch (size) {
			case 0:
				// 發牌大小
				Image wang = Res.getBin(B.ID_PAI).loadRawTemp(BPai.PAI_WANG_BIG_PNG);
				int wangW = wang.getWidth() / 2;
				int wangH = wang.getHeight();
				g.drawPartImage(wang, huase * wangW, 0,
						wangW, wangH, x + wangW / 2, y + wangH / 2,
						(int) (wangW * scale), (int) (wangH * scale), 3, 0);
				break;
			case 1:
				Image icon = Res.getBin(B.ID_PAI).loadRawTemp(BPai.PAI_WANG_SML_PNG);
				int imgBgW = icon.getWidth() / 2;
				int imgBgH = icon.getHeight();
				g.drawPartImage(icon, huase * imgBgW, 0,
						imgBgW, imgBgH, x + imgBgW / 2, y + imgBgH / 2,
						(int) (imgBgW * scale), (int) (imgBgH * scale), 3, 0);
				break;
			}
		}
	}

	/**
	 * 取得显示牌的坐标偏移量，如果压着看，有的数字和花色牌面是不完整的
	 * @param size:0 - big pic
	 * 1 - small pic
	 * @param frame:0 - 前一张，1-后一张
	 * @return为某一张牌的x坐标偏移量，如果为0则全显示
	 */
	public static int getXmov(int size, int frame) {
		int x = 0;
		switch (size) {
		case 0:
			switch (frame) {
			case 0:// 左牌
				x = 1;
				break;
			case 1:
				x = 1;
				break;
			}
			break;
		case 1:
			switch (frame) {
			case 0:// 左牌
				x = 1;
				break;
			case 1:
				x = 1;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Index 0 is the left role at x 200, and 1 the right role at x 600.
	 */
	private void showRoleClothEffect(int index) {
		showRoleClothEffect[index] = true;
		roleClothTime[index] = 0;
		initSpineEffect(index == 0 ? 200 : 600, Graphics.getY(175));
		Sound.playSound(Sound.SND_SOUND_GLASS);
	}

	/**
	 * Table drawing in depth order: background, the roles' back table pieces, the table, the front
	 * pieces, the clothes effect, then the tap hint, role touch areas and the top-right buttons.
	 * The table layers are shifted by the shake offset.
	 */
	public void drawBG(Graphics g) {// 先背景再前景
		g.drawImage(Res.getBin(B.ID_PLAYBG).loadRawTemp(iSelThemeBg + 0), ox + 400, oy + 0, 17);

		boolean cloth0Shown = showRoleClothEffect[0];
		boolean cloth1Shown = showRoleClothEffect[1];
		// 左右黑块
		role[roleIDLeft].paintBackTable(g, ox, oy, true);
		role[roleIDRight].paintBackTable(g, ox, oy, false);
		// 下边牌桌
		g.drawImage(Res.getBin(B.ID_PLAYBG).loadRawTemp(BPlaybg.PLAYBG_TABLE_PNG), ox + 400, oy + 480, 33);
		// 下边黑块放下面体现景深
		role[roleIDLeft].paintFrontTable(g, ox, oy, true);
		role[roleIDRight].paintFrontTable(g, ox, oy, false);
		
		// 换装特效
		if (showRoleClothEffect[1]) {
			// The clothes effect appears after 0.5 s and ends after 1.5 s.
			roleClothTime[1] += Gdx.graphics.getDeltaTime();
			if (roleClothTime[1] >= 0.5f) {
				drawSpineEffect(g);
			}
			if (roleClothTime[1] > 1.5f) {
				showRoleClothEffect[1] = false;
			}
		}
		if (showRoleClothEffect[0]) {
			roleClothTime[0] += Gdx.graphics.getDeltaTime();
			if (roleClothTime[0] >= 0.5f) {
				drawSpineEffect(g);
			}
			if (roleClothTime[0] > 1.5f) {
				showRoleClothEffect[0] = false;
			}
		}

		// The pulsing hint under the table shows only while the player can play and nothing is on
		// the table.
		if (mode == MODE_PLAY && !cardOut
				&& !mmTouchTutorial && !rememberBtnTutorial && !Info.isShown() && !sending) {
			Image img = Res.getBin(B.ID_UI).loadRawTemp(138);
			img.setAlpha(alphaerTabler.getAlpha());
			// 牌桌下方出牌动画，点击提示
			g.drawImage(img, 400.0f, 305.0f, scalerTable.getScale()*img.getWidth(), scalerTable.getScale()*img.getHeight(), 33, 0);
			cntTable = (cntTable + 1) % (20);
			scalerTable.update();
			alphaerTabler.update();
		}
		
		if (mode == MODE_PLAY
				&& !dealTipKey() && !paiTutorial) {
			int roleW = 146, roleH = 195;
			Key.AddBtn(D.KEY_ROLE, 132, 77, roleW, roleH);
			Key.AddBtn(601, 522, 77, roleW, roleH);
		}

		// These screens draw over the table with their own controls, so the music, voice and help
		// buttons are neither drawn nor added.
		if (mode == MODE_PAUSE || dealTipKey() || mode == MODE_VIP_PAY
				|| mode == MODE_PRICE
				|| mode == MODE_DAILY
				|| mode == MODE_PANDORA_BOX
				|| mode == MODE_WANTED
				|| mode == MODE_HELP_IN_PLAY
				) {
			// 不画设置按钮、不初始化相关的按键点击
		} else {
			Image img = Res.getBin(B.ID_UI).loadRawTemp(71);
			float w = img.getWidth() * btnMusicScale, h = img.getHeight() * btnMusicScale;
			// 音乐开关
			g.drawImage(img, 608.0f, 23.0f, w, h, 3, 0);
			if (!Sound.musicOn()) {
				g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(74), 610.0f, 23.0f, 20);// 关闭时画斜杠
			}
			if (!dealTipKey()) {
				Key.AddBtnAndRemoveOld(D.KEY_MUSIC, 573, 0, 70, 55);
				if (Key.iKeyPress == D.KEY_MUSIC && !btnMusicPress) { 
					btnMusicPress = true;
					btnMusicScale = 1;
				}
				if (btnMusicPress) {
					// A press shrinks the button 0.02 per frame until 0.8, about 10 frames, and
					// the switch flips only then.
					if (btnMusicScale > 0.8f) {
						btnMusicScale -= 0.02f;
					} else {
						btnMusicScale = 1;
						btnMusicPress = false;
						if (Sound.musicOn()) {
							Sound.setMusicOff();
							Sound.setSoundOff();
						} else {
							// Music restarts with the game track, except on the round-end screen,
							// which passes -1.
							Sound.setMusicOn(mode == MODE_ROUNDEND ? -1 : Sound.SND_MUSIC_GAME_BGM, true);
							Sound.setSoundOn(-1);
						}
					}
				}
			}
			img = Res.getBin(B.ID_UI).loadRawTemp(73);
			w = img.getWidth() * btnSndScale;
			h = img.getHeight() * btnSndScale;
			// 人声开关
			g.drawImage(img, 688.0f, 23.0f, w, h, 3, 0);
			if (!Sound.personVoiceOn()) {
				g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(74), 690.0f, 23.0f, 20);// 关闭时画斜杠
			}
			if (!dealTipKey()) {
				Key.AddBtnAndRemoveOld(D.KEY_SND, 573 + 80, 0, 70, 55);
				if (Key.iKeyPress == D.KEY_SND && !btnSndPress) {
					btnSndPress = true;
				}
				if (btnSndPress) {
					if (btnSndScale > 0.8f) {
						btnSndScale -= 0.02f;
					} else {
						btnSndScale = 1;
						btnSndPress = false;
						if (Sound.personVoiceOn()) {
							Sound.setPersonVoiceOff();
						} else {
							Sound.setPersonVoiceOn(-1);
						}
					}
				}
			}

			img = Res.getBin(B.ID_COVER).loadRawTemp(BCover.COVER_ICON_HELP_PNG);
			float imgHelpW = img.getWidth();
			// During tutorial 1 the help button pulses until it is first pressed.
			w = btnHelpScale * imgHelpW * (!btnHelpHasPressed && tutorialIndex == 1 ? btnHelpScaler.getScale() : 1);
			float imgHelpH = img.getHeight();
			h = btnHelpScale * imgHelpH * (!btnHelpHasPressed && tutorialIndex == 1 ? btnHelpScaler.getScale() : 1);
			if (tutorialIndex == 1 && !btnHelpHasPressed) {
				btnHelpScaler.update();
			}
			// 帮助开关
			g.drawImage(img, 770.0f, 23.0f, w, h, 3, 0);
			if (!dealTipKey()) {
				if (tutorialIndex > 0) {
					Key.AddBtnAndRemoveOld(D.KEY_HELP, 573 + 82 + 85, 0, 60, 55);
					if (Key.iKeyPress == D.KEY_HELP && !btnHelpPress) {
						btnHelpPress = true;
					}
					if (btnHelpPress) {
						if (btnHelpScale > 0.8f) {
							btnHelpScale -= 0.02f;
						} else {
							btnHelpScale = 1;
							btnHelpPress = false;
							setMode(MODE_HELP_IN_PLAY);
							btnHelpHasPressed = true;
						}
					}
				}
			}

		}
		if (mmTouchTutorial) {
			drawMMTouchTip(g);
		} else {
			drawClothTip(g);
		}
	}

	/**
	 * Top-of-table layer: the bomb, base score and multiplier, coins and VIP, mStage, the
	 * remaining counts, the card memory and the right-side buttons. mStage is skipped here during
	 * bidding and lord move, which draw it themselves. The VIP badge takes no touch while a super
	 * bomb, remember, wanted or pandora guide is showing.
	 */
	public void drawParam(Graphics g) {
		//画炸弹
		drawSuperBomb(g);
		//画底分和倍数
		drawDifenAndBeiShu(g);

		// 画金钱和VIP
		drawMoneyAndVip(g, (!firstShowSuperBomb || !showUseBomb)
				&& !rememberBtnTutorial
				&& !showWantedHanding
				&& !hasShowPandoraHand);
		{

			if (mode != MODE_PROP_SELECT) {
				if (mode != MODE_JIAOFEN && mode != MODE_LORDMOVE) {// 这两种模式不画关卡信息
					drawMStage();
				}
				// 画牌的剩余数量
				drawPaiNum(g);
				// 记牌器
				drawJiPaiQi(g);
			}
		}
		drawPlayRightBtn(g, true);
	}

	/**
	 * VIP 3 and up reveal all 15 ranks; below that a random set is revealed. Each new rank lowers
	 * num and the loop restarts, so it stops with num - 1 distinct ranks marked: 4 at VIP 1 and 8
	 * at VIP 2.
	 */
	private void refreshCardShown() {
		if (vipLv >= 3) {
			for (int i = 0; i < cardRemeberShow.length; i++) {
				cardRemeberShow[i] = true;
			}
			return;
		}
		for (int i = 0; i < cardRemeberShow.length; i++) {
			cardRemeberShow[i] = false;
		}
		int num = (vipLv >= 2 ? 8 : 4) + 1;
		for (int i = 0; i < num; i++) {
			int rand = Tools.NextInt(0, cardRemeberShow.length - 1);
			if (!cardRemeberShow[rand]) {
				cardRemeberShow[rand] = true;
				num--;
				i = 0;
			} else {
				i = 0;
			}
		}
	}

	/**
	 * Card memory panel, shown once the feature is enabled and tutorialIndex is at least 2. It is
	 * hidden during the deal and bidding phases unless its tutorial is running. The open button
	 * slides in from the left, and the panel slides 25 px per frame between closed (0) and open
	 * (353); rememberShowOK and rememberCloseOK mark the two ends.
	 */
	public void drawJiPaiQi(Graphics g) {
		if (!showCardRemember()) {
			return;
		}
		
		if (!rememberBtnTutorial) {
			if (mode == MODE_XIPAI || mode == MODE_DEAL || mode == MODE_EXPAND || mode == MODE_DIPAI || mode == MODE_LORDMOVE || mode == MODE_DIPAI_MOVE || mode == MODE_JIAOFEN || mode == MODE_WAIT) {
				return;
			}
		}
		
		rememX += 3;
		if (rememX > 0) {
			rememX = 0;
		}

		int x = rememberX + -353 + rememX, y = 213;
		if (showRemainCardNum) {
			rememberX += 25;
			if (rememberX > 353) {
				rememberX = 353;
				rememberShowOK = true;
			} else {
				rememberShowOK = false;
			}
			rememberCloseOK = false;
		} else {
			rememberX -= 25;
			if (rememberX < 0) {
				rememberX = 0;
				rememberCloseOK = true;
			} else {
				rememberCloseOK = false;
			}
			rememberShowOK = false;
		}

		if (!rememberCloseOK) {
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(11), x + 7 * 4, y, 6);
			long data = game.getAllUserCards();
			for (int i = 0; i < 15; i++) {
				// One count per rank, rank 0 at the right end and each next rank 20 px further
				// left. Ranks that refreshCardShown did not reveal show 5.
				GSPlay.drawImageNumber(g, Res.getBin(B.ID_UI).loadRawTemp(88),
						cardRemeberShow[i] ? game.getOneCardNum(data, i) : 5, x + 28 + 323 - i * 20 - 5 * 2 + 2, 226,
						3, false, 6);
			}

			if (vipLv < 3) {
				g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(37), x + (380 + 15), y, 3);

				Image img = Res.getBin(B.ID_UI).loadRawTemp(141);
				int imgW = img.getWidth() / 3, imgH = img.getHeight();
				g.drawPartImage(img, wordUpFrame / 20 * imgW, 0, imgW, imgH, x + (380 + 15), y, imgW, imgH, 3, 0);

				wordUpFrame = (wordUpFrame + 1) % 60;
				if (!dealTipKey()) {
					// VIP3 以下才有升级 VIP 的按钮
					if (rememberShowOK) {
						Key.AddBtnAndRemoveOld(D.KEY_REMEBER_UP, x + (380) - 23, 174, 72, 72);
					}
				}
			}
		}
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(32), rememX, y, 6);
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(0), rememX + 38, y, 3, showRemainCardNum ? 2 : 0);

		if (!dealTipKey() && !showWantedHanding && !hasShowPandoraHand) {
			Key.AddBtnAndRemoveOld(D.KEY_REMEBER, rememX, 185, 57, 57);
		}
	}

	/**
	 * Base score: the venue base before a lord is fixed, and the base times the lord's bid while
	 * the lord is shown and the bottom cards move. Afterwards game.fen[lord] is shown alone,
	 * because _ticker_DipaiMove has already multiplied it by the base. The multiplier blinks 5
	 * frames of every 10 for one second after showMulEffect.
	 */
	public void drawDifenAndBeiShu(Graphics g) {
		Res.getBin(B.ID_UI).loadRawTemp(10);
		g.drawImage(Res.getBin(B.ID_UI).imgImageTemp, 400.0f, 0.0f, 17);
		// 画分数
		Image imgNum = Res.getBin(B.ID_UI).loadRawTemp(87);
		int i = 0;
		if (game.lord > -1) {
			if (mode == MODE_JIAOFEN || mode == MODE_LORDMOVE || mode == MODE_DIPAI || mode == MODE_DIPAI_MOVE) {
				i = Venue.getBaseFen(iSelVenue) * game.fen[game.lord];
			} else {
				i = game.fen[game.lord];
			}
			GSPlay.drawImageNumber(g, imgNum, i, 362, 4, 17, false, 10);
		} else {
			if (mode != MODE_LORDMOVE) {
				GSPlay.drawImageNumber(g, imgNum, Venue.getBaseFen(iSelVenue), 362, 4, 17, false, 10);
			}
		}
		// 炸弹倍数
		if (flashMul) {
			cntFlashMul = cntFlashMul + 1;
			flashMulTime += Gdx.graphics.getDeltaTime();
			if (flashMulTime > 1) {
				flashMul = false;
			}
		}
		if (!flashMul || (flashMul && cntFlashMul % 10 < 5)) {
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(144), 441.0f, 4.0f, 20);
			GSPlay.drawImageNumber(g, imgNum, game.mul, 486, 4, 17, false, 10);
			// 加警徽
			if (Card.isUsed[Card.ID_FANBEI]) {
				g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(49), 557.0f, 16.0f, 3);
			}
		}
	}

	public int getDiamond(){
		return diamond;
	}

	public void setDiamond(int n){
		diamond=n;
	}

	/**
	 * Never goes below 0; a charge larger than the balance leaves 0.
	 */
	public void addDiamond(int n){
		diamond+=n;
		if(diamond<0)diamond=0;
	}

	/**
	 * VIP badge. A press shrinks it to 0.9, about 5 frames, then tries the door purchase; when
	 * payFor refuses, the VIP page opens with the current screen as its back target.
	 */
	public void drawVip(Graphics g,int x,int y,boolean addBtn){
		if(showVipBtn()){
			Image imgVip=Res.getBin(B.ID_UI).loadRawTemp(38);
			int imgW=imgVip.getWidth();
			int imgH=imgVip.getHeight();
			g.drawImage(imgVip, x, y, (int)(imgW*vipBtnScale), (int)(imgH*vipBtnScale), 3, 0);
			if(!dealTipKey()&addBtn)
				Key.AddBtn(D.KEY_VIP, x-imgW/2, y-imgH/2, imgW, imgH);
			if(Key.iKeyPress==D.KEY_VIP&&!vipPressed){
				vipPressed=true;
				vipBtnScale=1;
				Sound.playSound(Sound.SND_SOUND_PRESS);
			}
			if(isActived()){
				float pressOffset=vipPressed?(imgW-imgW*vipBtnScale)/3:0;
				int numX=(int)(x-imgW/2+24+pressOffset);
				int numY=y-imgH/2+22;
				Image imgNum
				=Res.getBin(B.ID_UI).loadRawTemp(91);
				int imgW1=imgNum.getWidth()/6;
				int imgH1=imgNum.getHeight();
				g.drawPartImage(imgNum, imgW1*vipLv, 0, imgW1, imgH1, numX, numY, (int)(imgW1*vipBtnScale), (int)(imgH1*vipBtnScale), 3, 0);
			}
			if(vipPressed){
				if(vipBtnScale>=0.9f)vipBtnScale-=0.02;
				else{
					vipPressed=false;
					vipBtnScale=1;
					whichModeInVip=mode;
					u.pressStartBtnToPay=false;
					if(!payFor(0,false))setMode(MODE_VIP_PAY);
				}
			}
		}
	}

	public void drawVipInfo(Graphics g,int x,int y,int vipLv){
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(16), x, y, 3);
		GSPlay.drawImageNumber(g, Res.getBin(B.ID_UI).loadRawTemp(91), vipLv, x, y-4, 3, false, 6);
	}

	/**
	 * Coins under base are drawn as they are. From base up they show as ten-thousands with unit
	 * image 125 to the right, so 1234567 shows 123 and the unit. The large form is drawn only for
	 * anchors with bit 8 or bit 1.
	 */
	public void drawNumMoney(Graphics g,int x,int y,int anchor,int money,int base,boolean gray){
		Image imgNum;
		if(gray)imgNum=Res.getBin(B.ID_UI).loadGrayTemp(89);
		else imgNum=Res.getBin(B.ID_UI).loadRawTemp(89);
		if(money<base)drawImageNumberSpace(g, imgNum, money, x, y, anchor, money<0,12,0,-2);
		else{
			Image img;
			if(gray)img=Res.getBin(B.ID_UI).loadGrayTemp(125);
			else img=Res.getBin(B.ID_UI).loadRawTemp(125);
			int length = (""+(money/10000)).length();
			int txtW=length*15+20;
			if((anchor&8)!=0){
				g.drawImage(img,x,y,anchor);
				drawImageNumberSpace(g, imgNum, money/10000, x-20, y, anchor, money<0,12,0,-2);
			}
			else if((anchor&1)!=0){
				int imgX=x+txtW/2;
				g.drawImage(img,imgX,y,10);
				drawImageNumberSpace(g, imgNum, money/10000, imgX-20, y, 10, money<0,12,0,-2);
			}
		}
	}

	public void drawMoney(Graphics g){
		drawMoney(g,2,2);
	}

	/**
	 * Coins box at (x, y), diamonds 198 px to the right (in ten-thousands from 100000), and, after
	 * the door opens, the add-diamond button. That button opens the price screen with the current
	 * screen as back target. It ignores taps while a guide hand is shown or in the pandora box.
	 */
	public void drawMoney(Graphics g,int x,int y){
		int xOff,yOff;
		xOff=x;yOff=y;
		int offx=29;
		int ww=49;
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(12),xOff,yOff,20);
		Res.getBin(B.ID_UI).loadRawTemp(89);
		int money=getPlayerMoney();
		drawNumMoney(g, xOff+offx+ww, yOff+15, 3, money, 100000, false);
		xOff=x+166+32;
		yOff=y+15;
		Image imgDiamond=Res.getBin(B.ID_UI).loadRawTemp(84);
		if(getDiamond()<100000)
			drawImageNumberSpace(g, imgDiamond, getDiamond(), xOff, yOff, 3,false,10,0,-2);
		else{
			int txtW=(""+getDiamond()/10000).length()*15+20;
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(124),xOff+txtW/2,yOff,10);
			drawImageNumberSpace(g, imgDiamond, getDiamond()/10000,xOff+txtW/2-20, yOff, 10,false,10,0,-2);
		}
		if(isActived()){
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(99),x+161,y+19,3);
			boolean first=isFirstPay();
			if(first){
				g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(45),x+151,y+19+7,20);
				g.drawParticle(Res.getParticle(D.PARTICLE_STAR_FLOAT),x+150+43,y+19+8+30);
			}
			if(!(dealTipKey()|showWantedHanding|hasShowPandoraHand)&&mode!=MODE_PANDORA_BOX){
				Key.AddBtnAndRemoveOld(D.KEY_ADD_DIAMOND,x+136,y-2,107,45);
				if(Key.iKeyPress==D.KEY_ADD_DIAMOND){
					Sound.playSound(Sound.SND_SOUND_PRESS);
					GameMain.setMode(MODE_PRICE);
					whichModeInPrice=GameMain.mode;
				}
			}
		}
	}

	/**
	 * Right-side buttons from top to bottom: 0 daily, 1 pandora, 2 wanted. A button pulses when it
	 * has something new. The pandora button stays gray while counting down, with a color part
	 * growing from the bottom.
	 */
	public void drawPlayRightBtn(Graphics g,boolean addBtn){
		if(showRightBtn()){
			int x=D.PLAY_RIGHT_BTN_X;
			int y=D.PLAY_RIGHT_BTN_Y;
			int spaceY=D.PLAY_RIGHT_BTN_SPACE_Y;
			int imgID=0;
			for(int i=0;i<3;i++){
				if(vipLv<BTN_UNLOCK_VIP_LEVEL[i]-1){
					continue;
				}
				boolean active=false;
				boolean scale=false;
				switch(i){
				case 2:
					imgID=39;active=wantedActived;
					if(active){
						if(wanted.isOver()||wantedTutorial&&showWantedHanding)scale=true;
					}
					break;
				case 0:imgID=33;active=dailyActived;
					if(active)
						scale=dailyNew();
					break;
				case 1:imgID=29;active=pandoraActived;
					if(active)
						scale=pandoraCountdown==0;
					break;
				}
				Image btn;
				if(active){
					if(i==1){
						if(scale)
							btn=Res.getBin(B.ID_UI).loadRawTemp(imgID);
						else btn=Res.getBin(B.ID_UI).loadGrayTemp(imgID);
					}
					else btn=Res.getBin(B.ID_UI).loadRawTemp(imgID);
				}
				else btn=Res.getBin(B.ID_UI).loadGrayTemp(imgID);
				int w=btn.getWidth();
				int h=btn.getHeight();
				if(Key.iKeyPress==i+D.KEY_RIGHT_BTN){
					btnPress[i]=true;
					Sound.playSound(Sound.SND_SOUND_PRESS);
				}
				g.drawImage(btn,x+w/2,y+h/2,btnPress[i]?w*D.SCALE_BTN_PRESSED:(w*(scale?rightBtnScaler.getScale():1)),btnPress[i]?h*D.SCALE_BTN_PRESSED:(h*(scale?rightBtnScaler.getScale():1)),3,0);
				if(i==0&&scale){
					drawNewMark(g, x+w/2+20, y+h/2-20);
				}
				if(i==1){
					if(active&&!scale){
						btn=Res.getBin(B.ID_UI).loadRawTemp(imgID);
						// The color part is cut at colorH = h * countdown / 300 (150 with the
						// pandora prop). An 80 px button at 150 of 300 shows its lower 40 px in
						// color.
						int colorH=h*pandoraCountdown/(Card.isUsed[Card.ID_PANDUOLA]?30*5:60*5);
						g.drawPartImage(btn, x+w/2, y+h, 0, colorH, w, h-colorH, 33);
					}
					if(active)
						drawTimer(g, x+w/2, y+h);
				}
				if(!dealTipKey()&addBtn)
					Key.AddBtnAndRemoveOld(i+D.KEY_RIGHT_BTN, x, y, w, h);
				y+=spaceY;
			}
			rightBtnScaler.update();
		}
	}

	/**
	 * Drops the bomb offer from the top with a swing ease: image 14, or 145 with no bombs left.
	 * bombUiId records which one, so clearBomb lifts the same image back.
	 */
	private void showBomb(){
		showBomb=false;
		if(bombStage==null)
			bombStage=new Stage(800,480,false,GCanvas.g.batch);
		bombStage.clear();
		int uiBombId=14;
		if(superBomb<=0)uiBombId=145;
		bombUiId=uiBombId;
		Image bomb=Res.getBin(B.ID_UI).loadRawTemp(uiBombId);
		bomb.actor.setOrigin(bomb.getWidth()/2, bomb.getHeight());
		bombStage.addActor(createActor(bomb.actor, 400, 0, 33, Actions.sequence(Actions.moveTo(400, bomb.getHeight()-35, 1.2f,Interpolation.swing))));
		Key.ClearBtn();
	}

	private void clearBomb(){
		int uiBombId=bombUiId;
		Image bomb=Res.getBin(B.ID_UI).loadRawTemp(uiBombId);
		bomb.actor.clearActions();
		bomb.actor.setOrigin(bomb.getWidth()/2, bomb.getHeight());
		bomb.actor.addAction(Actions.sequence(Actions.moveTo(400, 0, 0.6f,Interpolation.swing)));
	}

	private void drawSuperBomb(Graphics g){
		if(bombStage!=null){
			bombStage.act(Gdx.graphics.getDeltaTime());
			bombStage.draw();
		}
		// The bomb button is added only once the offer has slid fully down (bombOffy 100).
		if(showUseBomb){
			bombOffy+=3;
			if(bombOffy>100){
				bombOffy=100;
				if(!dealTipKey())Key.AddBtnAndRemoveOld(D.KEY_BOMB,340, bombOffy+24-15, 120, 120);
			}
			bombAlpha+=4;
			if(bombAlpha>128)bombAlpha=128;
		}
	}

	/**
	 * Starts a role's speech bubble, one at a time. None starts once the clothes tip has been
	 * shown or while a tutorial is showing. The text is wrapped to 146 px.
	 */
	private void setDlg(int role,int act,boolean left){
		if(!(hasShowClothTip||showTutorial)&&!showDlg){
			showDlg=true;
			dlgFrame=0;
			cntDlg=0;
			dlgBoxScale=0;
			leftDlg=left;
			if(txtDlg==null)txtDlg=new TextContainer();
			GCanvas.g.setFont(Res.getFont(D.FONT_18));
			txtDlg.setText(Data.stringsstrings[22]);
			txtDlg.setRect(800, 480);
			txtDlg.setScrollWidth(0);
			txtDlg.splitByWidth(146,"/","|",false,false);
		}
	}

	/**
	 * The bubble grows 0.1 per frame to 1.1, and only then is the text drawn. One line is
	 * centered; more lines are aligned 18 px in from the bubble's edge. It closes after D.DLG_TIME
	 * seconds.
	 */
	private void drawDlg(Graphics g){
		if(showDlg){
			int offx=230;
			int framey=160;
			int x=leftDlg?offx:800-offx;
			int y=framey;
			Image img=Res.getBin(B.ID_UI).loadRawTemp(15);
			int imgW=img.getWidth();
			int imgH=img.getHeight();
			int anchor=leftDlg?36:40;
			g.drawImage(img,x,y,(int)(imgW*dlgBoxScale),(int)(imgH*dlgBoxScale),anchor,leftDlg?0:2);
			boolean boxOK=false;
			dlgBoxScale+=0.1f;
			if(dlgBoxScale>1.1f){
				dlgBoxScale=1.1f;
				boxOK=true;
			}
			int boxW=(int)(imgW*dlgBoxScale);
			if(boxOK){
				GCanvas.g.setFont(Res.getFont(D.FONT_18));
				int lineSpace=0;
				int lineC=txtDlg.getLines();
				int txtH=(lineC)*(int)TextUtil.lineHeight(lineSpace);
				int off=lineC==1?boxW/2:leftDlg?18:boxW-18;
				if(!leftDlg)off=-off;
				int txtX=x+off;
				int txtY=y-(int)(69*dlgBoxScale)-txtH/2;
				for(int i=0;i<lineC;i++){
					draw3CString(g, txtDlg.getString(i), txtX, txtY+i*(int)TextUtil.lineHeight(lineSpace),lineC==1?17:20,0xFFFFFF,0xFFCCFF,0x7F007F, 2);
				}
			}
			cntDlg+=Gdx.graphics.getDeltaTime();
			if(cntDlg>D.DLG_TIME)
				showDlg=false;
		}
	}

	private void drawXiPai(Graphics g,int size,int num,int x,int y,boolean bShadow,int frame){
		drawXiPai(g, size, num, x, y, bShadow, frame,1);
	}

	/**
	 * A stack of num cards: the bottom edges of num - 1 cards drawn as 2 px strips under the top
	 * card.
	 */
	private void drawXiPai(Graphics g,int size,int num,int x,int y,boolean bShadow,int frame,float scale){
		if(num>0){
			int file=0;
			switch(size){
			case 1:file=11;break;
			case 0:file=8;break;
			}
			int w=getPaiWH(size)[0],h=getPaiWH(size)[1];
			Res.getBin(B.ID_PAI).loadRawTemp(file);
			if(num>1){
				// stacked card edges below the top card
				for(int i=0;i<num-1;i++)
					g.drawPartImage(Res.getBin(B.ID_PAI).imgImageTemp,x-w/2,y-0+h+i*(2),0,h-2,w,2,20);
			}
			if(scale==1)g.drawImage(Res.getBin(B.ID_PAI).imgImageTemp,x-w/2,y,20);
			else g.drawImage(Res.getBin(B.ID_PAI).imgImageTemp,x-w/2,y+h/2,(int)(w*scale),(int)(h*scale),3,0);
		}
	}

	/**
	 * Shuffle animation: six poses cycling on count1, which _timerTicker advances. After 25 ticks,
	 * or at once on a tap, dealing begins.
	 */
	private void paintXiPai(Graphics g){
		switch(Key.iKeyPress){
		case 55:case-5:bJumeXiPai=true;setMode(MODE_DEAL);break;
		}
		int x=400;
		int y=0+D.Y_XIPAI_SHU;
		switch(count1%6){
		case 0:
			drawXiPai(g, D.XIPAI_SIZE, 6, x, y, false, 0);
			break;
		case 1:
			drawXiPai(g, D.XIPAI_SIZE, 2, x, y+8, false, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x+10, y, true, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x-10, y-4, true, 0);
			break;
		case 2:
			drawXiPai(g, D.XIPAI_SIZE, 2, x, y+8, false, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x+11, y-5, true, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x-23, y+9, true, 0);
			break;
		case 3:
			drawXiPai(g, D.XIPAI_SIZE, 2, x-16, y+9, true, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x, y+1, true, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x+11, y-5, true, 0);
			break;
		case 4:
			drawXiPai(g, D.XIPAI_SIZE, 2, x-20, y+9, true, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x, y+1, true, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x+21, y-5, true, 0);
			break;
		case 5:
			drawXiPai(g, D.XIPAI_SIZE, 2, x+17, y+7, true, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x-12, y+5, true, 0);
			drawXiPai(g, D.XIPAI_SIZE, 2, x, y-3, true, 0);
			break;
		}
		drawPress5Jump(g);
		if(count1>25){
			setMode(MODE_DEAL);
		}

	}

	private int getNumPlayer(){
		return 3;
	}

	/**
	 * After dealing, the hand squeezes to spacing 0 at 3 px per frame, is rebuilt there with
	 * toByte, spreads back to full spacing, and then the bottom cards open. Before that, a tap
	 * deals everything. Otherwise one card per seat is dealt on odd count2 ticks when count1 is a
	 * multiple of 3.
	 */
	private void Deal(){
		if(bDealOK){
			if(game.cardNumber[0]<game.CardNum)return;
			if(bSpaceCardAdd){
				spaceX+=3;
				if(spaceX>=D.spaceX_Card_SHU){
					spaceX=D.spaceX_Card_SHU;
					setMode(MODE_EXPAND);
					bSpaceCardAdd=false;
				}
			}
			if(!bSpaceCardAdd){
				spaceX-=3;
				if(spaceX<=0){
					spaceX=0;
					game.toByte();
					bSpaceCardAdd=true;
				}
			}
		}
		if(!bDealOK)
		switch(Key.iKeyPress){
		case -5:case 55:
			for(int i=0;i<getNumPlayer();i++){
				game.cardNumber[i]=game.CardNum;
			}
			game.dealMeAll();
			bDealOK=true;
			break;
		}
		if(!bDealOK&&count2%2==1&&nowUser==0){
			switch(nowUser){
			case 0:
				if(count1%3==0){
					if(nowUser==0)
					game.dealSingle();
					for(int i=0;i<getNumPlayer();i++){
						game.cardNumber[i]++;
						if(game.cardNumber[i]>=game.CardNum)
							game.cardNumber[i]=game.CardNum;
					}
					if(game.cardNumber[getNumPlayer()-1]>=game.CardNum){
						bDealOK=true;
					}
				}
				break;
			}
		}
	}

	/**
	 * The center stack shrinks as cards go out: 3 cards while under 6 are dealt, 2 under 12, then
	 * 1.
	 */
	private int getCardNumDeskCenter(){
		return game.cardNumber[0]<6?3:
			game.cardNumber[0]<12?2:1;
	}

	private void drawDealPlayerCards(Graphics g){
		int w=getPaiWH(1)[0],h=getPaiWH(1)[1],space=spaceX;
		int x,y;
		int cardPerLine=D.everyLineCardNum_shu;
		int cardWidth=w;
		if(game.cardNumber[0]<=cardPerLine){
			x=(800-(space*(Math.min(game.CardNum, cardPerLine)-1)+cardWidth))/2;
			y=385-12;
			paintPlayerCards1(g,0,game.cardNumber[0]-(nowUser==0?(count1%3)>=0&&(count1%5)<=0?1:0:0),x,y,D.spaceX_Card_SHU);
		}
		else{
			x=(800-(space*(game.CardNum-cardPerLine-1)+cardWidth))/2;
			y=313;
			paintPlayerCards1(g,cardPerLine,game.cardNumber[0]-(nowUser==0?(count1%3)>=0&&(count1%5)<=0?1:0:0),x,y,D.spaceX_Card_SHU);
			x=(800-(space*(cardPerLine-1)+cardWidth))/2;
			y=373;
			paintPlayerCards1(g,0,cardPerLine ,x,y,D.spaceX_Card_SHU);
		}
	}

	/**
	 * One card in flight. Status 0 to 3 moves a card back from the deck toward the next hand slot,
	 * growing by 0.2 per step; 4 and 5 show it face-up, landing 12 px and then 6 px short.
	 */
	private void paintDeal(Graphics g, int index, int status)
	{
		if(game.cardNumber[getNumPlayer() - 1] >= game.CardNum)
			return;
		if(status < 0 || status > 6)
			return;
		if (index == 0) {
			int w = getPaiWH(1)[0];
			int h = getPaiWH(1)[1];
			
			int spaceX = D.spaceX_Card_SHU;
			int spaceY = D.spaceY_Card_SHU;
			int startX = 400;
			int startY = (3 - getCardNumDeskCenter()) * 2 + D.Y_XIPAI_SHU + 2 ;
			
			int cardPerLine = D.everyLineCardNum_shu;
			int cardWidth = w;
			int endX;
			int endY;
			if(game.cardNumber[0] <= cardPerLine)
			{
				endX = (800 - (((Math.min(game.CardNum, cardPerLine) - 1) * spaceX) + cardWidth)) / 2;
				endY = 373;
				endX += game.cardNumber[0] * spaceX;
			}
			else
			{
				endX = (800 - (((game.CardNum - cardPerLine - 1) * spaceX) + cardWidth)) / 2;
				endY = 373 - spaceY;
				endX += (game.cardNumber[0] - cardPerLine) * spaceX;
			}
			int x = Tools.getPathXY(startX, startY, endX, endY, 4, status)[0];
			int y = Tools.getPathXY(startX, startY, endX, endY, 4, status)[1];
			if(status <= 3)
			{
				drawXiPai(g, D.XIPAI_SIZE, 1, x + 
						getXmov(1, status - 2), y, 
						status == 1, 
						status <= 1 ? 0 : status - 1, (float)(1 + status * 0.2));
				
			}
			else
			{
				int huase, num;
				// Byte decoding: suits below 4 are normal cards with ranks stored one higher.
				// Suits 4 and 5 are drawn as rank 13 with huase 1 and 0.
				byte tmp = game.cardByte[game.cardNumber[0] - 1];
				
				huase = game.getTypeByte(tmp);
				num = game.getNumberByte(tmp);
				
				if(huase < 4)
				{
					if(game.gameType == 1 && num == 14)
					{
						huase = 1 - huase;
						num--;
					}
					else num--;
				}
				else if(huase == 4)
				{
					huase = 1;
					num = 13;
				}
				else if(huase == 5)
				{
					huase = 0;
					num = 13;
				}

				drawPai(g, 0, huase, num, endX + (status == 4 ? 12 : status == 5 ? 6 : 0), endY + (status == 4 ? 4 : status == 5 ? 2 : 0), false);
			}
		}
	}

	private void paintDeal(Graphics g)
	{
		int x = 400;
		int y = D.Y_XIPAI_SHU;
		
		drawXiPai(g, D.XIPAI_SIZE, getCardNumDeskCenter(), x, y + (3 - getCardNumDeskCenter()) * 2, false, 0);

		
		drawDealPlayerCards(g);
		if(!bDealOK)
		{
				for(int state = 0; state < 6; state++)
				{
					// Six cards are in flight, each 3 ticks behind the previous one, so the deal
					// looks continuous.
					dealState[state] = count1 - state * 3;
					dealState[state] %= 6;
					paintDeal(g, nowUser, dealState[state]);
				}
			if(count2 % 2 == 1 && game.cardNumber[getNumPlayer() - 1] < game.CardNum)
				count1++;
			count2 %= 2;
		}
	}

	/**
	 * In the card tutorial the target cards get a green tint for the first 30 of every 60 frames;
	 * cards under the current drag get a dark tint.
	 */
	private void drawMoveSelectPaiEffect(int i, int x, int y, int paiSize)
	{
		if(mode == MODE_PLAY)
		{
		if(paiTutorial && paiIndex != null && cntPaiEffect < 30)
			for (int j = 0; j < paiIndex.length; j++) 
			{
				if(i == paiIndex[j])
				{
					GCanvas.g.setColor(0x7F3EB36F);
					GCanvas.g.fillRect(x, y, getPaiWH(paiSize)[0], getPaiWH(paiSize)[1]);
				}
			}
			if(movePai != null)
			{
				for (int j = 0; j < movePai.length; j++) 
				{
					if(i == movePai[j])
					{
						GCanvas.g.setColor(0x7F000000);
						GCanvas.g.fillRect(x, y, getPaiWH(paiSize)[0], getPaiWH(paiSize)[1]);
					}
				}
			}
		}
	}

	private void drawArrow28(Graphics g, int x, int y, int anchor, int paiSize)
	{
	}

	/**
	 * Draws hand slots s_start to s_end. Empty slots (0) are skipped, so cardIndex counts only
	 * real cards and matches curIndex. Raised cards (below 0) are drawn higher at y2 in the raised
	 * size.
	 */
	private void paintPlayerCards1(Graphics g, int s_start, int s_end, int posX, int posY, int spaceX)
	{
		int paiSize = D.PlayerCardSize_SHU;
		int paiSizeUP = D.PlayerCardSize_UP_SHU;
		int y2 = paiSizeUP == 1 ? posY - 4 : posY - 10;
		cardIndex = s_start;

		int yy = y2, offx;
		// The cursor card shifts 2 px left or right on the frame it moves.
		boolean moveCur = (moveCurLeft || moveCurRight) && cntMoveCur == 1;
		
		for (int i = s_start; i < s_end; i++) {

			offx = curIndex == cardIndex && moveCur ? (moveCurLeft ? -2 : 2) : 0;

			if(mode == MODE_PLAY && nowUser == 0 && curIndex == cardIndex && !moveCur && game.cardNumber[0] > 0)
			{
				int cx, cy;
				boolean up = (game.cardByte[curIndex] >= 0);
				cx = getPaiWH(up ? paiSize : paiSizeUP)[0] / 2 + posX - 1;
				cy =  up? (posY - 2 -  GSPlay.STEP[cntArrow28]) :  (y2 - 2 + GSPlay.STEP[cntArrow28]);
				drawArrow28(g, cx, cy, 33, up ? 2 : 8);
				cntArrow28 = (cntArrow28 + 1) % 4;
			}
			
			int paiSIZE = (paiSize);
			int py = posY;
			
			boolean isSelect = curIndex == cardIndex && mode == MODE_PLAY && nowUser == 0;
			
			if(game.cardByte[i] != 0)
			{
				
				if(game.getTypeByte(game.cardByte[i]) < 4)
				{
					if(game.cardByte[i] < 0)// raised card
					{
							py = y2;
							paiSIZE = paiSizeUP;
							if((game.gameType == 1) && (game.getNumberByte(game.cardByte[i]) == 14))
								;
							else
							{
								drawPai(g, (paiSIZE), game.getTypeByte(game.cardByte[i]), game.getNumberByte(game.cardByte[i]) - 1, 
										posX + offx, y2, isSelect);
							}
					}
					else
					{
						if((game.gameType == 1) && (game.getNumberByte(game.cardByte[i]) == 14))
							drawPai(g, (paiSIZE), 1 - game.getTypeByte(game.cardByte[i]), game.getNumberByte(game.cardByte[i]) - 1,
									posX + offx, py, isSelect);
						else
							drawPai(g, (paiSIZE), game.getTypeByte(game.cardByte[i]), game.getNumberByte(game.cardByte[i]) - 1,
									posX + offx, py, isSelect);
					}
					drawMoveSelectPaiEffect(cardIndex, posX, game.cardByte[i] < 0 ? y2 : py, paiSIZE);
					// During the deal and the bottom-card squeeze, the spacing comes from the
					// animated spaceX field instead of the argument.
					if(mode == MODE_DEAL || bCuoPai)
						posX += this.spaceX;
					else 
						posX += spaceX;
				}
				else
				{
					switch (game.getTypeByte(game.cardByte[i])) {
					
					case 4:
						if(game.cardByte[i] < 0)// raised card
						{
							py = yy;
							paiSIZE = paiSizeUP;
					
							drawPai(g, paiSIZE, 1, 13, posX + offx,
									yy, isSelect);
						}
						else
						drawPai(g, paiSIZE, 1, 13, posX + offx,
								py, isSelect);
						drawMoveSelectPaiEffect(cardIndex, posX, game.cardByte[i] < 0 ? yy : py, paiSIZE);
						if(mode == MODE_DEAL || bCuoPai)
							posX += this.spaceX;
						else 
							posX += spaceX;
						break;
						
					case 5:
						
						if(game.cardByte[i] < 0)// raised card
						{
							py = yy;
							paiSIZE = paiSizeUP;
								drawPai(g, paiSIZE, 0, 13, posX + offx, yy, isSelect);
						
						}
						else
						drawPai(g, paiSIZE, 0, 13, posX + offx, py, isSelect);
						drawMoveSelectPaiEffect(cardIndex, posX, game.cardByte[i] < 0 ? yy : py, paiSIZE);
						if(mode == MODE_DEAL || bCuoPai)
							posX += this.spaceX;
						else 
							posX += spaceX;
						break;
					}
				}
				cardIndex++;
			}
		}
	}

	private void drawPress5Jump(Graphics g)
	{
			Key.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
	}

	/**
	 * Even tutorial steps 2 to 8 point at the table, asking the player to play the raised cards.
	 */
	private boolean pointToTable(){
		return paiTutorialIndex == 2 ||  paiTutorialIndex == 4 ||  paiTutorialIndex == 6 ||  paiTutorialIndex == 8;
	}

	/**
	 * Lays out the hand and handles drag selection. The spacing spreads the hand over 790 px and
	 * is capped at the card width minus 10: with a 100 px card and 17 cards it is (790 - 100) / 16
	 * = 43. The card tutorial moves the hand to each step's target, and a step finishes when all
	 * its target cards are raised.
	 */
	public void paintPlayerCards(Graphics g)
	{
		
		int cardsPerLine = D.everyLineCardNum_shu;
		int x = 800;
		int cardSize = D.PlayerCardSize_SHU;
		int paiNum = game.cardNumber[0];
		int spaceXX = D.spaceX_Card_SHU;
		cardIndex = 0;
		if (paiNum > 1) {
			spaceXX = (790 - getPaiWH(cardSize)[0])
					/ (paiNum - 1);
		}
		if(spaceXX > getPaiWH(cardSize)[0] - 10)
			spaceXX = getPaiWH(cardSize)[0] - 10;
		if(bCuoPai)
			spaceXX = spaceX;
		if(paiNum <= cardsPerLine)
			cardsPerLine = paiNum;
		cardsPerLine--;
		int w = (cardsPerLine) * spaceXX
				+ getPaiWH(cardSize)[0];
		int posX = x - w;
		posX /= 2;

		int j = 0;
		for (int i = 0; i < 20; i++) 
		{
			if(game.cardByte[i] != 0)
				j++;
		}
		
		if (mode == MODE_PLAY) {
			{
				if (paiTutorial) {
					cntPaiEffect++;
					cntPaiEffect %= 60;

					if (!showPaiHand) {
						showPaiHand = true;

						Action action = new Action() {
							@Override
							public boolean act(float delta) {
								return true;
							}
						};
						int handX;
						int handY = 418;
						Image hand;
						switch (paiTutorialIndex) {

						case 0:
							paiIndex = new int[] { 7 };
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;
							hand = Res.getBin(B.ID_UI).loadRawTemp(57);
							handStage.addActor(GameMain.this.createActor(hand.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, 
									Actions.sequence(Actions.moveTo(handX, handY, 0.5f, Interpolation.sine), action)));
							break;
						case 1:
						{
							paiIndex = new int[] { 3 };
							DCActor actor = Res.getBin(B.ID_UI).loadRawTemp(57).actor;
							actor.clearActions();
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;

							actor.addAction(Actions.sequence(Actions.moveTo(handX, handY, 0.5f, Interpolation.sine), action));
							break;
						}
						case 2:
						case 4:    
						case 6:    
						case 8:
						{
							paiIndex = null;
							DCActor actor = Res.getBin(B.ID_UI).loadRawTemp(57).actor;
							actor.clearActions();
							actor.addAction(Actions.sequence(Actions.moveTo(400, 300, 0.5f, Interpolation.sine), action));
							break;
						}
						case 3:
						{
							paiIndex = new int[] { 3, 4, 5, 6, 7, 8, 9, 10};
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;
							hand = Res.getBin(B.ID_UI).loadRawTemp(57);
							handStage.addActor(GameMain.this.createActor(hand.actor, handX, handY, 20, 
									Actions.repeat(-1, Actions.sequence(Actions.delay(0.3f, Actions.moveTo(handX + spaceXX * 7, handY, 1)),
										Actions.delay(0.3f, Actions.moveTo(handX, handY, 0.1f))))));
							break;
						}
						
						case 5:
						{
							paiIndex = new int[] { 3 };
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;
							hand = Res.getBin(B.ID_UI).loadRawTemp(57);
							handStage.addActor(GameMain.this.createActor(hand.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20,
									Actions.sequence(Actions.moveTo(handX, handY, 0.5f, Interpolation.sine), action)));
							break;
						}
						case 7:
						{
							paiIndex = new int[] { 2 };
							handX = paiIndex[0] * spaceXX + posX + spaceXX / 2;
							hand = Res.getBin(B.ID_UI).loadRawTemp(57);
							handStage.addActor(GameMain.this.createActor(hand.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, 
									Actions.sequence(Actions.moveTo(handX, handY, 0.5f, Interpolation.sine), action)));
							break;
						}
						case 9:
						{
							paiTutorial = false;
							break;
						}
						default :
						}
					}
					
					switch (paiTutorialIndex ) {
					case 0: case 1:
					case 3: case 5: case 7:
					{
						int num = 0;
						for (int i = 0; i < paiIndex.length; i++) {
							if (game.cardByte[paiIndex[i]] < 0)
								num++;
						}
						if(num >= paiIndex.length)
						{
							paiTutorialIndex++;
							showPaiHand = false;
						}
					}
					default:
					}
				}
				if (!Info.isShown() && !showTutorial && !mmTouchTutorial && !rememberBtnTutorial &&
						(!firstShowSuperBomb || !showUseBomb) && !pandoraCardEffect && !showWantedHanding && !hasShowPandoraHand && 
						(paiTutorial && !pointToTable() || !paiTutorial)) {
					// On release, each covered card toggles; in the card tutorial only targets can
					// be raised and nothing can be lowered. UPIntelligence completes a single
					// tapped card into a combination.
					if (GSPlay.actionUp) {
						int[] xx = movePai != null && movePai.length != 0 ?
								movePai : getCardIndex(GSPlay.downX, GSPlay.downY, GSPlay.upX, GSPlay.upY);
						
						if (xx != null) {
							for (int i = 0; i < xx.length; i++) {
								if (xx[i] > paiNum - 1)
									xx[i] = -1;
								if (xx[i] >= 0) 
								{
									if (game.cardByte[xx[i]] < 0) {
										if(!paiTutorial)
											game.cardByte[xx[i]] = game.setByteIn(game.cardByte[xx[i]]);
									} else if (game.cardByte[xx[i]] >= 0) {

										if (paiTutorial) {
											for (int p = 0; p < paiIndex.length; p++) {
												if (xx[i] == paiIndex[p]){
													game.cardByte[xx[i]] = game.setByteOut(game.cardByte[xx[i]]);
													game.UPIntelligence(!game.bGetOutNum(1) && !game.bGetOutNum(2), xx[i]);
												}
											}
										} else {
											game.cardByte[xx[i]] = game.setByteOut(game.cardByte[xx[i]]);
											if (xx.length == 1)
												game.UPIntelligence(!game.bGetOutNum(1) && !game.bGetOutNum(2), xx[i]);
										}
									}
								}
							}
							Sound.playSound(Sound.SND_SOUND_CHOOSE);
						}
						movePai = null;
						GSPlay.actionUp = false;
					}
					
					if (GSPlay.actionMove || GSPlay.actionDown) {
						movePai = getCardIndex(GSPlay.downX, GSPlay.downY,
								GSPlay.actionDown ? GSPlay.downX : GSPlay.moveX,
								GSPlay.actionDown ? GSPlay.downY : GSPlay.moveY);
					}
				}
			}
		} 
			paintPlayerCards1(g, 0, 20, posX + ox, 
					oy + 373 + cardOffY,
					spaceXX);
		// The cursor wraps around the hand when it moves past either end.
		if (moveCurLeft || moveCurRight) {
			cntMoveCur++;
			if (cntMoveCur > 1) {
				cntMoveCur = 0;
				if (moveCurLeft) {
					curIndex--;
					if (curIndex < 0)
						curIndex = game.cardNumber[0] - 1;
				} else {
					curIndex++;
					if (curIndex > game.cardNumber[0] - 1)
						curIndex = 0;
				}
				moveCurLeft = false;
				moveCurRight = false;
			}
		} 
	}

	/**
	 * Returns the indices of the hand cards covered by a drag from the start point
	 * to the end point (screen coordinates), or null when the drag is outside the hand.
	 */
	private int[] getCardIndex(int startx, int starty, int endx, int endy)
	{
		// Rebuilds the hand layout in screen pixels (zoom applied) so it can be compared with the
		// touch points. Both points must lie within the hand's height.
		int[] result = null;
		int num;
		int cardsPerLine = D.everyLineCardNum_shu;
		int x, y, w;
		int posY, paiW, paiH;
		x = 800;
		y = 373;
		posY = y;
		paiW = getPaiWH(0)[0];
		paiH = getPaiWH(0)[1];
		if(game.cardNumber[0] > cardsPerLine)
			num = cardsPerLine;
		else num = game.cardNumber[0];
		
		int paiNum = game.cardNumber[0];
		int spaceX = D.spaceX_Card_SHU;
		if (paiNum > 1)
			spaceX = (790 - paiW) / (paiNum - 1);
		if(spaceX > paiW - 10)
			spaceX = paiW - 10;
		w = (num - 1) * spaceX + paiW;
		x -= w;
		x >>= 1;
		posY *= GCanvas.zoomH;
		paiH *= GCanvas.zoomH;
		paiW *= GCanvas.zoomW;
		w *= GCanvas.zoomW;
		x *= GCanvas.zoomW;
		spaceX = Math.round(spaceX * GCanvas.zoomW);
		if(!(starty < posY || starty > posY + paiH ||
				endy < posY || endy >  posY + paiH))
		{
			int resX, reeX;
			num = getInrectNum(Math.min(startx, endx), Math.max(startx, endx), x, x + w - (paiW - spaceX), spaceX, paiNum);
			resX = x + w - (paiW - spaceX);
			reeX = x + w;
			// the visible part of the last card selects the last card
			if(((startx >= resX && startx <= reeX) || 
					(endx >= resX && endx <= reeX))
					&& num == 0)
			{
				inrectResult = new int[1];
				inrectResult[0] = paiNum - 1;
				result = inrectResult;
			}
			else
			result = inrectResult;
		}
		else result = null;
		
		return result;
	}

	/**
	 * Returns how many slots of width space lie under the span sx to ex, and stores their indices
	 * in inrectResult. A span covering the whole row selects all fullNum slots; one outside it
	 * selects none. Example: rectlx 100, space 40, sx 130 and ex 215 give slots 0, 1 and 2.
	 */
	public static int getInrectNum(int sx, int ex, int rectlx, int rectrx, int space, int fullNum)
	{
		int num = 0;
		if(
				(sx < rectlx && ex < rectlx) ||  (sx >= rectrx && ex >= rectrx)
				)
		{
			inrectResult = null;
		}
		else if(sx <= rectlx && ex >= rectrx)
		{
			num = fullNum;
			inrectResult = new int[num];
			for(int i = 0; i < inrectResult.length; i++)
			{
				inrectResult[i] = i;
			}
		}
		else
		{
			if(sx <= rectlx)
				sx = rectlx + 1;
			if(ex >= rectrx)
				ex = rectrx - 1;
			
			if((sx - rectlx) / space == (ex - rectlx) / space)
			{
				inrectResult = new int[1];
				inrectResult[0] = (sx - rectlx) / space;
				num = 1;
			}
			else
			{
				int tmpsx = ((sx - rectlx) / space + 1) * space;
				int tmpex = ((ex - rectlx) / space + 0) * space;
				int disp = Math.abs(tmpex - tmpsx);
				num = disp / space + 2;
				inrectResult = new int[num];
				inrectResult[0] = (sx - rectlx) / space;
				for(int i = 0; i < num - 2; i++)
					inrectResult[i + 1] = (i * space + tmpsx) / space;
				inrectResult[num - 1] = (ex - rectlx) / space;
			}
		}
		return num;
	}

	/**
	 * Maps one point to a hand slot, or -1 when it misses; points up to half a card past the row
	 * still count.
	 */
	private int getCardIndex(int pointx, int pointy) {
        int cardsPerLine = D.everyLineCardNum_shu;
        int pos = 373;
        int min;
        if (this.game.cardNumber[0] > cardsPerLine) {
            min = cardsPerLine;
        } else {
            min = this.game.cardNumber[0];
        }
        int paiNum = this.game.cardNumber[0];
        int spaceX = D.spaceX_Card_SHU;
        if (paiNum > 1) {
            spaceX = (790 - this.getPaiWH(0)[0]) / (paiNum - 1);
        }
        if (spaceX > this.getPaiWH(0)[0] - 10) {
            spaceX = this.getPaiWH(0)[0] - 10;
        }
        int w = (min - 1) * spaceX + this.getPaiWH(0)[0];
        int posX = 800 - w >> 1;
        int n;
        if (pointy >= pos && pointy <= pos + this.getPaiWH(0)[1] && pointx >= posX && pointx <= posX + w + (this.getPaiWH(0)[0] / 2)) {
            n = (pointx - posX) / spaceX;
            if (n > min - 1) {
                n = min - 1;
            }
        } else {
            n = -1;
        }
        return n;
    }

	/**
	 * After 4 ticks the three bottom-card backs appear one per tick; after tick 8 bidding starts.
	 */
	private void paintExpand(Graphics g) {
        if (this.count1 < 4) {
            ++this.count1;
        } else {
            if (this.count1 <= 8) {
                Res.getBin(B.ID_PAI).loadRawTemp(BPai.PAI_BACK_BG_PNG);
                for (int i = 0; i < 3; ++i) {
                    if (this.count1 < i + 4) {
                        continue;
                    }
                    g.drawImage(Res.getBin(B.ID_PAI).imgImageTemp, i * D.spaceX_Dipai + D.X_Dipai, 135.0f, 20);
                }
            }
            ++this.count1;
            if (this.count1 > 8) {
                this.setMode(MODE_JIAOFEN);
            }
        }
    }

	/**
	 * Bidding ends when all three seats have bid or the current one bid 3. The highest bid wins,
	 * and ties, including all zeros, go to the lowest seat number. game.lord goes back to -1 so
	 * the marker stays hidden until MODE_LORDMOVE blinks it.
	 */
	private void CompareJiaoFen() {
        if (this.game.fen[0] > -1 && this.game.fen[1] > -1 && this.game.fen[2] > -1 || this.game.fen[this.nowUser] == 3) {
            int max = -1;
            int user = -1;
            if (this.game.fen[this.nowUser] == 3) {
                this.game.lord = this.nowUser;
            } else {
                for (int i = 0; i < this.getNumPlayer(); ++i) {
                    if (this.game.fen[i] <= max) {
                        continue;
                    }
                    max = this.game.fen[i];
                    user = i;
                }
                this.game.lord = user;
            }
            this.Lord = this.game.lord;
            this.game.lord = -1;
            this.showLordIcoEffect = true;
            this.lordIcoEffectFrame = 0;
            this.cntLordIcoEffect = 0;
            if (this.Lord == 0) {
                this.setMode(MODE_LORDMOVE);
            } else {
                // A computer lord gets 10 wait frames before the marker moves.
                this.setWait(MODE_LORDMOVE, 10, true);
            }
        } else {
            ++this.index1;
        }
    }

	private void setWait(int imode, int max, boolean init) {
        this.waitInit = init;
        this.waitMax = max;
        this.newMode = imode;
        this.setMode(MODE_WAIT);
    }

	/**
	 * The number of buttons is 4 minus the highest computer bid, minus 1 when the player bids
	 * first. With a highest bid of 1 and the player not first, the buttons are no bid, 2 and 3. A
	 * computer seat bids through giveScores, and when both other seats bid 0 it bids 1 or 2 at
	 * random so the round gets a lord.
	 */
	private void keyPressJiaoFen(int key) {
        int scores = 0;
        int i;
        for (i = 1; i < this.getNumPlayer(); ++i) {
            if (this.game.fen[i] <= scores) {
                continue;
            }
            scores = this.game.fen[i];
        }
        boolean first = this.game.jiaoPia == 0;
        int jiaofen_count = 4 - scores - (first ? 1 : 0);
        if (this.index1 == 0) {
            if (this.nowUser != 0) {
                this.game.giveScores(this.nowUser);
                int num = 0;
                for (i = 0; i < this.getNumPlayer(); ++i) {
                    if(i == nowUser || this.game.fen[i] != 0)continue;
                    ++num;
                }
                if (num == this.getNumPlayer() - 1) {
                	this.game.fen[nowUser] = Tools.NextInt(1, 2);
                }
                Sound.playSound(this.nowUser == 0 ? (this.game.fen[this.nowUser] == 1 ? Sound.SND_SOUND_B_1SCORE : (this.game.fen[this.nowUser] == 2 ? Sound.SND_SOUND_B_2SCORE : (this.game.fen[this.nowUser] == 3 ? Sound.SND_SOUND_B_3SCORE : Sound.SND_SOUND_B_0SCORE))) : (this.game.fen[this.nowUser] == 1 ? Sound.SND_SOUND_G_1SCORE : (this.game.fen[this.nowUser] == 2 ? Sound.SND_SOUND_G_2SCORE : (this.game.fen[this.nowUser] == 3 ? Sound.SND_SOUND_G_3SCORE : Sound.SND_SOUND_G_0SCORE))));
                this.CompareJiaoFen();
                this.showFenEff = true;
                this.fenEffFrame = 0;
                this.fenEffUser = this.nowUser;
                return;
            }
            if(Info.isShown() || showTutorial)return;
            switch (key) {
                case -5: 
                case 55: 
                case -6: 
                case D.KEY: 
                case 201: 
                case 202: {
                    Sound.playSound(Sound.SND_SOUND_PRESS);
                    // The button number is the pressed key minus D.KEY.
                    if (Key.iKeyPress >= D.KEY && Key.iKeyPress <= 202 && iSelJiaoFen != Key.iKeyPress - D.KEY) {
                        iSelJiaoFen = Key.iKeyPress - D.KEY;
                    }
                    // In the forced round only the last button, 3 points, is accepted.
                    if (only3fen) {
                        if (iSelJiaoFen != jiaofen_count - 1) {
                            Tips.makeTip("\u8bf7\u9009\u62e93\u5206", 400, 280, 33, 16776960, 6241280, true);
                            break;
                        }
                        game.fen[0] = 3;
                        only3fen = false;
                        clearHandStage();
                    } else if (iSelJiaoFen == 0 && !first) {
                        game.fen[0] = 0;
                    } else {
                        scores = 0;
                        for (i = 1; i < getNumPlayer(); ++i) {
                            if (game.fen[i] <= scores) {
                                continue;
                            }
                            scores = game.fen[i];
                        }
                        // The bid is the button number plus the highest computer bid, plus 1 when
                        // bidding first: button 1 over a bid of 1 gives 2.
                        game.fen[0] = (first ? 1 : 0) + (iSelJiaoFen + scores);
                        if (game.fen[0] == 3) {
                            playGetLordSnd();
                        }
                    }
                    Debug.print("fen[0] = " + game.fen[0]);
                    this.CompareJiaoFen();
                    if(this.tutorialIndex == 0){
                    	Talking.onBegin("02_\u70b9\u51fb\u62a2\u5206_\u9996\u6b21");
                    	Talking.onCompleted("02_\u70b9\u51fb\u62a2\u5206_\u9996\u6b21");
                    }else if(this.tutorialIndex == 1){
                    	Talking.onBegin("07_\u70b9\u51fb\u62a2\u5206_\u4e8c\u6b21");
                    	Talking.onCompleted("07_\u70b9\u51fb\u62a2\u5206_\u4e8c\u6b21");
                    }else if(this.tutorialIndex == 2){
                    	Talking.onBegin("12_\u70b9\u51fb\u62a2\u5206_\u4e09\u6b21");
                    	Talking.onCompleted("12_\u70b9\u51fb\u62a2\u5206_\u4e09\u6b21");
                    }
                    break;
                }
                case -3: 
                case 54: {
                    --iSelJiaoFen;
                    if (iSelJiaoFen >= 0) break;
                    iSelJiaoFen = jiaofen_count - 1;
                    break;
                }
                case -4: 
                case 56: {
                    ++iSelJiaoFen;
                    if (iSelJiaoFen < jiaofen_count) break;
                    iSelJiaoFen = 0;
                }
            }
        } else {
            // Between seats index1 counts frames: at 10 the turn passes on, and it wraps to 0 at
            // 30.
            if (this.index1 == 10) {
                this.InCreaseUser(1);
                if (this.index1 == 0) {
                    return;
                }
            }
            ++this.index1;
            if (this.index1 >= 30) {
                this.index1 = 0;
            }
        }
    }

	/**
	 * 发底牌
	 */
	private void dipai() {
	
		// Gives the bottom cards to the lord, recomputes every seat's hand data, clears the table
		// and hands the lead to the lord.
		game.AddDiPai();
        for (int i = 0; i < this.getNumPlayer(); ++i) {
            this.game.setParam(i);
            this.game.setParamBack(i);
            this.game.outInit();
            this.game.nowNumber[i] = -1;
        }
        this.setFirstUser(this.game.lord);
	}

	private void setFirstUser(int user) {
        this.nowUser = user;
        this.index1 = 0;
        this.InCreaseUser(0);
    }

    /**
     * A count of 0 keeps the seat, which setFirstUser relies on. The player's turn resets index1
     * so input is read at once, and in play the new seat's table area is cleared.
     */
    private void InCreaseUser(int count) {
        if (count > 0) {
            ++this.nowUser;
            this.nowUser %= this.getNumPlayer();
        }
        this.CardsOutType[this.nowUser] = 0;
        if (this.nowUser == 0) {
            this.index1 = 0;
        }
        if (GameMain.mode == MODE_JIAOFEN && this.nowUser == 0) {
            this.count1 = 0;
        }
        if (GameMain.mode == MODE_PLAY || GameMain.mode == MODE_EFFECT) {
            this.game.outInit(this.nowUser);
            this.game.nowNumber[this.nowUser] = -1;
        }
    }

    public void drawButton(Graphics g,int id,int x,int y,int anchor,boolean enable,boolean sel,float scale){
        Image imgBg =  Res.getBin(B.ID_UI).loadRawTemp(19);
        int w = imgBg.getWidth();
        int h = imgBg.getHeight();
        Image word = Res.getBin(B.ID_UI).loadRawTemp(133);
        int w1 = word.getWidth();
        int h1 = word.getHeight() / 4;
        // With scale 1 the button is drawn at its natural size; otherwise the background and the
        // word row are both scaled around the button's center.
        if(scale == 1.0f){
        	g.drawImage(imgBg, (x + w / 2), (y + h / 2), (0x02 | 0x01));
        	g.drawPartImage(word, (x + w / 2), (y + h / 2), 0, (id * h1), w1, h1, (0x02 | 0x01));
        }else{
        	g.drawImage(imgBg, (x + w / 2), (y + h / 2), ((int)((float)w*scale)),(int)(((float)h*scale)), (0x02 | 0x01),0);
        	g.drawPartImage(word,0,(id * h1), w1, h1, (x + w / 2), (y + h / 2),(int) (w1*scale), (int)(h1*scale),(0x02 | 0x01),0);
        }
    }

    /**
     * Seat bubble, mirrored on the right half of the screen, with the chosen word row 37 px below
     * its top.
     */
    public void drawCOMOption(Graphics g,int x,int y,int op){
        Image box = Res.getBin(B.ID_UI).loadRawTemp(15);
        if(x > 400){
            g.drawImage(box, x, y, 0x11, 2);
        }else{
            g.drawImage(box, x, y, 0x11);
        }
        Image word = Res.getBin(B.ID_UI).loadRawTemp(133);
        int w = word.getWidth();
        int h = word.getHeight() / 4;
        g.drawPartImage(word, x, (y + 37), 0, (op * h), w, h, 0x11);
    }

    private void paintJiaoFen(Graphics g) {
        for (int i = 1; i < this.getNumPlayer(); ++i) {
            this.paintNowFen(g, i, this.game.fen[i]);
        }
        if (this.nowUser != 0) {
        	return;
        }
        int scores = 0;
        for (int i = 1; i < this.getNumPlayer(); ++i) {
            if (this.game.fen[i] <= scores) {
                continue;
            }
            scores = this.game.fen[i];
        }
        boolean first = this.game.jiaoPia == 0;
        // Same button count as keyPressJiaoFen, centered at x 400.
        int num = 4 - scores - (first ? 1 : 0);
        int w_b = D.BUTTON_W;
        int spaceB = D.SPACE_X_BUTTON;
        int x_b = 400 - (num * w_b + (num - 1) * spaceB) / 2;
        int y_b = D.Y_BUTTON;
        for (int i = 0; i < num; ++i) {
        	this.drawButton(g, (first ? this.BID_1FEN + i + scores : (i == 0 ? this.BID_JIAO : this.BID_1FEN + i + scores - 1)), (x_b + i * (w_b + spaceB)), y_b, 20, true, (Key.iKeyPress == D.KEY + i), (Key.iKeyPress == D.KEY + i ? D.SCALE_BTN_PRESSED : 1.0f));
        	if(!Info.isShown()&&!showTutorial)Key.AddBtnAndRemoveOld(D.KEY+i, x_b + i * (w_b + spaceB), D.Y_BUTTON-10, w_b, 62);
        }
        
    }

    /**
     * Seat 1's bubble sits at x 487 and seat 2's at 313; a bid of -1 shows nothing.
     */
    private void paintNowFen(Graphics g,int user,int scores){
    	if(scores >= 0){
    		this.drawCOMOption(g, (user == 1 ? 487 : 313), D.Y_COM_OP, (scores + 0));
    		if(showFenEff){
    			fenEffFrame++;
    			if(fenEffFrame > 2){//3帧
    				showFenEff = false;
    				fenEffFrame = 0;
    			}
    		}
    	}

    }

    /**
     * The three backs use PAI images 8, 9 and 10 for count1 0-2, 3-4 and 5-6, then the faces show;
     * after tick 17 the cards start moving.
     */
    private void paintDipai(Graphics g) {
        switch (this.count1) {
            case 0: 
            case 1: 
            case 2: {
            	paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, false, 0);
                break;
            }
            case 3: 
            case 4: {
            	paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, false, 1);
                break;
            }
            case 5: 
            case 6: {
            	paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, false, 2);
                break;
            }
            default: {
            	paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, true, 0);
            }
        }
        if (this.count1 <= 17) {
            return;
        }
        this.setMode(MODE_DIPAI_MOVE);
    }

    private void paintDiPai(Graphics g,int x,int jiangeX,boolean beLight,int pic) {
        int posX = x;
        int posY = D.Y_Dipai;
        if (!beLight) {
            Res.getBin(B.ID_PAI).loadRawTemp(pic + 8);
            for (int i = 0; i < this.game.DipaiNum; ++i) {
                g.drawImage(Res.getBin(B.ID_PAI).imgImageTemp, i * jiangeX + posX + GameMain.ox, posY + GameMain.oy, 20);
            }
            return;
        }
        if(pandoraCardStage!=null){
        	pandoraCardStage.act();
        	pandoraCardStage.draw();
        }
        this.paintDiPai(g, D.DiPai_Size,posX + GameMain.ox, posY + GameMain.oy, jiangeX);
        for (int i = 0; i < 3; ++i) {
        	paintTransportParticle(g, (this.getPaiWH(0)[0] / 2 + posX + i * jiangeX + GameMain.ox), (posY + GameMain.oy + this.getPaiWH(0)[1] / 2));
        }
    }

    /**
     * Draws the bottom cards from the 54-bit mask game.pai, each at its actor's animated position
     * and scale; n is the slot, kept at 2 at most.
     */
    public void paintDiPai(Graphics g,int size,int posX,int posY,int jiangeX){
    	for (int i = 0,n=0; i < 54; ++i) {
            if ((game.pai>>i & 1L) <= 0L) {
                continue;
            }
            if (i == 52) {
            	if(dipaiShow[n]){
            		drawPai(g, 0, 1, 13, ((int)pandoraCardActor[n].getX()), ((int)pandoraCardActor[n].getY()), false, pandoraCardActor[n].getScaleX(), true);
                }
                posX += jiangeX;
                continue;
            }
            if (i == 53) {
                if(dipaiShow[n]){
        			drawPai(g, 0, 0, 13, ((int)pandoraCardActor[n].getX()), ((int)pandoraCardActor[n].getY()), false, pandoraCardActor[n].getScaleX(), true);
                }
                posX += jiangeX;
                continue;
            }
            if(dipaiShow[n]){
            	drawPai(g, 0, (i & 3), (i / 4), ((int)pandoraCardActor[n].getX()), ((int)pandoraCardActor[n].getY()), false, pandoraCardActor[n].getScaleX(), true);
            }
            posX += jiangeX;
            if (++n <= 2)continue;
            n = 2;
        }
    }

    /**
     * The lord marker blinks by setting game.lord on even ticks and -1 on odd ones. After tick 15
     * it stays, and the bottom cards open.
     */
    private void paintLordMove(Graphics g) {
        this.game.lord = this.count1 % 2 == 0 ? this.Lord : -1;
        switch (this.count1) {
            case 1: 
            case 2: {
            	paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, false, 0);
                break;
            }
            case 3: 
            case 4: {
            	paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, false, 0);
                break;
            }
            default: {
            	paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, false, 0);
            }
        }
        if (this.count1 <= 15) {
            return;
        }
        this.game.lord = this.Lord;
        this.setMode(MODE_DIPAI);
    }

    /**
     * Move phase after the bottom cards land; dipai adds them at tick 20. For a player lord the
     * spacing squeezes from 10 to 0 over ticks 20 to 25, returns over 26 to 31, and play starts
     * after 40; otherwise play starts after 20. Play begins with the lord's bid multiplied by the
     * venue base.
     */
    private void _ticker_DipaiMove(){
    	if(canDipaiMove){
    		cntDipaiMove++;
    		boolean eff = Lord == 0;
    		if(cntDipaiMove == 20){
    			dipai();
    			if(eff){
    				bCuoPai = true;
    				spaceX = 10;
    			}
    		}
    		if(eff){
    			if(cntDipaiMove >= 20&&cntDipaiMove<=25){
    				spaceX -= 2;
    				if(spaceX < 0)spaceX = 0;
    			}else if(cntDipaiMove >= 26&&cntDipaiMove<=31){
    				spaceX += 2;
    				if(spaceX > 10)spaceX = 10;
    			}else if(cntDipaiMove == 32){
    				bCuoPai = false;
    			}else if(cntDipaiMove >40){
		            this.setMode(MODE_PLAY);
		            this.index1 = 0;
		            this.game.fen[this.Lord] *= Venue.getBaseFen(iSelVenue);
		            System.out.println("MODE_LORDMOVE : game.fen[Lord] = " + game.fen[Lord]);
    			}
    		}else if(cntDipaiMove>20){
	            this.setMode(MODE_PLAY);
	            this.index1 = 0;
	            this.game.fen[this.Lord] *= Venue.getBaseFen(iSelVenue);
	            System.out.println("MODE_LORDMOVE : game.fen[Lord] = " + game.fen[Lord]);
    		}
    	}
    }

    /**移动底牌动画开始*/
    private void paintDipaiMove(Graphics g) {
        this.paintDiPai(g, D.X_Dipai, D.spaceX_Dipai, true, 0);
    }

    private int getDir(int lord) {
        int dir = -1;
        switch (lord) {
            case 0: {
                dir = D.DIR_DOWN ;
                break;
            }
            case 1: {
                dir = D.DIR_RIGHT;
                break;
            }
            case 2: {
            	dir = D.DIR_LEFT;
            }
        }
        return dir;
    }

    /**
     * Remaining counts for seat 2 (left) and seat 1 (right), capped at 20. While the bottom cards
     * fly to a computer lord, landed cards (hidden in dipaiShow) are added in advance, so the
     * count rises as they arrive.
     */
    public void drawPaiNum(Graphics g) {
        int i;
        Image bg = Res.getBin(B.ID_UI).loadRawTemp(9);
        Image num = Res.getBin(B.ID_UI).loadRawTemp(86);
        bg.getWidth();
        bg.getHeight();
        int x = D.PAI_NUM_BG_X;
        int y = D.PAI_NUM_BG_Y;
        int moveNum = 0;
        if (GameMain.mode == MODE_DIPAI_MOVE && this.Lord != 0) {
            i = 0;
            while (i < this.dipaiShow.length) {
                if (!this.dipaiShow[i]) {
                    ++moveNum;
                }
                ++i;
            }
        }
        i = 0;
        while (i < this.getNumPlayer()) {
            switch (this.getDir(i)) {
                case D.DIR_LEFT: {
                    g.drawImage(bg, ox+x, oy+y, 17);
                    int i1 = game.cardNumber[2],lord_n = 2;
                    GSPlay.drawImageNumber(g, num,  Math.min((this.Lord == lord_n ? moveNum : 0)+i1, 20), ox+x, oy+y+19, 3, false, 10);
                    break;
                }
                case D.DIR_RIGHT: {
                    g.drawImage(bg, ox+683, oy+y, 17);
                    int i1 = game.cardNumber[1],lord_n = 1;
                    GSPlay.drawImageNumber(g, num, Math.min((this.Lord == lord_n  ? moveNum : 0)+i1, 20), ox+683, oy+y+19, 3, false, 10);
                    break;
                }
            }
            ++i;
        }
    }

    /**
     * Anchors: left-bottom for seat 0, centered bottom for seats 1 and 2.
     */
    public void drawLordIco(Graphics g, int lo) {
        if (lo >= 0) {
            int x = 0;
            int y = 0;
            int h = 0;
            switch (lo) {
                case 0: {
                    x = 1;
                    y = 360;
                    h = 4 | 0x20;
                    break;
                }
                case 1: {
                    x = 683;
                    y = 195;
                    h = 1 | 0x20;
                    break;
                }
                case 2: {
                    x = 117;
                    y = 195;
                    h = 1 | 0x20;
                }
            }
            g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(68), ox+x, oy+y+5, h);
        }
    }

    private void drawDeskOutCard(Graphics g) {
    }

    private void drawUserCardsAndOutCards(Graphics g) {
        for (int i = 1; i < this.getNumPlayer(); ++i) {
            this.paintUserOutCard(i, g);
        }
        this.paintUserOutCard(0, g);
        this.paintPlayerCards(g);
    }

    public void paintUserCard(Graphics g,int x,int y,int user,int cardsPerLine,int spaceX){
        this.game.paintOut(g, D.AI_CARD_SIZE, x, y, user, cardsPerLine, spaceX, false, false, false);
    }

	private void changeArrow()
	{
		curIndex = game.getArrowIndex();
	}

	/**
	 * What a seat shows on the table: nothing for nowNumber -1, a pass cloud for 0, and its played
	 * cards above 0. frameCloud animates both: the cloud bounces -4, +1 and -1 px over frames 1 to
	 * 3, and the pass sound plays on frame 1.
	 */
	private void paintUserOutCard(int user,Graphics g)
	{
		int cardNum;
		cardNum = game.nowNumber[user];
		if(cardNum<0) return;

		if(cardNum==0)
		{
			Image img = Res.getBin(B.ID_UI).loadRawTemp(137);
			int offy;
			if(frameCloud[user]==1)
				offy=-4;
			else if(frameCloud[user]==2)
				offy=+1;
			else if(frameCloud[user]==3)
				offy=-1;
			else
				offy=0;

			if(user==0)
			{
				g.drawImage(img, 400.0F, 305+offy, 17);
			}
			else
			{
				g.drawImage(img, user==1?588:D.PASS_X, D.PASS_Y+offy, 33);
			}

			if(frameCloud[user]<=2)
			{
				if(frameCloud[user]==1)
				{
					if (user==0) {
						Sound.playSound(Sound.SND_SOUND_MY_PASS);
					}
					else{
						Sound.playSound(Sound.SND_SOUND_PUTCARD);
						// The pass voice plays at most once per turn, and only while the player
						// has shown cards; nextTurn clears hasPassSndPlay when the turn comes back
						// to the player.
						if(game.nowNumber[0]>0 && !hasPassSndPlay)
						{
							playPassSnd();
							hasPassSndPlay=true;
						}
					}
				}
				frameCloud[user]++;
				frameCloud[user]%=4;
			}
		}
		else if(cardNum>0)
		{

			int everyLineNum;
			if(user==0)
				everyLineNum=20;
			else
				everyLineNum=8;

			int posX,posY;
			// Positions are packed with x in the low 16 bits and y above them.
			posX = C.Axis_OutCards_SHU[user] & 0xffff;
			posY = C.Axis_OutCards_SHU[user] >>16;
			posY -= user==0?0:100;
			int spaceX = D.spaceX_OutCard;
			if(game.bGetOutNum(user))
			{
				boolean bShu,bLeft;
				bShu=false;
				bLeft=false;
				if(user==1)
					bLeft=true;
				
				// The player's cards shrink from 2x to 1x over 5 frames; a computer seat's grow
				// from 0 to 1 over 10 frames while sliding down up to 100 px.
				float scale = (float)frameCloud[user]/(user==0?5:10);
				if(scale>1) scale = 1;

				game.paintDataCard(g,D.OutCardSize_SHU,posX,posY+(user==0?0:Math.min(frameCloud[user]*10, 100)),game.out[user],everyLineNum,(bShu?30:spaceX),bShu,bLeft,(user==0?2-scale:scale),user==0);
			}
			frameCloud[user]++;
		}
		
	}

	private void updateUserOutCard()
	{

	}

	/**
	 * Scores the hand the current seat just played. It counts daily tasks and achievements by
	 * type, sets EffectID and getExp, then either starts MODE_EFFECT or calls nextTurn.
	 */
	private void Compare()
	{
		cntPlay=0;
		CardsOutType[nowUser]=0;
		if(nowUser !=0)
			game.sendPai((byte)nowUser, 2, false);

		if(game.bGetOutNum(nowUser))
		{
			System.out.println("Compare  nowUser ======================= "+nowUser);

			if(nowUser !=0)
				game.outCount[nowUser]++;

			CardsOutType[nowUser]=game.getOut(nowUser);
			boolean play=false;
			int n=game.getOutNum(nowUser,true);
			EffectID = -1;
			getExp = 0;
			switch(CardsOutType[nowUser] & 0xf)
			{
			case 6:
				dailyHandler(Daily.INDEX_OUT_DANSHUN);
				archieveHandler(Archieve.ID_DANSHUN);
				if (nowUser == 0)
					EffectID = 1;

				// Case 6 exp by card count: 5 to 7 cards give 4, 8 to 10 give 6, and 11 or more
				// give 10; only the player's hand gets effect 1.
				if(n>=5&&n<=7)//5到7张顺子
					getExp = 4;
				else if(n>=8&&n<=10)
					getExp = 6;
				else if(n>=11)
					getExp = 10;

				outDanshun = true;
				if(lastHand)
					outDanshunLastHand = true;
				break;
			case 7:
				dailyHandler(Daily.INDEX_OUT_SHUANGSHUN);
				archieveHandler(Archieve.ID_SHUANGSHUN);
				// Case 7 gets effect 7 and exp only from the player and at length 3 or more:
				// length 4 gives (4 + 1 - 3) * 5 = 10.
				if((((CardsOutType[nowUser]>>8)&0xf)>=3)&&(nowUser==0))
				{
					EffectID = 7;
					getExp = (((CardsOutType[nowUser]>>8)&0xf) + 1 - 3) * 5;
				}

				outShuangshun = true;
				if(lastHand)
					outShuangshunLastHand = true;
				Debug.print("outShuangshun ============== "+outShuangshun);
				break;
			case 8:
			case 9:
			case 10:

				dailyHandler(Daily.INDEX_OUT_FEIJI);
				archieveHandler(Archieve.ID_PLANE);
				if((((CardsOutType[nowUser]>>8)&0xf)>=2)){
					EffectID = 6;
					// Length 3 gives 2^(3 + 1 - 2) * 4 = 16 exp; a computer seat's play also sets
					// play.
					getExp = (1 << (((CardsOutType[nowUser]>>8)&0xf) + 1 - 2)) * 4;
					outFeiji = true;
					if(lastHand) outFeijiLastHand = true;
					if(nowUser!=0) play=true;
					}
				break;
			case 13://炸弹
				dailyHandler(Daily.INDEX_OUT_BOMB);
				archieveHandler(Archieve.ID_BOMB);
				EffectID = 8;
				getExp = 5;
				outZhadan = true;
				if(lastHand)outZhadanLastHand = true;
				if(nowUser!=0) play=true;
				break;
			case 14://王炸
				archieveHandler(Archieve.ID_ROCKET);
				EffectID = 9;
				getExp = 8;
				outHuojian = true;
				if(lastHand) outHuojianLastHand = true;
				if(nowUser!=0) play=true;
				break;
			}

			if(nowUser!=0 && !play)
			{
				if(nowUser==1)
				{

					if(!game.bGetOutNum(0) && !game.bGetOutNum(2))
						play=false;
					else
						play=false;
				}
				else if(nowUser==2)
				{
					if(!game.bGetOutNum(0)){
						if(!game.bGetOutNum(1))
							play=false;
						else
							play=false;
					}
				}
			}
			Sound.playSound(Sound.SND_SOUND_PUTCARD);
			System.out.println("nowUser = "+nowUser);
			// A hand with an effect switches to mode 10 and returns without calling nextTurn, so
			// the turn does not advance here.
			if(EffectID != -1)
			{
				setMode(MODE_EFFECT);
				return ;
			}
		}

		nextTurn();
	}

	private void nextTurn()
	{
		// The round ends when the seat that just played has no cards left.
		if(game.cardNumber[nowUser] <=0 || (!game.bHasCard(nowUser)))
		{
			paijuOver = true;
			return ;
		}

		InCreaseUser(1);

		// A computer seat is handed to game.sendPai with 0. The player gets prompts, the cursor on
		// the last card when it was unset, and the first-turn tutorials.
		if(nowUser !=0)
		{
			game.sendPai((byte)nowUser, 0, false);
		}
		else{

			getPrompt();
			changeArrow();
			if(curIndex ==0) curIndex =getInitCardIndex();
			hasPassSndPlay=false;

			// On the player's first turn of tutorial 1 the role-touch tutorial starts, and in
			// tutorial 2 the card memory tutorial; each runs once, since the ...Over flags are
			// saved.
			if(!hasMMTouchTutorialOver && tutorialIndex==1 && turnPerRound == 1)
			{
				mmTouchTutorial=true;
				hasMMTouchTutorialOver=true;

				Action action = new Action()
				{public boolean act(float delta){return true;}};
				
				Image img = Res.getBin(B.ID_UI).loadRawTemp(57);
				handStage.addActor(createActor(img.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, Actions.sequence(Actions.moveTo(582, 204, 1f, Interpolation.sine),action)));
			}

			if(!hasRememberBtnTutorialOver && tutorialIndex==2 && turnPerRound==1 && !rememberBtnTutorial)
			{
				rememberBtnTutorial=true;
				hasRememberBtnTutorialOver=true;
				firstShowRemember = true;
				Action action = new Action()
				{public boolean act(float delta){return true;}};
				Image img = Res.getBin(B.ID_UI).loadRawTemp(57);
				handStage.addActor(createActor(img.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, Actions.sequence(Actions.moveTo(35, 224, 1f, Interpolation.sine),action,Actions.repeat(-1, Actions.sequence(Actions.moveBy(-5, -5, 0.3f),Actions.moveBy(5, 5, 0.3f))))));
			}

			// The table-pointing tutorial steps finish when the turn comes back to the player.
			if(paiTutorial)
			{
				switch(paiTutorialIndex)
				{
				case 2:
					paiTutorialIndex++;
					showPaiHand=false;
					break;
				case 4:
					paiTutorialIndex++;
					showPaiHand=false;
					break;
				case 6:
					paiTutorialIndex++;
					showPaiHand=false;
					break;
				case 8:
					paiTutorialIndex++;
					showPaiHand=false;
					break;
				}
			}
		}
		
		if(nowUser==0)
		{
			Debug.print("nowUser == 0");
			// The bomb is offered only when it may show, the round is still on, the player cannot
			// beat the table and has nothing on it yet; otherwise any offer is lifted.
			if(!showSuperBomb() || paijuOver || game.canBigger() || game.nowNumber[0] !=-1)
			{
				showUseBomb=false;
				MyLog.info("nextTurn");
				clearBomb();
			}
			else
			{
				showUseBomb=true;
				showBomb();	
				
				if (firstShowSuperBomb)
				{
					Action action = new Action()
					{public boolean act(float delta){return true;}};

					Image hand = Res.getBin(B.ID_UI).loadRawTemp(57);
					handStage.addActor(createActor(hand.actor, D.HAND_INIT_X, D.HAND_INIT_Y, 20, Actions.sequence(Actions.moveTo(400, 190, 1f, Interpolation.sine),action)));
				}
				Debug.print("showUseBomb = true.");
			}
		}
		else
		{
			showUseBomb=false;
			MyLog.info("Compare1111");
			clearBomb();
		}
	}

	private int getInitCardIndex()
	{
		return game.cardNumber[0]-1;
	}

	public void getPrompt()
	{
		game.fillPrompt();
	}

	/**
	 * nowNumber 0 shows the pass cloud, and index1 1 starts the display phase that leads to
	 * Compare.
	 */
	public void pass()
	{
		clearOutCards();
		turnPerRound++;
		frameCloud[0] = 0;
		game.nowNumber[0] = -1;
		game.nowNumber[0] = 0;
		index1 = 1;
		setMode(MODE_PLAY);
		System.out.println("pass............");
	}

	public static void drawImage(Graphics g,Image img,int x,int y,int w,int h,int anchor,int rf)
	{
		g.drawImage(img,x,y,w,h,anchor,rf);
	}

	/**
	 * alpha is a percentage: 50 becomes 127.
	 */
	public static void fillAlphaRect(Graphics g,int x,int y,int w,int h,int color,int alpha)
	{
		g.setColor(color);
		g.setAlpha(alpha*255/100);
		g.fillRect(x, y, w, h);
	}

	public static int getPlayerMoney()
	{
		return money[0];
	}

	/**
	 * Keeps coins between 0 and 999999999. Reaching a role's money threshold unlocks inactive
	 * roles 4 and up. Reaching the next venue's minimum shows a one-time tip outside venue
	 * selection.
	 */
	public static void addPlayerMoney(int m)
	{
		money[0]+=m;
		if(money[0]<0)
			money[0]=0;
		else if(money[0]>999999999)
			money[0]=999999999;

		for(int i=0;i<Role.ROLE_NUM;i++)
			if(i>=4)
				if(!role[i].isActived && money[0]>=Role.getRequestMinMoney(role[i].getID()))
				{
					Unlocks.addUnlock(role[i].getID());	//新角色解锁
				}
		if(!inVenueSel && iSelVenue<4 && !hasNextVenueTip && money[0] >= Venue.getRequestMinMoney(iSelVenue+1))
		{
			hasNextVenueTip=true;
			Tips.makeTip(Data.stringsstrings[7], 400, 370, 33, 0xffff00, 0x5f3c00, true, 2);

		}
	}

	/**
	 * Returns true only when coins meet the venue's minimum. Otherwise it opens the matching
	 * offer: free coins for venue 0 while some remain, a ticket for higher venues when one is
	 * owned, the door or VIP offer below VIP 5, or a plain message. venueSelMode chooses the
	 * venue-screen ids over the prop-screen ones.
	 */
	public boolean venueCanIn(boolean venueSelMode,int venue)
	{
		boolean flag;
		
		if(vipLv>=Venue.getRequestVipLevel(venue))
		{
			
		}
		
		if(venue==0)
			flag=false;
		else
			flag=Card.num[Venue.getInTicket(venue)]>0;
		int mindmoney = Venue.getRequestMinMoney(venue);
		boolean flag1;
		if(getPlayerMoney() >=mindmoney)
			flag1=true;
		else
			flag1=false;
		
			System.out.println("venueCanIn == "+venue);
			System.out.println("getPlayerMoney() = "+getPlayerMoney());
			System.out.println("Venue.getRequestMinMoney(venue) = "+mindmoney);
		
		String money;
		// Amounts of 10000 and up are shown in whole ten-thousands with a unit, so 25000 reads as
		// 2.
		if(mindmoney<10000)
		{
			money=""+mindmoney;
		}
		else
		{
			money=""+mindmoney/10000+"万";
		}
		if(venue==0)
		{
			if(flag1)
				return true;
			else{
				if(freeMoneyTimes>0){
					Info.setInfo(venueSelMode?D.TIP_ID_FREE_MONEY:D.TIP_ID_FREE_MONEY_START,Data.stringsstrings[3],-1);
					return false;
				}
				else
				{
					if(vipLv<5)
					{
						Info.setImageInfo(venueSelMode?D.INFO_ID_VENUE_TO_PAY:D.INFO_ID_PROP_TO_PAY, Data.stringsstrings[58].replace("$", money), -1, new int[]{D.TIP_IMAGE_ID_VIP});
					}
					else
					{
						Info.setInfo(Data.stringsstrings[70], -1);
					}
				}
			}
		}
		else{

			if(!flag1)
			{
				if(flag)
				{
					int cardID = Venue.getInTicket(venue);
					Info.setImageInfo(venueSelMode?D.TIP_ID_USE_TICKET:D.TIP_ID_USE_TICKET_START, Data.stringsstrings[1].replace("$",Card.getName(cardID) ).replace("@", money), -1, new int[]{getInfoImageID(cardID)});
				}
				else
				{
					if(vipLv<5)
					{
						Info.setImageInfo(venueSelMode?D.INFO_ID_VENUE_TO_PAY:D.INFO_ID_PROP_TO_PAY, Data.stringsstrings[58].replace("$", money), -1, new int[]{D.TIP_IMAGE_ID_VIP});
					}
					else
					{
						Info.setImageInfo(Data.stringsstrings[69], -1, new int[1]);
					}
				}
			}
			else
				return true;
		}
		return false;
	}

	/**
	 * Selecting venue 1 during the venue tutorial bypasses the entry checks.
	 */
	public void venueSelected(int venue)
	{
		iSelVenue=venue;
		if((venue1Tutorial && venue==1) || venueCanIn(true,venue))
		{

			initVenueOnceData(venue);

			Window.show(17);

			game.mul=1;
			game.lord=-1;

			if(venue>=0 && venue<5)
				Talking.onBegin(Talking.VENUE_NAME[venue]);
		}

		if(venue1Tutorial && venue==1)
		{
			Talking.onBegin("17_进入专业场_首次");
			Talking.onCompleted("17_进入专业场_首次");
		}
	}

	/**
	 * winCount * 10 * (venue + 1)^2: a streak of 3 in venue 2 gives 3 * 10 * 9 = 270.
	 */
	public int getNWinMoney()
	{
		return (int)(winCount*10*Math.pow((iSelVenue+1), 2));
	}

	/**
	 * Sum of the liveness rewards of the finished daily tasks.
	 */
	public int getCurLiveNess()
	{
		int ln=0;
		for(int i=0;i<daily.length;i++)
			if(daily[i].isFinished())
				ln+=daily[i].getRewardLiveNess();
		return ln;
	}

	/**
	 * A comma-separated entry, coins first and then card ids: "500,3" gives 500 coins and one card
	 * 3.
	 */
	public int[] getLiveNessReward(int index)
	{
		String[] data = Data.livenessreward[index].split(",");
		int[] result = new int[data.length];
		for(int i=0;i<result.length;i++)
			result[i]=Integer.parseInt(data[i]);
		return result;
	}

	public String getLiveNessRewardString(int index)
	{
		String s = "获得:";
		
		int[] data = getLiveNessReward(index);
		int len = data.length;
		for(int i=0;i<len;i++)
		{
			if(i==0)
				s+=data[0]+"星币";
			else
				s+=Card.getName(data[i]);
			if(i!=len-1)
				s+=",";
		}
		
		return s;
	}

	/**
	 * Grants box index's reward and reports it through Talking.onEvent.
	 */
	public void addLiveNessReward(int index)
	{
		int[] data = getLiveNessReward(index);
		int len = data.length;

		addPlayerMoney(data[0]);
		for(int j=1;j<len;j++)
			Card.num[data[j]]++;
		
		String eventID = "";
		switch(index)
		{
		case 0:eventID = "领取每日任务1级宝箱";break;
		case 1:eventID = "领取每日任务2级宝箱";break;
		case 2:eventID = "领取每日任务3级宝箱";break;
		case 3:eventID = "领取每日任务4级宝箱";break;
		case 4:eventID = "领取每日任务5级宝箱";break;
		}
		
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("gold",data[0]);
		String card = "";
		for(int j=1;j<len;j++)
		{
			card+=Card.getName(data[j]);
			if(j!=len-1)
				card+=",";
		}
		map.put("card", card);
		map.put("num",1);
		Talking.onEvent(eventID, map);
	}

	public void addWantedReward()
	{
			Card.num[wanted.getRewardCardID()]++;
			getRewardCardID=wanted.getRewardCardID();
			
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("card", Card.getName(wanted.getRewardCardID()));
			map.put("num",1);
			Talking.onEvent("领取悬赏任务宝箱", map);
	}

	public void refreshWanted()
	{
		wanted.refresh(Card.getActivedNum(), getActivedRoleNum());
	}

	/**
	 * Weighted draw: r from 1 to 100 walks the Card.getBox weights. With weights 30, 50 and 20, r
	 * = 65 passes the first (65 - 30 = 35) and lands on index 1. When the weights sum below r, it
	 * returns 0.
	 */
	public int getLevelUpRewardID()
	{
		//连胜福袋
		int r=Tools.NextInt(1, 100);
		for(int i=0;i<Card.ALL_NUM;i++)
		{
			if(r<=Card.getBox(i))
				return i;
			else
				r-=Card.getBox(i);
		}
		return 0;
	}

	/**
	 * VIP 1 pays 999 and each level adds 1000, so VIP 3 pays 2999.
	 */
	public int openBoxMoney()
	{
		return (vipLv-1)*1000+999;
	}

	public boolean hasBoxKey()
	{
		return Card.num[Card.ID_BOX_KEY]>0;
	}

	/**
	 * Opens one level-up box. In tutorial 2 it gives the fixed coins and ticket. Otherwise a key,
	 * or diamonds when no key is owned, buys a random card. With neither, only the info shows and
	 * the box stays.
	 */
	public void openLevelUpBox()
	{
		levelUpBoxOpened=false;
		if(openBoxTutorial())
		{
			Card.num[Card.ID_BOX_KEY]--;
			addPlayerMoney(D.LEVEL_UP_BOX_MONEY);
			Card.num[Card.ID_TICKET_ZHUANYE]++;
			levelUpBoxNum--;
			Tips.makeTip(D.TIP_ID_GET_300M, 400, D.LEVEL_UP_REWARD_Y, 3, true);
			Tips.makeTip(D.TIP_ID_GET_TICKET, 400, D.LEVEL_UP_REWARD_Y, 3, 1f, true);	
			levelUpBoxOpened=true;
		}
		else
		{
			int cardID=getLevelUpRewardID();
			levelUpRewardID=cardID;
			
			if(hasBoxKey())
			{
				Card.num[Card.ID_BOX_KEY]--;
				Card.num[cardID]++;
				levelUpBoxNum--;
				levelUpBoxOpened=true;
				Tips.makeTip(D.TIP_ID_LEVELUP_REWARD, 400, D.LEVEL_UP_REWARD_Y, 3, true);
			}
			else
			{
				if(getDiamond()<openBoxMoney())
				{
					Info.setImageInfo(D.INFO_ID_LEVELUP_TO_PRICE, Data.stringsstrings[5], -1, new int[]{D.TIP_IMAGE_ID_DIAMOND});
				}else
				{
					addDiamond(-openBoxMoney());
					Talking.onPurchase("开启连胜宝箱", 1, openBoxMoney());
					Card.num[cardID]++;
					levelUpBoxNum--;
					levelUpBoxOpened=true;
					Tips.makeTip(D.TIP_ID_LEVELUP_REWARD, 400, D.LEVEL_UP_REWARD_Y, 3, true);
				}
			}
			
			canLevelUpContinue=true;
		}
	}

	public int getActivedRoleNum()
	{
		int n=0;
		for(int i=0;i<role.length;i++)
			if(role[i].isActived)
				n++;
		return n;
	}

	/**
	 * Restarts the tarot timer; _timerTicker calls it once the timer drops below 0.
	 */
	public void tarotTimeRecount(){
		tarotRefreshTime=D.TAROT_REFRESH_TIME;
	}

	/**
	 * True while an Info dialog is open; callers skip adding touch areas then, so taps reach the
	 * dialog.
	 */
	public static boolean dealTipKey() {
		return Info.isShown();
	}

	/**
	 * Title image with two decorations and three sparkles; titles outside 0 to 3 keep file at -1.
	 */
	public void drawUITitile(Graphics g, int x, int y, int title) {
		int file = -1;

		switch (title) {
		case 0:
			file = 113;
			break;
		case 1:
			file = 118;
			break;
		case 2:
			file = 112;
			break;
		case 3:
			file = 115;
			break;
		}
		Image img = Res.getBin(B.ID_UI).loadRawTemp(file);
		int imgW = img.getWidth();

		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(106), x - imgW / 2, y, 33);
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(105), imgW / 2 + x, y - 12, 33);
		g.drawImage(img, x, y, 33);

		img = Res.getBin(B.ID_UI).loadRawTemp(48);

		g.drawImage(img, x - imgW / 2, y, 3);
		g.drawImage(img, x + 71, y - 5, 3);
		g.drawImage(img, x - 74, y - 71, 3);
	}

	/**
	 * Chooses the tile-set type for the next deal from a 1 to 100 roll. Each band picks one of
	 * three consecutive types, and higher venues weight the low types more. Example: venue 1 with
	 * roll 25 gets types 9 to 11. The tutorials use fixed sets (paiType 4, then types 31 and 32).
	 * Afterwards Card.ID_FEIJI forces paiType 5, Card.ID_ZHADAN halves bombPercent and
	 * Card.ID_HUOJIAN zeroes smlWangPercent and bigWangPercent.
	 */
	public void setMissionPai() {
		int per = Tools.NextInt(1, 100);
		int type = 0;
		System.out.println("setMissionPai : tutorialIndex ===== "+tutorialIndex);

		if(tutorialIndex==0){
			type=-1;
			paiType = 4;
		}else if(tutorialIndex==1){
			type = 31;
		}else if(tutorialIndex==2){
			type = 32;
		}else{
			switch (iSelVenue) {
			case 0:
				if (per <= 25)
					type = Tools.NextInt(18, 20);
				else if (per <= 50)
					type = Tools.NextInt(21, 23);
				else if (per <= 75)
					type = Tools.NextInt(24, 26);
				else
					type = Tools.NextInt(27, 29);
	
				break;
			case 1:
				if (per <= 5)
					type = Tools.NextInt(0, 2);
				else if (per <= 10)
					type = Tools.NextInt(3, 5);
				else if (per <= 20)
					type = Tools.NextInt(6, 8);
				else if (per <= 30)
					type = Tools.NextInt(9, 11);
				else if (per <= 45)
					type = Tools.NextInt(12, 14);
				else if (per <= 60)
					type = Tools.NextInt(15, 17);
				else if (per <= 70)
					type = Tools.NextInt(18, 20);
				else if (per <= 80)
					type = Tools.NextInt(21, 23);
				else if (per <= 90)
					type = Tools.NextInt(24, 26);
				else
					type = Tools.NextInt(27, 29);
	
				break;
			case 2:
				if (per <= 25)
					type = Tools.NextInt(0, 2);
				else if (per <= 40)
					type = Tools.NextInt(3, 5);
				else if (per <= 50)
					type = Tools.NextInt(6, 8);
				else if (per <= 60)
					type = Tools.NextInt(9, 11);
				else if (per <= 70)
					type = Tools.NextInt(12, 14);
				else if (per <= 80)
					type = Tools.NextInt(15, 17);
				else if (per <= 85)
					type = Tools.NextInt(18, 20);
				else if (per <= 90)
					type = Tools.NextInt(21, 23);
				else if (per <= 95)
					type = Tools.NextInt(24, 26);
				else
					type = Tools.NextInt(27, 29);
	
				break;
			case 3:
				if (per <= 35)
					type = Tools.NextInt(0, 2);
				else if (per <= 60)
					type = Tools.NextInt(3, 5);
				else if (per <= 70)
					type = Tools.NextInt(6, 8);
				else if (per <= 80)
					type = Tools.NextInt(9, 11);
				else if (per <= 85)
					type = Tools.NextInt(12, 14);
				else if (per <= 90)
					type = Tools.NextInt(15, 17);
				else if (per <= 95)
					type = Tools.NextInt(18, 20);
				else
					type = Tools.NextInt(21, 23);
	
				break;
			case 4:
				if (per <= 45)
					type = Tools.NextInt(0, 2);
				else if (per <= 80)
					type = Tools.NextInt(3, 5);
				else if (per <= 85)
					type = Tools.NextInt(6, 8);
				else if (per <= 90)
					type = Tools.NextInt(9, 11);
				else if (per <= 95)
					type = Tools.NextInt(12, 14);
				else
					type = Tools.NextInt(15, 17);
	
				break;
			}
		}

		if(type!=-1){
			paiTypeData(type);
		}

		if (Card.isUsed[Card.ID_FEIJI]) {
			paiType = 5;
		}

		if (Card.isUsed[Card.ID_ZHADAN]) {
			bombPercent /= 2;
		}

		if (Card.isUsed[Card.ID_HUOJIAN]) {
			bigWangPercent = 0;
			smlWangPercent = 0;
		}

		Debug.print("per ===============" + per);
		Debug.print("type ============== " + type);
	}

	/**
	 * Types come in triples that differ only in twoMin and twoMax (0-1, 1-2, 3-4). Types 0 to 5
	 * use paiType 1; 6 to 23 use paiType 2 with growing single, double and three ranges in steps
	 * of six. 24 to 29 and the tutorial types 31 and 32 use paiType 3. In each group of six, the
	 * second triple raises bombPercent to 40 and, except for types 3 to 5, sets remainderType 1.
	 */
	public void paiTypeData(int type) {
		switch (type) {
		case 0:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			Debug.print("1-1.......................................................................");
			break;
		case 1:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 2:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 3:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 4:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 5:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 6:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 7:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 8:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 9:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 1;
			break;
		case 10:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 1;
			break;
		case 11:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;
		case 12:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 13:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 14:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 15:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 1;
			break;
		case 16:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 1;
			break;
		case 17:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;
		case 18:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 20;
			smlWangPercent = 50;
			bigWangPercent = 50;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 19:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 20;
			smlWangPercent = 40;
			bigWangPercent = 40;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 20:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 21:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 40;
			smlWangPercent = 50;
			bigWangPercent = 50;
			twoMin = 0;
			twoMax = 1;

			remainderType = 1;
			break;
		case 22:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 40;
			smlWangPercent = 40;
			bigWangPercent = 40;
			twoMin = 1;
			twoMax = 2;

			remainderType = 1;
			break;
		case 23:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;
		case 24:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 50;
			bigWangPercent = 50;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 25:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 40;
			bigWangPercent = 40;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 26:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 27:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 50;
			bigWangPercent = 50;
			twoMin = 0;
			twoMax = 1;

			remainderType = 1;
			break;
		case 28:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 40;
			bigWangPercent = 40;
			twoMin = 1;
			twoMax = 2;

			remainderType = 1;
			break;
		case 29:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;
		case 31:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 50;
			bigWangPercent = 80;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;	
		case 32:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 35;
			bigWangPercent = 70;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;	
		}

		// regular sets (below the tutorial sets 31 and 32) get a fifth of the bomb and joker chances
		if (type < 30) {
			bombPercent /= 5;
			smlWangPercent /= 5;
			bigWangPercent /= 5;
		}
     }

	public void dealPai() {
		if (tutorialIndex > 2) {
			if (Card.dealBetterPai() == false) {
				paiType = 0;
			}
		}
		boolean zhadan = Card.isUsed[Card.ID_ZHADAN];
		boolean huojian = Card.isUsed[Card.ID_HUOJIAN];
		boolean feiji = Card.isUsed[Card.ID_FEIJI];
		if (Tools.NextInt(1, 100) > 70) {
			zhadan = false;
		}
		if (Tools.NextInt(1, 100) > 70) {
			huojian = false;
		}
		if (Tools.NextInt(1, 100) > 70) {
			feiji = false;
		}

		switch (paiType) {
		case -1:
		case 0:
			game.deal(0);
			System.out.println("deal(0)................................." );
			break;
		case 1:
			game.deal_type(zhadan, 
					huojian, 1, bombPercent, smlWangPercent, bigWangPercent,
					twoMin, twoMax);
			break;
		case 2:
			if (feiji) {
				threePercent = 100;
				singlePercent = 0;
				doublePercent = 0;
				threeMinNum = 2;
				threeMaxNum = 3;
			}
			game.setSingle(singlePercent, singleMinNum,
					singleMaxNum);
			game.setDouble(doublePercent, doubleMinNum,
					doubleMaxNum);
			game.setThree(threePercent, threeMinNum,
					threeMaxNum);
			game.setEnd(remainderType);
			game.deal_type(zhadan, 
					huojian, 2, bombPercent, smlWangPercent, bigWangPercent,
					twoMin, twoMax);
			break;
		case 3:
			if (feiji) {
				threePercent = 0;
				singlePercent = 100;
				doublePercent = 100;
				threeMinNum = 2;
				threeMaxNum = 3;
			}
			game.setSingle(singlePercent, singleMinNum,
					singleMaxNum);
			game.setDouble(doublePercent, doubleMinNum,
					doubleMaxNum);
			game.setThree(threePercent, threeMinNum,
					threeMaxNum);
			game.setEnd(remainderType);
			game.deal_type(zhadan, 
					huojian, 3, bombPercent, smlWangPercent, bigWangPercent,
					twoMin, twoMax);
			break;
		case 4:
			game.deal_type(zhadan,
					 huojian, 4, 0, 0, 0, 0, 0);
			Debug.print("第一局发牌。。。。。。。。。。");
			
			break;
		case 5:
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 100;
			remainderType = 0;
			game.setThree(100, 2, 3);
			game.deal_type(zhadan,
					huojian, 5, 0, 0, 0, 0, 0);
			break;

		default:
			break;
		}

		System.out.println("mission = " + iSelVenue + " , round = " + round);
		System.out.println("paiType =================================== "
				+ paiType);
		System.out.println("threePercent = " + threePercent + ",doublePercent = "
				+ doublePercent + ",singlePercent = " + singlePercent);
		System.out.println("threeMinNum = " + threeMinNum + ",doubleMinNum = "
				+ doubleMinNum + ",singleMinNum = " + singleMinNum);
		System.out.println("threeMaxNum = " + threeMaxNum + ",doubleMaxNum = "
				+ doubleMaxNum + ",singleMaxNum = " + singleMaxNum);
		System.out
				.println("USE_FeiJi = " + Card.isUsed[Card.ID_FEIJI]);
		System.out.println("");
	}

	public void playVenueSelSound(int iSel) {
	}

	public void playCardSelSound(int iSel) {
		int file = iSel + Sound.SND_SOUND_DUB_UI_Card1;
		Sound.playSoundReplace(file);
	}

	public void playGetLordSnd() {
			int[] file = { 29, 30, 16 };

			int index = Tools.NextInt(0, file.length-1);
			Sound.playSoundReplace(file[index]);

			System.out.println("playGetLordSnd:"
					+ Sound.SOUND_REPLACE_FILE_0[file[index] - 7]);
	

	}

	public void playRoleHurry() {
		int rand = Tools.NextInt(0, 4);
		int file = rand + Sound.SND_SOUND_DUB_CHAR_hurry1;
		Sound.playSoundReplace(file);
	}

	public void playPassSnd() {
		int rand = Tools.NextInt(0, 4);
		int file = rand + Sound.SND_SOUND_DUB_CHAR_pass1;
		Sound.playSoundReplace(file);
	}

	public void playRoleLose() {
		int rand = Tools.NextInt(0, 4);
		int file = rand + Sound.SND_SOUND_DUB_CHAR_lose1;
		Sound.playSoundReplace(file);
	}

	public void playRoleWin() {
		int rand = Tools.NextInt(0, 4);
		int file = 0 + rand+Sound.SND_SOUND_DUB_CHAR_win1;
		Sound.playSoundReplace(file);
	}

	public void playRoleTouch() {
		int rand = Tools.NextInt(0, 4);
		if(mmTouchTutorial)
		{
			rand = 0;
		}
		int file = rand + Sound.SND_SOUND_DUB_CHAR_touch1;
		Sound.playSoundReplace(file);
	}

	//战斗音乐
	public void playStageMusic() {
		Sound.playMusic(Sound.SND_MUSIC_GAME_BGM, true);
	}

	public int getRoleActivedNum() {
		int n = 0;
		for (int i = 0; i < role.length; i++) {
			if (role[i].isActived) {
				n++;
			}
		}
		return n;
	}

	public boolean buy2Clothe(int roleID) {
		boolean b = false;
		if (getDiamond() < role[roleID].get2ClothPrice()) {
			Info.setImageInfo(D.INFO_ID_MMSEL_TO_PAY, Data.stringsstrings[0], -1,
					new int[] { D.TIP_IMAGE_ID_DIAMOND });
		} else {
			role[roleID].hasBuy2Cloth = true;
			addDiamond(-role[roleID].get2ClothPrice());
			Talking.onPurchase("换装 " + Role.getName(roleID), 1,
					role[roleID].get2ClothPrice());
			b = true;
		}
		return b;
	}

	public void activeRemember() {
		int[] imgIndex = { D.TIP_IMAGE_ID_GANLULU, GameMain.ACTIVE_UNLOCK[0], D.TIP_IMAGE_ID_MONEY };
		int money = GameMain.ACTIVE_ADD_MONEY[0];
		GameMain.addPlayerMoney(money);
		role[2].isActived = true;
		remeberActived = true;
		Info.setImageInfo(D.INFO_ID_ACTIVE_GANLULU,
				Data.stringsstrings[49]
						.replaceFirst("\\$", Role.getName(Role.ID_GANLULU))
						.replaceFirst("\\$", S.INFO_IMAGE_NAME[imgIndex[1]])
						.replace("$", money + ""), -1, imgIndex);

	}

	public void activeByVip_package(int vipLv) {
		
		int diamonds = ConstValue.VIP_DIAMOND_PACKAGE[vipLv];
		if (SdkSwitch.CHANNEL == ChannelName.TELECOM) {
			diamonds = ConstValue.VIP_DIAMOND_PACKAGE_TELECOM[vipLv];
		}
		int[] imgIndex = { GameMain.ACTIVE_UNLOCK[vipLv], 0 };
		int money = GameMain.ACTIVE_ADD_MONEY[vipLv];
		GameMain.addPlayerMoney(money);
		addDiamond(diamonds);
	
		switch (vipLv) {
		case 2:
			pandoraActived = true;
			firstPandoraTime = true;
			pandoraTutorial = true;
			hidePandoraUpgradeButton = true;
			pandoraCountdown = 10;
			break;
		case 3:
			wantedActived = true;
			wantedTutorial = true;
			break;
		case 4:
			for (int i = 0; i < Card.ALL_NUM; i++) {
				Card.num[i]++;
			}
			break;
		case 5:
			for (int i = 0; i < Card.ALL_NUM; i++) {
				Card.num[i] += 3;
			}
			break;
		}

		Info.setImageInfo(D.TIP_ID_SMS_SEND_SUCCESS, Data.stringsstrings[67]
					.replaceFirst("\\$", S.INFO_IMAGE_NAME[imgIndex[0]])
					.replace("$", money + ""), -1, imgIndex);
	}

	public void activeByVip(int vipLv) {
		if(vipLv == 1)
		{
			int[] imgIndex = new int[3];
			int money = GameMain.ACTIVE_ADD_MONEY[vipLv];
			GameMain.addPlayerMoney(money);
			Unlocks.addUnlock(Role.ID_LIUSHISHI);
			tarotActived = true;
			tarotTutoria = true;
			tarotTutorialIndex = 0;
			imgIndex[0] = D.TIP_IMAGE_ID_LIUSHISHI;
			imgIndex[1] = GameMain.ACTIVE_UNLOCK[vipLv];
			imgIndex[2]=D.TIP_IMAGE_ID_MONEY;
			Info.setImageInfo(D.TIP_ID_SMS_SEND_SUCCESS, Data.stringsstrings[72]
					.replaceFirst("\\$", Role.getName(Role.ID_LIUSHISHI))
					.replaceFirst("\\$", S.INFO_IMAGE_NAME[imgIndex[1]])
					.replace("$", money + ""), -1, imgIndex);
			
		}else
		{
		int[] imgIndex = { GameMain.ACTIVE_UNLOCK[vipLv], 0 };
		int money = GameMain.ACTIVE_ADD_MONEY[vipLv];
		GameMain.addPlayerMoney(money);
		switch (vipLv) {
		case 2:
			pandoraActived = true;
			firstPandoraTime = true;
			pandoraTutorial = true;
			hidePandoraUpgradeButton = true;
			pandoraCountdown = 10;
			break;
		case 3:
			wantedActived = true;
			wantedTutorial = true;
			break;
		case 4:
			for (int i = 0; i < Card.ALL_NUM; i++) {
				Card.num[i]++;
			}
			break;
		case 5:
			for (int i = 0; i < Card.ALL_NUM; i++) {
				Card.num[i] += 3;
			}
			break;
		}

		Info.setImageInfo(Data.stringsstrings[67]
					.replaceFirst("\\$", S.INFO_IMAGE_NAME[imgIndex[0]])
					.replace("$", money + ""), -1, imgIndex);
		
		}
	}

	public boolean isFirstPay() {
		 return hasPay == 0;
	}

	public void unlockAllMM() {
		for (int i = 0; i < Role.ROLE_NUM; i++) {
			role[i].isActived = true;
			role[i].hasBuy2Cloth = true;
			role[i].sel2Cloth = true;
		}
		Info.setImageInfo(D.TIP_ID_SMS_SEND_SUCCESS, "美女都已经解锁并换好了衣服",
				-1, null);
	}

	public void drawNewMark(Graphics g, int x, int y) {
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(17), x, y,
				3);
		g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(82), x, y - 4,
				3);

	}

	public boolean canArchieveGet() {
		for (int i = 0; i < archieve.length; i++) {
			if (archieve[i].canGet()) {
				return true;
			}
		}
		return false;
	}

	public static void drawInfoImage(Graphics g, int x, int y, int id) {
		switch (id) {
		case D.TIP_IMAGE_ID_MONEY:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(81), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_REMEMBER:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(93), x, y,
					3);

			break;

		case D.TIP_IMAGE_ID_TAROT:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(35), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_PANDORA:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(29), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_WANTED:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(39), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_GIFT_BAG_1:
		case D.TIP_IMAGE_ID_GIFT_BAG_2:
		case D.TIP_IMAGE_ID_GIFT_BOX:

			Image img = Res.getBin(B.ID_UI).loadRawTemp(77);
			g.drawImage(img, x, y, img.getWidth() * 0.65f,
					img.getHeight() * 0.65f, 3, 0);
			if (id != D.TIP_IMAGE_ID_GIFT_BOX) {
				img = Res.getBin(B.ID_UI).loadRawTemp(
						id == D.TIP_IMAGE_ID_GIFT_BAG_1 ? 126 : 127);
				g.drawImage(img, x, y + 28, img.getWidth() * 0.9f, img
						.getHeight() * 0.9f, 3, 0);
			}
			break;

		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			img = Res.getBin(B.ID_CARD).loadRawTemp(id + 1 - 7);
			img.setAlpha(255);
			g.drawImage(img, x, y, img.getWidth() * 0.9f,
					img.getHeight() * 0.9f, 3, 0);
			break;
		case D.TIP_IMAGE_ID_GANLULU:
		case D.TIP_IMAGE_ID_LIUSHISHI:
		case D.TIP_IMAGE_ID_LIUYAN:
		case D.TIP_IMAGE_ID_QIWEI:
		case D.TIP_IMAGE_ID_LIXIAOLU:
		case D.TIP_IMAGE_ID_CANGJINGKONG:
			img = Res.getBin(B.ID_UI).loadRawTemp(id + 59 - 18);
			g.drawImage(img, x, y, img.getWidth() * 0.7f, img.getHeight()
					* 0.7f, 3, 0);

			break;
		case D.TIP_IMAGE_ID_SUPER_BOMB:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(75), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_VIP:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(110), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_CLOTH:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(108), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_DIAMOND:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(109), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_THEME:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(36), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_DAILY:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(33), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_HOLIDAY:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(26), x, y,
					3);
			break;
		case D.TIP_IMAGE_ID_ARCHIEVE:
			g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(18), x, y,
					3);
			break;
		}

	}

	public int getInfoImageID(int cardID) {
		return 7 + cardID;
	}

	public boolean checkUsedCard() {

		boolean b = false;
		if (getDiamond() < Card.getUsedCardRealPrice(iSelVenue)) {
			// 如果钻石不够
			Info.setImageInfo(D.INFO_ID_PROP_TO_PRICE, Data.stringsstrings[59], -1,
					new int[] { D.TIP_IMAGE_ID_DIAMOND });
		} else {
			int x = 200;
			int y = 32;
			if (Card.getUsedCardRealPrice(iSelVenue) > 0) {
				Tips.makeTip("-" + Card.getUsedCardRealPrice(iSelVenue), x, y,
						3, 0xA4FEFE,
						0x01347B, false);
			}
			b = true;
		}

		return b;
	}

	public void dealUsedCard() {
		for (int i = 0; i < Card.CARD_NUM; i++) {

			if (Card.isUsed[i]) {
				if (Card.num[i] > 0) {
					Card.num[i]--;

				} else {
					addDiamond(-Card.getCardRealPrice(i, iSelVenue));
					Talking.onPurchase("使用道具 " + Card.getName(i), 1,
							Card.getCardRealPrice(i, iSelVenue));
				}
			}
		}
	}

	public boolean highVenueCanIn() {
		for (int i = iSelVenue + 1; i < 5; i++) {
			if (getPlayerMoney() >= Venue.getRequestMinMoney(i)) {
				return true;
			}
		}
		return false;
	}

	public int getPandoraMaxCardNum() {
		return  vipLv < 5 ? vipLv >= 3 ? 2 : 1 : 3;
	}

	public int getNextActiveRole() {
		int r = 0;
		for (int i = 0; i < role.length; i++) {
			if(!role[i].isActived)
			{
				r = i;
				break;
			}
		}
		int r1 = 0;
		for (int i = 0; i < Unlocks.unlocks.size(); i++) {
			if(Unlocks.unlocks.get(i).getIndex()>r1)
			{
				r1 = Unlocks.unlocks.get(i).getIndex();
			}
		}
		return Math.max(r, r1+1);
	}

}
