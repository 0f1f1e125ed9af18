package st;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.NinePic;
import com.dralatec.text.TextContainer;
import com.esotericsoftware.spine.SpineElement;

public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
    public static final int PAY_MM = 4;
    public static final int PAY_DOOR = 0;
    public static final int PAY_SUPER_BOMB = 1;
    public static final int PAY_DIAMOND = 2;
    public static final int PAY_TAROT = 5;
    public static final int PAY_UP_VIP = 3;
    /**
     * Diamond amounts for each purchase tier, index-aligned with PRICE: tier 0 gives 50 diamonds
     * for 30, tier 3 gives 3 diamonds for 2.
     */
    public static final int[] DIAMOND = new int[]{1 * 50, 1 * 25, 1 * 10, 1 * 3};
    /**
     * Prices per diamond tier, written as multiples; for example 6 * 5 gives 30 and 1 * 2 gives 2.
     */
    public static final int PRICE[] = {6 * 5, 4 * 5, 2 * 5, 1 * 2};
    public static final int UUCUN_PAY_DIAMOND = 25 * 1000;
    /**
     * The last two tiers share the same amount of 100000.
     */
    public static final int VIP_PAY_COMMON[] = new int[]{20 * 1000, 50 * 1000, 100 * 1000, 100 * 1000};
    /**
     * Index-aligned prices for VIP upgrade steps.
     */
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
    public static final int OP_3FEN = 3;
    public static final int OP_2FEN = 2;
    public static final int OP_1FEN = 1;
    public static final int OP_BUJIAO = 0;
    public static final int CARD_BIG = 0;
    public static final int CARD_SMALL = 1;
    public static final int ROLE_LEFT = 0;
    public static final int ROLE_RIGHT = 1;
    public static final int TITLE_ARCHIEVE = 0;
    public static final int TITLE_SETTING = 1;
    public static final int TITLE_ABOUT = 2;
    public static final int TITLE_HELP = 3;
    public static boolean showBomb = true;
    public static boolean showRemainCardNum = false;
    public static int level = 0;
    public static int exp = 0;
    public static int[] money;
    public static int topMoney = 0;
    public static int vipLv = 1;
    public static int winCount = 0;
    public static int loseRound = 0;
    public static int winRound = 0;
    public int turnPerRound = 0;
    public static int totalRound = 0;
    /**
     * Starts at 13, past the last plain rank index 12 in CARD_STRING.
     */
    public static int laiziPai = 13;
    /**
     * Mode values are -1 until the first mode is entered, so -1 means no mode yet.
     */
    public static int mode = -1;
    public static int prevmode = -1;
    public static int nextmode = -1;
    public int payToMode = MODE_MAIN_MENU;
    public int whichModeInPrice = MODE_MAIN_MENU;
    public int whichModeInVip = MODE_MAIN_MENU;
    public static boolean showStarBg = false;
    public static int[] inrectResult;
    public static boolean inVenueSel = false;
    public static int iSelVenue = 0;
    public static boolean isWin = false;
    public static int iSelThemeCard = 0;
    public static boolean hasNextVenueTip = false;
    public static boolean sending = false;
    private int payMoney = 0;
    public static int payIndex = 0;
    public static int levelUpBoxNum = 0;
    public static boolean canGetEndBox = false;
    private boolean showDlg = false;
    /**
     * Money granted per activation step, paired by index with ACTIVE_UNLOCK; both arrays must keep
     * the same length.
     */
    public static final int ACTIVE_ADD_MONEY[] = new int[]{200, 500, 2000, 25 * 1000, 150 * 1000, 750 * 1000};
    public static final int ACTIVE_UNLOCK[] = new int[]{1, 2, 3, 4, 5, 6};
    public static Role[] role;
    private static NinePic ninePic;
    private static Image imgTipBox;
    public static int hasPay;
    public static int hasPayMoney = 0;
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
    public static int tutorialIndex;


    public int deltaNWinMoney;
    public int getNWinMoney;
    public TextContainer text;
    public Stage handStage;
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
    public int diamond;
    public long everydayDiamond;
    public boolean archieveActived;
    public boolean dailyActived;
    public int holidayIndex;
    public int holidayNext;
    public boolean holidayNew;
    public boolean themeActived;
    public boolean themeNew;
    public int tarotTimes;
    public boolean tarotActived;
    public int getDiamond;
    public Game1 game;
    public boolean remeberActived;
    public boolean wantedActived;
    public Wanted wanted;
    public boolean levelUpBoxOpened;
    private boolean tutorialBtnCanPress;
    public boolean canLevelUpContinue;
    public long card0;
    public boolean card0Tutorial;
    public int card0TutorialIndex;
    public int getRewardCardID;
    public int nextActiveRole;
    public int curIndex;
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
    public boolean tarotTutoria;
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
     * Offset written as a sum; -8 - 43 gives -51.
     */
    private int rememX = -8 - 43;
    private float gBGXB;
    private float gBGXE;
    private Stage stage;
    public long outCard;
    public int outCardNum;
    private float cntShowAICards;
    public int Lord = -1;
    private float vipBtnScale;
    private boolean vipPressed;
    private boolean[] btnPress;
    private Scaler rightBtnScaler;
    private final int[] BTN_UNLOCK_VIP_LEVEL;
    private int bombUiId;
    public boolean bDealOK = false;
    public boolean bSpaceCardAdd = false;
    public int spaceX = 38;
    private boolean canPausePressed;
    private int[] dealState = new int[6];
    private int waitMax = 10;
    private boolean waitInit = false;
    private int newMode = -1;
    private int waitCount = 0;
    private int iSelJiaoFen = OP_BUJIAO;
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
    private boolean[] dipaiShow = new boolean[3];
    private int dipaiIndex;
    private boolean canDipaiMove;
    private int moveX;
    private int moveY;
    boolean bCompare = false;
    int jiaofenCount;
    int jiaofenCount2;
    private int[] CardsOutType;
    private boolean touch;
    public boolean doorOpenTip;
    private float bABOUT;
    private float bABOUTE;
    private boolean bCuoPai;
    private float bHELP;
    private float bHELPE;
    private boolean bSETV;
    private float bSND;
    private float bSNDE;
    private boolean bSNDV;
    private float bSNDX;
    private float bSNDXE;
    private boolean bSeePai;
    private int bigWangPercent;
    private int bombAlpha;
    private int bombOffy;
    private int bombPercent;
    private Stage bombStage;
    private boolean canPressPlayBtn;
    private int cardOffY;
    private boolean cardOut;
    private boolean clothTipLeft;
    private int cnt;
    private int cntAIWord;
    private int cntBtnPress;
    private int cntCloth;
    private int cntDipaiMove;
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
    private int doubleMaxNum;
    private int doubleMinNum;
    private int doublePercent;
    private int fenEffFrame;
    private int fenEffUser;
    private boolean flashMul;
    private float flashMulTime;
    private int[] frameCloud;
    public boolean fromVenueSel;
    private int getExp;
    private int getMoneyPerRound;
    private boolean getPandoraInfo;
    private boolean gotoMulEffect;
    private boolean hasInitOver;
    private boolean hasPassSndPlay;
    private boolean hasPlayerOutOrPass;
    public boolean hasShowCardTip;
    public boolean hasShowCloseTip;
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
    private int[] movePai;
    private int mul;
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
    private int ppp;
    public int price;
    private int railCount;
    private int remainderType;
    private boolean rememberCloseOK;
    private boolean rememberShowOK;
    public int roleIDLeft;
    public int roleIDRight;
    private float sBTNR;
    private float sendingTime;
    private boolean showFenEff;
    private boolean showLordIcoEffect;
    public boolean showMMSelHand;
    private boolean showMulEffect;
    private boolean showOutCard;
    private boolean showPaiHand;
    private boolean showString;
    private boolean showUseBomb;
    private int singleMaxNum;
    private int singleMinNum;
    private int singlePercent;
    private int smlWangPercent;
    private boolean springDelay;
    private Stage stagePause;
    public int superBomb;
    private float tBdelay;
    private float tdelay;
    private int threeMaxNum;
    private int threeMinNum;
    private int threePercent;
    private int ticker;
    private float timeEffect;
    private float timeParticle;
    private byte tmpAct;
    private int[] tmpGetMoney;
    private int[] tmpMoney;
    private int trainCount;
    private int twoMax;
    private int twoMin;
    private TextContainer txtDlg;
    private U u;
    private boolean useBomb;
    private boolean useBombLastHand;
    private int useBombNumPerRound;
    private boolean useRememberOnceRound;
    private boolean useSuperBombOnceRound;
    private int useTimePerRound;
    private boolean vvv;
    public boolean wantedTutorial;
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
    public int pandoraCountdown;
    public boolean firstInDaily;
    public boolean firstInHoliday;
    public boolean firstInTheme;
    public boolean firstInArchieve;
    public boolean firstInWanted;
    public boolean firstInLevelUP;
    public boolean firstShowRemember;
    public boolean firstGetHeavenBox;
    public boolean firstInMMSel;
    public boolean firstInVenue;
    public boolean firstInVipPay;
    public boolean firstShowSuperBomb;
    public boolean mm2ClothInfo;
    public boolean mm_close;
    private final String[] CARD_STRING;
    private final int[] STEP;
    private int frame_effect;
    private final float EFFECT_WORD_SCALE_DURATION;
    private final float EFFECT_WORD_STAY_TIME;
    private final int EFFECT_ID_MUL;
    private int bombActRoleIndex;

    public GameMain() {
        // Largest hand size held in a player's card arrays.
        MAX_PAI = 20;
        freeMoneyTimes = 5;
        EffectID = -1;
        bJumeXiPai = false;
        bFirstPlay = true;
        bFirstOutCard = true;
        cntFirstPlay = 0;
        bDrawKeyBoard = false;
        canBuyEverydayDiamond = true;
        huaPandora = 0;
        numPandora = 0;
        // The countdown starts at 300 for each new instance; any change elsewhere must keep it a
        // non-negative count.
        tarotRefreshTime = 10800;
        pandoraCountdown = 300;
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
        // Ranks ordered from lowest to highest, indexed 0 to 14; the last two entries are the two
        // jokers, which is why cardRemeberShow has 15 slots.
        CARD_STRING = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2", "\u5c0f\u738b",
                "\u5927\u738b"};
        // Frame sequence that steps forward then back, 0 to 1 to 2 to 1, for a looping
        // back-and-forth animation.
        STEP = new int[]{0, 1, 2, 1};
        frame_effect = 0;
        EFFECT_WORD_SCALE_DURATION = 0.9F;
        EFFECT_WORD_STAY_TIME = 0.5F;
        // Used as the effect id for the multiplier effect, set well above the ids used by
        // EffectID's -1 default.
        EFFECT_ID_MUL = 100;
        bombActRoleIndex = -1;
        // Table scale moves between 0.9 and 1.0 over the given rate.
        scalerTable = new Scaler(0.9F, 1.0F, 3.0F);
        // Table alpha moves between 150 and 255, so it never becomes fully transparent.
        alphaerTabler = new Alphaer(150, 255, 3.0F);
        btnMusicScale = 1.0F;
        btnSndScale = 1.0F;
        btnHelpScale = 1.0F;
        showRoleClothEffect = new boolean[2];
        roleClothTime = new float[2];
        btnHelpScaler = new Scaler(0.6F, 1.0F, 1.0F);
        // One flag per rank in CARD_STRING, 15 in all.
        cardRemeberShow = new boolean[15];
        vipBtnScale = 1.0F;
        btnPress = new boolean[3];
        rightBtnScaler = new Scaler(0.9F, 1.0F, 1.0F);
        // VIP level needed for each of the three buttons tracked by btnPress, index-aligned with
        // it.
        BTN_UNLOCK_VIP_LEVEL = new int[]{1, 2, 3};
        bombUiId = 0;
        // newGame runs last so that every field set above already holds its starting value when it
        // is reached; moving this call earlier would let it read defaults such as a null scaler or
        // a zero-length button array.
        newGame();
    }

    /**
     * Resets the Pandora card state for a new draw while keeping any actors and stage already
     * created.
     */
    public void initPandora() {
        int num = 3;
        // Arrays and actors are created only when absent, so repeated calls reuse what exists and
        // only refill empty slots; the actor count stays fixed at the length first allocated.
        if (pandoraCardActor == null) {
            pandoraCardActor = new DCActor[num];
        }
        for (int i = 0; i < pandoraCardActor.length; i++) {
            if (pandoraCardActor[i] == null) {
                pandoraCardActor[i] = Res.getBin(25).loadRawTemp(0).createActor(0, 0, 0, 0);
            }
        }
        // The index array keeps its first length across calls, and every slot is reset to -1 to
        // mark no card chosen yet.
        if (pandoraCardIndex == null) {
            pandoraCardIndex = new int[num];
        }
        for (int i = 0; i < pandoraCardIndex.length; i++) {
            pandoraCardIndex[i] = -1;
        }
        pandoraCardEffect = false;
        pandoraCardCount = 0;
        pandoraCardEffectTime = 0;
        // The stage is built once with an 800 by 480 viewport sharing the canvas batch; later
        // calls keep the same stage and its actors.
        if (pandoraCardStage == null) {
            pandoraCardStage = new Stage(800.0F, 480.0F, false, GCanvas.g.batch);
        }
    }

    public void initSpine() {
        // The spine effect is loaded only once; calling this again leaves the current animation
        // untouched.
        if (effectBroken == null) {
            effectBroken = new SpineElement();
            effectBroken.initSpine("effect_broken");
        }
    }

    /**
     * Requires initSpine to have run first, since effectBroken is null until then. The animation
     * is set to play once, not loop.
     */
    public void initSpineEffect(int x, int y) {
        effectBroken.setAnimation("animation", false);
        effectBroken.setX(x);
        effectBroken.setY(y);
    }

    /**
     * Also requires initSpine first; painting before it would dereference a null effect.
     */
    public void drawSpineEffect(Graphics g) {
        effectBroken.paint(g);
    }

    public Stage pandoraCardStage;
    public DCActor[] pandoraCardActor;
    private int cntArrow28;
    public int index1;
    public int cardIndex;


    public boolean inTutorial() {
        // Tutorial steps 0, 1 and 2 count as in the tutorial; any index of 3 or more, or a
        // negative index below zero, is handled by this same comparison, so a negative value also
        // reports true.
        return (tutorialIndex <= 2);
    }


}
