/*
 * Tracks the player's cards, tickets, key and money rewards by integer id, keeping a count of how
 * many of each id is owned and, for the first CARD_NUM ids, whether each is activated and whether
 * it is marked used. All of this state sits in static arrays shared across the game, and the
 * counting, pricing and image helpers read those arrays directly. Per-id properties such as base
 * price, name and required vip level come from parallel tables in Data indexed by the same id.
 * Money ids are turned into amounts through ADD_MONEY.
 */
package st;

import com.dralatec.bin.B;
import com.dralatec.pub.Debug;
import com.dralatec.pub.Image;

import st.data.Data;

public class Card {

	/**
	 * Ids 0 to 5 are the cards proper, and only these have slots in isActived and isUsed.
	 */
	final public static int ID_ZHADAN =   0;
	final public static int ID_BAOXIAN =  1;
	final public static int ID_FEIJI =    2;
	final public static int ID_FANBEI =   3;
	final public static int ID_HUOJIAN =  4;
	final public static int ID_PANDUOLA = 5;

	/**
	 * Ids 6 to 10 index num but fall outside both flag arrays, so passing them to the flag checks
	 * would throw.
	 */
	final public static int ID_TICKET_ZHUANYE = 6;
	final public static int ID_TICKET_GAOSHOU = 7;
	final public static int ID_TICKET_ZHIZUN =  8;
	final public static int ID_TICKET_DIWANG =  9;

	final public static int ID_BOX_KEY =        10;

	/**
	 * Money ids must stay consecutive from ID_MONEY_50, because getMoneyNum subtracts ID_MONEY_50
	 * to index ADD_MONEY.
	 */
	final public static int ID_MONEY_50 =       11;
	final public static int ID_MONEY_500 =      12;
	final public static int ID_MONEY_5000 =     13;
	final public static int ID_MONEY_10000 =    14;


	final public static int TYPE_CARD = 0;
	final public static int TYPE_ITEM = 1;
	final public static int TYPE_SPEC = 2;
	final public static int TYPE_MONEY = 3;


	final static public int ALL_NUM = 11;

	/**
	 * Evaluates to 6, one past ID_PANDUOLA; it sizes both flag arrays and bounds every loop over
	 * cards in this class.
	 */
	final public static int CARD_NUM = ID_PANDUOLA + 1; // 0,1,2,3,4,[5]

	/**
	 * num is indexed by every id up to ID_MONEY_10000 (14), so ALL must stay above the largest id.
	 */
	final public static int ALL = CARD_NUM + 4 + 1 + 4; //卡片 + 道具 + 钥匙 + 钱 = 15


	public static boolean[] isActived = new boolean[CARD_NUM];
	public static boolean[] isUsed    = new boolean[CARD_NUM];

	/**
	 * Owned count per id; the static block starts ID_ZHADAN at 3 and ID_BOX_KEY at 1, and every
	 * other id at 0.
	 */
	public static int[] num = new int[ALL];

	static
	{
		num[ID_ZHADAN]           = 3;
		num[ID_BOX_KEY]          = 1;
	}

	/**
	 * Amounts in money-id order: ID_MONEY_50 maps to index 0 and ID_MONEY_10000 to index 3.
	 */
	final public static int[] ADD_MONEY  = {50, 500, 5000, 10000};

	/**
	 * True when any of ids 0, 2 or 4 is marked used; ids 1, 3 and 5 do not count here.
	 */
	public static boolean dealBetterPai()
	{
		return isUsed[ID_ZHADAN] || isUsed[ID_FEIJI] || isUsed[ID_HUOJIAN];
	}

	static public boolean isMoney(int id)
	{
		switch(id)
		{
		case ID_MONEY_50:
		case ID_MONEY_500:
		case ID_MONEY_5000:
		case ID_MONEY_10000:
			return true;
		}
		return false;
	}

	/**
	 * Returns 0 for any non-money id; ID_MONEY_5000 (13) gives index 13 - 11 = 2, so 5000.
	 */
	static public int getMoneyNum(int id)
	{
		if(isMoney(id))
		{
			return ADD_MONEY[id - ID_MONEY_50];
		}
		return 0;
	}

	static public int getActivedNum()
	{
		int ret = 0;
		for(int i = 0; i < CARD_NUM; i++)
		{
			if(isActived[i])
			{
				ret++;
			}
		}
		return ret;
	}

	static public int getUsedNum()
	{
		int ret = 0;
		for(int i = 0; i < CARD_NUM; i++)
		{
			if(isUsed[i])
			{
				ret++;
			}
		}
		return ret;
	}

	/**
	 * Caps at 3: vip level 5 allows 3, level 2 allows 2, level 0 allows none.
	 */
	static public int getCanUsedMaxNum(int vip_level)
	{
		return Math.min(vip_level, 3);
	}

	/**
	 * Scales the base price linearly with venue: venue 0 costs the base price, and a base of 200
	 * at venue 2 gives 600.
	 */
	static public int getCardRealPrice(int id, int venue)
	{
		return getBasePrice(id) * (venue + 1);
	}

	/**
	 * Adds the venue price only for cards marked used while their owned count is zero or below, so
	 * a used card still held in stock adds nothing.
	 */
	static public int getUsedCardRealPrice(int venue)
	{
		int ret = 0;
		for(int i = 0; i < CARD_NUM; i++)
		{
			if(isUsed[i] && num[i] <= 0)
			{
				ret += getCardRealPrice(i, venue);
			}
		}
		return ret;
	}

	/**
	 * getActivedNum counts at most CARD_NUM flags, so this is true only when all six are set.
	 */
	static public boolean hasAllActived()
	{
		return getActivedNum() >= CARD_NUM;
	}

	static public void activeAll()
	{
		for(int i = 0; i < CARD_NUM; i++)
		{
			isActived[i] = true;
		}
	}

	/**
	 * Each accessor reads a Data table at the given id; an id past a table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getRequsestVipLevel(int index) { return Data.cardrequestViplv[index]; }
    public static int getBasePrice(int index)        { return Data.cardbasePrice[index]; }
    public static String getName(int index)          { return Data.cardname[index]; }
    public static int getType(int index)             { return Data.cardtype[index];}
    public static int getLevel(int index)            { return Data.cardlevel[index];}
    public static int getCommon(int index)           { return Data.cardcommon[index]; }
    public static int getBest(int index)             { return Data.cardbest[index]; }
    public static int getBox(int index)              { return Data.cardbox[index]; }
    public static String getInfo(int index)          { return Data.cardintro[index]; }



	/**
	 * All four money ids share raw entry 81 of the UI bin; any other id loads card bin entry id +
	 * 1, so id 0 uses entry 1.
	 */
	static public Image getImage(int id)
	{
		Image img = null;
		switch(id)
		{
		case ID_MONEY_50:
		case ID_MONEY_500:
		case ID_MONEY_5000:
		case ID_MONEY_10000:
			img = Res.getBin(B.ID_UI).loadRawTemp(81);
			break;

		default:
			img = Res.getBin(B.ID_CARD).loadRawTemp(id+1);
			break;
		}
		return img;
	}

	/**
	 * Clamps an id into 0..CARD_NUM-1 and prints a debug note when it has to: -2 becomes 0 and 9
	 * becomes 5.
	 */
	private static int outOfBounds(int i){
		if(i < 0){
			Debug.print("Cup.outOfBounds:id < 0");
			return 0;
		}
		if(i > CARD_NUM - 1){
			Debug.print("Cup.outOfBounds:id > MAX - 1");
			return CARD_NUM - 1;
		}
		return i;
	}
}
