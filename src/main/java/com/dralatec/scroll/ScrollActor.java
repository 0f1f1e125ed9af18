/*
 * A scene2d actor that acts as the scrolled content of a ScrollPanel and hands its drawing to an
 * IScrollWindow, passing the panel's scroll offsets as the content position.
 */
package com.dralatec.scroll;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dralatec.pub.DCGraphics;
import com.dralatec.pub.GCanvas;

import st.Graphics;

public class ScrollActor extends Actor{
	private ScrollPanel panel = null;
	private IScrollWindow window = null;
	public ScrollActor(){
		super();
	}
	
	public ScrollActor(IScrollWindow window){
		super();
		this.window = window;
	}
	
	public void setPanel(ScrollPanel panel){
		this.panel = panel;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The sprite batch is ended around the callback so the window can draw through the shared
		// Graphics directly; setPanel must have run first, since panel is dereferenced here.
		batch.end();
		Graphics g = GCanvas.g;;
		g.setContainerH(panel.getHeight());
		// x is the negated horizontal scroll, while y converts the vertical scroll through
		// DCGraphics.getY and subtracts the panel height.
		window.drawContent(-(int)panel.getScrollX(), 
				(int)(DCGraphics.getY((int)panel.getScrollY()) - panel.getHeight()), 
				(int)panel.getWidth(), 
				(int)panel.getHeight(), 
				(int)(255*parentAlpha));
		g.resetContainerH();
		batch.begin();
	}
}
