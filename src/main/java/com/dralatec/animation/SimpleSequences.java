/*
 * Keeps one lazily filled slot per resource in a Bin, holding SimpleSequence objects that share
 * one SimpleGroups, plus a current sequence that the draw calls and getters go to. loadSequence
 * must be called before the getters, which read the current sequence directly.
 */
package com.dralatec.animation;

import com.dralatec.bin.Bin;
import com.dralatec.pub.Debug;

public class SimpleSequences {
	private int CacheSize = 0;

	/**
	 * Sized to the bin's resource count, so valid indexes run from 0 to that count minus one.
	 */
	private SimpleSequence[] seqs;

	private Bin binData;

	private SimpleSequence seq;

	private SimpleGroups simple;

	public SimpleSequences(String bin, SimpleGroups s) {

		try {
			binData = Bin.getBin(bin);
			simple = s;
		} catch (Exception err) {
			Debug.print("error when new SimpleSequences's binData!"
					+ err.getMessage());
		}

		CacheSize = binData.getResCount();
		seqs = new SimpleSequence[CacheSize];
		seq = null;
	}

	/**
	 * Drops the sequences and clears the bin cache but leaves the shared SimpleGroups open.
	 */
	public void close() {

		for (int i = 0; i < seqs.length; i++) {
			seqs[i] = null;

		}
		seqs = null;
		seq = null;

		binData.clearCache();
		binData = null;
	}

	/**
	 * Uses anchor 20 and gray index -1.
	 */
	public void draw(int x, int y, int rf, boolean isLeft) {
		if (seq != null) {
			seq.draw(x, y, 20, rf, -1, isLeft);
		}
	}

	public void draw(int x, int y, int anchor, int rf, int grayIndex, boolean isLeft) {
		if (seq != null) {
			// Any negative grayIndex is passed on as -1, e.g. -5 becomes -1.
			if (grayIndex < 0) {
				seq.draw(x, y, anchor, rf, -1, isLeft);
			} else {
				seq.draw(x, y, anchor, rf, grayIndex, isLeft);
			}
		}
	}

	public int getOffsetX() {
		return this.seq.offsetX;
	}

	public int getOffsetY() {
		return this.seq.offsetY;
	}

	public int getWidth() {
		return this.seq.width;
	}

	public int getHeight() {
		return this.seq.height;
	}

	public int getRealWidth() {
		return this.seq.getRealWidth();
	}

	public int getRealHeight() {
		return this.seq.getRealHeight();
	}



	/**
	 * Sequences are loaded on first request and kept; index must fall within the slot array.
	 */
	public SimpleSequence loadSequence(int index) {
		if (seq != null && seq.GroupIndex == index) return seq;
		if (seqs[index] != null) {
			seq = seqs[index];
			return seqs[index];
		} else {
			Debug.print("load new Sequence..." + index);
			seqs[index] = new SimpleSequence(this.simple, index,0);
			seqs[index].load(this.binData.getBinaryArray(), this.binData
					.loadBinaryData(index));
			seq = seqs[index];
			return seq;
		}
	}

	/**
	 * Builds a fresh sequence on each call without caching it or changing the current one, so it
	 * gets its own step timer.
	 */
	public SimpleSequence createSequence(int index) {
		Debug.print("create new Sequence..." + index);
		SimpleSequence s = new SimpleSequence(this.simple, index,0);
		s.load(this.binData.getBinaryArray(), this.binData
				.loadBinaryData(index));
		return s;
	}
}
