/*
 * Stand-in for the Spine runtime's Skeleton (com.esotericsoftware.spine, the 2013 spine-libgdx
 * API), which no package registry serves in that form. It keeps its position (GL space, y up) and
 * the setup-pose regions of its data; updateWorldTransform places each region at the position plus
 * its attachment offset, and draw puts the regions on the batch while AnimationState.apply has
 * marked the skeleton visible. Bones are not posed.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class Skeleton {

	private final Array<SkeletonData.RegionAttachment> regions;
	private final float[] worldX, worldY;
	private float x, y;
	boolean visible;

	public Skeleton(SkeletonData data) {
		regions = data.regions;
		worldX = new float[regions.size];
		worldY = new float[regions.size];
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void updateWorldTransform() {
		for (int i = 0; i < regions.size; i++) {
			worldX[i] = x + regions.get(i).x;
			worldY[i] = y + regions.get(i).y;
		}
	}

	/** Draws between the batch's begin and end, each region centred on its world position. */
	public void draw(SpriteBatch batch) {
		// A skeleton never given an animation stays hidden here, while Spine would draw its setup
		// pose.
		if (!visible)
			return;
		for (int i = 0; i < regions.size; i++) {
			SkeletonData.RegionAttachment attachment = regions.get(i);
			float halfWidth = attachment.width / 2, halfHeight = attachment.height / 2;
			batch.draw(attachment.region, worldX[i] - halfWidth, worldY[i] - halfHeight, halfWidth, halfHeight,
					attachment.width, attachment.height, attachment.scaleX, attachment.scaleY, attachment.rotation);
		}
	}
}
