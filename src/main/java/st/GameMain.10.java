package st;

import com.badlogic.gdx.Gdx;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import com.dralatec.pub.Tools;
import st.data.MyLog;

// This file is an excerpt of the GameMain class. It holds the card-drawing helpers, the
// table, button and card-memory drawing, and the tutorial and round-end flow. The members
// below are declared elsewhere in the class and are used by the code in this excerpt:
//   public void initSpineEffect(int x, int y)
//   public void drawSpineEffect(Graphics g)
//   public static boolean isActived()
//   public void save()
//   public static void setMode(int mode)
//   public void dailyHandler(int index, int num)
//   public void dailyHandler(int index)
//   public void drawMStage()
//   private void drawClothTip(Graphics g)
//   private void drawMMTouchTip(Graphics g)
//   public void drawMoney(Graphics g)
//   public void drawVip(Graphics g, int x, int y, boolean addBtn)
//   public void drawPlayRightBtn(Graphics g, boolean addBtn)
//   private void clearBomb()
//   private void drawSuperBomb(Graphics g)
//   public void drawPaiNum(Graphics g)
//   public static boolean dealTipKey()
public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
	public static int ox = 0, oy = 0;

	public static Role[] role;

	public boolean rememberBtnTutorial;
	public boolean remeberActived;
	public int iSelThemeBg;

	public static int tutorialIndex = 0;
	public boolean venue1Tutorial;
	public static boolean isWin = false;


	public int superBomb;
	public boolean hasShowPandoraHand;
	public boolean showWantedHanding;
	public boolean hasChangeMM;
	public boolean mmTouchTutorial;
	public boolean firstShowSuperBomb;

	public int roleIDLeft, roleIDRight;

	public Game1 game;

	// 选中的牌面主题
	public static int iSelThemeCard;
	// 选中的场次
	public static int iSelVenue;


	private int wordUpFrame;
	public static int vipLv = 1;
	
	public static boolean sending = false;

	private int cntFlashMul;
	private int cntTable;
	public static int mode = -1;

	private int EffectID;

	public static boolean showRemainCardNum;
	private boolean flashMul;
	private float flashMulTime;
	private boolean btnMusicPress;
	private float btnMusicScale;
	private boolean btnSndPress;
	private float btnSndScale;
	private boolean btnHelpPress;
	private float btnHelpScale;
	private boolean btnHelpHasPressed;

	public static boolean showBomb = true;// 是否显示超级炸弹
	private boolean[] showRoleClothEffect;
	private float[] roleClothTime;
	private Scaler btnHelpScaler, scalerTable;
	private Alphaer alphaerTabler;

	private boolean[] cardRemeberShow;

	private int bombAlpha;
	private int bombOffy;
	private boolean cardOut;
	private boolean hasUseBomb;
	private boolean paiTutorial;
	private boolean showUseBomb;
	private boolean useBomb;
	private int useBombNumPerRound;
	private boolean useSuperBombOnceRound;

	/**
	 * Clears bombs, resets the bomb animation, records per-round use, spends one bomb, then
	 * switches to mode 10 and reports daily task 20.
	 */
	public void useSuperBomb() {
		showUseBomb = false;
		MyLog.info("useSuperBomb");
		clearBomb();
		bombOffy = 0;
		bombAlpha = 0;
		EffectID = 8;
		useBomb = true;
		useBombNumPerRound++;
		hasUseBomb = true;
		useSuperBombOnceRound = true;
		superBomb--;
		setMode(10);
		dailyHandler(20);
	}
	
	public static int[] getPaiWH(int size) {
		// Sizes other than 0 and 1 return {0, 0}.
		int[] wh = new int[2];
		switch (size) {
		case 0:
			wh[0] = 96;
			wh[1] = 127;
			break;
		case 1:
			wh[0] = 47;
			wh[1] = 64;
			break;
		}
		return wh;
	}

	public boolean showCard() {
		return tutorialIndex > 1;
	}

	public boolean showCardTip() {
		return tutorialIndex == 2;
	}

	public boolean openBoxTutorial() {
		return tutorialIndex == 2;
	}

	public boolean showVipBtn() {
		return isActived() && tutorialIndex >= 3;
	}

	public boolean showCardRemember() {
		return remeberActived && tutorialIndex >= 2;
	}

	public boolean showRightBtn() {
		return tutorialIndex >= 3;
	}

	public boolean showMMSelectTip() {
		return tutorialIndex == 1;
	}

	public boolean showMMSelectBtn() {
		return tutorialIndex > 0;
	}

	public boolean mmSelBtnScale() {
		return mmTouchTutorial || Unlocks.unlocks.size() > 0;
	}

	public boolean showStartBtn() {
		// During tutorial step 1 the start button appears only after the player has changed the
		// character.
		return tutorialIndex == 1 ? hasChangeMM : true;
	}

	public boolean showChangeMMHand() {
		return tutorialIndex == 1 && !hasChangeMM;
	}

	public boolean showSuperBomb() {
		return showBomb && isActived();
	}

	public boolean showVenueTip() {
		return tutorialIndex == 3;
	}

	public boolean showRoundEndBackBtn() {
		return tutorialIndex > 2;
	}

	/**
	 * At tutorial step 2 a win goes to window 19; otherwise multiplier and lord are reset before
	 * window 17. The step advances on a win or during the venue-1 tutorial, then progress is
	 * saved.
	 */
	public void roundEndTo() {
		if (tutorialIndex == 2 && isWin) {
			Window.show(19, 0, 0xffffff);
		} else {
			game.mul = 1;
			game.lord = -1;
			Window.show(17, 0, 0xffffff);
		}
		if (isWin || venue1Tutorial) {
			tutorialIndex++;
		}
		System.out.println("tutorialIndex ============ " + tutorialIndex);
		save();
	}

	/**
	 * Advances the tutorial only in the venue-1 tutorial, then always goes to window 19.
	 */
	public void roundEndBack() {
		if (venue1Tutorial) {
			tutorialIndex++;
		}
		Window.show(19, 0, 0xffffff);
	}

	public void drawMoneyAndVip(Graphics g, boolean addBtn) {
		drawMoney(g);
		drawVip(g, 57, 65, addBtn);
	}

	public static void drawPai(Graphics g, int size, int huase, int num, int x, int y) {
		drawPai(g, size, huase, num, x, y, false);
	}
	
	public static void drawPai(Graphics g, int size, int huase, int num, int x, int y, boolean sel) {
		drawPai(g, size, huase, num, x, y, sel, 1.0f, false);
	}
	
	/**
	 * @param size 0 - 大牌，1 - 小牌
	 * @param huase 花色 0-3，王牌时 0-1
	 * @param num 0-12 为普通牌，13 以上为王
	 * @param scale 缩放
	 * @param outCardUseTheme 小牌是否使用主题牌面
	 */
	public static void drawPai(Graphics g, int size, int huase, int num, int x, int y, boolean sel, float scale, boolean outCardUseTheme) {
		if (num < 13) {// 0-12 为普通牌，13 以上为王
			int srcNumX = 0;
			// Suits 0 and 2 use the first colour column of the number sheet, suits 1 and 3 the
			// second.
			if (huase == 0 || huase == 2) {
				srcNumX = 0;
			} else {
				srcNumX = 1;
			}
			// Size 0 falls through into size 1 so both sizes share the drawing code; the inner
			// switch picks the background and scale per size.
			switch (size) {
			case 0:
				// 發牌大小
			case 1:
				int bg = 0;
				float smlScale = 1;
				switch (size) {
				case 0:
					
					switch (iSelThemeCard) {
					case 0:
						smlScale = 1;
						bg = 12;
						break;
					case 1:
						smlScale = 1;
						bg = huase + 0;
						break;
					case 2:
						smlScale = 1;
						bg = huase + 4;
						break;
					default:
						break;
					}
					break;
				case 1:
					// Small cards ignore the theme unless outCardUseTheme is set, and then use
					// background 13 at full scale.
					if (!outCardUseTheme) {
						smlScale = 1;
						bg = 13;
						break;
					}
					switch (iSelThemeCard) {
					case 0:
						smlScale = 1;
						bg = 13;
						break;
					case 1:
						// Themed backgrounds are large-card art, so small cards shrink them to
						// 0.49.
						smlScale = 0.49f;
						bg = huase + 0;
						break;
					case 2:
						smlScale = 0.49f;
						bg = huase + 4;
						break;
					default:
						break;
					}
					break;
				}
				Image imgBg = Res.getBin(10).loadRawTemp(bg);
				int imgBgW = (int) (imgBg.getWidth() * smlScale);
				int imgBgH = (int) (imgBg.getHeight() * smlScale);
				// Drawing is centred (anchor 3), so the top-left x, y is converted to the centre
				// of the unscaled background.
				int centerX = x + imgBgW / 2;
				int centerY = y + imgBgH / 2;
				g.drawImage(imgBg, centerX, centerY,
						imgBgW * scale, imgBgH * scale, 3, 0);

				// Offsets are from the centre and scale with the card; at scale 1 a large card
				// puts the number 28 px left and 43 px up.
				int offx_num = (int) ((size == 0 ? 28 : 14) * scale);
				int offy_num = (int) ((size == 0 ? 43 : 20) * scale);
				
				int offx_hua = (int) ((size == 0 ? 28 : 14) * scale);
				int offy_hua = (int) ((size == 0 ? 14 : 5) * scale);
				
				Image imgNum = Res.getBin(10).loadRawTemp(size == 0 ? 16 : 17);
				// The number strip is a 2-column by 13-row sheet: column is colour (srcNumX), row
				// is num 0-12.
				int imgNumW = imgNum.getWidth() / 2;
				int imgNumH = imgNum.getHeight() / 13;
				g.drawPartImage(imgNum, srcNumX * imgNumW, num * imgNumH,
						imgNumW, imgNumH, centerX - offx_num, centerY - offy_num,
						(int) (imgNumW * scale), (int) (imgNumH * scale), 3, 0);
				
				Image imgHua = Res.getBin(10).loadRawTemp(size == 0 ? 14 : 15);
				// The suit strip has four frames side by side, indexed by huase.
				int imgHuaW = imgHua.getWidth() / 4;
				int imgHuaH = imgHua.getHeight();
				g.drawPartImage(imgHua, huase * imgHuaW, 0,
						imgHuaW, imgHuaH, centerX - offx_hua, centerY - offy_hua,
						(int) (imgHuaW * scale), (int) (imgHuaH * scale), 3, 0);
				break;
			}
		} else {// 王
			switch (size) {
			case 0:
				// 發牌大小
				Image wang = Res.getBin(10).loadRawTemp(18);
				// Joker sheets hold two frames, so huase must be 0 or 1 here.
				int wangW = wang.getWidth() / 2;
				int wangH = wang.getHeight();
				g.drawPartImage(wang, huase * wangW, 0,
						wangW, wangH, x + wangW / 2, y + wangH / 2,
						(int) (wangW * scale), (int) (wangH * scale), 3, 0);
				break;
			case 1:
				Image icon = Res.getBin(10).loadRawTemp(19);
				int imgBgW = icon.getWidth() / 2;
				int imgBgH = icon.getHeight();
				g.drawPartImage(icon, huase * imgBgW, 0,
						imgBgW, imgBgH, x + imgBgW / 2, y + imgBgH / 2,
						(int) (imgBgW * scale), (int) (imgBgH * scale), 3, 0);
				break;
			}
		}
	}
	
	/**
	 * 取得显示牌的坐标偏移量，如果压着看，有的数字和花色牌面是不完整的
	 * @param size:0 - big pic
	 * 1 - small pic
	 * @param frame:0 - 前一张，1-后一张
	 * @return为某一张牌的x坐标偏移量，如果为0则全显示
	 */
	public static int getXmov(int size, int frame) {
		int x = 0;
		switch (size) {
		case 0:
			switch (frame) {
			case 0:// 左牌
				x = 1;
				break;
			case 1:
				x = 1;
				break;
			}
			break;
		case 1:
			switch (frame) {
			case 0:// 左牌
				x = 1;
				break;
			case 1:
				x = 1;
				break;
			}
			break;
		}
		return x;
	}
	
	/**
	 * Index 0 places the effect at x 200, any other index at x 600.
	 */
	private void showRoleClothEffect(int index) {
		showRoleClothEffect[index] = true;
		roleClothTime[index] = 0;
		initSpineEffect(index == 0 ? 200 : 600, Graphics.getY(175));
		Sound.playSound(23);
	}

	public void drawBG(Graphics g) {// 先背景再前景
		g.drawImage(Res.getBin(13).loadRawTemp(iSelThemeBg + 0), ox + 400, oy + 0, 17);

		// These copies are not read below.
		boolean cloth0Shown = showRoleClothEffect[0];
		boolean cloth1Shown = showRoleClothEffect[1];
		// 左右黑块
		role[roleIDLeft].paintBackTable(g, ox, oy, true);
		role[roleIDRight].paintBackTable(g, ox, oy, false);
		// 下边牌桌
		g.drawImage(Res.getBin(13).loadRawTemp(4), ox + 400, oy + 480, 33);
		// 下边黑块放下面体现景深
		role[roleIDLeft].paintFrontTable(g, ox, oy, true);
		role[roleIDRight].paintFrontTable(g, ox, oy, false);
		
		// 换装特效
		if (showRoleClothEffect[1]) {
			roleClothTime[1] += Gdx.graphics.getDeltaTime();
			if (roleClothTime[1] >= 0.5f) {
				drawSpineEffect(g);
			}
			if (roleClothTime[1] > 1.5f) {
				showRoleClothEffect[1] = false;
			}
		}
		if (showRoleClothEffect[0]) {
			roleClothTime[0] += Gdx.graphics.getDeltaTime();
			if (roleClothTime[0] >= 0.5f) {
				drawSpineEffect(g);
			}
			if (roleClothTime[0] > 1.5f) {
				showRoleClothEffect[0] = false;
			}
		}

		// The tap hint under the table is shown only in mode 9 with no card played and no
		// tutorial, info popup or send pending.
		if (mode == 9 && !cardOut
				&& !mmTouchTutorial && !rememberBtnTutorial && !Info.isShown() && !sending) {
			Image img = Res.getBin(25).loadRawTemp(138);
			img.setAlpha(alphaerTabler.getAlpha());
			// 牌桌下方出牌动画，点击提示
			g.drawImage(img, 400.0f, 305.0f, scalerTable.getScale()*img.getWidth(), scalerTable.getScale()*img.getHeight(), 33, 0);
			// cntTable cycles 0-19.
			cntTable = (cntTable + 1) % (20);
			scalerTable.update();
			alphaerTabler.update();
		}
		
		if (mode == 9
				&& !dealTipKey() && !paiTutorial) {
			int roleW = 146, roleH = 195;
			// Touch areas 600 and 601 over the left and right characters, 146x195 each.
			Key.AddBtn(600, 132, 77, roleW, roleH);
			Key.AddBtn(601, 522, 77, roleW, roleH);
		}

		// These modes and the tip state draw no settings buttons and register none of their keys.
		if (mode == 34 || dealTipKey() || mode == 23
				|| mode == 37
				|| mode == 22
				|| mode == 28
				|| mode == 24
				|| mode == 38
				) {
			// 不画设置按钮、不初始化相关的按键点击
		} else {
			Image img = Res.getBin(25).loadRawTemp(71);
			float w = img.getWidth() * btnMusicScale, h = img.getHeight() * btnMusicScale;
			// 音乐开关
			g.drawImage(img, 608.0f, 23.0f, w, h, 3, 0);
			if (!Sound.musicOn()) {
				g.drawImage(Res.getBin(25).loadRawTemp(74), 610.0f, 23.0f, 20);// 关闭时画斜杠
			}
			if (!dealTipKey()) {
				Key.AddBtnAndRemoveOld(700, 573, 0, 70, 55);
				// A press starts a shrink animation of 0.02 per frame; the toggle fires once the
				// scale drops to 0.8, about 10 frames later.
				if (Key.iKeyPress == 700 && !btnMusicPress) { 
					btnMusicPress = true;
					btnMusicScale = 1;
				}
				if (btnMusicPress) {
					if (btnMusicScale > 0.8f) {
						btnMusicScale -= 0.02f;
					} else {
						btnMusicScale = 1;
						btnMusicPress = false;
						// Music off also turns sound effects off, and music on turns them back on.
						if (Sound.musicOn()) {
							Sound.setMusicOff();
							Sound.setSoundOff();
						} else {
							// Mode 16 passes -1 as the music argument, other modes pass 6.
							Sound.setMusicOn(mode == 16 ? -1 : 6, true);
							Sound.setSoundOn(-1);
						}
					}
				}
			}
			img = Res.getBin(25).loadRawTemp(73);
			w = img.getWidth() * btnSndScale;
			h = img.getHeight() * btnSndScale;
			// 人声开关
			g.drawImage(img, 688.0f, 23.0f, w, h, 3, 0);
			if (!Sound.personVoiceOn()) {
				g.drawImage(Res.getBin(25).loadRawTemp(74), 690.0f, 23.0f, 20);// 关闭时画斜杠
			}
			if (!dealTipKey()) {
				Key.AddBtnAndRemoveOld(701, 573 + 80, 0, 70, 55);
				if (Key.iKeyPress == 701 && !btnSndPress) {
					btnSndPress = true;
				}
				if (btnSndPress) {
					if (btnSndScale > 0.8f) {
						btnSndScale -= 0.02f;
					} else {
						btnSndScale = 1;
						btnSndPress = false;
						if (Sound.personVoiceOn()) {
							Sound.setPersonVoiceOff();
						} else {
							Sound.setPersonVoiceOn(-1);
						}
					}
				}
			}

			img = Res.getBin(3).loadRawTemp(7);
			float imgHelpW = img.getWidth();
			// During tutorial step 1 the help button pulses until first pressed.
			w = btnHelpScale * imgHelpW * (!btnHelpHasPressed && tutorialIndex == 1 ? btnHelpScaler.getScale() : 1);
			float imgHelpH = img.getHeight();
			h = btnHelpScale * imgHelpH * (!btnHelpHasPressed && tutorialIndex == 1 ? btnHelpScaler.getScale() : 1);
			if (tutorialIndex == 1 && !btnHelpHasPressed) {
				btnHelpScaler.update();
			}
			// 帮助开关
			g.drawImage(img, 770.0f, 23.0f, w, h, 3, 0);
			if (!dealTipKey()) {
				// Help can be pressed only once the tutorial has passed step 0; pressing it enters
				// mode 38.
				if (tutorialIndex > 0) {
					Key.AddBtnAndRemoveOld(702, 573 + 82 + 85, 0, 60, 55);
					if (Key.iKeyPress == 702 && !btnHelpPress) {
						btnHelpPress = true;
					}
					if (btnHelpPress) {
						if (btnHelpScale > 0.8f) {
							btnHelpScale -= 0.02f;
						} else {
							btnHelpScale = 1;
							btnHelpPress = false;
							setMode(38);
							btnHelpHasPressed = true;
						}
					}
				}
			}

		}
		if (mmTouchTutorial) {
			drawMMTouchTip(g);
		} else {
			drawClothTip(g);
		}
	}

	public void drawParam(Graphics g) {
		//画炸弹
		drawSuperBomb(g);
		//画底分和倍数
		drawDifenAndBeiShu(g);

		// 画金钱和VIP
		drawMoneyAndVip(g, (!firstShowSuperBomb || !showUseBomb)
				&& !rememberBtnTutorial
				&& !showWantedHanding
				&& !hasShowPandoraHand);
		{

			if (mode != 17) {
				if (mode != 5 && mode != 6) {// 这两种模式不画关卡信息
					drawMStage();
				}
				// 画牌的剩余数量
				drawPaiNum(g);
				// 记牌器
				drawJiPaiQi(g);
			}
		}
		drawPlayRightBtn(g, true);
	}

	private void refreshCardShown() {
		// VIP level 3 and above reveals every slot and skips the random pick.
		if (vipLv >= 3) {
			for (int i = 0; i < cardRemeberShow.length; i++) {
				cardRemeberShow[i] = true;
			}
			return;
		}
		for (int i = 0; i < cardRemeberShow.length; i++) {
			cardRemeberShow[i] = false;
		}
		// The +1 is part of the count, so vipLv 2 gives 9 and lower levels give 5; both must not
		// exceed cardRemeberShow.length or the loop never ends.
		int num = (vipLv >= 2 ? 8 : 4) + 1;
		// Picks num distinct slots at random. A hit decrements num and resets i, so the loop ends
		// only when num reaches zero; with vipLv 2 that reveals 9 slots, otherwise 5.
		for (int i = 0; i < num; i++) {
			// The upper bound is one less than the array length; whether it is reached depends on
			// Tools.NextInt.
			int rand = Tools.NextInt(0, cardRemeberShow.length - 1);
			if (!cardRemeberShow[rand]) {
				cardRemeberShow[rand] = true;
				num--;
				i = 0;
			} else {
				i = 0;
			}
		}
	}

	private int rememberX;
	private boolean rememberCloseOK, rememberShowOK;

	private int rememX;

	public void drawJiPaiQi(Graphics g) {
		if (!showCardRemember()) {
			return;
		}
		
		if (!rememberBtnTutorial) {
			// Outside its tutorial, the card-memory panel is hidden in these modes.
			if (mode == 2 || mode == 3 || mode == 4 || mode == 7 || mode == 6 || mode == 8 || mode == 5 || mode == 13) {
				return;
			}
		}
		
		// Slides the toggle in from the left by 3 px per frame until it reaches x 0.
		rememX += 3;
		if (rememX > 0) {
			rememX = 0;
		}

		// The panel sits 353 px off-screen when rememberX is 0 and fully shown at 353; it moves 25
		// px per frame.
		int x = rememberX + -353 + rememX, y = 213;
		if (showRemainCardNum) {
			rememberX += 25;
			if (rememberX > 353) {
				rememberX = 353;
				rememberShowOK = true;
			} else {
				rememberShowOK = false;
			}
			rememberCloseOK = false;
		} else {
			rememberX -= 25;
			if (rememberX < 0) {
				rememberX = 0;
				rememberCloseOK = true;
			} else {
				rememberCloseOK = false;
			}
			rememberShowOK = false;
		}

		// Drawn while open or sliding; skipped once fully closed.
		if (!rememberCloseOK) {
			g.drawImage(Res.getBin(25).loadRawTemp(11), x + 7 * 4, y, 6);
			long data = game.getAllUserCards();
			for (int i = 0; i < 15; i++) {
				GSPlay.drawImageNumber(g, Res.getBin(25).loadRawTemp(88),
						cardRemeberShow[i] ? game.getOneCardNum(data, i) : 5, x + 28 + 323 - i * 20 - 5 * 2 + 2, 226,
						3, false, 6);
			}

			if (vipLv < 3) {
				g.drawImage(Res.getBin(25).loadRawTemp(37), x + (380 + 15), y, 3);

				Image img = Res.getBin(25).loadRawTemp(141);
				int imgW = img.getWidth() / 3, imgH = img.getHeight();
				// Three frames of 20 ticks each; wordUpFrame wraps at 60.
				g.drawPartImage(img, wordUpFrame / 20 * imgW, 0, imgW, imgH, x + (380 + 15), y, imgW, imgH, 3, 0);

				wordUpFrame = (wordUpFrame + 1) % 60;
				if (!dealTipKey()) {
					// VIP3 以下才有升级 VIP 的按钮
					if (rememberShowOK) {
						Key.AddBtnAndRemoveOld(351, x + (380) - 23, 174, 72, 72);
					}
				}
			}
		}
		g.drawImage(Res.getBin(25).loadRawTemp(32), rememX, y, 6);
		g.drawImage(Res.getBin(25).loadRawTemp(0), rememX + 38, y, 3, showRemainCardNum ? 2 : 0);

		if (!dealTipKey() && !showWantedHanding && !hasShowPandoraHand) {
			Key.AddBtnAndRemoveOld(350, rememX, 185, 57, 57);
		}
	}

	public void drawDifenAndBeiShu(Graphics g) {
		Res.getBin(25).loadRawTemp(10);
		g.drawImage(Res.getBin(25).imgImageTemp, 400.0f, 0.0f, 17);
		// 画分数
		Image imgNum = Res.getBin(25).loadRawTemp(87);
		int i = 0;
		// With a lord chosen, the lord's score is shown; modes 5-8 multiply it by the venue base
		// score. Without a lord, the base score is shown except in mode 6.
		if (game.lord > -1) {
			if (mode == 5 || mode == 6 || mode == 7 || mode == 8) {
				i = Venue.getBaseFen(iSelVenue) * game.fen[game.lord];
			} else {
				i = game.fen[game.lord];
			}
			GSPlay.drawImageNumber(g, imgNum, i, 362, 4, 17, false, 10);
		} else {
			if (mode != 6) {
				GSPlay.drawImageNumber(g, imgNum, Venue.getBaseFen(iSelVenue), 362, 4, 17, false, 10);
			}
		}
		// 炸弹倍数
		if (flashMul) {
			cntFlashMul = cntFlashMul + 1;
			flashMulTime += Gdx.graphics.getDeltaTime();
			if (flashMulTime > 1) {
				flashMul = false;
			}
		}
		// While flashing, the multiplier shows 5 frames out of every 10, for about one second.
		if (!flashMul || (flashMul && cntFlashMul % 10 < 5)) {
			g.drawImage(Res.getBin(25).loadRawTemp(144), 441.0f, 4.0f, 20);
			GSPlay.drawImageNumber(g, imgNum, game.mul, 486, 4, 17, false, 10);
			// 加警徽
			if (Card.isUsed[3]) {
				g.drawImage(Res.getBin(25).loadRawTemp(49), 557.0f, 16.0f, 3);
			}
		}
	}

}
