/*
 * Shows four diamond purchase buttons in a scroll window and turns a tap on one into a payment
 * request. drawContent draws the buttons, registers hit areas 100 to 103 with Key and matches the
 * pressed and released key. On a tap it stores the slot in iSel and calls pressBtn, which adds a
 * shared actor to userData.stagePrice with a shrink-and-restore action. When that action ends,
 * actionEnd removes the actor and calls gm.payFor for the selected slot. While the button
 * animates, drawContent scales its image by the actor's scale.
 */
package st;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.bin.B;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;
import com.dralatec.pub.UI;
import com.dralatec.scroll.IScrollWindow;

import st.data.ChannelName;
import st.data.MyLog;
import st.data.SdkSwitch;

@SuppressWarnings("rawtypes")
public class ScrollPrice implements IScrollWindow {

	public DCActor actor = null;
	public boolean actionEnd = false;
	/**
	 * Filled from the batch transform every frame, so the hit areas given to Key are in screen
	 * coordinates, not window coordinates.
	 */
	Vector3 translation = new Vector3();
	/**
	 * Slot 0 to 3 of the last tapped button, or -1 before any tap.
	 */
	private int iSel = -1;
	private U userData;

	public ScrollPrice(U userData) {
		this.userData = userData;
	}

	public void actionStart() {
		actionEnd = false;
	}

	public void actionEnd() {
		actionEnd = true;
		actor.remove();
		if (iSel != -1) {
			userData.gm.payDiamondIndex = iSel;
			userData.gm.payFor(2, false);
		}
	}

	public void loadActor() {
		if (actor == null) {
			actor = Res.getBin(B.ID_UI).loadRawTemp(0).createActor(0, 0, 0, 0);
		}
	}

	@SuppressWarnings("unchecked")
	public void pressBtn() {
		Action a = Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.1f),
				Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
					@Override
					public void run() {
						actionEnd();
					}
				}));
		loadActor();
		actor.clear();
		// The scale is reset before the new action is added, so a repeated tap starts from full
		// size.
		actor.setScale(1, 1);
		actor.addAction(a);
		userData.stagePrice.addActor(actor);
		actionStart();
	}

	public void setY(int y) {
	}

	public void drawContent(int x, int y, int w, int h, int parentalpha) {

		int sx = x + 10;
		int sy = y + 15;
		final int imgW = 135, imgH = 135;
		final int space_offset = 10;
		int i = 170 - space_offset;

		GCanvas.g.batch.getTransformMatrix().getTranslation(translation);

		final int price_count = 4;

		for (int i1 = 0; i1 < price_count; i1++) {
			// Button images are VIP bin entries 5 to 8. Slot 3 uses entry 14 while the daily offer
			// can't be bought, and slot 0 uses entry 16 on the telecom channel.
			int btnId = i1 + 5;
			if (!userData.gm.canBuyEverydayDiamond && i1 == 3) {
				btnId = 14;
			}
			Image img;
			if (i1 == 0 && SdkSwitch.CHANNEL == ChannelName.TELECOM) {
				img = Res.getBin(B.ID_VIP).loadRawTemp(16);
			} else {
				img = Res.getBin(B.ID_VIP).loadRawTemp(btnId);
			}
			float drawW, drawH;
			if (iSel == i1) {
				drawW = actor.getScaleX() * img.getWidth();
				drawH = actor.getScaleY() * img.getHeight();
			} else {
				drawW = img.getWidth();
				drawH = img.getHeight();
			}

			GCanvas.g.drawImage(img, sx + 67 + i1 * 160, sy + 67, drawW,
					drawH, 3, 0);

			if (!GameMain.dealTipKey() && !(userData.isScroll())) {
				// The hit box starts 67 px left of the drawing x and is 135 px wide, so slot 2
				// spans sx+320 to sx+455 plus the translation. No box is added while a tip is
				// handled or the list scrolls.
				Key.AddBtnAndRemoveOld(i1 + 100, (int) (sx + 67 + i1 * 160 - 67
						+ translation.x), (int) (sy + 0 + translation.y),
						imgW, imgH);
			}
			if (userData.gm.isFirstPay() && (i1 != 0 || SdkSwitch.CHANNEL != ChannelName.TELECOM)) {
				GCanvas.g.drawImage(Res.getBin(B.ID_UI).loadRawTemp(45), sx + 67
						+ i1 * 160, sy + imgH, 17);
				GCanvas.g.drawParticle(userData.priceDoubleParticle[i1], sx
						+ 67 + i1 * 160, sy + imgH + 30);
				GCanvas.g.drawImage(Res.getBin(B.ID_VIP).loadRawTemp(13), sx + imgW
						+ i1 * 160, sy + 4, 3);
			}

			if (userData.gm.canBuyEverydayDiamond && i1 == 3) {
				GCanvas.g.drawImage(Res.getBin(B.ID_VIP).loadRawTemp(15), sx + imgW
						+ i1 * 160 - 13, sy + imgH - 40,
						3);
			}
			// Badge 10 appears only on slot 0, and only while vipLv is below 5 on a channel other
			// than telecom.
			if (GameMain.vipLv < 5 && i1 == 0 && (i1 != 0 || SdkSwitch.CHANNEL != ChannelName.TELECOM)) {
				GCanvas.g.drawImage(Res.getBin(B.ID_VIP).loadRawTemp(10),
						sx + imgW + i1 * 160 - 13, sy + imgH - 40,
						3);
			}
			final int rmb_x = i1 * 160 + sx + 50;
			int rmb_y = sy + imgH + 10;
			final int price_x = i1 * 160 + sx + 15 + 50;
			int price_y = sy + imgH + 10;

			// On a first purchase, the price moves 35 px down to clear the badge and particle
			// drawn under the button.
			if (userData.gm.isFirstPay()) {
				rmb_y += 35;
				price_y += 35;
			}

			// 电信渠道的第一档不显示价格
			if (i1 != 0 || SdkSwitch.CHANNEL != ChannelName.TELECOM) {
				final Image imgRmb = Res.getBin(B.ID_PAY).loadRawTemp(3); // “人民币”拼图
				GCanvas.g.drawImage(imgRmb, rmb_x, rmb_y, 6);

				final Image imgNumber = Res.getBin(B.ID_UI).loadRawTemp(86); // 数字拼图
				GameMain.drawImageNumber(GCanvas.g, imgNumber,
						SdkSwitch.DIAMOND_PRICE[i1], price_x, price_y,
						6, false, 10, 0);
			}
		}

		if (!(userData.isScroll())) {
			int key = Key.iKeyDown - 100;
			int keyUp = Key.iKeyUp - 100;
			// A tap counts only when the key went down and up on the same button, so pressing one
			// button and releasing over another does nothing.
			if (key >= 0 && key <= 3) {
				if (keyUp >= 0 && keyUp <= 3) {
					if (key == keyUp) {
						System.out.println("key ============= " + key);
						if (!userData.gm.canBuyEverydayDiamond
								&& key == 3) {
							MyLog.info("点击了特惠钻石，但是现在还不能购买");
						} else if (key == 0
								&& SdkSwitch.CHANNEL == ChannelName.TELECOM) {
							MyLog.info("点击了50w钻石，但是现在还不能购买");
						} else {
							iSel = key;
							pressBtn();
						}
					}
				}
			}
		} else {
			// While scrolling, pending key states are cleared so that a drag over the buttons is
			// not read as a tap.
			Key.iKeyDown = UI.KEY_NONE;
			Key.iKeyPress = UI.KEY_NONE;
		}
	}

	public void drawBackGround(int x, int y, int w, int h, int alpha) {

	}

	public void drawScrollBarH(int x, int y, int w, int h, int alpha) {
	}

	public void drawScrollKnobH(int x, int y, int w, int h, int alpha) {
	}

	public void drawScrollBarV(int x, int y, int w, int h, int alpha) {
	}

	public void drawScrollKnobV(int x, int y, int w, int h, int alpha) {
	}
}
