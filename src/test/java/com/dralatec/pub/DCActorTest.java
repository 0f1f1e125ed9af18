package com.dralatec.pub;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Where the region lands (getDrawX/getDrawY, GL space with y up on a 480 high screen) for an
 * actor at the game's top-left (x, y).
 */
public class DCActorTest {

	/** A 40x20 region; sizes only, so no texture and no natives are needed. */
	private static DCActor actor(float x, float y, int anchor) {
		// This region has no texture; the constructor only reads its sizes.
		DCActor a = new DCActor(new TextureRegion() {
			@Override
			public int getRegionWidth() {
				return 40;
			}

			@Override
			public int getRegionHeight() {
				return 20;
			}
		});
		a.setAnchor(anchor);
		a.setPosition(x, y);
		return a;
	}

	@Test
	public void anchorPlacesTheRegionLikeDrawImage() {
		DCActor a = actor(400, 240, DCGraphics.HCENTER | DCGraphics.VCENTER);
		// 400 - 40 / 2 = 380.
		assertEquals(380f, a.getDrawX(), 0f);
		assertEquals(230f, a.getDrawY(), 0f); // top at 230 in top-left space, bottom at 250

		a = actor(400, 240, DCGraphics.RIGHT | DCGraphics.BOTTOM);
		assertEquals(360f, a.getDrawX(), 0f);
		assertEquals(240f, a.getDrawY(), 0f);

		a = actor(400, 240, DCGraphics.LEFT | DCGraphics.TOP);
		assertEquals(400f, a.getDrawX(), 0f);
		// TOP puts the bottom at 240 + 20 = 260 in top-left space, which is 480 - 260 = 220 in GL.
		assertEquals(220f, a.getDrawY(), 0f);
	}

	/**
	 * The burst pairs: RIGHT with the origin on the right edge, and its mirror (scale x -1) at
	 * LEFT with the same origin, turn about the same x; a vertical mirror at TOP hangs from y.
	 */
	@Test
	public void mirroredActorIsPlacedByItsMirroredBox() {
		DCActor right = actor(400, 0, DCGraphics.RIGHT | DCGraphics.TOP);
		right.setOrigin(40, 0);
		DCActor mirror = actor(400, 0, DCGraphics.LEFT | DCGraphics.TOP);
		mirror.setOrigin(40, 0);
		mirror.setScale(-1, 1);
		assertEquals(400f, right.getDrawX() + right.getOriginX(), 0f);
		// The mirror's x is 400 + 40 - 2 * 40 = 360, and adding origin 40 gives 400. That is the
		// same pivot as the right-anchored actor (360 + 40).
		assertEquals(400f, mirror.getDrawX() + mirror.getOriginX(), 0f);
		assertEquals(460f, mirror.getDrawY(), 0f); // y is not mirrored: top at 0, bottom at 20

		DCActor hanging = actor(400, 0, DCGraphics.HCENTER | DCGraphics.TOP);
		hanging.setOrigin(20, 0);
		hanging.setScale(1, -1);
		assertEquals(380f, hanging.getDrawX(), 0f);
		assertEquals(480f, hanging.getDrawY() + hanging.getOriginY(), 0f); // flipped down from the top
	}
}
