/*
 * Serves numbered images cut lazily from one texture atlas. load reads the resource count from the
 * stream and opens the atlas. loadRawTemp builds each Image on first request and caches it by
 * index, and dispose releases the cached images before the atlas that backs them.
 */
package com.dralatec.bin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.dralatec.pub.Image;

import java.io.DataInputStream;

public class BinPicSingle extends BinPicNormal {
	/**
	 * Opened by load; every cached image is cut from this atlas.
	 */
	private TextureAtlas atlas = null;
	
	/**
	 * The stored count is offset by the preceding byte, so a byte of 3 followed by a short of 13
	 * gives 10 slots.
	 */
	@Override
	public void load(DataInputStream dis, int sizeofcache) throws Exception {
		randNum = dis.readUnsignedByte();
		numResource= dis.readUnsignedShort()-randNum;
		atlas = new TextureAtlas(Gdx.files.internal(fileName+".atlas"),Gdx.files.internal("bin/"));
		imgCache = new Image[numResource];
	}

	@Override
	public void dispose() {
		if(null != imgCache) {
			for (int i = 0; i < imgCache.length; i++) {
				if (null != imgCache[i]) {
					imgCache[i].dispose();
				}
				imgCache[i] = null;
			}
		}
		imgCache = null;
		// The atlas goes after the images because they are regions of its page textures.
		if(null != atlas) {
			atlas.dispose();//这也是一个图片
			atlas = null;
		}
		imgImageTemp = null;
	}

	@Override
	public void dispose(int id) {
		// Out-of-range ids and empty slots are ignored.
		if (id >= this.getResCount() || id < 0 || imgCache[id] == null)
			return;
		imgCache[id].disposeForBin();
		imgCache[id] = null;
		imgImageTemp = null;
	}

	@Override
	public Image loadRawTemp(int i, boolean anti) {
		// Each slot is built once from the atlas and reused until disposed.
		if (null == imgCache[i]) {
			imgCache[i] = Image.createImage(atlas, this, i);
		}
		imgImageTemp = imgCache[i];
		
		// The filter is set on the shared atlas page texture, so it also changes every other
		// region drawn from that page.
		if (anti)
			imgImageTemp.region.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		else
			imgImageTemp.region.getTexture().setFilter(TextureFilter.Nearest,
				TextureFilter.Nearest);
		return imgCache[i];
	}

	@Override
	public Image loadRawTemp(int i) {
		return loadRawTemp(i,true);
	}

	@Override
	public void reload() {		
	}
	
	@Override
	public int getHeight(int idx){
		// The slot must already be loaded.
		return imgCache[idx].Height;
	}
	
	@Override
	public int getWidth(int idx){
		// The slot must already be loaded.
		return imgCache[idx].Width;
	}
	
	@Override
	public void disposeTexture(){
	}
}
