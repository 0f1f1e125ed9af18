/*
 * Builds a one-time entrance animation from up to eight optional images, skipping any image that
 * is null. The first initEffect call creates the stage and fills it with actors. Each actor's
 * action sequence fades out at a start point, drops 10 px while shrinking and fading back in,
 * rises again while overshooting past full size, then settles at scale 1. Images 1 to 3 each get a
 * second actor from the same region, mirrored horizontally through negative x scales. Images 5 to
 * 8 share a row near height 240, and their x positions depend on which of images 5, 6 and 7 are
 * present.
 */
package st;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dralatec.pub.DCActor;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;

/**
 * Holds eight image slots, any of which may be null, plus u, whose gm supplies createActor for
 * every actor placed on the stage.
 */
public class URoundEffect {
	private Image img1 = null;
	private Image img2 = null;
	private Image img3 = null;
	private Image img4 = null;
	private Image img5 = null;
	private Image img6 = null;
	private Image img7 = null;
	private Image img8 = null;
	/**
	 * Stays null until initEffect runs. Callers reach the built stage through this public field,
	 * and a non-null value is what stops a second build.
	 */
	public Stage stage = null;
	private U u = null;

	public URoundEffect(Image img1, Image img2, Image img3, Image img4, Image img5,
			Image img6, Image img7, Image img8, U u) {
		this.img1 = img1;
		this.img2 = img2;
		this.img3 = img3;
		this.img4 = img4;
		this.img5 = img5;
		this.img6 = img6;
		this.img7 = img7;
		this.img8 = img8;
		this.u = u;
	}

	public void initEffect() {
		// Repeated calls keep the first stage and its actors instead of stacking duplicates.
		if (null != stage) {
			return;
		}
		// Uses an 800x480 virtual size without keeping the aspect ratio, and draws with the shared
		// GCanvas.g.batch rather than a batch of its own.
		stage = new Stage(800, 480, false, GCanvas.g.batch);

		// Each timed step lasts 0.2 s. Images 1 to 4 finish in 0.7 s (three full steps plus a half
		// step) and images 5 to 8 finish in 1.0 s (five full steps).
		final float a = 0.2f;
		if (null != img1) {
			// Linear filtering keeps the texture smooth while it is drawn at the in-between scales
			// from 0.4 to 1.1.
			img1.tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// The first step fades to alpha 0 at (412, 148). The second drops to y 138 at scale
			// 0.4 while fading back in. The third returns to y 148 and overshoots to 1.1, and the
			// last eases to 1.0 over 0.1 s.
			Action a1p1 = Actions.moveTo(200 * 2 + 12, 148, a);
			Action a2p1 = Actions.alpha(0, a);
			Action a3P1 = Actions.parallel(a1p1, a2p1);
			Action a1p2 = Actions.moveTo(200 * 2 + 12, 138, a);
			Action a2p2 = Actions.scaleTo(0.4f, 0.4f, a);
			Action a3p2 = Actions.alpha(1.0f, a);
			Action a4P2 = Actions.parallel(a1p2, a2p2, a3p2);
			Action a1p3 = Actions.moveTo(200 * 2 + 12, 148, a);
			Action a2p3 = Actions.scaleTo(1.1f, 1.1f, a);
			Action a3P3 = Actions.parallel(a1p3, a2p3);
			Action a2p4 = Actions.scaleTo(1.0f, 1.0f, a / 2f);
			Action a3P4 = Actions.parallel(a2p4);
			Action a99 = Actions.sequence(a3P1, a4P2, a3P3, a3P4);

			// Puts the origin at the right edge and bottom, so scaling pivots on that corner.
			img1.actor.setOrigin(img1.getWidth(), 0);
			Actor target1 = u.gm.createActor(img1.actor,
					200 * 2, 0, 24, 0.1f, 0.1f, a99);
			stage.addActor(target1);

			// Follows the same path 44 px further left (x 368 instead of 412). Its x scales of
			// -0.4, -1.1 and -1.0 flip the image horizontally about its origin.
			Action b1p1 = Actions.moveTo(200 * 2 - 32, 148, a);
			Action b2p1 = Actions.alpha(0, a);
			Action b3P1 = Actions.parallel(b1p1, b2p1);
			Action b1p2 = Actions.moveTo(200 * 2 - 32, 138, a);
			Action b2p2 = Actions.scaleTo(-0.4f, 0.4f, a);
			Action b3p2 = Actions.alpha(1.0f, a);
			Action b4P2 = Actions.parallel(b1p2, b2p2, b3p2);
			Action b1p3 = Actions.moveTo(200 * 2 - 32, 148, a);
			Action b2p3 = Actions.scaleTo(-1.1f, 1.1f, a);
			Action b3P3 = Actions.parallel(b1p3, b2p3);
			Action b2p4 = Actions.scaleTo(-1.0f, 1.0f, a / 2f);
			Action b3P4 = Actions.parallel(b2p4);
			Action b99 = Actions.sequence(b3P1, b4P2, b3P3, b3P4);

			// The mirrored copy is a separate DCActor over the same region, so both copies sit on
			// the stage at once, each running its own sequence.
			DCActor image2 = new DCActor(img1.region);
			image2.setOrigin(img1.getWidth(), 0);
			Actor target2 = u.gm.createActor(image2,
					200 * 2, 0, 20, -0.1f, 0.1f, b99);
			stage.addActor(target2);

		}

		if (null != img2) {
			img2.tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// Has the same four-step shape as image 1, but both actors travel to (400, 216) and
			// dip to 206. Only the sign of the x scale tells the pair apart.
			Action a1p1 = Actions.moveTo(200 * 2, 216, a);
			Action a2p1 = Actions.alpha(0, a);
			Action a3P1 = Actions.parallel(a1p1, a2p1);
			Action a1p2 = Actions.moveTo(200 * 2, 206, a);
			Action a2p2 = Actions.scaleTo(0.4f, 0.4f, a);
			Action a3p2 = Actions.alpha(1.0f, a);
			Action a4P2 = Actions.parallel(a1p2, a2p2, a3p2);
			Action a1p3 = Actions.moveTo(200 * 2, 216, a);
			Action a2p3 = Actions.scaleTo(1.1f, 1.1f, a);
			Action a3P3 = Actions.parallel(a1p3, a2p3);
			Action a2p4 = Actions.scaleTo(1.0f, 1.0f, a / 2f);
			Action a3P4 = Actions.parallel(a2p4);
			Action a99 = Actions.sequence(a3P1, a4P2, a3P3, a3P4);

			img2.actor.setOrigin(img2.getWidth(), 0);
			Actor target1 = u.gm.createActor(img2.actor,
					200 * 2, 0, 24, 0.1f, 0.1f, a99);
			stage.addActor(target1);

			Action b1p1 = Actions.moveTo(200 * 2, 216, a);
			Action b2p1 = Actions.alpha(0, a);
			Action b3P1 = Actions.parallel(b1p1, b2p1);
			Action b1p2 = Actions.moveTo(200 * 2, 206, a);
			Action b2p2 = Actions.scaleTo(-0.4f, 0.4f, a);
			Action b3p2 = Actions.alpha(1.0f, a);
			Action b4P2 = Actions.parallel(b1p2, b2p2, b3p2);
			Action b1p3 = Actions.moveTo(200 * 2, 216, a);
			Action b2p3 = Actions.scaleTo(-1.1f, 1.1f, a);
			Action b3P3 = Actions.parallel(b1p3, b2p3);
			Action b2p4 = Actions.scaleTo(-1.0f, 1.0f, a / 2f);
			Action b3P4 = Actions.parallel(b2p4);
			Action b99 = Actions.sequence(b3P1, b4P2, b3P3, b3P4);

			DCActor image2 = new DCActor(img2.region);
			image2.setOrigin(img2.getWidth(), 0);
			Actor target2 = u.gm.createActor(image2,
					200 * 2, 0, 20, -0.1f, 0.1f, b99);
			stage.addActor(target2);
		}
		if (null != img3) {
			img3.tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// Unlike images 1 and 2, this pair separates. The unmirrored actor goes to x 530 with
			// its origin at the bottom-left corner, and the mirrored one goes to x 200 with its
			// origin at the bottom centre, both moving between y 190 and 180.
			Action a1p1 = Actions.moveTo(200 * 2 + 130, 190, a);
			Action a2p1 = Actions.alpha(0, a);
			Action a3P1 = Actions.parallel(a1p1, a2p1);
			Action a1p2 = Actions.moveTo(200 * 2 + 130, 180, a);
			Action a2p2 = Actions.scaleTo(0.4f, 0.4f, a);
			Action a3p2 = Actions.alpha(1.0f, a);
			Action a4P2 = Actions.parallel(a1p2, a2p2, a3p2);
			Action a1p3 = Actions.moveTo(200 * 2 + 130, 190, a);
			Action a2p3 = Actions.scaleTo(1.1f, 1.1f, a);
			Action a3P3 = Actions.parallel(a1p3, a2p3);
			Action a2p4 = Actions.scaleTo(1.0f, 1.0f, a / 2f);
			Action a3P4 = Actions.parallel(a2p4);
			Action a99 = Actions.sequence(a3P1, a4P2, a3P3, a3P4);

			img3.actor.setOrigin(0, 0);
			Actor target1 = u.gm.createActor(img3.actor,
					200 * 2, 0, 20, 0.1f, 0.1f, a99);
			stage.addActor(target1);

			Action b1p1 = Actions.moveTo(200 * 2 - 200, 190, a);
			Action b2p1 = Actions.alpha(0, a);
			Action b3P1 = Actions.parallel(b1p1, b2p1);
			Action b1p2 = Actions.moveTo(200 * 2 - 200, 180, a);
			Action b2p2 = Actions.scaleTo(-0.4f, 0.4f, a);
			Action b3p2 = Actions.alpha(1.0f, a);
			Action b4P2 = Actions.parallel(b1p2, b2p2, b3p2);
			Action b1p3 = Actions.moveTo(200 * 2 - 200, 190, a);
			Action b2p3 = Actions.scaleTo(-1.1f, 1.1f, a);
			Action b3P3 = Actions.parallel(b1p3, b2p3);
			Action b2p4 = Actions.scaleTo(-1.0f, 1.0f, a / 2f);
			Action b3P4 = Actions.parallel(b2p4);
			Action b99 = Actions.sequence(b3P1, b4P2, b3P3, b3P4);

			DCActor image2 = new DCActor(img3.region);
			image2.setOrigin(img3.getWidth() / 2, 0);
			Actor target2 = u.gm.createActor(image2,
					200 * 2, 0, 24, -0.1f, 0.1f, b99);
			stage.addActor(target2);

		}
		if (null != img4) {
			img4.tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// A single unmirrored actor with a centred origin, travelling to (400, 240) and
			// dipping to 230.
			Action a1p1 = Actions.moveTo(200 * 2, 240, a);
			Action a2p1 = Actions.alpha(0, a);
			Action a3P1 = Actions.parallel(a1p1, a2p1);
			Action a1p2 = Actions.moveTo(200 * 2, 230, a);
			Action a2p2 = Actions.scaleTo(0.4f, 0.4f, a);
			Action a3p2 = Actions.alpha(1.0f, a);
			Action a4P2 = Actions.parallel(a1p2, a2p2, a3p2);
			Action a1p3 = Actions.moveTo(200 * 2, 240, a);
			Action a2p3 = Actions.scaleTo(1.1f, 1.1f, a);
			Action a3P3 = Actions.parallel(a1p3, a2p3);
			Action a2p4 = Actions.scaleTo(1.0f, 1.0f, a / 2f);
			Action a3P4 = Actions.parallel(a2p4);
			Action a99 = Actions.sequence(a3P1, a4P2, a3P3, a3P4);

			img4.actor.setOrigin(img4.getWidth() / 2, img4.getHeight() / 2);
			Actor target1 = u.gm.createActor(img4.actor,
					200 * 2, 0, 3, 0.1f, 0.1f, a99);
			stage.addActor(target1);

		}
		{

			// x is an offset subtracted from 400, so larger values place the image further left. y
			// lifts the row, but only for image 5.
			int x = 200 / 2 + 0;
			int y = 0;

			if (null != img5) {
				int k = 0;
				// With both image 6 and image 7 present, x becomes 152 and y becomes 6, so image 5
				// lands at (248, 246). With only image 6 it lands at (270, 246), and otherwise at
				// (300, 240). The non-short-circuit & still acts as a plain boolean AND here.
				if (null != img6 & null != img7) {
					k = 52;
					y += 6;
				} else if (null != img6) {
					k = 30;
					y += 6;
				}
				x += k;

				img5.tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				Action a1p1 = Actions.moveTo(200 * 2 - x, y + 240, a);
				Action a2p1 = Actions.alpha(0, a);
				Action a3P1 = Actions.parallel(a1p1, a2p1);
				Action a1p2 = Actions.moveTo(200 * 2 - x, y + 240 - 10, a);
				// These steps scale to 0.6 instead of 0.4. They then spend a full step growing to
				// 1.1 in place, and end at 1.0 in a full 0.2 s step rather than a half step.
				Action a2p2 = Actions.scaleTo(0.6f, 0.6f, a);
				Action a3p2 = Actions.alpha(1.0f, a);
				Action a4P2 = Actions.parallel(a1p2, a2p2, a3p2);
				Action a1p3 = Actions.scaleTo(1.1f, 1.1f, a);
				Action a3P3 = Actions.parallel(a1p3);
				// The scale is already 1.1 after the previous step, so this step only carries the
				// 10 px rise back up.
				Action a1p4 = Actions.scaleTo(1.1f, 1.1f, a);
				Action a2p4 = Actions.moveTo(200 * 2 - x, y + 240, a);
				Action a3P4 = Actions.parallel(a1p4, a2p4);
				Action a2p5 = Actions.scaleTo(1.0f, 1.0f, a);
				Action a3P5 = Actions.parallel(a2p5);
				Action a99 = Actions.sequence(a3P1, a4P2, a3P3, a3P4, a3P5);

				img5.actor.setOrigin(img5.getWidth() / 2, img5.getHeight() / 2);
				Actor target1 = u.gm.createActor(img5.actor,
						200 * 2, 0, 3, 0.1f, 0.1f, a99);
				stage.addActor(target1);
			}

			if (null != img6) {
				// x is reset here, independent of image 5's value. It is 70, or 97 when image 7 is
				// present, placing image 6 at x 330 or 303. Its y stays at 240 with no lift.
				x = 200 / 2 - 30;
				int k = 0;
				if (null != img7) {
					k = 27;
				}
				x += k;

				img6.tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				Action a1p1 = Actions.moveTo(200 * 2 - x, 240, a);
				Action a2p1 = Actions.alpha(0, a);
				Action a3P1 = Actions.parallel(a1p1, a2p1);
				Action a1p2 = Actions.moveTo(200 * 2 - x, 240 - 10, a);
				Action a2p2 = Actions.scaleTo(0.6f, 0.6f, a);
				Action a3p2 = Actions.alpha(1.0f, a);
				Action a4P2 = Actions.parallel(a1p2, a2p2, a3p2);
				Action a1p3 = Actions.scaleTo(1.1f, 1.1f, a);
				Action a3P3 = Actions.parallel(a1p3);
				Action a1p4 = Actions.scaleTo(1.1f, 1.1f, a);
				Action a2p4 = Actions.moveTo(200 * 2 - x, 240, a);
				Action a3P4 = Actions.parallel(a1p4, a2p4);
				Action a2p5 = Actions.scaleTo(1.0f, 1.0f, a);
				Action a3P5 = Actions.parallel(a2p5);
				Action a99 = Actions.sequence(a3P1, a4P2, a3P3, a3P4, a3P5);

				img6.actor.setOrigin(img6.getWidth() / 2, img6.getHeight() / 2);
				// The actor animated and added for image 6 is a new DCActor over its region, not
				// img6.actor.
				DCActor image1 = new DCActor(img6.region);
				Actor target1 = u.gm.createActor(image1,
						200 * 2, 0, 3, 0.1f, 0.1f, a99);
				stage.addActor(target1);

			}

			if (null != img7) {
				// Uses a fixed offset of 40, so image 7 always sits at x 360, right of images 5
				// and 6.
				x = 200 / 2 - 30 - 30;

				img7.tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				Action a1p1 = Actions.moveTo(200 * 2 - x, 240, a);
				Action a2p1 = Actions.alpha(0, a);
				Action a3P1 = Actions.parallel(a1p1, a2p1);
				Action a1p2 = Actions.moveTo(200 * 2 - x, 240 - 10, a);
				Action a2p2 = Actions.scaleTo(0.6f, 0.6f, a);
				Action a3p2 = Actions.alpha(1.0f, a);
				Action a4P2 = Actions.parallel(a1p2, a2p2, a3p2);
				Action a1p3 = Actions.scaleTo(1.1f, 1.1f, a);
				Action a3P3 = Actions.parallel(a1p3);
				Action a1p4 = Actions.scaleTo(1.1f, 1.1f, a);
				Action a2p4 = Actions.moveTo(200 * 2 - x, 240, a);
				Action a3P4 = Actions.parallel(a1p4, a2p4);
				Action a2p5 = Actions.scaleTo(1.0f, 1.0f, a);
				Action a3P5 = Actions.parallel(a2p5);
				Action a99 = Actions.sequence(a3P1, a4P2, a3P3, a3P4, a3P5);

				img7.actor.setOrigin(img7.getWidth() / 2, img7.getHeight() / 2);
				DCActor image1 = new DCActor(img7.region);
				Actor target1 = u.gm.createActor(image1,
						200 * 2, 0, 3, 0.1f, 0.1f, a99);
				stage.addActor(target1);

			}

			if (null != img8) {
				// Here x is halved (integer division) and added to 400 plus 10. The default -20
				// gives x 400, 70 (image 5 only) gives 445, 120 (images 5 and 6) gives 470, and
				// 172 (all three) gives 496. Any other mix keeps -20.
				x = -20;
				if (null != img5 & null != img6 & null != img7) {
					x = 172;
				} else if (null != img5 & null != img6) {
					x = 50 + 20 + 20 + 30;
				} else if (null != img5) {
					x = 50 + 20;
				}

				img8.tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				Action a1p1 = Actions.moveTo(200 * 2 + x / 2 + 10, 240, a);
				Action a2p1 = Actions.alpha(0, a);
				Action a3P1 = Actions.parallel(a1p1, a2p1);
				Action a1p2 = Actions.moveTo(200 * 2 + x / 2 + 10, 240 - 10, a);
				Action a2p2 = Actions.scaleTo(0.6f, 0.6f, a);
				Action a3p2 = Actions.alpha(1.0f, a);
				Action a4P2 = Actions.parallel(a1p2, a2p2, a3p2);
				Action a1p3 = Actions.scaleTo(1.1f, 1.1f, a);
				Action a3P3 = Actions.parallel(a1p3);
				Action a1p4 = Actions.scaleTo(1.1f, 1.1f, a);
				Action a2p4 = Actions.moveTo(200 * 2 + x / 2 + 10, 240, a);
				Action a3P4 = Actions.parallel(a1p4, a2p4);
				Action a2p5 = Actions.scaleTo(1.0f, 1.0f, a);
				Action a3P5 = Actions.parallel(a2p5);
				Action a99 = Actions.sequence(a3P1, a4P2, a3P3, a3P4, a3P5);

				img8.actor.setOrigin(img8.getWidth() / 2, img8.getHeight() / 2);
				Actor target1 = u.gm.createActor(img8.actor,
						200 * 2, 0, 3, 0.1f, 0.1f, a99);
				stage.addActor(target1);
			}
		}
	}
}
