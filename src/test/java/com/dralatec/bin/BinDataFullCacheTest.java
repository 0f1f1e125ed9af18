package com.dralatec.bin;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dralatec.animation.SimpleGroups;

public class BinDataFullCacheTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A type-5 bin of two group records (9 and 16 bytes) with random byte 3: the stored count and
	 * offsets are shifted by it, the data bytes are not.
	 */
	@Test
	public void recordsAreServedFromTheCachedBlock() throws Exception {
		File f = folder.newFile("adata");
		DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
		// The random byte shifts the header values: the count is stored as 3 + 3 = 6 and the
		// offsets as 0, 12 and 31.
		int rand = 3;
		// There are three offsets for two records, because the last one is the block end. Record 0
		// is 9 bytes (1 + 4 shorts) and record 1 is 16, so 9 + 16 = 25.
		int[] off = { 0, 9, 25 };
		out.writeByte(5);
		out.writeByte(rand);
		out.writeShort(off.length + rand);
		for (int n = 0; n < off.length; n++)
			out.writeInt(off[n] + rand * n);
		// group 0: no pieces, 10x20, offset (-3, 4)
		out.writeByte(0);
		out.writeShort(10);
		out.writeShort(20);
		out.writeShort(-3);
		out.writeShort(4);
		// group 1: one piece, 30x40, offset (5, -6); piece pic 0x2005, bin 1, at (7, 8)
		out.writeByte(1);
		out.writeShort(30);
		out.writeShort(40);
		out.writeShort(5);
		out.writeShort(-6);
		out.writeShort(0x2005);
		out.writeByte(1);
		out.writeShort(7);
		out.writeShort(8);
		out.close();

		DataInputStream dis = new DataInputStream(new FileInputStream(f));
		assertEquals(5, dis.readByte()); // Bin.getBin reads the type before load
		BinDataFullCache bin = new BinDataFullCache();
		bin.load(dis);
		dis.close();

		assertEquals(2, bin.getResCount());
		// The cached block holds only the record bytes, not the header.
		assertEquals(25, bin.getBinaryArray().length);
		assertEquals(0, bin.loadBinaryData(0));
		assertEquals(9, bin.loadBinaryData(1));

		DataInputStream record = bin.open(1);
		assertEquals(1, record.readUnsignedByte());
		assertEquals(30, record.readUnsignedShort());

		SimpleGroups groups = new SimpleGroups(bin, 2);
		// Group 1 is loaded before group 0 to show that a later load replaces the earlier size and
		// offset.
		groups.loadRawGroup(1);
		assertEquals(30, groups.getWidth());
		assertEquals(40, groups.getHeight());
		assertEquals(5, groups.getOffsetX());
		assertEquals(-6, groups.getOffsetY());
		groups.loadRawGroup(0);
		assertEquals(10, groups.getWidth());
		assertEquals(-3, groups.getOffsetX());
	}
}
