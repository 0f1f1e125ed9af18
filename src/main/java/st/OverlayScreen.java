package st;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import com.dralatec.pub.pool.ParticlePool;
import com.dralatec.scroll.IScrollWindow;
import com.dralatec.scroll.ScrollPanel;

import st.data.Data;

/**
 * Screen that draws and initialises the overlay modes 16 to 38 and 100 from GameMain.mode;
 * _changeMode resets a mode's state on entry and _paint picks the matching painter each frame.
 */
public class OverlayScreen implements com.dralatec.pub.Game, Input.TextInputListener {

	public int DailyNUM;
	public int Vip_View;
	private boolean about_close;
	private boolean bJRefresh;
	private int bMMslectID;
	private boolean bRefresh;
	private boolean backBtnPress;
	private boolean barWhite;
	private float barWhiteTime;
	private boolean boxNumMaxTip;
	private boolean bpropstart;
	private boolean[] btnPressed;
	private boolean btnPropPressed;
	private float[] btnScale;
	private boolean bvisable1;
	private boolean bvisable2;
	private int cardSID;
	private float cardScale;
	private int cntStart;
	private int count1;
	private int count2;
	private int diaBoxFrame;
	private float diamondScale;
	private boolean drawParticle;
	private boolean flg2;
	public Graphics g;
	private boolean goldInit;
	private boolean hasEndOver;
	private boolean haveAdded;
	private boolean haveAddedDaily;
	private int iSelProp; //current selected prop
	private int iSelVenue;
	private int iii;
	private int inMMID;
	private boolean isInitEndBoxParticle;
	public boolean isLeft;
	private LeveUPEffect lEffect;
	private int maxCanIn;
	private float mmSelBtnScale;
	private boolean mmSelBtnZoomIn;
	private boolean mmUnlockBtnCanPress;
	public int moveY;
	private int p;
	private int pandoraEffIndex;
	private boolean pandoraEffect;
	private boolean particleStop;
	private int pressID;
	private boolean proeN;
	private int roundBegin;
	private boolean roundEndAniOver;
	private boolean roundEndGoing;
	private boolean showParticle;
	private boolean show_other;
	private boolean this_view;
	private int tipH;
	private int tipW;
	private boolean uroundP;
	private boolean uroundP1;
	private boolean uroundP2;
	private boolean venueHaveAdded;
	private boolean venueHaveAdded1;
	private boolean venueHaveAdded2;
	private int vipBarW;
	public boolean vipEffect;
	private boolean vipParticleStart;
	public int vipw;
	private int useID[] = new int[ 8];
	private boolean[] bPressV = new boolean[5];
	private float scale = 1.0f;
	private float scale1 = 1.0f;
	private boolean[] bTarot = new boolean[4];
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
	private Particle ppp = null;
	private int cacheID = -1;
	public int Y = -400;
	public int vY = 0;

	public int case_Mode = 1;
	public boolean[] bBtnCH = new boolean[8];
	private float backBtnScale = 1f;
	private boolean[] btnLockPress = new boolean[8];
	private float[] btnLockScale = new float[8];
	private float btnPropScale = 1f;
	private boolean[] b = new boolean[6];
	private boolean[] bf = new boolean[6];
	private Stage stage = null;
	private float scaleBackBtn;
	private boolean[] haveAddedBG;
	public GameMain gm;

	@Override
	public void _changeMode() {
		gm.dealFirstIn(GameMain.mode);
		switch (GameMain.mode) {
			case 16:
				gm.fromVenueSel = false;
				haveAdded = false;
				GCanvas.g.cache.clear();

				if (GameMain.prevmode == 14) {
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

					if(stage == null){
						stage = new Stage(800, 480, false, GCanvas.g.batch);
					}
					stage.clear();
					int barW = 364;
					int maxExp = GameMain.nextLevelExp();
					int curExp = GameMain.exp;
					// The marker's x offset scales exp across the 364-pixel bar, for example exp 3
					// of 12 gives 364*3/12 = 91, so it sits at 207+91. Integer division rounds
					// down, and a nextLevelExp() of zero would throw here.
					int starX = barW * curExp / maxExp;
					// The end position is one exp further along, so a win slides the marker by
					// exactly one step, for example exp 3 to 4 of 12 moves from 91 to 121.
					int endX = barW * (curExp + 1) / maxExp;

					GameMain.showStarBg = true;
					barWhite = false;
					roundEndAniOver = false;
					Image img = Res.getBin(25).loadRawTemp(103);
					if(GameMain.isWin && GameMain.winCount > 0){
						// runs once the experience bar marker has slid to its new position
						Action action = new Action() {
							@Override
							public boolean act(float timeFrame) {
								barWhiteTime = 0;
								// addExp() returning true leaves the round-end animation
								// unfinished, and roundEndAniOver stays false. Only a false return
								// marks it over. Reaching nine or more level-up boxes also raises
								// the box limit tip.
								if (GameMain.addExp()) {
									barWhite = true;
									if(GameMain.levelUpBoxNum >= 9){
										boxNumMaxTip = true;
									}
								} else {
									roundEndAniOver = true;
								}
								// The particle is stopped whether or not the level rose, once the
								// marker has arrived.
								particleStop = true;
								Res.getParticle(6).setDuration(100);
								return true;
							}
						};

						System.out.println("starX = " + starX);
						System.out.println("endX = " + endX);
						// The marker starts at its old exp position and moves to the new one over
						// 1.2 seconds, and only then does the action run.
						stage.addActor(gm.createActor(img.actor, 207 + starX, 442, 3,
								Actions.sequence(
										Actions.moveTo(207 + endX, 442, 1.2f), action)));
						Res.getParticle(6).start();
						drawParticle = true;

					}else{
						//如果是新手新手的特殊关卡就不归零了
						if(gm.inTutorial()){
							stage.addActor(gm.createActor(img.actor, 207 + starX, 442, 3, null));
						}else{
							// Outside the tutorial, a round that is not a win, or a win with zero
							// winCount, resets exp to zero and puts the marker back at the bar
							// start.
							GameMain.exp = 0;
							stage.addActor(gm.createActor(img.actor, 207, 442, 3, null));
						}
						particleStop = true;
						drawParticle = false;
						roundEndAniOver = true;
					}

					// A tutorial round that is lost shows an info message.
					if(gm.inTutorial() && !GameMain.isWin){
						Info.setInfo(Data.stringsstrings[41], -1);
					}

					isInitEndBoxParticle = false;
					roundEndGoing = false;
				}
				break;
			case 17:
				GameMain.inVenueSel = false;
				iSelProp = -1;
				gm.playStageMusic();
				Res.getBin(2).clearCache();
				bpropstart = false;
				cntStart = 0;
				for (int i = 0; i < 6; i++) {
					// Each used card i in slots 0 to 5 records id i+200 in useID and counts up p.
					// The p counter is a field and is never reset here, so it keeps growing across
					// visits.
					if (Card.isUsed[i]) {
						useID[i] = i + 200;
						p++;
						if (p > 0) {
							flg2 = true;
						}
					}
				}

				pressID = -8;
				GCanvas.g.cache.clear();
				haveAdded = false;
				cardSID = -1;
				if (gm.showCardTip() && !gm.hasShowCardTip) {
					gm.hasShowCardTip = true;
					Info.setImageInfo(10, Data.stringsstrings[9], -1, new int[]{7});
					// The first card is marked unused while the card tip is shown.
					Card.isUsed[0] = false;
				}
				if (gm.showMMSelectTip() && !gm.showMMSelTip) {
					gm.showMMSelTip = true;
					Info.setImageInfo(14, Data.stringsstrings[21], -1, new int[]{18});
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

				if (gm.showMMSelHand) {
					gm.showPropStartBtnHand();
				}

				break;
			case 18:
				venueHaveAdded1 = false;
				venueHaveAdded = false;
				haveAdded = false;
				GCanvas.g.cache.clear();
				cacheID = -1;
				cacheID1 = -1;
				cacheID2 = -1;
				// The selection starts on whichever role is on the side picked by isLeft.
				bMMslectID = isLeft ? gm.roleIDLeft : gm.roleIDRight;
				inMMID = bMMslectID;
				gm.hasChangeMM = true;
				// bBtnCH holds 8 entries, so this assumes GameMain.role has at most 8 roles.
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

				if (gm.firstInMMSel) {
					activeRole(2);
				}
				gm.showMMSelHand = false;

				if (stage == null) {
					stage = new Stage(800, 480, false, GCanvas.g.batch);
				}
				stage.clear();
				Res.getParticle(16).setDuration(0);

				if (GameMain.vipLv >= 3 && gm.mm2ClothInfo){
					Info.setImageInfo(Data.stringsstrings[51], -1, new int[]{26});
					gm.mm2ClothInfo = false;
				}

				break;
			case 19:
				gm.fromVenueSel = true;
				GameMain.inVenueSel = true;

				// Both key states are filled with the same value on entry, and the buttons are
				// cleared, so input held over from the previous mode does not act on the venue
				// screen.
				Key.iKeyDown = 268435455;
				Key.iKeyPress = 268435455;
				Key.ClearBtn();

				// A venue tutorial that is not activated forces venue 1. Otherwise it shows the
				// door tip once, or else the tarot hand.
				if ((gm.showVenueTip() && !GameMain.isActived())) {
					gm.venue1Tutorial = true;
					iSelVenue = 1;
				} else {
					gm.venue1Tutorial = false;
					if (gm.doorOpenTip) {
						Info.setImageInfo(25, Data.stringsstrings[73], -1,
								new int[]{28, 31, 30});
						gm.doorOpenTip = false;
					} else if (!gm.doorOpenTip) {
						gm.showTarotHand();
					}
				}
				Sound.playMusic(1, true);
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
				// During the tutorial, or at tutorialIndex 3, while not activated, only one venue
				// can be entered. Otherwise the limit comes from VIP level and money.
				if ((gm.venue1Tutorial || GameMain.tutorialIndex == 3) && !GameMain.isActived()) {
					maxCanIn = 1;
				} else {
					maxCanIn = Venue.getTheMaxCanIn(GameMain.vipLv, GameMain.getPlayerMoney());
				}

				break;
			case 21:
				initScaler();
				this.bf[3] = false;
				// These arrays are created on the first entry and then reused, and every entry
				// resets all 8 buttons.
				if (btnPressed == null) {
					btnPressed = new boolean[8];
					btnScale = new float[8];
				}
				for (int i = 0; i < btnPressed.length; i++) {
					btnPressed[i] = false;
					btnScale[i] = 1f;
				}
				// haveAddedBG is never allocated here, so it must be set before mode 21 is
				// entered.
				for (int i = 0; i < 8; i++) {
					haveAddedBG[i] = false;
				}
				haveAdded = false;
				break;
			case 22:
				Y = -400;
				loadStageD();
				loadScrollWindowD();
				haveAddedDaily = false;
				moveY = 0;
				this.bf[1] = false;
				// The daily list scroll position goes back to the top on every entry, even though
				// the panel itself is built only once.
				scrollwinD.setScrollY(0);
				DailyNUM = 4;
				break;
			case 23:
				if (GameMain.inVenueSel) {
					venueHaveAdded1 = false;
					venueHaveAdded = false;
					haveAdded = false;
				}
				// Without activation the view is fixed at VIP 1, and it is capped at 4.
				Vip_View = GameMain.isActived() ?  GameMain.vipLv: 1;
				if(Vip_View > 4){
					Vip_View = 4;
				}
				vipw = Vip_View;
				System.out.println("Vip_View  = " + Vip_View);

				haveAdded = false;
				cacheID = -1;
				GCanvas.g.cache.clear();

				int barX = 71;
				int spaceX = 109;
				// The filled width is 109 pixels per level above 1, for example vipLv 3 gives
				// 71+218 = 289 and a width of 218. vipLv 1 gives 0.
				int barRightX = barX + spaceX * (GameMain.vipLv - 1);
				vipBarW = (barRightX - barX);
				vipEffect = false;
				vipParticleStart = true;

				loadStageV();
				loadScrollWindowV();
				scrollwinV.setScrollY(0);
				// The upgrade button particle starts only below level 5.
				if (GameMain.vipLv < 5) {
					initVipUpBtnParticle();
				}
				break;
			case 24:
				this.bf[2] = false;
				haveAdded = false;
				break;
			case 25:
				haveAdded = false;
				this.bf[4] = false;

				for (int i = 0; i < bTarot.length; i++) {
					// A tarot slot is shown only when it holds a card id other than -1.
					bTarot[i] = Tarot.showCardID[i] == -1 ? false : true;
				}
				if (stage == null) {
					stage = new Stage(800, 480, false, GCanvas.g.batch);
				}
				stage.clear();

				pressID = -8;
				count2 = 0;
				this_view = false;
				if (gm.tarotTutoria) {
					Action action = new Action() {
						@Override
						public boolean act(float timeFrame) {
							return true;
						}
					};
					Image hand = Res.getBin(25).loadRawTemp(57);
					// The hand guide slides in from the bottom-right corner (800, 480) to the
					// button. The empty action only finishes the sequence.
					gm.handStage.addActor(gm.createActor(hand.actor, 800, 480, 20, Actions.sequence(
							Actions.moveTo(142 + 86, 219 + 75, 0.8f, Interpolation.sine), action)));
					System.out.println("Tarot : show hand.........................");
				}
				break;
			case 26:
				loadStageH();
				loadScrollWindowH();
				moveY = 0;
				haveAdded = false;
				bf[5] = b[5] = false;
				break;
			case 27:
				Y = -400;
				vY = 0;
				case_Mode = 1;
				haveAdded = false;
				this.bf[0] = false;
				scale = 1.0f;
				scale1 = 1.0f;
				break;
			case 28:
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

				gm.initPandora();
				if (gm.pandoraTutorial) {
					Action action = new Action() {
						@Override
						public boolean act(float timeFrame) {
							return true;
						}
					};
					Image hand = Res.getBin(25).loadRawTemp(57);
					gm.handStage.addActor(gm.createActor(hand.actor, 800, 480, 20, Actions.sequence(
							Actions.moveTo(289 + 125, 125 + 200, 0.8f, Interpolation.sine), action)));
				}
				break;
			case 29:
				bvisable1 = false;

				lEffect = new LeveUPEffect(this);
				lEffect.initEffect();
				Sound.playMusic(5, false);
				if (gm.firstInLevelUP) {
					Action action = new Action() {
						@Override
						public boolean act(float timeFrame) {
							return true;
						}
					};
					Image hand = Res.getBin(25).loadRawTemp(57);
					gm.handStage.addActor(gm.createActor(hand.actor, 800, 480, 20, Actions.sequence(
							Actions.moveTo(314 + 125, 84 + 280, 0.6f, Interpolation.sine), action)));
				}
				break;
			case 30:
			case 31:
				show_other = false;
				about_close = false;
				// Mode 31 (help) loads scroll panel 7 and mode 30 (about) loads panel 1.
				loadScrollPanel(GameMain.mode == 31 ? 7 : 1);
				break;
			case 33:
				tipW = 0;
				tipH = 0;
				show_other = false;
				about_close = false;
				break;
			case 36:
				haveAdded = false;
				cacheID = -1;
				btnPropPressed = false;
				btnPropScale = 1f;
				break;
			case 37:
				loadStagePrice();
				loadScrollPrice();
				show_other = false;
				about_close = false;
				initPriceParticle();
				break;
			case 38:
				btnPropPressed = false;
				btnPropScale = 1f;
				break;
			default:
				break;
		}
	}

	private void loadStageH() {
		if (stageH == null) {
			stageH = new Stage(800, 480, false, GCanvas.g.batch);
		}
	}

	private void loadStageV() {
		if (stageV == null) {
			stageV = new Stage(800, 480, false, GCanvas.g.batch);
		}
		// Every call adds the stage as an input processor again, even when the stage already
		// exists.
		GCanvas.addInputProcessor(stageV);
	}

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
			// Both scroll directions are disabled, so the 725-high content of this panel is
			// positioned from code rather than by dragging.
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

			scrollwinD = ScrollPanel.create(x, 160, 500, 150, stageD, scrolldrawD);
			// The content is 890 pixels high, shown in a 150-pixel window, and scrolls only
			// vertically.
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
			scrollwinV = ScrollPanel.create(135, 342, 505, 104, stageV, scrolldrawV);
			// The content is 214 high in a 104-pixel view, with vertical scrolling only.
			scrollwinV.setContentSize(505, 214);
			scrollwinV.setScrollingDisabled(true, false);

			scrollwinV.setOverscroll(false, true);
		}
	}

	@Override
	public void _paint(Graphics g) {
		switch (GameMain.mode) {
			case 16:
				paintRoundEnd(g);
				break;
			case 17:
				paintPropSelect(g);
				break;
			case 18:
				paintMMSelect(g);
				break;
			case 19:
				paintVenueSelect(g, true);
				break;
			case 21:
				paintArchieve(g);
				break;
			case 22:
				paintDaily(g);
				break;
			case 23:
				paintVip_Pay(g);
				break;
			case 24:
				paintWanted(g);
				break;
			case 25:
				paintTarot(g);
				break;
			case 26:
				paintHoliday(g);
				break;
			case 27:
				paintTheme_Select(g);
				break;
			case 28:
				paintPandora_Box(g);
				break;
			case 29:
				paintLevelup(g);
				break;
			case 30:
				paintAbout(g);
				break;
			case 31:
				paintHelp(g);
				break;
			case 33:
				paintSetting(g);
				break;
			case 36:
				paintProp(g);
				break;
			case 37:
				paintPrice(g);
				break;
			case 38:
				paintHelpInGame(g);
				break;
			case 100:
				// The "open2" particle is created and started once, then drawn centred on an
				// 800x480 cleared screen every frame.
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
}
