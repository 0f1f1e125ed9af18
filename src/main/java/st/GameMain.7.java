package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;
import st.data.MyLog;
import st.data.SdkSwitch;

/**
 * @brief 游戏主类，管理游戏的所有功能逻辑
 */
public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {

	/**整局的回合次数**/
	public int turnPerRound;

	private Stage stage; 
	private Stage stagePause; // 暂停界面
	public static boolean showBomb =  true;	// 是否显示炸弹
	
	private float bABOUT;	// 关于
	private float bHELP;		// 帮助
	private float bSNDX;	// 声音XX
	private float bSND;		// 声音
	private boolean bSNDV;	// 声音开关状态
	private boolean bSETV;	// 设置菜单是否展开
	private int countSNDX;

	/**用于庄家叫地主时提供辅助作用**/
	public int nowUser;
	/**用于记录发牌的时候的位置**/
	public int index1 ;
	/**地主id，如果为-1表示没有确定地主**/
	public int Lord;
	/**叫地主的开始索引，不一定是庄家**/
	public int curIndex;
	/**第几局**/
	public static int totalRound;
	
	public static boolean hasNextVenueTip;
	
	public int pandoraCountdown;	// 灾难随机出现倒计时
	public boolean firstPandoraTime;
	
	/**这个是记录场次信息，如空闲，初级场，中级，高级**/
	public static int iSelVenue;

	public static Role[] role;
	public Game1 game;
	
	private int getMoneyPerRound;// 进行该局游戏中，该用户所获的利润
	private int useTimePerRound;	// 回合内使用道具次数
	private int useBombNumPerRound;// 回合内使用炸弹数
	private int mul;
	
	public static int tutorialIndex;
	
	private boolean canPressPlayBtn;
	private boolean canPausePressed;

	private float gBGXB, gBGXE;

	private float sBTNR;// 设置按钮旋转角度
	private int ppp;// 设置按钮的点击次数，用于弹出与收回设置菜单
	private float bABOUTE, bHELPE, bSNDE, bSNDXE, tdelay, tBdelay;

	private boolean cardOut;
	private int cardOffY;

	private boolean bCuoPai;
	private boolean paijuOver;
	private int compareWait;
	private boolean showFenEff;
	private boolean useRememberOnceRound;
	private boolean useSuperBombOnceRound;
	private boolean showUseBomb;
	private boolean useBomb;
	private boolean hasPlayerOutOrPass;

	private boolean useBombLastHand;
	private boolean hasUseBomb;
	private boolean lastHand;
	private boolean outFeiji;
	private boolean outZhadan;
	private boolean outHuojian;
	private boolean outDanshun;
	private boolean outShuangshun;
	private boolean outFeijiLastHand;
	private boolean outZhadanLastHand;
	private boolean outHuojianLastHand;
	private boolean outDanshunLastHand;
	private boolean outShuangshunLastHand;

	public void GameInit() {

		game.init();

		index1 = 0;
		Lord = -1;
		nowUser = 0;
		
		setMissionPai();

		dealPai();
		// 并洗牌
		game.toByte();
		game.luanXu();
		curIndex = 0;

		bCuoPai = false;
		game.DebugUserCard();
		// initRound resets the per-round counters and hand-type flags, and mul here is set to -1
		// as an unset marker.
		initRound();
		paijuOver = false;

		compareWait = 0;
		showFenEff = false;

		initVenueRoundData(iSelVenue);
		
		useRememberOnceRound = false;
		useSuperBombOnceRound = false;
		showUseBomb = false;


		MyLog.info("gameinit");
		
		// The bombs from the last round are cleared before the per-role bombed counts below are
		// reset, so no stale bomb carries into the new round.
		clearBomb();		// 清除上局的炸弹
		// The bomb popup shows only on rounds whose count leaves remainder 1 when divided by
		// SdkSwitch.BOMB_POP; for example, with BOMB_POP = 5 it shows on rounds 1, 6, 11 and so
		// on. If BOMB_POP is 1, the remainder is always 0, so the popup never shows.
		showBomb = (totalRound % SdkSwitch.BOMB_POP == 1);
		useBomb = false;		
		// The first countdown is short (10) when firstPandoraTime is set, and otherwise 300.
		// Card.isUsed[5] later halves this value, giving 5 or 150.
		pandoraCountdown = firstPandoraTime ? 10 : 300;

		for (int i = 0; i < role.length; i++)
			role[i].setBombedNum(0);

		cardOffY = 0;
		cardOut = false;
		
		// game.init() has already run, so this doubling is applied to the freshly reset
		// multiplier. Moving it before init would lose the doubling.
		if (Card.isUsed[3]) {
			game.mul *= 2; // 双倍底分
		}

		if (Card.isUsed[5]) {
			pandoraCountdown /= 2; // 倒计时减半
		}

		hasPlayerOutOrPass = false;
		
		hasNextVenueTip = false;

		System.out.println("Card.isUsed[Card.ID_ZHADAN] = " + Card.isUsed[0]);
		System.out.println("Card.isUsed[Card.ID_FEIJI] = " + Card.isUsed[2]);
		System.out.println("Card.isUsed[Card.ID_HUOJIAN] = " + Card.isUsed[4]);
		System.out.println("GameInit()...........................................");
	}

	/**
	 * This resets every per-round statistic and every "played this hand type" flag, both current
	 * and last hand. Any new per-round field belongs here, or it will leak across rounds.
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


	private float covCount;
	public void drawCoverBg(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		g.drawImage(Res.getBin(3).loadRawTemp( 0 ), 400.0f, 0.0f, 17);
		g.drawImage(Res.getBin(3).loadRawTemp( 17 ), 326.0f, 224.0f, 36);

		/** 封面角色 **/
		covCount += Gdx.graphics.getDeltaTime();
		// The cover role animation advances one frame every 0.2 s of accumulated delta time. The
		// accumulator is reset to zero rather than reduced, so any leftover time is dropped.
		if (covCount >= 0.2f) {
			covCount = 0.0f;
			covRoleFrame++;
		}
		// The stage only advances after initCover has finished adding actors, but it is still
		// drawn on every call.
		if (hasInitOver)
			stage.act(Gdx.graphics.getDeltaTime());

		stage.draw();
		g.drawParticle(Res.getParticle(8), 800 - 104, 79);
	}

	private boolean hasInitOver;
	private int covRoleFrame;

	private void initCover() {
		// hasInitOver stays false while actors are being added, which stops drawCoverBg from
		// acting on a half-built stage.
		hasInitOver = false;
		// Play input is blocked until the play button's delayed intro action runs, about 4.5 s
		// after this call.
		canPressPlayBtn = false;
		if (stage == null)
			stage = new Stage(800, 480, false, GCanvas.g.batch);
		stage.clear();

		Image img = Res.getBin(3).loadRawTemp( 2 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 702, 100, 3, 0, 0, 0,
				Actions.delay(1.5f, Actions.sequence(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 1.5f),
						Actions.alpha(1f, 1.5f), Actions.rotateTo(4 * 360, 1.5f))))));

		img = Res.getBin(3).loadRawTemp( 1 );
		Action action = new Action() {
			@Override
			public boolean act(float delta) {
				Res.getParticle(8).start();
				return true;
			}
		};
		stage.addActor(createActor(img.actor, 800 - 104, 79, 3, 1, 1, 0,
				Actions.delay(3f, Actions.sequence(action, Actions.alpha(1.0f, 1.0f)))));

		img = Res.getBin(3).loadRawTemp( 15 );
		stage.addActor(createActor(img.actor, 329, 54, 20, 1, 1, 0, Actions.alpha(1.0f, 2.0f)));

		img = Res.getBin(3).loadRawTemp( 16 );
		stage.addActor(createActor(img.actor, 518, 130, 20, 1, 1, 0, Actions.alpha(1.0f, 2.0f)));

		img = Res.getBin(3).loadRawTemp( 14, false );
		stage.addActor(createActor(img.actor, 585, 78, 3, 1, 1, 0.2f, Actions.repeat(-1, Actions.sequence(
				Actions.alpha(1.0f, 1.0f), Actions.alpha(0.2f, 1.0f)))));

		img = Res.getBin(3).loadRawTemp( 5 );
		stage.addActor(createActor(img.actor, 716, 131, 3, 1, 1, 0.5f, Actions.repeat(-1, Actions.sequence(
				Actions.alpha(1.0f, 1.0f), Actions.alpha(0.5f, 1.0f)))));

		img = Res.getBin(3).loadRawTemp( 18 );
		stage.addActor(createActor(img.actor, 332, 56, 20, 1, 1, 0.3f, Actions.repeat(-1, Actions.sequence(
				Actions.alpha(1.0f, 1.0f), Actions.alpha(0.3f, 1.0f)))));

		img = Res.getBin(3).loadRawTemp( 3 );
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
		img = Res.getBin(25).loadRawTemp( 20 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 35, 443, 3, 0, 0, 1, Actions.delay(4f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));

		img = Res.getBin(25).loadRawTemp( 72 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		action = new Action() {
			@Override
			public boolean act(float delta) {
				canPressPlayBtn = true;
				return true;
			}
		};
		stage.addActor(createActor(img.actor, 35, 443, 3, 0, 0, 1,
				Actions.delay(4f, Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f), action))));
		
		hasInitOver = true;
	}


	/**
	 * Each call flips the settings menu between expanded and collapsed. When ppp is odd the menu
	 * collapses: scales go from 1 to 0 and the background shrinks after 0.2 s. When ppp is even
	 * the menu expands: the icons grow after a 0.5 s delay. Actors are re-added each time with
	 * fresh start and end values.
	 */
	private void setting_button(Stage stage) {
		Key.ClearBtn();
		Sound.playSound(0);
		
		// ppp starts even, so the first press expands the menu.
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
		Image img = Res.getBin(3).loadRawTemp( 13 );
		img.actor.setOrigin(0, 0);
		stage.addActor(createActor(img.actor, 35, 443, 20, gBGXB, 1, 1, Actions.delay(tBdelay, Actions.scaleTo(gBGXE, 1.0f, 0.5f))));
		
		img = Res.getBin(25).loadRawTemp( 20 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 35, 443, 3, 1, 1, 1, Actions.rotateTo(0, 1f)));
		img = Res.getBin(25).loadRawTemp( 72 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 35, 443, 3, 1, 1, 1, Actions.delay(tBdelay, Actions.rotateTo(sBTNR, 0.5f))));

		img = Res.getBin(3).loadRawTemp( 6 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 100, 443, 3, bABOUT, bABOUT, 1, Actions.delay(tdelay, Actions.scaleTo(bABOUTE, bABOUTE, 0.2f))));

		img = Res.getBin(3).loadRawTemp( 7 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 160, 443, 3, bHELP, bHELP, 1, Actions.delay(tdelay, Actions.scaleTo(bHELPE, bHELPE, 0.2f))));

		img = Res.getBin(3).loadRawTemp( 8 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stage.addActor(createActor(img.actor, 220, 443, 3, bSND, bSND, 1, Actions.delay(tdelay, Actions.scaleTo(bSNDE, bSNDE, 0.2f))));
	}

	/**
	 * A pending tip swallows the key press, so no setting button reacts while a tip is up.
	 */
	private void setBtnDeal(Stage stage) {
		if (dealTipKey())
			return;

		switch (Key.iKeyPress) {
		case 51:
			setting_button(stage);
			break;
		// The mode switch runs in the middle of the press animation, after the 0.1 s shrink and
		// before the regrow.
		case 514: {
			Sound.playSound(0);
			Image img = Res.getBin(3).loadRawTemp( 8 );
			img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.actor.clearActions();
			Action action = new Action() {
				@Override
				public boolean act(float delta) {
					setMode(33);
					return true;
				}
			};
			img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), action, Actions.scaleTo(1.0f, 1.0f, 0.1f)));
			bSNDV =! bSNDV;
			break;
		}
		case 513: {
			Sound.playSound(0);
			Image img = Res.getBin(3).loadRawTemp( 7 );
			img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.actor.clearActions();
			Action action = new Action() {
				@Override
				public boolean act(float delta) {
					setMode(31);
					return true;
				}
			};
			img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), action, Actions.scaleTo(1.0f, 1.0f, 0.1f)));
			break;
		}
		case 512: {
			Sound.playSound(0);
			Image img = Res.getBin(3).loadRawTemp( 6 );
			img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
			img.actor.clearActions();
			Action action = new Action() {
				@Override
				public boolean act(float delta) {
					setMode(30);
					return true;
				}
			};
			img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), action, Actions.scaleTo(1.0f, 1.0f, 0.1f)));
			break;
		}
		default:
			break;
		}

		// The about, help and sound hit areas are registered only while the menu is expanded, so
		// taps on the hidden icons are ignored.
		if (bSETV) {
			Key.AddBtnAndRemoveOld(512, 80, 410, 50, 64);//信息
			Key.AddBtnAndRemoveOld(513, 140, 410, 50, 64);//帮助
			Key.AddBtnAndRemoveOld(514, 200, 410, 50, 64);//声音
		}
		Key.AddBtnAndRemoveOld(51, 0, 406, 72, 74);//设置
	}

	private DCActor actor;
	private void paintMainMenu(Graphics g) {
		drawCoverBg(g);

		if (dealTipKey())
			return;

		// Until the cover intro finishes, neither the play nor the setting buttons respond.
		if (!canPressPlayBtn)
			return;

		switch (Key.iKeyPress) {
		case 50:
			playRoleTouch();
			break;
		case 55: {
			Sound.playSound(0);
			Action action = new Action() {
				@Override
				public boolean act(float delta) {
					initSpine();
					// The window shown depends on tutorial progress: values below 2 get window 32,
					// exactly 2 gets window 17, and anything else gets window 19.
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
			Image img = Res.getBin(3).loadRawTemp( 3 );
			img.actor.clearActions();
			// The action runs only after the 0.2 s press animation finishes, so the next screen
			// opens once the button has bounced.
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
	 * The pause stage is built lazily and cleared on each entry. All actors start at scale 0 and
	 * grow in after 0.1 s.
	 */
	private void initPause() {
		if (stagePause == null)
			stagePause = new Stage(800, 480, false, GCanvas.g.batch);
		stagePause.clear();
		canPausePressed = true;

		int x = 35;
		int y = 443;
		Image img = Res.getBin(25).loadRawTemp( 20 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stagePause.addActor(createActor(img.actor, x, y, 3, 0, 0, 1, Actions.delay(0.1f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));
		img = Res.getBin(25).loadRawTemp( 72 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		Action action = new Action() {
			@Override
			public boolean act(float delta) {
				canPausePressed = true;
				return true;
			}
		};
		stagePause.addActor(createActor(img.actor, x, y, 3, 0, 0, 1, Actions.delay(0.1f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));

		// This places the second button 730 px right of the first, at x = 765, the opposite screen
		// edge.
		x+= 730;
		img = Res.getBin(25).loadRawTemp( 20 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		actor = new DCActor(img.region);
		actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stagePause.addActor(createActor(actor, x, y, 3, 0, 0, 1, Actions.delay(0.1f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));

		img = Res.getBin(25).loadRawTemp( 67 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stagePause.addActor(createActor(img.actor, x, y, 3, 0, 0, 1, Actions.delay(0.1f, Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f), action))));
		

		// y becomes 369 here, but the actor that follows uses fixed coordinates.
		y -= 74;
		img = Res.getBin(25).loadRawTemp( 25 );
		img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		stagePause.addActor(createActor(img.actor, 400, 215, 3, 0, 0, 1, Actions.delay(0.1f, Actions.scaleTo(1.0f, 1.0f, 0.5f))));
		
	}
}
