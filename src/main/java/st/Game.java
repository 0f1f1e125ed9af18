/*
 * Abstract base for the card-game rules engine, with type constants for plain Dou Dizhu and the
 * wildcard variant. It holds round state shared by subclasses: the role count, cards as bytes and
 * as an int array, remaining counts, the lord, the multiplier, bomb and rocket counts, scores and
 * rob state. It declares the operations each rule set must supply, such as dealing, converting
 * card forms, checking and prompting plays, scoring and painting.
 */
package st;

public abstract class Game {

	public int gameType;
	// 游戏类型

	public static final int GameType_1 = 0;
	// 游戏类型——斗地主

	public static final int GameType_2 = 1;
	// 游戏类型——地主赖子

	public int roleCount;
	// 角色个数

	public byte cardByte[];
	// 牌用byte在逻辑中判断

	public int cardNumber[];
	// 牌用数组在函数中便于修改

	public int CardNum;
	// 牌的数量

	public int nowNumber[];
	// 剩余的牌的数量

	public int lord;
	// 地主

	public int jiaoPia;

	public int Spring;
	// 春天

	public int Zhadan;
	// 炸弹

	public int HuoJian;
	// 火箭

	public int fen1[];
	// 角色得分

	public int fen[];
	// 角色得分

	public int outCount[];

	public int mul;
	// 倍数

	public int DipaiNum;
	// 底牌

	public int[] arrRob;
	// 角色抢地主状态

	public abstract void setParam(int i);

	public abstract void setParamBack(int i);

	public abstract void toByte();

	public abstract void toLong();

	public abstract void giveScores(int i);

	public abstract void outInit(int i);

	public abstract void outInit();

	public abstract void setProm();

	public abstract void luanXu();

	public abstract void DebugUserCard();

	public abstract int getDiPaiType();

	public abstract void paintDiPai(Graphics g, int i, int j, int k, int l);

	public abstract void init();

	public abstract void getScores(int i);
	
	public abstract int getTypeByte(byte b);

	public abstract int getNumberByte(byte b);

	public abstract int getTypeByte(int i, long l);

	/**
	 * A long argument is passed by value, so addPai and deletePai can only report their result
	 * through the returned long, which callers must store.
	 */
	public abstract long addPai(long l, int j);

	public abstract long deletePai(long l, int j);

	public abstract int getNumberByte(int i, long l);

	public abstract int getEndIndex();

	public abstract int getArrowIndex();

	public abstract int getOut(int i);

	public abstract void deal(int i);

	public abstract void dealSingle();

	public abstract void dealMeAll();

	public abstract boolean canOut();

	public abstract void fillPrompt();

	public abstract boolean bHasPrompt();

	public abstract boolean bLight(int num);

	public abstract boolean bGetOutNum(int index);

	public abstract boolean[] bCanCuo();

	public abstract void AddDiPai();

	public abstract byte setByteIn(byte card);

	public abstract byte setByteOut(byte card);

	public abstract boolean bHasCard(int i);

	public abstract int getMaxNumbPai(long l);

	public abstract long getAllOutCards();

	public abstract int getOutType(long l);

	public abstract int getOutType(int ai[]);

	/**
	 * The two paintOut overloads differ in taking the cards as an int or as a long.
	 */
	public abstract void paintOut(Graphics g, int i, int j, int k, int l,
			int anchor, int value, boolean silent, boolean number, boolean scale);

	public abstract void paintOut(Graphics g, int i, int j, int k, long l,
			int anchor, int value, boolean full, boolean number, boolean scale);

	public abstract void crashCardByte();

	public abstract int getOutNum(int i, boolean fen);

	public abstract void gaveRob(int i);

	public abstract void robInit();

	public abstract void sendPai(byte card, int isHand, boolean raw);

	public abstract void setPai(int i, int j, boolean fen);

}
