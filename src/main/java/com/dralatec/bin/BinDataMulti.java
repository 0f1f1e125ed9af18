/*
 * A data bin whose resources are read from separate numbered files beside the base file.
 */
package com.dralatec.bin;

import com.badlogic.gdx.Gdx;

import java.io.DataInputStream;

public class BinDataMulti extends BinDataNormal {

	public BinDataMulti() {
		FullCache = false;
	}

	@Override
	public void load(DataInputStream dis) throws Exception {
		int l = dis.readUnsignedShort();
		
		super.load(dis);

		// numResource becomes l + 1, so getResCount reports exactly l, replacing the count parsed
		// by super.load.
		numResource = l + 1;
		
	}

	/**
	 * Pads to three digits: 7 gives 007, 42 gives 042, 123 stays 123.
	 */
	private static String getfileIndex(int id) {
		return (id < 10) ? ("00" + id) : ((id < 100) ? ("0" + id) : ("" + id));
	}

	@Override
	public DataInputStream open(int sourceid) throws Exception {
		DataInputStream stream = null;
		try {
			stream = new DataInputStream(Gdx.files.internal(fileName + "_" + getfileIndex(sourceid)).read());
		} catch (Exception err) {
			err.printStackTrace();
			stream = null;
		}
		return stream;
	}

}
