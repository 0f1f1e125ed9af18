/*
 * Builds a libGDX ScrollPane whose content actor and five style drawables all paint through one
 * IScrollWindow, and adds it to a stage at a top-based position. create is the entry point: it
 * wires a ScrollActor and the background, bar and knob drawables into the private constructor,
 * which links the actor back to the panel and sets 10 by 10 minimum sizes. setScrollType swaps
 * between the pane's own listeners and custom touch and gesture listeners, keeping the originals
 * in backup arrays so that switching back restores them.
 */
package com.dralatec.scroll;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.DelayedRemovalArray;

public class ScrollPanel extends ScrollPane{
	private Stage stage = null;
	/**
	 * Hold the pane's own listeners while Page mode replaces them; they are emptied once restored.
	 */
	private DelayedRemovalArray<EventListener> baklisteners;
	private DelayedRemovalArray<EventListener> bakcapturelisteners;

	private ScrollActor scrollactor = null;
	private ScrollType scrollType = ScrollType.Auto;
	private ScrollDrawable bg;
	private ScrollDrawable barh;
	private ScrollDrawable knobh;
	private ScrollDrawable barv;
	private ScrollDrawable knobv;
	public enum ScrollDrawableType{
		BG,
		BarH,
		KnobH,
		BarV,
		KnobV
	}
	public enum ScrollType{
		Auto,
		Page
	}
	private ScrollPanel(ScrollActor actor,
					   ScrollDrawable bg,
					   ScrollDrawable barh,
					   ScrollDrawable knobh, 
					   ScrollDrawable barv,
					   ScrollDrawable knobv,
					   IScrollWindow window,
					   Stage stage,
					   int x, int y, int width, int height){
		// The style takes the drawables in the order background, horizontal bar, horizontal knob,
		// vertical bar, vertical knob.
		super(actor, new ScrollPaneStyle(bg, barh, knobh, barv, knobv));
		baklisteners = new DelayedRemovalArray<EventListener>();
		bakcapturelisteners = new DelayedRemovalArray<EventListener>();
		this.scrollactor = actor;
		this.bg = bg;
		this.barh = barh;
		this.knobh = knobh;
		this.barv = barv;
		this.knobv = knobv;
		this.stage = stage;
		//scroll actor
		scrollactor.setPanel(this);
		scrollactor.setPosition(0, 0);
		//panel
		setSize(width, height);
		// y is measured from the top of a 480 pixel high screen; e.g. y 20 and height 100 give a
		// stage y of 360.
		setPosition(x, 480 - height - y);
		this.stage.addActor(this);
		//default drawable's imgs size
		setBarHMinWidthHeight(10, 10);
		setBarVMinWidthHeight(10, 10);
		setKnobHMinWidthHeight(10, 10);
		setKnobVMinWidthHeight(10, 10);
	}
	
	public static ScrollPanel create(int x, int y, int w, int h, Stage stage, IScrollWindow window){
		ScrollActor actor = new ScrollActor(window);
		ScrollPanel panel = new ScrollPanel(actor,
											new ScrollDrawable(window,ScrollDrawableType.BG), 
											new ScrollDrawable(window,ScrollDrawableType.BarH), 
											new ScrollDrawable(window,ScrollDrawableType.KnobH), 
											new ScrollDrawable(window,ScrollDrawableType.BarV), 
											new ScrollDrawable(window,ScrollDrawableType.KnobV),
											window,
											stage,
											x, 
											y, 
											w,
											h);
		return panel;
	}
	
	public void setBarHMinWidthHeight(int w, int h){
		barh.setMinWidth(w);
		barh.setMinHeight(h);
	}

	public void setBarVMinWidthHeight(int w, int h){
		barv.setMinWidth(w);
		barv.setMinHeight(h);
	}

	public void setKnobHMinWidthHeight(int w, int h){
		knobh.setMinWidth(w);
		knobh.setMinHeight(h);
	}

	public void setKnobVMinWidthHeight(int w, int h){
		knobv.setMinWidth(w);
		knobv.setMinHeight(h);
	}
	
	/**
	 * Unlinks every drawable from the window before detaching the panel from its stage; the panel
	 * must not be drawn afterwards, because its drawables would then call a null window.
	 */
	public void dispose(){
		bg.dispose();
		bg = null;
		barh.dispose();
		bg = null;
		barv.dispose();
		bg = null;
		knobh.dispose();
		bg = null;
		knobv.dispose();
		bg = null;
		remove();
		clear();
		stage = null;
	}
	
	/**
	 * Each size change invalidates layout so the pane lays itself out again on its next pass.
	 */
	@Override
	public void setSize (float width, float height) {
		super.setSize(width, height);
		invalidate();
	}

	@Override
	public void setWidth (float width) {
		super.setWidth(width);
		invalidate();
	}

	@Override
	public void setHeight (float height) {
		super.setHeight(height);
		invalidate();
	}
	
	/**
	 * The actor's size is the area the pane scrolls over, while the panel's own size is the
	 * visible viewport.
	 */
	public void setContentSize(int w,int h){
		scrollactor.setSize(w, h);
	}
	
	public ScrollType getScrollType() {
		return scrollType;
	}

	/**
	 * Page copies the current listeners into the backups before clearing them and installing the
	 * custom pair; any other value clears all listeners, reinstates the backups and then empties
	 * them.
	 */
	public void setScrollType(ScrollType t) {
		scrollType = t;
		if(scrollType == ScrollType.Page){
			baklisteners.clear();
			bakcapturelisteners.clear();
			for(int i = 0 ; i < getListeners().size ;i++){
				baklisteners.add(getListeners().get(i));
			}
			for(int i = 0 ; i < getCaptureListeners().size ;i++){
				bakcapturelisteners.add(getCaptureListeners().get(i));
			}
			getListeners().clear();
			getCaptureListeners().clear();
			addCaptureListener(new ScrollPanelInputListener(this));
			addListener(new ScrollPanelActorListener(this));
			invalidate();
		}else{
			getListeners().clear();
			getCaptureListeners().clear();
			for(int i = 0 ; i < baklisteners.size ;i++){
				addListener(baklisteners.get(i));
			}
			for(int i = 0 ; i < bakcapturelisteners.size ;i++){
				addCaptureListener(bakcapturelisteners.get(i));
			}
			bakcapturelisteners.clear();
			baklisteners.clear();
			invalidate();
		}
	}
	
	/**
	 * Capture listener used in Page mode; returning true from touchDown claims the touch, so the
	 * drag and up events of that touch reach this listener.
	 */
	public class ScrollPanelInputListener extends InputListener{
		private ScrollPanel panel = null;
		public ScrollPanelInputListener(ScrollPanel p){
			super();
			panel = p;
		}
		public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
			Gdx.app.log("xxxy", "touchdown");
			
			return true;
		}
		
		public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			Gdx.app.log("xxxy", "touchup");
		}
		
		/**
		 * Each drag event shifts scrollX by -1 and scrollY by +1, regardless of how far the
		 * pointer moved.
		 */
		public void touchDragged (InputEvent event, float x, float y, int pointer) {
			panel.setScrollX(panel.getScrollX() - 1);
			panel.setScrollY(panel.getScrollY() + 1);
			Gdx.app.log("xxxy", "touchdragged");
		}
	}
	/**
	 * Gesture listener used in Page mode; a fling only logs, once for each axis whose speed
	 * exceeds 150.
	 */
	public class ScrollPanelActorListener extends ActorGestureListener{
		private ScrollPanel panel = null;
		@Override

		public void fling (InputEvent event, float velocityX, float velocityY, int button) {

			// Example: a velocityX of -200 passes, since its absolute value is 200.
			if(Math.abs(velocityX) > 150){
				Gdx.app.log("xxxy", "flingX");
			}
			
			if(Math.abs(velocityY) > 150){
				Gdx.app.log("xxxy", "flingY");
			}
		}

		public ScrollPanelActorListener(ScrollPanel p) {
			panel = p;
		}
	}
}
