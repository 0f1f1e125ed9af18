/*
 * Parses a data bin's header into an offset table and keeps the data bytes in memory only when
 * FullCache is set. Otherwise open reopens the asset and positions a stream at one resource. Most
 * image and texture methods of Bin are empty here or return null or 0.
 */
package com.dralatec.bin;

import com.badlogic.gdx.Gdx;
import com.dralatec.pub.Image;

import java.io.DataInputStream;

public class BinDataNormal extends Bin {

	protected int[] offsetRawImage;// 图片数据的偏移值

	protected byte[] rawImageData;// 图片数据

	protected boolean FullCache = false;
	
	public BinDataNormal() {
		FullCache = false;
	}

	public void load(DataInputStream dis) throws Exception {
		// Header decoding: with randNum 5 and a stored count of 8, numResource is 3, and stored
		// offsets 0, 105, 210 become 0, 100, 200.
		randNum = dis.readUnsignedByte();
		numResource = dis.readUnsignedShort() - randNum;

		offsetRawImage = new int[numResource];
		for (int n = 0; n < numResource; n++) {
			offsetRawImage[n] = dis.readInt() - randNum * n;
		}

		if (FullCache) {
			int picdatasize = offsetRawImage[numResource - 1];
			rawImageData = new byte[picdatasize];
			dis.readFully(rawImageData);
		}

	}

	@Override
	public DataInputStream open(int id) throws Exception {
		DataInputStream stream = null;
		try {
			stream = new DataInputStream(Gdx.files.internal(fileName).read());
			// Skips the header as the file stores it: 1 type byte, 1 key byte, 2 count bytes and 4
			// bytes per offset, then the resource's offset; with 3 offsets and offset 100 that is
			// 12 + 4 + 100 = 116 bytes.
			stream.skip((numResource << 2) + 1 + 3 + offsetRawImage[id]);
		} catch (Exception err) {
			stream = null;
		}
		return stream;
	}

	@Override
	public void dispose(boolean clearCache) {}

	@Override
	public void clearCache() {}

	
	public Image loadRawTemp(int i, byte alpha) {
		return null;
	}

	public Image loadRawTemp(int i, byte alpha, int size) {
		return null;
	}

	public Image loadRawTemp(int i) {
		return null;
	}

	public int getHeight(int i) {
		return 0;
	}

	public int getWidth(int i) {
		return 0;
	}

	public void drawImage(int x, int y, int anchor) {}

	public void drawImage(int x, int y, int clip, int clip1) {}

	public int loadBinaryData(int sourceid) {
		return 0;
	}

	public void dispose() {
		rawImageData = null;
		offsetRawImage = null;
		Bin.remove(managedID);
		managedID = -1;
	}

	public void reload() {
	}
	
	public byte[] getBinaryArray() {
		return null;
	};

	@Override
	public int getBinaryArrayOffset(int i) {
		return 0;
	}

	@Override
	public int getBinaryArrayLength(int i) {
		return 0;
	}

	@Override
	public Image loadPureTemp(int i, int color) {
		return null;
	}

	@Override
	public Image loadGrayTemp(int i) {
		return null;
	}

	@Override
	public Image loadColorTemp(int id, int colorIndex) {
		return null;
	}

	@Override
	public void dispose(int id) {}

	@Override
	public void disposeColor(int id, int colorIndex) {}

	@Override
	public void disposePure(int id) {}

	@Override
	public void disposeGray(int id) {}

	@Override
	public void disposeTexture() {}

	@Override
	public Image loadRawTemp(int i, boolean b) {
		return null;
	}

}
