package st;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;

import st.data.ChannelName;
import st.data.SdkSwitch;

public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
	public static boolean sending;
	public static int payIndex;

	public static int vipLv = 1; // VIP等级
	public static int mode = -1;
	public static int prevmode = -1;
	public int price;
	public Stage mStage;
	public Game1 game;
	public int nowUser;
	
	public boolean showTutorial;
	private U u;
	private boolean showOutCard;

	public int pandoraCountdown;
	public boolean mm_close;
	private int waitMax;
	private int newMode;
	private int waitCount;

	@Override
	public void _paint(Graphics g) {

		// Painting runs only while GSPlay.mode is 3. A mode change is applied before the state
		// switch, so the new state draws this same frame.
		if (GSPlay.mode != 3) {
			return;
		}

		_changeMode();


		u._paint(g);

		onBackPressed();
		switch (mode) {
		case 0:
			paintMainMenu(g);
			break;

		case 2:
			drawBG(g);
			drawParam(g);
			paintXiPai(g);
			drawDlg(g);
			break;

		case 13:
			// State 13 is a timed wait. After waitMax frames it moves to newMode, and the counter
			// resets for the next wait.
			waitCount++;
			if (waitCount >= waitMax) {
				waitCount = 0;
				setMode(newMode);
			}
			drawBG(g);
			drawParam(GCanvas.g);
			paintPlayerCards(g);
			paintDiPai(g, 241, 111, false, 0);
			paintJiaoFen(g);

			drawDlg(g);
			break;
		case 3:
			drawBG(g);
			drawParam(g);
			Deal();
			paintDeal(g);
			drawPress5Jump(g);
			drawDlg(g);
			break;
		case 4:
			drawBG(g);
			drawParam(g);
			paintPlayerCards(g);
			paintExpand(g);
			drawDlg(g);
			break;
		case 5:
			keyPressJiaoFen(Key.iKeyPress);

			drawBG(g);
			drawParam(GCanvas.g);
			paintPlayerCards(g);
			paintDiPai(g, 241, 111, false, 0);
			paintJiaoFen(g);
			this.drawMStage();
			drawDlg(g);
			break;

		case 6:
			drawBG(g);
			drawParam(g);
			paintPlayerCards(g);
			for (int i = 1; i < getNumPlayer(); i++) {
				paintNowFen(g, i, game.fen[i]);
			}
			paintLordMove(g);
			this.drawMStage();
			drawDlg(g);
			break;
		case 7:
			drawBG(g);
			drawParam(g);
			paintPlayerCards(g);
			for (int i = 1; i < getNumPlayer(); i++) {
				paintNowFen(g, i, game.fen[i]);
			}
			paintDipai(g);
			drawPaiNum(g);
			drawDlg(g);
			break;

		case 8:
			drawBG(g);
			drawParam(g);
			paintPlayerCards(g);
			this.drawPaiNum(g);
			for (int i = 1; i < getNumPlayer(); i++) {
				paintNowFen(g, i, game.fen[i]);
			}
			paintDipaiMove(g);
			drawDlg(g);
			break;
		case 9:

			drawBG(g);
			drawParam(g);

			paintPlay(g);
			paintParticle(g);

			// Play buttons are added only on the local player's turn (nowUser 0) while that player
			// still holds cards, and only when no info box, tutorial or out-card view is showing.
			if (nowUser == 0 && game.cardNumber[0] != 0) {
				if (!Info.isShown() && !showTutorial&&!showOutCard)
					addPlayTouchBtn();
			}
			keyPressPlay(Key.iKeyPress);
			drawDlg(g);
			break;

		case 10:
			drawBG(g);
			drawParam(g);
			drawUserCardsAndOutCards(g);
			drawDeskOutCard(g);
			paintEffect(g);
			drawDlg(g);
			break;

		case 11:
			drawBG(g);
			drawParam(g);
			drawDeskOutCard(g);
			drawUserCardsAndOutCards(g);
			drawDlg(g);
			break;

		case 14:
			drawBG(g);
			drawParam(g);
			drawDeskOutCard(g);
			drawPaiNum(g);
			paintPlayerCards(g);
			paintShowAICards(g);
			drawDlg(g);
			break;

		case 32:
			paintTutorialStart(g);
			break;
		case 34:

			paintPause(g);
			break;

		case 35:
			paintPay(g);
			break;

		case 39:
			paintPayMM(g);
			break;
		}
		this.drawMulEffect();
		shakeUpdate();
		drawHandStage();
		Tips.paint(g);

		// Info dialog 28 gets a dimmed backdrop and an extra overlay image before Info.paint draws
		// the dialog on top.
		if (Info.isShown() && Info.getID() == 28) {
			fillAlphaRect(g, 0, 0, 800, 390, 0, 60);
			Image img = Res.getBin(6).loadRawTemp(22);
			img.setAlpha(153);
			g.drawImage(img, 0.0F, 480.0F, 36);

		}
		Info.paint(g);

		Window.paint(g);
		if (sending) {
		}
	}
	

	public void drawMStage(){
		mStage.act();
		mStage.draw();
	}


	private void paintPay(Graphics g) {
		int id = 1;
		if (isActived())
			id = vipLv + 1;
		// Without the telecom channel, the VIP image id is capped at 5. On telecom, activated
		// users shift into ids 7 and up, capped at 10.
		if (id > 5)
			id = 5;
		
		if(SdkSwitch.CHANNEL == ChannelName.TELECOM){
			if (isActived())
				id = vipLv + 7 - 1;
			if (id > 10)
				id = 10;
		}
		Image img = Res.getBin(26).loadRawTemp(id);
		g.drawImage(img, 400.0F, 0.0F, 17);
		g.drawParticle(Res.getParticle(16), 400, 480 - 177);
		if (Res.getParticle(16).isComplete()) {
			Res.getParticle(16).start();
		}
		id = 1;
		if (SdkSwitch.VIP_PACKAGE_BUTTON_SWITCH)
			id = 2;
		if (!isActived()) {
			id = 2;
		}

		g.drawImage(Res.getBin(12).loadRawTemp(id), 430.0F, 445.0F, 33);
		if (isActived()) {
			Image imgRmb = Res.getBin(12).loadRawTemp(3);
			g.drawImage(imgRmb, 400.0F, 468.0F, 6);
			int price = SdkSwitch.PRICE_VIP_PACKAGE;
			if(SdkSwitch.CHANNEL == ChannelName.TELECOM) price = SdkSwitch.PRICE_VIP_PACKAGE_TELECOM;
			Image imgNumber = Res.getBin(25).loadRawTemp(86);
			drawImageNumber(g, imgNumber, price, 415, 480 - 12, 6, false, 10, 0);
		}
		Image imgClose = Res.getBin(25).loadRawTemp(24);
		g.drawImage(imgClose, 760.0F, 40.0F, 6);

		if (dealTipKey())
			return;
		Key.AddBtnAndRemoveOld(55, 0, 140, 800, 480 - 140);
		Key.AddBtnAndRemoveOld(59, 720, 0, 80, 80);
		switch (Key.iKeyPress) {
		case 55:
			// Pressing the pay button at VIP level 1 while not activated calls smsEnd(true)
			// directly. Every other case goes through sendSms.
			if (vipLv == 1 && !isActived()) {
				payIndex = 0;
				smsEnd(true);
				break;
			}
			payIndex = 0;
			sendSms();
			break;
		case 59:
			setMode(prevmode);
			break;
		default:
			break;
		}
	}

	private void paintPayMM(Graphics g) {
		int id = 6;
		// This screen draws nothing and takes no input unless the game is activated.
		if (!isActived())
			return;
		Image img = Res.getBin(26).loadRawTemp(id);
		g.drawImage(img, 400.0F, 0.0F, 17);
		g.drawParticle(Res.getParticle(16), 400, 480 - 177);
		if (Res.getParticle(16).isComplete()) {
			Res.getParticle(16).start();
		}

		id = 1;
		if (SdkSwitch.VIP_PACKAGE_BUTTON_SWITCH)
			id = 2;
		g.drawImage(Res.getBin(12).loadRawTemp(id), 430.0F, 445.0F, 33);
		Image imgRmb = Res.getBin(12).loadRawTemp(3);
		g.drawImage(imgRmb, 400.0F, 468.0F, 6);
		int price = SdkSwitch.PRICE_MM_CLOTH;
		if(SdkSwitch.CHANNEL == ChannelName.TELECOM) price = SdkSwitch.PRICE_MM_CLOTH_TELECOM;
		Image imgNumber = Res.getBin(25).loadRawTemp(86);
		drawImageNumber(g, imgNumber, price, 415, 480 - 12, 6, false, 10, 0);
		Image imgClose = Res.getBin(25).loadRawTemp(24);
		g.drawImage(imgClose, 760.0F, 40.0F, 6);

		if (dealTipKey())
			return;
		Key.AddBtnAndRemoveOld(55, 0, 140, 800, 480 - 140);
		Key.AddBtnAndRemoveOld(59, 720, 0, 80, 80);
		switch (Key.iKeyPress) {
		case 55:
			payIndex = 4;
			sendSms();
			break;
		case 59:
			// mm_close records that the screen was dismissed with the close button, not by buying.
			mm_close = true;
			setMode(prevmode);
			break;
		default:
			break;
		}
	}

	public void drawTimer(Graphics g, int x, int y) {
		Image imgNum = Res.getBin(25).loadRawTemp(90);
		int w = imgNum.getWidth() / 10;
		int h = imgNum.getHeight();

		// pandoraCountdown is in seconds and is split into minutes and seconds. Example: 125 gives
		// 2:05. The clock icon is centred on x, with minutes right-aligned to its left and seconds
		// left-aligned to its right.
		int min = pandoraCountdown / 60;
		int sec = pandoraCountdown % 60;
		g.drawImage(Res.getBin(25).loadRawTemp(44), x, y, 3);
		drawImageNumber(g, imgNum, min, x - 4, y, 10, false, 10, 2);
		drawImageNumber(g, imgNum, sec, x + 4, y, 6, false, 10, 2);
		if (!Card.isUsed[5])
			return;
		g.drawImage(Res.getBin(25).loadRawTemp(50), x, y + 10, 17);
	}

	// 通用的Tip背景框
	private static Image imgTipBox;

	public static void drawTipBox(Graphics g, int x, int y, int w, int h) {
		if (imgTipBox == null) {
			imgTipBox = Image.createImage("img/00.png");
		}
		int lw = 25;
		int rw = 25;
		int th = 60;
		int bh = 25;

		// The box is skipped when it is smaller than its corners. Otherwise the span counts below
		// would go negative. A source image no larger than its corners (mw or mh of 0) would
		// divide by zero.
		if (w < lw + rw || h < th + bh)
			return;

		// The corner and edge pieces are drawn in one batch. The batch must end before fillRect,
		// because the fill uses the plain drawing path.
		g.setBuffer(true);
		g.batch.begin();
		int imgw = imgTipBox.getWidth();
		int imgh = imgTipBox.getHeight();
		// 四个角
		g.drawPartImage(imgTipBox, x, y, // 左上
				0, 0, lw, th, 20); // 20 LeftTop
		g.drawPartImage(imgTipBox, x + w, y, // 右上
				imgw - rw, 0, rw, th, 24);// 24 RightTop
		g.drawPartImage(imgTipBox, x, y + h, // 左下
				0, imgh - bh, lw, bh, 36); // Left Bottom
		g.drawPartImage(imgTipBox, x + w, y + h, // 右下
				imgw - rw, imgh - bh, rw, bh, 40);// Right Bottom

		// 上下边
		int mw = imgw - lw - rw;
		// Each edge repeats the middle strip of the source image, mw pixels wide, n whole times.
		// The remainder r is then drawn as a cropped piece. Example: w = 200 with a 100 px source
		// image gives mw = 50, n = 3, r = 0.
		int n = (w - rw - lw) / mw;
		for (int i = 0; i < n; i++) {
			g.drawPartImage(imgTipBox, x + rw + i * mw, y, // 上边
					lw, 0, mw, th, 20);

			g.drawPartImage(imgTipBox, x + rw + i * mw, y + h, // 下边
					lw, imgh - bh, mw, bh, 36);
		}
		int r = (w - lw - rw) % mw;
		if (r > 0) {
			g.drawPartImage(imgTipBox, x + rw + n * mw, y, // 上边
					lw, 0, r, th, 20);

			g.drawPartImage(imgTipBox, x + rw + n * mw, y + h, // 下边
					lw, imgh - bh, r, bh, 36);
		}

		// 左右边
		int mh = imgh - th - bh;
		n = (h - th - bh) / mh;
		for (int i = 0; i < n; i++) {
			g.drawPartImage(imgTipBox, x, y + th + mh * i, // 左边
					0, th, lw, mh, 20);

			g.drawPartImage(imgTipBox, x + w, y + th + mh * i, // 右边
					imgw - rw, th, rw, mh, 24);
		}
		r = (h - th - bh) % mh;
		if (r > 0) {
			g.drawPartImage(imgTipBox, x, y + th + mh * n, // 左边
					0, th, lw, r, 20);

			g.drawPartImage(imgTipBox, x + w, y + th + mh * n, // 右边
					imgw - rw, th, rw, r, 24);
		}

		g.batch.end();
		g.setBuffer(false);
		g.setColor(0x310049);
		g.setAlpha(200);
		// The inner fill covers only the area inside the frame pieces. The colour and alpha stay
		// set on g afterwards.
		g.fillRect(x + lw, y + th, w - rw - lw, h - th - bh);
	}

	public static void drawDCString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp, int DailyColorBack) {
		drawDCString(g, s, x, y, anchor, DailyColorUp, DailyColorBack, 255);
	}

	public static void drawDCString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp, int DailyColorBack, int alpha) {
		// alpha is shifted into the top byte of the colour. The colour arguments should therefore
		// fit in 24 bits, or they will carry into the alpha.
		g.setColor((alpha << 24) + DailyColorBack);
		g.drawString(s, x - 1, y, anchor);
		g.drawString(s, x + 1, y, anchor);
		g.drawString(s, x, y - 1, anchor);
		g.drawString(s, x, y + 1, anchor);
		g.setColor((alpha << 24) + DailyColorUp);
		g.drawString(s, x, y, anchor);
	}

	public static void drawDCString1(Graphics g, String s, int x, int y,
			int anchor, int RBack, int GBack, int BBack, int DailyColorBack,
			int RUp, int GUp, int BUp, int DailyColorUp) {
		g.setColor(RBack, GBack, BBack, DailyColorBack);
		g.drawString(s, x - 1, y, anchor);
		g.drawString(s, x + 1, y, anchor);
		g.drawString(s, x, y - 1, anchor);
		g.drawString(s, x, y + 1, anchor);
		g.setColor(RUp, GUp, BUp, DailyColorUp);
		g.drawString(s, x, y, anchor);
	}

	/** 绘制3色字符串 */
	public static void draw3CString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp1, int DailyColorUp2,
			int DailyColorBack, int wepal, int offy) {

		drawStringStroke(g, s, x, y, anchor, DailyColorBack, wepal);

		int off = 4;
		int h = g.font.getHeight();
		g.setColor(DailyColorUp1);
		g.drawString(s, x, y, anchor);
		g.save();
		int i = h / 2 + y + off;
		// For bottom-anchored text, y is the baseline-bottom, so the split line moves up one font
		// height. It stays at mid-glyph either way.
		if ((anchor & 32) != 0)
			i -= h;
		// The clip keeps only a 35 px band below the split line. There the second colour overdraws
		// the first, and the top half keeps colour 1.
		g.setClip(0, i + offy, 800, 35);
		g.setColor(DailyColorUp2);
		g.drawString(s, x, y, anchor);
		g.restore();
	}

	/** 绘制3色字符串 */
	public static void draw3CString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp1, int DailyColorUp2,
			int DailyColorBack, int wepal) {
		drawStringStroke(g, s, x, y, anchor, DailyColorBack, wepal);

		int off = 2;
		int h = g.font.getHeight();
		g.setColor(DailyColorUp1);
		g.drawString(s, x, y, anchor);
		g.save();
		int i = h / 2 + y + off;
		if ((anchor & 32) != 0)
			i -= h;
		g.setClip(0, i, 800, 35);
		g.setColor(DailyColorUp2);
		g.drawString(s, x, y, anchor);
		g.restore();
	}

	/**
	 * 绘制5色字符串
	 * 
	 * @param g
	 * @param s
	 * @param x
	 * @param y
	 * @param anchor
	 * @param DailyColorUp1
	 * @param DailyColorUp2
	 * @param DailyColorUp3
	 * @param DailyColorBack1
	 * @param DailyColorBack2
	 * @param wepal
	 *            粗体偏移大小
	 */
	public static void draw5CString(Graphics g, String s, int x, int y,
			int anchor, int DailyColorUp1, int DailyColorUp2,
			int DailyColorUp3, int DailyColorBack1, int DailyColorBack2,
			int wepal) {

		drawStringStrokeDC(g, s, x, y, anchor, DailyColorBack1,
				DailyColorBack2, wepal);

		int off = 2;
		int h = g.font.getHeight() - off;
		g.setColor(DailyColorUp1);
		g.drawString(s, x, y, anchor);
		g.save();
		// Two clips stack the colours. From one third down, colour 2 overdraws colour 1. From two
		// thirds down, colour 3 overdraws that.
		g.setClip(0, y + h / 3 + off - ((anchor & 32) != 0 ? h + 4
				: 0), 800, 480);
		g.setColor(DailyColorUp2);
		g.drawString(s, x, y, anchor);
		g.restore();

		g.save();
		g.setClip(0, y + h * 2 / 3 + off
				- ((anchor & 32) != 0 ? h + 4 : 0),
				800, 480);
		g.setColor(DailyColorUp3);
		g.drawString(s, x, y, anchor);
		g.restore();
	}

	/**
	 * 单色描边字符串
	 * 
	 * @param g
	 * @param s
	 * @param x
	 * @param y
	 * @param anchor
	 * @param color
	 * @param wepal
	 *            粗体偏移大小
	 */
	public static void drawStringStroke(Graphics g, String s, int x, int y,
			int anchor, int color, int wepal) {
		g.setColor(color);
		// wepal sets the stroke thickness in pixels. When it is 0 or less, no outline is drawn.
		for (int i = 1; i < wepal + 1; i++) {
			g.drawString(s, x - i, y, anchor);
			g.drawString(s, x + i, y, anchor);
			g.drawString(s, x, y - i, anchor);
			g.drawString(s, x, y + i, anchor);
		}
	}

	/**
	 * 双色描边字符串，下半部分用color2描边
	 * 
	 * @param g
	 * @param s
	 * @param x
	 * @param y
	 * @param anchor
	 * @param color1
	 * @param color2
	 * @param wepal
	 *            粗体偏移大小
	 */
	public static void drawStringStrokeDC(Graphics g, String s, int x, int y,
			int anchor, int color1, int color2, int wepal) {

		// 文字背景
		drawStringStroke(g, s, x, y, anchor, color1, wepal);
		int h = g.font.getHeight();

		g.save();
		int i = h / 2 + y;
		if ((anchor & 32) != 0)
			i -= h;
		// Everything below mid-height is clipped, so the second stroke colour replaces the first
		// only on the lower half.
		g.setClip(0, i, 800, 480);

		drawStringStroke(g, s, x, y, anchor, color2, wepal);
		g.restore();
	}

	/**
	 * 用图片数字绘制数值，可带前置图标
	 * 
	 * @param g
	 * @param icon
	 * @param img
	 * @param num
	 * @param x
	 * @param y
	 * @param anchor
	 * @param showNumber
	 *            是否在数字前面显示正负号
	 * @param numCount
	 *            图片中的字符个数
	 */
	public static void drawImageNumber(Graphics g, Image icon, Image img, int num,
			int x, int y, int anchor, boolean showNumber, int numCount) {
		boolean isPlus = num > 0;
		// Zero is drawn with no sign even when showNumber is set. The width in olen then counts
		// only the digit, so anchoring still lines up.
		if (num == 0)
			showNumber = false;
		// Math.abs(Integer.MIN_VALUE) stays negative. The digit loop would then read glyph offsets
		// from negative remainders.
		num = Math.abs(num);

		// 计算图片字符高宽计算图片字符个数
		int w = img.getWidth() / numCount;
		int h = img.getHeight();

		int olen = ((num + "").length() + (showNumber ? 1 : 0));
		int len = olen * w + (icon == null ? 0 : icon.getWidth());

		// Anchor bits follow the values used in this file: 1 centres horizontally, 8 right-aligns,
		// 2 centres vertically, 32 aligns to the bottom. Any other value is treated as left/top.
		if ((anchor & 1) != 0)
			x -= len / 2;
		else if ((anchor & 8) != 0)
			x -= len;
		if ((anchor & 2) != 0)
			y -= h / 2;
		else if ((anchor & 32) != 0)
			y -= h;

		// 如果有图标
		if (icon != null) {
			g.drawImage(icon, x, y + h / 2, 6);
			x += icon.getWidth();
		}
		// 如果要显示正负号
		if (showNumber) {
			// The sign glyphs sit in the last two cells of the strip: plus at numCount - 2, minus
			// at numCount - 1. The digit glyphs 0-9 must come first in the strip, so the strip
			// needs numCount >= 12 whenever a sign is drawn.
			g.drawPartImage(img, x, y, (isPlus ? numCount - 2 : numCount - 1) * w, 0, w, h,
					20);
			// Digits are written right to left: the ones digit goes in the last cell, x + (olen -
			// 1) * w, and each pass moves one cell left. Example: num = 305 with w = 12 puts 5 at
			// +24, 0 at +12 and 3 at +0.
			x += w;
		}

		olen -= (showNumber ? 1 : 0);
		for (int i = 0; i < olen; i++) {
			g.drawPartImage(img, x + (olen - 1) * w - i * w, y, (num % 10) * w, 0, w, h,
					20);
			num /= 10;
		}
	}

	/**
	 * 用图片数字绘制数值，不足最小位数时前面补0
	 * 
	 * @param g
	 * @param img
	 * @param num
	 * @param x
	 * @param y
	 * @param anchor
	 * @param showNumber
	 *            是否在数字前面显示正负号
	 * @param numCount
	 *            图片中的字符个数
	 * @param minCount
	 *            最小绘制位数
	 */
	public static void drawImageNumber(Graphics g, Image img, int num, int x,
			int y, int anchor, boolean showNumber, int numCount, int minCount) {
		boolean isPlus = num > 0;
		if (num == 0)
			showNumber = false;
		num = Math.abs(num);

		// 计算图片字符高宽计算图片字符个数
		int w = img.getWidth() / numCount;
		int h = img.getHeight();

		int olen = ((num + "").length());
		// The anchor width counts the padded length plus a sign cell. Without it, centred or
		// right-anchored numbers would shift as the digit count changes.
		int olen2 = Math.max(olen, minCount)
				+ (showNumber ? 1 : 0);
		// col is the count of leading zero glyphs. Example: num = 7 with minCount = 2 gives olen =
		// 1 and col = 1, which draws "07". This is how drawTimer pads minutes and seconds.
		int col = minCount <= olen ? 0 : minCount - olen;

		int len = olen2 * w;

		if ((anchor & 1) != 0)
			x -= len / 2;
		else if ((anchor & 8) != 0)
			x -= len;
		if ((anchor & 2) != 0)
			y -= h / 2;
		else if ((anchor & 32) != 0)
			y -= h;

		// 如果要显示正负号
		if (showNumber) {
			g.drawPartImage(img, x, y, (isPlus ? numCount - 2 : numCount - 1) * w, 0, w, h,
					20);
			x += w;
		}

		for (int i = 0; i < col; i++) {
			// Padding always uses the glyph at offset 0, so this relies on cell 0 of the strip
			// being the digit 0.
			g.drawPartImage(img, x, y, 0, 0, w, h, 20);
			x += w;
		}

		for (int i = 0; i < olen; i++) {
			g.drawPartImage(img, x + (olen - 1) * w - i * w, y, (num % 10) * w, 0,
					w, h, 20);
			num /= 10;
		}
	}

	
	
}
