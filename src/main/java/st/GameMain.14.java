package st;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.Debug;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Tools;
import java.util.HashMap;
import java.util.Map;
import st.data.Data;
import st.data.MyLog;

public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip
{
	public Game1 game;
	public static boolean showBomb=true;
	private int[] CardsOutType ;
	private int cntPlay;
	public int nowUser,index1;
	public int curIndex;
	public static int vipLv=1;
	private int[] frameCloud;
	public static boolean hasNextVenueTip,inVenueSel;
	public static Role[] role;
	private int EffectID;
	private boolean paijuOver;
	public int turnPerRound;
	private boolean lastHand;
	private boolean outDanshun,outDanshunLastHand;
	private boolean outShuangshun,outShuangshunLastHand;
	private boolean outFeiji,outFeijiLastHand;
	private boolean outZhadan,outZhadanLastHand;
	private boolean outHuojian,outHuojianLastHand;
	private int getExp;
	public static int iSelVenue;
	private boolean hasPassSndPlay;


	public static int[] money;
	public boolean mmTouchTutorial;
	public static int levelUpBoxNum;
	public static int tutorialIndex;	//0-非教程,1-使用魔术触屏教程中,2-使用记住我教程中
	public Wanted wanted;
	public Daily[] daily;
	private int freeMoneyTimes;
	private boolean showPaiHand,showUseBomb;
	public static int winCount;
	public int getNWinMoney;
	public boolean hasRememberBtnTutorialOver;
	public boolean canLevelUpContinue;

	private boolean paiTutorial;
	private int paiTutorialIndex;

	public int getDiamond;
	public int getRewardCardID;
	public int spaceX;

	//引导第1次打开福袋
	public boolean levelUpBoxOpened;
	private int levelUpRewardID;
	
	public Stage handStage;
	
	//引导第一次用到记牌器,炸弹
	public boolean firstShowRemember,firstShowSuperBomb;

	public boolean rememberBtnTutorial;
	public boolean venue1Tutorial;

	public boolean hasMMTouchTutorialOver;


	private void changeArrow()
	{
		curIndex = game.getArrowIndex();
	}

	private void paintUserOutCard(int user,Graphics g)
	{
		int cardNum;
		cardNum = game.nowNumber[user];
		if(cardNum<0) return;

		if(cardNum==0)
		{
			Image img = Res.getBin(25).loadRawTemp(137);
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
				g.drawImage(img, user==1?588:212, 310+offy, 33);
			}

			// The pass image animates through frames 1 to 3 and then wraps to 0. The sound plays
			// only when the counter is 1, so it is heard once per pass, not on every repaint.
			if(frameCloud[user]<=2)
			{
				if(frameCloud[user]==1)
				{
					if (user==0) {
						Sound.playSound(20);
					}
					else{
						Sound.playSound(3);
						// The pass voice plays at most once per turn, and only while the player
						// has shown cards; Compare1 clears hasPassSndPlay when the turn comes back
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
			// Each entry of C.Axis_OutCards_SHU packs x in the low 16 bits and y in the high bits;
			// the signed shift keeps y's sign.
			posX = C.Axis_OutCards_SHU[user] & 0xffff;
			posY = C.Axis_OutCards_SHU[user] >>16;
			posY -= user==0?0:100;
			int spaceX = 20;
			if(game.bGetOutNum(user))
			{
				boolean bShu,bLeft;
				bShu=false;
				bLeft=false;
				if(user==1)
					bLeft=true;
				
				// Scale grows with the frame counter and is clamped at 1: the player reaches full
				// size after 5 frames, others after 10. The player's cards are drawn at 2-scale,
				// so they shrink from 2 down to 1.
				float scale = (float)frameCloud[user]/(user==0?5:10);
				if(scale>1) scale = 1;

				// Other players' cards slide down 10 pixels per frame, stopping at 100, which
				// cancels the 100 subtracted from posY above.
				game.paintDataCard(g,1,posX,posY+(user==0?0:Math.min(frameCloud[user]*10, 100)),game.out[user],everyLineNum,(bShu?30:spaceX),bShu,bLeft,(user==0?2-scale:scale),user==0);
			}
			frameCloud[user]++;
		}
		
	}

	private void updateUserOutCard()
	{

	}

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
			// The low 4 bits of the result of getOut hold the hand type. Bits 8 to 11 hold a count
			// that the cases below use for the effect and the experience.
			switch(CardsOutType[nowUser] & 0xf)
			{
			case 6:
				dailyHandler(3);
				archieveHandler(3);
				if (nowUser == 0)
					EffectID = 1;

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
				dailyHandler(4);
				archieveHandler(4);
				if((((CardsOutType[nowUser]>>8)&0xf)>=3)&&(nowUser==0))
				{
					EffectID = 7;
					// The count 3 gives 5 exp, 4 gives 10, 5 gives 15.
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

				dailyHandler(5);
				archieveHandler(2);
				if((((CardsOutType[nowUser]>>8)&0xf)>=2)){
					EffectID = 6;
					// The reward doubles with each extra group: a count of 2 gives 4 exp, 3 gives
					// 8, 4 gives 16.
					getExp = (1 << (((CardsOutType[nowUser]>>8)&0xf) + 1 - 2)) * 4;
					outFeiji = true;
					if(lastHand) outFeijiLastHand = true;
					if(nowUser!=0) play=true;
					}
				break;
			case 13://炸弹
				dailyHandler(6);
				archieveHandler(0);
				EffectID = 8;
				getExp = 5;
				outZhadan = true;
				if(lastHand)outZhadanLastHand = true;
				if(nowUser!=0) play=true;
				break;
			case 14://王炸
				archieveHandler(1);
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
			Sound.playSound(3);
			System.out.println("nowUser = "+nowUser);
			// A hand with an effect switches to mode 10 and returns without calling Compare1, so
			// the turn does not advance here.
			if(EffectID != -1)
			{
				setMode(10);
				return ;
			}
		}

		Compare1();
	}

	private void Compare1()
	{
		// An empty hand ends the deal before the turn moves to the next user.
		if(game.cardNumber[nowUser] <=0 || (!game.bHasCard(nowUser)))
		{
			paijuOver = true;
			return ;
		}

		InCreaseUser(1);

		if(nowUser !=0)
		{
			game.sendPai((byte)nowUser, 0, false);
		}
		else{

			getPrompt();
			changeArrow();
			// An arrow index of 0 is replaced with the last card in the player's hand.
			if(curIndex ==0) curIndex =getInitCardIndex();
			hasPassSndPlay=false;

			// The hand animation for each tutorial runs only on the first turn of the round. It is
			// marked over at once, so it is shown a single time.
			if(!hasMMTouchTutorialOver && tutorialIndex==1 && turnPerRound == 1)
			{
				mmTouchTutorial=true;
				hasMMTouchTutorialOver=true;

				Action action = new Action()
				{public boolean act(float delta){return true;}};
				
				Image img = Res.getBin(25).loadRawTemp(57);
				handStage.addActor(createActor(img.actor, 800, 480, 20, Actions.sequence(Actions.moveTo(582, 204, 1f, Interpolation.sine),action)));
			}

			if(!hasRememberBtnTutorialOver && tutorialIndex==2 && turnPerRound==1 && !rememberBtnTutorial)
			{
				rememberBtnTutorial=true;
				hasRememberBtnTutorialOver=true;
				firstShowRemember = true;
				Action action = new Action()
				{public boolean act(float delta){return true;}};
				Image img = Res.getBin(25).loadRawTemp(57);
				handStage.addActor(createActor(img.actor, 800, 480, 20, Actions.sequence(Actions.moveTo(35, 224, 1f, Interpolation.sine),action,Actions.repeat(-1, Actions.sequence(Actions.moveBy(-5, -5, 0.3f),Actions.moveBy(5, 5, 0.3f))))));
			}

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
			// The bomb hint is shown only when none of these hold: the player cannot beat the
			// table, the deal is still going, and the player has not yet acted this turn
			// (nowNumber is -1).
			if(!showSuperBomb() || paijuOver || game.canBigger() || game.nowNumber[0] !=-1)
			{
				showUseBomb=false;
				MyLog.info("Compare1");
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

					Image hand = Res.getBin(25).loadRawTemp(57);
					handStage.addActor(createActor(hand.actor, 800, 480, 20, Actions.sequence(Actions.moveTo(400, 190, 1f, Interpolation.sine),action)));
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

	public void pass()
	{
		clearOutCards();
		turnPerRound++;
		frameCloud[0] = 0;
		// The -1 is overwritten at once; the value left is 0, which makes paintUserOutCard draw
		// the pass image for the player.
		game.nowNumber[0] = -1;
		game.nowNumber[0] = 0;
		index1 = 1;
		setMode(9);
		System.out.println("pass............");
	}

	
	public static void drawImage(Graphics g,Image img,int x,int y,int w,int h,int anchor,int rf)
	{
		g.drawImage(img,x,y,w,h,anchor,rf);
	}
	
	public static void fillAlphaRect(Graphics g,int x,int y,int w,int h,int color,int alpha)
	{
		g.setColor(color);
		// alpha is given as a percentage from 0 to 100 and mapped to 0 to 255: 50 gives 127.
		g.setAlpha(alpha*255/100);
		g.fillRect(x, y, w, h);
	}

	public static int getPlayerMoney()
	{
		return money[0];
	}
	/**
	 * The total is clamped to the range 0 to 999999999, so a large negative m can never leave the
	 * money below zero.
	 */
	public static void addPlayerMoney(int m)
	{
		money[0]+=m;
		if(money[0]<0)
			money[0]=0;
		else if(money[0]>999999999)
			money[0]=999999999;

		// Only roles 4 to 7 can be unlocked by money. role must hold at least 8 entries.
		for(int i=0;i<8;i++)
			if(i>=4)
				if(!role[i].isActived && money[0]>=Role.getRequestMinMoney(role[i].getID()))
				{
					Unlocks.addUnlock(role[i].getID());	//新角色解锁
				}
		// The hint for the next venue is shown once, until hasNextVenueTip is cleared elsewhere,
		// and never while the venue selection is open or from the last venue, 4.
		if(!inVenueSel && iSelVenue<4 && !hasNextVenueTip && money[0] >= Venue.getRequestMinMoney(iSelVenue+1))
		{
			hasNextVenueTip=true;
			Tips.makeTip(Data.stringsstrings[7], 400, 370, 33, 0xffff00, 0x5f3c00, true, 2);

		}
	}
	
	/**
	 * Returns true only when the player has the minimum money. Every other path sets an info
	 * message and returns false. For venues other than 0, owning the entry ticket changes only the
	 * message.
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
		if(mindmoney<10000)
		{
			money=""+mindmoney;
		}
		else
		{
			// Amounts of 10000 or more are shown in units of 万, with integer division: 25000 shows
			// as 2万.
			money=""+mindmoney/10000+"万";
		}
		if(venue==0)
		{
			if(flag1)
				return true;
			else{
				if(freeMoneyTimes>0){
					Info.setInfo(venueSelMode?2:1002,Data.stringsstrings[3],-1);
					return false;
				}
				else
				{
					if(vipLv<5)
					{
						Info.setImageInfo(venueSelMode?9:11, Data.stringsstrings[58].replace("$", money), -1, new int[]{25});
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
					Info.setImageInfo(venueSelMode?1:1001, Data.stringsstrings[1].replace("$",Card.getName(cardID) ).replace("@", money), -1, new int[]{getInfoImageID(cardID)});
				}
				else
				{
					if(vipLv<5)
					{
						Info.setImageInfo(venueSelMode?9:11, Data.stringsstrings[58].replace("$", money), -1, new int[]{25});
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

	public void venueSelected(int venue)
	{
		iSelVenue=venue;
		// During the venue 1 tutorial, the money and ticket checks are skipped for that venue.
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

	public int getNWinMoney()
	{
		// The reward grows with the square of the venue number: 3 wins at venue 2 give 3*10*9 =
		// 270.
		return (int)(winCount*10*Math.pow((iSelVenue+1), 2));
	}

	public int getCurLiveNess()
	{
		int ln=0;
		for(int i=0;i<daily.length;i++)
			if(daily[i].isFinished())
				ln+=daily[i].getRewardLiveNess();
		return ln;
	}

	/**
	 * Each reward entry is a comma-separated list. The first value is the money and the rest are
	 * card IDs.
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
	 * Draws 1 to 100 and walks the cumulative box weights of cards 0 to 10. If the weights sum to
	 * less than the draw, it falls back to card 0.
	 */
	public int getLevelUpRewardID()
	{
		//连胜福袋
		int r=Tools.NextInt(1, 100);
		for(int i=0;i<11;i++)
		{
			if(r<=Card.getBox(i))
				return i;
			else
				r-=Card.getBox(i);
		}
		return 0;
	}
	
	public int openBoxMoney()
	{
		// The diamond price rises by 1000 per VIP level: level 1 costs 999, level 3 costs 2999.
		return (vipLv-1)*1000+999;
	}
	
	public boolean hasBoxKey()
	{
		return Card.num[10]>0;
	}

	public void openLevelUpBox()
	{
		levelUpBoxOpened=false;
		if(openBoxTutorial())
		{
			// The tutorial path takes a key without checking hasBoxKey and always gives fixed
			// rewards.
			Card.num[10]--;
			addPlayerMoney(300);
			Card.num[6]++;
			levelUpBoxNum--;
			Tips.makeTip(101, 400, 194, 3, true);
			Tips.makeTip(102, 400, 194, 3, 1f, true);	
			levelUpBoxOpened=true;
		}
		else
		{
			// The reward is drawn before payment is checked. When the diamonds fall short, the box
			// stays closed and levelUpBoxOpened stays false.
			int cardID=getLevelUpRewardID();
			levelUpRewardID=cardID;
			
			if(hasBoxKey())
			{
				Card.num[10]--;
				Card.num[cardID]++;
				levelUpBoxNum--;
				levelUpBoxOpened=true;
				Tips.makeTip(103, 400, 194, 3, true);
			}
			else
			{
				if(getDiamond()<openBoxMoney())
				{
					Info.setImageInfo(22, Data.stringsstrings[5], -1, new int[]{27});
				}else
				{
					addDiamond(-openBoxMoney());
					Talking.onPurchase("开启连胜宝箱", 1, openBoxMoney());
					Card.num[cardID]++;
					levelUpBoxNum--;
					levelUpBoxOpened=true;
					Tips.makeTip(103, 400, 194, 3, true);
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

}
