package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Game;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;

import st.data.Data;
import st.data.MyLog;

/**
 * Full-screen overlay for the level-up box and the Pandora box, drawn over the table; one paint
 * method per screen, redrawn every frame.
 */
public class OverlayScreen implements Game, Input.TextInputListener {

    private boolean bPres;
    private boolean bPres1;
    private boolean bStartP;
    private boolean bscale;
    private boolean bvisable1;
    private boolean bvisable2;
    private float scale = 1;
    private float scale1 = 1;
    private float scale2 = 1;

    private int imgID = -1;
    public int Y = -400;
    public int vY = 0;
    public int case_Mode = 1;

    public GameMain gm;

    private int pandoraCount;

    private int pandoraEffIndex;

    private boolean pandoraEffect;

    private int cntLevelUpStr;

    private float cardScale;

    private boolean haveAdded;

    private LeveUPEffect lEffect;

    private void paintLevelup(Graphics g) {
        gm.drawBG(g);
        gm.drawPlayRightBtn(g, false);
        gm.drawMoneyAndVip(g, false);

        g.setColor(0, 0, 0, 120);
        g.fillRect(0, 0, 800, 480);

        // Non-short-circuit &, but both sides are plain int compares so the result matches &&. The
        // level-up effect plays only while the panel rests at 240 with vY exactly 1, the value
        // case 2 leaves after a settle frame.
        if (Y == 240 & vY == 1) {
            lEffect.stage.act();
            lEffect.stage.draw();
        }

        if (bvisable1 == false) {
            // panel drops in and bounces until it settles at y = 240
            switch (case_Mode) {
                case 1:
                    if (Y + vY < 240) {
                        Y += vY;
                        vY = vY + 1;
                    } else {
                        // Bounce: reverse and cut speed to a third, e.g. vY 30 becomes -10, then
                        // gravity adds 1 per frame until it falls back.
                        vY = -vY / 3;
                        case_Mode = case_Mode + 1;
                    }

                    break;
                case 2:
                    // Each later impact snaps Y to 240 and halves the rebound, e.g. -10 then 5
                    // then 2; integer division lets the bounce die out to a small steady value.
                    if (Y + vY >= 240) {
                        Y = 240;
                        vY = -vY / 2;
                    }

                    Y += vY;
                    vY = vY + 1;
                    break;
            }

            Image img = Res.getBin(25).loadRawTemp(77);
            g.drawImage(img, 400.0F, Y, 0x1 | 0x2);
            img = Res.getBin(25).loadRawTemp(80);
            g.drawImage(img, 400.0F, Y, 0x1 | 0x2);
            img = Res.getBin(25).loadRawTemp(19);

            // Press feedback: the button shrinks by 0.02 per frame until at or below 0.85 (about 8
            // frames), and only then does the action run, so the shrink is always seen first.
            if (bPres) {
                if (scale > 0.85) {
                    scale -= 0.02;
                } else {
                    scale = 1;
                    bPres = false;
                    gm.canLevelUpContinue = false;

                    gm.openLevelUpBox();

                    // The box may not open (openLevelUpBox decides); the panel only switches to
                    // the opened view when levelUpBoxOpened is set, otherwise the closed panel
                    // stays up.
                    if (gm.levelUpBoxOpened) {
                        Res.getParticle(8).start();
                        bvisable1 = true;

                        gm.dailyHandler(14);
                    }

                    // First-time tutorial path: clears the hand hint and logs the begin and
                    // complete events together, once, since the flag is cleared here.
                    if (gm.firstInLevelUP) {
                        gm.firstInLevelUP = false;
                        gm.clearHandStage();

                        Talking.onBegin("15_开启连胜宝箱_首次");
                        Talking.onCompleted("15_开启连胜宝箱_首次");
                    }
                }
            }

            // Hit area follows the current scale so the button shrinks along with its image while
            // pressed.
            int w = (int) (img.getWidth() * scale);
            int h = (int) (img.getHeight() * scale);

            g.drawImage(img, 400.0F, 360.0F, w, h, 0x1 | 0x2, 0);

            // While a tip is showing, buttons are not registered, so taps go to the tip, not to
            // the panel.
            if (!GameMain.dealTipKey()) {
                Key.AddBtn(1632, 400 - w / 2, 360 - h / 2, w, h);

                if (Key.iKeyPress == 1632) {
                    bPres = true;
                    Sound.playSound(0);
                }
            }

            img = Res.getBin(25).loadRawTemp(136);
            w = (int) (img.getWidth() * scale);
            h = (int) (img.getHeight() * scale);
            g.drawImage(img, 400.0F, 360.0F, w, h, 0x1 | 0x2, 0);

            if (gm.hasBoxKey()) {
                img = Res.getBin(25).loadRawTemp(76);
                g.drawImage(img, 452.0F, 360.0F, 0x1 | 0x2);
            } else {
                GameMain.drawDiamond(g, gm.openBoxMoney(), Res.getBin(25).loadRawTemp(65), 400, 386, 0x1 | 0x2, false);
            }

            img = Res.getBin(25).loadGrayTemp(21);

            if (bPres1) {
                if (scale1 > 0.85) {
                    scale1 -= 0.02;
                } else {
                    scale1 = 1;
                    bPres1 = false;
                    GameMain.setMode(16);
                }
            }

            w = (int) (img.getWidth() * scale1);
            h = (int) (img.getHeight() * scale1);
            g.drawImage(img, 400.0F, 440.0F, w, h, 0x1 | 0x2, 0);

            // The close button is not registered during the first-time tutorial, forcing the
            // player to open the box first.
            if (gm.firstInLevelUP == false) {
                if (!GameMain.dealTipKey()) {
                    Key.AddBtnAndRemoveOld(1633, 400 - w / 2, 440 - h / 2, w, h);

                    if (Key.iKeyPress == 1633) {
                        bPres1 = true;
                        Sound.playSound(0);
                    }
                }
            }

            img = Res.getBin(25).loadGrayTemp(132);
            w = (int) (img.getWidth() * scale1);
            h = (int) (img.getHeight() * scale1);
            g.drawImage(img, 400.0F, 440.0F, w, h, 0x1 | 0x2, 0);
        } else {
            Image img = Res.getBin(25).loadRawTemp(78);
            g.drawImage(img, 400.0F, 240.0F, 0x1 | 0x2);

            if (!GameMain.dealTipKey()) {
                if (gm.canLevelUpContinue) {
                    // cntLevelUpStr gates the "tap to continue" text; below 10 it is drawn, the
                    // full-screen button works regardless.
                    if (cntLevelUpStr < 10) {
                        GCanvas.g.setFont(Res.getFont(3));
                        GameMain.drawDCString(g, "点击屏幕继续", 400, 430, 0x1 | 0x20, 0xFFE136, 0x030200);
                    }

                    // Button 55 covers the whole 800x480 screen, so any tap leaves once
                    // canLevelUpContinue is set.
                    Key.AddBtnAndRemoveOld(55, 0, 0, 800, 480);

                    if (Key.iKeyPress == 55) {
                        GameMain.setMode(16);
                    }
                }
            }
        }

        // Drawn last so the box-opening particles sit above both panel states.
        g.drawParticle(Res.getParticle(8), 400, 240);
    }

    private void paintPandora_Box(Graphics g) {
        gm.drawBG(g);
        gm.drawMoneyAndVip(g, false);
        gm.drawDifenAndBeiShu(g);
        gm.drawLordIco(g, gm.Lord);
        gm.drawPaiNum(g);
        gm.drawJiPaiQi(g);

        g.setColor(0, 0, 0, 120);
        g.fillRect(0, 0, 800, 480);

        if (GameMain.dealTipKey() == false && !gm.pandoraTutorial) {
            Image img = Res.getBin(25).loadRawTemp(24);

            // Button 48 is tested before it is registered below, so a press seen here comes from
            // the previous frame's registration.
            if (Key.iKeyPress == 48) {
                bscale = true;
                Sound.playSound(0);
            }

            if (bscale) {
                if (scale2 >= 0.85) {
                    scale2 -= 0.02;
                } else {
                    bscale = false;
                    scale2 = 1f;
                    GameMain.setMode(9);
                    gm.pandoraCardEffect = true;
                    gm.pandoraCardEffectCount = 0;
                    gm.hidePandoraUpgradeButton = false;
                }
            }

            int w = (int) (img.getWidth() * scale2);
            int h = (int) (img.getHeight() * scale2);
            // Drawn at the top-right corner, 10 px from the top, matching the 70x70 hit area at x
            // 730.
            g.drawImage(img, 790 - img.getWidth() / 2, img.getHeight() / 2 + 10, w, h, 0x1 | 0x2, 0);
            Key.AddBtnAndRemoveOld(48, 730, 0, 70, 70);
        }

        // The backdrop image is put into the sprite cache once; imgID stays -1 until then and the
        // cached copy is replayed each frame.
        if (!haveAdded) {
            g.cache.beginCache();
            Image img = Res.getBin(11).loadRawTemp(4);
            g.cache.add(img, 400, 96, 0x1 | 0x2);
            imgID = g.cache.endCache();
            haveAdded = true;
        }

        if (imgID >= 0) {
            g.cache.begin();
            // Blending is turned on explicitly so the cached image keeps its alpha when drawn
            // through the cache.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(imgID);
            g.cache.end();
        }

        // The intro line is shown unless the grey upgrade (pay) variant is on screen, which uses
        // the bottom area for its price.
        boolean showIntro = true;

        // Same drop-and-bounce as the level-up panel, but settling at y = 320.
        if (bvisable2 == false) {
            // box drops in and bounces until it settles at y = 320
            switch (case_Mode) {
                case 1:
                    if (Y + vY < 320) {
                        Y += vY;
                        vY++;
                    } else {
                        vY = -vY / 3;
                        case_Mode++;
                    }

                    break;
                case 2:
                    if (Y + vY >= 320) {
                        Y = 320;
                        vY = -vY / 2;
                    }

                    Y += vY;
                    vY++;
                    break;
            }

            Image img = Res.getBin(11).loadRawTemp(0);

            if (bPres) {
                if (scale > 0.85) {
                    scale -= 0.02;
                } else {
                    scale = 1;
                    bPres = false;
                    // After the press animation the box switches to its opened view; the tutorial
                    // flags are cleared only on the first draw.
                    bvisable2 = true;

                    if (gm.pandoraTutorial) {
                        gm.pandoraTutorial = false;
                        gm.hasShowPandoraHand = false;
                        gm.clearHandStage();
                        Info.setImageInfo(Data.stringsstrings[40], -1, new int[]{0x1 | 0x2});
                    }

                    gm.getPandoraCard();
                    
                    // Clearing buttons drops the box's hit area so the same press is not taken
                    // again by the opened view.
                    Key.ClearBtn();
                    
                    // Starts the card reveal: cardScale grows, then a 30-frame hold.
                    pandoraEffect = true;
                    pandoraEffIndex = 0;
                }
            }

            int w = (int) (img.getWidth() * scale);
            int h = (int) (img.getHeight() * scale);
            g.drawImage(img, 400.0F, Y, w, h, 0x1 | 0x2, 0);
            img = Res.getBin(11).loadRawTemp(1);
            g.drawImage(img, 400.0F, Y, w, h, 0x1 | 0x2, 0);

            if (!GameMain.dealTipKey()) {
                // The hit area is centred on 320, the resting Y, not on the moving Y, so it does
                // not follow the bounce.
                Key.AddBtnAndRemoveOld(1634, 400 - w / 2, 320 - h / 2, w, h);

                if (Key.iKeyPress == 1634) {
                    bPres = true;
                    bStartP = true;
                    Sound.playSound(0);
                }
            }

            GCanvas.g.setFont(Res.getFont(2));
            GameMain.draw5CString(g, "点击魔盒抽牌", 400, 432, 0x1 | 0x2, 0xFFFD70, 0xFCDB00, 0xF5A300, 0x553D0A, 0x0B1D09, 2);
        } else {
            Image img = Res.getBin(11).loadRawTemp(0);
            g.drawImage(img, 400.0F, 308.0F, 0x1 | 0x2);
            img = Res.getBin(11).loadRawTemp(2);
            g.drawImage(img, 400.0F, 308.0F, 0x1 | 0x2);

            drawPandoraCard(g);

            if (pandoraEffect) {
                if (pandoraEffIndex == 0) {
                    cardScale += 0.05;

                    // Growth of 0.05 per frame is clamped at 1, about 20 frames, before the hold
                    // stage.
                    if (cardScale > 1) {
                        cardScale = 1;
                        pandoraEffIndex = 1;
                    }
                } else if (pandoraEffIndex == 1) {
                    pandoraCount++;

                    if (pandoraCount > 30) {
                        pandoraEffIndex = 2;
                    }
                }
            }

            if (!gm.hidePandoraUpgradeButton) {
                // Extra draws: a second card needs VIP 4, a third needs VIP 5.
                if ((gm.pandoraCardCount == 1 && GameMain.vipLv >= 4) || (gm.pandoraCardCount == 2 && GameMain.vipLv >= 5)) {
                    img = Res.getBin(25).loadRawTemp(19);

                    if (bPres1) {
                        if (scale1 > 0.85) {
                            scale1 -= 0.02;
                        } else {
                            scale1 = 1;
                            bPres1 = false;

                            // A draw is refused with a tip when no cards remain to play, or when
                            // the hand already holds 20 cards.
                            if (gm.outCardNum <= 0) {
                                Tips.makeTip(Data.stringsstrings[61], 400, 240, 0x1 | 0x20, 0xFFFF00, 0x5F3C00, true);
                            } else if (gm.game.cardNumber[0] >= 20) {
                                Tips.makeTip(Data.stringsstrings[62], 400, 240, 0x1 | 0x20, 0xFFFF00, 0x5F3C00, true);
                            } else {
                                gm.getPandoraCard();
                            }
                        }
                    }

                    int w = (int) (img.getWidth() * scale1);
                    int h = (int) (img.getHeight() * scale1);
                    g.drawImage(img, 400.0F, 420.0F, w, h, 0x1 | 0x2, 0);

                    if (!GameMain.dealTipKey()) {
                        Key.AddBtn(1635, 400 - w / 2, 420 - h / 2, w, h);

                        if (Key.iKeyPress == 1635) {
                            bPres1 = true;
                            bStartP = true;
                            Sound.playSound(0);
                        }
                    }

                    img = Res.getBin(11).loadRawTemp(3);
                    w = (int) (img.getWidth() * scale1);
                    h = (int) (img.getHeight() * scale1);
                    g.drawImage(img, 400.0F, 420.0F, w, h, 0x1 | 0x2, 0);
                } else {
                    // Below the VIP level, the button is shown grey with the VIP level needed, 4
                    // or 5.
                    if (gm.pandoraCardCount < 3) {
                        img = Res.getBin(25).loadGrayTemp(19);

                        int w = img.getWidth();
                        int h = img.getHeight();
                        g.drawImage(img, 400.0F, 420.0F, w, h, 0x1 | 0x2, 0);

                        img = Res.getBin(11).loadGrayTemp(3);
                        w = img.getWidth();
                        h = img.getHeight();
                        g.drawImage(img, 400.0F, 420.0F, w, h, 0x1 | 0x2, 0);

                        img = Res.getBin(25).loadRawTemp(16);
                        g.drawImage(img, 400.0F - 16, 480.0F, 0x1 | 0x20);

                        img = Res.getBin(25).loadRawTemp(91);
                        GSPlay.drawImageNumber(g, img, GameMain.vipLv < 4 ? 4 : 5, 400 - 16, 480 - 18, 0x1 | 0x20, false, 6);

                        img = Res.getBin(25).loadRawTemp(140);
                        g.drawImage(img, 400.0F + 16, 480.0F - 5, 0x1 | 0x20);

                        // 0xFFFFFFF is taken as "no key"; any press of box or upgrade ids here
                        // opens payment instead.
                        if (!GameMain.dealTipKey() && Key.iKeyPress != 0xFFFFFFF) {
                            MyLog.info("key code=0x%x", Key.iKeyPress);

                            if (Key.iKeyPress == 1634 || Key.iKeyPress == 1635) {
                                MyLog.info("#####click to pay");
                                bPres1 = true;

                                // Only below VIP 5 is payment started; at VIP 5 the press sets
                                // bPres1 with no draw.
                                if (GameMain.vipLv < 5) {
                                    MyLog.info("vipLv < 5");
                                    gm.payFor(0, true);
                                }
                            }
                        }
                    }

                    showIntro = false;
                }
            }
        }

        // bStartP is set on a tap and cleared here, so particles start once per press.
        if (bStartP) {
            Res.getParticle(8).start();
            bStartP = false;
        }

        g.drawParticle(Res.getParticle(8), 400, 240);

        if (showIntro) {
            g.setFont(Res.getFont(0));
            g.setColor(0xFFFFFF);
            g.drawString(Data.stringsstrings[60], 400, 478, 0x1 | 0x20);
        }
    }

    public void drawPandoraCard(Graphics g) {
        for (int i = 0; i < gm.pandoraCardIndex.length; i++) {
            // -1 marks an empty slot.
            if (gm.pandoraCardIndex[i] != -1) {
                int hua;

                // 52 and 53 are drawn as rank 13 with suit 1 and 0; other cards encode suit in the
                // low two bits and rank above them, e.g. 21 is rank 5, suit 1.
                if (gm.pandoraCardIndex[i] == 52) {
                    hua = 1;
                } else if (gm.pandoraCardIndex[i] == 53) {
                    hua = 0;
                } else {
                    hua = gm.pandoraCardIndex[i] & 3;
                }

                GameMain.drawPai(g, 0, hua,
                        gm.pandoraCardIndex[i] == 52 || gm.pandoraCardIndex[i] == 53 ? 13 : gm.pandoraCardIndex[i] >> 2,
                        (int) gm.pandoraCardActor[i].getX(), (int) gm.pandoraCardActor[i].getY(), false,
                        gm.pandoraCardActor[i].getScaleX(), false);
            }
        }

        // The card stage may be absent; it is acted and drawn only when set.
        if (gm.pandoraCardStage != null) {
            gm.pandoraCardStage.act();
            gm.pandoraCardStage.draw();
        }
    }
}
