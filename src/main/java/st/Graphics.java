package st;

import com.dralatec.pub.DCGraphics;
import com.esotericsoftware.spine.Skeleton;

/**
 * The canvas every _paint gets: DCGraphics plus the Spine skeleton draw.
 */
public class Graphics extends DCGraphics {

	/**
	 * The skeleton's position is already in GL space (callers pass getY of their top-left y), so
	 * nothing is flipped here.
	 */
	public void draw(Skeleton skeleton) {
		// The batch keeps its last colour, so it is reset to white before the skeleton applies its
		// own tints.
		batch.setColor(1, 1, 1, 1);
		batchBegin();
		skeleton.draw(batch);
		batchEnd();
	}
}
