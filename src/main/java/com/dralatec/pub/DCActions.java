/*
 * Builds DCMoveToAction instances with a target position, a duration and an interpolation; the
 * shorter overloads pass a zero duration and no interpolation.
 */
package com.dralatec.pub;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class DCActions {
	public static DCMoveToAction moveTo (float x, float y,int actorW,int actorH,int anchor) {
		return moveTo(x, y, 0, null,actorW,actorH,anchor);
	}

	public static DCMoveToAction moveTo (float x, float y, float duration,int actorW,int actorH,int anchor) {
		return moveTo(x, y, duration, null,actorW,actorH,anchor);
	}

	public static DCMoveToAction moveTo (float x, float y, float duration, Interpolation interpolation,int actorW,int actorH,int anchor) {
		// Taken from libGDX's action pool rather than constructed, so instances may be reused.
		DCMoveToAction action = Actions.action(DCMoveToAction.class);
		
		action.setPosition(x, y);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;		
	}
}
