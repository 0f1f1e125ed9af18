package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import st.data.Data;
import st.data.MyLog;

public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
    public static Role[] role;
    public static boolean showRemainCardNum;
    public static int tutorialIndex;
    private boolean bCuoPai;
    private boolean cardOut;
    private boolean clothTipLeft;
    private int cntCloth;
    private int cntFlashMul;
    private int cntOut;
    private int compareWait;
    public int curIndex;
    public boolean firstPandoraTime;
    private boolean flashMul;
    private float flashMulTime;
    private int[] frameCloud;
    public Game1 game;
    private boolean hasPlayerOutOrPass;
    public boolean hasShowCloseTip;
    public boolean hasShowPandoraHand;
    private boolean hasUseBomb;
    public int index1;
    private boolean lastHand;
    public Stage mStage;
    public boolean mmTouchTutorial;
    private boolean moveCurLeft;
    private boolean moveCurRight;
    private int moveX;
    private int moveY;
    private int mul;
    public int nowUser;
    private int overUser;
    private boolean paiTutorial;
    private boolean paijuOver;
    public DCActor[] pandoraCardActor;
    public boolean pandoraCardEffect;
    public int pandoraCardEffectCount;
    public float pandoraCardEffectTime;
    public int[] pandoraCardIndex;
    public int[] passCount;
    public boolean rememberBtnTutorial;
    public int roleIDLeft;
    public int roleIDRight;
    private float showClothTime;
    private boolean showClothTip;
    private boolean showMulEffect;
    private boolean showOutCard;
    public boolean showTutorial;
    private boolean showUseBomb;
    public boolean showWantedHanding;
    private boolean springDelay;
    private boolean touch;
    public int turnPerRound;
    private U u;
    private boolean useBomb;
    private boolean useBombLastHand;
    private boolean useRememberOnceRound;
    public int Lord;
    private int EffectID;
    public int pandoraCountdown;
    public boolean firstShowRemember;
    public boolean firstShowSuperBomb;
    private final int[] STEP;
    private int bombActRoleIndex;
    private boolean[] showRoleClothEffect;

    /**
     * A role left in act 2 is moved on to act 4; roles in any other act keep theirs.
     */
    private void clearRoleBombAct() {
        if (role[roleIDLeft].getAct() == 2) {
            role[roleIDLeft].setAct((byte) 4);
        }
        if (role[roleIDRight].getAct() == 2) {
            role[roleIDRight].setAct((byte) 4);
        }
    }

    /**
     * The multiplier is doubled only when the final action runs, not when the effect starts. The
     * parallel part lasts 0.9 s (0.4 s delay plus 0.5 s scale), then there is a 0.1 s delay, so
     * the doubling lands about 1.0 s after the call.
     */
    private void showMulEffect() {
        showMulEffect = true;
        Image img = Res.getBin(5).loadRawTemp(8);
        Action action = new Action() {

            @Override
            public boolean act(float delta) {
                showMulEffect = false;
                // Both game.mul and this class's mul are doubled together, so they stay in step.
                game.mul *= 2;
                GameMain.this.mul *= 2;
                flashMul = true;flashMulTime = 0f; cntFlashMul = 0;

                return true;
            }
        };
        DCActor gif = new DCActor(img.region);
        gif.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        int x = 475;
        Action action2 = Actions.parallel(Actions.alpha(1, 0.3f), Actions.moveTo(x, 16, 0.8f), Actions.delay(0.4f, Actions.scaleTo(0, 0, 0.5f)));
        mStage.addActor(createActor(gif, x, 156, 3, 1f, 1f, 0f, Actions.sequence(action2, Actions.delay(0.1f, Actions.parallel(action, Actions.removeActor())))));
    }

    private void drawMulEffect() {}

    /**
     * Each call toggles the tip. The first call shows it and the second hides it for good by
     * setting hasShowCloseTip, so the tip appears at most once.
     */
    private void showClothTip(boolean left) {
        if (!hasShowCloseTip) {
            showClothTip = !showClothTip; clothTipLeft = left; showClothTime = 3;
            if (!showClothTip) {
                hasShowCloseTip = true;
            }
        }
    }

    private void drawClothTip(Graphics g) {
        if (showClothTip) {
            drawArrowWord(g, clothTipLeft ? 370: 430, 212, clothTipLeft, 43);
        }
    }

    private void drawMMTouchTip(Graphics g) {
        drawArrowWord(g, clothTipLeft ? 370 : 430, 212, clothTipLeft, 123);
    }

    public void drawArrowWord(Graphics g, int x, int y, boolean clothTipLeft, int word) {
        // cntCloth cycles 0..19, so cntCloth / 5 is 0..3 and STEP needs at least four entries.
        // Each step is held for 5 frames, giving a back-and-forth nudge of the arrow.
        int i = clothTipLeft ? x - STEP[cntCloth / 5] : x + STEP[cntCloth / 5];
        Image img = Res.getBin(25).loadRawTemp(42);
        // the arrow image is mirrored when pointing left
        g.drawImage(img, i, y, 3, clothTipLeft ? 2 : 0);
        img = Res.getBin(25).loadRawTemp(word);
        g.drawImage(img, i, y, 3);
        cntCloth = (cntCloth + 1) % 20;
    }

    /**
     * The bombed role is picked from the current player. Player 0 hits the left role (index 2) if
     * it still has cards, otherwise the right one. Player 1 only hits the left role and player 2
     * only the right, and only while that target still has cards.
     */
    private void bombRoleActAndDlg() {
        bombActRoleIndex = -1;
        switch (nowUser) {
            case 0:
                if (game.nowNumber[2] > 0) {
                    // The count is checked before it is raised, so the cloth effect fires on a
                    // role's second bomb, when the count goes from 1 to 2.
                    if (role[roleIDLeft].getBombedNum() == 1) showRoleClothEffect(0);
                    role[roleIDLeft].addBombedNum(1);
                    role[roleIDLeft].setAct((byte) 5);
                    showClothTip(true);
                    setDlg(roleIDLeft, 5, true);
                } else if (game.nowNumber[1] > 0) {
                    if (role[roleIDRight].getBombedNum() == 1) showRoleClothEffect(1);
                    role[roleIDRight].addBombedNum(1);
                    role[roleIDRight].setAct((byte) 5);
                    showClothTip(false);
                    setDlg(roleIDRight, 5, false);
                } else {
                    if (role[roleIDRight].getBombedNum() == 1) showRoleClothEffect(1);
                    role[roleIDRight].addBombedNum(1);
                    role[roleIDRight].setAct((byte) 5);
                    showClothTip(false);
                    setDlg(roleIDRight, 5, false);
                }
                break;

            case 1:
                if (game.nowNumber[2] > 0) {
                    if (role[roleIDLeft].getBombedNum() == 1) showRoleClothEffect(0);
                    role[roleIDLeft].addBombedNum(1);
                    role[roleIDLeft].setAct((byte) 5);
                    showClothTip(true);
                    setDlg(roleIDLeft, 5, true);
                }
                break;
            case 2:
                if (game.nowNumber[1] > 0) {
                    if (role[roleIDRight].getBombedNum() == 1) showRoleClothEffect(1);
                    role[roleIDRight].addBombedNum(1);
                    role[roleIDRight].setAct((byte) 5);
                    showClothTip(false);
                    setDlg(roleIDRight, 5, false);
                }
                break;
            default:
                break;
        }
    }

    private void paintParticle(Graphics g) {
        // The touch position is divided by the zoom factors to turn screen coordinates into
        // drawing coordinates.
        g.drawParticle(Res.getParticle(0), (int) (moveX/ GCanvas.zoomW), (int) (moveY/GCanvas.zoomH));
        // The emitter restarts only after it has completed and only while touching, so holding a
        // touch replays it rather than stacking runs.
        if (touch && Res.getParticle(0).isComplete()) {
            Res.getParticle(0).start();
        }
    }

    private void paintParticl1(Graphics g, int x, int y) {
        g.drawParticle(Res.getParticle(1), x, y);
    }

    private void paintPlay(Graphics g) {
        // Opponents' played cards are drawn first and the player's last, so the player's cards sit
        // on top.
        for (int i = 1; i < getNumPlayer(); i ++) {
            paintUserOutCard(i, g);
        }
        paintUserOutCard(0, g);

        paintPlayerCards(g);

        if (pandoraCardEffect) {
            u.drawPandoraCard(g);
            // The fly-away actions are queued only on the first frame of the effect. Slots holding
            // -1 have no card and are skipped.
            if (pandoraCardEffectCount == 0) {
                for (int i = 0; i < pandoraCardIndex.length; i ++) {
                    if (pandoraCardIndex[i] != -1) {
                        pandoraCardActor[i].addAction(Actions.parallel(Actions.moveTo(352, 417, 0.5f), Actions.scaleTo(0, 0, 0.5f)));
                    }
                }
            }
            pandoraCardEffectCount ++;
            pandoraCardEffectTime += Gdx.graphics.getDeltaTime();
            // The effect ends after 0.6 s of accumulated frame time, not after a fixed frame
            // count.
            if (pandoraCardEffectTime > 0.6f) {
                pandoraCardEffect = false;
                firstPandoraTime = false;
                pandoraCountdown = 300;//300倒计时
                // With Card.isUsed[5] the countdown is halved, from 300 to 150.
                if (Card.isUsed[5]) pandoraCountdown /= 2;
                addPandoraCard();
            }
        }
    }

    // When only one hand type is left and nobody else has cards out, play the whole hand automatically.
    private boolean checkLast() {
        // This applies only when neither opponent has cards out and exactly one hand type remains.
        // Every held card is marked selected as one play, and it is sent only if canOut accepts
        // it. The selection is not undone when the play fails.
        boolean handSent = true;
        if (!game.bGetOutNum(1) && !game.bGetOutNum(2) && game.CardTypes[0].PaiTypesTotalNumPlus == 1) {
            for (int i = 0; i < 20; i++) {
                if (game.cardByte[i] > 0) {
                    // A negative cardByte means the card is selected, as the selection check in
                    // keyPressPlay shows.
                    game.cardByte[i] = game.setByteOut(game.cardByte[i]);
                }
            }
            game.toLong();
            if (game.bGetOutNum(0) && game.canOut()) {
                for (int i = 0; i < 20; i++) {
                    // Selected cards are zeroed, which takes them out of the hand before
                    // crashCardByte packs it.
                    if (game.cardByte[i] < 0) {
                        game.cardByte[i] = 0;
                    }
                }
                game.crashCardByte();
                // Setting index1 to 1 starts the play-out phase that keyPressPlay steps up to the
                // compare at 15.
                index1 = 1;
                game.setParamBack(0);
                game.outCount[0]++;
                frameCloud[0] = 0;
                Debug.print("last hand pais sending...", (byte) 1);
                return handSent;
            }
        }
        return false;
    }

    private void addPlayTouchBtn() {
        // The play and pass buttons are offered only when no tutorial or overlay is on screen.
        // hasPlayerOutOrPass blocks a second press until the compare at index1 15 clears it.
        if (!mmTouchTutorial && !rememberBtnTutorial && !(firstShowSuperBomb && showUseBomb) && !showRemainCardNum && !hasPlayerOutOrPass && !(paiTutorial && !pointToTable())) {
            int KEY_X = 500, KEY_Y = 100;
            Key.AddBtnAndRemoveOld(1000, 150, 255, KEY_X, KEY_Y);
            if (!showUseBomb) {
                // The second button is left out while the super-bomb button is showing.
                Key.AddBtnAndRemoveOld(1001, 280, 165, 240, 90);
            }
            switch (Key.iKeyPress) {
                case 1000:
                case 1001:
                    if (paiTutorial) {
                        clearHandStage();
                    }
                    hasPlayerOutOrPass = true;
                    System.out.println("key : 1000......");
                    game.toLong();
                    if (game.bGetOutNum(0)) {
                        if (game.canOut()) {
                            frameCloud[0] = 0;
                            for (int i = 0; i < 20; i++)
                                if (game.cardByte[i] < 0)
                                    game.cardByte[i] = 0;
                            game.crashCardByte();
                            index1 = 1;
                            game.setParamBack(0);
                            game.outCount[0]++;
                            turnPerRound ++;
                            cntOut = 0;
                            // (nowUser+3-1)%3 and (nowUser+3-2)%3 are the other two seats. The +3
                            // keeps the value non-negative; for seat 0 they are 2 and 1. When both
                            // passed, their displayed plays are cleared.
                            if (game.out[(nowUser+3-1)%3]==0&&game.out[(nowUser+3-2)%3]==0) {
                                game.nowNumber[(nowUser+3-1)%3] = -1;
                                game.nowNumber[(nowUser+3-2)%3] = -1;
                            }
                        } else {
                            Tips.makeTip("选牌失误 无法出牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                            game.outInit(0);
                            clearOutCards();
                            // A rejected play gives control back so the player can pick again.
                            hasPlayerOutOrPass = false;
                        }
                    } else if (game.bGetOutNum(1) || game.bGetOutNum(2))
                        pass();
                    else {
                        Tips.makeTip("不能过牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                        game.outInit(0);
                        game.nowNumber[0] = -1;
                        hasPlayerOutOrPass = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This is called once per frame. paijuOver uses compareWait as a frame counter: frame 50
     * scores the round and frame 51 decides the spring effect. The mode changes at frame 75, or at
     * frame 130 when the spring effect needs the extra time.
     */
    private void keyPressPlay(int key) {
        boolean isGold = true;
        if (showTutorial) return;
        if (paijuOver) {
            compareWait ++;
            switch (compareWait) {
                case 50:
                    MyLog.info("keyPressPlay");
                    clearBomb();
                    overUser = nowUser;
                    game.getScoresFront(overUser);
                    springDelay = false;
                    break;

                case 51:
                    // A spring of 1 plays the spring effect when the player is landlord, and -1
                    // plays it when the player is not. In the other case only the multiplier
                    // animation runs.
                    if (game.Spring == 1) {
                        if (Lord == 0) {
                            dailyHandler(7);//春天
                            EffectID = 127;
                            setMode(10);
                            springDelay = true;
                        } else
                            showMulEffect();
                    } else if (game.Spring == -1) {
                        if (Lord == 0)
                            showMulEffect();
                        else {
                            dailyHandler(7);//春天
                            EffectID = 127;
                            setMode(10);
                            springDelay = true;
                        }
                    }
                    break;
                default :
                    break;
            }
            if (compareWait >= (springDelay? 130 : 75)) {
                System.out.println("setMode : MODE_SHOW_AI_CARD");
                setMode(14);
                compareWait = 0;paijuOver = false;
            }
        } else if (index1 == 0) {//如果牌局未进入比牌阶段
            // index1 == 0 means the game is waiting on the current seat. Any value from 1 to 44
            // means a play is being shown.
            if (nowUser == 0) {
                cardOut = false;
                cntOut ++;
                // After 20 frames with both other seats having passed, their old plays stop being
                // shown.
                if (cntOut >= 20 && game.out[(nowUser+3-1)%3]==0&&game.out[(nowUser+3-2)%3]==0) {
                    game.nowNumber[(nowUser+3-1)%3] = -1;
                    game.nowNumber[(nowUser+3-2)%3] = -1;
                }
                game.outInit(0);
                game.nowNumber[0] = -1;
                if (checkLast()) {
                    lastHand = true;
                    if (hasUseBomb) useBombLastHand = true;
                    turnPerRound ++;
                } else {
                    lastHand = false;hasUseBomb = false;
                    if (!Info.isShown() && !showOutCard) {
                        // during tutorials only the highlighted key is accepted
                        if (mmTouchTutorial) {
                            // 268435455 matches no case below, so a non-highlighted key is
                            // swallowed.
                            if (key != 601) key = 268435455;
                        } else if (rememberBtnTutorial) {
                            if (key != 350 && key != 351) key = 268435455;
                        } else if (firstShowSuperBomb && showUseBomb) {
                            if (key != 400) key = 268435455;
                        }
                        if (key != 268435455) System.out.println("key =========== " + key);
                        if ((key == 600 || key == 601) && tutorialIndex == 1 && mmTouchTutorial) {
                            Talking.onBegin("08_触摸美女_首次");
                            Talking.onCompleted("08_触摸美女_首次");
                        }
                        switch(key) {
                            case -6:
                                setMode(15);
                                break;

                            case 50:
                                long pai = game.getAllOutCards();
                                int num = game.getOutNum(pai, true);
                                if (num <= 0)
                                    Info.setInfo("没有牌可查看", -1);
                                else {
                                    showOutCard = true;
                                    Key.ClearBtn();
                                }
                                break;

                            case -5:
                            case 55:
                                game.toLong();
                                if (game.bGetOutNum(0)) {
                                    if (game.canOut()) {
                                        frameCloud[0] = 0;
                                        for (int i = 0; i < 20; i++)
                                            if (game.cardByte[i] < 0)
                                                game.cardByte[i] = 0;
                                        game.crashCardByte();
                                        index1 = 1;
                                        game.setParamBack(0);
                                        game.outCount[0]++;
                                        turnPerRound ++;
                                        cntOut = 0;
                                        // This is the same seat arithmetic as in addPlayTouchBtn.
                                        if (game.out[(nowUser+3-1)%3]==0 && game.out[(nowUser+3-2)%3]==0) {
                                            game.nowNumber[(nowUser+3-1)%3] = -1;
                                            game.nowNumber[(nowUser+3-2)%3] = -1;
                                        }
                                    } else {
                                        Tips.makeTip("选牌失误 无法出牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                                        game.outInit(0);
                                        clearOutCards();
                                    }
                                } else if (game.bGetOutNum(1) || game.bGetOutNum(2)) {
                                    // Mode 11 is entered only when an opponent has cards out, so
                                    // passing is legal there.
                                    setMode(11);
                                } else {
                                    Tips.makeTip("不能过牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                                    game.outInit(0);
                                    game.nowNumber[0]=-1;
                                }
                                break;

                            case 53:
                                // A pass is only taken when nothing is selected.
                                if (!game.bGetOutNum(0)) {
                                    if (game.bGetOutNum(1) || game.bGetOutNum(2)) {
                                        pass();
                                    } else {
                                        Tips.makeTip("不能过牌", 400, 360, 33, 0xffff00, 0x5f3c00, true);
                                        game.outInit(0);
                                        game.nowNumber[0] = -1;
                                    }
                                }
                                break;

                            case 350:
                                if (!showWantedHanding && !hasShowPandoraHand) {
                                    if (rememberBtnTutorial) {
                                        Talking.onBegin("13_点击记牌_首次");
                                        Talking.onCompleted("13_点击记牌_首次");
                                    }
                                    // useRememberOnceRound records that the card counter was used
                                    // this round. Each press toggles the remaining-card display.
                                    useRememberOnceRound = true;
                                    showRemainCardNum = !showRemainCardNum;
                                    Sound.playSound(0);
                                    if (showRemainCardNum) {
                                        dailyHandler(13);
                                        Key.ClearBtn();
                                        clearHandStage();
                                        if (firstShowRemember) {
                                            firstShowRemember = false;
                                            Info.setImageInfo(Data.stringsstrings[33], -1, new int[]{1});
                                        }
                                    }
                                    System.out.println("keypress : D.KEY_REMEBER.........................");
                                    rememberBtnTutorial = false;
                                }
                                break;
                            case 351:
                                if (isActived())
                                    Info.setInfo(13, Data.stringsstrings[34], -1);
                                else
                                    Info.setImageInfo(Data.stringsstrings[64], -1, new int[]{1});
                                break;
                            case 400:
                                // useSuperBomb runs only when no bomb is in use and payFor(1,
                                // false) returns false.
                                if (!useBomb && !payFor(1, false)) {
                                    useSuperBomb();
                                    if (firstShowSuperBomb) clearHandStage();
                                }
                                break;
                            case -2:
                            case 58:
                                if (!moveCurLeft && !moveCurRight) {
                                    // A selected card is lowered. Pressing on an unselected card
                                    // instead deselects every card.
                                    if (game.cardByte[curIndex] < 0) {//判断该牌是否选中
                                        game.cardByte[curIndex] = game.setByteIn(game.cardByte[curIndex]);
                                    } else clearOutCards();
                                }
                                break;
                            case -1:
                            case 52:
                                if (!moveCurLeft && !moveCurRight) {
                                    if (game.cardByte[curIndex] >= 0) {
                                        game.cardByte[curIndex] = game.setByteOut(game.cardByte[curIndex]);
                                        // Smart selection is called with false when following an
                                        // opponent's play and with true when leading.
                                        game.UPIntelligence((game.bGetOutNum(1) || game.bGetOutNum(2) ? false : isGold), curIndex);
                                    }
                                }
                                break;
                            case 600:
                                if (role[roleIDLeft].getAct() != 3) {
                                    role[roleIDLeft].setAct((byte) 3);
                                    playRoleTouch();
                                }
                                break;
                            case 601:
                                if (role[roleIDRight].getAct() != 3) {
                                    role[roleIDRight].setAct((byte) 3);
                                    playRoleTouch();
                                }
                                mmTouchTutorial = false;
                                clearHandStage();
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {//不是用户出牌
                bCuoPai = false;
                // While passCount for this seat is positive, it is used up one per turn, and each
                // of those turns is sent with true.
                if (passCount[nowUser] > 0) {
                    passCount[nowUser] --;
                    game.sendPai((byte)nowUser, 1, true);
                } else game.sendPai((byte)nowUser, 1, false);
                if (game.out[(nowUser+3-1)%3]==0&&game.out[(nowUser+3-2)%3]==0) {
                    game.nowNumber[(nowUser+3-1)%3] = -1;
                    game.nowNumber[(nowUser+3-2)%3] = -1;
                }
                index1 = 1;
                frameCloud[nowUser] = 0;
            }
        } else {//有人在出牌
            cardOut = true;
            // The compare runs at index1 15. If Compare sets index1 back to 0, returning stops the
            // increment from restarting the play phase at 1.
            if (index1 == 15) {
                hasPlayerOutOrPass = false;
                Compare();
                Debug.print("compare + nowUser:" + nowUser);
                if (index1 == 0) return;
            }
            index1 ++;
            // Without an early return the play phase wraps to 0 after 45 frames and input is taken
            // again.
            if (index1 >= 45) index1 = 0;
        }
    }

    /**
     * Every selected (negative) card goes back into the hand. Unselected cards are left as they
     * are.
     */
    public void clearOutCards() {
        for (int i = 0; i < game.cardByte.length; i ++)
            if (game.cardByte[i] < 0)
                game.cardByte[i] = game.setByteIn(game.cardByte[i]);
    }

}
