package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import com.dralatec.pub.Tools;

import st.data.Data;
import st.data.MyLog;
import st.data.SdkSwitch;

/**
 * Screen shown when a round ends. It draws the result banner, the money tally, the diamond box,
 * the level bar and the level-up box, then the gold coin flight. Most steps are gated on
 * roundBegin, so they appear one after another rather than all at once.
 */
public class OverlayScreen implements com.dralatec.pub.Game, Input.TextInputListener {

	private boolean hasEndOver;
	private boolean goldInit;
	private boolean playGoldGetSnd;
	
	private boolean showParticle;
	private float diamondScale;
	public int[] takeMoney;
	private boolean roundEndGoing;
	
	public boolean roundEndBoxTouchTutorial;
	private float barWhiteTime;
	
	private boolean bPres;
	private float scale2 = 1.0f;
	
	private boolean drawParticle;
	private float scale1 = 1.0f;
	private int stepR;
	
	private boolean isInitEndBoxParticle;//end box particle has been inited yet..
	private Particle endBoxParticle;
	public GameMain gm;
	
	private float scaleBackBtn;
	
	private boolean bscale1;
	private boolean bscale;
	
	private float scale = 1.0f;
	
	private int diaBoxFrame;
	
	
	private int roundBegin;
	// counts how often the round end effect has been set up
	private int iii;
	private URoundEffect uRoundE;
	private boolean uroundP;
	private boolean uroundP1;
	
	private boolean particleStop;
	
	private Alphaer barAlpha;
	private Gold[] gold;
	private boolean barWhite;
	private Scaler btnOKScaler;
	private Scaler backBtnScaler;
	
	
	private boolean boxNumMaxTip;
	private Stage stage = null;
	private boolean roundEndAniOver;
	
	private boolean haveAdded;
	
	/**
	 * Called once per frame. Several flags (iii, haveAdded, goldInit, showParticle,
	 * isInitEndBoxParticle) make one-time setup run only on the first frame that reaches it. They
	 * have to be reset before the next round ends, or that round's effect and cache will not be
	 * rebuilt.
	 */
	private void paintRoundEnd(Graphics g) {
		gm.drawBG(g);
		gm.drawMoneyAndVip(g, true);
		gm.drawDifenAndBeiShu(g);
		gm.drawPlayRightBtn(g, true);
		if (gm.firstGetHeavenBox && GameMain.tutorialIndex == 2) {
		}
		Image img;
		int btnW;
		int btnH;
		// The OK button only takes input after both the result animation and the coin flight have
		// finished, and while no tip or tutorial is holding the keys.
		if (!GameMain.dealTipKey() && !roundEndBoxTouchTutorial && roundEndAniOver && hasEndOver) {
			img = Res.getBin(25).loadRawTemp(146);
			if (Key.iKeyPress == 48) {
				bscale = true;
				Sound.playSound(0);
			}
			if (bscale) {
				// The button shrinks by 0.02 per frame from 1.0 to just under 0.8, about 11
				// frames. The action runs only once it has finished shrinking, so the press
				// animation is always seen.
				if (scale>=0.8) {
					scale-=0.02;
				}else{
					bscale = false;
					scale = 1.0f;
					roundEndContinue();
				}
			}
			btnW = (int) (img.getWidth()*scale*btnOKScaler.getScale());
			btnH = (int) (img.getHeight()*scale*btnOKScaler.getScale());
			g.drawImage(img, 794.0f, 474.0f, btnW , btnH, 40, 0);
			// The hit box is the unscaled image placed up and to the left of the draw point. It
			// stays the same size while the button pulses or shrinks.
			Key.AddBtn(48, 794-img.getWidth(), 474-img.getHeight(), img.getWidth(), img.getHeight());
			btnOKScaler.update();
		}
		
		if(!GameMain.dealTipKey() && gm.showRoundEndBackBtn() && roundEndAniOver && hasEndOver){
			img = Res.getBin(6).loadRawTemp(0);
			
			
			
			if (Key.iKeyPress == 49) {
				bscale1 = true;
				Sound.playSound(0);
			}


			
			if (bscale1) {
				if (scaleBackBtn >= 0.8) {
					scaleBackBtn -= 0.02;
				}else{
					bscale1 = false;
					scaleBackBtn = 1.0f;
					gm.roundEndBack();
				}
			}
			

			boolean canInHighVenue = gm.highVenueCanIn();
			
			btnW = (int) (img.getWidth() * scaleBackBtn);
			btnH = (int) (img.getHeight() * scaleBackBtn);
			g.drawImage(	img, 6.0f, 474.0f,btnW * (canInHighVenue?backBtnScaler.getScale():1.0f), btnH *(canInHighVenue?backBtnScaler.getScale():1.0f),
					36, 0);
			Key.AddBtn(49, 0,
					474 - img.getHeight(), img.getWidth(), img.getHeight());
			if (canInHighVenue) {
				backBtnScaler.update();
				gm.drawNewMark(g, 21, 419);
			}
		}
		final int winStreak = GameMain.winCount;
		boolean isWin = GameMain.isWin;
		// 1 = lose, 2 = win, 3 = win streak
		int resultP = 0;
		// A streak counts only from two wins in a row. A single win is shown as a plain win.
		if (!isWin) {
			resultP = 1;
		} else if (winStreak > 1) {
			resultP = 3;
		} else {
			resultP = 2;
		}
		// iii is 0 only on the first frame, so the effect is built once per screen. uRoundE is
		// used unconditionally further down, so one of these branches has to run on that first
		// frame.
		if (resultP == 1 & iii==0) {
			// lose
			Image bg = Res.getBin(6).loadRawTemp(5);
			Image card1 = Res.getBin(6).loadRawTemp(25);
			uRoundE = new URoundEffect(null , null, null, bg, null, null, null, card1,this);
			uRoundE.initEffect();
			iii++;
		} else if (resultP == 2 & iii == 0) {
			// win
			Image bgLeft = Res.getBin(6).loadRawTemp(6);
			Image hand = Res.getBin(6).loadRawTemp(27);
			Image card1 = Res.getBin(6).loadRawTemp(26);
			uRoundE = new URoundEffect(null, bgLeft, hand, null, null, null, null, card1,this);
			uRoundE.initEffect();
			iii++;
		} else if (resultP == 3 & iii == 0) {
			// streak
			Image plus = Res.getBin(5).loadRawTemp(1);
			Image bgLeft = Res.getBin(6).loadRawTemp(6);
			Image cross = Res.getBin(6).loadRawTemp(28);
			Image card1 = Res.getBin(6).loadRawTemp(24);
			// The digit images sit at index digit + 11. For example, a streak of 27 loads 13 and
			// 18.
			if (winStreak < 10)// 1
			{
				Image num = Res.getBin(6).loadRawTemp(winStreak + 11);
				uRoundE = new URoundEffect(plus, bgLeft, cross, null, num, null, null, card1,this);
			} else if (winStreak < 100 & winStreak > 9)// 2
			{
				Image num1 = Res.getBin(6).loadRawTemp(winStreak / 10 + 11);
				Image num2 = Res.getBin(6).loadRawTemp(winStreak % 10 + 11);
				uRoundE = new URoundEffect(plus, bgLeft, cross, null, num1,num2, null, card1,this);
			} else if (winStreak >= 100)// 3
			{
				Image num1 = Res.getBin(6).loadRawTemp(winStreak / 100 + 11);
				Image num2 = Res.getBin(6).loadRawTemp((winStreak%100) / 10 + 11);
				Image num3 = Res.getBin(6).loadRawTemp(winStreak % 10 + 11);
				uRoundE = new URoundEffect(plus,bgLeft,cross, null, num1, num2,num3,card1,this);
			}
			uRoundE.initEffect();
			iii ++;
		}
		uRoundE.stage.act(Gdx.graphics.getDeltaTime());
		uRoundE.stage.draw();
		int imgBID = 0;
		
		// The static panel art goes into a sprite cache only once. Everything drawn between
		// beginCache and endCache is recorded, not shown. imgBID is reset to 0 each frame, so
		// later frames draw cache id 0.
		if (!haveAdded) {
			g.cache.beginCache();
			img = Res.getBin(6).loadRawTemp(3, false);
			
			
			int mh = 2;
			int mw = 2;
			int imgWidth = img.getWidth();
			int imgHeight = img.getHeight();
			for (int i = 0; i < mw; i++) {
				g.cache.add(img, i*(imgWidth*2+8)+204, 85, 20);
				// Each frame piece is drawn twice: as is, then flipped horizontally just to its
				// right, which makes a symmetric box twice the image width.
				g.cache.addPartRotation(img, 0, 0, imgWidth, imgHeight, i*(imgWidth*2+8)+imgWidth+204, 85, imgWidth, imgHeight, 0f, true,false);
			}
			img = Res.getBin(6).loadRawTemp(29);
			int titleWidth = img.getWidth();
			// The title image holds two rows stacked vertically. Each row is cut out as one slice.
			int titleHeight = img.getHeight()/mh;
			for (int j = 0; j < 2; j++) {
				for (int i = 0; i < mh;i++) {
					g.cache.addPart(img, 0, i*titleHeight, titleWidth, titleHeight, j*190+210, i*(titleHeight+13)+92, titleWidth, titleHeight, 20, 0);
				}
			}
			
			img = Res.getBin(6).loadRawTemp(4, false);
			imgWidth = img.getWidth();
			imgHeight = img.getHeight();
			// Lose and win show two rows (per-round money and total). A streak shows three, adding
			// the streak bonus, so the rows start 15 px higher.
			if (resultP == 2 | resultP == 1) {
				mh = 2;
				for (int i = 0; i < mh; i++) {
					g.cache.add(img, 260, i*(imgHeight + 4) +325,  20);
					g.cache.addPartRotation(img, 0, 0, imgWidth, imgHeight, imgWidth+260, i*(imgHeight + 4) +325, imgWidth, imgHeight, 0f, true,false);
				}
				img = Res.getBin(6).loadRawTemp(30);
				titleWidth = img.getWidth();
				titleHeight = img.getHeight()/3;
				for (int i = 0; i < mh; i++) {
					// With two rows, slices 0 and 2 of the three-row label image are used, which
					// skips the streak row.
					g.cache.addPart(img, 0, i*titleHeight*2+0, titleWidth, titleHeight, 278, i*36+330, titleWidth, titleHeight, 20, 0);
				}
			} else if (resultP == 3) {
				mh = 3;
				for (int i = 0; i < mh; i++) {
					g.cache.add(img, 260, i*(imgHeight + 4) + 310,  20);
					g.cache.addPartRotation(img, 0, 0, imgWidth, imgHeight, imgWidth+260, i*(imgHeight + 4) +310, imgWidth, imgHeight, 0f, true,false);
				}
				img = Res.getBin(6).loadRawTemp(30);
				titleWidth = img.getWidth();
				titleHeight = img.getHeight()/3;
				for (int i = 0; i < mh; i++) {
					g.cache.addPart(img, 0, i*titleHeight+0, titleWidth, titleHeight, 278, i*36+315, titleWidth, titleHeight, 20, 0);
				}
			}

			
			
			if (resultP == 1) {
				if (Card.isUsed[1]) {
					g.drawImage(Res.getBin(25).loadRawTemp(46), 550.0f, 343.0f, 3);
				}
			} else {
				
					if (gm.endHolidayEff) {
						img = Res.getBin(25).loadRawTemp(26);
						g.drawImage(
								img,
								550.0f,
								resultP == 2 ? 343 : 327,
								(int) (img.getWidth() * 0.5f),
								(int) (img.getHeight() * 0.5f),
								3, 0);
					}
			}
			
			
			Image img1 = Res.getBin(25).loadRawTemp(4);
			imgWidth = img1.getWidth();
			img = Res.getBin(25).loadRawTemp(5);
			// The middle strip is stretched 36 times its width to form the bar body, starting
			// right after the left cap drawn from img1.
			g.cache.addPart(img, 0, 0, img.getWidth(), img.getHeight(), imgWidth+(200-5), 425, img.getWidth() * 36, img.getHeight(), 20,  0);
			g.cache.add(img1,200,425,20);
			
			
			img = Res.getBin(25).loadRawTemp(6);
			g.cache.add(img,554,406,20);
			imgBID = g.cache.endCache();
			
			
			haveAdded = true;
		}
		// The static panel only appears after frame 16. Blending is enabled first because the
		// cache draw does not turn it on itself.
		if (imgBID >= 0 & roundBegin > 16) {
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(imgBID);
			g.cache.end();
		}
		
		// A win fires the burst once at the centre. A streak fires at the left on frame 4 and at
		// the right on frame 6. The uroundP flags keep drawing those bursts after their start
		// frame.
		if (resultP == 2 & roundBegin == 4){
			Res.getParticle(5).start();
		}
		g.drawParticle(Res.getParticle(5), 400, 240);
		
		if (resultP == 3 & roundBegin == 4) {
			Res.getParticle(5).start();
			uroundP = true;
		}
		if (uroundP) {
			g.drawParticle(Res.getParticle(5), 200, 240);
		}
		
		if (resultP == 3 & roundBegin == 6) {
			Res.getParticle(5).start();
			uroundP1 = true;
		}
		if (uroundP1) {
			g.drawParticle(Res.getParticle(5), 600, 240);
		}

		if (roundBegin > 17) {
			Image numberImage = Res.getBin(25).loadRawTemp(89);
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 2; j++) {
					int money = 0;
					if (i==0) {
						// The top rows show index 2 in the left column and index 1 in the right,
						// for both the round change and the current balance.
						money = gm.getMoney[j==0?2:1];
					} else {
						money = GameMain.money[j==0?2:1];
					}
					GSPlay.drawImageNumber(g, numberImage, money, j * 190 + 370, i * 35 + 92,
							24, money < 0, 12);
				}
			}
			
			if (resultP == 2 | resultP == 1) {
				numberImage = Res.getBin(25).loadRawTemp(89);
				for (int i = 0; i < 2; i++) {
					int money = 0;
					if (i==0) {
						money = gm.getMoney[0];
					} else {
						money = gm.getTotalMoney;
					}
					GameMain.drawImageNumber(g, i== 1 ? Res.getBin(25).loadRawTemp(69):null, numberImage,
							money, 512, i * 36 + 332, 24, money < 0, 12);
				}
			} else if (resultP == 3) {
				numberImage = Res.getBin(25).loadRawTemp(89);
				for (int i = 0; i < 3; i++) {
					int money = 0;
					if (i==0) {
						money = gm.getMoney[0];
					} else if (i==1) {
						money = gm.getNWinMoney;
					} else {
						money = gm.getTotalMoney;
					}
					GameMain.drawImageNumber(g, i==2 ? Res.getBin(25).loadRawTemp(69):null, numberImage, money,
							512, i * 36 + 317, 24, money < 0, 12);
				}
			}

			// From frame 41, round money and streak bonus move into the total in steps of
			// deltaMoney and deltaNWinMoney per frame. The last step moves only what is left, so
			// the amounts reach exactly 0.
			if (roundBegin > 40) {
				if (gm.getMoney[0] > 0) {
					if (gm.getMoney[0] < gm.deltaMoney) {
						gm.getTotalMoney += gm.getMoney[0];
						gm.getMoney[0] = 0;
					} else {
						gm.getMoney[0] -= gm.deltaMoney;
						gm.getTotalMoney += gm.deltaMoney;
					}
				} else if (gm.getMoney[0] < 0) {
					// For a negative amount, deltaMoney is taken as negative here too, and the
					// same clamp applies from the other side.
					if (gm.getMoney[0] > gm.deltaMoney) {
						gm.getTotalMoney += gm.getMoney[0];
						gm.getMoney[0] = 0;
					} else {
						gm.getMoney[0] -= gm.deltaMoney;
						gm.getTotalMoney += gm.deltaMoney;
					}
				}

				if (gm.getNWinMoney > 0) {
					if (gm.getNWinMoney < gm.deltaNWinMoney) {
						gm.getTotalMoney += gm.getNWinMoney;
						gm.getNWinMoney = 0;
					} else {
						gm.getNWinMoney -= gm.deltaNWinMoney;
						gm.getTotalMoney += gm.deltaNWinMoney;
					}
				}
			}

			// 钻石盒子打开
			if (resultP != 1) {
				btnW = 563;
				btnH = 374;
				// Three box frames of 8 ticks each. diaBoxFrame stops at 23, so the box stays on
				// its last frame, and then the diamond grows by 0.1 per frame up to full size.
				drawDiamondBoxAnimation(g, btnW, 414,diaBoxFrame/8);
				diaBoxFrame++;
				if (diaBoxFrame > 23) {
					 diaBoxFrame = 23;
					img = Res.getBin(25).loadRawTemp(66);
					int diaW = img.getWidth();
					int diaH = img.getHeight();
					g.drawImage(img, btnW, btnH - diaH / 2, diaW * diamondScale, diaH
							* diamondScale, 3, 0);
					
					diamondScale += 0.1;
					if (diamondScale > 1) {
						diamondScale = 1;
						// The sparkle is started only once, when the diamond first reaches full
						// size.
						if (!showParticle) {
							showParticle = true;
							Res.getParticle(8).start();
						}
					}
					GameMain.drawImageNumber(g, Res.getBin(25).loadRawTemp(84),
							gm.getDiamond, btnW, 371, 17,
							false, 10, 0);
					g.drawParticle(Res.getParticle(8), btnW, 354);
				}
			}
		}

		// 升级
		if (roundBegin > 20) {
			Image imgW = Res.getBin(25).loadRawTemp(2);
			int barH = imgW.getHeight();
			DCActor rbc = Res.getBin(25).loadRawTemp(103).actor;
			int lvUpExpLen = 0;
			g.drawPartImage(imgW, 207, 442, 0, 0, ((int)rbc.getX()-207), barH, 6);
			Image ribbon = null;
			if (barWhite) {
				ribbon = Res.getBin(25).loadRawTemp(3);
				ribbon.setAlpha(barAlpha.getAlpha());
				g.drawImage(ribbon, 207.0f, 442.0f, 6);
				barAlpha.update();
			}
			if (!barWhite) {
				if (GameMain.showStarBg) {
					stage.act(Gdx.graphics.getDeltaTime());
					stage.draw();
				}
				if (drawParticle) {
					if (!particleStop) {
						if (Res.getParticle(6).isComplete()) {
							Res.getParticle(6).start();
						}
					}
					g.drawParticle(Res.getParticle(6),	(int)rbc.getX(), 442);
				}
				g.setFont(Res.getFont(0));
				GameMain.drawDCString(g, new StringBuilder().append(GameMain.nextLevelExp()).append("连胜").toString(), 520, 479, 33,0xfad001,0x984001);
			} else {
				barWhiteTime += Gdx.graphics.getDeltaTime();
				if (barWhiteTime > 1) {
					// The bar spans 364 px. For example, with exp 50 and a next-level value of
					// 200, the marker goes 91 px in from x 207.
					lvUpExpLen = 364 * GameMain.exp	/ GameMain.nextLevelExp();
					img = Res.getBin(25).loadRawTemp(103);
					// After one second the white flash ends. The marker actor is placed, and the
					// result screen counts as finished animating, which enables the buttons.
					stage.addActor(gm.createActor(img.actor, 207+lvUpExpLen, 442.0f, 3,null));
					GameMain.showStarBg = true;
					barWhite = false;
					roundEndAniOver = true;
					if (gm.firstGetHeavenBox && GameMain.tutorialIndex == 2) {
						roundEndBoxTouchTutorial = true;
						Action action = new Action(){
							@Override
							public boolean act(float delta) {
								return true;
							}
						};
						img = Res.getBin(25).loadRawTemp(57);
						gm.handStage.addActor(gm.createActor(img.actor, 800.0f, 480.0f, 20, Actions.sequence(Actions.moveTo(600.0f, 442.0f, 0.6f, Interpolation.sine), action)));
					}
				}
				
			}
		}

		if (roundBegin > 26) {
			btnW = 585;
			btnH = 443;
			int imgWidth = 0;
			int imgHeight = 0;
			if (!gm.canOpenLevelUpBox()) {
				img = Res.getBin(25).loadGrayTemp(51);
				g.drawImage(img, btnW, btnH, 3);
				
			} else {
				img = Res.getBin(25).loadRawTemp(51);
				// stepR swings the box scale between 1.0 and 1.2 in steps of 0.003 while it can be
				// opened. While it is pressed, the press scale is used instead.
				switch (stepR) {
				case 0:
					scale1 += 0.003;
					if (scale1 >= 1.2) {
						stepR++;
					}
					break;
				case 1:
					scale1 -= 0.003;
					if (scale1 <= 1) {
						stepR = 0;
					}
					break;
				}
				imgWidth = (int) (img.getWidth() * ((bPres ? scale2 : scale1)));
				imgHeight = (int) (img.getHeight() * ((bPres ? scale2 : scale1)));
				g.drawImage(img, btnW, btnH,imgWidth, imgHeight, 3, 0);

				g.drawImage(Res.getBin(25).loadRawTemp(17), 608, 421,3);
				GameMain.drawImageNumber(g, Res.getBin(25).loadRawTemp(90), GameMain.levelUpBoxNum,608, 417, 3, false, 10, 0);
				
				if (roundEndBoxTouchTutorial) {
					g.drawImage(Res.getBin(6).loadRawTemp(23), 608.0f, 368.0f, 20);
				}
			}
			
			if (GameMain.tutorialIndex == 1 && endBoxParticle != null) {
				g.drawParticle(endBoxParticle, 586, 465);
			}
			
			if (boxNumMaxTip) {
				boxNumMaxTip = false;
				Tips.makeTip(Data.stringsstrings[44], btnW, btnH,33, 0xffff00, 0x5f3c00, true);
			}
			// When the box cannot be opened, img still holds the grey image, so the hit area
			// matches the box that is actually drawn.
			int boxW = img.getWidth();
			int boxH = img.getHeight();
			if (!GameMain.dealTipKey()) {
				Key.AddBtn(1600, btnW - boxW / 2, btnH - boxH / 2, boxW, boxH);
				if (Key.iKeyPress == 1600) {
					bPres = true;
					Sound.playSound(0);
				}
			}

			if (bPres) {
				if (scale2 > 0.9) {
					scale2 -= 0.02;
				} else {
					scale2 = 1;
					bPres = false;
					if (roundEndBoxTouchTutorial) {
						roundEndBoxTouchTutorial = false;
						gm.clearHandStage();
						Talking.onBegin("14_\u70b9\u51fb\u8fde\u80dc\u5b9d\u7bb1_\u9996\u6b21");
						Talking.onCompleted("14_\u70b9\u51fb\u8fde\u80dc\u5b9d\u7bb1_\u9996\u6b21");
					}
					// The press is still accepted when the box cannot be opened, so the player
					// gets a tip explaining why.
					if (!gm.canOpenLevelUpBox()) {
						Tips.makeTip(Data.stringsstrings[23],btnW, btnH,33, 0xffff00, 0x5f3c00,true);
					} else {
						GameMain.setMode(29);
					}
				}
			}
		}

		if (roundBegin > 40) {
			if (isWin) {
				if (!goldInit) {
					goldInit = true;
					for (int i = 0; i < gold.length; i++) {
						gold[i] = new Gold();
						float x = 400.0f;
						float y = 400.0f;
						int tx = 465;
						int ty = 75;
						gold[i].init(x, y, tx, ty, 15,
								Tools.NextInt(-5, 5) * 0.1f, -4f);
					}
					playGoldGetSnd = false;
					Sound.playSound(21);
				}
				for (int i = 0; i < gold.length; i++) {
					// One coin is released per frame from frame 41. Each coin pays its takeMoney
					// share once, when it lands, and that slot is then set to zero. hasEndOver is
					// set by the last coin.
					if (roundBegin - 41 >= i) {
						if (gold[i].isEnd()) {
							if (i == 0 && !playGoldGetSnd) {
								playGoldGetSnd = true;
								Sound.stopSound(21);
								Sound.playSound(22);
							}

							if (takeMoney[i] != 0) {
								GameMain.addPlayerMoney(takeMoney[i]);
								takeMoney[i] = 0;
							}
							if (i == gold.length - 1) {
								hasEndOver = true;
								Sound.stopSound(22);
							}
						}
						gold[i].update();
						gold[i].paint(g);
					}
				}
			} else {
				hasEndOver = true;
				if (!goldInit) {
					goldInit = true;
					// On a loss there are no coins, so the whole stored amount is applied at once,
					// and only once.
					GameMain.addPlayerMoney(gm.getTotalMoneyTmp);
				}
			}
		}
		if (hasEndOver) {
			// 显示tutorial小宝箱的提示
			if (!roundEndGoing && GameMain.tutorialIndex == 1 && GameMain.isWin && !isInitEndBoxParticle) {
				isInitEndBoxParticle = true;
				Info.setImageInfo(28, Data.stringsstrings[77], -1,
						new int[] { 32 });
				initEndBoxParticle();
				if (endBoxParticle != null) {
					endBoxParticle.start();
				}
			}

			// vip弹出
			if (GameMain.vipLv < 5 && GameMain.isActived()) {
				if (GameMain.totalRound % SdkSwitch.VIP_UP_POP == 1) {
					// isInitEndBoxParticle is shared with the tutorial hint. Only one of these two
					// pop-ups appears per screen.
					if (!roundEndGoing && !isInitEndBoxParticle) {
						isInitEndBoxParticle = true;
						MyLog.info("++++++++++++++pops up+++++++++++++++++++");
						gm.payFor(0, true);
					}
				}
			}

			// 可升级角色提示
			if (gm.nextActiveRole > 3 && gm.nextActiveRole < 8) {
				int headY = 362;
				img = Res.getBin(25).loadRawTemp(
						gm.nextActiveRole + 59 - 2);
				int headW = img.getWidth();
				int headH = img.getHeight();
				g.drawImage(img, 73.0f, headY,
						0.45f * headW, headH * 0.45f,
						3, 0);
				g.drawImage(Res.getBin(6).loadRawTemp(10), 73.0f, 337, 33);
				// The progress is a percentage of the minimum money needed to unlock the next
				// role. The integer division rounds down.
				drawProgressBar(g,28,385,GameMain.getPlayerMoney() * 100 / Role.getRequestMinMoney(gm.nextActiveRole));
			}
		}
	}

	
}
