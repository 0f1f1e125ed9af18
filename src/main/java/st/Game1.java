/*
 * Runs a three-seat Dou Dizhu round: dealing, bidding for the lord, classifying and comparing
 * plays, auto-selecting cards for the human seat, settling scores and drawing cards. Every hand,
 * play and the bottom pile is a long bitmask. Bit rank*4+suit holds ranks 0-12, and bits 52 and 53
 * hold the small and big joker. Seat 0's hand is also mirrored into the byte slots of cardByte,
 * where the sign bit marks a selected card. A deal method fills card and pai, bids come from
 * giveScores or gaveRob, getLord picks the lord, and AddDiPai then merges pai into that hand, so
 * lord must be set first. During play sendPai drives the Types1 analysers while the human seat
 * goes through toLong and canOut, both judged by getOutType; getScoresFront settles the spring
 * flag before getScores applies the points.
 */
package st;

import com.dralatec.pub.Debug;
import com.dralatec.pub.Tools;

// 斗地主牌局逻辑
public class Game1 extends Game
{
	/**
	 * For bit i below 52 the rank index is i/4 and the suit is i&3; bit 52 is the small joker and
	 * bit 53 the big joker. This is the layout toByte, paintOut and every find method read.
	 */
	public long[] card; //存放三个玩家的牌，用long表示
	public static final  int PAI_NUM = 17;
	/**
	 * A zero entry means that seat has nothing on the table. The follow logic in sendPai, canOut,
	 * getPrompt and UPIntelligence only answers nonzero entries, looking at the seat two places
	 * back before the seat one place back.
	 */
	public long[] out;  //每个玩家出的牌
	/**
	 * Holds the shuffled copy of seat 0's display bytes made by luanXu; dealMeAll and dealSingle
	 * copy from it into cardByte to reveal the hand.
	 */
	public byte[] cardByte1;
	
	/**
	 * While dealing this is the pool of undealt cards. After a deal it keeps the three cards no
	 * seat received, which AddDiPai adds to the lord's hand.
	 */
	public long   pai;  //中间未处理的牌
	/**
	 * Each seat starts at 100, and getScores adds or subtracts every round's result here.
	 */
	public int[]  scores;//玩家的分值
	/**
	 * Filled by fillPrompt from getPrompt in the same bit layout; zero means no hint, which
	 * bHasPrompt tests.
	 */
	public long   CardPrompt;  //提示
	
	/**
	 * Records which sendSpecialPaiType generator deal_type used last, or 0 when the type matched
	 * none of them.
	 */
	public static int TestDealID = 0;
	/**
	 * One analyser per seat, built with this game and the seat index. sendPai, getPrompt and
	 * giveScores read its Out, PaiTypes and counters.
	 */
	public Types1[] CardTypes = new Types1[3];  //每个人的出牌类型
	
	//游戏结束信息
	public String[] txtEnd = new String[4];
    public int[]    txtCount = new int[3];
    
    /**
     * Scratch filled by initDataCard: slot k holds every rank of the drawn set that has exactly
     * k+1 cards, so slot 3 holds four of a kind.
     */
    private long[] DataCard = new long[4];
    
    /**
     * Candidate replacement hands for ExChangePai. Nothing in this class allocates the array, so
     * it must have at least three slots before DealOther runs.
     */
    public long[] OtherPai; //可供交换的手牌
	
	public Game1()
	{
		super();
		gameType = 0;
		roleCount = 3;
		CardNum = PAI_NUM;
		DipaiNum = 3;
		
		// Arrays are sized for three seats. cardByte gets 20 slots because the lord ends up with
		// 17 cards plus 3 bottom cards.
		arrRob = new int[roleCount];
		card = new long[roleCount];
		out = new long[roleCount];
		cardByte = new byte[20];
		cardByte1 = new byte[20];
		
		fen = new int[roleCount];
		fen1 = new int[roleCount];
		nowNumber = new int[roleCount];
		cardNumber = new int[roleCount];
		scores = new int[roleCount];
		
		outCount = new int[roleCount];
		
		scores[0] = scores[1] = scores[2] = 100; //玩家的分值
		nowNumber[0] = nowNumber[1] = nowNumber[2] = -1;
		nowNumber[0] = -1;
		// init moves this one seat on each round, so the first init call makes seat (2+1)%3 = 0
		// the first bidder.
		jiaoPia = 2;  //第一个叫分的玩家
		mul = 1;
		for (byte i = 0; i < 3; i++)
		{
			// The constructor starts each count at 17, while init resets the counts to 0.
			cardNumber[i] = PAI_NUM;
		}
		lord = -1;
		// The sub-initialisers clear hands, plays, both byte buffers and bids. CardTypes is built
		// last, once all arrays exist.
		robInit();
		cardInit();
		outInit();
		cardByteInit();
		cardByteInit12();
		fenInit();
		for (int i = 0; i < roleCount; i++)
		{
			CardTypes[i] = new Types1(this, i);
		}
	}
	// 设置状态
	@Override
	public void setParam(int nowNumber)
	{
		// Delegates to the seat's Types1; sendPai also reaches it with Count 0.
		CardTypes[nowNumber].setParam();
	}
	@Override
	public void setParamBack(int nowNumber)
	{
		CardTypes[nowNumber].setParamBack();
	}
	// 返回牌类型
	@Override
	public int getOut(int user)
	{
		// Classifies the seat's last play with getOutType; an empty play gives -1.
		return getOutType(out[user]);
	}
	// 初始化所有数据
	@Override
	public void init()
	{
		// Resets a round. Hands, plays, byte buffers, bids and lord are cleared and cardNumber
		// drops to 0. The first bidder moves one seat on, the multiplier returns to 1, and the
		// spring, bomb and rocket tallies restart.
		cardInit();
		outInit();
		cardByteInit();
		cardByteInit12();
		fenInit();
		lord = -1;
		this.nowNumber[0] = this.nowNumber[1] = this.nowNumber[2] = -1;
		this.cardNumber[0] = this.cardNumber[1] = this.cardNumber[2] = 0;
		// The modulo keeps the bidder within 0..2, so seat 2 wraps to seat 0.
		jiaoPia++;
		jiaoPia %= 3;
		mul = 1;
		for (int i = 0; i < roleCount; i++)
		{
			CardTypes[i].Init();
			outCount[i] = 0;
		}
		Spring = 0; //是否反春或春天
		Zhadan = 0; //炸弹数量
		HuoJian = 0; //火箭数量
		
		for (int i = 0; i < txtCount.length; i++)
			txtCount[i] = 0; //显示数为0
	}
	@Override
	public void robInit()
	{
		for (int i = 0; i < roleCount; i++)
			arrRob[i] = -1;
	}
	// 清理用户数据
	public void cardInit()
	{
		for (byte i = 0; i < 3; i++)
			card[i] = 0;
	}
	// 用户是否有牌
	@Override
	public boolean bHasCard(int nowNumber)
	{
		// A seat still has cards while any bit of its mask is set.
		return card[nowNumber] != 0;
	}
	// 清理叫分
	public void fenInit()
	{
		for (byte i = 0; i < 3; i++)
		{
			// -1 marks a seat that has not bid yet, which getMaxFen and getLord treat as below any
			// real bid; fen1 holds each seat's score change as set by getScores.
			fen[i] = -1;
			fen1[i] = 0;
		}
	}
	// 清理出牌内容
	@Override
	public void outInit()
	{
		for (byte i = 0; i < 3; i++)
			out[i] = 0;
	}
	// 清理指定用户的出牌内容
	@Override
	public void outInit(int nowNumber)
	{
		// Seat numbers outside 0..2 are ignored instead of indexing past the array.
		if (nowNumber > 2 || nowNumber < 0) return;
		
		out[nowNumber] = 0;
	}
	// 指定用户是否出过牌
	@Override
	public boolean bGetOutNum(int nowNumber)
	{
		// An out-of-range seat reports no play rather than failing.
		if (nowNumber > 2 || nowNumber < 0) return false;
		return out[nowNumber] != 0;
	}
	// 建议出牌
	@Override
	public void fillPrompt()
	{
		// Stores the hint so setProm, bHasPrompt and getArrowIndex can reuse it without asking the
		// analyser again.
		CardPrompt = getPrompt();
	}
	// 设置提示
	@Override
	public void setProm()
	{
		setPrompt(CardPrompt);
	}
	// 是否有提示
	@Override
	public boolean bHasPrompt()
	{
		return CardPrompt != 0;
	}
	// 洗牌
	@Override
	public void deal(int Role)
	{
		// Deals 17 cards to each seat in turn 0, 1, 2 by drawing random bit indexes and keeping
		// only cards still in pai. A draw that hits a dealt card is simply retried, so the loop
		// runs until 51 cards are out and the three left in pai become the bottom cards.
		int userIndex = 0;
		int num_pUser = 0;	
		// pai starts with bits 0 to 53 set, one bit per card.
		pai = 0x3FFFFFFFFFFFFFl;
		
		while (num_pUser < PAI_NUM)
		{
			int Rand = Tools.NextInt(0, 53);
			if ((pai >> Rand & 1) > 0)
			{
				pai &= ~(1l << Rand);  // 如果存在就删除
				// 给指定位置的玩家加牌
				dealIn(userIndex, Rand);
				// num_pUser counts completed rounds of three cards, so the loop ends after 17
				// rounds.
				if (++userIndex == 3)
				{
					userIndex = 0;
					num_pUser++;
				}
			}
		}
    }
    // 获得指定开始位置的标记牌数量
	public int getDataCount(long data, int start)
	{
		// Counts the set bits among the four bits of data starting at start. deal_type passes
		// nibble-aligned starts, so getDataCount(x, 8) is how many cards of rank index 2 x holds.
		int count = 0;
		for (int i = 0; i < 4; i++)
		{
			if ((data >> (start + i) & 1) > 0)
				count++;
		}
		return count;
	}
	// 特殊发牌
	public void deal_type(boolean haveBombDaoJu, boolean haveRocketDaoJu, int type, int bomb, int small, int big, int card2_low, int card2_high)
	{
		// Builds seat 0's hand with one of the sendSpecialPaiType generators and deals seats 1 and
		// 2 randomly from the rest. A type outside 1..5 leaves data at 0, so seats 1 and 2 are
		// dealt randomly and seat 0 gets nothing.
		TestDealID = 0;
		
		long data = 0;
		if (type == 1)
		{
			TestDealID = 1;
			data = sendSpecialPaiType1(haveBombDaoJu, haveRocketDaoJu, bomb, small, big, card2_low, card2_high);
		}
		else if (type == 2)
		{
			TestDealID = 2;
			data = sendSpecialPaiType2(haveBombDaoJu, haveRocketDaoJu, bomb, small, big, card2_low, card2_high);
		}
		else if (type == 3)
		{
			TestDealID = 3;
			data = sendSpecialPaiType3(haveBombDaoJu, haveRocketDaoJu, bomb, small, big, card2_low, card2_high);
		}
		else if (type == 4)
		{
			TestDealID = 4;
			data = sendSpecialPaiType4();
		}
		else if (type == 5)
		{
			TestDealID = 5;
			data = sendSpecialPaiType5(haveBombDaoJu, haveRocketDaoJu);
		}
		
		int userIndex = 1;
		int num_pUser = 0;
		pai = 0x3FFFFFFFFFFFFFl;
		
		// Subtraction clears exactly data's cards here because every bit of data is also set in
		// the full pai value.
		pai -= data;
		
		int FenCount = 0;
		// Before the random deal, any rank still complete in pai is split: suit 0 goes to seat 1
		// and suit 1 to seat 2, so neither seat can end up with all four. Each split saves one
		// random round. Example: if rank 9 is whole, bits 36 and 37 are given out, FenCount
		// becomes 1 and each seat draws 16 more.
		if (type == 4)
		{
			for (int i = 0; i < 13; i++)
			{
				if ((pai >> (i << 2) & 15) == 0xF)
				{
					dealIn(1, i << 2);
					dealIn(2, (i << 2) + 1);
					pai &= ~(3l << (i << 2));
					FenCount++;
				}
			}
		}
		
		// userIndex wraps back to 1, not 0, so only seats 1 and 2 alternate, each getting PAI_NUM
		// - FenCount random cards.
		while (num_pUser < PAI_NUM - FenCount)
		{
			int Rand = Tools.NextInt(0, 53);
			if ((pai >> Rand & 1) > 0)
			{
				pai &= ~(1l << Rand);
				dealIn(userIndex, Rand);
				if (++userIndex == 3)
				{
					userIndex = 1;
					num_pUser++;
				}
			}
		}
		
		// sendSpecialPaiType4 returns 20 cards. Three random ones move back into pai as bottom
		// cards, leaving seat 0 with 17.
		if (type == 4)
		{
			int cardNum = 3;
			while (cardNum > 0)
			{
				int t = Tools.NextInt(0, 53);
				if ((data >> t & 1) > 0)
				{
					data &= ~(1l << t);
					pai |= 1l << t;
					cardNum--;
				}
			}
		}
		
		// Type 5 also returns 20 cards and gives back three. Candidates come from data_bak, a copy
		// with the lowest complete rank, both jokers and the lowest pair of adjacent ranks holding
		// exactly three cards each removed, so the bomb, the jokers and that two-triple plane stay
		// with seat 0.
		if (type == 5)
		{
			long data_bak = data;
			for (int i = 0; i < 52; i += 4)
			{
				if ((data >> i & 15) == 15)
				{
					data_bak &= ~(15l << i);
					break;
				}
			}
			
			data_bak &= ~(3l << 52);
			
			// i stays below 44 so the second rank i+4 is at most rank 11; 255 << i clears both
			// ranks' nibbles at once.
			for (int i = 0; i < 44; i += 4)
			{
				if (getDataCount(data_bak, i) == 3 && getDataCount(data_bak, i + 4) == 3)
				{
					data_bak &= ~(255l << i);
					break;
				}
			}
			
			int cardNum = 3;
			while (cardNum > 0)
			{
				int t = Tools.NextInt(0, 53);
				if ((data_bak >> t & 1) > 0)
				{
					data_bak &= ~(1l << t);
					data &= ~(1l << t);
					pai |= 1l << t;
					cardNum--;
				}
			}
		}
		
		// What remains in data after any give-backs is seat 0's hand.
		for (int i = 0; i < 54; i++)
		{
			if ((data >> i & 1) > 0)
				dealIn(0, i);
		}
	}
	// 洗牌  
    public void deal(boolean bTutorial)
	{
		// Deals 17 cards to each seat, holding back bits 15, 19 and 23 (ranks 3, 4 and 5 in suit
		// 3) until dealing ends. Because of this they are always the three bottom cards.
		int userIndex = 0;
		int num_pUser = 0;
		pai = 0x3FFFFFFFFFFFFFl;
		pai &= ~(1l << 15); // 先移出这三张牌，发完后放回底牌
		pai &= ~(1l << 19);
		pai &= ~(1l << 23);
		
		// In tutorial mode pai loses the bits of a fixed mask and seat 0 receives a fixed hand, so
		// the loop below deals only seats 1 and 2.
		if (bTutorial == true)
		{
			// 教学模式：固定玩家0的手牌
			pai &= ~(0x20131a64021097l);
			card[0] = 9028203322675351l;
		}
		
		while (num_pUser < PAI_NUM)
		{
			int Rand = Tools.NextInt(0, 53);
			if ((pai >> Rand & 1) > 0)
			{
				pai &= ~(1l << Rand);  // 如果存在就删除
				// 给指定位置的玩家加牌
				if (userIndex == 0 && bTutorial)
					userIndex++;
				dealIn(userIndex, Rand);
				if (++userIndex == 3)
				{
					userIndex = 0;
					num_pUser++;
				}
			}
		}
		pai |= 1l << 15;
		pai |= 1l << 19;
		pai |= 1l << 23;
    }

	/**
	 * OR-ing makes a repeated card harmless; the bit is simply set again.
	 */
	private void dealIn(int user, int index)
	{
		card[user] |= 1l << index;
	}
	
	/**
	 * Copies the first CardNum shuffled bytes in one step, the all-at-once alternative to repeated
	 * dealSingle calls.
	 */
	@Override
	public void dealMeAll() //发完所有牌
	{
		for (int i = 0; i < CardNum; i++)
			cardByte[i] = cardByte1[i]; //转换
    }
	
	/**
	 * Reveals the slot indexed by cardNumber[0]; once 17 slots are shown nothing more is copied.
	 */
	@Override
	public void dealSingle() //发一张牌
	{
		if (cardNumber[0] < PAI_NUM)
			cardByte[cardNumber[0]] = cardByte1[cardNumber[0]];
	}

	/**
	 * Writes each card as one byte: the low three bits hold the suit and bits 3-6 hold the rank
	 * index plus 1. The jokers use 116 and 125, whose low bits 4 and 5 are what toLong and
	 * setPrompt test. Walking from the top bit down fills cardByte from the highest card, and
	 * getInNum and the selection helpers rely on that descending order. Example: bit 13 (rank 3,
	 * suit 1) becomes (4 << 3) | 1 = 33.
	 */
	@Override
	public void toByte() // 将long转换为用户牌信息，用于显示。
	{
		cardByteInit();
		// 从大到小取出牌，并将其转换为用户所需格式
		int index = 0;
		for (int i = 54; i >= 0; i--)
		{
			if ((card[0] >> i & 1) > 0)
			{
				if (i == 52)
				{
					cardByte[index] |= 116; //加入小王
					index++;
				}
				else if (i == 53)
				{
					cardByte[index] |= 125; //加入大王
					index++;
				}
				else {
					cardByte[index] |= i & 3;
					cardByte[index] |= ((i / 4 + 1) << 3);
					index++;
				}
			}
		}
	}
	
	
	/**
	 * Rebuilds out[0] from the slots whose sign bit setByteOut has set. Example: a selected 33 is
	 * stored as -95; -95 & 7 = 1 and (-95 >> 3) & 15 = 4, giving bit (4 - 1) * 4 + 1 = 13. The &
	 * 15 strips the sign bits left by the arithmetic shift.
	 */
	@Override
	public void toLong()
	{
		out[0] = 0;
		for (int i = 0; i < 20; i++)
		{
			if (cardByte[i] < 0)
			{
				if ((cardByte[i] & 7) == 4)
					out[0] |= (1l << 52);
				else if ((cardByte[i] & 7) == 5)
					out[0] |= (1l << 53);
				else
					out[0] |= 1l << (((cardByte[i] >> 3 & 15) - 1) * 4 + (cardByte[i] & 3));
			}
		}
	}
	
	
	/**
	 * Asks seat 0's analyser for a play. If seat 2 has cards on the table it must answer them,
	 * otherwise seat 1's. With nothing on the table all plays are cleared and sendPai(-1, -1) asks
	 * for a free lead. The chosen cards are read from Out before setInit is called on the
	 * analyser.
	 */
	public long getPrompt()
	{
		int user = 0;
		if (out[2] > 0 || out[1] > 0)
		{
			
			// 出现过牌
			int who = (2) % 3;
			long tmp = out[who];
			if (tmp == 0)
			{
				who = (1) % 3;
				tmp = out[who];
			}
			CardTypes[user].sendPai(getOutType(tmp), who);
		}
		else 
		{
			outInit();
			CardTypes[user].sendPai(-1, -1); // 没有人出牌，则自由出牌
		}
		long tmp = CardTypes[user].Out;
		CardTypes[user].setInit();
		return tmp;
	}
	
	
	/**
	 * Selects every nonempty slot whose card is in tmp, using the same byte-to-bit mapping as
	 * toLong. Slots already selected stay selected, so clearPromt is needed to undo an earlier
	 * hint.
	 */
	public void setPrompt(long tmp)
	{
		for (int i = 0; i < 20; i++)
		{
			if (cardByte[i] != 0)
			{
				int index;
				if ((cardByte[i] & 7) == 4)
					index = 52;
				else if ((cardByte[i] & 7) == 5)
					index = 53;
				else
					index = ((cardByte[i] >> 3 & 15) - 1) * 4 + (cardByte[i] & 3);
				if ((tmp >> index & 1) > 0)
				{
					cardByte[i] = setByteOut(cardByte[i]);
				}
			}
		}
	}
	
	/**
	 * Returns the first slot whose card is in the hint, which is its highest card since slots
	 * descend, or 0 when no slot matches.
	 */
	@Override
	public int getArrowIndex()
	{
		long tmp = CardPrompt;
		for (int i = 0; i < 20; i++)
		{
			if (cardByte[i] != 0)
			{
				int index;
				if ((cardByte[i] & 7) == 4)
					index = 52;
				else if ((cardByte[i] & 7) == 5)
					index = 53;
				else
					index = ((cardByte[i] >> 3 & 15) - 1) * 4 + (cardByte[i] & 3);
				if ((tmp >> index & 1) > 0)
					return i;
			}
		}
		return 0;
	}
	
	/**
	 * Clears the selected flag on every slot, undoing setPrompt or any manual selection.
	 */
	public void clearPromt()
	{
		for (int i = 0; i < 20; i++)
		{
			if (cardByte[i] < 0)
				cardByte[i] = setByteIn(cardByte[i]);
		}
	}
	// 玩家发牌
	@Override
	public void sendPai(byte user, int Count, boolean b)
	{
		// Count selects the action: 0 and 2 only call setParam and setParamBack, and 1 with b set
		// clears Out as a pass. Any other value makes the seat choose a play.
		if (Count == 0)
		{
			CardTypes[user].setParam();
			return;
		}
		if (Count == 2)
		{
			CardTypes[user].setParamBack();
			return;
		}
		if (Count == 1 && b == true)
		{
			// AI没有牌则不出
			CardTypes[user].Out = 0;
			return;
		}
		
		// Same answer rule as getPrompt, seen from user: seat (user+2)%3 is checked before seat
		// (user+1)%3, and with nothing on the table every play is cleared for a free lead.
		if (out[(user + 2) % 3] > 0 || out[(user + 1) % 3] > 0)
		{
			
			// 出现过牌
			int who = (user + 2) % 3;
			long tmp = out[who];
			if (tmp == 0)
			{
				who = (user + 1) % 3;
				tmp = out[who];
			}
			CardTypes[user].sendPai(getOutType(tmp), who);
		}
		else 
		{
			outInit();
			CardTypes[user].sendPai(-1, -1); // 没有人出牌，则自由出牌
		}
		// Tallies for settlement. An Out equal to both joker bits counts a rocket. A four-card Out
		// containing one complete rank counts a bomb. getScores copies both tallies into txtCount.
		if (CardTypes[user].Out != 0)
		{
			if (CardTypes[user].Out == (3l << 52))
				HuoJian++;
			if (Types.getCardNum(CardTypes[user].Out) == 4)
			{
				for (int i = 0; i < 13; i++)
				{
					if ((CardTypes[user].Out >> (i << 2) & 15) == 0xF)
					{
						Zhadan++;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * num is a point value where rank index = num - 3. Starting at bit (num-2)*4 returns the
	 * lowest single card of a higher rank, jokers included, or -1. Example: num 5 (rank index 2)
	 * starts the scan at bit 12, rank index 3.
	 */
	public long find1(byte user, int num) //num表示最小的牌
	{
		for (int i = (num - 2) * 4; i < 54; i++)
		{
			if ((card[user] >> i & 1) > 0)
				return 1l << i;
		}
		return -1;
	}
	
	/**
	 * Normalises the hand with longChuLi so only counts matter, then asks getSpecial for the
	 * lowest rank with a pair. A pair not above the threshold pair at rank num-3 is removed and
	 * the search repeats. A higher nibble is a larger long, so tmp > tmp2 means a higher rank. The
	 * returned bits are real suits taken from card[user].
	 */
	public long find2(byte user, int num)
	{
		//出对子
		long tmp1 = longChuLi(card[user]);
		long tmp2 = 0;
		if (num > 2)
		{
			tmp2 = 3l << ((num - 3) * 4);
		}
		long tmp = getSpecial(2, 1, tmp1);  //取出该玩家的该牌信息
		while (tmp > -1)
		{
			if (tmp > tmp2)
			{
				for (int i = 0; i < 54; i += 4)
				{
					if ((tmp >> i & 1) > 0)
					{
						int tmp3 = 0; //找到牌信息大于num且该牌信息为两张以上的牌
						long tmp4 = 0;
						for (int j = i; j < i + 4; j++)
						{
							if ((card[user] >> j & 1) > 0)
							{
								tmp3++;
								tmp4 |= 1l << j;
								if (tmp3 == 2)
									return tmp4;
							}
						}
						break;
					}
				}
			}
			// Removing the pattern and renormalising leaves the rank's spare cards in the low
			// bits; three cards (7) minus 3 is 4, which longChuLi turns into 1, so that rank no
			// longer matches a pair.
			tmp1 -= tmp; //排除这张牌
			tmp1 = longChuLi(tmp1);
			tmp = getSpecial(2, 1, tmp1);
		}
		return -1;
	}
	
	// 出三张
	public long find3(byte user, int num)
	{
		//三张
		long tmp1 = longChuLi(card[user]);
		// Same search as find2 for three of a kind, with threshold 7 << ((num-3)*4), the triple at
		// rank num-3.
		long tmp2 = 0;
		if (num > 2)
		{
			tmp2 = 7l << ((num - 3) * 4);
		}
		long tmp = getSpecial(3, 1, tmp1);
		while (tmp > -1)
		{
			if (tmp > tmp2)
			{
				for (int i = 0; i < 52; i += 4)
				{
					if ((tmp >> i & 1) > 0)
					{
						byte tmp3 = 0;
						long tmp4 = 0;
						for (int j = i; j < i + 4; j++)
						{
							if ((card[user] >> j & 1) > 0)
							{
								tmp3++;
								tmp4 |= (1l << j);
								if (tmp3 == 3)
									return tmp4;
							}
						}
						break;
					}
				}
			}
			tmp1 -= tmp;
			tmp1 = longChuLi(tmp1);
			tmp = getSpecial(3, 1, tmp1);
		}
		return -1;
	}
	
	/**
	 * Adds the lowest card left after the triple. That card may be the triple's own fourth suit,
	 * or a joker, and -1 comes back when no triple beats num.
	 */
	public long find4(byte user, int num)
	{
		//三带一
		long tmp = find3(user, num);
		if (tmp != -1)
		{
			long tmp1 = card[user] - tmp;
			for (int i = 0; i < 54; i++)
			{
				if ((tmp1 >> i & 1) > 0)
				{
					tmp |= (1l << i);
					return tmp;
				}
			}
			return -1;
		}
		return -1;
	}
	
	/**
	 * Adds the lowest pair among the cards left after the triple, taking two real suits of that
	 * rank, or returns -1 when no such pair exists.
	 */
	public long find5(byte user, int num)
	{
		//三带二
		long tmp = find3(user, num);
		if (tmp == -1)
		{
			tmp = -1;
		}
		else
		{
			long tmp1 = card[user] - tmp;
			long tmp2 = longChuLi(tmp1);
			tmp2 = getSpecial(2, 1, tmp2);
			if (tmp != -1)
			{
				for (int i = 0; i < 54; i += 4)
				{
					if ((tmp2 >> i & 1) > 0)
					{
						byte num1 = 0;
						for (int j = i; j < i + 4; j++)
						{
							if ((tmp1 >> j & 1) > 0)
							{
								num1++;
								tmp |= 1l << j;
								if (num1 == 2)
									return tmp;
							}
						}
					}
				}
				tmp = -1;
			}
		}
		return tmp;
	}
	
	/**
	 * tmp2 marks one card at each of num1 ranks from rank num-3. getSpecial(1, num1, ...) returns
	 * the lowest run of num1 ranks that each hold a card. A failing run has its lowest rank's
	 * nibble cleared (15 << i) so the next search starts higher. Example: num 5, num1 5 gives tmp2
	 * = 0x11111 << 8, ranks 2-6, so only a run from rank 3 up is accepted.
	 */
	public long find6(byte user, int num, int num1)
	{
		//单顺，num表示最小点数，num1表示顺子长度
		long tmp1 = longChuLi(card[user]);
		long tmp2 = 0;
		if (num > 2)
		{
			for (int i = 0; i < num1; i++)
			{
				tmp2 |= 1l << ((num - 3 + i) * 4);
			}
		}
		long tmp = getSpecial(1, num1, tmp1);
		while (tmp > -1)
		{
			if (tmp > tmp2)
			{
				byte tmp3 = 0;
				long tmp4 = 0;
				// For each run rank the lowest suit actually held is taken; i stays below 48,
				// matching getSpecial's chain limit of rank 11.
				for (int i = 0; i < 48; i += 4)
				{
					if ((tmp >> i & 1) > 0)
					{
						for (int j = i; j < i + 4; j++)
						{
							if ((card[user] >> j & 1) > 0)
							{
								tmp4 |= 1l << j;
								break;
							}
						}
						tmp3++;
						if (tmp3 == num1)
							return tmp4;
					}
				}
			}
			for (int i = 0; i < 54; i++)
			{
				if ((tmp >> i & 1) > 0)
				{
					tmp1 &= ~(15l << i);
					break;
				}
			}
			tmp1 = longChuLi(tmp1);
			tmp = getSpecial(1, num1, tmp1);
		}
		return -1;
	}
	
	/**
	 * Pair chain: like find6, but two real suits are taken per rank and the threshold holds 3 in
	 * each of num1 nibbles.
	 */
	public long find7(byte user, int num, int num1)
	{
		// 连对
		long tmp1 = longChuLi(card[user]);
		long tmp2 = 0;
		long tmp4;
		if (num > 2)
		{
			for (int i = 0; i < num1; i++)
			{
				tmp2 |= 3l << ((num - 3 + i) * 4);
			}
		}
		long tmp = getSpecial(2, num1, tmp1);
		while (tmp > -1)
		{
			if (tmp > tmp2)
			{
				byte tmp3 = 0;
				tmp4 = 0;
				for (int i = 0; i < 48; i += 4)
				{
					if ((tmp >> i & 1) > 0)
					{
						byte tmp5 = 0;
						for (int j = i; j < i + 4; j++)
						{
							if ((card[user] >> j & 1) > 0)
							{
								tmp5++;
								tmp4 |= 1l << j;
								if (tmp5 == 2)
									break;
							}
						}
						tmp3++;
						if (tmp3 == num1)
							return tmp4;
					}
				}
			}
			for (int i = 0; i < 54; i++)
			{
				if ((tmp >> i & 1) > 0)
				{
					tmp1 &= ~(15l << i);
					break;
				}
			}
			tmp1 = longChuLi(tmp1);
			tmp = getSpecial(2, num1, tmp1);
		}
		return -1;
	}
	
	/**
	 * Plane: like find6 with three cards per rank and threshold 7 in each nibble; find9 and find10
	 * build on its result.
	 */
	public long find8(byte user, int num, int num1)
	{
		// 飞机
		long tmp1 = longChuLi(card[user]);
		long tmp2 = 0;
		if (num > 2)
		{
			for (int i = 0; i < num1; i++)
			{
				tmp2 |= 7l << ((num - 3 + i) * 4);
			}
		}
		long tmp = getSpecial(3, num1, tmp1);
		while (tmp > -1)
		{
			if (tmp > tmp2)
			{
				byte tmp3 = 0;
				long tmp4 = 0;
				for (int i = 0; i < 48; i += 4)
				{
					if ((tmp >> i & 1) > 0)
					{
						byte tmp5 = 0;
						for (int j = i; j < i + 4; j++)
						{
							if ((card[user] >> j & 1) > 0)
							{
								tmp5++;
								tmp4 |= 1l << j;
								if (tmp5 == 3)
									break;
							}
						}
						tmp3++;
						if (tmp3 == num1)
							return tmp4;
					}
				}
			}
			for (int i = 0; i < 54; i++)
			{
				if ((tmp >> i & 1) > 0)
				{
					tmp1 &= ~(15l << i);
					break;
				}
			}
			tmp1 = longChuLi(tmp1);
			tmp = getSpecial(3, num1, tmp1);
		}
		return -1;
	}
	
	/**
	 * Adds one card from each of the lowest num1 ranks still holding cards after the plane. A
	 * plane rank's fourth card can be one of them, and -1 comes back if fewer than num1 ranks
	 * remain.
	 */
	public long find9(byte user, int num, int num1)
	{
		long tmp = find8(user, num, num1);
		if (tmp != -1)
		{
			long tmp1 = card[user] - tmp;
			byte tmp2 = 0;
			for (int i = 0; i < 54; i += 4)
			{
				if ((tmp1 >> i & 15) > 0)
				{
					for (int j = 0; j < 4; j++)
					{
						if ((tmp1 >> (i + j) & 1) > 0)
						{
							tmp |= 1l << (i + j);
							break;
						}
					}
					tmp2++;
					if (tmp2 == num1) //单牌数达到要求就返回
						return tmp;
				}
			}
			return -1;
		}
		return -1;
		
	}
	
	/**
	 * Adds num1 pairs, always the lowest remaining one; after each pair tmp1 is recomputed from
	 * the hand minus everything chosen so far.
	 */
	public long find10(byte user, int num, int num1)
	{
		long tmp = find8(user, num, num1);
		if (tmp != -1)
		{
			long tmp1 = card[user] - tmp;
			long tmp2 = getSpecial(2, 1, longChuLi(tmp1));
			byte num3 = 0;
			while (tmp2 > -1)
			{
				int i;
				for (i = 0; i < 54; i += 4)
				{
					if ((tmp2 >> i & 1) > 0)
					{
						byte num2 = 0;
						for (int j = i; j < i + 4; j++)
						{
							if ((tmp1 >> j & 1) > 0)
							{
								tmp |= 1l << j;
								num2++;
								if (num2 == 2)
								{
									// 有一个对子
									num3++;
									if (num3 == num1)
										return tmp;
									break;
								}
							}
						}
						break;
					}
				}
				tmp1 = card[user] - tmp;
				tmp2 = getSpecial(2, 1, longChuLi(tmp1));
			}
			return -1;
		}
		return -1;
	}
	
	/**
	 * Bomb above num plus the two lowest remaining cards, which may share a rank.
	 */
	public long find11(byte user, int num)
	{
		long tmp = find13(user, num);
		if (tmp != -1)
		{
			long tmp1 = card[user] - tmp;
			byte tmp2 = 0;
			for (int i = 0; i < 54; i++)
			{
				if ((tmp1 >> i & 1) > 0)
				{
					tmp2++;
					tmp |= 1l << i;
					if (tmp2 == 2)
						return tmp;
				}
			}
			return -1;
		}
		return -1;
	}
	
	/**
	 * Bomb above num plus two pairs, chosen lowest first in the same way as find10.
	 */
	public long find12(byte user, int num)
	{
		long tmp = find13(user, num);
		if (tmp != -1)
		{
			long tmp1 = card[user] - tmp;
			long tmp2 = getSpecial(2, 1, longChuLi(tmp1));
			byte num3 = 0;
			while (tmp2 > -1)
			{
				int i;
				for (i = 0; i < 54; i += 4)
				{
					if ((tmp2 >> i & 1) > 0)
					{
						byte num2 = 0;
						for (int j = i; j < i + 4; j++)
						{
							if ((tmp1 >> j & 1) > 0)
							{
								tmp |= 1l << j;
								num2++;
								if (num2 == 2)
								{
									// 有一个对子
									num3++;
									if (num3 == 2)
										return tmp;
									break;
								}
							}
						}
						break;
					}
				}
				tmp1 = card[user] - tmp;
				tmp2 = getSpecial(2, 1, longChuLi(tmp1));
			}
			return -1;
		}
		return -1;
	}
	
	/**
	 * Bomb search: the whole nibble is returned since a match means all four suits are held.
	 */
	public long find13(byte user, int num)
	{
		//找炸弹
		long tmp1 = longChuLi(card[user]);
		long tmp2 = 0;
		if (num > 2)
		{
			tmp2 = 15l << ((num - 3) * 4);
		}
		long tmp = getSpecial(4, 1, tmp1);
		while (tmp > -1)
		{
			if (tmp > tmp2)
			{
				for (int i = 0; i < 54; i += 4)
				{
					if ((tmp >> i & 1) > 0)
					{
						long tmp4 = 0;
						return tmp4 |= 15l << i;
					}
				}
			}
			tmp1 -= tmp;
			tmp1 = longChuLi(tmp1);
			tmp = getSpecial(4, 1, tmp1);
		}
		return -1;
	}
	
	/**
	 * Rocket check on bits 52 and 53 of the hand.
	 */
	public long find14(byte user)
	{
		//出王炸
		if (((card[user] >> 52) & 3) == 3)
			return 3l << 52;
		else
			return -1;
	}
	
	/**
	 * Shifts cards left over gaps in the first cardNumber[0] slots, keeping their order; when only
	 * empty slots follow a gap it stops early.
	 */
	@Override
	public void crashCardByte()
	{
		//压缩cardByte中的空位
		for (int i = 0; i < cardNumber[0]; i++)
		{
			if (cardByte[i] == 0)
			{
				for (int j = i + 1; j < cardNumber[0]; j++)
				{
					if (cardByte[j] != 0)
					{
						cardByte[i] = cardByte[j];
						cardByte[j] = 0;
						break;
					}
					else if (j == cardNumber[0] - 1)
						return;
				}
			}
		}
	}
	// 是否能出牌
	@Override
	public boolean canOut()
	{
		// 出的牌是否大于前者的出牌
		if (out[2] > 0 || out[1] > 0)
		{
			// Checks seat 0's selection against the play on the table: seat 2's if present, else
			// seat 1's. Type values hold the kind in the low four bits (13 bomb, 14 rocket), the
			// lowest rank plus 1 in bits 4-7, and the chain length in bits 8-11.
			long tmp = out[2];
			if (tmp == 0)
				tmp = out[1];
			int type = getOutType(tmp);
			int type1 = getOutType(out[0]);
			// A rocket wins against anything; a bomb beats any non-bomb or a lower bomb; nothing
			// beats a rocket on the table.
			if ((type1 & 15) == 14) //火箭
			{
				HuoJian++;
				return true;
			}
			if ((type & 15) == 14)
				return false;
			if ((type1 & 15) == 13) //炸弹
			{
				if ((type &15) < 13)
				{
					Zhadan++;
					return true;
				}
				if (((type1 >> 4) &15) > ((type >> 4 & 15)))
				{
					Zhadan++;
					return true;
				}
				return false;
			}
			// Otherwise kind and length must match and the rank field must be strictly higher.
			// Example: 0x516 (five-card straight from rank 0) is beaten by 0x526 but not by 0x616,
			// a six-card straight.
			if (((type & 15) != (type1 &15)) || !((type1 >> 8 & 15) == (type >>8 & 15)) || !((type1 >> 4 & 15) > (type >> 4 & 15)))
					return false;
		}
		else
		{
			// When leading, any classifiable selection is allowed (getOutType above 0) and bombs
			// or rockets are tallied; an unclassifiable selection is refused.
			int tmp = getOutType(out[0]);
			if (tmp > 0)
			{
				tmp &= 15;
				if (tmp == 14 || tmp == 13)
				{
					if (tmp == 14)
						HuoJian++;
					else
						Zhadan++;
				}
			}
			else
				return false;
		}
		return true;
	}
	
	@Override
	public int getOutType(long data)
	{
		// Normalising first means only counts per rank matter. Up to four cards are classified
		// directly. Larger totals fill num with checker kinds that could fit that size and try
		// them in order until one accepts. Totals without a case (13, 17, 19 and above 20) leave
		// num empty and return -1.
		long longChuLi = longChuLi(data);
		byte cardNum = getCardNumber(longChuLi);
		byte[] num = new byte[8];
		int tmp1;
		for (byte i = 0; i < 8; i++)
		{
			num[i] = 0;
		}
		switch (cardNum)
		{
		case 0:
			return -1;
		case 1:
			tmp1 = formatType(longChuLi, 1);
			return tmp1;
		case 2:
			// Two jokers are the rocket, returned as kind 14 with no rank field.
			if (((longChuLi >> 52) & 3) == 3)
				return 0xE;  //出火箭
			long tmp = getSpecial(2, 1, longChuLi);
			tmp1 = tmp == -1 ? -1 : formatType(tmp, 2);
			return tmp1;
		case 3:
			tmp = getSpecial(3, 1, longChuLi);
			tmp1 = tmp == -1 ? -1 : formatType(tmp, 3);
			return tmp1;
		// With four cards a triple must exist. If the fourth card shares its rank, getSpecial(4,
		// 1) also matches and the play is a bomb (13); otherwise it is three plus one (4).
		case 4:
			tmp = getSpecial(3, 1, longChuLi);
			if (tmp == -1)
				return -1;
			long tmp2 = getSpecial(4, 1, longChuLi);
			tmp1 = tmp2 == -1 ? formatType(tmp, 4) : formatType(tmp2, 13);
			return tmp1;
		case 5:
			num[0] = 5;
			num[1] = 6;
			break;
		case 6:
			num[0] = 6;
			num[1] = 7;
			num[2] = 8;
			num[3] = 11;
			break;
		case 7:
			num [0] = 6;
			break;
		// Eight cards may be a straight, four consecutive pairs, a two-triple plane with two
		// singles, or a bomb with two pairs, tried in that order.
		case 8:
			num[0] = 6;
			num[1] = 7;
			num[2] = 9;
			num[3] = 12;
			break;
		case 9:
			num[0] = 6;
			num[1] = 8;
			break;
		case 10:
			num[0] = 6;
			num[1] = 7;
			num[2] = 10;
			break;
		case 11:
			num[0] = 6;
			break;
		case 12:
			num[0] = 6;
			num[1] = 7;
			num[2] = 8;
			num[3] = 9;
			break;
		case 14:
			num[0] = 7;
			break;
		case 15:
			num[0] = 8;
			num[1] = 10;
			break;
		case 16:
			num[0] = 7;
			num[1] = 9;
			break;
		case 18:
			num[0] = 7;
			num[1] = 8;
			break;
		case 20:
			num[0] = 7;
			num[1] = 9;
			num[2] = 10;
			break;
		default:
			break;
		}
		for (byte i = 0; i < 8; i++)
		{
			if (num[i] == 0)
			{
				return -1;
			}
			tmp1 = getType(longChuLi, num[i]);
			if (tmp1 != -1)
			{
				return tmp1;
			}
		}
		return -1;
	}
	
	/**
	 * Maps a kind number to its checker; kinds 5-12 are the only values getOutType puts into num.
	 */
	private int getType(long data, int num)
	{
		int tmp;
		switch (num)
		{
		case 5:
			tmp = isType5(data);
			break;
		case 6:
			tmp = isType6(data);
			break;
		case 7:
			tmp = isType7(data);
			break;
		case 8:
			tmp = isType8(data);
			break;
		case 9:
			tmp = isType9(data);
			break;
		case 10:
			tmp = isType10(data);
			break;
		case 11:
			tmp = isType11(data);
			break;
		case 12:
			tmp = isType12(data);
			break;
		default:
			tmp = 1;
			break;
		}
		return tmp;
	}
	
	/**
	 * Three with a pair: after the triple is removed exactly one pair must remain. Example:
	 * 7,7,7,9,9 gives formatType of the 7s with kind 5.
	 */
	private int isType5(long data)
	{
		int i = -1;
		long tmp = getSpecial(3, 1, data);
		if (tmp != -1)
		{
			long longChuLi = longChuLi(data - tmp);
			long tmp1 = getSpecial(2, 1, longChuLi);
			if (tmp1 != -1 && (longChuLi - tmp1 == 0))
			{
				i = formatType(tmp, 5);
			}
		}
		return i;
	}
	
	/**
	 * Tries lengths 12 down to 5 and stops at the first length where any run exists. A straight of
	 * n cards therefore first matches at length n, and it is accepted only if that run is the
	 * whole play. Example: ranks 0-4 give 0x16 | 5 << 8 = 0x516.
	 */
	private int isType6(long data)
	{
		int i = -1;
		int i1 = 12;
		while (i1 >= 5)
		{
			long tmp = getSpecial(1, i1, data);
			if (tmp == -1)
				i1--;
			else //找到了该顺子的位置
					{
				if (data - tmp == 0)
					i = formatType(tmp, 6) | (i1 << 8);
				break;
			}
		}
		return i;
	}
	
	/**
	 * Pair chains from 10 down to 3 pairs, decided by the first length that matches, as in
	 * isType6.
	 */
	private int isType7(long data)
	{
		int i = -1;
		int i1 = 10;
		while (i1 >= 3)
		{
			long tmp = getSpecial(2, i1, data);
			if (tmp == -1)
				i1--;
			else
			{
				if (data - tmp == 0)
					i = formatType(tmp, 7) | (i1 << 8);
				break;
			}
		}
		return i;
	}
	
	/**
	 * Planes from 6 down to 2 triples, decided by the first length that matches.
	 */
	private int isType8(long data)
	{
		int i = -1;
		int i1 = 6;
		while (i1 >= 2)
		{
			long tmp = getSpecial(3, i1, data);
			if (tmp == -1)
				i1--;
			else
			{
				if (data - tmp == 0)
					i = formatType(tmp, 8) | (i1 << 8);
				break;
			}
		}
		return i;
	}
	
	/**
	 * Plane with singles: only the longest triple chain found is judged. The rest must hold
	 * exactly i cards, none inside the chain's rank span, and spread over i different nibbles, so
	 * two kickers of one rank, or both jokers, are refused.
	 */
	private int isType9(long data)
	{
		int i1 = -1;
		for (int i = 5; i >= 2; i--)
		{
			long tmp = getSpecial(3, i, data);
			if (tmp == -1)
				continue;
			if (data - tmp != 0)
			{
				if (getCardNumber(data - tmp) == i)
				{
					int start = 0;
					int index;
					for (index = 0; index < 12; index++)
					{
						if ((tmp >> (index << 2) & 15) > 0)
						{
							start = index;
							break;
						}
					}
					for (index = 0; index < 54; index++)
					{
						if ((data - tmp >> index & 1) > 0)
						{
							if (index / 4 < start || index / 4 >= start + i)
							{
								continue;
							}
							else //带的牌落在飞机点数范围内，不成立
							{
								return -1;
							}
						}
					}
					int start_value = 0;
					for (index = 0; index < 54; index += 4)
					{
						if ((data - tmp >> index & 15) > 0)
							start_value++;
					}
					if (start_value != i)
					{
						return -1;
					}
					return formatType(tmp, 9) | (i << 8);
				}
				else
				{
					i1 = -1;
					break;
				}
			}
			i1 = -1;
			break;
		}
		return i1;
	}
	
	/**
	 * Plane with pairs: after the triples, i pairs are peeled off one by one and nothing may
	 * remain. The leftover ranks must occupy exactly i nibbles, so a four of a kind cannot count
	 * as two pairs.
	 */
	private int isType10(long data)
	{
		int i1 = -1;
		long tmp1;
		long data_bak = data;
		for (int i = 4; i >= 2; i--)
		{
			long tmp = getSpecial(3, i, data);
			if (tmp == -1)
				continue;
			if (data - tmp != 0)
			{
				tmp1 = tmp;
				for (int j = i; j >= 1; j--)
				{
					data -= tmp1;
					data = longChuLi(data);
					tmp1 = getSpecial(2, 1, data);
					if (tmp1 == -1)
						return -1;
				}
				if (data - tmp1 == 0)
				{
					int start_value = 0;
					for (int index = 0; index < 54; index += 4)
					{
						if ((data_bak - tmp >> index & 15) > 0)
							start_value++;
					}
					if (start_value != i)
					{
						return -1;
					}
					return formatType(tmp, 10) | (i << 8);
				}
				else
					return -1;
			}
			i1 = -1;
			break;
		}
		return i1;
	}
	
	/**
	 * Four with two singles: the two extra cards must sit in two different nibbles.
	 */
	private int isType11(long data)
	{
		int i;
		long tmp = getSpecial(4, 1, data);
		if (tmp != -1)
		{
			if (data - tmp != 0)
			{
				if (getCardNumber(data - tmp) == 2)
				{
					int start_value = 0;
					for (int index = 0; index < 54; index += 4)
					{
						if ((data - tmp >> index & 15) > 0)
							start_value++;
					}
					if (start_value != 2)
					{
						return -1;
					}
					return formatType(tmp, 11);
				}
				else
					i = -1;
			}
			else
				i = -1;
		} 
		else
			i = -1;
		return i;
	}
	
	/**
	 * Four with two pairs: two pairs are peeled off after the bomb and must lie in two different
	 * nibbles.
	 */
	private int isType12(long data)
	{
		int i;
		long tmp1;
		long data_bak = data;
		long tmp = getSpecial(4, 1, data);
		if (tmp != -1)
		{
			if (data - tmp != 0)
			{
				tmp1 = tmp;
				for (byte i1 = 0; i1 < 2; i1++)
				{
					data -= tmp1;
					data = longChuLi(data);
					tmp1 = getSpecial(2, 1, data);
					if (tmp1 == -1)
						return -1;
				}
				if (data - tmp1 == 0)
				{
					int start_value = 0;
					for (int index = 0; index < 54; index += 4)
					{
						if ((data_bak - tmp >> index & 15) > 0)
							start_value++;
					}
					if (start_value != 2)
					{
						return -1;
					}
					return formatType(tmp, 12);
				}
				else
					return -1;
			}
			else 
				i = -1;
		}
		else
			i = -1;
		return i;
	}
	
	/**
	 * Packs the kind with the lowest rank present: (rank index + 1) << 4 | num, so a triple at
	 * rank 4 with kind 3 gives 0x53. A set holding only jokers gets rank field 14 (small) or 15
	 * (big), and an empty set gives -1.
	 */
	private int formatType(long data, int num)
	{
		int i;
		for (byte i1 = 0; i1 < 52; i1++)
		{
			if ((data >> i1 & 1) > 0)
			{
				i = ((i1 / 4 + 1) << 4) | num;
				return i;
			}
		}
		i = (data >> 52 & 1) > 0 ? num | 224 : ((data >> 53 & 1) > 0 ? num | 240 : -1);
		return i;
	}
	
	/**
	 * Builds num1 low bits per nibble repeated over num2 nibbles and slides it up four bits at a
	 * time from rank 0, returning the first window fully present in data or -1. Single-rank
	 * patterns get 14 positions, reaching the joker nibble. Chains get 13 - num2, so their top
	 * rank is at most 11. Example: num1 2, num2 3 builds 0x333 and tries ranks 0-2 up to 9-11.
	 */
	private long getSpecial(int num1, int num2, long data)
	{
		long standard = 0;
		byte tmp = 0;
		for (byte i = 0; i < num1; i++)
			tmp = (byte) ((byte) (tmp << 1) | 1);
			
		for (byte i = 0; i < num2; i++)
		{
			standard <<= 4;
			standard |= tmp;
		}
		int end = 14;
		if (num2 != 1)
			end = 13 - num2;
		for (byte i = 0; i < end; i++)
		{
			if ((standard & data) == standard)
				return standard;
			else
				standard <<= 4;
		}
		standard = -1;
		return standard;
	}
	
	/**
	 * Counts cards over bits 0-53; normalising with longChuLi does not change this total.
	 */
	public byte getCardNumber(long data)
	{
		byte tmp = 0;
		for (int i = 0; i < 54; i++)
		{
			if ((data >> i & 1) > 0)
				tmp++;
		}
		return tmp;
	}
	
	/**
	 * Rewrites each of ranks 0-12 as its count packed into low bits: one card becomes 1, two 3,
	 * three 7, four 15, whatever the suits. Example: nibble 1010 (suits 1 and 3) becomes 0011. The
	 * joker bits 52-53 are left as they are. getSpecial's fixed patterns then depend only on
	 * counts.
	 */
	private long longChuLi(long data)
	{
		long tmp1;
		for (byte i = 0; i < 13; i++)
		{
			tmp1 = 0;
			switch ((byte) ((data >> (i * 4)) & 15))
			{
			case 5:
			case 6:
			case 3:
			case 9:
			case 10:
			case 12:
				tmp1 = 3;
				break;
			case 11:
			case 7:
			case 13:
			case 14:
				tmp1 |= 7;
				break;
			case 1:
			case 2:
			case 4:
			case 8:
				tmp1 = 1;
				break;
			case 15:
				tmp1 |= 15;
			}
			data &= ~(15l << (i * 4));
			data |= (tmp1 << (i * 4));
		}
		return data;
	}
	
	/**
	 * Clearing bit 7 makes the byte non-negative again, which is how every "cardByte[i] < 0" test
	 * reads a slot as unselected.
	 */
	@Override
	public byte setByteIn(byte data)
	{
		return (byte) (data & (byte) 0x7F);
	}
	
	/**
	 * Setting bit 7 makes the byte negative, the selected mark.
	 */
	@Override
	public byte setByteOut(byte data)
	{
		return (byte) (data | 0x80);
	}
	
	/**
	 * Moves the sorted bytes into cardByte1 and empties cardByte. It then swaps each of the first
	 * 17 slots with a slot drawn by Tools.NextInt(0, 16), so only those 17 slots are shuffled.
	 */
	@Override
	public void luanXu()
	{
		for (int i = 0; i < 20; i++)
		{
			cardByte1[i] = cardByte[i];
			cardByte[i] = 0;
		}
		
		for (int i = 0; i < PAI_NUM; i++)
		{
			int index = Tools.NextInt(0, 16);
			byte tmp = cardByte1[i];
			cardByte1[i] = cardByte1[index];
			cardByte1[index] = tmp;
		}
	}
	
	public void cardByteInit()
	{
		for (int i = 0; i < 20; i++)
			cardByte[i] = 0;
	}
	
	private void cardByteInit12()
	{
		for (int i = 0; i < 20; i++)
			cardByte1[i] = 0;
	}
	
	public long getDipai()
	{
		return pai;
	}
	
	/**
	 * Needs lord to be set, by getLord or elsewhere, because it indexes card[lord]. Adding pai
	 * acts like OR since the deal methods never give bottom cards to a seat. For seat 0 the
	 * display bytes are rebuilt, so the new cards land in sorted place.
	 */
	@Override
	public void AddDiPai()
	{
		for (int i = 0; i < 3; i++)
			cardNumber[i] = PAI_NUM;
		card[lord] += pai;
		if (lord == 0)
		{
			cardByteInit();
			toByte(); //转换再计算
			cardNumber[0] = 20;
		}
		else
			cardNumber[lord] = 20;
	}
	
	// 是否有出牌
	public boolean haveOutCard()
	{
		// Scans from the last slot for any selected byte.
		for (int i = 19; i >= 0; i--)
		{
			if (cardByte[i] < 0)
				return true;
		}
		return false;
	}
	
	/**
	 * The low three bits: the suit 0-3, or 4 and 5 for the small and big joker.
	 */
	@Override
	public int getTypeByte(byte data)
	{
		return data & 7;
	}
	
	/**
	 * The rank field: rank index plus 1, so 14 and 15 for the jokers.
	 */
	@Override
	public int getNumberByte(byte data)
	{
		return data >> 3 & 15;
	}

	//确定地主
	public void getLord()
	{
		// Checks seats in bidding order from jiaoPia and keeps the first strictly highest bid, so
		// ties go to the earlier bidder. Example: jiaoPia 1 and fen {3, 2, 3} check seats 1, 2, 0
		// and make seat 2 the lord. With no bid above 0, lord is left unchanged.
		int tmp = 0;
		for (byte i = 0; i < 3; i++)
		{
			if (tmp < fen[(jiaoPia + i) % 3])
			{
				tmp = fen[(jiaoPia + i) % 3];
				lord = (jiaoPia + i) % 3;
			}
		}
	}
	
	/**
	 * Highest bid of the other two seats; -1 when neither has bid yet.
	 */
	private int getMaxFen(int nowNumber)
	{
		int max = -1;
		for (int i = 1; i < 3; i++)
		{
			if (fen[(nowNumber - i + 3) % 3] > max)
			{
				max = fen[(nowNumber - i + 3) % 3];
			}
		}
		return max;
	}
	
	/**
	 * The AI bid is derived from the seat's Types1 analysis: a rocket in PaiTypes[0], the bomb
	 * count in PaiTypesNum[2], jokers plus rank 12 cards, and the hand count PaiTypesTotalNumPlus.
	 */
	@Override
	public void giveScores(int nowNumber)
	{
		setParam(nowNumber);
		int huojian = 0;
		if (((CardTypes[nowNumber].PaiTypes[0] >> 52) &3) == 3)
			huojian = 1;
		int zhadan = CardTypes[nowNumber].PaiTypesNum[2];
		int wang2 = Types.getCardNum(CardTypes[nowNumber].PaiTypes[0], 52, 54) + Types.getCardNum(CardTypes[nowNumber].PaiTypes[1], 48, 52);
		int hands = CardTypes[nowNumber].PaiTypesTotalNumPlus;
		
		// With a bomb or rocket, each one takes 2 off the hand count. Example: 7 hands and one
		// bomb give 5, a bid of 2.
		if (huojian > 0 || zhadan > 0)
		{
			if ((hands - (zhadan + huojian) * 2) <= 3)
			{
				fen[nowNumber] = 3;
			}
			else if ((hands - (zhadan + huojian) * 2) <= 5)
			{
				fen[nowNumber] = 2;
			}
			else
				fen[nowNumber] = 1;
		}
		else
		{
			// Without bombs the bid follows the joker-and-rank-12 count. With all four, up to 7
			// hands bids 3 and 8-9 bids 2. With two or three, the limits tighten to 5 and 6-7.
			if (wang2 == 4) // 王和2共四张
			{
				if (hands <= 7) //手数7以下
					fen[nowNumber] = 3;
				else if (hands >= 8 && hands <= 9) //手数为8~9
					fen[nowNumber] = 2;
				else
					fen[nowNumber] = 1;
			}
			else if (wang2 >= 2 && wang2 < 4)
			{
				if (hands <= 5)
					fen[nowNumber] = 3;
				else if (hands >= 6 && hands <= 7)
					fen[nowNumber] = 2;
				else
					fen[nowNumber] = 1;
			}
			else
				fen[nowNumber] = 1;
		}
		
		// A bid that does not top the others becomes 0, a pass. Example: bidding 2 after another
		// seat bid 2 gives 0.
		if (fen[nowNumber] <= getMaxFen(nowNumber))
		{
			fen[nowNumber] = 0;
		}
	}
	// 抢地主
	@Override
	public void gaveRob(int nowNumber)
	{
		// Counts jokers and rank 12 cards in hand plus bottom. With 0 to 3 such cards a NextInt(1,
		// 10) draw at or below 9, 8, 7 or 5 picks 2, otherwise 1. With 4 to 6 the answer is always
		// 1, and other counts leave arrRob unchanged.
		switch (Types.getCardNum(card[nowNumber] + pai, 48, 54))
		{
		case 0:
			arrRob[nowNumber] = Tools.NextInt(1, 10) <= 9 ? 2 : 1;
			break;
		case 1:
			arrRob[nowNumber] = Tools.NextInt(1, 10) <= 8 ? 2 : 1;
			break;
		case 2:
			arrRob[nowNumber] = Tools.NextInt(1, 10) <= 7 ? 2 : 1;
			break;
		case 3:
			arrRob[nowNumber] = Tools.NextInt(1, 10) <= 5 ? 2 : 1;
			break;
		case 4:
		case 5:
		case 6:
			arrRob[nowNumber] = 1;
			break;
		default:
			break;
		}
	}
	// 用户地主加倍
	@Override
	public boolean bLight(int nowNumber)
	{
		// True when hand plus bottom holds 4 to 6 jokers and rank 12 cards.
		boolean b = false;
		switch (Types.getCardNum(card[nowNumber] + pai, 48, 54))
		{
			case 4:
			case 5:
			case 6:
				b = true;
				break;
			default:
				b = false;
				break;
		}
		return b;
	}
	
	/**
	 * The lord's side counts a spring when neither other seat has played a hand.
	 */
	public boolean isSpring()
	{
		return (outCount[(lord + 1) % 3] == 0) && (outCount[(lord + 2) % 3] == 0);
	}
	
	/**
	 * Reverse spring holds when the lord played at most once.
	 */
	public boolean isFanSpring()
	{
		return (outCount[lord] <= 1);
	}
	// 结算前确定春天或反春
	public void getScoresFront(int nowNumber)
	{
		// A zero lord bid is raised to 1 so settlement never multiplies by zero. Spring becomes 1
		// when the lord finished while both farmers played nothing, and -1 when a farmer finished
		// while the lord played at most once.
		System.out.println("getScoresFront : user = " + nowNumber);
		if (lord != -1)
		{
			if (fen[lord] == 0)
				fen[lord] = 1;
			if (nowNumber == lord)
			{
				if ((outCount[(lord + 1) % 3] == 0) && (outCount[(lord + 2) % 3] == 0)) //春天
					Spring = 1;
			}
			else if (outCount[lord] <= 1)
				Spring = -1; //反春
		}
	}
	// 计算分数，赢的人加分，输的人减分
	@Override
	public void getScores(int nowNumber)
	{
		// Zero-sum settlement: the lord gains or loses fen[lord] * 2 * mul and each farmer the
		// opposite half. Example: bid 3 and mul 2 give a winning lord +12 and each farmer -6.
		// Spring only chooses the label here; mul is used as it stands.
		System.out.println("getScores : user = " + nowNumber);System.out.println("mul = " + mul);
		if (nowNumber == lord)
		{
			for (byte i = 0; i < 3; i++)
			{
				if (i == lord)
				{
					scores[i] += fen[lord] * 2 * mul;
					fen1[i] = fen[lord] * 2 * mul;
				}
				else
				{
					scores[i] -= fen[lord] * mul;
					fen1[i] = 0 - fen[lord] * mul;
				}
			}
		}
		else
		{
			for (byte i = 0; i < 3; i++)
			{
				if (i == lord)
				{
					scores[i] -= fen[lord] * 2 * mul;
					fen1[i] = 0 - fen[lord] * 2 * mul;
				}
				else
				{
					scores[i] += fen[lord] * mul;
					fen1[i] = fen[lord] * mul;
				}
			}
		}
		txtEnd[0] = "叫分";
		txtEnd[1] = "火箭";
		txtEnd[2] = "炸弹";
		txtEnd[3] = "";
		
		switch (Spring)
		{
			case 1:
				txtEnd[3] = "春天";
				break;
			case -1:
				txtEnd[3] = "反春";
				break;
		}
		
		txtCount[0] = fen[lord];
		txtCount[1] = HuoJian;
		txtCount[2] = Zhadan;
	}
	// 将牌数据转换为二进制字符串
	public void Test(long data)  
	{
		String tmp = "";
		for (int i = 0; i < 64; i++)
		{
			if ((data >> i & 1) > 0)
				tmp = "1" + tmp;
			else
				tmp = "0" + tmp;
		}
	}
	
    public int getHuaSe()
    {
		return 0;
    }
	
	/**
	 * Returns 1 when both jokers are among the bottom cards.
	 */
	private byte TypeShuanWang()
	{
		return (pai >> 52 & 3) == 3 ? (byte) 1 : (byte) 0;
	}
	
	/**
	 * Scans ranks from low to high and stops at the first rank holding two or more bottom cards:
	 * three of one rank gives 2, two gives 6, and no such rank gives 0.
	 */
	private byte TypeLianShu()
	{
		int i = 2;
		for (int i1 = 0; i1 < 52; i1 += 4)
		{
			int tempCount = 0;
			for (int j = 0; j < 4; j++)
			{
				if ((pai >> (i1 + j) & 1) > 0)
				{
					tempCount++;
				}
			}
			
			if (tempCount == 3)
			{
				return (byte) i;
			}
			else if (tempCount == 2)
			{
				return 6;
			}
			
		}
		return 0;
	}
	
	/**
	 * Bits i, i+4 and i+8 are one suit in three consecutive ranks; i stays below 44 so i+8 is
	 * inside rank 11.
	 */
	private byte TypeTongHuaShun()
	{
		for (int i1 = 0; i1 < 44; i1++)
		{
			if ((pai >> i1 & 1) > 0 && (pai >> (i1 + 4 ) & 1) > 0 && (pai >> (i1 + 8 ) & 1) > 0)
				return 3;
		}
		return 0;
	}
	
	/**
	 * True only when all set bits below 52 share one suit and there are exactly three of them, so
	 * a joker among the bottom cards fails the count.
	 */
	private byte TypeTongHua()
	{
		int tmp = -1;
		int tmp2 = 0;
		for (int i1 = 0; i1 < 52; i1++)
		{
			if ((pai >> i1 & 1) > 0)
			{
				if (tmp == -1)
				{
					tmp = i1 % 4;
				}
				else if (i1 % 4 != tmp)
					return 0;
				tmp2++;
			}
		}
		if (tmp2 == 3)
			return 4;
		return 0;
	}
	
	/**
	 * For a bottom card at a rank below 10, the next two ranks must each hold a bottom card;
	 * (i1/4)*4 aligns the check to the card's rank.
	 */
	private byte TypeShunzi()
	{
		for (int i1 = 0; i1 < 40; i1++)
		{
			if ((pai >> i1 & 1) > 0)
			{
				if ((pai >> (((i1 / 4) * 4) + 4) & 15) > 0 && 
					((pai >> (((i1 / 4) * 4) + 8) & 15) > 0))
					return 5;
			}
		}
		return 0;
	}

	/**
	 * Checks run in priority order: both jokers (1), three of a rank (2), straight flush (3),
	 * flush (4), straight (5), then a pair (6), or 0 when none match. TypeLianShu is called a
	 * second time because its pair result only counts after all higher types fail.
	 */
	@Override
	public int getDiPaiType()
	{
		int temp = 0;
		temp = TypeShuanWang();
        if (temp != 1)
        {
			temp = TypeLianShu();
			if (temp != 2)
			{
				temp = TypeTongHuaShun();
				if (temp != 3)
				{
					temp = TypeTongHua();
					if (temp != 4)
					{
						temp = TypeShunzi();
						if (temp != 5)
						{
							temp = TypeLianShu();
							temp = temp == 6 ? temp : 0;
						}
					}
				}
			}
		}
		return temp;
	}

	/**
	 * Draws bottom cards from the lowest bit up, advancing jiangeX per card; jokers go to drawPai
	 * as rank 13 with suit 1 for small and 0 for big.
	 */
	@Override
	public void paintDiPai(Graphics g, int size, int posX, int posY, int jiangeX)
	{
		for (int i = 0; i < 54; i++)
		{
			if ((pai >> i & 1) > 0)
			{
				if (i == 52)
				{
					GameMain.drawPai(g, size, 1, 13, posX, posY);
					posX += jiangeX;
				}
				else if (i == 53)
				{
					GameMain.drawPai(g, size, 0, 13, posX, posY);
					posX += jiangeX;
				}
				else
				{
					GameMain.drawPai(g, size, i & 3, i / 4, posX, posY);
					posX += jiangeX;
				}
			}
		}
	}
	// 获取出牌数
	@Override
	public int getOutNum(int nowNumber, boolean bOut)
	{
		// Counts bits of the seat's last play when bOut is true, else of its hand.
		int count = 0;
		long temp;
		if (bOut)
		{
			temp = out[nowNumber];
		}
		else
		{
			temp = card[nowNumber];
		}
		for (int j = 0; j < 54; j++)
		{
			if ((temp >> j & 1) > 0)
				count++;
		}
		return count;
	}
	// 获取统计后的出牌数
	public int getOutNum(long Pai, boolean bOut)
	{
		// Counts the bits of Pai; bOut gives the same result either way.
		int count = 0;
		long temp;
		if (bOut)
		{
			temp = Pai;
		}
		else
		{
			temp = Pai;
		}
		for (int j = 0; j < 54; j++)
		{
			if ((temp >> j & 1) > 0)
				count++;
		}
		return count;
	}
	// 初始化玩家牌盘
	private void initDataCard(long data)
	{
		// The loop reaches nibble 13, so the jokers are grouped too: one joker reads as 1 or 2 and
		// joins the singles, and both read as 3 and join the pairs.
		for (int i = 0; i < 4; i++)
			DataCard[i] = 0;
		
		for (int i = 0; i < 54; i += 4)
		{
			switch ((int) ((data >> i) & 15))
			{
				case 5:
				case 6:
				case 3:
				case 9:
				case 10:
				case 12:
					DataCard[1] |= ((15l << i) & data);
					break;
				case 11:
				case 7:
				case 13:
				case 14:
					DataCard[2] |= ((15l << i) & data);
					break;
				case 1:
				case 2:
				case 4:
				case 8:
					DataCard[0] |= ((15l << i) & data);
					break;
				case 15:
					DataCard[3] |= ((15l << i) & data);
					break;
			}
		}
	}
	// 盘式显示出牌
	public void paintDataCard(Graphics g, int size, int x, int y, long Pai, int numPerLine, int jg, boolean bShu, boolean bLeft, float scale, boolean outCardUseTheme)
	{
		// jg *= scale stores the float product back into the int, truncating it.
		jg *= scale;
		initDataCard(Pai);
		int outNum = getOutNum(Pai, true);
		
		// MaxLine is 0 with no cards and 1 otherwise in this method.
		int remain = outNum % numPerLine;
		int MaxLine;
		if (outNum / numPerLine + remain == 0)
			MaxLine = 0;
		else
			MaxLine = 1;
		int width = GameMain.getPaiWH(size)[0];
		int heigh = GameMain.getPaiWH(size)[1];
		//best position 
		int posX = x;
		int posY = y;
		int smlPai = 1;
		int offPai = GameMain.getPaiWH(size)[1] - GameMain.getPaiWH(smlPai)[1];
		// Centring: n overlapping cards span (n - 1) * jg + width, so half of that is subtracted
		// from the centre. Example: 5 cards with jg 20 and width 60 span 140, so the row starts at
		// x - 70.
		if (bShu)
		{
			if (outNum < numPerLine)
				posY = y - ((outNum - 1) * jg + heigh) / 2;
			else
				posY = y - ((numPerLine - 1) * jg + heigh) / 2;
		}
		else
		{
			if (outNum < numPerLine)
				posX = x - ((outNum - 1) * jg + width) / 2;
			else
				posX = x - ((numPerLine - 1) * jg + width) / 2;
		}
		//first position 
		int count = 1;
		int lines = 1;
		boolean big = true;
		// Groups are drawn from four of a kind down to singles. Only the first nonempty group uses
		// size; later groups use size 1, shifted down by offPai, the height difference between
		// size and size 1.
		for (int i1 = 3;i1>=0;i1--) //类型排序
		{
			if (!big)
				size = 1;
			if (DataCard[i1] > 0)
			{
				long temp = DataCard[i1];
				for (int j = 53; j >= 0; j--)
				{
					if ((temp >> j & 1) > 0)
					{
						count++;
						if (j == 52)
						{
							GameMain.drawPai(g, size, 1, 13, posX, posY + (big ? 0 : offPai), false, scale, outCardUseTheme);
							if (bShu)
								posY += jg;
							else
								posX += jg;
							if (count > numPerLine)
							{
								// A vertical layout starts a new column one card width to the left
								// or right depending on bLeft; a horizontal layout moves down half
								// a card height.
								lines++;
								count = 1;
								if (bShu)
								{
									if (bLeft)
										posX += width;
									else
										posX -= width;
								}
								else
									posY += heigh / 2;
								if (bShu)
								{
									if (lines >= MaxLine && remain != 0)
										posY = y - ((remain - 1) * jg + heigh) / 2;
									else
										posY = y - ((numPerLine - 1) * jg + heigh) / 2;
								}
								else
								{
									if (lines >= MaxLine && remain != 0)
										posX = x - ((remain - 1) * jg + width) / 2;
									else
										posX = x - ((numPerLine - 1) * jg + width) / 2;
								}
							}
						}
						else if (j == 53)
						{
							GameMain.drawPai(g, size, 0, 13, posX, posY + (big ? 0 : offPai), false, scale, outCardUseTheme);
							if (bShu)
								posY += jg;
							else
								posX += jg;
							if (count > numPerLine)
							{
								lines++;
								count = 1;
								if (bShu)
								{
									if (bLeft)
										posX += width;
									else
										posX -= width;
								}
								else
									posY += heigh / 2;
								if (bShu)
								{
									if (lines >= MaxLine && remain != 0)
										posY = y - ((remain - 1) * jg + heigh) / 2;
									else
										posY = y - ((numPerLine - 1) * jg + heigh) / 2;
								}
								else
								{
									if (lines >= MaxLine && remain != 0)
										posX = x - ((remain - 1) * jg + width) / 2;
									else
										posX = x - ((numPerLine - 1) * jg + width) / 2;
								}
							}
						}
						else
						{
							GameMain.drawPai(g, size, j & 3, j / 4, posX, posY + (big ? 0 : offPai), false, scale, outCardUseTheme);
							if (bShu)
								posY += jg;
							else
								posX += jg;
							if (count > numPerLine)
							{
								lines++;
								count = 1;
								if (bShu)
								{
									if (bLeft)
										posX += width;
									else
										posX -= width;
								}
								else
									posY += heigh / 2;
								if (bShu)
								{
									if (lines >= MaxLine && remain != 0)
										posY = y - ((remain - 1) * jg + heigh) / 2;
									else
										posY = y - ((numPerLine - 1) * jg + heigh) / 2;
								}
								else
									posX = x - ((numPerLine - 1) * jg + width) / 2;
							}
						}
					}
				}
				big = false;
			}
		}
	}
	// 横式或者竖式显示，行政排序
	@Override
	public void paintOut(Graphics g, int size, int x, int y, long Pai, int numPerLine, int jg, boolean bOut, boolean bShu, boolean bLeft)
	{
		// Same layout as paintDataCard, but drawn in bit order from rank 0 upward, at one size and
		// without grouping.
		int outNum;
		if (bOut)
		{
			outNum = getOutNum(Pai, true);
		}
		else
			outNum = getOutNum(Pai, false);
		//重要的控制
		int remain = outNum % numPerLine;
		int MaxLine;
		if (outNum / numPerLine + remain == 0)
			MaxLine = 0;
		else
			MaxLine = 1;
		//best position 
		int width = GameMain.getPaiWH(size)[0];
		int heigh = GameMain.getPaiWH(size)[1];
		int posX = x;
		int posY = y;
		if (bShu)
		{
			if (outNum < numPerLine)
				posY = y - ((outNum - 1) * jg + heigh) / 2;
			else
				posY = y - ((numPerLine - 1) * jg + heigh) / 2;
		}
		else
		{
			if (outNum < numPerLine)
				posX = x - ((outNum - 1) * jg + width) / 2;
			else
				posX = x - ((numPerLine - 1) * jg + width) / 2;
		}
		//first position 
		int count = 1;
		int lines = 1;
		long temp = Pai;
		for (int j = 0; j < 54; j++)
		{
			if ((temp >> j & 1) > 0)
			{
				count++;
				if (j == 52)
				{
					GameMain.drawPai(g, size, 1, 13, posX, posY);
					if (bShu)
						posY += jg;
					else
						posX += jg;
					if (count > numPerLine)
					{
						lines++;
						count = 1;
						if (bShu)
						{
							if (bLeft)
								posX += width;
							else
								posX -= width;
						}
						else
							posY += heigh / 2;
						if (bShu)
						{
							if (lines >= MaxLine && remain != 0)
								posY = y - ((remain - 1) * jg + heigh) / 2;
							else
								posY = y - ((numPerLine - 1) * jg + heigh) / 2;
						}
						else
						{
							if (lines >= MaxLine && remain != 0)
								posX = x - ((remain - 1) * jg + width) / 2;
							else
								posX = x - ((numPerLine - 1) * jg + width) / 2;
						}
					}
				}
				else if (j == 53)
				{
					GameMain.drawPai(g, size, 0, 13, posX, posY);
					if (bShu)
						posY += jg;
					else
						posX += jg;
					if (count > numPerLine)
					{
						lines++;
						count = 1;
						if (bShu)
						{
							if (bLeft)
								posX += width;
							else
								posX -= width;
						}
						else
							posY += heigh / 2;
						if (bShu)
						{
							if (lines >= MaxLine && remain != 0)
								posY = y - ((remain - 1) * jg + heigh) / 2;
							else
								posY = y - ((numPerLine - 1) * jg + heigh) / 2;
						}
						else
						{
							if (lines >= MaxLine && remain != 0)
								posX = x - ((remain - 1) * jg + width) / 2;
							else
								posX = x - ((numPerLine - 1) * jg + width) / 2;
						}
					}
				}
				else
				{
					GameMain.drawPai(g, size, j & 3, j / 4, posX, posY);
					if (bShu)
						posY += jg;
					else
						posX += jg;
					if (count > numPerLine)
					{
						lines++;
						count = 1;
						if (bShu)
						{
							if (bLeft)
								posX += width;
							else
								posX -= width;
						}
						else
							posY += heigh / 2;
						if (bShu)
						{
							if (lines >= MaxLine && remain != 0)
								posY = y - ((remain - 1) * jg + heigh) / 2;
							else
								posY = y - ((numPerLine - 1) * jg + heigh) / 2;
						}
						else
							posX = x - ((numPerLine - 1) * jg + width) / 2;
					}
				}
			}
		}
	}
	//其他人出牌显示
	@Override
	public void paintOut(Graphics g, int size, int x, int y, int nowNumber, int numPerLine, int jg, boolean bOut, boolean bShu, boolean bLeft)
	{
		// Draws a seat's last play when bOut is true, else its hand, with cardNumber as the count.
		// Here MaxLine is the true number of lines, so only the final partial line is centred on
		// remain. Example: 17 cards at 8 per line give remain 1 and MaxLine 3, so the third line
		// is centred on one card.
		int outNum;
		if (bOut)
		{
			outNum = getOutNum(nowNumber, true);
		}
		else {
			outNum = cardNumber[nowNumber];
		}
		//重要的控制
		int remain = outNum % numPerLine;
		int MaxLine = outNum / numPerLine + (remain == 0 ? 0 : 1);
		//best position 
		int width = GameMain.getPaiWH(size)[0];
		int heigh = GameMain.getPaiWH(size)[1];
		int posX = x;
		int posY = y;
		if (bShu)
		{
			if (outNum < numPerLine)
				posY = y - ((outNum - 1) * jg + heigh) / 2;
			else
				posY = y - ((numPerLine - 1) * jg + heigh) / 2;
		}
		else
		{
			if (outNum < numPerLine)
				posX = x - ((outNum - 1) * jg + width) / 2;
			else
				posX = x - ((numPerLine - 1) * jg + width) / 2;
		}
		//first position 
		int count = 1;
		int lines = 1;
		long temp;
		if (bOut)
			temp = out[nowNumber];
		else
		{
			temp = card[nowNumber];
		}
		for (int j = 0; j < 54; j++)
		{
			if ((temp >> j & 1) > 0)
			{
				count++;
				if (j == 52)
				{
					GameMain.drawPai(g, size, 1, 13, posX, posY);
					if (bShu)
						posY += jg;
					else
						posX += jg;
					if (count > numPerLine)
					{
						lines++;
						count = 1;
						if (bShu)
						{
							if (bLeft)
								posX += width;
							else
								posX -= width;
						}
						else
							posY += heigh / 2;
						if (bShu)
						{
							if (lines >= MaxLine && remain != 0)
								posY = y - ((remain - 1) * jg + heigh) / 2;
							else
								posY = y - ((numPerLine - 1) * jg + heigh) / 2;
						}
						else
						{
							if (lines >= MaxLine && remain != 0)
								posX = x - ((remain - 1) * jg + width) / 2;
							else
								posX = x - ((numPerLine - 1) * jg + width) / 2;
						}
					}
				}
				else if (j == 53)
				{
					GameMain.drawPai(g, size, 0, 13, posX, posY);
					if (bShu)
						posY += jg;
					else
						posX += jg;
					if (count > numPerLine)
					{
						lines++;
						count = 1;
						if (bShu)
						{
							if (bLeft)
								posX += width;
							else
								posX -= width;
						}
						else
							posY += heigh / 2;
						if (bShu)
						{
							if (lines >= MaxLine && remain != 0)
								posY = y - ((remain - 1) * jg + heigh) / 2;
							else
								posY = y - ((numPerLine - 1) * jg + heigh) / 2;
						}
						else
						{
							if (lines >= MaxLine && remain != 0)
								posX = x - ((remain - 1) * jg + width) / 2;
							else
								posX = x - ((numPerLine - 1) * jg + width) / 2;
						}
					}
				}
				else
				{
					GameMain.drawPai(g, size, j & 3, j / 4, posX, posY);
					if (bShu)
						posY += jg;
					else
						posX += jg;
					if (count > numPerLine)
					{
						lines++;
						count = 1;
						if (bShu)
						{
							if (bLeft)
								posX += width;
							else
								posX -= width;
						}
						else
							posY += heigh / 2;
						if (bShu)
						{
							if (lines >= MaxLine && remain != 0)
								posY = y - ((remain - 1) * jg + heigh) / 2;
							else
								posY = y - ((numPerLine - 1) * jg + heigh) / 2;
						}
						else
						{
							if (lines >= MaxLine && remain != 0)
								posX = x - ((remain - 1) * jg + width) / 2;
							else
								posX = x - ((numPerLine - 1) * jg + width) / 2;
						}
					}
				}
			}
		}
	}
	
	@Override
	public int getOutType(int[] data1)
	{
		return -1;
	}
	
	
	/**
	 * Picks three different indexes with Tools.NextInt(0, 6), redrawing any repeat, and builds one
	 * candidate hand per index with findGoodIndex.
	 */
	public void DealOther()
	{
		int[] randtmp = new int[3];
		for (int i1 = 0; i1 < 3; i1++)
			randtmp[i1] = -1;
		for (int i = 0; i < 3; i++)
		{
			OtherPai[i] = 0;
			int rand = 0;
			
			boolean tmp = true;
			while (tmp)
			{
				tmp = false;
				rand = Tools.NextInt(0, 6);
				for (int j = 0; j < i; j++)
					if (rand == randtmp[j])
					{
						tmp = true;
					}
			}
			
			randtmp[i] = rand;
			OtherPai[i] = findGoodIndex(rand);
		}
	}
	
	/**
	 * Gives seat 0 the chosen candidate, then deals 17 random cards from the rest to seat 2 and 3
	 * to the bottom. Seat 1 gets everything left, and pai finally holds only the bottom cards.
	 * toByte refreshes the display bytes.
	 */
	public void ExChangePai(int index)
	{
		card[0] = OtherPai[index];
		card[2] = 0;
		card[1] = 0;
		pai = 0x3FFFFFFFFFFFFFl;
		// Every candidate from findGoodIndex lies inside the full deck, so subtracting clears
		// exactly those cards.
		pai -= card[0];
		
		int num = 0;
		int tmp;
		while (num < PAI_NUM)
		{
			tmp = Tools.NextInt(0, 53);
			if ((pai >> tmp & 1) > 0)
			{
				pai -= (1l << tmp);
				card[2] |= (1l << tmp);
				num++;
			}
		}
		long dipai = 0;
		num = 0;
		while (num < 3)
		{
			tmp = Tools.NextInt(0, 53);
			if ((pai >> tmp & 1) > 0)
			{
				pai -= (1l << tmp);
				dipai |= (1l << tmp);
				num++;
			}
		}
		card[1] = pai;
		pai = dipai;
		toByte();
	}
	
	/**
	 * Each case builds a 17-card hand. Example: case 0 has three random bombs, three singles and
	 * both jokers (12 + 3 + 2); case 4 has all of rank 12, both jokers, two triples and five
	 * singles (4 + 2 + 6 + 5). Every pick is removed from tmp so no card repeats, and an index
	 * outside 0..6 gives -1.
	 */
	private long findGoodIndex(int index)
	{
		long tmp = 0x3FFFFFFFFFFFFFl;
		long tmp1 = 0;
		long tmp2;
		switch (index)
		{
		case 0:
			//三个炸弹加火箭
			for (int i = 0; i < 3; i++)
			{
				tmp2 = findSpecialPai(tmp, 4);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			for (int i = 0; i < 3; i++)
			{
				tmp2 = findSpecialPai(tmp, 1);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			tmp1 |= (3l << 52);
			break;
		case 1:
			//单顺
			tmp2 = findSpecialPai(1, 5); //上来凑个单顺
			tmp1 |= tmp2;
			tmp -= tmp2;
			for (int i = 0; i < 2; i++)
			{
				tmp2 = findSpecialPai(tmp, 4);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			for (int i = 0; i < 2; i++)
			{
				tmp2 = findSpecialPai(tmp, 1);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			tmp1 |= (3l << 52);
			break;
		case 2:
			// The pattern helper with 2 per rank takes suits 0 and 1 of six consecutive ranks.
			tmp2 = findSpecialPai(2, 6);
			tmp1 |= tmp2;
			tmp -= tmp2;
			for (int i = 0; i < 3; i++)
			{
				tmp2 = findSpecialPai(tmp, 1);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			tmp1 |= (3l << 52);
			break;
		case 3:
			tmp2 = findSpecialPai(1, 12);
			tmp1 |= tmp2;
			tmp -= tmp2;
			for (int i = 0; i < 3; i++)
			{
				tmp2 = findSpecialPai(tmp, 1);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			tmp1 |= (3l << 52);
			break;
		case 4:
			//四张2加火箭
			tmp1 |= (15l << 48);
			tmp1 |= (3l << 52);
			tmp -= tmp1;
			
			for (int i = 0; i < 2; i++)
			{
				tmp2 = findSpecialPai(tmp, 3);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			for (int i = 0; i < 5; i++)
			{
				tmp2 = findSpecialPai(tmp, 1);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			break;
		case 5:
			//三张2加三个炸弹
			tmp1 |= (7l << 48);
			tmp -= tmp1;
			for (int i = 0; i < 3; i++)
			{
				tmp2 = findSpecialPai(tmp, 4);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			for (int i = 0; i < 2; i++)
			{
				tmp2 = findSpecialPai(tmp, 1);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			break;
		case 6:
			//三个最大点数的炸弹
			tmp1 = 0xFFF0000000000l;
			tmp -= tmp1;
			for (int i = 0; i < 5; i++)
			{
				tmp2 = findSpecialPai(tmp, 1);
				tmp1 |= tmp2;
				tmp -= tmp2;
			}
			break;
		default:
			tmp1 = -1;
			break;
		}
		return tmp1;
	}
	
	/**
	 * Draws ranks with Tools.NextInt(0, 12) until one has at least everyPairNum cards in data,
	 * then returns the lowest everyPairNum of them. It keeps drawing until such a rank turns up,
	 * so callers need one to exist.
	 */
	private long findSpecialPai(long data, int everyPairNum)
	{
		long data1 = 0;
		while (true)
		{
			int tmp = Tools.NextInt(0, 12);
			if (Types.getCardNum(data, tmp * 4, tmp * 4 + 4) >= everyPairNum)
			{
				int num = 0;
				for (int i = 0; i < 4; i++)
				{
					if ((data >> (tmp * 4 + i) & 1) > 0)
					{
						data1 |= 1l << ((tmp << 2) + i);
						num++;
						if (num >= everyPairNum)
							return data1;
					}
				}
			}
		}
	}
	
	/**
	 * Builds everyPairNum low bits and extends them one nibble per pass; OR with itself shifted 4
	 * turns 0x1 into 0x11, then 0x111. The result is shifted to a random rank from 0 to 12 -
	 * count.
	 */
	private long findSpecialPai(int everyPairNum, int count)
	{
		long tmp1 = 0;
		for (int i = 0; i < everyPairNum; i++)
			tmp1 |= 1l << i;
		for (int i = 0; i < count - 1; i++)
			tmp1 |= tmp1 << 4;
		return (tmp1 << (Tools.NextInt(0, 12 - count) << 2));
	}
	
	@Override
	public void DebugUserCard()
	{
		for (int i = 0; i < 14; i++)
		{
		}
	}
	
	/**
	 * Marks which target cards seat 0 lacks: b[0] the big joker, b[1] the small joker, and b[2 +
	 * k] rank 12 - k when any suit of it is missing. Example: rank 12 maps to b[2] and rank 0 to
	 * b[14].
	 */
	@Override
	public boolean[] bCanCuo()
	{
		boolean[] b = new boolean[15];
		long tmp = card[0];
		int i;
		for (i = 53; i >= 52; i--)
		{
			if ((tmp >> i & 1) == 0)
			{
				if (i == 53)
					b[0] = true;
				else if (i == 52)
					b[1] = true;
			}
		}
		
		for (i = 51; i >= 0; i -= 4)
		{
			int num = 0;
			for (int j = i;j > i - 4; j--)
			{
				if ((tmp >> j & 1) == 0)
					num++;
			}
			if (num > 0)
				b[12 - (i / 4) + 2] = true;
		}
		
		return b;
	}
	
	/**
	 * Finds which of seats 1 and 2 holds newIndex and returns {seat, newIndex}. It returns {-1,
	 * -1} when no seat holds it or when getAllOutCards counts it as out.
	 */
	private int[] getSourcePai(int newIndex, int huase)
	{
		int[] result = new int[]{ -1, -1 };
		long out = getAllOutCards();
		if ((out >> newIndex & 1l) != 1l)
		{
			for (int i = 1; i < 3; i++)
			{
				if ((card[i] >> newIndex & 1l) == 1l)
				{
					result[0] = i;
					result[1] = newIndex;
					return result;
				}
			}
		}
		else
		{
			result[0] = -1;
			result[1] = -1;
		}
		
		return result;
	}
	
	/**
	 * Cards held by no seat and not in seat 1's or seat 2's current play. ~tmp also sets bits
	 * 54-63, which the final mask removes.
	 */
	@Override
	public long getAllOutCards()
	{
		boolean full = true;
		long result = 0;
		long tmp = card[0] | card[1] | card[2]; //将所有人牌加起来
		result |= ~tmp;//取反返回
		
		
		result &= ~(out[1] | out[2]);
		if (full)
		{
			result &= 0x3FFFFFFFFFFFFFl;
		}
		else
		{
			result &= 0x3FFFFFFFFFF000l;
		}
		
		return result;
	}
	
	public long getAllUserCards()
	{
		
		return card[0] | card[1] | card[2];
	}
	
	/**
	 * card 13 asks for the small joker and 14 for the big joker; other values count the cards in
	 * that rank's nibble. Example: nibble 1011 at the given rank gives 3.
	 */
	public int getOneCardNum(long data, int card)
	{
		int num = 0;
		if (card == 13)
		{
			if ((((data >> 52) & 15) & 1l) == 1l)
				num++;
		}
		
		else if (card == 14)
		{
			if ((((data >> 53) & 15) & 1l) == 1l)
				num++;
		}
		else
		{
			long l = (data >> (card * 4)) & 15;
			for (int i = 0; i < 4; i++)
			{
				if (((l >> i) & 1l) == 1l)
					num++;
			}
		}
		return num;
	}
	
	/**
	 * Keeps the byte setPai last wrote into cardByte.
	 */
	private byte tmpcardByte = 0;
	
	/**
	 * Swaps the card in slot cardIndex for a target. iSelCuoPai 0 is the big joker, 1 the small
	 * joker, and k from 2 is rank 14 - k whose first bit is 52 - (k - 1) * 4. Example: k 2 gives
	 * bit 48, rank 12. A random suit not already in seat 0's hand is chosen.
	 */
	@Override
	public void setPai(int cardIndex, int iSelCuoPai, boolean bCuoSuccess)
	{
		int mov;
		if ((cardByte[cardIndex] & 7) == 4)
			mov = 52;
		else if ((cardByte[cardIndex] & 7) == 5)
			mov = 53;
		else
			mov = ((cardByte[cardIndex] >> 3 & 15) - 1) * 4 + (cardByte[cardIndex] & 3);
			
		int huase = Tools.NextInt(0, 3);
		
		if (iSelCuoPai > 1)
		{
			while ((card[0] >> (52 - ((iSelCuoPai - 2 + 1) * 4) + huase) & 1l) == 1l)
				huase = Tools.NextInt(0, 3);
		}
		
		int newIndex;
		// On success the target card is taken. Otherwise a random card is drawn that seat 0 lacks
		// and that is outside the target rank or joker.
		if (bCuoSuccess)
		{
			int tmp;
			if (iSelCuoPai == 0)
				tmp = 53;
			else if (iSelCuoPai == 1)
				tmp = 52;
			else
				tmp = 52 - ((iSelCuoPai - 2 + 1) * 4) + huase;
			newIndex = tmp;
		}
		else
			while (true)
			{
				newIndex = Tools.NextInt(0, 53);
				if ((card[0] >> newIndex & 1) == 1 || (iSelCuoPai == 0 ? newIndex == 53 : iSelCuoPai == 1 ? newIndex == 52 : newIndex >= 52 - ((iSelCuoPai - 2 + 1) * 4) && newIndex <= 52 - ((iSelCuoPai - 2 + 1) * 4) + 3))
					continue;
				else
				{
					break;
				}
			}
		
		Debug.print("newIndex = " + newIndex);
		cardByte[cardIndex] = (byte) getIndexPai(newIndex);
		tmpcardByte = cardByte[cardIndex];
		
		// Seat 0 gains newIndex and loses the old card. If seat 1 or 2 held newIndex, that seat
		// takes the old card in exchange. Otherwise only seat 0's hand changes.
		card[0] |= 1l << newIndex;
		card[0] &= ~(1l << mov);
		
		int user = getSourcePai(newIndex, huase)[0]; //拿到原先的那张牌
		if (user != -1)
		{
			card[user] |= 1l << mov;
			card[user] &= ~(1l << newIndex);
		}
	}
	
	/**
	 * Same encoding as toByte. Example: 53 gives 125, and bit 13 gives 33.
	 */
	public int getIndexPai(int index)
	{
		int result = 0;
		int in = index;
		if (in == 52)
			result |= 116;
		else if (in == 53)
			result |= 125;
		else
		{
			result |= in & 3;
			result |= ((in / 4 + 1) << 3);
		}
		return result;
	}
	
	@Override
	public int getEndIndex()
	{
		return 0;
	}
	
	@Override
	public long addPai(long data, int numb)
	{
		return data | (1l << numb);
	}
	
	@Override
	public long deletePai(long data, int numb)
	{
		return data & (~(1l << numb));
	}
	
	/**
	 * Returns a bit index: 52 when both jokers are present. Otherwise it returns the lowest bit of
	 * the lowest complete rank, else of the lowest rank with exactly three cards, else with two,
	 * else the lowest card. The scan reaches bit 52, so the joker nibble takes part in the three-
	 * and two-card tests. Example: a pair at bits 8 and 9 with no triple or bomb gives 8.
	 */
	@Override
	public int getMaxNumbPai(long data)
	{
		if ((data >> 52 & 3) != 3) //并不是王炸牌
		{
			long temp = 0;
			int i;
			
			for (i = 0; i < 53; i += 4)
			{
				if ((data >> i & 15) == 15) // 4炸
				{
					temp |= ((data >> i & 15) << i);
				}
				
				if (temp > 0)
				{
					return getNumberByte(0, temp);
				}
			}
			temp = 0;
			for (i = 0; i < 53; i += 4)
			{
				if (getCardNumber(data >> i & 15) == 3) //3带
				{
					temp |= ((data >> i & 15) << i);
				}
				
				if (temp > 0)
				{
					return getNumberByte(0, temp);
				}
			}
			
			temp = 0;
			for (i = 0; i < 53; i += 4)
			{
				if (getCardNumber(data >> i & 15) == 2) //对子
				{
					temp |= ((data >> i & 15) << i);
				}
				
				if (temp > 0)
				{
					return getNumberByte(0, temp);
				}
			}
			
			return getNumberByte(0, data);
		}
		else
		{
			return 52;
		}
	}
	
	/**
	 * Bit index to rank index, with the small and big joker as 13 and 14.
	 */
	public int byteToNumb(int index)
	{
		return index == 52 ? 13 : index == 53 ? 14 : index / 4;
	}
	
	/**
	 * Returns the bit of the index-th card counting from the top, 0-based, or -1 when fewer cards
	 * exist.
	 */
	public int getNumberByte2(int index, long data)
	{
		int temp = 0;
		for (int i = 53; i > -1; i--)
		{
			if ((data >> i & 1) > 0)
			{
				if ((temp) == index)
				{
					return i;
				}
				temp++;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the bit of the index-th card counting from bit 0, or -1 when fewer cards exist.
	 */
	@Override
	public int getNumberByte(int index, long data)
	{
		int temp = 0;
		for (int i = 0; i < 54; i++)
		{
			if ((data >> i & 1) > 0)
			{
				if ((temp) == index)
				{
					return i;
				}
				temp++;
			}
		}
		return -1;
	}
	
	/**
	 * Suit of the index-th lowest card; the small joker reports 1 and the big joker 0, the values
	 * the paint code passes to drawPai for them.
	 */
	@Override
	public int getTypeByte(int index, long data)
	{
		int temp = 0;
		
		for (int i = 0; i < 54; i++)
		{
			if ((data >> i & 1) > 0)
			{
				if ((temp) == index)
					return i == 52 ? 1 : i == 53 ? 0 : i % 4;
				temp++;
			}
		}
		return -1;
	}
	
	
	private boolean bInNum(int index, int num)
	{
		return getInNum(index) == num;
	}
	
	/**
	 * Length of the run of adjacent slots sharing index's rank value. Because toByte sorts slots
	 * by rank, this is how many cards of that rank seat 0 holds. Empty slots read as rank 0 and
	 * end a run.
	 */
	private int getInNum(int index)
	{
		int maxID = index;
		int value = getNumberByte(cardByte[index]);
		for (int i = index + 1; i < cardByte.length; i++)
		{
			if (getNumberByte(cardByte[i]) == value)
			{
				maxID = i;
			}
			else
				break;
		}
		int minID = index;
		for (int i = index - 1; i >= 0; i--)
		{
			if (getNumberByte(cardByte[i]) == value)
			{
				minID = i;
			}
			else
				break;
		}
		return maxID - minID + 1;
	}
	
	// 获得出牌数量
	private int getOutCount()
	{
		// Counts selected slots up to the first empty one.
		int outCount = 0;
		for (int i = 0; i < cardByte.length; i++)
		{
			if (cardByte[i] == 0)
				break;
			if (cardByte[i] < 0)
				outCount++;
		}
		return outCount;
	}
	// 获得选中牌的点数种类数
	private int getOutNumberCount()
	{
		// Counts rank changes among selected slots; sorting keeps equal ranks adjacent, so this is
		// the number of distinct selected ranks.
		int num = -1;
		int count = 0;
		for (int i = 0; i < cardByte.length; i++)
		{
			if (cardByte[i] == 0)
				break;
			if (cardByte[i] < 0)
			{
				int n = getNumberByte(cardByte[i]);
				if (n != num)
				{
					num = n;
					count++;
				}
			}
		}
		return count;
	}
	
	/**
	 * Selects every unselected card of the same rank as index.
	 */
	private void setFullOut(int index)
	{
		int value = getNumberByte(cardByte[index]);
		for (int i = 0; i < cardByte.length; i++)
		{
			if (cardByte[i] == 0)
				break;
			if (getNumberByte(cardByte[i]) == value)
			{
				if (cardByte[i] > 0)
					cardByte[i] = setByteOut(cardByte[i]);
			}
		}
	}
	
	/**
	 * Rebuilds the selection as bits from rank and suit fields. A joker lands above bit 53: 116
	 * gives bit 56 and 125 gives bit 61. The chain helpers, which test nibbles 0-11 with out as a
	 * required subset, therefore never match while a joker is selected.
	 */
	private long getOutLong()
	{
		long data = 0;
		for (int i = 0; i < cardByte.length; i++)
		{
			if (cardByte[i] < 0)
			{
				int num = getNumberByte(cardByte[i]);
				int huase = getTypeByte(cardByte[i]);
				data |= (1l << (((num - 1) << 2) + huase));
			}
		}
		return data;
	}
	
	/**
	 * Same mapping as getOutLong over every nonempty slot, selected or not.
	 */
	private long getCardByteLong()
	{
		long data = 0;
		for (int i = 0; i < cardByte.length; i++)
		{
			if (cardByte[i] == 0)
				continue;
			
			int num = getNumberByte(cardByte[i]);
			int huase = getTypeByte(cardByte[i]);
			data |= (1l << (((num - 1) << 2) + huase));
		}
		return data;
	}
	
	private void setPaiOutByCardByteIndex(int index, int count)
	{
		setPaiOutByNumber(getNumberByte(cardByte[index]) - 1, count);
	}
	
	/**
	 * index is a rank index, so the rank value searched is index+1. The rank must be present in
	 * cardByte. The method counts already selected cards of that rank and selects more, from the
	 * highest slot down, until count are up.
	 */
	private void setPaiOutByNumber(int index, int count)
	{
		int minID = -1;
		int maxID = -1;
		int upCount = 0;
		int value = index + 1;
		for (int i = 0; i < cardByte.length; i++)
		{
			if (cardByte[i] == 0)
				break;
			if (getNumberByte(cardByte[i]) == value)
			{
				minID = i;
				break;
			}
		}
		for (int i = cardByte.length - 1; i >= 0; i--)
		{
			if (getNumberByte(cardByte[i]) == value)
			{
				maxID = i;
				break;
			}
		}
		
		for (int i = minID; i < maxID + 1; i++)
		{
			if (cardByte[i] < 0)
				upCount++;
		}
		
		if (upCount < count)
		{
			for (int i = minID; i < maxID + 1; i++)
			{
				if (cardByte[i] >= 0)
				{
					cardByte[i] = setByteOut(cardByte[i]);
					upCount++;
					if (upCount >= count)
						return;
				}
			}
		}
	}
	// 选中一张牌时检查是否为炸弹
	private int bBombIndex = -1;
	/**
	 * True when exactly one card is selected and seat 0 holds all four of its rank; bBombIndex
	 * records the slot for setFullOut.
	 */
	private boolean bBomb()
	{
		int outCount = getOutCount();
		if (outCount == 1)
		{
			int index = -1;
			for (int i = 0; i < cardByte.length; i++)
			{
				if (cardByte[0] == 0)
					break;
				if (cardByte[i] < 0)
				{
					index = i;
					break;
				}
			}
			if (index >= 0)
			{
				if (getInNum(index) == 4)
				{
					bBombIndex = index;
					return true;
				}
			}
		}
		return false;
	}
	// 是否为三带一或三带二
	private int b3With1or2ThreeID = -1; //三带一或二的ID
	/**
	 * Two or three selected cards over two ranks, where one rank has three in hand and the other
	 * one or two in hand. Counts come from the hand via getInNum, not from the selection. ThreeID
	 * keeps the slot to expand.
	 */
	private boolean b3With1or2()
	{
		int SingleID = -1;
		int DoubleID = -1;
		int ThreeID = -1;
		int outCount = getOutCount();
		if (outCount == 2 || outCount == 3)
		{
			int numberCount = getOutNumberCount();
			if (numberCount == 2)
			{
				for (int i = 0; i < cardByte.length; i++)
				{
					if (cardByte[i] == 0)
						break;
					if (cardByte[i] < 0)
					{
						int num = getInNum(i);
						switch (num)
						{
							case 1:
								SingleID = i;
								break;
							case 2:
								DoubleID = i;
								break;
							case 3:
								ThreeID = i;
								break;
						}
					}
				}
				if (ThreeID != -1)
				{
					if (SingleID != -1 || DoubleID != -1)
					{
						b3With1or2ThreeID = ThreeID;
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Slots descend, so the first selected slot has the highest rank index.
	 */
	private int getOutMax()
	{
		int data = -1;
		for (int i = 0; i < cardByte.length; i++)
		{
			if (cardByte[i] == 0)
				break;
			if (cardByte[i] < 0)
			{
				data = getNumberByte(cardByte[i]) - 1;
				break;
			}
		}
		return data;
	}
	
	/**
	 * Scanning from the end finds the lowest selected rank index.
	 */
	private int getOutMin()
	{
		int data = -1;
		for (int i = cardByte.length - 1; i >= 0; i--)
		{
			if (cardByte[i] < 0)
			{
				data = getNumberByte(cardByte[i]) - 1;
				break;
			}
		}
		return data;
	}
	// 所选牌之后还有选中的牌则返回1，否则返回-1
	private int getOutFX(int cardByteIndex)
	{
		// Returns 1 when any slot after cardByteIndex is selected, else -1; the chain helpers use
		// it as the search direction.
		int fx = -1;
		for (int i = cardByteIndex + 1; i < cardByte.length; i++)
		{
			if (cardByte[i] < 0)
			{
				fx = 1;
			}
		}
		return fx;
	}
	
	/**
	 * Looks for length consecutive ranks with num cards each. The chain must lie inside [start,
	 * end], clipped to 0-11 and starting above big, be held by seat 0 and contain the whole
	 * selection. number is the smallest end - start span allowed: 4 for singles, 2 for pairs, 1
	 * for triples. fx -1 scans from low ranks up; any other value scans from high down.
	 */
	private long getFixedShun(int start, int end, int length, int num, int fx, int big, boolean exceptBomb)
	{
		
		int number;
		if (num == 1)
		{
			number = 4;
		}
		else if (num == 2)
		{
			number = 2;
		}
		else if (num == 3)
		{
			number = 1;
		}
		else
		{
			number = 0;
		}
		
		long out = getOutLong();
		long card = getCardByteLong();
		
		// Normalising lets a selected card of any suit match the low-bit pattern of its rank.
		out = longChuLi(out);
		card = longChuLi(card);
		
		if (num < 4)
		{
			// With exceptBomb, complete ranks are dropped from the hand so a singles, pairs or
			// triples chain will not break a bomb.
			if (exceptBomb == true)
			{
				for (int i = 0; i < 12; i++)
				{
					if ((card >> (i << 2) & 15l) == 15)
						card &= (~(15l << (i << 2)));
				}
			}
		}
		
		long data = 0;
		long t;
		long tmp = 0;
		for (int i = 0; i < num; i++)
		{
			tmp |= 1l << i;
		}
		
		for (int i = 0; i < length; i++)
		{
			data |= (tmp << (i << 2));
		}
		
		if (start < 0)
			start = 0;
		
		if (end > 11)
			end = 11;
		
		if (start <= big)
			start = big + 1;
		
		if ((end - start) >= number)
		{
			if (fx == -1)
			{
				for (int i = start; i < end - length + 2; i++)
				{
					t = data << (i << 2);
					if ((t & card) == t)
					{
						if ((out & t) == out)
							return t;
					}
				}
				return -1;
			}
			else
			{
				for (int i = end - length + 1; i >= start; i--)
				{
					t = data << (i << 2);
					if ((t & card) == t)
					{
						if ((out & t) == out)
							return t;
					}
				}
			}
		}
		return -1;
	}
	
	private int bSingleShunLength = 0; //单顺长度
	private int bSingleShunStart = 0;
	/**
	 * Selection spanning five or more ranks must be completed exactly across that span. A narrower
	 * selection looks for a five-rank straight around it. Example: selected ranks 3 and 5 search
	 * getFixedShun(1, 7, 5, 1, fx, -1, true), trying starts 1-3 from low when fx is -1.
	 */
	private boolean bSingleShun(int cardByteIndex)
	{
		int outCount = getOutCount();
		if (outCount < 2)
			return false;
		
		int min = getOutMin(); // 最小点数
		int max = getOutMax(); // 最大点数
		System.out.println("min:" + min);
		System.out.println("max:" + max);
		long data;
		if ((max - min) >= 4)
		{
			data = getFixedShun(min, max, max - min + 1, 1, 1, -1, false);
		}
		else
		{
			if (max == min)
				return false;
			int fx = getOutFX(cardByteIndex);
			data = getFixedShun(max - 4, min + 4, 5, 1, fx, -1, true);
		}
		if (data != -1)
		{
			//此处两个循环是获得顺子开始位置以及顺子长度
			for (int i = 0; i < 12; i++)
			{
				if ((data >> (i << 2) & 15) > 0)
				{
					bSingleShunStart = i;
					break;
				}
			}
			
			for (int i = 11; i >= 0; i--)
			{
				if ((data >> (i << 2) & 15) > 0)
				{
					bSingleShunLength = i - bSingleShunStart + 1;
					break;
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Used when following a straight: big is the rank index of the table's lowest card and length
	 * its length, so the answer must start above big. Example: against 0x516, big is 0 and chains
	 * start at rank 1 or higher.
	 */
	private boolean bGenSingleShun(int cardByteIndex, int big, int length)
	{
		int outCount = getOutCount();
		if (outCount < 2)
			return false;
		
		int min = getOutMin();
		int max = getOutMax();
		
		long data;
		if ((max - min + 1) == length)
		{
			data = getFixedShun(min, max, length, 1, 1, big, false);
		}
		else
		{
			if (max == min)
				return false;
			data = getFixedShun(max - (length - 1), min + (length - 1), length, 1, -1, big, true);
		}
		
		if (data != -1)
		{
			for (int i = 0; i < 12; i++)
			{
				if ((data >> (i << 2) & 15) > 0)
				{
					bSingleShunStart = i;
					break;
				}
			}
			
			for (int i = 11; i >= 0; i--)
			{
				if ((data >> (i << 2) & 15) > 0)
				{
					bSingleShunLength = i - bSingleShunStart + 1;
					break;
				}
			}
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Selects one card per rank across the range the last chain search stored.
	 */
	private void setSingleShunOut()
	{
		for (int i = bSingleShunStart; i < bSingleShunStart + bSingleShunLength; i++)
		{
			setPaiOutByNumber(i, 1);
		}
	}
	
	private void setDoubleShunOut()
	{
		for (int i = bDoubleShunStartIndex; i < bDoubleShunStartIndex + bDoubleShunLength; i++)
		{
			setPaiOutByNumber(i, 2);
		}
	}
	
	private void setThreeShunOut()
	{
		for (int i = bThreeShunStartIndex; i < bThreeShunStartIndex + bThreeShunLength; i++)
		{
			setPaiOutByNumber(i, 3);
		}
	}
	
	private int bDoubleShunStartIndex = -1;
	private int bDoubleShunLength = 0;
	private boolean bMust2 = false;
	/**
	 * With bMust2 set, the clicked card is unselected while the rest of the selection is checked
	 * for a pair, then selected again. Without a pair among the rest, no pair chain is offered.
	 */
	private boolean bDoubleShun(int cardByteIndex)
	{
		int outCount = getOutCount();
		if (outCount < (bMust2 ? 3 : 2))
			return false;
		
		if (bMust2)
		{
			cardByte[cardByteIndex] = setByteIn(cardByte[cardByteIndex]);
			boolean haveDui = false;
			long data = longChuLi(getOutLong());
			for (int i = 0; i < 12; i++)
			{
				if ((data >> (i << 2) & 15) == 3)
				{
					haveDui = true;
					break;
				}
			}
			cardByte[cardByteIndex] = setByteOut(cardByte[cardByteIndex]);
			if (!haveDui)
				return false;
			
		}
		int min = getOutMin();
		int max = getOutMax();
		
		long data;
		// A selection spanning three or more ranks is completed exactly; otherwise a three-pair
		// chain around it is searched.
		if ((max - min) >= 2)
		{
			data = getFixedShun(min, max, max - min + 1, 2, 1, -1, false);
		}
		else
		{
			if (max == min)
				return false;
			int fx = getOutFX(cardByteIndex);
			data = getFixedShun(max - 2, min + 2, 3, 2, fx, -1, true);
		}
		if (data != -1)
		{
			for (int i = 0; i < 12; i++)
			{
				if ((data >> (i << 2) & 15) > 0)
				{
					bDoubleShunStartIndex = i;
					break;
				}
			}
			
			for (int i = 11; i >= 0; i--)
			{
				if ((data >> (i << 2) & 15) > 0)
				{
					bDoubleShunLength = i - bDoubleShunStartIndex + 1;
					break;
				}
			}
			
			return true;
		}
		return false;
	}
	
	/**
	 * Following a pair chain: the rest of the selection must already hold a pair, and the answer
	 * must match the table's length and start above big.
	 */
	private boolean bGenDoubleShun(int cardByteIndex, int big, int length)
	{
		int outCount = getOutCount();
		if (outCount < 3)
			return false;
		
		cardByte[cardByteIndex] = setByteIn(cardByte[cardByteIndex]);
		boolean haveDui = false;
		long data = longChuLi(getOutLong());
		for (int i = 0; i < 12; i++)
		{
			if ((data >> (i << 2) & 15) == 3)
			{
				haveDui = true;
				break;
			}
		}
		cardByte[cardByteIndex] = setByteOut(cardByte[cardByteIndex]);
		if (!haveDui)
			return false;
		
		int min = getOutMin();
		int max = getOutMax();
		if ((max - min) == (length - 1))
		{
			data = getFixedShun(min, max, length, 2, 1, big, false);
		}
		else
		{
			if (max == min)
				return false;
			data = getFixedShun(max - (length - 1), min + (length - 1), length, 2, -1, big, true);
		}
		
		if (data == -1)
			return false;
		
		for (int i = 0; i < 12; i++)
		{
			if ((data >> (i << 2) & 15) > 0)
			{
				bDoubleShunStartIndex = i;
				break;
			}
		}
		
		for (int i = 11; i >= 0; i--)
		{
			if ((data >> (i << 2) & 15) > 0)
			{
				bDoubleShunLength = i - bDoubleShunStartIndex + 1;
				break;
			}
		}
		
		return true;
	}
	
	private int bThreeShunStartIndex = -1;
	private int bThreeShunLength = -1;
	private boolean bMust3 = false;
	/**
	 * Triple-chain version of bDoubleShun; with bMust3 the rest of the selection must already hold
	 * three of one rank.
	 */
	private boolean bThreeShun(int cardByteIndex)
	{
		int outCount = getOutCount();
		if (outCount < (bMust3 ? 4 : 2))
			return false;
		if (bMust3)
		{
			cardByte[cardByteIndex] = setByteIn(cardByte[cardByteIndex]);
			boolean haveDui = false;
			long data = longChuLi(getOutLong());
			for (int i = 0; i < 12; i++)
			{
				if ((data >> (i << 2) & 15) == 7)
				{
					haveDui = true;
					break;
				}
			}
			cardByte[cardByteIndex] = setByteOut(cardByte[cardByteIndex]);
			if (!haveDui)
				return false;
			
		}
		int min = getOutMin();
		int max = getOutMax();
		
		long data;
		if ((max - min) >= 1)
		{
			data = getFixedShun(min, max, max - min + 1, 3, 1, -1, false);
		}
		else
		{
			if (max == min)
				return false;
			data = getFixedShun(max - 1, min + 1, 2, 3, -1, -1, true);
		}
		if (data != -1)
		{
			for (int i = 0; i < 12; i++)
			{
				if ((data >> (i << 2) & 15) > 0)
				{
					bThreeShunStartIndex = i;
					break;
				}
			}
			
			for (int i = 11; i >= 0; i--)
			{
				if ((data >> (i << 2) & 15) > 0)
				{
					bThreeShunLength = i - bThreeShunStartIndex + 1;
					break;
				}
			}
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Following a plane: the rest of the selection must hold a triple, and the answer must match
	 * the table's length and start above big.
	 */
	private boolean bGenThreeShun(int cardByteIndex, int big, int length)
	{
		int outCount = getOutCount();
		if (outCount < 4)
			return false;
		
		cardByte[cardByteIndex] = setByteIn(cardByte[cardByteIndex]);
		boolean haveDui = false;
		long data = longChuLi(getOutLong());
		for (int i = 0; i < 12; i++)
		{
			if ((data >> (i << 2) & 15) == 7)
			{
				haveDui = true;
				break;
			}
		}
		cardByte[cardByteIndex] = setByteOut(cardByte[cardByteIndex]);
		if (!haveDui)
			return false;
		
		int min = getOutMin();
		int max = getOutMax();
		
		if ((max - min) == (length - 1))
		{
			data = getFixedShun(min, max, length, 3, 1, big, false);
		}
		else
		{
			if (max == min)
				return false;
			data = getFixedShun(max - (length - 1), min + (length - 1), length, 3, -1, big, true);
		}
		
		if (data == -1)
			return false;
			
		for (int i = 0; i < 12; i++)
		{
			if ((data >> (i << 2) & 15) > 0)
			{
				bThreeShunStartIndex = i;
				break;
			}
		}
		
		for (int i = 11; i >= 0; i--)
		{
			if ((data >> (i << 2) & 15) > 0)
			{
				bThreeShunLength = i - bThreeShunStartIndex + 1;
				break;
			}
		}
		
		return true;
	}
	
	/**
	 * Clicking one joker also selects the other when it sits in the neighbouring slot. Descending
	 * order puts the big joker (125) just before the small one (116); & 127 ignores the selected
	 * flag.
	 */
	private boolean upShuangWang(int cardByteIndex)
	{
		if (cardByteIndex < 0 || cardByteIndex >= cardByte.length)
		{
			return false;
		}
		
		if ((cardByte[cardByteIndex] & 127) == (116) && cardByteIndex - 1 >= 0 && (cardByte[cardByteIndex - 1] & 127) == (125))
		{
			cardByte[cardByteIndex - 1] = setByteOut(cardByte[cardByteIndex - 1]);
		}
		else if ((cardByte[cardByteIndex] & 127) == (125) && cardByteIndex + 1 < cardByte.length && (cardByte[cardByteIndex + 1] & 127) == (116))
		{
			cardByte[cardByteIndex + 1] = setByteOut(cardByte[cardByteIndex + 1]);
		}
		else
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * True when the selection holds some rank with at least num cards.
	 */
	private boolean outHave(int num)
	{
		long data = getOutLong();
		data = longChuLi(data);
		return getSpecial(num, 1, data) != -1;
	}
	
	/**
	 * Expands the selection after seat 0 clicks slot cardByteIndex.
	 */
	public void UPIntelligence(boolean bFirst, int cardByteIndex)
	{
		// When following, the table play is taken from seat 2, else seat 1. The table's rank field
		// is rank index plus 1, the same scale as getNumberByte of a slot byte, so ">" means
		// strictly higher.
		if (!bFirst)
		{
			long data = 0;
			for (int i = 1; i < 3; i++)
			{
				int lastUser = (3 - i) % 3;
				if (out[lastUser] != 0)
				{
					data = out[lastUser];
					break;
				}
			}
			
			int type = getOutType(data);
			int count = getOutCount();
			int num;
			boolean t;
			switch (type & 15)
			{
				// Against a single, only a lone click on a rank held four times expands, selecting
				// the bomb.
				case 1:
					num = getInNum(cardByteIndex); //个数
					if (count == 1 && count == 1 && num == 4) //只剩下这张牌
						setPaiOutByCardByteIndex(cardByteIndex, 4);
					else
						return;
					return;
				// Against a pair, a lone click may pick the rocket or a bomb, or two cards of a
				// higher rank held two or three times. Example: table pair at rank 5 has field 6,
				// so clicking a rank-value-7 card held three times selects two of them.
				case 2:
					if (count == 1)
					{
						num = getInNum(cardByteIndex);
						if (num == 1)
						{
							t = upShuangWang(cardByteIndex);
							if (t)
								return;
						}
						if (num == 4)
						{
							setPaiOutByCardByteIndex(cardByteIndex, 4);
							return;
						}
						if (getNumberByte(cardByte[cardByteIndex]) > ((type >> 4) & 15)) //拖最后一手
						{
							if (num == 2)
							{
								setPaiOutByCardByteIndex(cardByteIndex, 2);
								return;
							}
							if (num == 3)
							{
								setPaiOutByCardByteIndex(cardByteIndex, 2);
								return;
							}
							return;
						}
					}
					return;
				case 3:
					if (count == 1)
					{
						num = getInNum(cardByteIndex);
						if (num == 1)
						{
							t = upShuangWang(cardByteIndex);
							if (t)
								return;
						}
						if (num == 4)
						{
							setPaiOutByCardByteIndex(cardByteIndex, 4);
							return;
						}
						if (getNumberByte(cardByte[cardByteIndex]) > ((type >> 4) & 15))
						{
							if (num == 3)
							{
								setPaiOutByCardByteIndex(cardByteIndex, 3);
							}
							return;
						}
					}
					return;
				// Against three with kickers, a higher rank held three times selects the triple
				// unless a triple is already selected; kickers are left to the player.
				case 4:
				case 5:
					num = getInNum(cardByteIndex);
					if (count == 1)
					{
						if (num == 1)
						{
							t = upShuangWang(cardByteIndex);
							if (t)
								return;
						}
						if (num == 4)
						{
							setPaiOutByCardByteIndex(cardByteIndex, 4);
							return;
						}
					}
					if (num == 3)
					{
						if (outHave(3))
							return;
						if (getNumberByte(cardByte[cardByteIndex]) > ((type >> 4) & 15))
							setPaiOutByCardByteIndex(cardByteIndex, 3);
					}
					return;
				// Against a straight, after the rocket and bomb shortcuts, a straight of the
				// table's length above its lowest rank is completed around the selection.
				case 6:
					num = getInNum(cardByteIndex);
					if (count == 1)
					{
						if (num == 1)
						{
							t = upShuangWang(cardByteIndex);
							if (t)
								return;
						}
						if (num == 4)
						{
							setPaiOutByCardByteIndex(cardByteIndex, 4);
							return;
						}
					}
					if (bGenSingleShun(cardByteIndex, ((type >> 4) & 15) - 1, (type >> 8) & 15))
						setSingleShunOut();
					return;
				case 7:
					num = getInNum(cardByteIndex);
					if (count == 1)
					{
						if (num == 1)
						{
							t = upShuangWang(cardByteIndex);
							if (t)
								return;
						}
						if (num == 4)
						{
							setPaiOutByCardByteIndex(cardByteIndex, 4);
							return;
						}
					}
					boolean have;
					// The clicked card is briefly unselected so outHave sees only the earlier
					// selection.
					cardByte[cardByteIndex] = setByteIn(cardByte[cardByteIndex]);
					have = outHave(2);
					cardByte[cardByteIndex] = setByteOut(cardByte[cardByteIndex]);
					if (have)
					{
						if (bGenDoubleShun(cardByteIndex, ((type >> 4) & 15) - 1, (type >> 8) & 15))
							setDoubleShunOut();
						return;
					}
					if (num == 2 || num == 3)
					{
						if (getNumberByte(cardByte[cardByteIndex]) > ((type >> 4) & 15))
						{
							setPaiOutByCardByteIndex(cardByteIndex, 2);
						}
					}
					return;
				// Against planes, if the earlier selection holds a triple, bGenDoubleShun is asked
				// with the table's rank and length; otherwise a higher rank held three times is
				// selected.
				case 8:
				case 9:
				case 10:
					num = getInNum(cardByteIndex);
					if (count == 1)
					{
						if (num == 1)
						{
							t = upShuangWang(cardByteIndex);
							if (t)
								return;
						}
						if (num == 4)
						{
							setPaiOutByCardByteIndex(cardByteIndex, 4);
							return;
						}
					}
					cardByte[cardByteIndex] = setByteIn(cardByte[cardByteIndex]);
					have = outHave(3);
					cardByte[cardByteIndex] = setByteOut(cardByte[cardByteIndex]);
					if (have)
					{
						if (bGenDoubleShun(cardByteIndex, ((type >> 4) & 15) - 1, (type >> 8) & 15))
							setDoubleShunOut();
						return;
					}
					if (num == 3)
					{
						if (getNumberByte(cardByte[cardByteIndex]) > ((type >> 4) & 15))
							setPaiOutByCardByteIndex(cardByteIndex, 3);
					}
					return;
				// Against four with extras, a lone click takes the rocket or bomb; later clicks
				// add a bomb only if none is selected yet.
				case 11:
				case 12:
					num = getInNum(cardByteIndex);
					if (count == 1)
					{
						if (num == 1)
						{
							t = upShuangWang(cardByteIndex);
							if (t)
								return;
						}
						if (num == 4)
							setPaiOutByCardByteIndex(cardByteIndex, 4);
						return;
					}
					if (outHave(4))
						return;
					if (num == 4)
					{
						setPaiOutByCardByteIndex(cardByteIndex, 4);
						return;
					}
					return;
				// Against a bomb, only the rocket or a higher bomb is selected, from a lone click.
				case 13:
					if (count == 1)
					{
						num = getInNum(cardByteIndex);
						if (num == 1)
						{
							t = upShuangWang(cardByteIndex);
							if (t)
								return;
						}
						if (getNumberByte(cardByte[cardByteIndex]) > ((type >> 4) & 15))
						{
							if (num == 4)
							{
								setPaiOutByCardByteIndex(cardByteIndex, 4);
								return;
							}
						}
					}
					return;
				default:
					return;
			}
		}
		else
		{
			System.out.println("in....");
			// When leading, result gathers flags: 1 three-with, 2 single chain, 4 pair chain, 8
			// triple chain, 16 bomb. Without three-with or bomb, chains win in the order single,
			// triple, pair. Otherwise only exactly 1 or exactly 16 expands, and any mix of flags
			// selects nothing more.
			int result = 0;
			if (b3With1or2())
			{
				System.out.println("b3With1or2:");
				result |= (1 << 0);
			}
			if (bSingleShun(cardByteIndex))
			{
				System.out.println("bSingleShun:");
				result |= (1 << 1);
			}
			if (bDoubleShun(cardByteIndex))
			{
				System.out.println("bDoubleShun:");
				result |= (1 << 2);
			}
			if (bThreeShun(cardByteIndex))
			{
				System.out.println("bThreeShun:");
				result |= (1 << 3);
			}
			if (bBomb())
			{
				System.out.println("bBomb:");
				result |= (1 << 4);
			}
			if ((result >> 0 & 1) == 0 && (result >> 4 & 1) == 0)
			{
				if ((result >> 1 & 1) == 1)
				{
					System.out.println("this.bSingleShun():OK");
					setSingleShunOut();
					return;
				}
				if ((result >> 3 & 1) == 1)
				{
					System.out.println("this.bThreeShun():OK");
					setThreeShunOut();
					return;
				}
				if ((result >> 2 & 1) == 1)
				{
					System.out.println("this.bDoubleShun():OK");
					setDoubleShunOut();
					return;
				}
			}
			switch (result)
			{
			case 1:
				System.out.println("this.b3With1or2():OK");
				setFullOut(b3With1or2ThreeID);
				break;
			case 16: //表现为炸弹
				System.out.println("this.bBomb():OK");
				setFullOut(bBombIndex);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Special-deal settings set through setSingle, setDouble, setThree and setEnd. The type values
	 * are percentages weighing which chain a generator builds, low and high bound its length, and
	 * type_end picks how filler is restricted.
	 */
	private int type_single = 0;
	private int type_single_low = 0;
	private int type_single_high = 0;
	
	private int type_double = 0;
	private int type_double_low = 0;
	private int type_double_high = 0;
	
	private int type_three = 0;
	private int type_three_low = 0;
	private int type_three_high = 0;
	
	private int type_end = 0;
	
	/**
	 * Nibble masks with exactly two suits set (six of them) and exactly three set (four of them),
	 * used to place pairs and triples of random suits.
	 */
	public long[] doubleShunValues = new long[]{3l, 5l, 9l, 6l, 10l, 12l};
	public long[] threeShunValues = new long[]{7l, 11l, 13l, 14l};
	
	public void setSingle(int v, int l, int h) //牌类型,单顺长度
	{
		type_single = v;
		type_single_low = l;
		type_single_high = h;
	}
	
	public void setDouble(int v, int l, int h)
	{
		type_double = v;
		type_double_low = l;
		type_double_high = h;
	}
	
	public void setThree(int v, int l, int h)
	{
		type_three = v;
		type_three_low = l;
		type_three_high = h;
	}
	
	public void setEnd(int type)
	{
		type_end = type;
	}
	
	/**
	 * Builds a 17-card hand around one chain chosen by weight, then adds extras and filler.
	 */
	public long sendSpecialPaiType2(boolean haveBombDaoJu, boolean haveRocket, int bomb, int small, int big, int card2_low, int card2_high)
	{
		// Raises both single-chain bounds to at least 5. The fields keep the raised values for
		// later deals.
		if (type_single_low < 5)
			type_single_low = 5;
		if (type_single_high < 5)
			type_single_high = 5;
		
		// cardNum counts how many of the 17 cards remain to be placed.
		int cardNum = PAI_NUM;
		boolean bBomb;
		// Each extra is rolled against its percentage with NextInt(1, 100).
		if (Tools.NextInt(1, 100) <= bomb)
			bBomb = true;
		else
			bBomb = false;
			
		boolean bSmall;
		if (Tools.NextInt(1, 100) <= small)
			bSmall = true;
		else
			bSmall = false;
			
		boolean bBig;
		if (Tools.NextInt(1, 100) <= big)
			bBig = true;
		else
			bBig = false;
			
		int card2Num = Tools.NextInt(card2_low, card2_high);
		
		long t;
		long data = 0;
		// data_bak tracks cards still free for filler; every card put into data is cleared from
		// it.
		long data_bak = 18014398509481983l - data;
		
		// randCount at or below type_single gives a single chain, up to type_single + type_double
		// a pair chain, otherwise a triple chain.
		int randCount = Tools.NextInt(1, 100);
		
		int length, index;
		int start;
		int end;
		int i;
		int type;
		
		if (randCount <= type_single)
		{
			// When both rocket and bomb items are set, chain length is capped at 11 singles, 5
			// pairs or 3 triples.
			if (haveRocket && haveBombDaoJu)
			{
				if (type_single_low > 11)
					type_single_low = 11;
				if (type_single_high > 11)
					type_single_high = 11;
			}
			length = Tools.NextInt(type_single_low, type_single_high); //顺子长度
			start = 0;
			// end = 12 - length keeps the chain within ranks 0-11.
			end = 12 - length;
			start = Tools.NextInt(start, end);
			for (int i1 = start; i1 < start + length; i1++)
			{
				t = 1l << ((i1 << 2) + Tools.NextInt(0, 3)); //加上具体牌的标记
				data |= t;
				// XOR with all ones is the complement of t, so this clears t from data_bak.
				data_bak &= 0xFFFFFFFFFFFFFFFFl ^ t; //^: 相异则为1
				cardNum--;
			}
			type = 1;
		}
		else if (randCount <= type_single + type_double)
		{
			if (haveRocket && haveBombDaoJu)
			{
				if (type_double_low > 5)
					type_double_low = 5;
				if (type_double_high > 5)
					type_double_high = 5;
			}
			
			length = Tools.NextInt(type_double_low, type_double_high);
			start = 0;
			end = 12 - length;
			start = Tools.NextInt(start, end);
			
			for (int i1 = start; i1 < start + length; i1++)
			{
				index = Tools.NextInt(0, doubleShunValues.length - 1);
				t = doubleShunValues[index] << (i1 << 2);
				data |= t;
				data_bak &= 0xFFFFFFFFFFFFFFFFl ^ t;
				cardNum -= 2;
			}
			type = 2;
		}
		else
		{
			if (haveRocket && haveBombDaoJu)
			{
				if (type_three_low > 3)
					type_three_low = 3;
				if (type_three_high > 3)
					type_three_high = 3;
			}
			length = Tools.NextInt(type_three_low, type_three_high);
			start = 0;
			end = 12 - length;
			start = Tools.NextInt(start, end);
			for (i = start; i < start + length; i++)
			{
				index = Tools.NextInt(0, threeShunValues.length - 1);
				t = threeShunValues[index] << (i << 2);
				data |= t;
				data_bak &= 0xFFFFFFFFFFFFFFFFl ^ t;
				cardNum -= 3;
			}
			type = 3;
		}
		
		int n;
		int t1;
		int c;
		int count;
		
		// The bomb item takes setBomb's pick: the rank with the most free cards up to min(cardNum,
		// 4), so it may be fewer than four cards.
		if (haveBombDaoJu && cardNum > 0)
		{
			if (setBomb(data_bak, cardNum)) //如果之后有炸弹就执行
			{
				data_bak &= ~bomb_tData;
				data |= bomb_tData;
				cardNum -= bomb_Index;
			}
		}
		
		// The rocket cancels the separate joker rolls, since both jokers are already in.
		if (haveRocket && cardNum >= 2)
		{
			data |= (3l << 52);
			cardNum -= 2;
			data_bak &= ~(3l << 52);
			bSmall = false;
			bBig = false;
		}
		
		if (bBomb && cardNum > 0)
		{
			if (setBomb(data_bak, cardNum))
			{
				data_bak &= ~bomb_tData;
				data |= bomb_tData;
				cardNum -= bomb_Index;
			}
		}
		
		if (bSmall && cardNum > 0)
		{
			data |= (1l << 52);
			data_bak &= ~(1l << 52);
			cardNum--;
		}
		
		if (bBig && cardNum > 0)
		{
			data |= (1l << 53);
			data_bak &= ~(1l << 53);
			cardNum--;
		}
		
		// Adds random suits of rank 12 until card2Num are in or the hand is full; an already-taken
		// suit is redrawn.
		if (card2Num > 0 && cardNum > 0)
		{
			n = 0;
			do
			{
				t1 = Tools.NextInt(0, 3);
				if ((data >> (t1 + 48) & 1l) == 0)
				{
					data |= 1l << (t1 + 48);
					data_bak &= ~(1l << (t1 + 48));
					n++;
					cardNum--;
				}
			}
			while (n < card2Num && cardNum > 0);
		}
		
		// type_end 0 keeps filler off the ranks beside a single or pair chain, off every
		// triple-chain rank, and off rank 12 and the jokers, so filler cannot lengthen the chain.
		// Example: a chain at ranks 3-7 clears ranks 2 and 8.
		if (type_end == 0) //从头出(start为顺子开始位置，length为顺子长度)
		{
			switch (type)
			{
			case 1:
			case 2:
				if (start > 0)
				{
					data_bak &= ~((15l << ((start - 1) << 2))); //清除顺子前一个点数
				}
				
				if (start + length < 12)
				{
					data_bak &= ~(15l << ((start + length) << 2));
				}
				break;
			case 3:
				for (i = 0; i < length; i++)
				{
					data_bak &= ~(15l << ((start + i) << 2));
				}
				
				break;
			}
			data_bak &= ~(63l << (12 << 2)); //进行清零操作，留得后面使用【四张2，大王，小王】
		}
		else if (type_end == 1) //出尾巴
		{
			// type_end 1 fills a hand with exactly four slots left using a setBomb pick.
			if (cardNum == 4)
			{
				if (setBomb(data_bak, cardNum))
				{
					data_bak &= ~bomb_tData;
					data |= bomb_tData;
					cardNum -= bomb_Index;
				}
			}
		}
		// 吃牌
		if (cardNum > 0)
		{
			// Up to three passes over all ranks. Each pass gives the lowest free suit to every
			// rank holding fewer than three cards, so filler favours low ranks and stops once the
			// hand is full.
			for (int a1 = 0; a1 < 3; a1++)
			{
				for (c = 0; c < 54; c += 4)
				{
					count = 0;
					for (i = 0; i < 4; i++)
					{
						if ((data >> (i + c) & 1) > 0)
							count++;
					}
					
					if (count < 3)
					{
						index = -1;
						for (i = 0; i < 4; i++)
						{
							if ((data >> (c + i) & 1l) == 0 && ((data_bak >> (c + i) & 1l) > 0)) //没有的牌并且之前是有的
							{
								index = i;
								break;
							}
						}

						if (index != -1)
						{
							data_bak &= ~(1l << (c + index));
							data |= 1l << (c + index);
							cardNum--;
							if (cardNum <= 0)
								return data;
						}
					}
				}
			}
	    }
		//吃牌
		while (cardNum > 0)
		{
			t1 = Tools.NextInt(0, 53);
			if ((data_bak >> t1 & 1) > 0)
			{
				data_bak &= ~(1l << t1);
				data |= 1l << t1;
				cardNum--;
			}
		}
		// 返回随机牌型
		return data;
	}
	
	/**
	 * Builds a 17-card hand with two of the three chain kinds, placed side by side without
	 * overlap.
	 */
	public long sendSpecialPaiType3(boolean haveBombDaoJu, boolean haveRocket, int bomb, int small, int big, int card2_low, int card2_high)
	{
		if (type_single_low < 5)
			type_single_low = 5;
		if (type_single_high < 5)
			type_single_high = 5;
		
		int cardNum = PAI_NUM;
		boolean bBomb;
		if (Tools.NextInt(1, 100) <= bomb)
			bBomb = true;
		else
			bBomb = false;
		boolean bSmall;
		if (Tools.NextInt(1, 100) <= small)
			bSmall = true;
		else
			bSmall = false;
		boolean bBig;
		if (Tools.NextInt(1, 100) <= big)
			bBig = true;
		else
			bBig = false;
		
		int card2Num = Tools.NextInt(card2_low, card2_high);
		
		int start;
		int end;
		
		long t;
		long data = 0;
		long data_bak = 18014398509481983l - data;
		
		int length_pub = 0;
		int start_pub = 0;
		
		int length_1 = -1;
		int start_1 = -1;
		
		int length_2 = -1;
		int start_2 = -1;
		
		int length_3 = -1;
		int start_3 = -1;
		
		// randType picks the kind to leave out: at or below type_single drops singles, up to
		// type_single + type_double drops pairs, else triples. 65534, 65533 and 65531 clear just
		// that bit of 7.
		int randType = Tools.NextInt(1, 200);
		
		int types = 7;
		int range;
		
		if (randType <= type_single)
			types &= 65534;
		else if (randType <= type_double + type_single)
			types &= 65533;
		else
		{
			types &= 65531;
		}
		
		int length;
		int index;
		int i, i1;
		
		if ((types & 1) == 1) //单顺
		{
			if (haveRocket && haveBombDaoJu)
			{
				if (type_single_low > 5)
					type_single_low = 5;
				if (type_single_high > 5)
					type_single_high = 5;
			}
			length = Tools.NextInt(type_single_low, type_single_high);
			start = 0;
			end = 12 - length;
			start = Tools.NextInt(start, end);
			for (i1 = start; i1 < start + length; i1++)
			{
				t = 1l << ((i1 << 2) + Tools.NextInt(0, 3));
				data |= t;
				data_bak &= 0xFFFFFFFFFFFFFFFFl ^ t;
				cardNum--;
			}
			
			start_pub = start; //顺子开始位置
			length_pub = length; //顺子长度
			
			start_1 = start;
			length_1 = length;
		}
		
		// A pair chain needs (cardNum - 6) / 2 of at least 3, keeping six cards spare. Example:
		// after a 5-card straight cardNum is 12, and (12 - 6) / 2 = 3 allows three pairs.
		if ((types >> 1 & 1) == 1 && ((cardNum - 6) / 2) >= 3) //双顺
		{
			if (haveRocket && haveBombDaoJu)
			{
				if (type_double_low > ((cardNum - 6) / 2))
					type_double_low = ((cardNum - 6) / 2);
				if (type_double_high > ((cardNum - 6) / 2))
					type_double_high = ((cardNum - 6) / 2);
			}
			
			length = Tools.NextInt(type_double_low, type_double_high);
			if ((types & 1) == 0) //独立
			{
				start = 0;
				end = 12 - length;
				start = Tools.NextInt(start, end);
				for (i = start; i < start + length; i++)
				{
					index = Tools.NextInt(0, doubleShunValues.length - 1);
					t = doubleShunValues[index] << (i << 2);
					data |= t;
					data_bak &= 0xFFFFFFFFFFFFFFFFl ^ t;
					cardNum -= 2;
				}
				
				start_pub = start;
				length_pub = length;
				start_2 = start;
				length_2 = length;
			}
			else
			{
				// The second chain goes wholly below (range 0) or above (range 1) the first; range
				// is redrawn while that side is too short. Example: a straight at ranks 6-10 with
				// length 3 allows starts 0-3 below, and above leaves 12 - 11 = 1 rank, so range 1
				// is redrawn.
				do
				{
					range = Tools.NextInt(0, 1);
				}
				while (range == 0 ? start_pub + 1 <= length : 12 - (start_pub + length_pub) <= length);
				
				if (range == 0)
				{
					start = 0;
				}
				else
					start = start_pub + length_pub;
				if (range == 0)
				{
					end = start_pub - length;
				}
				else
					end = 12 - length;
					
				start = Tools.NextInt(start, end);
				for (int i2 = start; i2 < start + length; i2++)
				{
					t = getFixedPaiForType3(data, i2); //在该点数上取两张
					data |= t;
					data_bak &= 0xFFFFFFFFFFFFFFFFl ^ t;
					cardNum -= 2;
					
					if (((data >> 48) & 15l) > 0)
					{
						System.out.println(new StringBuilder("start_pub:").append(start_pub).toString());
						System.out.println(new StringBuilder("length_pub:").append(length_pub).toString());
						System.out.println(new StringBuilder("start:").append(start).toString());
						System.out.println(new StringBuilder("length:").append(length).toString());
						System.out.println(new StringBuilder("i").append(i2).toString());
						System.out.println("2 out!4");
					}
				}
				
				start_2 = start;
				length_2 = length;
			}
		}
		
		// A triple chain needs (cardNum - 6) / 3 of at least 2 and is placed against start_pub and
		// length_pub like the pair chain.
		if ((types >> 2 & 1) == 1 && ((cardNum - 6) / 3 >= 2)) //三顺
		{
			if (haveRocket && haveBombDaoJu)
			{
				if (type_three_low > ((cardNum - 6) / 3))
					type_three_low = ((cardNum - 6) / 3);
				if (type_three_high > ((cardNum - 6) / 3))
					type_three_high = ((cardNum - 6) / 3);
			}
			
			length = Tools.NextInt(type_three_low, type_three_high);
			
			do
			{
				range = Tools.NextInt(0, 1);
			}
			while (range == 0 ? start_pub + 1 <= length : 12 - (start_pub + length_pub) <= length);
			
			if (range == 0)
			{
				start = 0;
			}
			else
				start = start_pub + length_pub;
				
			if (range == 0)
			{
				end = start_pub - length;
			}
			else
				end = 12 - length;
				
			start = Tools.NextInt(start, end);
			
			for (i1 = start; i1 < start + length; i1++)
			{
				index = Tools.NextInt(0, threeShunValues.length - 1);
				t = threeShunValues[index] << (i1 << 2);
				data |= t;
				data_bak &= 0xFFFFFFFFFFFFFFFFl ^ t;
				cardNum -= 3;
			}
			
			start_3 = start;
			length_3 = length;
		}
		
		int n;
		int c;
		int t1;
		int count;
		int index_j;
		
		if (haveBombDaoJu && cardNum >= 4)
		{
			if (setBomb(data_bak, cardNum))
			{
				data_bak &= ~bomb_tData;
				data |= bomb_tData;
				cardNum -= bomb_Index;
			}
		}
		
		if (haveRocket && cardNum >= 2)
		{
			data |= (3l << 52);
			cardNum -= 2;
			data_bak &= ~(3l << 52);
			bSmall = false;
			bBig = false;
		}
		
		if (bBomb && cardNum >= 4)
		{
			if (setBomb(data_bak, cardNum))
			{
				data_bak &= ~bomb_tData;
				data |= bomb_tData;
				cardNum -= bomb_Index;
			}
		}
		
		if (bSmall && cardNum > 0)
		{
			data |= (1l << 52);
			data_bak &= ~(1l << 52);
			cardNum--;
		}
		
		if (bBig && cardNum > 0)
		{
			data |= 1l << 53;
			data_bak &= ~(1l << 53);
			cardNum--;
		}
		
		if (card2Num > 0 && cardNum > 0)
		{
			n = 0;
			do
			{
				t1 = Tools.NextInt(0, 3);
				
				if ((data >> (t1 + 48) & 1) == 0)
				{
					data |= 1l << (t1 + 48);
					data_bak &= ~(1l << (t1 + 48));
					n++;
					cardNum--;
				}
			}
			while (n < card2Num && cardNum > 0);
		}
		
		// data_bak is rebuilt from its starting value minus data, so every card outside the hand
		// is free again before the filler limits apply.
		data_bak = 18014398509481983l - data;
		
		// type_end 0 clears the neighbours of the single and pair chains, every rank of the triple
		// chain, and rank 12 and the jokers.
		if (type_end == 0)
		{
			if ((types & 1) > 0)
			{
				if (start_1 > 0)
				{
					data_bak &= ~((15l << ((start_1 - 1) << 2)));
				}
				
				if (start_1 + length_1 < 12)
				{
					data_bak &= ~(15l << ((start_1 + length_1) << 2));
				}
			}
			
			if ((types >> 1 & 1) > 0)
			{
				if (start_2 > 0)
				{
					data_bak &= ~(15l << ((start_2 - 1) << 2));
				}
				
				if (start_2 + length_2 < 12)
				{
					data_bak &= ~(15l << ((start_2 + length_2) << 2));
				}
			}
			
			if ((types >> 2 & 1) > 0)
			{
				for (i1 = 0; i1 < length_3; i1++)
				{
					data_bak &= ~(15l << ((start_3 + i1) << 2));
				}
			}
			
			data_bak &= ~(63l << (12 << 2));
		}
		else if (type_end == 1)
		{
			if (cardNum == 4)
			{
				if (setBomb(data_bak, cardNum))
				{
					data_bak &= ~bomb_tData;
					data |= bomb_tData;
					cardNum -= bomb_Index;
				}
			}
		}
		// 吃牌
		if (cardNum > 0)
		{
			for (int a1 = 0; a1 < 3; a1++)
			{
				for (c = 0; c < 54; c += 4)
				{
					count = 0;
					for (i1 = 0; i1 < 4; i1++)
					{
						if ((data >> (i1 + c) & 1) > 0)
							count++;
					}
					
					if (count < 3)
					{
						index_j = -1;
						for (i1 = 0; i1 < 4; i1++)
						{
							if ((data >> (c + i1) & 1l) == 0 && ((data_bak >> (c + i1) & 1l) > 0))
							{
								index_j = i1;
								break;
							}
						}
						if (index_j != -1)
						{
							data_bak &= ~(1l << (c + index_j));
							data |= 1l << (c + index_j);
							cardNum--;
							if (cardNum <= 0)
								return data;
						}
					}
				}
			}
		}
		// 如果还有未布置的牌就进行布置
		while (cardNum > 0)
		{
			t1 = Tools.NextInt(0, 53);
			if ((data_bak >> t1 & 1) > 0)
			{
				data_bak &= ~(1l << t1);
				data |= 1l << t1;
				cardNum--;
			}
		}
		
		return data;
	}
	
	/**
	 * Fixed-shape 20-card hand: both jokers, one random suit of each of ranks 7-11, all four of
	 * rank 0, bits 13-18, and one random suit each of ranks 2, 5 and 12. None overlap, and
	 * deal_type returns three of them to the bottom.
	 */
	public long sendSpecialPaiType4()
	{
		long data = 3l << 52;
		long data_bak = 18014398509481983l - data;
		
		int t;
		int i;
		for (i = 7; i < 12; i++)
		{
			t = Tools.NextInt(0, 3);
			data |= 1l << ((i << 2) + t);
			data_bak &= ~(1l << ((i << 2) + t));
		}
		
		for (i = 0; i < 4; i++) //四张最小点数的牌
		{
			data |= 1l << i;
		}
		
		for (i = 13; i < 19; i++)
		{
			data |= 1l << i;
		}
		
		data |= (1l << (Tools.NextInt(0, 3) + 8));
		data |= (1l << (Tools.NextInt(0, 3) + 20));
		
		data |= (1l << (Tools.NextInt(0, 3) + 48));
		
		return data;
	}
	
	/**
	 * When at most two of the rank's cards are in data, random suits are drawn until two unused
	 * ones are found. The local copy of data is updated so the second differs from the first.
	 * Otherwise -1.
	 */
	private long getFixedPaiForType3(long data, int index) //起始点数
	{
	    int count = 0; //找两张牌
		long temp = 0;
		if (getDataNum(data, index * 4, 4) <= 2)
		{
			int t;
			while (true)
			{
				t = Tools.NextInt(index << 2, (index << 2) + 3); //四张两张取
				if ((data >> t & 1l) == 0)
				{
					temp |= 1l << t;
					data |= 1l << t;
					count++;
					if (count == 2)
						return temp;
				}
			}
		}
		return -1;
	}
	
	/**
	 * setBomb's results: the chosen rank's free card bits and how many cards they are.
	 */
	private long bomb_tData = 0;
	private int bomb_Index = -1;
	
	/**
	 * Starts at k = min(start_index_j, 4), at least 1, and picks at random among ranks 0-11 with
	 * exactly k free cards, lowering k until one exists. Example: ranks 3 and 8 fully free with
	 * start 6 give k 4, and one of the two is chosen with bomb_Index 4.
	 */
	private boolean setBomb(long data_bak, int start_index_j)
	{
		if (start_index_j > 4)
			start_index_j = 4;
			
		int index_j = start_index_j < 1 ? 1 : start_index_j;
		
		while (index_j >= 1)
		{
			int Count = 0;
			for (int i = 0; i < 12; i++)
			{
				if (getDataNum(data_bak, i << 2, 4) == index_j)
					Count++;
			}
			
			if (Count != 0)
			{
				int t = Tools.NextInt(0, Count - 1);
				Count = 0;
				long tData = 0;
				int index = -1;
				for (int i = 0; i < 12; i++)
				{
					if (getDataNum(data_bak, i << 2, 4) == index_j)
					{
						if (Count == t)
						{
							tData = data_bak & (15l << (i << 2));
							index = i;
							break;
						}
						else
						{
							Count++;
						}
					}
				}
				if (index > -1)
				{
					bomb_tData = tData;
					bomb_Index = index_j;
					return true;
				}
			}
			index_j--;
		}
		return false;
	}
	
	/**
	 * Counts set bits in length bits from start.
	 */
	private int getDataNum(long data, int start, int length)
	{
		int count = 0;
		for (int i = start; i < start + length; i++)
		{
			if ((data >> i & 1) > 0)
				count++;
		}
		return count;
	}
	
	/**
	 * Builds a 17-card hand with broken runs.
	 */
	public long sendSpecialPaiType1(boolean haveBombDaoJu, boolean haveRocket, int bomb, int small, int big, int card2_low, int card2_high)
	{
		int cardNum = PAI_NUM;
		boolean bBomb;
		if (Tools.NextInt(1, 100) <= bomb)
			bBomb = true;
		else
			bBomb = false;
			
		boolean bSmall;
		if (Tools.NextInt(1, 100) <= small)
			bSmall = true;
		else
			bSmall = false;
		boolean bBig;
		if (Tools.NextInt(1, 100) <= big)
			bBig = true;
		else
			bBig = false;
		
		int card2Num = Tools.NextInt(card2_low, card2_high);
		
		int i;
		
		int t1;
		int t2;
		
		long data = 0;
		// Here data_bak bit i means rank i is still usable for filler (ranks 0-11), not a card
		// bit.
		long data_bak = 0;
		
		for (i = 0; i < 12; i++)
		{
			data_bak |= 1l << i;
		}
		
		// The bomb item takes all four cards of a random usable rank and marks the rank used.
		if (haveBombDaoJu)
		{
			t1 = Tools.NextInt(0, 11);
			while ((data_bak >> (t1) & 1) == 0)
			{
				t1 = Tools.NextInt(0, 11);
			}
			data_bak &= ~(1l << t1);
			data |= 15l << (t1 << 2);
			cardNum -= 4;
		}
		
		if (haveRocket && cardNum >= 2)
		{
			data |= (3l << 52);
			cardNum -= 2;
			bSmall = false;
			bBig = false;
			
		}
		
		// Removing ranks t1, t1+5, t2 and t2-5 leaves gaps in the usable ranks. Example: t1 2 and
		// t2 9 remove ranks 2, 7, 9 and 4, leaving runs no longer than two (0-1, 3, 5-6, 8,
		// 10-11).
		t1 = Tools.NextInt(0, 4);// 排除部分点数
		t2 = Tools.NextInt(7, 11);
		
		data_bak &= ~(1l << t1);
		data_bak &= ~(1l << t2);
		
		data_bak &= ~(1l << (t1 + 5));
		data_bak &= ~(1l << (t2 - 5));
		
		if (bBomb && cardNum >= 4)
		{
			t1 = Tools.NextInt(0, 11); //选一个牌
			while ((data_bak >> t1 & 1) == 0)
			{
				t1 = Tools.NextInt(0, 11);
			}
			data_bak &= ~(1l << t1);
			data |= 15l << (t1 << 2);
			cardNum -= 4;
		}
		
		if (bSmall && cardNum >= 1)
		{
			data |= (1l << 52);
			cardNum -= (bSmall ? 1 : 0);
		}
		if (bBig && cardNum >= 1)
		{
			data |= (1l << 53);
			cardNum -= (bBig ? 1 : 0);
		}
		
		if (card2Num > 0 && cardNum > 0)
		{
			int n = 0;
			
			do
			{
				t1 = Tools.NextInt(0, 3);
				if ((data >> (t1 + 48) & 1l) == 0)
				{
					data |= 1l << (t1 + 48);
					n++;
					cardNum--;
				}
			}
			while (n < card2Num && cardNum > 0);
		}
		
		// First every usable rank in order gets one random suit, stopping when the hand is full;
		// ranks given a bomb were cleared earlier and are skipped.
		if (cardNum > 0)
		{
			for (i = 0; i < 12; i++)
			{
				if (((data_bak >> i) & 1l) > 0)
				{
					cardNum--;
					data |= (1l << ((i << 2) + Tools.NextInt(0, 3)));
					if (cardNum <= 0)
					{
						return data;
					}
				}
			}
			
			// Further cards go to a thinned rank set. In every four usable ranks in a row one of
			// the middle two is dropped, then one of every three in a row. Each remaining rank, in
			// random order, gets one more suit not yet held.
			for (i = 0; i < 9; i++)
			{
				t1 = (int) ((data_bak >> i) & 15);
				if (t1 == 15)
				{
					data_bak &= ~(1l << (i + Tools.NextInt(1, 2)));
				}
			}
			
			for (i = 0; i < 10; i++)
			{
				t1 = (int) ((data_bak >> i) & 7);
				if (t1 == 7)
				{
					data_bak &= ~(1l << (i + Tools.NextInt(0, 2)));
				}
			}
			
			long data_bak1 = data_bak;
			while (data_bak > 0)
			{
				t1 = Tools.NextInt(0, 11);
				if (((data_bak >> t1) & 1l) > 0)
				{
					data_bak &= ~(1 << t1);
					do
					{
						t2 = Tools.NextInt(0, 3);
					}
					while (((data >> (t1 << 2) >> t2) & 1l) > 0);
					data |= (1l << (t1 << 2)) << t2;
					cardNum--;
					if (cardNum == 0)
					{
						return data;
					}
				}
			}
			
			// The second pass restores that set, drops one rank of every adjacent usable pair, and
			// gives each remaining rank one more card.
			data_bak = data_bak1;
			for (i = 0; i < 11; i++)
			{
				t1 = (int) ((data_bak >> i) & 3);
				if (t1 == 3)
				{
					data_bak &= ~(1l << (i + Tools.NextInt(0, 1)));
				}
			}
			
			while (data_bak > 0)
			{
				t1 = Tools.NextInt(0, 11);
				if (((data_bak >> t1) & 1l) > 0)
				{
					data_bak &= ~(1 << t1);
					do
					{
						t2 = Tools.NextInt(0, 3);
					}
					while (((data >> (t1 << 2) >> t2) & 1l) > 0);
					data |= (1l << (t1 << 2)) << t2;
					cardNum--;
					if (cardNum == 0)
					{
						return data;
					}
				}
			}
			
			System.out.println("error when sendSpecialPaiType1");
		}
		return data;
	}

	// 玩家0的手牌能否大过上家出的牌
	public boolean canBigger()
	{
		
		// Checks on seat 0's normalised hand whether anything beats the table play, seat 2's if
		// present, else seat 1's. A rocket on the table cannot be beaten, holding the rocket or
		// any bomb answers true, and the rest is decided per kind. With nothing on the table the
		// answer is true.
		if (out[1] != 0 || out[2] != 0)
		{
			long data = 0;
			int i;
			for (i = 1; i < 3; i++)
			{
				int lastUser = (3 - i) % 3;
				if (out[lastUser] != 0)
				{
					data = out[lastUser];
					break;
				}
			}
			int type = getOutType(data);
			data = card[0];
			data = longChuLi(data);
			
			if ((type & 15) == 14)
				return false;
				
			if (((data >> 52) & 3) == 3)
				return true;
				
			if ((type & 15) == 13)
			{
				for (i = (type >> 4) & 15; i < 13; i++)
				{
					if (((data >> (i << 2) & 15)) == 15)
						return true;
				}
			}
			
			for (i = 0; i < 13; i++)
			{
				if (((data >> (i << 2) & 15)) == 15)
					return true;
			}
			
			switch (type & 15)
			{
			// The hand's highest card decides: i/4 must reach the table's rank field, rank index
			// plus 1, so the rank must be strictly higher. Example: table rank 5 has field 6, and
			// a top card at bit 30 gives 30 / 4 = 7, so true.
			case 1:
				if (((type >> 4) & 15) == 15)
					return false;
				if (((type >> 4) & 15) == 14)
				{
					return ((data >> 53) & 1) > 0;
				}
				else
				{
					for (i = 53; i >= 0; i--)
					{
						if ((data >> i & 1) > 0)
						{
							return (i / 4) >= ((type >> 4) & 15);
						}
					}
				}
				break;
			case 2:
				for (i = 48; i >= 0; i--)
				{
					if ((data >> i & 3) == 3)
					{
						return (i / 4) >= ((type >> 4) & 15);
					}
				}
				break;
			case 3:
			case 4:
			case 5:
				for (i = 48; i >= 0; i--)
				{
					if ((data >> i & 7) == 7)
					{
						return (i / 4) >= ((type >> 4) & 15);
					}
				}
				break;
			case 6:
				return getBigger(data, type, 1);
			case 7:
				return getBigger(data, type, 2);
			case 8:
			case 9:
			case 10:
				return getBigger(data, type, 3);
			}
		}
		else
		{
			System.out.println("首发出牌................");
			return true;
		}
		
		return false;
	}
	
	/**
	 * Builds num cards per nibble over length nibbles and tries every start from the table's rank
	 * field, one above its lowest rank, up to 12 - length. Example: a straight of 5 from rank 0
	 * (field 1) is beaten if any five-rank run from rank 1 to rank 7 is held.
	 */
	private boolean getBigger(long data1, int type, int num)
	{
		int start = (type >> 4) & 15;//起始数
		int length = (type >> 8) & 15;
		
		long data = 0;
		long tmp = 0;
		
		for (int i = 0; i < num; i++)
		{
			tmp |= 1l << i;
		}
		
		for (int i = 0; i < length; i++)
		{
			data |= tmp << (i << 2);
		}
		
		for (int i = start; i < (12 - length + 1); i++)
		{
			if ((data1 >> (i << 2) & data) == data)
				return true;
		}
		return false;
	}
	
	/**
	 * Builds a 20-card hand around a plane; deal_type gives three cards back.
	 */
	public long sendSpecialPaiType5(boolean haveBombDaoJu, boolean haveRocket)
	{
		int cardNum = 20;
		boolean bSmall;
		if (haveRocket)
			bSmall = true;
		else
			bSmall = false;
		boolean bBig;
		if (haveRocket)
			bBig = true;
		else
			bBig = false;
			
		int t1;
		long t;
		int start, end;
		
		int length = Tools.NextInt(0, 4);
		long data = 0;
		long data_bak = 18014398509481983l - data;
		
		if (haveRocket && haveBombDaoJu)
		{
			if (type_three_low > 3)
				type_three_low = 3;
			if (type_three_high > 3)
				type_three_high = 3;
		}
		
		int index, i;
		length = Tools.NextInt(type_three_low, type_three_high);
		start = 0;
		end = 12 - length;
		start = Tools.NextInt(start, end);
		
		// The plane takes two or three suits per rank from threeShunValues, three cards per rank.
		for (i = start; i < start + length; i++)
		{
			index = Tools.NextInt(0, threeShunValues.length - 1);
			t = threeShunValues[index] << (i << 2);
			data |= t;
			data_bak &= 0xFFFFFFFFFFFFFFFFl ^ t;
			cardNum -= 3;
		}
		
		// The bomb item redraws until a rank in 0-11 is found with no card in data and all four
		// still free; i -= i % 4 aligns the draw to a rank.
		if (haveBombDaoJu && cardNum > 0)
		{
			boolean t3 = true;
			while (t3)
			{
				i = Tools.NextInt(0, 47);
				i -= (i % 4);
				if ((data >> i & 15) == 0 && (data_bak >> i & 15) == 15) //选一个四张都未使用的点数
				{
					t3 = false;
					break;
				}
			}
			data_bak &= ~(15l << i); //删除i位置
			data |= 15l << i; //增添i位置
			cardNum -= 4;
		}
		
		if (bSmall && cardNum > 0)
		{
			data |= (1l << 52);
			data_bak &= ~(1l << 52);
			cardNum--;
		}
		
		if (bBig && cardNum > 0)
		{
			data |= (1l << 53);
			data_bak &= ~(1l << 53);
			cardNum--;
		}
		
		// The plane ranks, rank 12 and the jokers are closed to filler, so filler cannot add to
		// the plane or give more high cards.
		for (i = 0; i < length; i++)
		{
			data_bak &= ~(15l << ((start + i) << 2));
		}
		data_bak &= ~(63l << (12 << 2));
		
		if (cardNum > 0)
		{
			// Filler works as in sendSpecialPaiType2: three passes topping up ranks below three
			// cards, then random free cards until 20 are placed.
			for (int a1 = 0; a1 < 3; a1++)
			{
				for (int c = 0; c < 54; c += 4)
				{
					int count = 0;
					for (i = 0; i < 4; i++)
					{
						if ((data >> (i + c) & 1) > 0)
							count++;
					}
					
					if (count < 3)
					{
						int index2 = -1;
						for (i = 0; i < 4; i++)
						{
							if ((data >> (c + i) & 1l) == 0 && ((data_bak >> (c + i) & 1l) > 0))
							{
								index2 = i;
								break;
							}
						}

						if (index2 != -1)
						{
							data_bak &= ~(1l << (c + index2));
							data |= 1l << (c + index2);
							cardNum--;
							if (cardNum <= 0)
								return data;
						}
					}
				}
			}
	    }
		
		while (cardNum > 0)
		{
			t1 = Tools.NextInt(0, 53);
			if ((data_bak >> t1 & 1) > 0)
			{
				data_bak &= ~(1l << t1);
				data |= 1l << t1;
				cardNum--;
			}
		}
		
		return data;
	}
}
