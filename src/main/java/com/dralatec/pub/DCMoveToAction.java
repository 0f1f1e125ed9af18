/*
 * Moves a DCActor in a straight line from wherever it stands when the action begins to the
 * action's target, and prints both points to standard output when it starts.
 */
package com.dralatec.pub;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public class DCMoveToAction extends MoveToAction {

	private float startX, startY;
	@Override
	protected void begin() {
		startX = ((DCActor)actor).getX();
		startY = ((DCActor)actor).getY();
		System.out.println("startX = " + startX);
		System.out.println("startY = " + startY);
		System.out.println("endX = " + getX());
		System.out.println("endY = " + getY());
	}
	
	/**
	 * percent runs from 0 to 1, so the actor is at the start at 0 and at the target at 1; for
	 * example, start 10, target 30 and percent 0.25 give 15.
	 */
	@Override
	protected void update(float percent) {
		((DCActor)actor).setPosition(startX+(getX()-startX)*percent, startY+(getY()-startY)*percent);
	}
}
