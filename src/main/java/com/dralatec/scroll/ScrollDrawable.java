/*
 * A scene2d drawable that paints one part of a scroll pane (background, bar or knob, chosen by
 * type) by calling the matching IScrollWindow method with a top-based rectangle and an alpha taken
 * from the batch color.
 */
package com.dralatec.scroll;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ScrollDrawable extends TextureRegionDrawable{
	private IScrollWindow window = null;
	private ScrollPanel.ScrollDrawableType type = ScrollPanel.ScrollDrawableType.BG;
	public ScrollDrawable(IScrollWindow window,ScrollPanel.ScrollDrawableType type){
		super();
		this.window = window;
		this.type = type;
	}
	
	public void dispose(){
		this.window = null;
	}
	
	@Override
	public void draw (SpriteBatch batch, float x, float y, float width, float height) {
		// The batch is closed during the window call and reopened after it, so the window can draw
		// outside the batch; after dispose the window is null and draw would fail.
		batch.end();
		// flip to a top-left origin on the 480 pixel high screen
		float py = 480 - y - height;
		// Example: y 100 and height 50 give py 330; alpha is the batch color alpha scaled to
		// 0..255.
		switch(type){
		case BG:window.drawBackGround((int)x, (int)(py), (int)width, (int)height,(int)(255 * batch.getColor().a));break;
		case BarH:window.drawScrollBarH((int)x, (int)py, (int)width, (int)height,(int)(255 * batch.getColor().a));break;
		case KnobH:window.drawScrollKnobH((int)x, (int)py, (int)width, (int)height,(int)(255 * batch.getColor().a));break;
		case BarV:window.drawScrollBarV((int)x, (int)py, (int)width, (int)height,(int)(255 * batch.getColor().a));break;
		case KnobV:window.drawScrollKnobV((int)x, (int)py, (int)width, (int)height,(int)(255 * batch.getColor().a));break;
		}
		batch.begin();
	}
}
