/*
 * Stand-in for the Spine runtime's AnimationStateData (com.esotericsoftware.spine, the 2013
 * spine-libgdx API), which no package registry serves in that form. It only carries the skeleton
 * data to the AnimationState; animations are not mixed.
 */
package com.esotericsoftware.spine;

public class AnimationStateData {

	final SkeletonData skeletonData;

	public AnimationStateData(SkeletonData skeletonData) {
		this.skeletonData = skeletonData;
	}
}
