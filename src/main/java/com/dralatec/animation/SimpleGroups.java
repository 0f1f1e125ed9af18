/*
 * Caches SimpleGroup objects loaded from one Bin and keeps a current group that every draw and
 * size getter forwards to. loadRawGroup selects the current group, reusing a cached one with the
 * same index, filling an empty slot, or replacing slots in turn once all are full. Draw calls do
 * nothing and the getters return -1 or 0 until a group has been selected.
 */
package com.dralatec.animation;

import com.dralatec.bin.Bin;

public class SimpleGroups {

	private int CacheSize = 0;

	/**
	 * Slots fill from the front; newestIndex is the next slot to replace once none is empty.
	 */
	private SimpleGroup[] groups;

	private int newestIndex = 0;

	private SimpleGroup group;

	private Bin binData;

	public SimpleGroups(Bin bin, int cachesize) {
		binData = bin;
		CacheSize = cachesize;
		groups = new SimpleGroup[CacheSize];
		group = null;
	}

	/**
	 * If the bin cannot be opened, the error is printed and binData stays null.
	 */
	public SimpleGroups(String bin, int cachesize) {
		try {
			binData = Bin.getBin(bin);
		} catch (Exception err) {
			System.out.println("error when new SimpleGroups's binData!"
					+ err.getMessage());
		}
		CacheSize = cachesize;
		groups = new SimpleGroup[CacheSize];
		group = null;
	}

	/**
	 * The current group is also held in the cache, so it is closed twice; close only resets
	 * fields. The object cannot be used afterwards because groups is null.
	 */
	public void close() {
		for (int i = 0; i < groups.length; i++) {
			if (groups[i] != null) {
				groups[i].close();
				groups[i] = null;
			}
		}
		if (group != null) {
			group.close();
			group = null;
		}
		groups = null;
	}

	public void draw(int x, int y, int rf, int roleID, int bombedNum, boolean isLeft) {
		if (group != null) {
			group.draw(x, y, rf, roleID, bombedNum, isLeft);
		}
	}

	public void draw(int x, int y, int rf, int color, int alpha, int roleID, int bombedNum, boolean isLeft) {
		if (group != null) {
			group.draw(x, y, rf, color, alpha, roleID, bombedNum, isLeft);
		}
	}
	
	public void drawFront(int x, int y, int rf, int roleID, int bombedNum, boolean isLeft) {
		if (group != null) {
			group.drawFront(x, y, rf, roleID, bombedNum, isLeft);
		}
	}

	public void draw(int x, int y, int rf, float xscale, float yscale,
			int color, int alpha, ReplaceElement replaceElement, int roleID, int bombedNum, boolean isLeft) {
		if (group != null) {
			group.draw(x, y, rf, xscale, yscale, color, alpha, replaceElement, roleID, bombedNum, isLeft);
		}
	}

	public int getWidth() {
		return (group != null) ? group.width : -1;
	}

	public int getHeight() {
		return (group != null) ? group.height : -1;
	}

	public int getOffsetX() {
		return (group != null) ? group.offsetX : 0;
	}

	public int getOffsetY() {
		return (group != null) ? group.offsetY : 0;
	}

	/**
	 * loadBinaryData(index) supplies the start offset of the group within getBinaryArray().
	 */
	public SimpleGroup loadRawGroup(int index) {
		if ((group == null) || (group.GroupIndex != index)) {
			for (int i = 0; i < CacheSize; i++) {
				if (groups[i] == null) {
					continue;
				}
				if (groups[i].GroupIndex == index) {
					group = groups[i];
					return group;
				}
			}
			for (int i = 0; i < CacheSize; i++) {
				if (groups[i] == null) {
					groups[i] = new SimpleGroup(index);
					groups[i].load(binData.getBinaryArray(), binData
							.loadBinaryData(index));
					group = groups[i];
					return group;
				}
			}
			// cache is full: replace the entries in round-robin order
			group = null;
			// With CacheSize 3, replacements go to slots 0, 1, 2, 0 in turn regardless of which
			// group was used last; cachesize must be at least 1 here.
			group = new SimpleGroup(index);
			group.load(binData.getBinaryArray(), binData
					.loadBinaryData(index));
			groups[newestIndex].close();
			groups[newestIndex] = null;
			groups[newestIndex] = group;
			newestIndex++;
			newestIndex %= CacheSize;
			return group;
		}
		return group;
	}

	/**
	 * Only clears each group's last fetched Bin; the cached groups stay loaded.
	 */
	public void clearCache() {
		if (groups != null) {
			for (int i = 0; i < groups.length; i++) {
				if (groups[i] != null) {
					groups[i].clearCacheBinIndex();
				}
			}
		}
	}

}
