/*
 * Stand-in for the Spine runtime's AnimationState (com.esotericsoftware.spine, the 2013
 * spine-libgdx API, before tracks: setAnimation(String, boolean)), which no package registry
 * serves in that form. It keeps the current animation and its time; apply shows the skeleton's
 * regions while the animation runs (always when it loops, else until its duration has passed).
 */
package com.esotericsoftware.spine;

public class AnimationState {

	private final AnimationStateData data;
	private String current;
	private float duration;
	private boolean loop;
	private float time;

	public AnimationState(AnimationStateData data) {
		this.data = data;
	}

	public void setAnimation(String animationName, boolean loop) {
		Float animationDuration = data.skeletonData.animationDurations.get(animationName);
		if (animationDuration == null)
			throw new IllegalArgumentException("Animation not found: " + animationName);
		current = animationName;
		duration = animationDuration;
		this.loop = loop;
		time = 0;
	}

	public void update(float delta) {
		time += delta;
	}

	public void apply(Skeleton skeleton) {
		// Spine keeps drawing a finished animation's last pose. This stub hides it instead.
		skeleton.visible = current != null && (loop || time <= duration);
	}
}
