/*
 * Extends the libGDX ParticleEffect so emitter size and speed can be scaled. load records each
 * emitter's loaded scale and velocity maxima, scale multiplies the current values, and resetScale
 * puts the recorded values back.
 */
package st;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

public class Particle extends com.badlogic.gdx.graphics.g2d.ParticleEffect {
	
	private ArrayList<Float> scales;
	
	public Particle(){
		scales = new ArrayList<Float>();
	}
	
	@Override
	public void load (FileHandle effectFile, FileHandle imagesDir) {
		super.load(effectFile, imagesDir);
		int n = getEmitters().size;
		for (int i = 0; i < n; i++) {
			// Four floats per emitter in a fixed order (scale high, scale low, velocity high,
			// velocity low), which resetScale reads back at i*4.
			scales.add(getEmitters().get(i).getScale().getHighMax());
			scales.add(getEmitters().get(i).getScale().getLowMax());
			scales.add(getEmitters().get(i).getVelocity().getHighMax());
			scales.add(getEmitters().get(i).getVelocity().getLowMax());
		}
	}
	
	public void resetScale(){
		int n = getEmitters().size;
		for (int i = 0; i < n; i++) {
			getEmitters().get(i).getScale().setHigh(scales.get((i<<2)+0));
			getEmitters().get(i).getScale().setLow(scales.get((i<<2)+1));
			getEmitters().get(i).getVelocity().setHigh(scales.get((i<<2)+2));
			getEmitters().get(i).getVelocity().setLow(scales.get((i<<2)+3));
		}
	}
	
	/**
	 * Multiplies the current maxima, so calls compound: scale(2) twice gives four times the loaded
	 * size. Call resetScale first to get a factor relative to the loaded values.
	 */
	public void scale(float scale){
		float pScale = scale;
		int n = getEmitters().size;
		for (int i = 0; i < n; i++) {
			float scaling = getEmitters().get(i).getScale().getHighMax();
			getEmitters().get(i).getScale().setHigh(scaling * pScale);
			scaling = getEmitters().get(i).getScale().getLowMax();
			getEmitters().get(i).getScale().setLow(scaling * pScale);
			scaling = getEmitters().get(i).getVelocity().getHighMax();
			getEmitters().get(i).getVelocity().setHigh(scaling * pScale);
			scaling = getEmitters().get(i).getVelocity().getLowMax();
			getEmitters().get(i).getVelocity().setLow(scaling * pScale);
		}
	}

}
