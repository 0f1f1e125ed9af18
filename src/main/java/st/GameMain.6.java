package st;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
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
	//-------------------------------------------------------------------------------------------
	private int countSNDX;
	private int ticker;
	private int cnt;
	private int cntBtnPress;		//长按计数器
	public int diamond;				//拥有的钻石数量
	public int tarotTimes;			//塔罗牌剩余使用次数
	public static int mode = -1;
	public static int prevmode = -1;
	public int mmSelToMode;
	private int inThemeBg;
	private int inThemeCard;
	public int iSelThemeBg;
	public static int iSelThemeCard;
	private int cntPlay;
	private int cntPay;
	
	public Game1 game;
	/** 庄家 */
	public int Lord;
	/** 当前出牌人 */
	public int nowUser;
	public int count1;
	public int count2;
	public int index1;
	public int cardIndex;
	public int curIndex;
	/** 出牌类型 */
	private int[] CardsOutType;

	private int waitMax;
	private int waitCount;
	private boolean waitInit;
	private int newMode;

	/** 玩家控制按钮是否按下 */
	private boolean[] btnPress;
	public static boolean showRemainCardNum;
	public boolean rememberBtnTutorial;
	public boolean wantedTutorial;
	public boolean wantedActived;
	public boolean showWantedHanding;
	public boolean pandoraActived;
	private boolean touch;
	private int moveX, moveY;
	public int tarotRefreshTime;
	public int pandoraCountdown;
	public Wanted wanted;
	public int superBomb;
	public long card0,outCard;
	public int outCardNum;
	public DCActor[] pandoraCardActor;
	public Stage pandoraCardStage;
	public int[] pandoraCardIndex;
	public int pandoraCardCount;
	public boolean hasShowPandoraHand;
	public boolean pandoraTutorial;
	private int particleDelayCount;
	private boolean getPandoraInfo;
	private U u;
	public int[] passCount;
	private int[] frameCloud;
	public Daily[] daily;
	public Archieve[] archieve;
	public static int[] money;
	public int[] getMoney;
	private int[] tmpGetMoney;
	private int[] tmpMoney;
	public static Role[] role;
	public int roleIDLeft;
	public int roleIDRight;
	private final String[] CARD_STRING;

	public static void drawImageNumberSpace(Graphics g,Image img,int num,int x,int y,int anchor,boolean bSign,int DivNum,int mZero,int space)
	{
		boolean bpositive = num>0;
		// Zero gets no sign, and bpositive is taken before abs so negatives keep their minus
		// glyph.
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
		// Anchor bits: 1 centres horizontally, 8 right-aligns, 2 centres vertically, 0x20
		// bottom-aligns; otherwise x,y is the top-left.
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
			// The last two cells of the strip are the sign glyphs: DivNum-2 for plus, DivNum-1 for
			// minus.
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
			// Digits come out least significant first, so each is drawn from the right end back
			// toward the left; e.g. num 42, len1 2 draws 2 at slot 1, then 4 at slot 0.
			g.drawPartImage(img, tx+(len1-1)*(w+space)-i*(w+space),ty,(num%10)*w,0,w,h,20);
			num/=10;
		}
	}
	public static void drawDiamond(Graphics g,int num,Image img0,int x,int y,int anchor,boolean bSign)
	{
		Image img = Res.getBin(25).loadRawTemp(85);
		int h = img.getHeight();
		int wan = 20,DivNum = 13;
		// The strip has 13 equal cells plus a trailing block 20 wide, drawn only in the
		// large-number branch.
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
			// From 10000 up the value is shown in units of 10000; one decimal digit is added only
			// below 100000 and when the remainder is not zero, e.g. 12345 shows "1.2" plus the
			// unit block, while 120000 shows "12".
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
				// Digits before front come from num/10000, the slot at front is cell DivNum-1 (the
				// separator), and the last is the thousands digit.
				int tmp = (i<front)?Integer.parseInt((""+num/10000).substring(i,i+1)):(i==front)?DivNum-1:(num%10000)/1000;
				g.drawPartImage(img, tx,ty,tmp*w,0,w,h,20);
				// The two slots around the separator sit 5 narrower each, matching the 10 taken
				// from wholeW.
				tx += isPoint&&(i==front-1||i==front)?w-5:w;
			}
			g.drawPartImage(img, tx,ty,img.getWidth()-wan,0,wan,h,20);
		}
	}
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
		// Cell 10 is the percent sign, drawn after the digits.
		g.drawPartImage(img, tx+(w+space)*(len-1),ty,10*w,0,w,h,20);
	}
	private void init()
	{
		archieve = new Archieve[8];	//成就
		for(int i = 0;i<archieve.length;i++){
			archieve[i] = new Archieve(i);
		}
		daily = new Daily[Daily.getNum()];	//每日
		for(int i = 0;i<daily.length;i++){
			daily[i] = new Daily(i);
		}
		wanted = new Wanted();	//懸賞者

		Tarot.firstRefresh();
		Unlocks.addCardUnlock(0);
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
		game.CardNum = 17;
		game.cardNumber[0] = 0;
		game.jiaoPia = getNumPlayer()-1;
		money = new int[num];
		money[0] = 150;
		getMoney = new int[num];
		tmpGetMoney = new int[num];
		tmpMoney = new int[num];
		role = new Role[8];
		for(byte i = 0;i < role.length; i++){
			role[i] = new Role(i);
		}
		roleIDLeft = 0;
		roleIDRight = 1;
		
		boolean firstIn = !read();
		if(firstIn)
		{
			// Starting grants apply only when read() finds no saved data.
			diamond=10000;
			Talking.onReward(diamond, "初始赠送");
			tarotTimes=1;
			superBomb=1;
			MyLog.info("init superbomb=%d",superBomb);
		}
		refreshWanted();
	}
	public @Override void _timerTicker()
	{
		u._timerTicker();
		switch(mode)
		{
		case 0:
			countSNDX++;
			break;
		case 2:
			count1++;
			break;
		case 3:
			count2++;
			break;
		case 6:
			count1++;
			break;
		case 7:
			count1++;
			break;
		case 8:
			_ticker_DipaiMove();
			break;
		case 9:
			if(nowUser == 0){//玩家自己回合
				cntPlay++;
				// Every 400 ticks of the player's turn one side role acts: 95% act 0, which also
				// plays the hurry sound, otherwise act 3.
				if(cntPlay%400 == 399){
					int rand = Tools.NextInt(0, 1);
					byte act = (byte)(0 + 3*(Tools.NextInt(0,100)<95?0:1));
					int i;
					if(rand == 0)
						i = roleIDLeft;
					else
						i = roleIDRight;
					role[i].setAct(act);
					if(act == 0){
						playRoleHurry();
					}
				}
			}

			break;
		case 35:
			cntPay++;
			cntPay%=8;
			break;
		}
		ticker++;
		particleDelayCount++;
		if(mode != 18){
			role[roleIDLeft].update();
			role[roleIDRight].update();
		}
		
		for(int i = 0;i<btnPress.length;i++)
			if(btnPress[i])
			{
				cntBtnPress++;
				// A press fires after more than 3 ticks held; the counter is shared by all buttons
				// and reset once one fires.
				if(cntBtnPress>3)
				{
					btnPress[i]=false;
					cntBtnPress=0;
					u.pressStartBtnToPay=false;
					// The button action runs only when payFor(0,false) returns false.
					if(!payFor(0,false))
					{
						switch(i)
						{
							case 0:
								if(!hasShowPandoraHand && !showWantedHanding)
									setMode(22);
								break;
							case 1:
								System.out.println("pandoraActived = " + pandoraActived);
								if(!showWantedHanding && pandoraActived){
									if(pandoraCountdown==0)
									{
										if(mode==9&&nowUser == 0){
											outCard = game.getAllOutCards();
											outCardNum = game.getCardNumber(outCard);
											System.out.println("outCardNum = " + outCardNum);
											if(outCardNum > 0){
												// Box cards are offered only while the hand has
												// fewer than 20 cards; otherwise a tip is shown.
												if(game.cardNumber[0] < 20){
													clearHandStage();	
													setMode(28);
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
									Info.setImageInfo(23, Data.stringsstrings[39], -1, new int[]{3});
									mmSelToMode=mode;
								}
								break;
							case 2:
								if(!hasShowPandoraHand)
								{
									if(wantedActived){
										setMode(24);
										if(showWantedHanding){
											wantedTutorial = false;
										}
										clearHandStage();
									}else{
										Info.setImageInfo(24, Data.stringsstrings[36], -1, new int[]{4});
									}
								}
								break;
						}
					}
				}
			}
		cnt++;
		// Every 20 ticks is one countdown step for tarot refresh and the box countdown.
		if(cnt>=20)
		{
			cnt=0;
			tarotRefreshTime--;
			// When the tarot countdown goes below zero, tarotTimeRecount and a common refresh run.
			if(tarotRefreshTime<0)
			{
				tarotTimeRecount();
				Tarot.commonRefresh();
			}
			if(mode==9&&pandoraActived){
				if(pandoraCountdown>0){
					pandoraCountdown--;
					getPandoraInfo = false;
				}else{
					pandoraCountdown = 0;
					if(!hasShowPandoraHand){
						outCard = game.getAllOutCards();
						outCardNum = game.getCardNumber(outCard);
					}
					// The box hand tutorial is shown only once, when cards are left to draw and
					// the hand has room.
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
	public long getAllOutCards()
	{
		boolean full = true;
		long out = 0;
		//既不在自己手中也不在其他两家手中，且尚未打出的牌
		long inTag = card0|game.card[1]|game.card[2];
		// A card counts as out when it is in neither card0 nor the other two hands and not yet
		// played by seats 1 or 2; card0 is used rather than game.card[0] so box cards already
		// drawn are excluded.
		out |= ~inTag;
		out &= ~(game.out[1]|game.out[2]);
		// Bits 0..53 are the 54 cards; the mask keeps only those, since ~inTag sets every bit
		// above 53. With full false the low 12 bits (cards 0..11) would also be dropped.
		return out & (full ? 0x3FFFFFFFFFFFFFL : 0x3FFFFFFFFFF000L);
	}
	public void getPandoraCard()
	{
		// Returns once three cards have been taken, so pandoraCardIndex needs room for only three
		// entries.
		if(pandoraCardCount > 2)
			return;
		outCard = getAllOutCards();
		outCardNum = game.getCardNumber(outCard);
		int rand = Tools.NextInt(0, outCardNum-1);
		int cnt = 0;
		System.out.println("outCardNum = " + outCardNum);
		System.out.println("outCard = " + outCard);
		for(int i = 0;i<54;i++)
		{
			if(((outCard>>i)&0x1)==1)
			{
				cnt++;
				// cnt is counted before the check, so rand 0 and rand 1 both pick the first set
				// bit.
				if(cnt>=rand)
				{
					int num;
					pandoraCardIndex[pandoraCardCount] = i;
					// Cards 52 and 53 map to ranks 13 and 14; the rest take index>>2, four suits
					// per rank, e.g. index 21 gives rank 5.
					if(pandoraCardIndex[pandoraCardCount] == 52)
						num = 13;
					else if(pandoraCardIndex[pandoraCardCount] == 53)
						num = 14;
					else
						num = pandoraCardIndex[pandoraCardCount]>>2;
					Map<String, Object> astr =new HashMap<String, Object>();
					astr.put("num", 1);
					// Clamp so the lookup into CARD_STRING stays in range whatever rank was
					// computed.
					if(num<0)
						num=0;
					else if(num>CARD_STRING.length-1)
						num=CARD_STRING.length-1;
					astr.put("card", CARD_STRING[num]);
					Talking.onEvent("点击魔盒按钮", astr);
					// Marking the card in card0 keeps a later call from picking it again, because
					// getAllOutCards masks card0 out.
					card0 |= ((long)0x1<<pandoraCardIndex[pandoraCardCount]);
					pandoraCardActor[pandoraCardCount].clear();
					pandoraCardActor[pandoraCardCount].setScale(0);
					pandoraCardActor[pandoraCardCount].setOrigin(96*0.5f, 126*.5f);
					pandoraCardActor[pandoraCardCount].setAnchor(3);
					pandoraCardActor[pandoraCardCount].setPosition(352f, 140f);
					pandoraCardActor[pandoraCardCount].addAction(Actions.scaleTo(1, 1, 0.5f));
					pandoraCardStage.addActor(pandoraCardActor[pandoraCardCount]);
					// The second card pushes the first left by 126 and the third pushes the second
					// right, spreading up to three cards around the centre.
					if(pandoraCardCount == 1){
						pandoraCardActor[0].addAction(Actions.moveBy(-126, 0, .2f));
					}
					else if(pandoraCardCount == 2){
						pandoraCardActor[1].addAction(Actions.moveBy(126, .0f, .2f));
					}
					// At most three cards: the guard above returns once the count exceeds 2.
					pandoraCardCount++;
					return;
				}
			}
		}
	}
	public void addPandoraCard()
	{
		// Entries still -1 are empty slots and are skipped; each filled slot adds one card to the
		// player's hand.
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
		// Recomputed once after every card is added, not inside the loop.
		game.CardTypes[0].setParam();
	}
	@Override
	public void _leaveMode()
	{
		if(GSPlay.mode == 3){
			switch(prevmode)
			{
			case 32:
			case 17:
				clearHandStage();
				break;
			case 27://选卡或换背景
				{
					if(inThemeBg!=iSelThemeBg)
						dailyHandler(21);
					if(inThemeCard!=iSelThemeCard)
						dailyHandler(22);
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
	@Override
	public void _pause()
	{
		// Saves before clearing the cache so a paused app that is killed keeps its progress.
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
	@Override
	public boolean _touchDown(int x, int y)
	{
		if(GSPlay.mode == 3){
			u._touchDown(x, y);
			touch = true;
			moveX = x;
			moveY = y;
			Res.getParticle(0).reset();
		}
		return false;
	}
	@Override
	public boolean _touchDragged(int x, int y)
	{
		if(GSPlay.mode == 3){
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
		if(GSPlay.mode == 3){
			u._touchUp(x, y);
			particleDelayCount = 0;
			touch = false;
			Res.getParticle(0).setDuration(50);
			// Any release outside the area up to x 435 and y 176..250 (scaled by zoom) hides the
			// remaining-card panel.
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
		if(GSPlay.mode != 3){}
		return false;
	}
	@Override
	public boolean _keyUp(int keycode)
	{
		if(GSPlay.mode != 3){}
		return false;
	}
}
