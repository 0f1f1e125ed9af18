package com.dralatec.bin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Data bin that keeps its whole data block in memory after loading and serves every resource
 * from it, without reopening the file.
 */
public class BinDataFullCache extends BinDataNormal {

	public BinDataFullCache() {
		// With FullCache set, loading keeps the whole data block in rawImageData, which open and
		// loadBinaryData index into.
		FullCache = true;
	}

	/**
	 * The stream starts at resource id and runs to the end of the data block.
	 */
	@Override
	public DataInputStream open(int id) throws Exception {
		// The stream does not stop at the resource's end. The reader must stop by the record's own
		// layout.
		return new DataInputStream(new ByteArrayInputStream(rawImageData, offsetRawImage[id],
				rawImageData.length - offsetRawImage[id]));
	}

	@Override
	public int loadBinaryData(int sourceid) {
		// Returns where resource sourceid starts in getBinaryArray(); nothing is read from the
		// file.
		return offsetRawImage[sourceid];
	}

	@Override
	public byte[] getBinaryArray() {
		return rawImageData;
	}
}
