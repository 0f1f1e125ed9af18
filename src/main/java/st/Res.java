/*
 * Holds the game's six resource pools in static fields, with getters that index straight into each
 * pool's List array. init must run before any getter because the pools start null. dispose clears
 * and nulls each existing pool, so a second dispose does nothing, while a getter called after
 * dispose throws NullPointerException.
 */
package st;

import com.badlogic.gdx.audio.Music;
import com.dralatec.bin.Bin;
import com.dralatec.pub.Image;
import com.dralatec.pub.pool.BinPool;
import com.dralatec.pub.pool.FontPool;
import com.dralatec.pub.pool.ImagePool;
import com.dralatec.pub.pool.MusicPool;
import com.dralatec.pub.pool.ParticlePool;
import com.dralatec.pub.pool.SoundPool;

public class Res {
	public static BinPool			binPool				= null;
	public static ImagePool			imgPool				= null;
	public static ParticlePool		pPool				= null;
	public static FontPool			fontPool			= null;
	public static SoundPool			soundPool			= null;
	public static MusicPool			musicPool			= null;
	
	public static Bin getBin(int id)
	{
		// An id outside the pool's size throws ArrayIndexOutOfBoundsException; an unfilled slot
		// returns null.
		return binPool.List[id];
	}
	
	public static Image getImage(int id)
	{
		return imgPool.List[id];
	}
	
	public static Particle getParticle(int id)
	{
		return pPool.List[id];
	}
	
	public static Font getFont(int id)
	{
		return fontPool.List[id];
	}
	
	public static com.badlogic.gdx.audio.Sound getSound(int id)
	{
		return soundPool.List[id];
	}
	
	public static Music getMusic(int id)
	{
		return musicPool.List[id];
	}
	
	/**
	 * 初始化各资源缓冲池
	 */
	public static void init()
	{
		// The bin and image pools get a fixed 30 slots; the other sizes come from C constants.
		binPool = new BinPool(30);
		imgPool = new ImagePool(30);
		pPool = new ParticlePool(C.ParticleNums);
		fontPool = new FontPool(C.FontNums);
		soundPool = new SoundPool(C.SoundNums);
		musicPool = new MusicPool(C.MusicNums);
	}
	
	public static void dispose()
	{
		if (binPool != null) {
			binPool.clear();
			binPool = null;
		}
		if (imgPool != null) {
			imgPool.clear();
			imgPool = null;
		}
		if (pPool != null) {
			pPool.clear();
			pPool = null;
		}
		if (fontPool != null) {
			fontPool.clear();
			fontPool = null;
		}
		if (soundPool != null) {
			soundPool.clear();
			soundPool = null;
		}
		if (musicPool != null) {
			musicPool.clear();
			musicPool = null;
		}
	}
}
