/*
 * Produces a scale that swings back and forth. update() moves it linearly from max down to min
 * over period seconds, then back up, and repeats. Time is added after each step, so call update
 * once per frame. reset starts again at max.
 */
package st;

import com.badlogic.gdx.Gdx;

public class Scaler {

	private float scale;
	private float minScale;
	private float maxScale;
	private float time;
	private boolean zoomIn;
	private float period;

	public Scaler(float min, float max, float period) {
		super();
		this.minScale = min;
		this.maxScale = max;
		this.period = period;
		this.scale = max;
		time = 0;
		zoomIn = false;
	}

	public void update() {
		if (zoomIn) {
			// Example: min 0.8, max 1.2, period 1, time 0.25 gives 0.9.
			scale = minScale + (maxScale - minScale) * time / period;

			if (time >= period) {
				time = 0;
				zoomIn = false;
			}
		} else {
			scale = maxScale - (maxScale - minScale) * time / period;

			if (time >= period) {
				time = 0;
				zoomIn = true;
			}
		}
		time += Gdx.graphics.getDeltaTime();
	}

	public float getScale() {
		return scale;
	}

	public void reset() {
		time = 0;
		zoomIn = false;
		scale = maxScale;
	}
}
