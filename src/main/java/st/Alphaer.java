/*
 * Produces a triangle-wave alpha that falls from maxAlpha to minAlpha and rises back, each leg
 * lasting period seconds of libGDX frame time. Call update once per frame and then read getAlpha.
 */
package st;

import com.badlogic.gdx.Gdx;

public class Alphaer {

	private int minAlpha;
	private int maxAlpha;
	private float period;
	private int alpha;
	private float time;
	private boolean rising;

	public Alphaer(int minAlpha, int maxAlpha, float period) {
		this.minAlpha = minAlpha;
		this.maxAlpha = maxAlpha;
		this.period = period;
		alpha = maxAlpha;
		time = 0;
		rising = false;
	}

	public void update() {
		if(rising) {
			// Example: with min 0, max 255 and period 1, a time of 0.5 gives 127, because the int
			// cast truncates 127.5.
			alpha = (int) (minAlpha + (maxAlpha - minAlpha) * time / period);
			if(alpha > maxAlpha) {
				alpha = maxAlpha;
			}
			if(time >= period) {
				time = 0;
				rising = false;
			}
		} else {
			alpha = (int) (maxAlpha - (maxAlpha - minAlpha) * time / period);
			if(alpha < minAlpha) {
				alpha = minAlpha;
			}
			if(time >= period) {
				time = 0;
				rising = true;
			}
		}
		// Time advances after alpha is computed, so each alpha reflects the elapsed time up to the
		// previous frame.
		time += Gdx.graphics.getDeltaTime();
	}
	
	public int getAlpha() {
		return alpha;
	}

	public void reset() {
		time = 0;
		rising = false;
		alpha = maxAlpha;
	}

}
