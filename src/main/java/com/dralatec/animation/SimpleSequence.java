/*
 * Plays an animation sequence: a list of steps, each naming a group id, a hold count, a transform
 * code and an x, y offset. Each draw selects the step's group (id plus groupIDOffset) in the
 * shared SimpleGroups, paints it at a position adjusted for the caller's transform code, then
 * advances the step timer. getRealWidth and getRealHeight also switch the shared current group.
 */
package com.dralatec.animation;

import com.dralatec.pub.Debug;
import com.dralatec.pub.Functions;

public class SimpleSequence {
	protected int GroupIndex = 0;

	protected int groupIDOffset = 0;
	protected int width;
	protected int height;
	protected int offsetX;
	protected int offsetY;

	/**
	 * Per-step arrays, all of the length read by load.
	 */
	protected int[] groupIDs;

	protected int[] interval;

	protected int[] x;
	protected int[] y;

	protected int[] rf;

	/**
	 * count is the draws spent in the current step, countMax its limit, and seqindex the step
	 * being shown.
	 */
	private int count = 0;
	private int countMax = 0;
	private int seqindex = 0;

	private SimpleGroups simple;

	public SimpleSequence(SimpleGroups s, int index, int offset) {
		if (simple == null) simple = s;
		GroupIndex = index;
		groupIDOffset = offset;
	}

	/**
	 * Big-endian layout: five 2-byte values (offsetX, offsetY, width, height, step count), then 8
	 * bytes per step: 2-byte group id, signed 1-byte interval and rf, signed 2-byte x and y. Four
	 * steps take 10 + 32 = 42 bytes.
	 */
	protected void load(byte[] dat, int off) {
		try {
			offsetX = SimpleGroup.readUnsignedShort(dat, off);
			off += 2;
			offsetY = SimpleGroup.readUnsignedShort(dat, off);
			off += 2;
			width = SimpleGroup.readUnsignedShort(dat, off);
			off += 2;
			height = SimpleGroup.readUnsignedShort(dat, off);
			off += 2;
			int length = SimpleGroup.readUnsignedShort(dat, off);
			off += 2;
			groupIDs = new int[length];
			this.interval = new int[length];
			this.x = new int[length];
			this.y = new int[length];
			this.rf = new int[length];

			for (int i = 0; i < length; i++) {
				groupIDs[i] = SimpleGroup.readUnsignedShort(dat, off);
				off += 2;
				interval[i] = SimpleGroup.readByte(dat, off);
				off += 1;

				rf[i] = SimpleGroup.readByte(dat, off);
				off += 1;
				x[i] = SimpleGroup.readShort(dat, off);
				off += 2;
				y[i] = SimpleGroup.readShort(dat, off);
				off += 2;
			}
		} catch (Exception e) {
			Debug.print("load simpleSequence");
			e.printStackTrace();
		}
	}

	/**
	 * A step with interval n is drawn n + 1 times; e.g. interval 2 holds for 3 draws. countMax
	 * starts at 0, so step 0 shows once before the first advance. An interval of -1 freezes the
	 * sequence on that step.
	 */
	private void nextSequence() {
		if (countMax == -1) return;
		if (++count > countMax) {
			count = 0;
			seqindex++;
			if (seqindex >= this.interval.length) seqindex = 0;
			countMax = interval[seqindex];
		}
	}

	public void draw(int x, int y, int anchor, int rf, int grayIndex, boolean isLeft) {
		simple.loadRawGroup(this.groupIDs[seqindex] + groupIDOffset);
		// For rf 2 the x offset is taken from the sequence's right edge and subtracted; e.g. x
		// 100, width 40, group offsetX 5 and step x 10 give 100 - 35 - 10 = 55. For rf 1 and 3 the
		// step's y is subtracted instead of added.
		if (rf == 2) {
			simple.draw(x - (this.width - simple.getOffsetX()) - this.x[seqindex],
					y - simple.getOffsetY() + this.y[seqindex], anchor, Functions
							.AddRF(rf, this.rf[seqindex]), grayIndex, isLeft);
		} else if (rf == 3 || rf == 1) {
			simple.draw(x - simple.getOffsetX() + this.x[seqindex], y
					- simple.getOffsetY() - this.y[seqindex], anchor, Functions
					.AddRF(rf, this.rf[seqindex]), grayIndex, isLeft);
		} else {
			simple.draw(x - simple.getOffsetX() + this.x[seqindex], y
					- simple.getOffsetY() + this.y[seqindex], anchor, Functions
					.AddRF(rf, this.rf[seqindex]), grayIndex, isLeft);
		}
		nextSequence();
	}

	/**
	 * Returns the width of the current step's group, not the sequence's width field.
	 */
	public int getRealWidth() {
		simple.loadRawGroup(this.groupIDs[seqindex] + groupIDOffset);
		return simple.getWidth();
	}

	public int getRealHeight() {
		simple.loadRawGroup(this.groupIDs[seqindex] + groupIDOffset);
		return simple.getHeight();
	}


}
