package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;

import java.util.HashMap;
import java.util.Map;

import st.data.Data;

public class OverlayScreen implements com.dralatec.pub.Game, Input.TextInputListener {
	private static float mmY;
	private int bMMslectID;
	private boolean backBtnPress;
	private boolean bpropstart;
	private int cardSID;
	private int cardUnlockAlpha;
	private boolean cardUnlockEffect;
	private int cardUnlockIndex;
	private boolean cardUnlockUp;
	private int cardY;
	private int cntLevelUpStr;
	private int count1;
	private int count2;
	private int count3;
	private int countMMY;
	private int countR;
	private boolean effUnlock;
	private int effUnlockAlpha;
	private int effUnlockIndex;
	private int effUnlockPicAlpha;
	private float effUnlockTime;
	private boolean haveAdded;
	private int iSelProp;
	private int iSelVenue;
	public boolean isLeft;
	private Parabola leftGift;
	private float mmSelBtnScale;
	private boolean mmSelBtnZoomIn;
	public boolean pressStartBtnToPay;
	private Parabola rightGift;
	private int roundBegin;
	private boolean venueHaveAdded1;
	private float scale1 = 1.0F;
	private float scale2 = 1.0F;
	private boolean[] bbtnM = new boolean[2];
	private boolean[] bMMslect = new boolean[8];
	private float backBtnScale = 1.0F;
	private Stage stage = null;
	public GameMain gm;

	@Override
	public void _timerTicker() {
		switch(GameMain.mode){
		case 16:
			roundBegin++;
			countR++;
			break;
		case 19:
			count1++;
			// falls through
		case 17:
			count2++;
			count3++;
			break;
		case 18:
			countMMY++;
			break;
		case 25:
			count2++;
			break;
		case 29:
			cntLevelUpStr = (cntLevelUpStr+1)%20;
			break;
		default:
			break;	
		}

	}

	

	public void paintPropSelect(Graphics g) {	
		//开始开出新卡展示效果
		if(gm.showCard()&&!cardUnlockEffect){
			// Entries that have already finished are dropped first so that the next loop only
			// picks an unlock that has not played. Removing by index while counting upward skips
			// the entry that shifts into the removed slot, so two finished entries in a row can
			// survive one pass.
			for(int i=0; i<Unlocks.cardUnlocks.size();i++){
				if(Unlocks.cardUnlocks.get(i).isEnd()){
					Unlocks.cardUnlocks.remove(i);	
				}
			}
			
			// Only the first unplayed unlock is started per frame. It is marked ended at once, so
			// each new card plays its effect one time and the rest wait for later frames.
			for(int i=0;i<Unlocks.cardUnlocks.size();i++){
				if(!Unlocks.cardUnlocks.get(i).isEnd()){
					cardUnlockEffect = true;
					cardUnlockAlpha = 255;
					cardUnlockUp = false;
					cardUnlockIndex = Unlocks.cardUnlocks.get(i).getIndex();
					Unlocks.cardUnlocks.get(i).setEnd(true);
					System.out.println("cardUnlockIndex ========================================== "+cardUnlockIndex);
					break;
				 }
			  }
		}
			else if(!cardUnlockUp){
				cardUnlockAlpha -= 5;
				if(cardUnlockAlpha < 0){
					cardUnlockAlpha = 0;
					Res.getParticle(18).start();
					Card.isActived[cardUnlockIndex] = true;
					cardUnlockUp = true;
				}
			}else{
				cardUnlockAlpha += 5;
				if(cardUnlockAlpha > 255){
					cardUnlockAlpha = 255;
					cardUnlockEffect = false;
				}
			}
		gm.drawBG(g);
		gm.drawParam(g);
		int NUM = 6;
		int MAX = Card.getCanUsedMaxNum(GameMain.vipLv);
		int hasUsedNum = Card.getUsedNum();
		int w = 102; 
		int offx = 50;
		// Gap between the six cards: (800 - 2*50 - 102*6) / 5 = 88 / 5 = 17 with integer division.
		int marginX = (800 - offx * 2 - w * NUM) / (NUM - 1);
		int x=0;
			if (!gm.inTutorial() && !cardUnlockEffect) {
				Image img = Res.getBin(25).loadRawTemp(1);
				int imgW = img.getWidth();
				int imgH = img.getHeight();
				g.drawImage(img, 45.0f, 128.0f, backBtnScale * (imgW * 0.7f), backBtnScale * (imgH * 0.7f), 3, 0);
				Key.AddBtnAndRemoveOld(110, 0, 103, 90, 50);
				// Backing off to 0.8 in 0.02 steps gives about 10 frames of press animation before
				// the window opens. A second press is ignored until the animation ends.
				if (Key.iKeyPress == 110 && !backBtnPress) {
					backBtnScale = 1;
					backBtnPress = true;
				}
				if (backBtnPress) {
					if (backBtnScale > 0.8f) {
						backBtnScale -= 0.02f;
					} else {
						backBtnScale = 1;
						backBtnPress = false;
						Window.show(19, 0, 0);
					}
				}
			}
		//card show
		if (gm.showCard()) {
			// The static card slots and back panel are built into a sprite cache only once. The
			// cache id is reused on every later frame.
			if (!haveAdded) {
				g.cache.beginCache();
				int y = 290 + 130;
				Image cardS1 = Res.getBin(25).loadRawTemp(41);
				for (int i = 0; i < NUM; i++) {
					x = i * 119 + 101;
					g.cache.add(cardS1, x, y, 3);
				}
				Image back = Res.getBin(2).loadRawTemp(0, false);
				int w1 = back.getWidth();
				int h1 = back.getHeight();
				g.cache.add(back, 400, 480 - h1 + 20, 24);
				g.cache.addPartRotation(back, 0, 0, w1, h1, 400, 480 - h1 + 20, w1, h1, 0, true,
						false);
				cardSID = g.cache.endCache();
				haveAdded = true;
			}
			// A negative id means the cache could not be built, so the draw is skipped.
			if (cardSID >= 0) {
				g.cache.begin();
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				g.cache.draw(cardSID);
				g.cache.end();
			}
		}
		if (gm.showStartBtn()) {
		// 开始游戏
		Image imgpropstart = Res.getBin(25).loadRawTemp(34);
		int btnstartimgw = (int) (imgpropstart.getWidth() * scale2);
		int btnstartimgh = (int) (imgpropstart.getHeight() * scale2);
		g.drawImage(imgpropstart, 400.0f, 240.0f, btnstartimgw, btnstartimgh, 3, 0);
		// Start input is blocked while a tip holds the keys, while a card unlock plays, and during
		// the first step of the card tutorial, so the player must pick the bomb card first.
		if(!GameMain.dealTipKey()&&!cardUnlockEffect&& !(gm.card0Tutorial && gm.card0TutorialIndex == 0)) {
			Key.AddBtnAndRemoveOld(50, 400 - btnstartimgw / 2, 240 - btnstartimgh / 2, btnstartimgw, btnstartimgh);
			if (Key.iKeyPress == 50) {
				bpropstart = true;
				Sound.playSound(0);
			}
			if (bpropstart) {
				if (scale2 >= 0.85) {
					scale2 -= 0.02;
				} else {
					scale2 = 1.0f;
					bpropstart = false;
					pressStartBtnToPay = true;
					if(GameMain.tutorialIndex==0){
						Talking.onBegin("01_点击开局_首次");
						Talking.onCompleted("01_点击开局_首次");
					}else if(GameMain.tutorialIndex==1){
						Talking.onBegin("06_点击开局_二次");
						Talking.onCompleted("06_点击开局_二次");
					}else if(GameMain.tutorialIndex==2){
						Talking.onBegin("11_点击开局_三次");
						Talking.onCompleted("11_点击开局_三次");
					}else if(GameMain.tutorialIndex==3){
						Talking.onBegin("18_点击开局_四次");
						Talking.onCompleted("18_点击开局_四次");
					}
					if(gm.showMMSelHand){
						gm.showMMSelHand=false;
						gm.clearHandStage();
					}
					if(gm.card0Tutorial && gm.card0TutorialIndex == 1){
						gm.card0Tutorial = false;
						gm.clearHandStage();
					}
					// Both paths start the game only when payFor returns false and the used cards
					// check passes. The venue entry check is skipped only when the screen was
					// reached from venue selection.
					if(gm.fromVenueSel){
						if(!gm.payFor(0,false)){
							if(gm.checkUsedCard()){
								gm.dealUsedCard();
								GameMain.setMode(2);
								gm.GameInit();
								}	
						}
					}else{
						if(!gm.payFor(0,false)){
							if(gm.venueCanIn(false,iSelVenue)){
								if(gm.checkUsedCard()){
									gm.dealUsedCard();
									GameMain.setMode(2);
									gm.GameInit();
								}
							}
						}
					}		
				}
			}

		}
		
		}
		// 选人滚动
		if (gm.showMMSelectBtn()) {
			Image btnM = Res.getBin(25).loadRawTemp(28);
			Image word = Res.getBin(25).loadRawTemp(129);
			// Index 0 is the left button and 1 is the right. The matching button's x positions are
			// 193 and 593, and its key ids are 1584 and 1585.
			for (int mmi = 0; mmi < 2; mmi++) {
				if (bbtnM[mmi]) {
					if (scale1 >= 0.90) {
						scale1 -= 0.020;
					} else {
						scale1 = 1.0f;
						bbtnM[mmi] = false;
						// The side that was pressed is stored so that activeRole knows which slot
						// to replace.
						isLeft = mmi==0;
						Map<String,Object> map = new HashMap<>();
						map.put("num", 1);
						Talking.onEvent("点击换人按钮", map);
						gm.mm_close = false;
						GameMain.setMode(18);
						gm.mmSelToMode = 17;
						if(GameMain.tutorialIndex==1){
							Talking.onBegin("04_点击换人_首次");
							Talking.onCompleted("04_点击换人_首次");
						}	
					}
				}
				int btnMw = (int) (btnM.getWidth() * scale1);
				int btnMh = (int) (btnM.getHeight() * scale1);
				// The idle pulse multiplies into the press scale. It sweeps mmSelBtnScale between
				// 0.9 and 1.0 in 0.005 steps, which is about 20 frames each way.
				if (gm.mmSelBtnScale()) {
					btnMw *= mmSelBtnScale;
					btnMh *= mmSelBtnScale;
				}
				g.drawImage(btnM, 193 + mmi * 800 / 2, 275.0f, btnMw, btnMh,
						3, 0);
				g.drawImage(word, 153+mmi*480, 275.0f, 3);
				if(Unlocks.unlocks.size() > 0){
					gm.drawNewMark(g, 193+mmi*800/2+17, 255);
				}
				if(!GameMain.dealTipKey()&&!gm.showMMSelHand&&!cardUnlockEffect && !gm.card0Tutorial){
				// The hit box is half again as large as the drawn button, so it is easier to tap.
				Key.AddBtnAndRemoveOld(1584 + mmi, 800 * (mmi * 2 + 1) / 4
						+ 10 - btnMw, 285 - btnMh, btnMw * 3 / 2, btnMh * 3 / 2);
			
				if (Key.iKeyPress == 1584 + mmi) {
					bbtnM[mmi] = true;
					Sound.playSound(0);
				}
				}
			}// 选人滚动
			if (mmSelBtnZoomIn) {
				mmSelBtnScale += 0.005;
				if (mmSelBtnScale > 1.0f) {
					mmSelBtnScale = 1.0f;
					mmSelBtnZoomIn = false;
				}
			} else {
				mmSelBtnScale -= 0.005;
				if (mmSelBtnScale < 0.9) {
					mmSelBtnScale = 0.9f;
					mmSelBtnZoomIn = true;
				}
			}
		}
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		// card show
		if (gm.showCard()) {
			int y = 397;
			for (int i = 0; i < NUM; i++) {
				// w is overwritten below with each image's own width, so every card after the
				// first is placed using the width of the card before it.
				x = w / 2 + offx + (w + marginX) * i;

				Image imgpropselect = Res.getBin(2).loadRawTemp(1 + i);
				w = imgpropselect.getWidth();
				int h = imgpropselect.getHeight();

				// A press reads the key registered on an earlier frame. Registration happens
				// further down, after drawing.
				if (Key.iKeyPress == 200 + i) {
					Sound.playSound(0);
					if(Card.isActived[i])
					iSelProp = i;
					if( !( gm.card0Tutorial && gm.card0TutorialIndex == 1)){
					// Toggling cards 3 and 5 applies or undoes their effect in place. Card 3
					// doubles game.mul, and card 5 halves pandoraCountdown. For an odd countdown,
					// integer halving and then doubling does not return the starting value.
					if (Card.isActived[i]) {
						if(Card.isUsed[i]){
							Card.isUsed[i] = false;
							if(i == 3){
								gm.game.mul /= 2;
							}else if( i == 5 ){
								gm.pandoraCountdown *= 2;
							}
						}else{
							// Once the used count reaches the VIP limit, a different tip is shown
							// when exactly three cards are already in use.
							if (hasUsedNum >= MAX) {
								if(hasUsedNum==3){
									Tips.makeTip(Data.stringsstrings[46], 400,
										y - h / 2, 33, 0xFFFF00, 0x5F3C00, true);
								}else{
									Tips.makeTip(Data.stringsstrings[4], 400,
										y - h / 2, 33, 0xFFFF00, 0x5F3C00, true);
								}
								
							}else{
								gm.playCardSelSound(i);
								Card.isUsed[i] = true;
								if(i == 3){
									gm.game.mul *= 2;
								}else if( i == 5 ){
									gm.pandoraCountdown /= 2;
								}
								// When the bomb card is picked in the first card tutorial step,
								// the tutorial advances and the hand moves toward the start
								// button. The no-op action only ends the sequence.
								if(gm.card0Tutorial && i == 0 && gm.card0TutorialIndex == 0){
									gm.card0TutorialIndex = 1;
									Talking.onBegin("10_点击炸弹卡_首次");
									Talking.onCompleted("10_点击炸弹卡_首次");
									// hand
						 			Action action = new Action() {
				    					@Override
				    					public boolean act(float delta) {
				    						return true;
				    					}
				    				};
				    				Image hand = Res.getBin(25).loadRawTemp(57);
				    				hand.actor.clearActions();
				    				hand.actor.addAction(Actions.sequence(Actions.moveTo(436, 246, 1, Interpolation.sine), action));
								}
							}
						}
						
						

					} else {
						if (GameMain.isActived()) {
							String str = Data.stringsstrings[42];
							Tips.makeTip(str.replace("$",""+Card.getRequsestVipLevel(i)), x,
									y - h / 2, 33, 0xFFFF00, 0x5F3C00, true);
							gm.payFor(0,true);
						} else {
							Tips.makeTip(Data.stringsstrings[47], x,
									y - h / 2, 33, 0xFFFF00, 0x5F3C00, true);
						}
					}
					}
					// Any card press resets count2.
					count2 = 0;
				}
				
				if(cardUnlockEffect && i == cardUnlockIndex ){
					if(!cardUnlockUp){
						drawLockedCard(g, x, y, cardUnlockAlpha);
					}else{
						imgpropselect.setAlpha(cardUnlockAlpha);
						g.drawImage(imgpropselect, x,
							y + imgpropselect.getHeight() / 2, w, h, 33, 0);
					}
				}else{
					if (Card.isActived[i]) {
						g.drawImage(imgpropselect, x,
								y + imgpropselect.getHeight() / 2, w, h, 33, 0);
						if(Card.isUsed[i]){
							g.drawImage(Res.getBin(25).loadRawTemp(40),
									x, y - h/2, 3);
						}

						if (Card.num[i] > 0) {
							GSPlay.drawImageNumber(g, Res.getBin(25)
									.loadRawTemp(83), Card.num[i], x,
									y + h / 2, 17, false, 10);
						} else {
							GameMain.drawDiamond(
									g,
									Card.getCardRealPrice(i,
											GameMain.iSelVenue), Res
											.getBin(25).loadRawTemp(
													65), x, y + h / 2 + 12
										- 3, 3, false);
						}
					} else {
						drawLockedCard(g, x, y, 255);
					}
					// Keys are not registered during an unlock effect, so cards cannot be pressed
					// while it plays.
					if(!GameMain.dealTipKey()&&!cardUnlockEffect)
					Key.AddBtnAndRemoveOld(200 + i, x - w / 2, y - h / 2, w, h);
				}
			}
			// The particle is placed by the unlock index, using the last card's width and the same
			// spacing as the card row.
			g.drawParticle(Res.getParticle(18), w / 2 + offx + cardUnlockIndex * (w+marginX) , y);
			if (iSelProp >= 0 && iSelProp <= 5) {
				GCanvas.g.setFont(Res.getFont(0));
				y = 315;
				for (int j = 0; j < NUM; j++) {
					if (iSelProp == j) {
						g.drawImage(Res.getBin(2).loadRawTemp(13), 400.0f, y, 3);
						GameMain.draw5CString(g, Card.getInfo(j), 400, y, 3,
								0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0x7F007F, 0x7F007F, 3);
					}
				}

			}

		}
	}



	public void drawLockedCard(Graphics g,int x,int y,int alpha){
		Image img = Res.getBin(2).loadRawTemp(12);
		img.setAlpha(alpha);
		g.drawImage(img,x,y, 3);
		img = Res.getBin(25).loadRawTemp(80);
		img.setAlpha(alpha);
		g.drawImage(img, x-3, y, 3);
	}
	
	private void initParabola(int x, int y,float speedX, float speedY) {
		leftGift = new Parabola(x, y, -speedX, speedY);
		rightGift = new Parabola(x, y,speedX, speedY);
	}

	private void updateParabola() {
		if (leftGift != null) {
			leftGift.update();
		}
		if (rightGift != null) {
			rightGift.update();
		}
	}
	
	public void activeRole(int roleId){
		effUnlock = true;
		effUnlockIndex = roleId;
		effUnlockAlpha = 0;
		effUnlockTime = 0.0f;
		effUnlockPicAlpha = 0;
		venueHaveAdded1=false;
		mmY = 0.0f;
		// Choosing the same role twice in a row sets its bMMslect flag. A different choice only
		// records the new id.
		if(bMMslectID == roleId){
			bMMslect[roleId] = true;
		}else{
			bMMslectID = roleId;
		}
		
			
			// The left and right roles must always differ. When the new choice matches the other
			// side, the other side takes the replaced role, which swaps the two.
			if(isLeft){
				int leftOldID = gm.roleIDLeft;
				gm.roleIDLeft = bMMslectID;
				if(gm.roleIDRight == gm.roleIDLeft){
					gm.roleIDRight = leftOldID;
				}
			}else{
				int rightOldID = gm.roleIDRight;
				gm.roleIDRight = bMMslectID;
				if(gm.roleIDRight == gm.roleIDLeft){
					gm.roleIDLeft = rightOldID;
				}
			}
	}



}
