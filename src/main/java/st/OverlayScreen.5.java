package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dralatec.pub.Game;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;

import java.util.HashMap;
import java.util.Map;

public class OverlayScreen implements Game, Input.TextInputListener {
	public GameMain gm;
	private static float mmY; // 选人界面偏移
	private int countMMY;
	private boolean bMMSmale;
	private int bMMslectID;
	private boolean[] bMMslect = new boolean[8];

	private boolean[] bPress2 = new boolean[8];
	public boolean[] bBtnCH = new boolean[8];
	private boolean[] bBtnC = new boolean[8];

	private boolean effClothe; // 效果

	private Stage stage = null;

	private int cacheID1 = -1;
	private int cacheID2 = -1;
	private int imgID = -1;

	private boolean effUnlock;
	private int effUnlockIndex;
	private int effUnlockAlpha;
	private int effUnlockPicAlpha;
	private float effUnlockTime;

	private int effRoleIndex;
	private boolean effAlphaUp;
	private int effClotheAlpha = 255;

	private boolean haveAdded;
	private int cacheID = -1;

	private boolean venueHaveAdded;
	private boolean venueHaveAdded1;

	public boolean isLeft;

	private Parabola leftGift;
	private Parabola rightGift;

	// 提示框
	private boolean bPres;
	private float scale = 1;
	private float scale1 = 1;
	private float scale2 = 1;

	public void paintMMSelect(Graphics g) {

		if (GameMain.isActived()) {
			if (!gm.mm_close && !GameMain.role[7].isActived) {
				if (gm.firstInHoliday) {
					gm.firstInHoliday = false;
					gm.payFor(4, false);
				}
			}
		}

		if (!effUnlock) {
			for (int i = 0; i < Unlocks.unlocks.size(); i++) {
				// Removing while counting up skips the element that slides into slot i, so two
				// adjacent finished unlocks may take two frames to clear.
				if (Unlocks.unlocks.get(i).isEnd()) {
					Unlocks.unlocks.remove(i);
				}
			}
			// Starts at most one pending unlock per frame, and only while no unlock effect is
			// running; the entry is marked ended so the next pass removes it.
			for (int i = 0; i < Unlocks.unlocks.size(); i++) {
				if (!Unlocks.unlocks.get(i).isEnd()) {
					activeRole(Unlocks.unlocks.get(i).getIndex());
					Unlocks.unlocks.get(i).setEnd(true);
					break;
				}
			}
		}

		// 初始化
		if (!haveAdded) {
			// The background is baked into a sprite cache once; cacheID stays -1 until then, so
			// the draw below is skipped only if caching never ran.
			g.cache.beginCache();
			Image imgHtemp = Res.getBin(26).loadRawTemp(0);
			g.cache.add(imgHtemp, 0, 0, 20);
			cacheID = g.cache.endCache();
			haveAdded = true;
		}
		if (cacheID >= 0) {
			g.cache.begin();
			g.cache.draw(cacheID);
			g.cache.end();
		}
		final int canUseMM = gm.getActivedRoleNum(); // 可使用的人物

		// 美女选人
		int mmX;
		for (int i = 0; i < canUseMM; i++) {
			// Slot centres split an 800-wide screen into 8 columns: (2i+1)*800/16 gives 50, 150,
			// ... 750; +18 and the per-index tweaks below shift each figure to its art.
			mmX = ((i * 2 + 1) * 800) / 16 + 18;
			if (i == 1) {
				mmX -= 14;
			}
			if (i == 2) {
				mmX += 6;
			}
			if (i == 3) {
				mmX -= 10;
			}
			if (i == 4) {
				mmX -= 20;
			}
			if (i == 5) {
				mmX -= 16;
			}
			if (i == 6) {
				mmX -= 24;
			}
			if (i == 7) {
				mmX -= 10;
			}
			// The selected role is skipped here and drawn later, raised and bobbing, so it appears
			// above the others.
			if (i != bMMslectID) {
				GameMain.role[i].paintMM(g, mmX + GameMain.role[i].getMMOffX(), 290, (effRoleIndex == i) ? effClotheAlpha : 255); // 其他可用的人物
			}
		}
		// Slots from canUseMM up are locked; this assumes active roles fill the lowest indices.
		for (int i = canUseMM; i < 8; i++) {
			if (effUnlock && i == effUnlockIndex) {
				Image effHaveUnlock = Res.getBin(9).loadRawTemp(1);
				if (effUnlockTime > 1) {
					effHaveUnlock.setAlpha(effUnlockPicAlpha);
				}
				g.drawImage(effHaveUnlock, ((i * 2 + 1) * 800) / 16 - 20, 210, 3);
				effHaveUnlock = Res.getBin(9).loadRawTemp(4);
				effHaveUnlock.setAlpha(effUnlockPicAlpha);
				g.drawImage(effHaveUnlock, ((i * 2 + 1) * 800) / 16 - 20, 210, 3);

				// The role figure fades in only after the unlock picture has mostly faded out,
				// matching the condition in the timer block below.
				if (effUnlockTime > 1 && effUnlockPicAlpha < 100) {
					mmX = ((i * 2 + 1) * 800) / 16 + 18;
					if (i == 1) {
						mmX -= 14;
					}
					if (i == 2) {
						mmX += 6;
					}
					if (i == 3) {
						mmX -= 10;
					}
					if (i == 4) {
						mmX -= 20;
					}
					if (i == 5) {
						mmX -= 16;
					}
					if (i == 6) {
						mmX -= 24;
					}
					if (i == 7) {
						mmX -= 10;
					}
					GameMain.role[i].paintMM(g, GameMain.role[i].getMMOffX() + mmX, 290, effUnlockAlpha);
				}
			} else {
				Image ImgMMLock = Res.getBin(9).loadRawTemp(1);
				ImgMMLock.setAlpha(255);
				g.drawImage(ImgMMLock, ((i * 2 + 1) * 800) / 16 - 20, 210, 3);
			}
		}

		for (int i = 0; i < canUseMM; i++) {
			if (i == bMMslectID) {
				// Bobbing advances only on odd countMMY; mmY swings between about 0 and 10.5 in
				// 0.5 steps, and is static so it survives across screen instances.
				if ((countMMY % 2) == 1) {
					// Non-short-circuit & evaluates both sides; results match && here since both
					// are plain booleans.
					if ((mmY <= 10) & !bMMSmale) {
						mmY += 0.5;
					} else {
						bMMSmale = true;
					}
					if ((mmY >= 0) & bMMSmale) {
						mmY -= 0.5;
					} else {
						bMMSmale = false;
					}
				}

				mmX = ((i * 2 + 1) * 800) / 16 + 18;
				if (i == 1) {
					mmX -= 14;
				}
				if (i == 2) {
					mmX += 6;
				}
				if (i == 3) {
					mmX -= 10;
				}
				if (i == 4) {
					mmX -= 20;
				}
				if (i == 5) {
					mmX -= 16;
				}
				if (i == 6) {
					mmX -= 24;
				}
				if (i == 7) {
					mmX -= 10;
				}

				final Image imgSel = Res.getBin(9).loadRawTemp(3, false);
				final int w = imgSel.getWidth();
				final int h = imgSel.getHeight();

				g.drawImage(imgSel, ((i * 2 + 1) * 800) / 16 - 6, 0, 24);
				g.drawImageRotation(imgSel, ((i * 2 + 1) * 800) / 16 - 6, 0, w, h, 0f, true, false);
				GameMain.role[i].paintMM(g, mmX + GameMain.role[i].getMMOffX(), (int) (60 - mmY) + 240, (effRoleIndex == i) ? effClotheAlpha : 255); // 选人的
				g.drawImage(Res.getBin(25).loadRawTemp(40), ((i * 2 + 1) * 800) / 16 + 10, 115, 36);

			}
		}

		gm.drawMoney(g);

		// 场地图
		// cacheID1
		Image imgHtemp;
		// The venue strip is cached once: each column gets the image plus a mirrored copy, so the
		// pair forms one symmetric piece per slot.
		if (!venueHaveAdded) {
			g.cache.beginCache();
			imgHtemp = Res.getBin(25).loadRawTemp(13);
			int w = imgHtemp.getWidth();
			int h = imgHtemp.getHeight();

			for (int j = 0; j < 8; j++) {
				g.cache.add(imgHtemp, (j * 800) / 8, 480, 36);
				g.cache.addPartRotation(imgHtemp, 0, 0, w, h, ((j * 2 + 1) * 800) / 16, 480 - h, w, h, 0f, true, false);
			}

			cacheID1 = g.cache.endCache();
			venueHaveAdded = true;
		}
		// Blending is enabled before drawing the cache so the venue's alpha edges show through.
		if (cacheID1 >= 0) {
			g.cache.begin();
			// GL_BLEND, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			Gdx.gl.glEnable(3042);
			Gdx.gl.glBlendFunc(770, 771);

			g.cache.draw(cacheID1);
			g.cache.end();
		}

		// cacheID2
		if (!venueHaveAdded1) {
			g.cache.beginCache();
			for (int i = 0; i < 8; i++) {
				if (i == bMMslectID) {
					Image imgMMPower = Res.getBin(9).loadRawTemp(5);
					g.cache.add(imgMMPower, ((i * 2 + 1) * 800) / 16, 297, 3);
				}
				Image imgMMPower = Res.getBin(9).loadRawTemp(2);
				int imgMMPowerW = imgMMPower.getWidth();
				// The power image holds 8 equal rows stacked vertically; row i belongs to slot i.
				int imgMMPowerH = imgMMPower.getHeight() / 8;
				g.cache.addPart(imgMMPower, 0, imgMMPowerH * i, imgMMPowerW, imgMMPowerH, ((i * 2 + 1) * 800) / 16, 297, imgMMPowerW, imgMMPowerH, 3, 0);
			}
			cacheID2 = g.cache.endCache();
			venueHaveAdded1 = true;
		}
		if (cacheID2 >= 0) {
			g.cache.begin();
			// GL_BLEND, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			Gdx.gl.glEnable(3042);
			Gdx.gl.glBlendFunc(770, 771);

			g.cache.draw(cacheID2);
			g.cache.end();
		}

		// 好感度
		Image imgFavouriteStar = Res.getBin(9).loadRawTemp(6);
		Image imgsw = Res.getBin(25).loadRawTemp(92);
		int sanW = 60;
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < canUseMM; i++) {
				// 好感度
				if ((((n * 8 + i)) == 0) | (((n * 8 + i)) == 19) | (((n * 8 + i)) == 22)) {
					sanW = 82;
				} else if (((n * 8 + i)) == 1) {
					sanW = 79;
				} else if ((((n * 8 + i)) == 2) | (((n * 8 + i)) == 6) | (((n * 8 + i)) == 20)) {
					sanW = 85;
				} else if ((((n * 8 + i)) == 3) | (((n * 8 + i)) == 18)) {
					sanW = 83;
				} else if ((((n * 8 + i)) == 4)) {
					sanW = 86;
				} else if ((((n * 8 + i)) == 5) | (((n * 8 + i)) == 16)) {
					sanW = 87;
				} else if ((((n * 8 + i)) == 7)) {
					sanW = 90;
				} else if ((((n * 8 + i)) == 8)) {
					sanW = 61;
				} else if ((((n * 8 + i)) == 9) | (((n * 8 + i)) == 13)) {
					sanW = 60;
				} else if ((((n * 8 + i)) == 10)) {
					sanW = 58;
				} else if (((n * 8 + i)) == 11) {
					sanW = 62;
				} else if (((n * 8 + i)) == 12) {
					sanW = 63;
				} else if (((n * 8 + i)) == 14) {
					sanW = 57;
				} else if (((n * 8 + i)) == 15) {
					sanW = 65;
				} else if (((n * 8 + i)) == 17) {
					sanW = 80;
				} else if (((n * 8 + i)) == 15) {
					sanW = 65;
				} else if (((n * 8 + i)) == 21) {
					sanW = 84;
				} else if (((n * 8 + i)) == 23) {
					sanW = 88;
				}

				if (n == 0) {
					int h = imgFavouriteStar.getHeight();
					// Players below VIP level 2 get the star and numbers shifted 15 px down.
					g.drawImage(imgFavouriteStar, ((i * 4 + 1) * 800) / 32 - 2, 480 - h - 62 + (GameMain.vipLv < 2 ? 15 : 0), 20);
				}
				GSPlay.drawImageNumber(g, imgsw, sanW, ((i * 4 + 1) * 800) / 32 + 22, 480 - imgFavouriteStar.getHeight() - 62 + 30 * n + (GameMain.vipLv < 2 ? 15 : 0), 20, false, 10);
			}
		}

		// 各版本角色锁住
		Image imgLock = Res.getBin(25).loadRawTemp(80);
		imgLock.setAlpha(255);
		for (int i = canUseMM; i < 8; i++) {
			if (i == 2 || i == 3) {
				g.drawImage(imgLock, ((i * 2 + 1) * 800) / 16, 480 - imgFavouriteStar.getHeight() - 2 - 10, 3);
			}
			// Only slots 4-7 show an unlock price; slots 2 and 3 show just a lock.
			if (i - 3 > 0) {
				g.drawImage(imgLock, ((i * 2 + 1) * 800) / 16, 365, 3);
				// 解锁金钱
				g.drawImage(Res.getBin(9).loadRawTemp(7), ((i * 2 + 1) * 800) / 16, 425, 3);
				gm.drawNumMoney(g, ((i * 2 + 1) * 800) / 16, 450, 17, Role.getRequestMinMoney(GameMain.role[i].getID()), 10000, false);
			}
		}

		// Unlock timeline in seconds: 0-1 the picture fades in and particle 16 starts once it hits
		// full alpha; 1-2 it fades out; past 1 with low picture alpha the role fades in; past 4
		// the role is activated and the effect ends.
		if (effUnlock) {
			effUnlockTime += Gdx.graphics.getDeltaTime();
			if (effUnlockTime < 1.0) {
				effUnlockPicAlpha += 5;
				if (effUnlockPicAlpha > 255) {
					effUnlockPicAlpha = 255;
					Res.getParticle(16).start();
					Res.getParticle(16).setDuration(700);
				}
			} else if (effUnlockTime < 2.0) {
				effUnlockPicAlpha -= 5;
				if (effUnlockPicAlpha < 0) {
					effUnlockPicAlpha = 0;
				}
			}

			if (effUnlockTime > 1 && effUnlockPicAlpha < 100) {
				effUnlockAlpha += 5;
				// The 200-205 window fires the gift parabola once, since effUnlockAlpha moves in
				// steps of 5.
				if (effUnlockAlpha >= 200 && effUnlockAlpha < 205) {
					final int xx = ((effUnlockIndex * 2 + 1) * 800) / 16 + 2;
					final int yy = 430;
					initParabola(xx, yy, 1.5f, -5.0f);
				}
				// Exact 250 is reached because alpha starts at a multiple of 5 and rises by 5.
				if (effUnlockAlpha == 250) {
					Res.getParticle(8).start();
				}
				if (effUnlockAlpha > 255) {
					effUnlockAlpha = 255;
				}
				if (effUnlockTime > 4) {
					// Slot 2 is activated through activeRemember instead of setting isActived
					// directly.
					if (effUnlockIndex == 2) {
						gm.activeRemember();
					} else {
						GameMain.role[effUnlockIndex].isActived = true;
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("num", 1);
						switch (effUnlockIndex) {
						case 3:
							Talking.onEvent("美女4解锁", map);
							break;
						case 4:
							Talking.onEvent("美女5解锁", map);
							break;
						case 5:
							Talking.onEvent("美女6解锁", map);
							break;
						case 6:
							Talking.onEvent("美女7解锁", map);
							break;
						case 7:
							Talking.onEvent("美女8解锁", map);
							break;
						}
					}
					effUnlock = false;
					if (gm.firstInMMSel) {
						gm.firstInMMSel = false;
					}
				}
				// The gift arc is shown only for slot 2, so only its case in the switch is used.
				if (effUnlockIndex == 2 && effUnlockAlpha >= 200) {
					int binID = 0;
					int imgID = 0;
					float scale = 0.6f;
					switch (effUnlockIndex) {
					case 2:
						binID = 25;
						imgID = 93;
						scale = 0.7f;
						break;
					case 3:
						binID = 25;
						imgID = 35;
						break;
					case 4:
						binID = 25;
						imgID = 29;
						break;
					case 5:
						binID = 25;
						imgID = 39;
						break;
					case 6:
						binID = 4;
						imgID = 3;
						scale = 0.9f;
						break;
					case 7:
						binID = 4;
						imgID = 7;
						scale = 0.6f;
						break;

					}

					updateParabola();

					Image image = Res.getBin(binID).loadRawTemp(imgID);
					g.drawImage(image, leftGift.getX(), leftGift.getY(), image.getWidth() * scale, image.getHeight() * scale, 3, 0);
					GameMain.drawImageNumber(g, Res.getBin(25).loadRawTemp(69), Res.getBin(25).loadRawTemp(89), GameMain.ACTIVE_ADD_MONEY[0], rightGift.getX(), rightGift.getY(), 3, false, 12);
				}

			}
		}
		// Drawn every frame at the last unlock slot; an idle particle effect draws nothing.
		g.drawParticle(Res.getParticle(16), ((effUnlockIndex * 2 + 1) * 800) / 16 - 20, 210);
		g.drawParticle(Res.getParticle(8), ((effUnlockIndex * 2 + 1) * 800) / 16 - 20, 210);

		// 时装及按钮
		if (GameMain.isActived()) {
			final Image btnCH = Res.getBin(25).loadRawTemp(7);
			final Image CloseH = Res.getBin(9).loadRawTemp(0);
			int w = btnCH.getWidth();
			int h = btnCH.getHeight();
			int w1 = 0;
			int h1 = 0;
			for (int i = 0; i < canUseMM; i++) {
				// Buttons are registered only when no tip, clothing change or unlock is active, so
				// input is locked during these animations.
				if (!GameMain.dealTipKey() && !effClothe && !effUnlock) {
					Key.AddBtnAndRemoveOld(32 + i, ((i * 2 + 1) * 800) / 16 - btnCH.getWidth() / 2, 450 - btnCH.getHeight() / 2, btnCH.getWidth(), btnCH.getHeight());
					if (Key.iKeyPress == 32 + i & !bBtnCH[i]) {
						Sound.playSound(0);
						bBtnC[i] = true;
					} else if (Key.iKeyPress == 32 + i & bBtnCH[i]) {
						bPress2[i] = true;
						Sound.playSound(0);
					}
				}

				// A press shrinks the button by 0.02 per frame from 1 to below 0.85, about 8
				// frames, then acts and resets.
				if (bBtnC[i]) {
					w = (int) (btnCH.getWidth() * scale1);
					h = (int) (btnCH.getHeight() * scale1);
					w1 = (int) (CloseH.getWidth() * scale1);
					h1 = (int) (CloseH.getHeight() * scale1);
					if (scale1 >= 0.85) {
						scale1 -= 0.02;
					} else {
						scale1 = 1f;
						bBtnC[i] = false;
						if (!GameMain.role[7].hasBuy2Cloth) {
							gm.payFor(4, false);
						}
					}
				}
				if (bPress2[i]) {
					w = (int) (btnCH.getWidth() * scale2);
					h = (int) (btnCH.getHeight() * scale2);
					w1 = (int) (CloseH.getWidth() * scale2);
					h1 = (int) (CloseH.getHeight() * scale2);
					if (scale2 >= 0.85) {
						scale2 -= 0.02;
					} else {
						scale2 = 1f;
						bPress2[i] = false;
						showClotheEffect(i);
					}
				}

			}
			// The clothing swap fades the role to 0 in steps of 7, flips sel2Cloth at the bottom,
			// then fades back to 255 and ends.
			if (effClothe) {
				if (effAlphaUp) {
					effClotheAlpha += 7;
					if (effClotheAlpha > 255) {
						effClotheAlpha = 255;
						effClothe = false;
					}
				} else {
					effClotheAlpha -= 7;
					if (effClotheAlpha < 0) {
						effClotheAlpha = 0;
						GameMain.role[effRoleIndex].sel2Cloth = !GameMain.role[effRoleIndex].sel2Cloth;
						effAlphaUp = true;
						Res.getParticle(9).start();
					}
				}
			}
			g.drawParticle(Res.getParticle(9), ((effRoleIndex * 2 + 1) * 800) / 16, 210);

			mmX = ((effRoleIndex * 2 + 1) * 800) / 16 + 18;
			g.drawParticle(Res.getParticle(3), mmX, 175);
			// Clothing buttons show only for VIP above 1 or when role 7 is active.
			if (GameMain.vipLv > 1 || GameMain.role[7].isActived) {
				for (int i = 0; i < 8; i++) {
					if (GameMain.role[i].isActived) {
						boolean b1 = bBtnC[i];
						boolean b2 = bBtnCH[i];
						if (b1 & !b2) { // 点击按钮的动画效果
							g.drawImage(btnCH, ((i * 2 + 1) * 800) / 16, 450, w, h, 3, 0);
							g.drawImage(CloseH, ((i * 2 + 1) * 800) / 16, 450, w1, h1, 3, 0);
						} else if ((!bBtnC[i]) & !bBtnCH[i]) {// 可点击状态
							g.drawImage(btnCH, ((i * 2 + 1) * 800) / 16, 450, 3);
							g.drawImage(CloseH, ((i * 2 + 1) * 800) / 16, 450, 3);
						} else if ((!bPress2[i]) & bBtnCH[i]) {// 正常状态
							g.drawImage(btnCH, ((i * 2 + 1) * 800) / 16, 450, 3);
							g.drawImage(CloseH, ((i * 2 + 1) * 800) / 16, 450, 3);
						} else if ((bPress2[i]) & bBtnCH[i]) {// 点击换装后的动画效果
							g.drawImage(btnCH, ((i * 2 + 1) * 800) / 16, 450, w, h, 3, 0);
							g.drawImage(CloseH, ((i * 2 + 1) * 800) / 16, 450, w1, h1, 3, 0);
						}

						if (!bBtnCH[i]) {
							// 显示锁
							g.drawImage(imgLock, ((i * 2 + 1) * 800) / 16 + 28, 440, imgLock.getWidth() * 0.4f, imgLock.getHeight() * 0.4f, 3, 0);
						}

					}
				}
			}
		}

		if (!effClothe && !gm.firstInMMSel) {
			for (int i = 0; i < canUseMM; i++) {
				if (!GameMain.dealTipKey() && !effClothe && !effUnlock) {
					// Each role column is a 100x330 touch area starting at y 90; ids 16+i,
					// clothing buttons 32+i.
					Key.AddBtnAndRemoveOld(16 + i, (i * 800) / 8, 90, 100, 330);
				}
				if (Key.iKeyPress == 16 + i) {
					Sound.playSound(0);
					venueHaveAdded1 = false;
					mmY = 0;
					// Clicking the selected role again sets its bMMslect flag instead of changing
					// the selection.
					if (bMMslectID == i) {
						bMMslect[i] = true;
					} else {
						bMMslectID = i;
					}

					// Left and right roles must differ; taking the other side's role swaps the old
					// one over.
					if (isLeft) {
						final int leftOldID = gm.roleIDLeft;
						gm.roleIDLeft = bMMslectID;
						if (gm.roleIDRight == gm.roleIDLeft) {
							gm.roleIDRight = leftOldID;
						}
					} else {
						final int rightOldID = gm.roleIDRight;
						gm.roleIDRight = bMMslectID;
						if (gm.roleIDRight == gm.roleIDLeft) {
							gm.roleIDLeft = rightOldID;
						}
					}
				}
			}
		}

		// 设置
		stage.act();
		stage.draw();

		// 返回
		if (!GameMain.dealTipKey() && !effClothe && !gm.firstInMMSel && !effUnlock) {
			Image img;
			img = Res.getBin(25).loadRawTemp(30);
			if (bPres) {
				// The close button shrinks like the others before the window closes.
				if (scale >= 0.85) {
					scale -= 0.02;
				} else {
					scale = 1f;
					bPres = false;
					gm.mm_close = true;
					Window.show(17, 0, 0xffffff);
					if (GameMain.tutorialIndex == 1) {
						Talking.onBegin("05_关闭换人_首次");
						Talking.onCompleted("05_关闭换人_首次");
					}

				}
			}
			int w = (int) (img.getWidth() * scale);
			int h = (int) (img.getHeight() * scale);
			g.drawImage(img, 800 - img.getWidth() / 2, img.getHeight() / 2, w, h, 3, 0);
			// The close button's hit area uses its scaled size at the top-right corner.
			Key.AddBtn(4096, 800 - w, 0, w, h);
			if (Key.iKeyPress == 4096) {
				bPres = true;
				Sound.playSound(0);
			}
		}
	}

	/**
	 * Starts a clothing change: full alpha fading down, with particle 3 restarted at the role.
	 */
	public void showClotheEffect(int i) {
		effClothe = true;
		effClotheAlpha = 255;
		effRoleIndex = i;
		effAlphaUp = false;
		Res.getParticle(3).reset();
		Res.getParticle(3).start();
	}
}
