package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.bin.Bin;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.Debug;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;

public class GameMain implements com.dralatec.pub.Game,IWindow,IInfo,ITip{
	private float[] dipaiScale;
	public int spaceX;
	public boolean bSpaceCardAdd;
	public boolean bDealOK;
	private int dipaiIndex;
	private boolean paiTutorial;

	public static int money[];
	public static int mode = -1;
	public static int prevmode = -1;
	public static int nextmode = -1;
	private int cntDipaiMove;
	public static int round;
	private boolean canDipaiMove;
	public static int totalRound;
	public static int loseRound;
	public static int winRound;
	public static int winCount;
	public static int vipLv = 1;
	public static int topMoney;

	public static int iSelThemeCard;
	public static int iSelVenue;
	public static boolean inVenueSel;
	public static boolean sending;
	public static int tutorialIndex;
	private DCActor actor;
	public Archieve[] archieve;
	private boolean bSETV;
	private boolean boxZoomIn;
	private float cntShowAICards;
	public int count1;
	public int count2;
	public Daily[] daily;
	public int deltaMoney;
	public int deltaNWinMoney;
	private int dipaiStartX;
	private int dipaiStartY;
	public boolean endHolidayEff;
	public Game1 game;
	public int getDiamond;
	public int[] getMoney;
	public int getNWinMoney;
	public int getTotalMoney;
	public int getTotalMoneyTmp;
	public boolean hasShowCloseTip;
	public boolean hasShowPandoraHand;
	public int holidayIndex;
	private int inThemeBg;
	private int inThemeCard;
	public boolean isLaiziMode;
	public boolean isMainMenu;
	private int lightAlpha;
	private boolean lightAlphaUp;
	public Stage mStage;
	private int mul;
	public int nextActiveRole;
	public int nowUser;
	private boolean only3fen;
	private int overUser;
	private int paiTutorialIndex;
	public DCActor[] pandoraCardActor;
	public Stage pandoraCardStage;
	public int[] passCount;
	private float payBoxScale;
	private int ppp;
	public int roleIDLeft;
	public int roleIDRight;
	private boolean showClothTip;
	private boolean showPaiHand;
	public boolean showWantedHanding;
	private int[] tmpGetMoney;
	private int[] tmpMoney;
	private U u;
	private boolean useRememberOnceRound;
	private boolean useSuperBombOnceRound;
	public Wanted wanted;
	public int whichModeInVip;
	public int winCountAsLord;
	public int Lord;
	private boolean bJumeXiPai;
	private int frame_effect;
	private int waitCount;
	private int iSelJiaoFen;
	private int[] dipaiX;
	private int[] dipaiY;
	private boolean[] dipaiShow;

	/**
	 * The first active phase starts immediately with the given offset.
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

	public static int shakeOffx;
	public static int shakeOffy;
	private static int shakeRepeatCount;
	public static int ox;
	public static int oy;
	public static boolean shakeSwitch;
	public static int shakeRepeatMaxCount;
	private static float shakeCount;
	public static boolean shakeScreening;
	public static float shakeDuration;
	public static float shakeDelay;
	
	/**
	 * The shake alternates between an active phase lasting shakeDuration and a pause lasting
	 * shakeDelay. The offset is zeroed once shakeRepeatMaxCount active phases have finished.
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
	public static Role[] role;
	/**
	 * Index 0 is the player and keeps its balance. Only the other seats are reset to the venue's
	 * starting amount.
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
	 * The switch is only queued here and takes effect on the next _changeMode call.
	 */
	public static void setMode(int mode) {
		nextmode=mode;
	}

	public static boolean isWin;
	
	public int iSelThemeBg;
	private int imgIndex;
	/**
	 * Images fill the pool in call order starting from imgIndex.
	 */
	public void addImagePool(Image img){
		Res.imgPool.add(imgIndex, img);
		imgIndex++;
	}

	@Override
	public void _changeMode() {
		// Mode switches are applied only while GSPlay.mode is 3. A request made in any other state
		// stays pending in nextmode until that state is reached.
		if (GSPlay.mode != 3)
			return;
		if (nextmode >= 0) {
			// prevmode is saved before the switch so that back handling can return to it with
			// setMode(prevmode).
			prevmode=mode;
			mode = nextmode;
			nextmode = -1;
			// The old mode's teardown runs before the switch below sets up the new mode, so the
			// new mode's state is not cleared by the old one.
			Key.ClearBtn();
			
			_leaveMode();
			u._leaveMode();
			u._changeMode();
			switch (mode) {
			case 0:
				// Returning from modes 30, 31 or 33 keeps the existing cover state instead of
				// rebuilding it.
				if(prevmode!=30&&prevmode!=31&&prevmode!=33){
					ppp = 0;
					bSETV = false;
					initCover();
				}
				Sound.playMusic(0, true);
				Res.binPool.add(12, Bin.getBin("pay"));
				System.out.println("_changMode to MODE_MAIN_MENU");
				isMainMenu = true;

				break;
			case 2:
				isMainMenu = false;
				inVenueSel = false;
				playStageMusic();
				Res.getParticle(1).reset();
				passCount[2]=0;
				passCount[1]=0;
				count1=0;
				count2=0;
				bJumeXiPai=false;
				Sound.playSound(11);
				break;
			case 3:
				game.CardNum = 17;

				nowUser=0;
				count1 = 0;
				bSpaceCardAdd=false;
				// When bJumeXiPai is set, all hands are filled at once and dealing is marked
				// finished, so the per-card deal animation is skipped.
				if(bJumeXiPai){
					for(int i=0;i<getNumPlayer();i++){
						game.cardNumber[i] = game.CardNum;
					}
					game.dealMeAll();
					bDealOK=true;
				}else {
					bDealOK=false;
				}
				spaceX = 38;
				break;
			case 4:
				count1=0;
				break;
			case 5:{
				Debug.print("user[0] = "+(int)game.getCardNumber(game.card[0]));
				Debug.print("user[1] = "+(int)game.getCardNumber(game.card[1]));
				Debug.print("user[2] = "+(int)game.getCardNumber(game.card[2]));
				Debug.print("dipai = "+(int)game.getCardNumber(game.pai));
				iSelJiaoFen = 0;
				count1 = 0;
				setFirstUser(game.jiaoPia);
				for(int i=0;i<getNumPlayer();i++) {
					game.fen[i] = -1;
				}
				Image img=Res.getBin(25).loadRawTemp(68);
				img.actor.setOrigin(img.getWidth()/2,img.getHeight()/2);
				mStage.addActor(createActor(img.actor, 400, 130, 33, 1.5f, 1.5f, null)) ;
				if(tutorialIndex == 0){
					only3fen = true;
					show3FenHand();
					paiTutorial = true;
					paiTutorialIndex = 0;
					showPaiHand = false;
				}
				
			}
				break;
			case 6:
				count1 = 0;
				count2 = 0;
				System.out.println("lord = "+Lord);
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
				Image imgFen=Res.getBin(25).loadRawTemp(68);
				imgFen.actor.addAction(Actions.delay(0.2f, Actions.parallel(Actions.moveTo(x, y, 0.8f),Actions.scaleTo(1, 1, 0.8f))));
				break;
			case 7:{
				initPandora();
				canDipaiMove=false;
				Action dipai0Finish=new Action(){
					@Override
					public boolean act(float delta)
					{
						// Each finish action hides its bottom card once the card's shrink-and-move
						// ends. Only the third card, which is the last to finish because of its
						// i*0.2s delay, allows the next dipai movement.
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
					pandoraCardActor[i].setPosition(241+i*111, 135);
					pandoraCardActor[i].setScale(1.f);
					pandoraCardActor[i].setOrigin(48,63);
					int endX=0;
					// The cards fly toward the Lord's seat. For seat 0 that is the centre of the
					// hand minus half a card width, and for the other seats it is a fixed side
					// position.
					if(Lord==0)endX=400-getPaiWH(0)[0]/2;
					else if(Lord==1)endX=635;
					else endX=69;
					int endY=0;
					if(Lord==0)endY=417;
					else endY=158;
					pandoraCardActor[i].addAction(Actions.delay(0.4f+i*0.2f, Actions.sequence(Actions.parallel(Actions.moveTo(endX,endY,0.3f),Actions.scaleTo(0.f, 0.f, 0.3f)),i==0?dipai0Finish:i==1?dipai1Finish:dipai2Finish)));
					pandoraCardStage.addActor(pandoraCardActor[i]);
				}
				dipaiStartX=241;
				dipaiStartY=135;
				dipaiIndex=0;
				for(int i=0;i<3;i++) {
					dipaiX[i]=241+i*111;
					dipaiY[i]=135;
					dipaiScale[i]=1.f;
					dipaiShow[i]=true;
				}
				count1 = 0;
			}
				break;
			case 8:
				cntDipaiMove=0;
				break;
			case 9:
				isMainMenu = false;
				showWantedHand();
				break;
			case 10:
				count1 = 0;
				frame_effect = 0;
				initEffect();

				break;
			case 13:
				waitCount = 0;
				break;
			case 14:
				if(showClothTip){
					hasShowCloseTip = true;
					showClothTip = false;
				}
				game.getScores((byte)overUser);
				totalRound++;
				dailyHandler(0);
				dailyHandler(1);
				if (game.fen1[0] > 0) {
					isWin = true;
					winCount++;
					winRound++;
					dailyHandler(2);
					archieveHandler(5);
				} else {
					isWin = false;
					// A loss during the tutorial does not reset the win streak.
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
				// fen1[1] drives the right role and fen1[2] drives the left role. Act 1 is used
				// when that seat scored above zero, and act 2 otherwise.
				role[roleIDRight].setAct(game.fen1[1] > 0 ? (byte)1 : (byte)2,true);
				role[roleIDLeft].setAct(game.fen1[2] > 0 ? (byte)1 : (byte)2,true);
				cntShowAICards = 0;
				mul = game.mul;
				archieveHandler(6);
				archieveHandler(7);
				System.out.println("mul ============= "+ mul);
				break;
			case 16:
				// Settlement runs only when coming straight from mode 14. Re-entering mode 16 from
				// any other mode must not count the round or pay out a second time.
				if(prevmode==14){
					nextActiveRole = getNextActiveRole();
					System.out.println("nextActiveRole = "+nextActiveRole);
					for (int i = 0; i < role.length; i++) {
						role[i].setBombedNum(0);
					}
					getTotalMoney=0;
	
					Sound.playMusic(isWin ? 3 : 4, false);
					role[roleIDRight].setAct((byte)4);
					role[roleIDLeft].setAct((byte)4);
					for (int i = 0; i < 3; i++) {
						Debug.print("game.fen1["+i+"] = "+game.fen1[i]);
					}
					System.out.println("mul = "+mul);
					System.out.println("game.mul = "+game.mul);
					round++;
					for (int i = 0; i < getMoney.length; i++) {
						getMoney[i] = game.fen1[i];
					}
					// This halves a negative result only. Integer division rounds toward zero, so
					// a loss of -5 becomes -2.
					if (Card.isUsed[1] && getMoney[0] < 0) {
						getMoney[0] /= 2;
					}
					boolean effHoliday = false;
					// The holiday doubling applies only to a positive result and runs after the
					// halving of losses, so the two never combine. Cases 1 to 5 match venues 0 to
					// 4, while cases 0 and 6 double in every venue.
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
					// money[0] is skipped here, so the player's own balance is not changed in this
					// step. tmpGetMoney and tmpMoney keep snapshots of the amounts before any
					// display counting starts.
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
					// The payout counts toward its displayed value in steps of about a thirtieth
					// of the total. If the integer division gives zero (an amount under 30 in
					// size), the step becomes 1 or -1 so the count still moves. When getMoney[0]
					// is zero it becomes -1.
					deltaMoney = getMoney[0] / step;
					if (deltaMoney == 0) {
						deltaMoney = getMoney[0] > 0 ? 1 : -1;
					}
					// Unlike deltaMoney, the fallback here is always +1, because getNWinMoney is
					// either zero or the result of getNWinMoney().
					deltaNWinMoney = getNWinMoney / step;
					if (deltaNWinMoney == 0) {
						deltaNWinMoney = 1;
					}
					getTotalMoneyTmp = getMoney[0] + getNWinMoney;
					// split the total into equal parts, the last part takes the remainder
					for (int i = 0; i < u.takeMoney.length; i++) {
						u.takeMoney[i] = getTotalMoneyTmp / 10;
						if (i == u.takeMoney.length - 1) {
							u.takeMoney[i] += getTotalMoneyTmp % 10;
						}
					}

					if (isWin) {
						// For example, vipLv 2 with a streak of 3 gives 20*2 + 10*3 = 70 diamonds.
						// winCount has already been incremented in mode 14, so the current win is
						// included.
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
						dailyHandler(8, getMoney[0]);
						dailyHandler(9, getMoney[0]);
						dailyHandler(10, getMoney[0]);
						dailyHandler(11, getMoney[0]);
					}
					switch (iSelVenue) {
					case 0:
						dailyHandler(15);
						break;
					case 1:
						dailyHandler(16);
						break;
					case 2:
						dailyHandler(17);
						break;
					case 3:
						dailyHandler(18);
						break;
					case 4:
						dailyHandler(19);
						break;
					}
					wantedHandler();
				}
				break;
			case 27:
				inThemeBg = iSelThemeBg;
				inThemeCard = iSelThemeCard;
				System.out.println("changeMode : inThemeBg = "+inThemeBg+"  iSelThemeBg = "+iSelThemeBg);
				break;
			case 32:
				initTutorialStart();
				GameInit();
				initVenueOnceData(0);
				playStageMusic();
				break;
			case 34:
				isMainMenu = false;
				if(prevmode!=30&&prevmode!=31&&prevmode!=33){
					initPause();
					ppp = 0;
					bSETV = false;
				}
				break;
			case 35:
			case 39:
				Res.binPool.add(12, Bin.getBin("pay"));
				payBoxScale = 1.0f;
				boxZoomIn = false;
				lightAlpha = 100;
				lightAlphaUp = false;
				Res.getParticle(16).reset();
				break;
			default:
				break;
			}

		}
	}
	/**
	 * Adds num to the progress counter of daily task index.
	 */
	public void dailyHandler(int index, int num){
		daily[index].addCur(num);
	}
	public void dailyHandler(int index){
		dailyHandler(index, 1);
	}
	/**
	 * Ids 0 to 5 count one occurrence each. Id 6 tracks the current win streak, and id 7 tracks
	 * topMoney.
	 */
	public void archieveHandler(int id){
		switch (id) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			archieve[id].hasDone++;
			if (archieve[id].canLevelUp()) {
				archieve[id].nextLevel();
			}
			break;
		case 6:
			archieve[id].hasDone = winCount;
			if (archieve[id].canLevelUp()) {
				archieve[id].nextLevel();
			}
			break;
		case 7:
			archieve[id].hasDone = topMoney;
			// nextLevel may change hasDone, so it is set again each pass. A single large topMoney
			// can then climb several levels in one call.
			while (archieve[id].canLevelUp()) {
				archieve[id].nextLevel();
				archieve[id].hasDone = topMoney;
			}
			break;
		}
	}
	public void wantedHandler(){
		switch (wanted.getCon1Type()) {
		case 0:
			if (Card.isUsed[wanted.getCon1Data()]) {
				wanted.upDate();
			}
			break;
		case 1:
			if (wanted.getCon1Data() == roleIDLeft || wanted.getCon1Data() == roleIDRight) {
				wanted.upDate();
			}
			break;
		case 2:
			if (useSuperBombOnceRound) {
				wanted.upDate();
			}
			break;
		case 3:
			if (useRememberOnceRound) {
				wanted.upDate();
			}
			break;
		}
	}

	
	private void onBackPressed(){
		// Back input is ignored while sending is set.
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
				case 0:
					switch (Key.iKeyPress) {
					case 4:
						STA.active.exitAsk();
						break;
					}
					break;
				case 9:
					// Leaving mode 9 with back becomes possible only once the tutorial has reached
					// step 2.
					if (tutorialIndex >= 2) {
						switch (Key.iKeyPress) {
						case 4:
							setMode(34);
							break;
						}
					}
					break;
				case 16:
					switch (Key.iKeyPress) {
					case 4:
						setMode(19);
						break;
					}
					break;
				case 17:
				case 19:
					if (!Window.isShown()) {
						switch (Key.iKeyPress) {
						case 4:
							Window.show(mode == 17 ? 19 : 0);
							break;
						}
					}
					break;
				case 18:
					switch (Key.iKeyPress) {
					case 4:
						Window.show(17, 0, 16777215);
						break;
					}
					break;
				case 21:
				case 22:
				case 24:
				case 25:
				case 26:
				case 27:
					switch (Key.iKeyPress) {
					case 4:
						setMode(prevmode);
						break;
					}
					break;

				case 23:
					switch (Key.iKeyPress) {
					case 4:
						setMode(whichModeInVip);
						break;
					}
					break;
				case 32:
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

}
