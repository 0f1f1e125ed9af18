package com.dralatec.pub;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that draws one region. x and y are the game's top-left 800x480 coordinates (the same as
 * the DCGraphics draw calls), and the anchor uses the DCGraphics flags; origin, scale and rotation
 * stay scene2d's, so the origin is local with y up.
 */
public class DCActor extends Actor {

	private TextureRegion region;

	/**
	 * Stays 0 until setAnchor. With no flag, x is the left edge and y the bottom edge of the box.
	 */
	private int anchor;

	public DCActor(TextureRegion region) {
		this.region = region;
		// The size is the region's pixel size. Scale is applied only at draw time.
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// Multiplying by parentAlpha lets a parent's fade reach this actor. The batch keeps this
		// colour after the draw.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getDrawX(), getDrawY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}

	/**
	 * Left edge of the unscaled region in GL space. The anchor places the box of the region as it
	 * shows at scale 1 or -1: a mirrored actor (negative scale x) is placed by its mirrored box, so
	 * an actor at anchor RIGHT and its mirror at anchor LEFT, both with the origin on the right
	 * edge, have that origin at x and meet there.
	 */
	float getDrawX() {
		float x = getX();
		float w = getWidth();

		if ((anchor & DCGraphics.RIGHT) == DCGraphics.RIGHT)
			x -= w;
		if ((anchor & DCGraphics.HCENTER) == DCGraphics.HCENTER)
			x -= w / 2.0f;

		// x is now the left edge of the box; flipping about the origin moves the region by
		// w - 2 * originX.
		if (getScaleX() < 0)
			x += w - 2 * getOriginX();
		return x;
	}

	/**
	 * Bottom edge of the unscaled region in GL space, placed like getDrawX but flipped from the
	 * top-left y.
	 */
	float getDrawY() {
		float y = getY();
		float h = getHeight();

		if ((anchor & DCGraphics.TOP) == DCGraphics.TOP)
			y += h;
		if ((anchor & DCGraphics.VCENTER) == DCGraphics.VCENTER)
			y += h / 2.0f;

		// From here y is the GL bottom edge. For example, y 240, h 20, VCENTER gives a bottom of
		// 250 in top-left space and 230 in GL.
		y = DCGraphics.getY(y);

		// This is the vertical counterpart of the x flip. With h 20 and origin y 0, a TOP actor
		// moves up by 20, so it hangs down from y.
		if (getScaleY() < 0)
			y += h - 2 * getOriginY();
		return y;
	}
}
