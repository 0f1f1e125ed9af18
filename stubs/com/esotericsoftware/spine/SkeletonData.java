/*
 * Stand-in for the Spine runtime's SkeletonData (com.esotericsoftware.spine, the 2013
 * spine-libgdx API with setAnimation(String, boolean)), which no package registry serves in that
 * form. It keeps what SkeletonJson reads: each animation's name and duration, and the regions of
 * the setup pose in draw order. Bones are not kept.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class SkeletonData {

	/** A region attachment of the setup pose; x and y are its centre from the skeleton position. */
	static class RegionAttachment {
		TextureRegion region;
		float x, y, scaleX, scaleY, rotation, width, height;
	}

	final ObjectMap<String, Float> animationDurations = new ObjectMap<String, Float>();

	final Array<RegionAttachment> regions = new Array<RegionAttachment>();
}
