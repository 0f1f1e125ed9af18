/*
 * Builds a level-up animation on an 800x480 scene2d Stage that draws through the GCanvas batch.
 * initEffect places two effect background images, each once as loaded and once as a mirrored copy,
 * then a UI image above them. Each actor gets its own parallel 0.3-second move-and-scale action
 * and passes through overlay.gm.createActor before joining the stage. The stage still has to be
 * acted and drawn elsewhere for anything to show.
 */
package st;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.bin.B;
import com.dralatec.bin.BEffect;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;

 public class LeveUPEffect {
	 public Stage stage = null;
	 private U overlay = null;
	 
	public LeveUPEffect(U overlay) {
		this.overlay = overlay;
	}
	

    //初始化动画  
	public void initEffect(){
		// The stage is built only on the first call and reused afterwards, so each later call adds
		// five more actors to the same stage.
		if(stage == null){
 			stage = new Stage(800,480,false, GCanvas.g.batch);
		}

		float time = 0.3f;
		Action a;
		Action s;
		Action par;
		Action aR;
		Action sR;
		Action parR;
		
		// The height of this first back image becomes the y target that stacks the second back
		// image on top of it.
		Image image = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_BACK_0_PNG);
		image.getWidth();
		int h = image.getHeight();
		
		a = Actions.moveTo(400, 0, time);//移动到XY点
        s = Actions.scaleTo(1,1,time);//300毫秒内缩放到指定的倍数
        par = Actions.parallel(a,s);  //多个动作一起执行
        // With the origin on the right edge, the mirrored copy's x scale of -1 flips it about that
        // edge instead of about its left side.
        image.actor.setOrigin(image.getWidth(), 0);
        stage.addActor(overlay.gm.createActor(image.actor, 400,240,24, 0.1f, 0.1f, par));

        aR = Actions.moveTo(400, 0, time);//移动到XY点
        sR = Actions.scaleTo(-1,1,time);//300毫秒内缩放到指定的倍数
        parR = Actions.parallel(aR,sR);  //多个动作一起执行
        // A separate actor over the same texture region is needed because one actor sits on the
        // stage only once; it differs from the first copy only in the sign of its x scale target
        // and argument.
        DCActor rImage = new DCActor(image.region);
        rImage.setOrigin(image.getWidth(), 0);
        stage.addActor(overlay.gm.createActor(rImage, 400,240, 20, -0.1f, 0.1f, parR));
       
		image = Res.getBin(B.ID_EFFECT).loadRawTemp(BEffect.EFFECT_BACK_2_PNG);
		a = Actions.moveTo(400, h, time);//移动到XY点
        s = Actions.scaleTo(1,1,time);//300毫秒内缩放到指定的倍数
        par = Actions.parallel(a,s);  //多个动作一起执行
        image.actor.setOrigin(image.getWidth(), 0);
        stage.addActor(overlay.gm.createActor(image.actor, 400,240,24, 0.1f, 0.1f, par));

        aR = Actions.moveTo(400, h, time);//移动到XY点
        sR = Actions.scaleTo(-1,1,time);//300毫秒内缩放到指定的倍数
        parR = Actions.parallel(aR,sR);  //多个动作一起执行
        rImage = new DCActor(image.region);
        rImage.setOrigin(image.getWidth(), 0);
        stage.addActor(overlay.gm.createActor(rImage, 400,240, 20, -0.1f, 0.1f, parR));

		image = Res.getBin(B.ID_UI).loadRawTemp(135);
		a = Actions.moveTo(400, h - 22, time);//移动到XY点
        s = Actions.scaleTo(1,1,time);//300毫秒内缩放到指定的倍数
        par = Actions.parallel(a,s);  //多个动作一起执行
        image.actor.setOrigin(image.getWidth()/2, image.getHeight()/2);
        stage.addActor(overlay.gm.createActor(image.actor, 400,240,3, 0.1f, 0.1f, par));
		
	}


}
