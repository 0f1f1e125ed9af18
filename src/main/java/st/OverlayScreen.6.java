package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;

import java.util.HashMap;
import java.util.Map;

import st.data.Data;

public class OverlayScreen implements com.dralatec.pub.Game, Input.TextInputListener {


    private final int[] BTN_UNLOCK_VIP_LEVEL = {1, 1, 1, 1};
    private float scale = 1;
    private float scalet = 1;
    private boolean[] bSmale = new boolean[5];


    /**
     * 背景图片
     */
    private int venueID1 = -1;
    private int venueID2 = -1;
    private int venueID3 = -1;


    public GameMain gm;

    private int iSelVenue;
    private int count1;
    private int p;

    private int cntIconMoney;
    private int maxCanIn;

    private float btnPropScale = 1;
    private boolean btnPropPressed;



    private boolean venueHaveAdded;
    private int moveVY;
    public boolean pressStartBtnToPay;
    private boolean roundEndGoing;
    private boolean[] b = new boolean[6];

    private Scaler toolBtnSclScaler = new Scaler(0.9f, 1.0f, 1.0f);


    public void paintVenueSelect(Graphics g, boolean paintAndResponce) {
        final int btnW = 160;
        for (int i = 0; i < 5; i++) {
            if (com.dralatec.pub.Key.iKeyPress == (i + 240)) {
                // During the first-venue tutorial only venue index 1 responds; others show a
                // notice.
                if (gm.venue1Tutorial && i != 1) {
                    Info.setInfo(Data.stringsstrings[71], -1);
                } else {
                    // Tapping the already-selected venue enters it; tapping another only selects
                    // it and plays its sound, so entering takes two taps on a new venue.
                    if (iSelVenue == i) {
                        gm.venueSelected(i);
                    } else {
                        iSelVenue = i;
                        gm.playVenueSelSound(iSelVenue);
                    }
                    // moveVY is a single shared offset for whichever venue is selected, so it is
                    // reset along with every bSmale flag when the selection changes.
                    for (int m = 0; m < 5; m++) {
                        this.moveVY = 0;
                        this.bSmale[m] = false;
                    }
                    this.venueHaveAdded = false;
                    // Clearing the cache together with venueHaveAdded forces venueCache to rebuild
                    // all three caches with the new selection on this frame.
                    g.cache.clear();
                }
                Sound.playSound(0);
            }

            boolean isSelect = iSelVenue == i;
            // Non-short-circuit &, so all three operands are evaluated. The bob advances only on
            // odd count1 in mode 19: moveVY climbs to 20, then falls back to 0, so the selected
            // venue rises and sinks by up to 20 pixels.
            if (isSelect & count1 % 2 == 1 & GameMain.mode == 19) {
                if (!bSmale[i]) {
                    this.moveVY++;
                    if (moveVY == 20) {
                        bSmale[i] = true;
                    }
                } else if (bSmale[i]) {
                    moveVY--;
                    if (moveVY == 0) {
                        bSmale[i] = false;
                    }
                }
            }


            if (paintAndResponce) {
                if (!GameMain.dealTipKey()) {
                    if (gm.tarotTutoria) {
                        continue;
                    }

                    // Button ids 240..244 map to venues 0..4; each hit box starts at i * 160 + 12,
                    // matching the 160-pixel column stride used for drawing.
                    com.dralatec.pub.Key.AddBtn(i + 240, i * btnW + 12, 94, Res.getBin(27).loadRawTemp(4)
                            .getWidth()
                            , Res.getBin(27).loadRawTemp(4).getHeight());
                }
            }
        }

        venueCache(g);

        //左边数字//价格
        int x = 0;
        boolean grey = gm.venue1Tutorial;
        for (int i = 0; i < 5; i++) {
            int xx = i * btnW + 150;
            // Only the selected venue's price follows the bob offset, keeping it aligned with the
            // translated third cache.
            int yy = 403 - ((iSelVenue == i ? moveVY : 0));
            gm.drawNumMoney(g, xx, yy, 10, Venue.getRequestMinMoney(i),
                    10000, grey && i != 1);

            switch (i) {
                case 0:
                    x = 20;
                    break;
                case 1:
                    x = 58;
                    break;
                case 2:
                    x = 40;
                    break;
                case 3:
                    x = 52;
                    break;
                case 4:
                    x = 63;
                    break;
            }
            if (grey && i != 1) {
                g.drawImage(Res.getBin(27).loadGrayTemp(12),
                        xx - x, yy, 10);

                g.drawImage(Res.getBin(25).loadGrayTemp(69),
                        xx - x - 25, yy, 10);
            } else {
                g.drawImage(Res.getBin(27).loadRawTemp(12),
                        xx - x, yy, 10);

                g.drawImage(Res.getBin(25).loadRawTemp(69),
                        xx - x - 25, yy, 10);
            }

        }

        // With maxCanIn 0 the arrow sits at x 187 and is flagged differently; otherwise it is
        // placed 30 pixels left of column maxCanIn, e.g. maxCanIn 2 gives x 290.
        gm.drawArrowWord(g, maxCanIn * btnW
                + (maxCanIn == 0 ? 187 : -30), 310,
                maxCanIn == 0, 142);

        drawMoneyAndVip(g);
        if (!grey) {
            drawToolButton(g, paintAndResponce && !GameMain.dealTipKey());
        }

        Image btnProp = Res.getBin(25).loadRawTemp(31);

        x = 397;
        int y = 25;
        // The prop button shrinks toward its top edge offset: at scale 0.9 it is drawn 10% of its
        // height lower and 90% as large.
        g.drawImage(btnProp, x, y - (1 - btnPropScale) * btnProp.getHeight(),
                btnProp.getWidth() * btnPropScale, btnProp.getHeight() * btnPropScale, 3, 0);

        if (paintAndResponce) {
            if (!GameMain.dealTipKey()) {
                com.dralatec.pub.Key.AddBtnAndRemoveOld(800, 352, 0, 90, 50);
                switch (com.dralatec.pub.Key.iKeyPress) {
                    case 800://道具
                        if (!btnPropPressed) {
                            btnPropPressed = true;
                            btnPropScale = 1;
                            Sound.playSound(0);
                        }
                        break;
                    default:
                        break;
                }

                // The press animation runs from scale 1 down past 0.9 in 0.02 steps, about six
                // frames, and only then switches mode, so the button visibly reacts before the
                // screen changes.
                if (btnPropPressed) {
                    if (btnPropScale > 0.9f) {
                        btnPropScale -= .02;
                    } else {
                        btnPropPressed = false;
                        btnPropScale = 1;
                        GameMain.setMode(36);
                    }
                }
            }
        }


    }


    private void venueCache(Graphics g) {


        boolean grey = gm.venue1Tutorial;
        if (!venueHaveAdded) {
            {

                g.cache.beginCache();

                Image image = Res.getBin(26).loadRawTemp(0);
                g.cache.add(image, 0, 0, 20);
                venueID1 = g.cache.endCache();

                g.cache.beginCache();

                for (int i = 0; i < 5; i++) {

                    // The selected venue is skipped here because it is drawn into the third cache
                    // instead, so it can be shifted vertically by moveVY without moving the
                    // others.
                    if (i == iSelVenue) {
                        continue;
                    }

                    if (grey) {

                        Image venue = Res.getBin(27).loadGrayTemp(4 + i);
                        int width0 = venue.getWidth();
                        int height0 = venue.getHeight();
                        g.cache.add(venue, i * 800 / 5 + 10, 98, 20);
                        g.cache.add(Res.getBin(27).loadGrayTemp(1), i * 800 / 5 + 6
                                , 94, 20);

                        {
                            //场景名称
                            Image imageName = Res.getBin(27).loadGrayTemp(9);
                            int width = imageName.getWidth();
                            // Name, score and similar strips hold five stacked rows, one per
                            // venue, so the row height is the image height / 5 and row i is
                            // selected by height * i.
                            int height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + 23, height0 + 98 - 48,
                                    width, height, 20, 0);


                            //绘制星星
                            Image imageStar = Res.getBin(25).loadGrayTemp(107);
                            int width2 = imageStar.getWidth();
                            for (int j = 0; j <= i; j++) {
                                // Star count is i + 1, so venue 0 gets one star and venue 4 gets
                                // five.
                                g.cache.add(imageStar, (width0 + 7) * i + (width2 - 6) * j + 68,
                                        height0 + 98 - 48 + height, 20);

                            }

                            //fen
                            imageName = Res.getBin(27).loadGrayTemp(3);
                            width = imageName.getWidth();
                            height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + width0 + 7, height0 + 98 - 53 - 35,
                                    width, height, 40, 0);


                            //描述
                            g.cache.add(Res.getBin(27).loadGrayTemp(0), i * 800 / 5 + 10 + 5,
                                    98 + height0 - 45, 36);

                            if (i == 0) {
                                //剪头
                                g.cache.add(Res.getBin(25).loadGrayTemp(8),
                                        width0 - 45, 84, 20);
                                g.cache.add(Res.getBin(27).loadGrayTemp(17),
                                        width0 - 45, 84, 20);
                            } else {
                                //剪头
                                g.cache.add(Res.getBin(27).loadGrayTemp(i + 13 - 1),
                                        i * 800 / 5 + width0 - 94, 88, 20);
                            }

                        }
                    } else {
                        Image venue = Res.getBin(27).loadRawTemp(4 + i);
                        int width0 = venue.getWidth();
                        int height0 = venue.getHeight();


                        g.cache.add(venue, i * 800 / 5 + 10, 98, 20);
                        g.cache.add(Res.getBin(27).loadRawTemp(1), i * 800 / 5 + 6
                                , 94, 20);
                        {
                            //场景名称
                            Image imageName = Res.getBin(27).loadRawTemp(9);
                            int width = imageName.getWidth();
                            int height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + 23, height0 + 98 - 48,
                                    width, height, 20, 0);


                            //绘制星星
                            Image imageStar = Res.getBin(25).loadRawTemp(107);
                            int width2 = imageStar.getWidth();
                            for (int j = 0; j <= i; j++) {
                                g.cache.add(imageStar, (width0 + 7) * i + (width2 - 6) * j + 68,
                                        height0 + 98 - 48 + height, 20);

                            }

                            //fen
                            imageName = Res.getBin(27).loadRawTemp(3);
                            width = imageName.getWidth();
                            height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + width0 + 7, height0 + 98 - 53 - 35,
                                    width, height, 40, 0);


                            //描述
                            g.cache.add(Res.getBin(27).loadRawTemp(0), i * 800 / 5 + 10 + 5,
                                    98 + height0 - 45, 36);

                            if (i == 0) {
                                //剪头
                                g.cache.add(Res.getBin(25).loadRawTemp(8),
                                        width0 - 45, 84, 20);
                                g.cache.add(Res.getBin(27).loadRawTemp(17),
                                        width0 - 45, 84, 20);
                            } else {
                                //剪头
                                g.cache.add(Res.getBin(27).loadRawTemp(i + 13 - 1),
                                        i * 800 / 5 + width0 - 94, 88, 20);
                            }


                        }
                    }


                }
                venueID2 = g.cache.endCache();

                g.cache.beginCache();
                for (int i = 0; i < 5; i++) {

                    if (i == iSelVenue) {
                        {
                            //左边蓝黑渐变
                            Image venue = Res.getBin(27).loadRawTemp(11);
                            g.cache.add(venue, i * 800 / 5 + 6, 0, 20);
                        }
                        Image venue = Res.getBin(27).loadRawTemp(4 + i);
                        int width0 = venue.getWidth();
                        int height0 = venue.getHeight();

                        g.cache.add(venue, i * 800 / 5 + 10, 98, 20);
                        g.cache.add(Res.getBin(27).loadRawTemp(2), i * 800 / 5 + 6
                                , 94, 20);
                        {
                            //场景名称
                            Image imageName = Res.getBin(27).loadRawTemp(10);
                            int width = imageName.getWidth();
                            int height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + 23, height0 + 98 - 48,
                                    width, height, 20, 0);


                            //绘制星星
                            Image imageStar = Res.getBin(25).loadRawTemp(102);
                            int width2 = imageStar.getWidth();
                            for (int j = 0; j <= i; j++) {
                                g.cache.add(imageStar, (width0 + 7) * i + (width2 - 6) * j + 68,
                                        height0 + 98 - 48 + height, 20);

                            }

                            //fen
                            imageName = Res.getBin(27).loadRawTemp(3);
                            width = imageName.getWidth();
                            height = imageName.getHeight() / 5;
                            g.cache.addPart(imageName, 0, height * i, width, height,
                                    i * 800 / 5 + width0 + 7, height0 + 98 - 53 - 35,
                                    width, height, 40, 0);


                            //描述
                            g.cache.add(Res.getBin(27).loadRawTemp(0), i * 800 / 5 + 10 + 5,
                                    98 + height0 - 45, 36);

                            if (i == 0) {
                                //剪头
                                g.cache.add(Res.getBin(25).loadRawTemp(8),
                                        width0 - 45, 84, 20);
                                g.cache.add(Res.getBin(27).loadRawTemp(17),
                                        width0 - 45, 84, 20);
                            }

                            if (i > 0) {
                                //剪头
                                g.cache.add(Res.getBin(27).loadRawTemp(i + 13 - 1),
                                        i * 800 / 5 + width0 - 94, 88, 20);
                            }
                        }
                    }


                }
                venueID3 = g.cache.endCache();


                // Caches are built once and reused every frame; any change that affects their
                // contents (selection, tutorial grey state) must clear g.cache and reset this
                // flag, as the venue key handler does.
                venueHaveAdded = true;

            }

        }

        if (venueID1 >= 0) {
            g.cache.begin();
            Gdx.gl.glEnable(GL20.GL_BLEND);//开启混合
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(venueID1);

            g.cache.end();
        }


        if (venueID2 >= 0) {
            g.cache.begin();
            Gdx.gl.glEnable(GL20.GL_BLEND);//开启混合
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(venueID2);

            g.cache.end();
        }


        if (venueID3 >= 0) {
            // The translate is applied only around the selected venue's cache and undone after
            // end(); leaving it applied would shift every later cache draw by moveVY.
            g.cache.getTransformMatrix().translate(0, moveVY, 0);
            g.cache.begin();
            Gdx.gl.glEnable(GL20.GL_BLEND);//开启混合
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(venueID3);

            g.cache.end();

            // Must mirror the earlier translate exactly, so moveVY must not change between the two
            // calls.
            g.cache.getTransformMatrix().translate(0, -moveVY, 0);
        }


    }


    /**
     * 画出背包工具
     */
    public void drawToolButton(Graphics g, boolean paintAndResponce) {

        int imageid = 0;
        int x = 765, y = 40;
        // Buttons are laid out right to left from x 765, stepping 80 pixels, so slot 3 is
        // rightmost; a hidden slot does not consume a step.
        for (int i = 3; i >= 0; i--) {


            // With every unlock level at 1, the check is vipLv >= 0, so all four slots are shown
            // for any non-negative VIP level.
            if (GameMain.vipLv >= BTN_UNLOCK_VIP_LEVEL[i] - 1) {//vip等级达到，显示

                boolean active = false;
                boolean drawRedPoint = false;
                switch (i) {
                    case 0:
                        imageid = 35;
                        active = gm.tarotActived;
                        if (active) {
                            drawRedPoint = gm.tarotTutoria;
                        }
                        break;
                    case 1:
                        imageid = 36;
                        active = gm.themeActived;
                        if (active) {
                            drawRedPoint = gm.themeNew;
                        }
                        break;
                    case 2:
                        imageid = 18;
                        active = gm.archieveActived;
                        if (active) {
                            drawRedPoint = gm.canArchieveGet();
                        }
                        break;
                    default:
                        break;
                }

                Image image;
                if (active) {
                    image = Res.getBin(25).loadRawTemp(imageid);
                } else {
                    image = Res.getBin(25).loadGrayTemp(imageid);
                }
                // Tool button ids are 0x400 + slot index.
                if (com.dralatec.pub.Key.iKeyPress == (i + 0x400)) {
                    b[i] = true;
                    Sound.playSound(0);
                }

                if (b[i]) {
                    // scalet is one shared value for all slots; two slots animating at once would
                    // both drive it.
                    if (scalet >= 0.8) {
                        scalet -= .02;
                    } else {
                        scalet = 1;
                        b[i] = false;
                        pressStartBtnToPay = false;

                        // The slot action runs only when payFor returns false; a true result skips
                        // it.
                        if (gm.payFor(0, false)) {

                        } else {
                            switch (i) {
                                case 0:
                                    //tarot
                                    if (active) {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("num", 1);
                                        Talking.onEvent("点击塔罗牌按钮", map);
                                        GameMain.setMode(25);

                                    } else {
                                        Info.setImageInfo(8, Data.stringsstrings[35], -1, new int[]{2});
                                    }
                                    break;
                                case 1:
                                    //theme
                                    gm.themeNew = false;
                                    GameMain.setMode(27);
                                    break;
                                case 2:
                                    //archive
                                    GameMain.setMode(21);
                                    break;
                                default:
                                    break;
                            }
                        }


                    }
                }

                // While pressed the icon uses the shrinking press scale; otherwise it pulses via
                // toolBtnSclScaler only when it has a new-item mark.
                final float width = (float) image.getWidth() * (b[i] ? scalet : 1);
                final float height = (float) image.getHeight() * (b[i] ? scalet : 1);


                final float width0 = image.getWidth();
                final float height0 = image.getHeight();

                final float width00 = !drawRedPoint ? width0 : (width0 * toolBtnSclScaler.getScale());
                final float height00 = !drawRedPoint ? height0 : ((height0 * toolBtnSclScaler.getScale()));


                if (i == 3) {
                    y += 5;
                }

                g.drawImage(image, x, y, b[i] ? width : width00, b[i] ? height : height00,
                        3, 0);

                if (drawRedPoint) {


                    gm.drawNewMark(g, x + 20, y - 20);

                } else if (active) {
                    if (i == 0) {
                        g.drawImage(Res.getBin(25).loadRawTemp(69),
                                x + 20, y - 20
                                        + GSPlay.STEP[cntIconMoney / 5], 3);
                        cntIconMoney += 1;
                        cntIconMoney %= 20;

                    }

                }

                if (paintAndResponce) {

                    boolean isShow = true;
                    // In the tarot tutorial only slot 0 gets a hit box, steering input to the
                    // tarot button.
                    if (gm.tarotTutoria) {
                        if (i != 0) {
                            isShow = false;
                        }
                    }
                    if (!GameMain.dealTipKey() && isShow) {
                        com.dralatec.pub.Key.AddBtnAndRemoveOld(i + 0x400,
                                x - 32, 0,
                                64,
                                80);
                    }
                }
                x -= 80;
            }
        }

        // Updated once per call after all slots, so every pulsing icon shares the same scale this
        // frame.
        toolBtnSclScaler.update();

    }


    public void drawMoneyAndVip(Graphics g) {


        //绘制金钱
        gm.drawMoney(g, 117, 8);
        //绘制vip等级
        gm.drawVip(g, 58, 25, GameMain.mode == 19);


    }

    public void drawDiamondBoxAnimation(Graphics g, int x, int y, int timer) {

        // Frames start at image 7, so timer is a zero-based frame offset.
        int frame = 7 + timer;

        g.drawImage(Res.getBin(6).loadRawTemp(frame), x, y,
                33);

    }

    public void drawProgressBar(Graphics g, int x, int y, int percent) {

        Image imageStart = Res.getBin(6).loadRawTemp(1);
        Image imageCenter = Res.getBin(6).loadRawTemp(2);
        int width0 = imageCenter.getWidth();
        g.drawImage(imageStart, x, y, 20);
        // The fill width scales linearly with percent; at 50 percent of a 200-pixel bar, 100
        // pixels are drawn. Values outside 0..100 are not clamped.
        g.drawPartImage(imageCenter, x + 4, y + 4, 0, 0, width0
                * percent / 100, imageCenter.getHeight());


        GameMain.drawImageNumberPercent(g, Res.getBin(6).loadRawTemp(21), percent,
                x + imageStart.getWidth() / 2, y + imageStart.getHeight() / 2,
                3, 11, -6);

        g.drawImage(Res.getBin(25).loadRawTemp(69),
                x, imageStart.getHeight() / 2 + y, 3);

    }

    public void roundEndContinue() {
        // Each of the first four tutorial rounds logs its own paired begin/complete event; later
        // rounds log nothing here.
        if (GameMain.tutorialIndex == 0) {
            Talking.onBegin("03_结算继续_首次");
            Talking.onCompleted("03_结算继续_首次");

        } else if (GameMain.tutorialIndex == 1) {

            Talking.onBegin("09_结算继续_二次");
            Talking.onCompleted("09_结算继续_二次");

        } else if (GameMain.tutorialIndex == 2) {
            Talking.onBegin("16_结算继续_三次");
            Talking.onCompleted("16_结算继续_三次");
        } else if (GameMain.tutorialIndex == 3) {
            Talking.onBegin("20_结算继续_四次");
            Talking.onCompleted("20_结算继续_四次");
        }

        gm.roundEndTo();

        // Guards the VENUE_NAME index against an unset or out-of-range selection.
        if (iSelVenue >= 0 && iSelVenue < 5) {
            Talking.onBegin(Talking.VENUE_NAME[iSelVenue]);
        }
        roundEndGoing = true;


    }

}
