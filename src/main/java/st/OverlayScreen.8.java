package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;
import com.dralatec.scroll.IScrollWindow;
import com.dralatec.scroll.ScrollPanel;

public class OverlayScreen implements com.dralatec.pub.Game, Input.TextInputListener {
	private boolean about_close;
	private int bMMslectID;
	private boolean bPres3;
	private int cacheID2 = -1;

	public Stage stageD = null;
	private ScrollPanel scrollwinD = null;
	private int cacheID = -1;
	public Matrix4 dailyOld = new Matrix4();
	/** scale of the close button while it is pressed */
	private float scale3 = 1.0f;
	public int Y = -400;
	public int vY = 0;
	private boolean haveAdded;
	private boolean haveAddedDaily;
	private int inMMID;
	private int showPropCardIndex;
	private boolean showPropInfo;
	private float showPropTime;
	private boolean show_other;

	private Stage stageHelp;
	private int tipH;
	private int tipW;

	private boolean venueHaveAdded;
	private boolean venueHaveAdded1;
	private boolean waiCLOSE;
	private int venueID1 = -1;
	private int venueID2 = -1;
	private int venueID3 = -1;
	private Stage stage = null;
	private boolean[] haveAddedBG ; // is battle bg
	private int[] archID ; // arch image

	public Stage stagePrice;
	private ScrollPanel scrollPrice;
	private IScrollWindow scrollPriceContent;
	public GameMain gm;

	private void paintProp(Graphics g) {

		paintVenueSelect(g, false);
		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		int width = 800 - 10;
		int height = 480 - 55;
		int x = 10 / 2;

		int y = uEffect(waiCLOSE, 55, false);

		GameMain.drawTipBox(g, x, y, width, height);

		Image img = Res.getBin(25).loadRawTemp(24);
		// Each frame the pressed close button shrinks by 0.02 until below 0.8, about ten frames,
		// then the scale is restored and the panel starts closing via waiCLOSE.
		if (bPres3) {
			if (scale3 >= 0.8) {
				scale3 -= 0.02;
			} else {
				scale3 = 1.0f;
				bPres3 = false;
				waiCLOSE = true;
			}
		}
		int w = (int) (img.getWidth() * scale3);
		int h = (int) (img.getHeight() * scale3);
		g.drawImage(img, 783 - img.getWidth() / 2, y + 24, w, h, 3, 0);
		// The close button is only registered once the panel has settled at Y=55 with vY=2, so it
		// cannot be hit while sliding; the hit area is four times the scaled width and three times
		// the height.
		if (Y == 55 & vY == 2) {
			Key.AddBtnAndRemoveOld(786, 783 - w * 2, y - h, w * 4, h * 3);
		}
		if (Key.iKeyPress == 786) {
			bPres3 = true;
			Sound.playSound(0);
		}
		// The header images are cached once per entry into this mode; haveAdded is cleared when
		// the mode is left or the game resumes.
		if (!haveAdded) {
			g.cache.beginCache();
			img = Res.getBin(25).loadRawTemp(117);
			int head_w = img.getWidth();
			g.cache.add(Res.getBin(25).loadRawTemp(106), 800 / 2 - head_w / 2, 114,
				33);
			g.cache.add(Res.getBin(25).loadRawTemp(105), head_w / 2 + 800 / 2,
				102, 33);
			g.cache.add(img, 800 / 2, 114, 33);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 800 / 2 - head_w / 2, 114, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 471,
				109, 3);
			g.cache.add(Res.getBin(25).loadRawTemp(48), 326, 43, 3);
			cacheID = g.cache.endCache();
			haveAdded = true;

		}
		if (cacheID >= 0) {
			// draw the cached header shifted along with the sliding panel
			dailyOld.set(g.cache.getTransformMatrix());
			// The cache was built at screen coordinates for a panel resting at y=55, so
			// translating by 55 - Y keeps it aligned while Y slides; e.g. Y=-400 shifts it down by
			// 455, Y=55 shifts it by 0.
			g.cache.setTransformMatrix(new Matrix4().translate(0, 55 - Y, 0));
			g.cache.begin();
			Gdx.gl.glEnable(GL10.GL_BLEND);
			Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			g.cache.draw(cacheID);
			g.cache.end();
			g.cache.setTransformMatrix(dailyOld);

		}

		int numPerLine = 6;
		int spaceX = 120;
		int spaceY = 170;
		// Eleven cards are laid out six per row, 120 px apart horizontally and 170 px vertically;
		// card 7 (index 6) starts the second row at x=100.
		for (int i = 0; i < 11; i++) {
			img = Card.getImage(i);
			int propX = (i % numPerLine) * spaceX + 100;
			int propY = (y + 135) + i / numPerLine * spaceY;
			int propW = img.getWidth();
			int propH = img.getHeight();
			g.drawImage(img, propX, propY, propW, propH, 3, 0);
			GSPlay.drawImageNumber(g, Res.getBin(25).loadRawTemp(83), Card.num[i], propX, propY
				 + 60, 17, false, 10);

			// Button IDs 1000 to 1010 map to card indexes 0 to 10; the check at the end of paint
			// subtracts 1000 to recover the index.
			Key.AddBtnAndRemoveOld(i + 1000, propX - 50, propY - 50, 100, 100);

		}

		// 显示道具tip
		if (showPropInfo) {
			int showTipX = (showPropCardIndex % numPerLine) * spaceX + 100;
			int showTipY = (y + 135) + showPropCardIndex / numPerLine * spaceY - 50;
			// Cards in columns 3 to 5 put the tip on their left, so it stays on screen near the
			// right edge.
			final boolean right = (showPropCardIndex % numPerLine) > 2;
			// showPropTime counts down from 1.0 second, so the tip fades from alpha 255 to 0 over
			// about one second of frame time.
			int alpha = (int) (255 * showPropTime);
			Image imgTip = Res.getBin(2).loadRawTemp(13);
			imgTip.setAlpha(alpha);
			g.drawImage(imgTip, showTipX, showTipY, right ? 40 : 36);
			g.setFont(Res.getFont(0));
			GameMain.drawDCString(g, Card.getInfo(showPropCardIndex), showTipX
				+ (right ? -127 : 127), showTipY - 27, 3, 0xffffff, 0x7f007f, alpha);
			showPropTime -= Gdx.graphics.getDeltaTime();
			if (showPropTime <= 0) {
				showPropInfo = false;
			}
		}

		// Holding a card restarts its tip each frame at full alpha, so the fade only begins after
		// release.
		int key = Key.iKeyDown - 1000;
		if (key >= 0 && key < 11) {
			showPropInfo(key);
		}

	}

	private void showPropInfo(int index) {
		showPropInfo = true;
		showPropCardIndex = index;
		showPropTime = 1.0f;

	}

	private void paintHelpInGame(Graphics g) {
		drawBg(g);

		g.setColor(0, 0, 0, 120);
		g.fillRect(0, 0, 800, 480);

		int width = 800 - 330;
		int height = 480 - 130;
		int x = 330 / 2;

		int y = uEffect(waiCLOSE, 55, false);

		GameMain.drawTipBox(g, x, y, width, height);

		Image img = Res.getBin(25).loadRawTemp(24);
		if (bPres3) {
			if (scale3 >= 0.8) {
				scale3 -= 0.02;
			} else {
				scale3 = 1.0f;
				bPres3 = false;
				waiCLOSE = true;
			}
		}
		int w = (int) (img.getWidth() * scale3);
		int h = (int) (img.getHeight() * scale3);
		g.drawImage(img, 800 - 177 - img.getWidth() / 2, y + 24, w, h, 3, 0);
		if (Y == 55 & vY == 2) {
			Key.AddBtnAndRemoveOld(786, 623 - w * 2, y - h, w * 4, h * 3);
		}
		if (Key.iKeyPress == 786) {
			bPres3 = true;
			Sound.playSound(0);
		}

		g.drawImage(Res.getBin(13).loadRawTemp(3), 400.0f, y + 68, 17);

	}




	private void loadStagePrice() {
		if (stagePrice == null) {
			stagePrice = new Stage(800, 480,false,GCanvas.g.batch);
		}
		// The input processor is added on every call, so each call should be matched by the
		// removal in _leaveMode for mode 37.
		GCanvas.addInputProcessor(stagePrice);
	}

	private void loadScrollPrice() {
		if (scrollPriceContent == null) {
			scrollPriceContent = new ScrollPrice(this);
		}
		if (scrollPrice == null) {
			scrollPrice = ScrollPanel.create(63, 155, 800 - 144, 220, stagePrice,
				scrollPriceContent);
			// The content is 826 wide inside a 656-wide panel, so only horizontal scrolling is
			// enabled, with overscroll on that axis.
			scrollPrice.setContentSize(826, 196);
			scrollPrice.setScrollingDisabled(false, true);
			scrollPrice.setOverscroll(true, false);
		}
	}

	public boolean isScroll() {
		return scrollPrice.isFlinging() || scrollPrice.isDragging() ? true : false;
	}
	private void paintPrice(Graphics g) {
		drawBg(g);
		GameMain.fillAlphaRect(g, 0, 0, 800, 480, 0, 50);
		if (!about_close) {
			// The box grows 74 by 35 per frame, reaching the 740 by 350 cap after ten frames; only
			// then does the scroll content appear.
			tipW += 74;
			tipH += 35;
			if (tipW > 740) {
				tipW = 740;
			}
			if (tipH > 350) {
				tipH = 350;
				show_other = true;
			}
		} else {
			tipW -= 74;
			tipH -= 35;
			// When closing, the box shrinks until its width drops below zero, then the previous
			// mode is restored and nothing more is drawn this frame.
			if (tipW < 0) {
				GameMain.setMode(gm.whichModeInPrice);
				return;
			}
		}
		int tipX = 400 - tipW / 2;
		int tipY = 240 - tipH / 2;
		GameMain.drawTipBox(g, tipX, tipY, tipW, tipH);

		if (show_other) {
			stagePrice.act();
			stagePrice.draw();
			// While GameMain.dealTipKey() returns true, the close button is neither drawn nor
			// registered.
			if (!GameMain.dealTipKey()) {
				Image img = Res.getBin(25).loadRawTemp(24);
				if (bPres3) {
					if (scale3 >= 0.8) {
						scale3 -= 0.02;
					} else {
						scale3 = 1.0f;
						bPres3 = false;
						about_close = true;
						show_other = false;
					}
				}
				int w = (int) (img.getWidth() * scale3);
				int h = (int) (img.getHeight() * scale3);
				// The close button sits at a fixed offset from the full 740-wide box; it is only
				// drawn while show_other is set, so the box has reached full size by then.
				int closeX = tipX + 740 - 12 - 14;
				int closeY = tipY + 12 + 13;
				g.drawImage(img, closeX, closeY, w, h, 3, 0);
				Key.AddBtnAndRemoveOld(864, closeX - w * 2, closeY - h * 2 - 10, w * 4, h * 4);
				if (Key.iKeyPress == 864) {
					bPres3 = true;
					Sound.playSound(0);
				}
			}
		}

	}

	// 输入完成事件
	@Override
	public void input(String text) {


	}

	@Override
	public void canceled() {


	}

	@Override
	public void _leaveMode() {
		switch (GameMain.prevmode) {
		case 22:
			System.out.println("leave : scrollwinD.getY() = " + scrollwinD.getY());
			GCanvas.removeInputProcessor(stageD);
			break;

		case 18:
			if (inMMID != bMMslectID) {
				gm.dailyHandler(23);
			}

			break;
		case 19:
			gm.clearHandStage();
			break;
		case 23:
			gm.clearHandStage();
			disposeVipUpBtnParticle();
			break;
		case 16:
			disposeEndBoxParticle();
			break;
		case 31:
			GCanvas.removeInputProcessor(stageHelp);
			break;
		case 37:
			disposePriceParticle();
			GCanvas.removeInputProcessor(stagePrice);
			break;
		}
		// Leaving mode 22 with key 4 pressed puts the sliding panel back off screen so it slides
		// in again next time.
		if (GameMain.mode == 22 && Key.iKeyPress == 4) {
			Y = -400;
			vY = 0;
			Sound.playSound(0);
		}



		// Cache IDs only stay valid while GCanvas.g.cache holds their entries; the cache is
		// cleared below, so every flag and ID is reset here and the next paint rebuilds its cache
		// instead of drawing a stale ID.
		venueHaveAdded = false;
		venueHaveAdded1 = false;
		haveAdded = false;
		haveAddedDaily = false;
		for (int i = 0; i < haveAddedBG.length; i++) {
			haveAddedBG[i] = false;
		}
		venueID1 = -1;
		venueID2 = -1;
		venueID3 = -1;
		cacheID = -1;
		cacheID2 = -1;
		for (int i = 0; i < archID.length; i++) {
			archID[i] = -1;
		}
		GCanvas.g.cache.clear();
		if (stage != null) {
			stage.clear();
		}
	}

	@Override
	public void _init() {


	}

	@Override
	public void _sizeChanged(int w, int h) {


	}

	@Override
	public void _dispose() {


	}

	@Override
	public void _pause() {


	}

	@Override
	public void _resume() {

		// After a resume the cached geometry is treated as lost, so flags and IDs go back to
		// unbuilt (-1) and the next paint rebuilds them; the cache itself is not cleared here.
		venueHaveAdded = false;
		venueHaveAdded1 = false;
		haveAdded = false;
		haveAddedDaily = false;
		for (int i = 0; i < haveAddedBG.length; i++) {
			haveAddedBG[i] = false;
		}
		venueID1 = -1;
		venueID2 = -1;
		venueID3 = -1;
		cacheID = -1;
		cacheID2 = -1;
		for (int i = 0; i < archID.length; i++) {
			archID[i] = -1;
		}
	}

	@Override
	public boolean _keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean _keyUp(int keycode) {

		return false;
	}

}
