package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Key;

public class U implements com.dralatec.pub.Game, Input.TextInputListener {
    private boolean about_close;
    private boolean bPres3;
    private boolean[] btnPressed;
    private float[] btnScale;
    private boolean haveAdded;
    public int iSelArchieve;
    private Label label2;
    private Scaler scaler;
    private boolean show_other;
    private Stage stageHelp;
    private int tipH;
    private int tipW;
    private boolean waiCLOSE;
    private int cacheID = -1;
    public Matrix4 dailyOld = new Matrix4();
    private float scale3 = 1.0f;
    public int Y = -400;
    public int vY = 0;
    private ScrollPane panel;
    public GameMain gm;

    private void initScaler() {
        scaler = new Scaler(0.8f, 1.0f, 0.5f);
    }

    private void updateScaler() {
        scaler.update();
    }

    private void paintArchieve(Graphics g) {
        paintVenueSelect(g, false);
        g.setColor(0, 0, 0, 120);
        g.fillRect(0, 0, 800, 480);
        int tipW = 790;
        int tipH = 425;
        int x = 10 / 2;
        int y = uEffect(waiCLOSE, 55, false);
        GameMain.drawTipBox(g, x, y, tipW, tipH);
        Image img;
        if (!GameMain.dealTipKey()) {
            img = Res.getBin(25).loadRawTemp(24);
            // The press animation shrinks scale3 by 0.02 per frame from 1.0 until it falls below
            // 0.8, about 10 frames, and only then starts closing, so the press is seen before the
            // panel leaves.
            if ((bPres3 == true)) {
                if ((scale3 >= 0.8)) {
                    scale3 -= 0.02;
                } else {
                    scale3 = 1.0f;
                    bPres3 = false;
                    waiCLOSE = true;
                }
            }
            int w = (int) (img.getWidth() * scale3);
            int h = (int) (img.getHeight() * scale3);
            g.drawImage(img, 783 - (img.getWidth() / 2), (y + 14) + 10, w, h, 3, 0);
            // The close button is registered only once the panel has settled, with Y at 55 and vY
            // at 2, so it cannot be pressed while the box is still sliding.
            if (((Y == 55)) & ((vY == 2))) {
                // The hit box is four times the scaled width and three times the scaled height,
                // which gives a much larger touch area than the drawn icon.
                Key.AddBtnAndRemoveOld(786, ((783 - (w * 2))), ((y - h)), w * 4, h * 3);
            }
            if ((Key.iKeyPress == 786)) {
                bPres3 = true;
                Sound.playSound(0);
            }
        }
        int archW = 90 + 36;
        int archH = 90 + 36;
        // The decoration cache is built only on the first frame and then reused through cacheID on
        // every later frame.
        if (!haveAdded) {
            g.cache.beginCache();
            img = Res.getBin(25).loadRawTemp(113);
            int imgW = img.getWidth();
            g.cache.add(Res.getBin(25).loadRawTemp(106), 400 - imgW / 2, 114, 33);
            g.cache.add(Res.getBin(25).loadRawTemp(105), 400 + imgW / 2, 102, 33);
            g.cache.add(img, 400, 114, 33);
            g.cache.add(Res.getBin(25).loadRawTemp(48), 400 - imgW / 2, 114, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(48), 471, 109, 3);
            g.cache.add(Res.getBin(25).loadRawTemp(48), 326, 43, 3);
            cacheID = g.cache.endCache();
            haveAdded = true;
        }
        // cacheID stays -1 until the block above has built the cache once, so this guards against
        // drawing before a valid id exists.
        if (cacheID >= 0) {
            // The cache's own matrix is saved here and restored after drawing, so the temporary
            // slide offset never leaks into later cache draws.
            dailyOld.set(g.cache.getTransformMatrix());
            // shift the cached decorations along with the sliding panel
            g.cache.setTransformMatrix(new Matrix4().translate(0, 55 - Y, 0));
            g.cache.begin();
            // Blending is switched on here so the alpha of the cached images is honoured; the
            // cache draw does not set it itself in this code.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            g.cache.draw(cacheID);
            g.cache.end();
            g.cache.setTransformMatrix(dailyOld);
        }
        updateScaler();
        // Eight achievement slots are laid out in two rows of four: column x = (i % 4) * 191 +
        // 114, giving 114, 305, 496 and 687, and rows 140 apart.
        for (int i = 0; i < 8; i++) {
            int archX = (i % 4) * 191 + 114;
            int archY = (y + 117) + (i / 4) * 140;
            if (!GameMain.dealTipKey()) {
                // Button ids 800 to 807 map one to one onto slot i, and later checks rely on that
                // mapping.
                Key.AddBtnAndRemoveOld((i + 800), ((archX - archW / 2)), ((archY - archH / 2)), (archW), (archH));
                if (Key.iKeyPress == i + 800) {
                    Sound.playSound(0);
                    // The scaler is reset only when the selection changes, so tapping the slot
                    // that is already selected does not restart its pulse.
                    if (iSelArchieve != i) {
                        iSelArchieve = i;
                        scaler.reset();
                    }
                }
            }
            int offy = 0;
            if (gm.archieve[i].canGet()) {
                switch (gm.archieve[i].id) {
                    case 5:
                        offy = 0;
                        break;
                    case 6:
                        offy = 5;
                        break;
                    default:
                        offy = 10;
                }
            }
            img = Res.getBin(1).loadRawTemp((gm.archieve[i].id + 4));
            g.drawImage(img, archX + (gm.archieve[i].id == 0 ? 5 : 0), (archY - offy), (iSelArchieve == i ? (int) (img.getWidth() * scaler.getScale()) : img.getWidth()), (iSelArchieve == i ? (int) (img.getHeight() * scaler.getScale()) : img.getHeight()), 3, 0);
            if (iSelArchieve == i) {
                drawArchieve(g, archX, archY, gm.archieve[i].id, true, Archieve.getMaxLevel(gm.archieve[i].id), gm.archieve[i].level, gm.archieve[i].canGet());
            } else {
                int lines, ones, twos;
                // Star layout: up to 4 stars fit on one row; a max of 5 splits 3 and 2, and
                // anything larger puts 4 on top and the rest below. For example, a max of 6 gives
                // 4 and 2.
                lines = (Archieve.getMaxLevel(gm.archieve[i].id) > 4 ? 2 : 1);
                ones = (Archieve.getMaxLevel(gm.archieve[i].id) <= 4 ? Archieve.getMaxLevel(gm.archieve[i].id) : (Archieve.getMaxLevel(gm.archieve[i].id) == 5 ? 3 : 4));//上层显示的星数
                twos = Archieve.getMaxLevel(gm.archieve[i].id) - ones;//下层显示的星数
                final int spaceX = 30;
                final int spaceY = 20;
                int onesW = (ones - 1) * spaceX;
                int twosW = (twos - 1) * spaceX;
                int starX1 = archX - onesW / 2;
                int starX2 = archX - twosW / 2;
                for (int n = 0; n < lines; n++) {
                    for (int j = 0; j < (n == 0 ? ones : twos); j++) {
                        // The star index n * ones + j counts stars across both rows, so stars
                        // below the current level use image 12 and the rest use image 13.
                        g.drawImage(Res.getBin(1).loadRawTemp((n * ones + j >= gm.archieve[i].level ? 13 : 12)), (n == 0 ? starX1 : starX2) + j * spaceX, archY + 60 + n * spaceY, 3);
                    }
                }
            }
            if (gm.archieve[i].canGet()) {
                drawBtnGet(g, archX, archY + 30, btnScale[i]);
            }
            // A tap on the slot starts the claim animation only when a reward can be collected;
            // otherwise the same tap just selects the slot.
            if (Key.iKeyPress == i + 800 && gm.archieve[i].canGet()) {
                btnPressed[i] = true;
            }
            if (btnPressed[i]) {
                // The reward is paid once, when the button shrink passes 0.9, about 5 frames;
                // btnPressed is cleared in the same step, so a single press pays once.
                btnScale[i] -= 0.02;
                if (btnScale[i] <= 0.9f) {
                    btnPressed[i] = false;
                    btnScale[i] = 1f;
                    Tips.makeTip("获得星币：" + gm.archieve[i].reward, archX, archY + 30, 33, 16774779, 5976325, true);
                    GameMain.addPlayerMoney(gm.archieve[i].reward);
                    // Raising hasGetLevel by one claims one level per press; any further claimable
                    // levels need more presses.
                    gm.archieve[i].setHasGetLevel(gm.archieve[i].hasGetLevel + 1);
                }
            }
        }
        int nameX = 135;
        int nameY = (y + tipH) - 37;
        GCanvas.g.setFont(Res.getFont(3));
        GameMain.draw5CString(g, gm.archieve[iSelArchieve].getName(), nameX, nameY, 36, 16776933, 16773120, 16165888, 5976325, 1379329, 2);
        img = Res.getBin(1).loadRawTemp(1);
        // The fill width is clamped to the inner bar width, which is the image width minus a 1px
        // border on each side. A maxed achievement always shows a full bar, whatever the
        // percentage says.
        int fillW = (int) ((img.getWidth() - 2) * gm.archieve[iSelArchieve].getHasDonePercent());
        if (fillW > img.getWidth() - 2) {
            fillW = img.getWidth() - 2;
        }
        if (gm.archieve[iSelArchieve].reachMaxLevel()) {
            fillW = img.getWidth() - 2;
        }
        int fillX = nameX + 1;
        g.setColor(16773376);
        g.fillRect(fillX, nameY + 6 + 1, fillW, img.getHeight() - 2);
        g.drawImage(img, nameX, nameY + 6, 20);
        // Each text group is drawn inside its own buffer and batch begin/end pair, and those pairs
        // must stay balanced.
        g.setBuffer(true);
        g.batch.begin();
        g.setFont(Res.getFont(0));
        GameMain.drawDCString(g, "晋级条件：", 305, y + tipH - 46, 36, 12566463, 7489674);
        if (!gm.archieve[iSelArchieve].getOver()) {
            GameMain.drawDCString(g, "奖励：", 660, y + tipH - 29 - 2, 10, 12566463, 7489674);
        }
        g.batch.end();
        g.setBuffer(false);
        g.setBuffer(true);
        g.batch.begin();
        g.setFont(Res.getFont(2));
        GameMain.draw5CString(g, gm.archieve[iSelArchieve].getNextLevelCondition(), 305, y + tipH - 41, 20, 16775423, 16759039, 16747519, 8342936, 6824583, 1);
        g.batch.end();
        g.setBuffer(false);
        if (!gm.archieve[iSelArchieve].getOver()) {
            GameMain.drawImageNumber(g, Res.getBin(25).loadRawTemp(69), Res.getBin(25).loadRawTemp(89), gm.archieve[iSelArchieve].reward, 660, y + tipH - 29, 6, false, 12);
        }
    }

    private void drawBtnGet(Graphics g, int x, int y, float scale) {
        Image img;
        img = Res.getBin(25).loadRawTemp(21);
        g.drawImage(img, x, y, (int) (img.getWidth() * scale), (int) (img.getHeight() * scale), 3, 0);
        img = Res.getBin(25).loadRawTemp(131);
        g.drawImage(img, x, y, (int) (img.getWidth() * scale), (int) (img.getHeight() * scale), 3, 0);
    }

    private void drawArchieve(Graphics g, int x, int y, int id, boolean highlight, int maxLevel, int level, boolean canGet) {
        int lines, ones, twos;
        lines = (maxLevel > 4 ? 2 : 1);
        ones = (maxLevel <= 4 ? maxLevel : (maxLevel == 5 ? 3 : 4));//上层显示的星数
        twos = maxLevel - ones;//下层显示的星数
        final int spaceX = 30;
        final int spaceY = 20;
        int onesW = (ones - 1) * spaceX;
        int twosW = (twos - 1) * spaceX;
        int starX1 = x - onesW / 2;
        int starX2 = x - twosW / 2;
        for (int i = 0; i < lines; i++) {
            for (int j = 0; j < (i == 0 ? ones : twos); j++) {
                g.drawImage(Res.getBin(1).loadRawTemp((i * ones + j >= level ? 13 : 12)), (i == 0 ? starX1 : starX2) + j * spaceX, y + 60 + i * spaceY, 3);
            }
        }
    }

    private void paintAbout(Graphics g) {
        if (gm.isMainMenu) {
            gm.drawCoverBg(g);
        } else {
            gm.drawBG(g);
        }
        GameMain.fillAlphaRect(g, 0, 0, 800, 480, 0x000000, 50);
        if (!about_close) {
            // The box grows by a fixed step each frame until it hits the cap. Its contents appear
            // only once the height cap is reached, and with these steps the width reaches its cap
            // at the same frame.
            tipW += 54;
            tipH += 38;
            if (tipW > 540) {
                tipW = 540;
            }
            if (tipH > 380) {
                tipH = 380;
                show_other = true;
            }
        } else {
            tipW -= 54;
            tipH -= 38;
            // While closing, the box shrinks by the same steps. The mode switch fires once the
            // width goes negative, and the early return skips drawing a box with negative size.
            if (tipW < 0) {
                GameMain.setMode(GameMain.prevmode);
                return;
            }
        }
        int tipX = 400 - tipW / 2;
        int tipY = 240 - tipH / 2;
        GameMain.drawTipBox(g, tipX, tipY, tipW, tipH);
        if (show_other) {
            Image img;
            img = Res.getBin(25).loadRawTemp(24);
            if ((bPres3 == true)) {
                if ((scale3 >= 0.8)) {
                    scale3 -= 0.02;
                } else {
                    scale3 = 1.0f;
                    bPres3 = false;
                    about_close = true;
                    show_other = false;
                }
            }
            int w1 = (int) (img.getWidth() * scale3);
            int h1 = (int) (img.getHeight() * scale3);
            // The close button is placed against the full box width of 540 rather than tipW; this
            // works because it is drawn only when show_other is set, that is, when fully open.
            int closeX = (tipX + 540) - 12 - 14;
            int closeY = tipY + 12 + 13;
            g.drawImage(img, closeX, closeY, w1, h1, 3, 0);
            // AddBtn is used here rather than AddBtnAndRemoveOld. The hit area is four times the
            // icon size in both directions, centred on the icon.
            Key.AddBtn(864, ((closeX - w1 * 2)), closeY - h1 * 2, w1 * 4, h1 * 4);
            if (Key.iKeyPress == 864) {
                bPres3 = true;
                Sound.playSound(0);
            }
            gm.drawUITitile(g, 400, tipY + 49, 2);
            stageHelp.act();
            stageHelp.draw();
        }
    }

    /**
     * Builds the scrolling text panel from text block txt, with its lines joined by newlines. The
     * stage is created once and then cleared and refilled on each call.
     */
    private void loadScrollPanel(int txt) {
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle(null, null, null, null, null);
        Label.LabelStyle lableStyle = new Label.LabelStyle(Res.getFont(2).font, new Color(1.0f, 1.0f, 1.0f, 1.0f));
        label2 = new Label("txt", lableStyle);
        label2.clearActions();
        label2.setX(400);
        label2.setY(240);
        label2.clearActions();
        label2.setSize(100, 150);
        label2.setWrap(true);
        GCanvas.g.setFont(Res.getFont(2));
        gm.loadTxt(490, txt);
        String s="";
        for(int i = 0; i < gm.text.getLines(); i++) {
            s+=gm.text.getString(i);
            if(i!=gm.text.getLines()-1) {
                s+="\n";
            }
        }
        label2.setText(s);
        panel = new ScrollPane(label2, style);
        panel.clearActions();
        // This works out to a height of 295.
        panel.setSize(490, 645 + 100 - 450);
        panel.setX(155);
        panel.setY(75);
        if(stageHelp == null) {
            stageHelp = new Stage(800, 480, false, GCanvas.g.batch);
        }
        stageHelp.clear();
        stageHelp.addActor(panel);
        // The stage is registered for input so the scroll pane receives drag events.
        GCanvas.addInputProcessor(stageHelp);
    }

    private void paintHelp(Graphics g) {
        if (gm.isMainMenu) {
            gm.drawCoverBg(g);
        } else {
            gm.drawBG(g);
        }
        GameMain.fillAlphaRect(g, 0, 0, 800, 480, 0x000000, 50);
        if (!about_close) {
            tipW += 54;
            tipH += 36;
            if (tipW > 540) {
                tipW = 540;
            }
            if (tipH > 360) {
                tipH = 360;
                show_other = true;
            }
        } else {
            tipW -= 54;
            tipH -= 36;
            if (tipW < 0) {
                GameMain.setMode(GameMain.prevmode);
                return;
            }
        }
        int tipX = 400 - tipW / 2;
        int tipY = 240 - tipH / 2;
        GameMain.drawTipBox(g, tipX, tipY, tipW, tipH);
        if (show_other) {
            Image img;
            img = Res.getBin(25).loadRawTemp(24);
            if ((bPres3 == true)) {
                if ((scale3 >= 0.8)) {
                    scale3 -= 0.02;
                } else {
                    scale3 = 1.0f;
                    bPres3 = false;
                    about_close = true;
                    show_other = false;
                }
            }
            int w1 = (int) (img.getWidth() * scale3);
            int h1 = (int) (img.getHeight() * scale3);
            int closeX = (tipX + 540) - 12 - 14;
            int closeY = tipY + 12 + 13;
            g.drawImage(img, closeX, closeY, w1, h1, 3, 0);
            Key.AddBtn(864, ((closeX - w1 * 2)), closeY - h1 * 2, w1 * 4, h1 * 4);
            if (Key.iKeyPress == 864) {
                bPres3 = true;
                Sound.playSound(0);
            }
            gm.drawUITitile(g, 400, tipY + 49, 3);
            stageHelp.act();
            stageHelp.draw();
        }

    }

    private void paintSetting(Graphics g) {
        if (gm.isMainMenu) {
            gm.drawCoverBg(g);
        } else {
            gm.drawBG(g);
        }
        GameMain.fillAlphaRect(g, 0, 0, 800, 480, 0x000000, 50);
        if (!about_close) {
            tipW += 46;
            tipH += 26;
            if (tipW > 465) {
                tipW = 465;
            }
            if (tipH > 260) {
                tipH = 260;
                show_other = true;
            }
        } else {
            tipW -= 46;
            tipH -= 26;
            if (tipW < 0) {
                GameMain.setMode(GameMain.prevmode);
                return;
            }
        }
        int tipX = 400 - tipW / 2;
        int tipY = 240 - tipH / 2;
        GameMain.drawTipBox(g, tipX, tipY, tipW, tipH);
        if (show_other) {
            Image img;
            img = Res.getBin(25).loadRawTemp(24);
            if ((bPres3 == true)) {
                if ((scale3 >= 0.8)) {
                    scale3 -= 0.02;
                } else {
                    scale3 = 1.0f;
                    bPres3 = false;
                    about_close = true;
                    show_other = false;
                }
            }
            int w1 = (int) (img.getWidth() * scale3);
            int h1 = (int) (img.getHeight() * scale3);
            int closeX = (tipX + 465) - 12 - 14;
            int closeY = tipY + 12 + 13;
            g.drawImage(img, closeX, closeY, w1, h1, 3, 0);
            Key.AddBtn(864, ((closeX - w1 * 2)), closeY - h1 * 2, w1 * 4, h1 * 4);
            if (Key.iKeyPress == 864) {
                bPres3 = true;
                Sound.playSound(0);
            }
            gm.drawUITitile(g, 400, tipY + 49, 1);
            g.drawImage(Res.getBin(25).loadRawTemp(98), 400.0f, 229.0f, 33);
            //音乐 开关按钮
            img = Res.getBin(25).loadRawTemp(96);
            g.drawPartImage(img, 300, 270, 0, (Sound.musicOn() ? img.getHeight() / 2 : 0), img.getWidth(), img.getHeight() / 2, 3);//音乐开关按钮
            g.drawPartImage(img, 500, 270, 0, (Sound.personVoiceOn() ? img.getHeight() / 2 : 0), img.getWidth(), img.getHeight() / 2, 3);//原声开关按钮
            //开关按钮内容
            img = Res.getBin(25).loadRawTemp(97);
            g.drawPartImage(img, (Sound.musicOn() ? 40 : -40) + 300, 270, 0, 0, img.getWidth() / 2, img.getHeight(), 3);//音乐开关按钮
            g.drawPartImage(img, (Sound.personVoiceOn() ? 40 : -40) + 500, 270, img.getWidth() / 2, 0, img.getWidth() / 2, img.getHeight(), 3);//原声开关按钮
            Key.AddBtnAndRemoveOld(54, 230, 240, 140, 65);//音乐开关按钮
            Key.AddBtnAndRemoveOld(56, 430, 240, 140, 65);//原声开关按钮
            //左键放开
            switch (Key.iKeyUp) {
                case 54:
                    if (Sound.musicOn()) {
                        Sound.setMusicOff();
                        Sound.setSoundOff();
                    } else {
                        // When turned back on, the music track chosen depends on whether the main
                        // menu is showing: 0 on the menu, 6 otherwise.
                        Sound.setMusicOn(gm.isMainMenu ? 0 : 6, true);
                        Sound.setSoundOn(-1);
                    }
                    break;
                case 56:
                    if (Sound.personVoiceOn()) {
                        Sound.setPersonVoiceOff();
                    } else {
                        Sound.setPersonVoiceOn(-1);
                    }
                    break;
            }
        }
    }
}
