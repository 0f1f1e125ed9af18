/*
 * A SpriteBatch that copies every projection and transform matrix it receives to the shape
 * renderer and sprite cache held by GCanvas.g, so all three draw under the same matrices.
 */
package com.dralatec.pub;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

public class DCSpriteBatch extends SpriteBatch {

	@Override
	public void setProjectionMatrix(Matrix4 projection) {
		super.setProjectionMatrix(projection);
		
		GCanvas.g.shape.setProjectionMatrix(projection);
		GCanvas.g.cache.setProjectionMatrix(projection);
	}
	
	@Override
	public void setTransformMatrix(Matrix4 transform) {
		super.setTransformMatrix(transform);
		
		GCanvas.g.shape.setTransformMatrix(transform);
		GCanvas.g.cache.setTransformMatrix(transform);
	}
	
}
