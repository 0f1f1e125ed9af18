/*
 * Loads a picture bin fully into memory, unmasking its data with the key byte from the header, and
 * turns entries into Image objects on demand. imgCache holds three bands of n = getResCount()
 * slots: plain images in [0, n), pure images in [n, 2n) and gray images in [2n, 3n).
 * colorImageCache holds n colored variants keyed by image id and palette index. Each load method
 * leaves its result in imgImageTemp, which drawImage then draws. onPause releases textures through
 * disposeTexture, and onResume rebuilds them through reload, rereading the asset if the raw bytes
 * were dropped.
 */
package com.dralatec.bin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;

import java.io.DataInputStream;

public class BinPicNormal extends Bin {

	/**
	 * Number of cached variants per image: plain, pure and gray.
	 */
	public final static int cacheTimes = 3;
	protected int[] offsetRawImage;// 图片数据的偏移值
	protected byte[] rawImageData;// 图片数据
	protected Image[] imgCache;// 图片缓存区

	protected int SizeCache = 0;// 图片缓存区大小

	// 加色
	public Image[] colorImageCache;
	public int colorIndexCache[];// 色板索引
	public int colorIDCache[];// 色板ID
	/**
	 * Next color slot to overwrite when none is free; wraps at colorImageCache.length.
	 */
	public int tCnt = 0;
	/**
	 * The last color request and the slot it resolved to, letting a repeated request skip the slot
	 * search.
	 */
	private int colorIndexNow = -1, colorpicIDNow = -1, colorID = -1;

	protected boolean FullCache = true;// 图片数据是否在内存中一直保留
	/**
	 * When set, every lookup uses index 0 and the whole data array as a single image.
	 */
	protected boolean bSingle = false;

	protected BinPicNormal() {
	}

	/**
	 * readRawImageData reassigns SizeCache from the resource count, so the value stored here does
	 * not survive loading.
	 */
	protected void load(DataInputStream dis, int cachesize) throws Exception {
		SizeCache = (short) cachesize;
		readRawImageData(dis);
	}

	/**
	 * Without complete, only the raw bytes and offsets are dropped and cached images stay usable;
	 * with it, the caches are cleared too and the bin leaves the registry.
	 */
	public void dispose(boolean complete) {
		if (complete) {
			clearCache();
			Bin.remove(managedID);
			managedID = -1;
		}
		rawImageData = null;
		offsetRawImage = null;
	}

	public void dispose(int id) {// 只用来清除单张Image
		// Only plain images below getResCount are freed; imgImageTemp is cleared whatever image it
		// held, so nothing keeps drawing a freed one.
		if (id < getResCount() && id >= 0 && imgCache[id] != null) {
			imgCache[id].disposeForBin();
			imgCache[id] = null;
			imgImageTemp = null;
		}

	}

	public void disposeGray(int id) {// 只用来清除单张Image
		if (id < getResCount() && id >= 0) {
			// Gray band slot: with n = 4, id 1 maps to slot 9.
			int i = id + getResCount() * 2;
			if (imgCache[i] != null) {
				imgCache[i].disposeForBin();
				imgCache[i] = null;
				imgImageTemp = null;
			}
		}

	}

	public void disposePure(int id) {// 只用来清除单张Image
		if (id < getResCount() && id >= 0) {
			// Pure band slot: with n = 4, id 2 maps to slot 6.
			int i = id + getResCount();
			if (imgCache[i] != null) {
				imgCache[i].disposeForBin();
				imgCache[i] = null;
				imgImageTemp = null;
			}
		}
	}

	public void disposeColor(int id, int colorIndex) {

		for (int i = 0; i < colorImageCache.length; i++) {
			// Every slot matching the pair is freed and marked empty, and the memo of the last
			// request is reset so the fast path in loadColorTempImage cannot return a freed slot.
			if (colorIDCache[i] == id && colorIndexCache[i] == colorIndex) {
				colorImageCache[i].disposeForBin();
				colorImageCache[i] = null;
				colorIDCache[i] = -1;
				colorIndexCache[i] = -1;
				imgImageTemp = null;
				colorIndexNow = -1;
				colorpicIDNow = -1;
			}
		}
	}

	// 读取偏移表和图片数据，并减去随机数还原数据
	protected void readRawImageData(DataInputStream dis) throws Exception {

		// Same header scheme as data bins: the stored count exceeds the real one by randNum, and
		// each offset exceeds its real value by randNum times its index.
		randNum = dis.readUnsignedByte();
		numResource = dis.readUnsignedShort() - randNum;

		FullCache = true;

		// With 5 offsets there are 4 images, giving 12 slots.
		SizeCache = (numResource - 1) * cacheTimes;// 3张缓存,一张废的

		offsetRawImage = new int[numResource];
		for (int n = 0; n < numResource; n++) {
			offsetRawImage[n] = dis.readInt() - randNum * n;
		}

		// The last offset is the end of the data, so it is also the data size.
		int picdatasize = offsetRawImage[numResource - 1];
		rawImageData = new byte[picdatasize];
		// Read until the whole array is filled.
		dis.readFully(rawImageData);

		for (int i = 0; i < rawImageData.length; i++) {
			// Undoes the masking byte by byte; the subtraction wraps within a byte.
			rawImageData[i] -= randNum;
		}

		initCache();
	}

	protected void initCache() {
		// Caches exist only when there is at least one image; the clearCache call then marks every
		// color slot empty with -1.
		if (SizeCache > 0) {
			imgCache = new Image[SizeCache];// 缓存最近几次使用的图片
			// 准备加色池子
			colorImageCache = new Image[numResource - 1];// 缓存最近几次使用的图片
			colorIndexCache = new int[colorImageCache.length];// 缓存最近几次使用的图片的索引
			colorIDCache = new int[colorImageCache.length];// 缓存最近几次使用的图片的ID

			clearCache();

		}
	}

	public void clearCache() {
		imgImageTemp = null;
		// Requires initCache to have run, as imgCache and the color arrays are dereferenced
		// directly.
		for (short c = 0; c < SizeCache; c++) {
			if (imgCache[c] != null) {
				imgCache[c].disposeForBin();
				imgCache[c] = null;
			}
		}

		clearColorCache();
	}

	public void clearColorCache() {
		for (int i = 0; i < colorImageCache.length; i++) {
			if (colorImageCache[i] != null) {
				colorImageCache[i].disposeForBin();
				colorImageCache[i] = null;
			}
			colorIDCache[i] = -1;
			colorIndexCache[i] = -1;
		}
		colorID = -1;
		colorIndexNow = -1;
		colorpicIDNow = -1;
	}

	public void clearGrayCache() {
		for (int i = getResCount() * 2; i < getResCount() * 3; i++) {
			if (imgCache[i] != null) {
				imgCache[i].disposeForBin();
				imgCache[i] = null;
			}
		}
	}

	public void clearPureCache() {

		for (int i = getResCount(); i < getResCount() * 2; i++) {
			if (imgCache[i] != null) {
				imgCache[i].disposeForBin();
				imgCache[i] = null;
			}
		}
	}

	public Image loadRawTemp(int i) {
		return loadRawTemp(i, true);
	}

	@Override
	public Image loadRawTemp(int i, boolean anti) {
		// Builds the plain image once and keeps it in its slot, and later calls reuse it.
		if (imgCache[bSingle ? 0 : i] == null) {
			imgCache[bSingle ? 0 : i] = createRawTemp(i);
		}

		imgImageTemp = imgCache[bSingle ? 0 : i];
		if (imgImageTemp == null) {
			return null;
		}
		// The filter is set on the cached image's texture, so it affects every later draw of that
		// image: linear with clamped edges when anti is true, nearest otherwise.
		if (anti) {
			imgImageTemp.region.getTexture().setWrap(Texture.TextureWrap.ClampToEdge,Texture.TextureWrap.ClampToEdge);
			imgImageTemp.region.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		} else {
			imgImageTemp.region.getTexture().setFilter(Texture.TextureFilter.Nearest,Texture.TextureFilter.Nearest);
		}

		return imgImageTemp;
	}

	protected Image loadRawTempImage(int i) {
		if (bSingle) i = 0;
		
		imgImageTemp = null;
		if (SizeCache > 0) {
			int icache = searchCache(i);

			imgImageTemp = imgCache[icache];
		} else {// 如果没缓存，那么只是建立一张临时图片
			imgImageTemp = createRawTemp(i);
		}
		return imgImageTemp;
	}

	protected int searchCache(int i) {
		// The band of the slot index decides the variant: with n = 4, slot 6 builds the pure image
		// of entry 2 and slot 9 the gray image of entry 1.
		if (imgCache[i] == null) {
			if (i < numResource - 1) {
				imgCache[i] = createRawTemp(i);
			} else if (i < (numResource - 1) << 1) {
				imgCache[i] = createPureTemp(i - getResCount());
			} else if (i < (numResource - 1) * 3) {
				imgCache[i] = createGrayTemp(i - getResCount() * 2);
			}
		}
		return i;
	}

	protected Image createRawTemp(int i) {
		Image img = null;
		try {
			int offset = bSingle ? 0 : offsetRawImage[i];
			// An entry's length is the gap to the next offset; offsets 0, 100, 100, 250 make entry
			// 1 empty, which yields null rather than an image. Failures are logged and also yield
			// null.
			int datalen = bSingle ? rawImageData.length : offsetRawImage[i + 1] - offsetRawImage[i];

			if (datalen == 0) {
				img = null;
			} else {
				img = Image.createImage(rawImageData, offset, datalen, this, i);
			}
		} catch (Exception e) {
			Gdx.app.error("Bin", fileName + " createRawTemp @ " + i);
		}
		return img;
	}

	public Image loadPureTemp(int i, int color) {

		// setColor is called on the shared cached image itself rather than on a copy.
		loadPureTempImage(i).setColor(color);
		return imgImageTemp;
	}

	protected Image loadPureTempImage(int i) {

		if (bSingle) i = 0;

		imgImageTemp = null;
		if (SizeCache > 0) {
			int icache = searchCache(getResCount() + i);

			imgImageTemp = imgCache[icache];

		} else {// 如果没缓存，那么只是建立一张临时图片
			imgImageTemp = createPureTemp(i);
		}

		return imgImageTemp;
	}

	protected Image createPureTemp(int i) {

		Image img = null;
		try {
			int offset = bSingle ? 0 : offsetRawImage[i];
			int datalen = bSingle ? rawImageData.length : offsetRawImage[i + 1] - offsetRawImage[i];

			if (datalen == 0) {
				img = null;
			} else {
				img = Image.createPureImage(rawImageData, offset, datalen, this, i);
			}

		} catch (Exception e) {
			Gdx.app.error("Bin", fileName + " createPureTemp @ " + i);
			e.printStackTrace();
		}
		return img;
	}

	public Image loadGrayTemp(int i) {
		loadGrayTempImage(i);

		return imgImageTemp;
	}

	protected Image loadGrayTempImage(int i) {
		if (bSingle) i = 0;

		imgImageTemp = null;
		if (SizeCache > 0) {
			int icache = searchCache(getResCount() * 2 + i);

			imgImageTemp = imgCache[icache];

		} else {// 如果没缓存，那么只是建立一张临时图片
			imgImageTemp = createGrayTemp(i);
		}
		return imgImageTemp;
	}

	protected Image createGrayTemp(int i) {
		Image img = null;
		try {
			int offset = bSingle ? 0 : offsetRawImage[i];
			int datalen = bSingle ? rawImageData.length : offsetRawImage[i + 1] - offsetRawImage[i];

			if (datalen == 0) {
				img = null;
			} else {
				img = Image.createGrayImage(rawImageData, offset, datalen, this, i);
			}
		} catch (Exception e) {
			Gdx.app.error("Bin", fileName + " createGrayTemp @ " + i);
			e.printStackTrace();
		}
		return img;
	}

	public Image loadColorTemp(int id, int colorIndex) {

		loadColorTempImage(id, colorIndex);
		return imgImageTemp;

	}

	protected Image loadColorTempImage(int i, int colorIndex) {
		if (bSingle) i = 0;
		imgImageTemp = null;
		// Repeating the previous id and colorIndex pair reuses the remembered slot without
		// scanning.
		if (colorIndex == colorIndexNow && colorpicIDNow == i) {
			imgImageTemp = colorImageCache[colorID];
		} else {

			int icache = searchCache(i, colorIndex);

			colorIndexNow = colorIndex;
			colorpicIDNow = i;
			colorID = icache;

			imgImageTemp = colorImageCache[colorID];
		}
		return imgImageTemp;
	}

	/**
	 * Returns a matching slot, else the first empty slot, else the round-robin slot from tCnt,
	 * whose previous image is disposed before it is overwritten.
	 */
	protected int searchCache(int i, int colorIndex) {
		int t = -1;
		for (int i1 = 0; i1 < colorImageCache.length; i1++) {
			if (colorIDCache[i1] == i && colorIndexCache[i1] == colorIndex)
				return i1; // 已有缓存,则中止搜索;

			if (t == -1 && colorIDCache[i1] == -1 && colorIndexCache[i1] == -1)
				t = i1;// 找到一个可用空间

		}

		if (t == -1) {
			// Round robin: with four slots and tCnt 3, slot 3 is reused and tCnt wraps to 0.
			t = tCnt++;
			tCnt %= colorImageCache.length;
			if (colorImageCache[t] != null)
				colorImageCache[t].disposeForBin();
		}

		colorImageCache[t] = createColorTemp(i, colorIndex);
		colorIndexCache[t] = colorIndex;
		colorIDCache[t] = i;
		return t;
	}

	protected Image createColorTemp(int i, int colorIndex) {
		Image img = null;
		try {
			int offset = bSingle ? 0 : offsetRawImage[i];
			int datalen = bSingle ? rawImageData.length : offsetRawImage[i + 1] - offsetRawImage[i];

			if (datalen == 0) {
				img = null;
			} else {
				img = Image.createColorImage(rawImageData, offset, datalen, this, i, colorIndex);
			}
		} catch (Exception e) {
			Gdx.app.error("Bin", fileName + " createGrayTemp @ " + i);
			e.printStackTrace();
		}

		return img;
	}

	/**
	 * getByteData, getOffset and getLength give the same answers as getBinaryArray,
	 * getBinaryArrayOffset and getBinaryArrayLength.
	 */
	public byte[] getByteData() {

		return rawImageData;
	}

	public int getOffset(int id) {
		return bSingle ? 0 : offsetRawImage[id];
	}

	public int getLength(int id) {
		return bSingle ? rawImageData.length : offsetRawImage[id + 1] - offsetRawImage[id];
	}

	public int getHeight(int i) {
		if (i >= numResource - 1) {
			return 0;
		} else {
			int offset = offsetRawImage[i];

			// Big-endian int at bytes 20 to 23 of the entry; bytes 00 00 01 00 give 256. Indexes
			// past the last entry give 0.
			int height = (rawImageData[offset + 23] & 0xff) | ((rawImageData[offset + 22] & 0xff) << 8)
					| ((rawImageData[offset + 21] & 0xff) << 16) | ((rawImageData[offset + 20] & 0xff) << 24);

			return height;
		}

	}

	public int getWidth(int i) {
		if (i >= numResource - 1) {
			return 0;
		} else {
			int offset = offsetRawImage[i];

			// Big-endian int at bytes 16 to 19 of the entry, read from the raw bytes, so those
			// bytes must still be in memory.
			int width = (rawImageData[offset + 19] & 0xff) | ((rawImageData[offset + 18] & 0xff) << 8)
					| ((rawImageData[offset + 17] & 0xff) << 16) | ((rawImageData[offset + 16] & 0xff) << 24);

			return width;
		}
	}

	public void drawImage(int x, int y, int anchor) {
		// Draws whatever the last load call left in imgImageTemp.
		GCanvas.g.drawImage(imgImageTemp, x, y, anchor);
	}

	public void drawImage(int x, int y, int anchor, int rf) {
		GCanvas.g.drawImage(imgImageTemp, x, y, anchor, rf);
	}

	@Override
	public DataInputStream open(int id) throws Exception {
		return null;
	}

	@Override
	public int loadBinaryData(int sourceid) {
		return 0;
	}

	@Override
	public byte[] getBinaryArray() {
		return rawImageData;
	}

	@Override
	public void dispose() {
		dispose(true);
	}

	@Override
	public void reload() {
		boolean re = false;
		// Raw bytes are missing after dispose(false). The file is read again, skipping its type
		// byte, and decoded as readRawImageData does, with read errors ignored.
		if (rawImageData == null) {
			re = true;
			DataInputStream dis = new DataInputStream(Gdx.files.internal(fileName).read());

			try {
				dis.readByte();

				randNum = dis.readUnsignedByte();
				numResource = dis.readUnsignedShort() - randNum;

				offsetRawImage = new int[numResource];
				for (int n = 0; n < numResource; n++) {
					offsetRawImage[n] = dis.readInt() - randNum * n;
				}

				int picdatasize = offsetRawImage[numResource - 1];
				rawImageData = new byte[picdatasize];
				dis.readFully(rawImageData);

				for (int i = 0; i < rawImageData.length; i++) {
					rawImageData[i] -= randNum;
				}
			} catch (Exception e) {

			}
		}

		// Rebuilds every cached image: plain, pure, gray and colored.
		for (int i = 0; i < imgCache.length; i++) {
			if (imgCache[i] != null) {
				imgCache[i].reload();
			}
		}

		for (int i = 0; i < colorImageCache.length; i++) {
			if (colorImageCache[i] != null) {
				colorImageCache[i].reload();
			}
		}

		// Drops the reread bytes again, so the bin ends in the state it had on entry.
		if (re) {
			dispose(false);
		}
	}

	@Override
	public int getBinaryArrayOffset(int i) {
		return bSingle ? 0 : offsetRawImage[i];
	}

	@Override
	public int getBinaryArrayLength(int i) {
		return bSingle ? rawImageData.length : offsetRawImage[i + 1] - offsetRawImage[i];
	}

	@Override
	public void disposeTexture() {
		// Releases textures but keeps the Image objects, so reload can later call reload on each
		// of them.
		for (int i = 0; i < imgCache.length; i++) {
			if (imgCache[i] != null) {
				imgCache[i].disposeTexture();
			}
		}

		for (int i = 0; i < colorImageCache.length; i++) {
			if (colorImageCache[i] != null) {
				colorImageCache[i].disposeTexture();
			}
		}
	}
}
