package com.dralatec.animation;

/**
 * Draws a group piece in place of its bin image; SimpleGroup hands it the piece's bin and image
 * index, the piece offset, the group's position and size, the piece transform and the draw's rf,
 * color and alpha.
 */
public interface ReplaceElement {

	/**
	 * Parameters come in this order: the piece's bin and image, the piece offset, the group box,
	 * then the draw state.
	 */
	void draw(int binId, int picIndex, int pieceX, int pieceY, int x, int y, int width, int height,
			int trans, int rf, int color, int alpha);
}
