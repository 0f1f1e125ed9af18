/*
 * Builds cached sprites from an Image, placed by anchor flags and a transform code rf. Every add
 * path loads the Image's one shared sprite through setSprite and then adds it to the cache, so
 * each call overwrites that sprite's previous settings. Caller y values first get their anchor
 * shift and then pass through DCGraphics.getY. The rf code picks the width and height swap, a
 * position offset, a mirror flag and the angle returned by DCGraphics.getDegreesByRF.
 */
package com.dralatec.pub;

import com.badlogic.gdx.graphics.g2d.SpriteCache;

public class DCSpriteCache extends SpriteCache {

	/**
	 * Running totals of every translate call, kept apart from the matrix itself.
	 */
	private int translateX = 0, translateY = 0; 
	
	/**
	 * Shifts the cache's transform matrix; y is negated before it is applied, so a positive y
	 * moves the matrix toward negative y.
	 */
	public void translate (int x, int y) {
		translateX += x;
		translateY += y;
		this.getTransformMatrix().translate(x, -y, 0);
	}
	
	/**
	 * Adds the whole image at its natural size, with no anchor shift, rotation or flip.
	 */
	public void add( Image img, int x, int y ) {
		setSprite( img, x, DCGraphics.getY(y), 0, 0, img.Width, img.Height, 1f, 1f, 0f, 0, 0, img.Width, img.Height, false, false );
		add(img.sprite);
	}
	
	/**
	 * Unlike the other overloads, this one adds img.region directly instead of going through
	 * setSprite, so the sprite's color and flip settings play no part. Example: a 40x20 image with
	 * anchor 3 (bits 1 and 2) moves x left by 20 and y by +10 before getY.
	 */
	public void add( Image img, int x, int y, int anchor ) {
		int w = img.Width, h = img.Height;
		// shift the position according to the anchor flags
		if ((anchor & 8) == 8) x -= w;
		if ((anchor & 1) == 1) x -= (w >> 1);
		if ((anchor & 16) == 16) y += h;
		if ((anchor & 2) == 2) y += (h >> 1);
		y = DCGraphics.getY(y);
		add(img.region, x, y);
	}
	
	/**
	 * Draws the image at its own width and height.
	 */
	public void add(Image img, int x, int y, int anchor, int rf) {
		add(img, x, y, img.Width, img.Height, anchor, rf);
	}
	
	/**
	 * width and height are the drawn size before rotation; w and h are the footprint after rf,
	 * used only for anchoring and offsets.
	 */
	public void add(Image img, int x, int y, int width, int height, int anchor, int rf) {
		int w = width, h = height;
		// transforms 4..7 swap width and height
		switch ( rf ) {
		case 4:
		case 5:
		case 6:
		case 7:
			h = width;
			w = height;
			break;
		}
		if ((anchor & 8) == 8) x -= w;
		if ((anchor & 1) == 1) x -= (w >> 1);
		if ((anchor & 16) == 16) y += h;
		if ((anchor & 2) == 2) y += (h >> 1);	
		y = DCGraphics.getY(y);
		// Offsets the position after getY by the footprint, based on rf; for example, rf 5 with
		// width 30 and height 10 swaps the footprint to w 10, h 30, so y gains 30.
		switch ( rf ) {
		case 1:
		case 3:
			x += w;
			y += h;
			break;
		case 4:
		case 6:
			x += w;
			break;
		case 5:
		case 7:
			y += h;
			break;
		}
		// Codes 1, 2, 4 and 7 mirror on x; the two branches below differ only in that flag.
		boolean bMirror = false;
		switch (rf) {
		case 1:
		case 2:
		case 4:
		case 7:
			bMirror = true;
			break;
		}
		
		if (bMirror) {
			setSprite(img, x, y, 0, 0, width, height, 1f, 1f, DCGraphics.getDegreesByRF(rf), 0, 0, img.Width, img.Height, bMirror, false);
			add(img.sprite);
		}
		else {
			setSprite( img, x, y, 0, 0, width, height, 1f, 1f, DCGraphics.getDegreesByRF(rf), 0, 0, img.Width, img.Height, false, false );
			add(img.sprite);
		}
	}
	
	/**
	 * Source rectangle (srcx, srcy, srcw, srch) is drawn at its own size with anchoring but no
	 * rotation or flip.
	 */
	public void addPart( Image img, int x, int y, int srcx, int srcy, int srcw, int srch, int anchor )
	{		
		int w = srcw, h = srch;
		if ((anchor & 8) == 8) x -= w;
		if ((anchor & 1) == 1) x -= (w >> 1);
		if ((anchor & 16) == 16) y += h;
		if ((anchor & 2) == 2) y += (h >> 1);	
		y = DCGraphics.getY(y);
		setSprite( img, x, y, 0, 0,
				srcw, srch, 1, 1, 0, srcx, srcy, srcw, srch, false, false);
		add(img.sprite);
	}
	
	/**
	 * Anchor 20 sets bit 16, which adds srch to y; bit 4 is not tested by the anchor code.
	 */
	public void addPart( Image img, int x, int y, int srcx, int srcy, int srcw, int srch )
	{
		addPart( img, x, y, srcx, srcy, srcw, srch, 20 );
	}
	
	/**
	 * Reorders the arguments for the long form, which takes the source rectangle first, and draws
	 * it at its source size.
	 */
	public void addPart(Image img, int x, int y, int srcx, int srcy, int srcw, int srch, int anchor, int rf) {
		addPart(img, srcx, srcy, srcw, srch, x, y, srcw, srch, anchor, rf);
	}
	
	/**
	 * Same anchor, rf offset and mirror rules as the whole-image add with rf, applied to a
	 * sub-rectangle of the image.
	 */
	public void addPart(Image img, int srcx, int srcy, int srcw, int srch, int x, int y, int width, int height, int anchor, int rf) {
		int w = width, h = height;
		switch ( rf ) {
		case 4:
		case 5:
		case 6:
		case 7:
			h = width;
			w = height;
			break;
		}
		if ((anchor & 8) == 8) x -= w;
		if ((anchor & 1) == 1) x -= (w >> 1);
		if ((anchor & 16) == 16) y += h;
		if ((anchor & 2) == 2) y += (h >> 1);	
		y = DCGraphics.getY(y);
		switch ( rf ) {
		case 1:
		case 3:
			x += w;
			y += h;
			break;
		case 4:
		case 6:
			x += w;
			break;
		case 5:
		case 7:
			y += h;
			break;
		}	
		boolean bMirror = false;
		switch (rf) {
		case 1:
		case 2:
		case 4:
		case 7:
			bMirror = true;
			break;
		}
		
		setSprite( img, x, y, 0, 0,
				width, height, 1, 1, DCGraphics.getDegreesByRF(rf), srcx, srcy, srcw, srch, bMirror, false);
		add(img.sprite);
	}
	
	/**
	 * Rotates about the centre of the drawn rectangle, using integer halves, so a width of 31
	 * gives an origin x of 15.
	 */
	public void addPartRotation(Image img, int srcx, int srcy, int srcw, int srch, int x, int y, int width, int height, float degrees, boolean flipX, boolean flipY) {
		addPartRotation(img, srcx, srcy, srcw, srch, x, y, width, height, width/2, height/2, degrees, flipX, flipY);
	}
	
	/**
	 * y + height goes through getY and the origin y is measured as height - originY. The angle is
	 * passed as 360 - degrees, which reverses the sense of Sprite's own rotation: 90 becomes 270.
	 */
	public void addPartRotation(Image img, int srcx, int srcy, int srcw, int srch, int x, int y, int width, int height, int originX, int originY, float degrees, boolean flipX, boolean flipY) {
		setSprite(img, x, DCGraphics.getY(y+height), originX, height-originY, width, height, 
				1, 1, 360-degrees, srcx, srcy, srcw, srch, flipX, flipY);
		add(img.sprite);
	}
	
	/**
	 * Sets every sprite property in a fixed order; each caller passes all fifteen values, so
	 * nothing from an earlier call carries over except what this method sets.
	 */
	public static void setSprite( Image img, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY )
	{
		img.sprite.setColor( img.cr,img.cg,img.cb,img.ca );
		// The region is reset to the whole image, then narrowed to the source rectangle inside
		// img.region; flip is applied afterward to the coordinates those calls set.
		img.sprite.setRegion( 0, 0, img.Width, img.Height );
		img.sprite.setRegion( img.region, srcX,srcY,srcWidth,srcHeight );
		img.sprite.setPosition( x, y );
		img.sprite.setOrigin( originX, originY );
		img.sprite.setSize( width, height );
		img.sprite.setScale( scaleX, scaleY );
		img.sprite.setRotation( rotation );
		img.sprite.flip( flipX, flipY );
	}
	
}
