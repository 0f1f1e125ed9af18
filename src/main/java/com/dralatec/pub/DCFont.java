package com.dralatec.pub;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * Font for DCGraphics.drawString: a BitmapFont that holds only the glyphs of the string it was
 * built with, drawn in the game's top-left coordinates.
 */
public class DCFont {

	public BitmapFont font;

	/**
	 * Glyphs come from the generator, which the caller keeps and disposes after all its fonts.
	 */
	public DCFont(FreeTypeFontGenerator freetypeGenerator, int fontSize, String ALL_CHARS) {
		// false keeps glyphs unflipped, since drawString works in y-up GL space.
		font = freetypeGenerator.generateFont(fontSize, ALL_CHARS, false);
	}

	/**
	 * A BitmapFont file (.fnt) from the internal files, its page image beside it.
	 */
	public DCFont(String fnt) {
		font = new BitmapFont(Gdx.files.internal(fnt), false);
	}

	/**
	 * type is the Files.FileType ordinal that the ttf path is read as (1 is Internal).
	 */
	public DCFont(String ttf, int type, int fontSize, String ALL_CHARS) {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.getFileHandle(ttf, FileType.values()[type]));
		font = generator.generateFont(fontSize, ALL_CHARS, false);
		// The font holds its own glyph pages, so this generator is no longer needed.
		generator.dispose();
	}

	public float stringWidth(String str) {
		// This is the width of str as a single line, in pixels.
		return font.getBounds(str).width;
	}

	public float charWidth(char ch) {
		return font.getBounds(String.valueOf(ch)).width;
	}

	public int getHeight() {
		// The line height is truncated to an int. drawString uses the same h, so anchoring and the
		// draw offset agree.
		return (int) font.getLineHeight();
	}

	/**
	 * Called between batch begin and end with the colour already set on font. The text box is
	 * stringWidth wide and getHeight high and is anchored like DCGraphics.drawImage, so with no
	 * TOP or VCENTER flag y is the bottom of the text.
	 */
	public void drawString(DCSpriteBatch batch, String str, int x, int y, int anchor) {
		float w = stringWidth(str);
		int h = getHeight();
		float fx = x;

		if ((anchor & DCGraphics.RIGHT) == DCGraphics.RIGHT)
			fx -= w;
		if ((anchor & DCGraphics.HCENTER) == DCGraphics.HCENTER)
			fx -= w / 2.0f;

		if ((anchor & DCGraphics.TOP) == DCGraphics.TOP)
			y += h;
		if ((anchor & DCGraphics.VCENTER) == DCGraphics.VCENTER)
			y += h >> 1;

		// y is now the bottom of the box in top-left space; BitmapFont draws down from the top of
		// its capitals, which is h above the flipped bottom.
		font.draw(batch, str, fx, DCGraphics.getY(y) + h);
	}

	public void dispose() {
		font.dispose();
	}
}
