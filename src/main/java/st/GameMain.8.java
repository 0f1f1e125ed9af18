package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Key;
import st.data.Data;
import st.data.MyLog;

public class GameMain
  implements com.dralatec.pub.Game, IWindow, IInfo, ITip
{
  private Stage stagePause;
  private Stage stage;
  public Stage handStage;
  private DCActor actor;
  private float cntShowAICards;
  private boolean hasShowDlg;
  private boolean tutorialBtnCanPress;
  private int particleX;
  private float timeParticle;
  private boolean playParticle;
  private int railCount;
  private int trainCount;
  private boolean showMulEffect;
  private boolean gotoMulEffect;
  public Game1 game;
  private boolean useBomb;
  private boolean showUseBomb;
  private float timeEffect;
  private int EffectID;
  public int nowUser;
  public int index1;
  private boolean canPausePressed;
  private int[] CardsOutType;
  public boolean firstShowSuperBomb;

  private void paintPause(Graphics g)
  {
    drawBG(g);
    fillAlphaRect(g, 0, 0, 800, 480, 0, 50);

    setBtnDeal(this.stagePause);
    this.stagePause.act(Gdx.graphics.getDeltaTime());
    this.stagePause.draw();

    // Buttons are registered only while pausing is allowed, and only when no tip dialog is using
    // the input.
    if ((!this.canPausePressed) || (dealTipKey()))
      return;
    Key.AddBtnAndRemoveOld(55, 300, 115, 200, 200);
    Key.AddBtnAndRemoveOld(52, 728, 406, 72, 74);

    switch (Key.iKeyPress) {
    case 55:
      Sound.playSound(0);
      Action setEnd = new Action()
      {
        @Override
        public boolean act(float delta) {
          GameMain.setMode(9);
          return true;
        }
      };
      Image img = Res.getBin(25).loadRawTemp(25);
      img.actor.clearActions();
      img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F), setEnd));

      break;
    case 52:
      Sound.playSound(0);
      Action action = new Action()
      {
        @Override
        public boolean act(float delta) {
          Info.setInfo(3, Data.stringsstrings[6], -1);

          return true;
        }
      };
      // The same action instance is added to both actors, so it can run once for each of them.
      this.actor.clearActions();
      this.actor.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F), action));

      Image img1 = Res.getBin(25).loadRawTemp(67);
      img1.actor.clearActions();
      img1.actor.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F), action));

      break;
    }
  }

  private void initTutorialStart()
  {
    this.stage.clear();
    this.tutorialBtnCanPress = false;
    Action action = new Action() {
      @Override
      public boolean act(float delta) {
        GameMain.this.tutorialBtnCanPress = true;
        return true;
      }
    };
    Image img = Res.getBin(25).loadRawTemp(34);
    img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
    // The pulse starts after 0.8 s. That matches the 1 s hand slide, whose closing action lets the
    // button be pressed.
    this.stage.addActor(createActor(img.actor, 400.0F, 240.0F, 3, 0.8F, 0.8F, Actions.delay(0.8F, Actions.forever(Actions.delay(0.5F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.scaleTo(0.8F, 0.8F, 0.3F)))))));
    img = Res.getBin(25).loadRawTemp(57);
    this.handStage.addActor(createActor(img.actor, 800.0F, 480.0F, 20, Actions.sequence(Actions.moveTo(435.0F, 255.0F, 1.0F, Interpolation.sine), action)));
  }

  private void paintTutorialStart(Graphics g)
  {
    drawBG(g);
    drawMoney(g);
    drawDifenAndBeiShu(g);
    this.stage.act(Gdx.graphics.getDeltaTime());
    this.stage.draw();

    if (!this.tutorialBtnCanPress) {
      return;
    }

    Key.AddBtnAndRemoveOld(55, 300, 185, 200, 110);
    if (Key.iKeyPress != 55) return;

    Image img = Res.getBin(25).loadRawTemp(34);
    img.actor.clearActions();
    Action setEnd = new Action()
    {
      @Override
      public boolean act(float delta) {
        GameMain.setMode(2);
        return true;
      }
    };
    // The mode changes right after the first 0.1 s squeeze. The scale back to 1.0 comes after
    // setEnd in the sequence.
    img.actor.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.1F), setEnd, Actions.scaleTo(1.0F, 1.0F, 0.1F)));
  }

  private void paintShowAICards(Graphics g)
  {
    // The win or lose animation plays only on the first frame, while the counter is still exactly
    // 0.
    if (this.cntShowAICards == 0.0D) {
      if (this.game.fen1[0] < 0)
        playRoleWin();
      else
        playRoleLose();
    }
    else if ((this.cntShowAICards >= 3.7D) && (!this.hasShowDlg))
    {
      this.hasShowDlg = true;
    }

    // Both hands are shown one after the other, at 3 s and 4 s. From 5 s on a tap anywhere on the
    // screen moves on to mode 16.
    if (this.cntShowAICards >= 3.0F) {
      paintUserCard(g, 600, 250, 1, 8, 20);
    }
    if (this.cntShowAICards >= 4.0F) {
      paintUserCard(g, 200, 250, 2, 8, 20);
    }

    if (this.cntShowAICards >= 5.0F) {
      // blink the hint: visible during the first half of every second
      if (this.cntShowAICards % 1.0F <= 0.5D) {
        GCanvas.g.setFont(Res.getFont(3));
        drawDCString(g, "点击屏幕继续", 400, 365, 33, 16769334, 197120);
      }

      Key.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
      // 268435455 means no button was pressed this frame. Any other value counts as a tap on the
      // full-screen button.
      if (Key.iKeyPress != 268435455) {
        setMode(16);
      }
    }
    this.cntShowAICards += Gdx.graphics.getDeltaTime();
  }

  public void paintRoundEnd(Graphics g) {
    g.setColor(16711680);
    g.drawString("Continue...", 400, 450, 33);
    Key.AddBtnAndRemoveOld(55, 0, 0, 800, 480);
    if (Key.iKeyPress != 268435455)
      setMode(2);
  }

  private void initEffect()
  {
    this.gotoMulEffect = false;

    this.timeEffect = 0.0F;

    // The stage is created once, at the 800x480 virtual screen size, and reused after that.
    // clear() drops any actors left over from the previous effect.
    if (this.stage == null) {
      this.stage = new Stage(800.0F, 480.0F, false, GCanvas.g.batch);
    }

    this.timeParticle = 0.0F;
    this.playParticle = false;

    this.stage.clear();

    // Effects -1 and 100 get no shared burst and title. Every other id gets two mirrored burst
    // halves plus a title, and each scales up, fades out and removes itself.
    if ((this.EffectID != -1) && (this.EffectID != 100))
    {
      Image img = Res.getBin(5).loadRawTemp(1);
      img.actor.setOrigin(img.getWidth(), img.getHeight() / 2);
      this.stage.addActor(createActor(img.actor, 400.0F, 208.0F, 10, 0.1F, 0.1F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.delay(0.3F, Actions.sequence(Actions.parallel(Actions.scaleTo(5.0F, 5.0F, 0.9F), Actions.alpha(0.0F, 0.9F)), Actions.delay(0.5F, Actions.removeActor()))))));

      // The same region is placed again in a second actor with a negative x scale, which mirrors
      // the first burst around the same origin.
      DCActor actor = new DCActor(img.region);
      actor.setOrigin(img.getWidth(), img.getHeight() / 2);
      this.stage.addActor(createActor(actor, 400.0F, 208.0F, 6, -0.1F, 0.1F, Actions.sequence(Actions.scaleTo(-1.0F, 1.0F, 0.3F), Actions.delay(0.3F, Actions.sequence(Actions.parallel(Actions.scaleTo(-5.0F, 5.0F, 0.9F), Actions.alpha(0.0F, 0.9F)), Actions.delay(0.5F, Actions.removeActor()))))));

      // This picks the title image for the effect. 127 uses 18, 1 and 7 use 19, 6 uses 21, 8 uses
      // 22 with a bomb and 17 without, and 9 uses 20. Any other id falls back to 0.
      img = Res.getBin(5).loadRawTemp(this.EffectID == 127 ? 18 : (this.EffectID == 1 || this.EffectID == 7) ? 19 : this.EffectID == 6 ? 21 : this.EffectID == 8 ? this.useBomb ? 22 : 17 : this.EffectID == 9 ? 20 : 0);
      img.actor.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
      this.stage.addActor(createActor(img.actor, 400.0F, 215.0F, 3, 0.1F, 0.1F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.delay(0.3F, Actions.sequence(Actions.parallel(Actions.scaleTo(5.0F, 5.0F, 0.9F), Actions.alpha(0.0F, 0.9F)), Actions.delay(0.5F, Actions.removeActor()))))));
    }

    switch (this.EffectID)
    {
    case 127:
      float time = 1.1F;

      Image img = Res.getBin(5).loadRawTemp(12);
      this.stage.addActor(createActor(img.actor, 0.0F, 240.0F, 6, 0.5F, 1.0F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, time))));

      DCActor actor = new DCActor(img.region);
      actor.setOrigin(0.0F, img.getHeight() / 2);
      this.stage.addActor(createActor(actor, 800.0F, 240.0F, 10, -0.5F, 1.0F, Actions.sequence(Actions.scaleTo(-1.0F, 1.0F, time))));

      img = Res.getBin(5).loadRawTemp(11);
      this.stage.addActor(createActor(img.actor, 400.0F, 480.0F, 33, 1.0F, 0.5F, Actions.sequence(Actions.scaleTo(1.0F, 1.0F, time))));

      actor = new DCActor(img.region);
      actor.setOrigin(img.getWidth() / 2, 0.0F);
      this.stage.addActor(createActor(actor, 400.0F, 0.0F, 17, 1.0F, -0.5F, Actions.sequence(Actions.scaleTo(1.0F, -1.0F, time))));

      Sound.playSound(5);

      Res.getParticle(10).start();

      break;
    case 1:
    case 7:
      this.railCount = 0;
      this.trainCount = 0;
      Sound.playSound(6);
      break;
    case 6:
      img = Res.getBin(5).loadRawTemp(5);
      img.actor.setOrigin(0.0F, img.getHeight() / 2);
      this.stage.addActor(createActor(img.actor, 998.0F, 297.0F, 6, 0.5F, 0.5F, Actions.sequence(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 1.1F), Actions.moveBy(-1600.0F, 0.0F, 1.5F)), Actions.delay(0.5F, Actions.removeActor()))));

      img = Res.getBin(5).loadRawTemp(9);
      img.actor.setOrigin(img.getWidth(), img.getHeight() / 2);
      // The x value is 800 plus the image width, so this image starts fully off screen on the
      // right before moving 1600 px to the left.
      this.stage.addActor(createActor(img.actor, 800 + img.getWidth(), 318.0F, 10, 0.5F, 0.5F, Actions.sequence(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.6F), Actions.moveBy(-1600.0F, 0.0F, 1.5F)), Actions.delay(0.5F, Actions.removeActor()))));

      this.particleX = 800;
      Res.getParticle(0).setDuration(1000);
      Res.getParticle(0).start();
      Sound.playSound(7);
      break;
    case 8:
    case 9:
      if (this.EffectID == 8) {
        if (this.useBomb)
          img = Res.getBin(25).loadRawTemp(75);
        else {
          img = Res.getBin(5).loadRawTemp(3);
        }
        Action action = new Action() {
          @Override
          public boolean act(float delta) {
            Res.getParticle(2).reset();
            Res.getParticle(2).start();

            GameMain.this.playParticle = true;

            GameMain.shakeScreen(0, 5, 1, 0.1F, 0.0F);

            GameMain.this.bombRoleActAndDlg();

            GameMain.this.gotoMulEffect = true;
            Sound.playSound(4);

            System.out.println("act.....................................................");
            return true;
          }
        };
        img.actor.setOrigin(img.getWidth() / 2, img.getHeight());
        // The image drops in and squashes, then the action fires the particle, shake, role
        // reaction and sound at the moment it lands.
        this.stage.addActor(createActor(img.actor, 400.0F, 0.0F, 33, Actions.delay(0.1F, Actions.sequence(Actions.parallel(Actions.moveTo(400.0F, 340.0F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)), Actions.parallel(Actions.moveBy(0.0F, 20.0F, 0.2F), Actions.scaleTo(1.2F, 0.8F, 0.2F)), Actions.parallel(Actions.moveBy(0.0F, -40.0F, 0.2F), Actions.scaleTo(0.8F, 1.2F, 0.2F)), Actions.parallel(Actions.moveBy(0.0F, 0.0F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)), action, Actions.delay(0.1F, Actions.removeActor())))));
        break;
      }
      // Id 8 has already broken out above, so only id 9 goes on past this point.
      if (this.EffectID != 9) break;
      img = Res.getBin(5).loadRawTemp(6);

      Action action2 = new Action() {
        @Override
        public boolean act(float delta) {
          Res.getParticle(2).reset();
          Res.getParticle(2).start();

          GameMain.this.playParticle = true;

          GameMain.shakeScreen(0, 5, 1, 0.1F, 0.0F);

          GameMain.this.bombRoleActAndDlg();

          GameMain.this.gotoMulEffect = true;
          Sound.playSound(4);

          System.out.println("act.....................................................");
          return true;
        }
      };
      img.actor.setOrigin(img.getWidth() / 2, img.getHeight());
      // The moveBy and scaleTo calls that take no duration finish in a single step, giving an
      // instant squash before action2 runs.
      this.stage.addActor(createActor(img.actor, 400.0F, 0.0F, 33, Actions.delay(0.1F, Actions.sequence(Actions.parallel(Actions.moveTo(400.0F, 310.0F, 0.4F), Actions.scaleTo(1.0F, 1.0F, 0.4F)), Actions.parallel(Actions.moveBy(0.0F, 30.0F), Actions.scaleTo(1.2F, 0.8F)), action2, Actions.delay(0.1F, Actions.removeActor())))));

      img = Res.getBin(5).loadRawTemp(7);
      img.actor.setOrigin(img.getWidth() / 2, img.getHeight());
      this.stage.addActor(createActor(img.actor, 400.0F, -168.0F, 33, 1.2F, 0.8F, Actions.delay(0.1F, Actions.sequence(Actions.parallel(Actions.moveTo(400.0F, 142.0F, 0.4F), Actions.scaleTo(0.8F, 1.2F, 0.4F)), Actions.parallel(Actions.moveBy(0.0F, 50.0F), Actions.scaleTo(1.2F, 0.8F)), Actions.delay(0.1F, Actions.removeActor())))));

      break;
    case 100:
      img = Res.getBin(5).loadRawTemp(8);
      this.stage.addActor(createActor(img.actor, 400.0F, 480.0F, 17, 0.0F, 0.0F, 0.0F, Actions.sequence(Actions.scaleTo(0.5F, 0.5F, 0.2F), Actions.parallel(Actions.moveTo(400.0F, 60.0F, 0.2F), Actions.alpha(0.5F, 0.2F)), Actions.delay(0.5F, Actions.removeActor()))));

      break;
    }
  }

  public DCActor createActor(DCActor actor, float x, float y, int anchor, float scalex, float scaley, Action action)
  {
    // The actor is reset completely each time, because loadRawTemp actors are reused and may still
    // hold actions, color or scale from an earlier use.
    actor.clearActions();
    actor.setAnchor(anchor);
    actor.setX(x);
    actor.setY(y);
    actor.setRotation(0.0F);
    actor.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    actor.setScale(scalex, scaley);
    if (action != null)
      actor.addAction(action);
    return actor;
  }

  public DCActor createActor(DCActor actor, float x, float y, int anchor, float scalex, float scaley, float alpha, Action action)
  {
    actor.clearActions();
    actor.setAnchor(anchor);
    actor.setX(x);
    actor.setY(y);
    actor.setRotation(0.0F);
    actor.setColor(1.0F, 1.0F, 1.0F, alpha);
    actor.setScale(scalex, scaley);
    if (action != null)
      actor.addAction(action);
    return actor;
  }

  public DCActor createActor(DCActor actor, float x, float y, int anchor, Action action) {
    return createActor(actor, x, y, anchor, 1.0F, 1.0F, action);
  }

  private void paintEffect(Graphics g)
  {
    this.timeEffect += Gdx.graphics.getDeltaTime();
    boolean end = false;

    switch (this.EffectID) {
    case 6: {
      this.stage.act(Gdx.graphics.getDeltaTime());
      this.stage.draw();

      if (this.timeEffect <= 0.5D) {
        drawWhiteEffect(g);
      }
      Image img = Res.getBin(5).loadRawTemp(5);

      // The particle follows the moving image 5 actor. It is placed at that actor's x plus its
      // width, minus 200.
      g.drawParticle(Res.getParticle(0), (int) img.actor.getX() + img.getWidth() - 200, 297);

      // The particle restarts each time it completes, so it keeps playing until the effect ends at
      // 1.6 s.
      if (Res.getParticle(0).isComplete()) {
        Res.getParticle(0).start();
      }

      if (this.timeEffect > 1.6F) {
        end = true;
      }
      break;
    }
    case 1:
    case 7: {
      this.railCount += 20;

      // railCount wraps at the 800 px screen width.
      if (this.railCount > 800) {
        this.railCount = 0;
      }
      // The head starts at trainCount, which grows by 40 px every frame. Each car is then drawn
      // further to its left, so the train comes in from the left edge.
      int carX = this.trainCount;
      int trainW = 0;

      // locomotive, then 20 carriages, then a mirrored locomotive at the tail
      Image img = Res.getBin(5).loadRawTemp(14, false);
      g.drawImage(img, carX, 268, 24);
      carX -= img.getWidth();
      trainW += img.getWidth();

      img = Res.getBin(5).loadRawTemp(15, false);
      for (int i = 0; i < 20; i++) {
        g.drawImage(img, carX, 268, 24);
        carX -= img.getWidth();
        trainW += img.getWidth();
      }

      img = Res.getBin(5).loadRawTemp(14, false);
      // The tail locomotive uses the same image as the head, drawn with transform 2 so it faces
      // the other way.
      g.drawImage(img, carX, 268, 24, 2);
      trainW += img.getWidth();

      this.trainCount += 40;
      // The train has fully left the screen once its head is past the 800 px width plus the whole
      // train length, with a 500 px margin on top of that.
      if (this.trainCount > 800 + trainW + 500) {
        end = true;
      }

      this.stage.act(Gdx.graphics.getDeltaTime());
      this.stage.draw();

      if (this.timeEffect <= 0.5D) {
        drawWhiteEffect(g);
      }

      break;
    }
    case 8:
    case 9:
      this.stage.act(Gdx.graphics.getDeltaTime());
      this.stage.draw();

      if (this.playParticle) {
        g.drawParticle(Res.getParticle(2), 400, 270);
        this.timeParticle += Gdx.graphics.getDeltaTime();
        // The effect ends 0.5 s after the landing action first turns the particle on. Until then,
        // end stays false no matter how much time passes.
        if (this.timeParticle > 0.5F) {
          this.playParticle = false;
          end = true;
        }
      }

      if (this.timeEffect <= 0.5D) {
        drawWhiteEffect(g);
      }

      break;
    case 100:
      this.stage.act(Gdx.graphics.getDeltaTime());

      this.stage.draw();
      if (this.timeEffect > 1.5D)
        end = true;
      break;
    case 127:
      this.stage.act(Gdx.graphics.getDeltaTime());

      g.drawParticle(Res.getParticle(10), 400, 0);
      this.stage.draw();

      if (this.timeEffect <= 0.5D) {
        drawWhiteEffect(g);
      }
      if (this.timeEffect > 3.0F) {
        end = true;
        // When the 127 effect ends, this flag makes the multiplier effect run after the cleanup
        // below; the 8 and 9 effects set the same flag from their landing action instead.
        this.gotoMulEffect = true;
      }

    }

    if (end) {
      // Effect 100 is only an overlay, so it leaves the turn state untouched and just returns to
      // mode 9 once it finishes.
      if (this.EffectID != 100) {
        if (this.useBomb) {
          this.game.outInit();
          this.index1 = 0;
          this.nowUser = 0;
          this.showUseBomb = false;

          MyLog.info("paintEffect");
          clearBomb();
          if (this.firstShowSuperBomb) {
            this.firstShowSuperBomb = false;
            Info.setImageInfo(Data.stringsstrings[43], -1, new int[] { 24 });
          }
        }

        // This reads nowUser after the bomb branch may have reset it to 0, so after a bomb the
        // slot cleared is always user 0's.
        this.CardsOutType[this.nowUser] = 0;

        this.EffectID = -1;
        this.index1 = 0;

        // After a bomb the round restarts through outInit above, so the hand comparison runs only
        // for effects that did not use a bomb.
        if (!this.useBomb)
        {
          Compare1();
        }
        this.useBomb = false;
      }

      if (this.gotoMulEffect) {
        this.gotoMulEffect = false;
        showMulEffect();
      }

      setMode(9);
    }
  }

  private void drawWhiteEffect(Graphics g)
  {
    // This call fills imgImageTemp. The four corner draws that follow depend on it being called
    // first, and their transforms mirror one image into all four corners.
    Res.getBin(5).loadRawTemp(16);
    g.drawImage(Res.getBin(5).imgImageTemp, 0.0F, 0.0F, 20);
    g.drawImage(Res.getBin(5).imgImageTemp, 800, 0, 24, 2);
    g.drawImage(Res.getBin(5).imgImageTemp, 0, 480, 36, 1);
    g.drawImage(Res.getBin(5).imgImageTemp, 800, 480, 40, 3);
  }
}
