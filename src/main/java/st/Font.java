/*
 * Overrides DCFont's width and height measures using the inherited font field.
 */
package st;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.dralatec.pub.DCFont;

public class Font extends DCFont{

	public Font(FreeTypeFontGenerator freetypeGenerator, int fontSize,
			String ALL_CHARS) {
		super(freetypeGenerator, fontSize, ALL_CHARS);	
	}

	public Font(String string) {
		super(string);
	}

	public Font(String ttf, int type, int fontSize, String str) {
		super(ttf, type, fontSize, str);
	}

	@Override
	public float stringWidth(String str)
	{
		float width = 0;
		// Null text measures as 0 width instead of being passed to getBounds.
		if(str == null)
			width = 0;
		else
			width = font.getBounds(str).width;
		return width;
	}
	
	@Override
	public float charWidth(char ch)
	{
		return stringWidth(""+ch);
	}
	
	@Override
	public int getHeight()
	{
		// Reports 80.7 percent of the line height, truncated: a line height of 30 gives 24.21, so
		// 24.
		return (int)(font.getLineHeight() * 0.807);
	}
}
