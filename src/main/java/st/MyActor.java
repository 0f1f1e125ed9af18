/*
 * A scene2d Image subclass whose draw override only defers to Image's own drawing.
 */
package st;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MyActor extends Image{

@Override
public void draw(SpriteBatch batch, float parentAlpha) {
	super.draw(batch, parentAlpha);
}


}
