package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Matrix4;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;

import st.data.Data;

public class U implements com.dralatec.pub.Game, Input.TextInputListener {

	public GameMain gm;

	private boolean[] bPress = new boolean[10];
	private float scale = 1.0f, scale1 = 1.0f;

	public Matrix4 dailyOld = new Matrix4();

	public int Y = -400;
	public int vY = 0;

	public int case_Mode = 1;
	public int DailyNUM;

	private boolean waiCLOSE;
	private boolean bWaitedCLOSE;
	private boolean haveAdded;

	private boolean[] bPress1 = new boolean[3];
	private int cacheID = -1;
	private float scale3 = 1.0f;
	private boolean bPres3;

	private int viewN;

	// 选择主题
	private void paintTheme_Select(Graphics g) {
		paintVenueSelect(g, false);
		
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		Y = uEffect(waiCLOSE, 110, false);
		GameMain.drawTipBox(g, 120, Y, 564, 344);

		Image img;
		if (!GameMain.dealTipKey()) {
			img = Res.getBin(25).loadRawTemp(24);
			if(bPres3){
				// Press feedback shrinks the icon by 0.02 per frame from 1.0 to below 0.8 (about
				// 11 frames) before the close starts.
				if(scale3 >= 0.8){
					scale3 -= 0.02;
				}else{
					scale3 = 1.0f;
					bPres3 = false;

					waiCLOSE = true;
				}
			}
			int w = (int)(img.getWidth()*scale3), h = (int)(img.getHeight()*scale3);
			g.drawImage(img, 670 - img.getWidth() / 2, img.getHeight() / 2 + 121 - 110 + Y, w, h, 3, 0);
			// Close button is registered only when the panel has settled at 110 with vY == 2, i.e.
			// not while it is still dropping.
			if(Y == 110 & vY==2){
				Key.AddBtn(864, 670 - 2*w, 121 - h, w*4, h*4);
			}
			if (Key.iKeyPress == 864) {
				bPres3 = true;
				//关闭
				Sound.playSound(0);
			}
		}

		//缓存图片
		if(!haveAdded){
			g.cache.beginCache();

			img = Res.getBin(25).loadRawTemp(105);
			g.cache.add(img, 525, 120, 3);
			img = Res.getBin(25).loadRawTemp(106);
			g.cache.add(img, 280, 118, 3);
			img = Res.getBin(25).loadRawTemp(120);
			g.cache.add(img, 400, 120, 3);
			img = Res.getBin(25).loadRawTemp(48);
			g.cache.add(img, 276, 154, 3);
			img = Res.getBin(25).loadRawTemp(48);
			g.cache.add(img, 310, 90, 3);
			img = Res.getBin(25).loadRawTemp(48);
			g.cache.add(img, 466, 154, 3);

			img = Res.getBin(23).loadRawTemp(3);
			g.cache.add(img, 134, 170, 20);
			img = Res.getBin(23).loadRawTemp(3);
			g.cache.add(img, 134, 315, 20);

			// upper and lower halves of the same image
			img = Res.getBin(23).loadRawTemp(7);
			int w = img.getWidth(), h = img.getHeight()/2;
			g.cache.addPart(img, 0, 0, w, h,
					152, 174, w, h,
					20, 0);
			g.cache.addPart(img, 0, h, w, h,
					152, 319, w, h,
					20, 0);

			cacheID=g.cache.endCache();

			haveAdded = true;
		}
		// endCache result is checked before use; the cache is built once (haveAdded) and
		// afterwards only shifted by 110 - Y so it follows the sliding panel.
		if(cacheID>=0){
			dailyOld.set(g.cache.getTransformMatrix());
			// Blending is enabled explicitly because the cached images carry alpha.
			g.cache.setTransformMatrix(new Matrix4().translate(0, 110-Y, 0));
			g.cache.begin();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);
			g.cache.end();
			// Restore the previous transform so later cache draws are not offset.
			g.cache.setTransformMatrix(dailyOld);
		}

		//BG 背景
		if(GameMain.vipLv >= 4){
			viewN = 3;
		}else if(GameMain.vipLv >= 2){
			viewN = 2;
		}else{
			viewN = 1;
		}

		Image imgSel = Res.getBin(25).loadRawTemp(40);
		for (int i = 0; i < viewN; i++) {
			img = Res.getBin(23).loadRawTemp(0+i);

			if(bPress[i]){
				if(scale >= 0.8){
					scale -= 0.02;
				}else{
					scale = 1.0f;
					bPress[i] = false;
				}
				int w = (int)(img.getWidth()*scale), h = (int)(img.getHeight()*scale);
				g.drawImage(img, 152 +(i)*170+ img.getWidth() / 2, 220+img.getHeight()/2, w, h, 3, 0);
			}else{
				g.drawImage(img, 152+(i)*170 + img.getWidth() / 2, 220+img.getHeight()/2 - 110 + Y, 3);
			}

			// Selection mark hides while any press animation runs, since the shared scale is not
			// 1.0 then.
			if(gm.iSelThemeBg==i & scale==1.0f){
				g.drawImage(imgSel, 152+(i)*170 + img.getWidth(), Y + 110, 3);
			}

			if (!GameMain.dealTipKey()) {
				Key.AddBtn(i+880, 152+(i)*170, 220+ 0, img.getWidth(), img.getHeight());
				if (Key.iKeyPress == i+880) {
					bPress[i] = true;

					gm.iSelThemeBg = i;
					Sound.playSound(0);
				}
			}
		}
		// locked entries
		for (int i = 3-viewN; i > 0; i--) {
			Image img2 = Res.getBin(23).loadRawTemp(0+i);
			g.drawImage(img2, 152+(3-i)*170 + img2.getWidth() / 2, 220+img2.getHeight()/2 - 110 + Y, 3);

			img = Res.getBin(25).loadRawTemp(16);
			g.drawImage(img, 152+(3-i)*170 + img2.getWidth(), Y + 105, 3);

			img = Res.getBin(25).loadRawTemp(139);
			g.drawImage(img, 152 +(3-i)*170+ img2.getWidth(), Y + 135, 3);

			img = Res.getBin(28).loadRawTemp(4);
			GSPlay.drawImageNumber(g, img, i==1?3:1, 152 +(3-i)*170+ img2.getWidth(), Y + 100, 3, false, 5);

			if (!GameMain.dealTipKey()) {
				Key.AddBtnAndRemoveOld(16384+i, 152+(3-i)*170, Y + 110, img2.getWidth(), img2.getHeight());
				if (Key.iKeyPress == 16384+i) {
					Sound.playSound(0);

					Info.setImageInfo(17, Data.stringsstrings[31].replace("$", ""+(i==1?4:2)), -1, new int[]{28});
				}
			}
		}

		// CARD
		for (int i = 0; i < viewN; i++) {
			img = Res.getBin(23).loadRawTemp(4+i);
			if(bPress1[i]){
				if(scale1 >= 0.8){
					scale1 -= 0.02;
				}else{
					scale1 = 1.0f;
					bPress1[i] = false;
				}
				int w = (int)(img.getWidth()*scale1), h = (int)(img.getHeight()*scale1);
				g.drawImage(img, 152+(i)*170 + img.getWidth() / 2, 365+img.getHeight()/2, w, h, 3, 0);
			}else{
				g.drawImage(img, 152+(i)*170 + img.getWidth() / 2, 365+img.getHeight()/2 - 110 + Y, 3);
			}

			if(GameMain.iSelThemeCard==i & scale1==1.0f){
				g.drawImage(imgSel, 152 +(i)*170+ img.getWidth(), Y + 255, 3);
			}
			if (!GameMain.dealTipKey()) {
				Key.AddBtn(i+1280, 152+(i)*170,  365+ 0, img.getWidth(), img.getHeight());
				if (Key.iKeyPress == i+1280) {
					bPress1[i] = true;
					GameMain.iSelThemeCard = i;
					Sound.playSound(0);
				}
			}
		}
		// locked entries
		for (int i = 3-viewN; i > 0; i--) {
			Image img2 = Res.getBin(23).loadRawTemp(4+i);
			g.drawImage(img2, 152+(3-i)*170 + img2.getWidth() / 2, 365+img2.getHeight()/2 - 110 + Y, 3);

			img = Res.getBin(25).loadRawTemp(16);
			g.drawImage(img, 152 +(3-i)*170+ img2.getWidth(), Y + 255, 3);

			img = Res.getBin(25).loadRawTemp(139);
			g.drawImage(img, 152+(3-i)*170 + img2.getWidth(), Y + 285, 3);

			img = Res.getBin(28).loadRawTemp(4);
			GSPlay.drawImageNumber(g, img, i==1?3:1, 152+(3-i)*170 + img2.getWidth(), Y + 250, 3, false, 5);

			if (!GameMain.dealTipKey()) {
				Key.AddBtnAndRemoveOld(16384+1280+i, 152+(3-i)*170, Y + 255, img2.getWidth(), img2.getHeight());
				if (Key.iKeyPress == 16384+1280+i) {
					Sound.playSound(0);

					Info.setImageInfo(17, Data.stringsstrings[31].replace("$", ""+(i==1?4:2)), -1, new int[]{28});
				}
			}
		}
	}

	public int uEffect(boolean close,int disY ,boolean effectY) {

		// The close argument is ignored; the field waiCLOSE drives the exit animation, so setting
		// it is the only way to start closing.
		if (waiCLOSE) {
			if(!bWaitedCLOSE){
				Y += 15;
				// Exact equality: Y must step by 15 onto 150 + disY. With disY 110 and Y starting
				// at 110, Y reaches 260 after 10 frames; a start value not 15-aligned with the
				// target never flips to the retreat phase.
				if(Y == 150 + disY){
					bWaitedCLOSE = true;
				}
			}else{
				// Retreat moves twice as fast as the overshoot, then the mode switch happens once
				// Y is back at or below the -400 start position.
				Y -= 30;
				if(Y<=-400){
					waiCLOSE=false;
					bWaitedCLOSE = false;
					if (GameMain.mode==27 ||GameMain.mode==25) {
						GameMain.setMode(19);
					}else if(GameMain.mode == 23){
						GameMain.setMode(gm.whichModeInVip);
					}else{
						GameMain.setMode(GameMain.prevmode);
					}
				}
			}
			return Y;
		}

		switch (case_Mode) {
			case 1:
				// Case 1 drops the panel with growing speed (vY += 2) until the next step would
				// reach disY, then reverses at a quarter of the speed.
				if ((Y + vY) < disY) {
					Y += vY;
					vY+=2;
				} else {
					vY = -vY/4;//后退
					case_Mode++;
				}
				break;
			case 2:
				// Case 2 bounces: every time the panel would pass disY it is pinned there and vY
				// reverses at a third, so the bounce shrinks toward rest; with effectY set,
				// Daily.getNum() is re-read on each such hit.
				if ((Y + vY) >= disY) {
					Y = disY;
					vY = -vY/3;
					if(effectY){
						//计数
						DailyNUM = Daily.getNum();
					}
				}
				Y += vY;
				vY +=2;
				break;
		}
		return Y;
	}

}
