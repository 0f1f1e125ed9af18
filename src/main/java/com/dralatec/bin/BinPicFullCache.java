/*
 * Decodes every image while loading, then drops the raw bytes and offset table, so widths and
 * heights come from the cached Image objects.
 */
package com.dralatec.bin;

import java.io.DataInputStream;

public class BinPicFullCache extends BinPicNormal {

	public BinPicFullCache() {
		FullCache = true;
	}

	protected void load(DataInputStream dis) throws Exception {
		super.load(dis, 0);

		for (int n = 0; n < SizeCache; n++) {
			loadRawTemp(n);
		}

		dispose(false);
	}

	@Override
	public int getHeight(int i) {
		return loadRawTemp(i).Height;
	}

	@Override
	public int getWidth(int i) {
		return loadRawTemp(i).Width;
	}
}
