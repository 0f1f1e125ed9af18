/*
 * Wraps a libGDX texture together with the region, sprite, actor and drawable built over it, plus
 * a tint held as float channels. Factories decode a file or a slice of bytes into a Pixmap and can
 * recolour its pixels to white, gray or a palette entry. The result is padded to a power-of-two
 * size and uploaded. Each image records its source kind (file, bin slot or atlas) so that reload
 * can rebuild the texture. Only images created from a file enter a ten-slot static table, which
 * onPause and onResume walk to drop and rebuild textures.
 */
package com.dralatec.pub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dralatec.bin.Bin;

import st.ColorGroup;

public class Image {

	/**
	 * Slots for file-loaded images; when all ten are taken, the new image keeps managedID −1 and
	 * is skipped on pause and resume.
	 */
	private static Image[] ManagedImgs = new Image[10];

	public DCActor actor = null;

	public IMGType type = IMGType.File;

	public TextureRegion region = null;

	public Texture tex = null;

	public int texID = -1;

	public int managedID = -1;

	public Sprite sprite = null;

	public TextureRegionDrawable drawable = null;

	public float cr = 1;

	public float cg = 1;

	public float cb = 1;

	public float ca = 1;

	private String filename = "";

	private Bin bin = null;

	private int binId = -1;

	private int colorIndex = -1;

	/**
	 * Width and Height are the source's pixel size, while realWidth and realHeight give the padded
	 * texture size, e.g. 300x200 stored in a 512x256 texture.
	 */
	public int Width;

	public int Height;

	public int realWidth;

	public int realHeight;

	public enum IMGType {
		File, Bin, Pure, Gray, Color, Atlas
	};

	/**
	 * Returns the first free index, or −1 when all ten slots are used.
	 */
	private static int add(Image img) {
		int i;
		for (i = 0; i < ManagedImgs.length; i++)
			if (ManagedImgs[i] == null) {
				ManagedImgs[i] = img;
				return i;
			}
		i = -1;
		return i;
	}

	/**
	 * A negative index is ignored, so images that were never registered can call this.
	 */
	private static void remove(int index) {
		if (index >= 0)
			ManagedImgs[index] = null;
	}

	/**
	 * Each registered image rebuilds its texture from its file.
	 */
	public static void onResume() {
		for (int i = 0; i < ManagedImgs.length; i++)
			if (ManagedImgs[i] != null)
				ManagedImgs[i].reload();
	}

	/**
	 * Disposes only the GL textures; the Image objects stay registered so onResume can rebuild
	 * them.
	 */
	public static void onPause() {
		for (int i = 0; i < ManagedImgs.length; i++)
			if (ManagedImgs[i] != null)
				ManagedImgs[i].disposeTexture();
	}

	public int getWidth() {
		return Width;
	}

	public int getHeight() {
		return Height;
	}

	private Image(Texture tex, int w, int h, int rw, int rh) {
		init(tex, w, h, rw, rh);
	}

	private Image(TextureRegion region) {
		type = IMGType.Atlas;
		this.region = region;
		tex = region.getTexture();
		Width = region.getRegionWidth();
		Height = region.getRegionHeight();
		realWidth = Width;
		realHeight = Height;
		this.region.getTexture().setFilter(
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprite = new Sprite(this.region);
		actor = new DCActor(this.region);
		drawable = new TextureRegionDrawable(this.region);
		texID = this.region.getTexture().getTextureObjectHandle();
	}

	private void init(Texture tex, int w, int h, int rw, int rh) {
		this.tex = tex;
		this.Width = w;
		this.Height = h;
		this.realWidth = rw;
		this.realHeight = rh;
		// The region covers only the top-left Width×Height texels, so the padding is never drawn.
		region = new TextureRegion(tex, Width, Height);
		region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sprite = new Sprite(region);
		actor = new DCActor(region);
		drawable = new TextureRegionDrawable(region);
		texID = region.getTexture().getTextureObjectHandle();
	}

	/**
	 * setRegion restores unflipped texture coordinates, so each call leaves the sprite flipped on
	 * both axes, whatever its earlier state.
	 */
	public void resetSprite() {
		sprite.setRegion(0, 0, Width, Height);
		sprite.setPosition(0, 0);
		sprite.setOrigin(0, 0);
		sprite.setSize(Width, Height);
		sprite.setScale(1, 1);
		sprite.setRotation(0);
		sprite.flip(true, true);
	}

	/**
	 * Coordinates are texels of the whole texture, padding included.
	 */
	public DCActor createActor(int x, int y, int w, int h) {
		return new DCActor(new TextureRegion(tex, x, y, w, h));
	}

	public TextureRegionDrawable createDrawable(int x, int y, int w, int h) {
		return new TextureRegionDrawable(new TextureRegion(tex, x, y, w, h));
	}

	public void setTypeFile(String filename) {
		this.type = IMGType.File;
		this.filename = filename;
	}

	public void setTypeBin(Bin bin, int id) {
		this.type = IMGType.Bin;
		this.bin = bin;
		binId = id;
	}

	/**
	 * Builds a temporary image from the same source and takes its texture; disposebuttex then
	 * clears the temporary and, for a file image, frees the table slot it took. Region and sprite
	 * are then pointed at the new texture.
	 */
	public void reload() {
		Image img = null;
		switch (type) {
		case File:
			img = createImage(filename);
			break;
		case Bin:
			img = createImage(bin.getBinaryArray(), bin
					.getBinaryArrayOffset(binId), bin
					.getBinaryArrayLength(binId), bin, binId);
			break;
		case Pure:
			img = createPureImage(bin.getBinaryArray(), bin
					.getBinaryArrayOffset(binId), bin
					.getBinaryArrayLength(binId), bin, binId);
			break;
		case Gray:
			img = createGrayImage(bin.getBinaryArray(), bin
					.getBinaryArrayOffset(binId), bin
					.getBinaryArrayLength(binId), bin, binId);
			break;
		case Color:
			img = createColorImage(bin.getBinaryArray(), bin
					.getBinaryArrayOffset(binId), bin
					.getBinaryArrayLength(binId), bin, binId, colorIndex);
			break;
		default:
			break;
		}
		tex = img.tex;
		img.disposebuttex();
		region.setTexture(tex);
		sprite.setTexture(tex);
	}

	/**
	 * File images dispose their own texture and clear their references; every other kind is handed
	 * to bin by binId, and a Color image also passes its colorIndex.
	 */
	public void dispose() {
		switch (type) {
		case File:
			this.disposeForBin();
			break;
		case Bin:
			bin.dispose(binId);
			break;
		case Pure:
			bin.disposePure(binId);
			break;
		case Gray:
			bin.disposeGray(binId);
			break;
		case Color:
			bin.disposeColor(binId, colorIndex);
			break;
		case Atlas:
			bin.dispose(binId);
			break;
		default:
			break;
		}
	}

	/**
	 * Region, sprite and the other references are kept so reload can attach a fresh texture;
	 * exceptions from dispose are swallowed.
	 */
	public void disposeTexture() {
		switch (type) {
		case File:
		case Bin:
		case Pure:
		case Gray:
		case Color:
			if (tex != null) {
				try {
					tex.dispose();
				} catch (Exception e) {
				}
			}
			break;
		case Atlas:
			bin.dispose(binId);
			break;
		default:
			break;
		}
	}

	/**
	 * An atlas texture is left alone; any other texture is disposed before the references are
	 * cleared.
	 */
	public void disposeForBin() {
		switch (type) {
		case Atlas:
			break;
		default:
			try {
				tex.dispose();
			} catch (Exception e) {
			}
			break;
		}
		disposebuttex();
	}

	/**
	 * Drops the references and the table slot without disposing the texture, so a caller that kept
	 * tex can still use it, as reload does.
	 */
	public void disposebuttex() {
		region = null;
		sprite = null;
		actor = null;
		drawable = null;
		Image.remove(managedID);
		managedID = -1;
		tex = null;
	}

	/**
	 * Maps 0–255 to 0–1, so 128 gives about 0.502; it is pushed to the actor and sprite at once,
	 * unlike setColor and resetAlpha, which only change the fields.
	 */
	public void setAlpha(int alpha) {
		ca = (float) alpha / 255.0f;
		actor.setColor(cr, cg, cb, ca);
		sprite.setColor(cr, cg, cb, ca);
	}

	public void resetAlpha() {
		ca = 1;
	}

	public void setColor(int r, int g, int b, int a) {
		cr = (float) r / (float) 0xff;
		cg = (float) g / (float) 0xff;
		cb = (float) b / (float) 0xff;
		ca = (float) a / (float) 0xff;
	}

	public void setColor(int ARGB) {
		// A zero top byte is read as opaque, so 0x00FF8000 gives r 255, g 128, b 0, a 255; a fully
		// transparent colour cannot be passed in this form.
		if (ARGB >> 24 == 0)
			ARGB |= 0xff000000;
		setColor((ARGB >> 16) & 0xff, (ARGB >> 8) & 0xff, (ARGB) & 0xff, (ARGB >> 24) & 0xff);
	}

	public void setColor(Color c) {
		cr = c.r;
		cb = c.b;
		cg = c.g;
		ca = c.a;
	}

	public void resetColor() {
		cr = 1;
		cg = 1;
		cb = 1;
		ca = 1;
	}

	public static Image getWhiteImage(byte[] data, int offset, int length) {
		// getPixel returns RGBA8888, so the low byte is alpha; every pixel with alpha above zero
		// becomes white with its alpha kept, e.g. 0x33669980 becomes 0xFFFFFF80, and the rest stay
		// transparent from the fill.
		Pixmap pixmap = new Pixmap(data, offset, length);
		int w = pixmap.getWidth(), h = pixmap.getHeight(), i, j, color;
		Pixmap newmap = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
		newmap.setColor(1, 1, 1, 0);
		newmap.fill();
		for (i = 0; i < w; i++) {
			for (j = 0; j < h; j++) {
				color = pixmap.getPixel(i, j);
				if ((color & 0xff) > 0) {
					color = color | 0xffffff00;
					newmap.drawPixel(i, j, color);
				}
			}
		}
		pixmap.dispose();
		return createImage(newmap);
	}

	public static Image getGrayImage(byte[] data, int offset, int length) {
		Pixmap pixmap = new Pixmap(data, offset, length);
		int w = pixmap.getWidth(), h = pixmap.getHeight(), i, j, color, a;
		Pixmap newmap = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), Pixmap.Format.RGBA8888);
		newmap.setColor(1, 1, 1, 0);
		newmap.fill();
		for (i = 0; i < w; i++) {
			for (j = 0; j < h; j++) {
				color = pixmap.getPixel(i, j);
				if ((color & 0xff) > 0) {
					// Averages the R, G and B bytes: 0x30, 0x60 and 0x90 sum to 288, giving 96
					// (0x60) for all three channels, with alpha kept.
					a = ((color >> 8) & 0xff) + ((color >> 16) & 0xff) + ((color >> 24) & 0xff);
					a /= 3;
					color = ((a << 24) + (a << 16) + (a << 8) + (color & 0xff));
					newmap.drawPixel(i, j, color);
				}
			}
		}
		pixmap.dispose();
		return createImage(newmap);
	}

	public static Image getColorImage(byte[] data, int offset, int length,
			int colorIndex) {
		Pixmap pixmap = new Pixmap(data, offset, length);
		int w = pixmap.getWidth(), h = pixmap.getHeight(), i, j, color;
		Pixmap newmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		newmap.setColor(1, 1, 1, 0);
		newmap.fill();
		for (i = 0; i < w; i++) {
			for (j = 0; j < h; j++) {
				color = pixmap.getPixel(i, j);
				if ((color & 0xff) > 0) {
					// Each visible pixel goes through palette entry colorIndex, so the index must
					// lie inside ColorGroup.Colors; createColorImage allows only 0–9.
					color = ColorGroup.Colors[colorIndex].getColor(color);
					newmap.drawPixel(i, j, color);
				}
			}
		}
		pixmap.dispose();
		return createImage(newmap);
	}

	public static Image createImage(String filename) {
		// The only factory that registers its image in the table; reload of a file image also
		// comes through here.
		Image img = createImage(new Pixmap(Gdx.files.internal(filename)));
		img.setTypeFile(filename);
		int mid = Image.add(img);
		img.managedID = mid;
		return img;
	}

	public static Image createImage(byte[] data, int offset, int length,
			Bin bin, int binid) {
		// Bin images are not registered, so onPause and onResume pass them by.
		Image img = createImage(new Pixmap(data, offset, length));
		img.setTypeBin(bin, binid);
		return img;
	}

	public static Image createPureImage(byte[] data, int offset, int length,
			Bin bin, int binid) {
		Image img = Image.getWhiteImage(data, offset, length);
		img.setTypeBin(bin, binid);
		img.type = IMGType.Pure;
		return img;
	}

	public static Image createGrayImage(byte[] data, int offset, int length,
			Bin bin, int binid) {
		Image img = Image.getGrayImage(data, offset, length);
		img.setTypeBin(bin, binid);
		img.type = IMGType.Gray;
		return img;
	}

	public static Image createColorImage(byte[] data, int offset, int length,
			Bin bin, int binid, int colorIndex) {
		Image img;
		// An index outside 0–9 returns null without decoding the data.
		if (colorIndex >= 0 && colorIndex < 10) {
			img = Image.getColorImage(data, offset, length, colorIndex);
			img.setTypeBin(bin, binid);
			img.colorIndex = colorIndex;
			img.type = IMGType.Color;
		} else {
			img = null;
		}
		return img;
	}

	public static Image createImage(Pixmap pixmap) {
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();
		int realWidth = width;
		int realHeight = height;
		boolean pow2 = false;
		pow2 = bPow2(width) && bPow2(height);
		Pixmap bitmap = pixmap;
		// A non-power-of-two source is copied to the top-left of a padded pixmap, so 300x200
		// becomes 512x256. The passed pixmap is always disposed, here or as bitmap below, so
		// callers must not use it afterwards.
		if (!pow2) {
			realWidth = getNearestTwo(width);
			realHeight = getNearestTwo(height);
			bitmap = new Pixmap(realWidth, realHeight, Pixmap.Format.RGBA8888);
			bitmap.drawPixmap(pixmap, 0, 0);
			pixmap.dispose();
		}
		Texture tex = new Texture(bitmap);
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bitmap.dispose();
		return new Image(tex, width, height, realWidth, realHeight);
	}

	public static Image createImage(TextureAtlas atlas, Bin bin, int binid) {
		// Region names are at least two digits: 7 looks up "07" and 12 looks up "12"; the log
		// records whether a region was found.
		TextureRegion r = atlas.findRegion((binid < 10 ? ("0" + binid) : ""+binid));
		Gdx.app.log("region", ""+(r != null));
		Image img = new Image(r);
		img.setTypeBin(bin, binid);
		img.type = IMGType.Atlas;
		return img;
	}

	private static int getNearestTwo(int size) {
		// Floor of log2, then one step up if needed: 300 gives 8, and 256 < 300, so 512; 200 gives
		// 7, and 128 < 200, so 256.
		int small = (int) (Math.log(size) / Math.log(2));
		return (1 << small) >= size ? (1 << small) : (1 << (small + 1));
	}

	public static boolean bPow2(int w) {
		// Clearing the lowest set bit leaves zero only when at most one bit is set, so 64 is true,
		// 96 is false, and 0 also counts as true.
		return (((w - 1) & w) == 0);
	}
}
