/*
 * Tracks one achievement id from 0 to 7: hasDone is measured against the current level's
 * condition, and hasGetLevel counts the levels whose reward has been claimed. Per-level data sits
 * in flat Data tables, where each id owns a block; getOffset finds the start of that block and
 * level indexes into it. setLevel and setHasGetLevel reload condition and reward, so change levels
 * through them rather than writing the public fields.
 */
package st;

import st.data.Data;

/**
 * 游戏中成就系统的描述类
 */
public final class Archieve {
	public static final int ID_BOMB = 0;
	public static final int ID_ROCKET = 1;
	public static final int ID_PLANE = 2;
	public static final int ID_DANSHUN = 3;
	public static final int ID_SHUANGSHUN = 4;
	public static final int ID_WIN = 5;
	public static final int ID_N_WIN = 6;
	public static final int ID_SCORE = 7;
	public static final int NUM = 8; //成就项数

	public int level;
	public int hasGetLevel;
	public int id;
	public int hasDone;
	public int condition;
	public int reward;

	/**
	 * 得到某项成就的等级数
	 *
	 * @return 该项成就的等级数
	 */
	public static int getMaxLevel(int id) {
		// Any id outside 0..7 also gets 3.
		int max = 3;
		switch (id) {
		case ID_N_WIN:
			max = 5;
			break;
		case ID_WIN:
			max = 4;
			break;
		case ID_SCORE:
			max = 8;
			break;
		default:
			max = 3;
			break;
		}
		return max;
	}

	/**
	 * 根据某项成就的等级数，得到该成就在总表中的偏移量
	 *
	 * @return 偏移量
	 */
	private int getOffset(int id) {
		// Each id's block holds getMaxLevel+1 entries, so the offsets for ids 0 to 7 are 0, 4, 8,
		// 12, 16, 20, 25 and 31.
		return id == 0 ? 0 : getMaxLevel(id - 1) + getOffset(id - 1) + 1;
	}

	public Archieve(int id) {
		this.id = id;
		hasGetLevel = 0;
		// Calling both setters loads the level-0 condition and the level-0 reward from Data.
		setLevel(0);
		setHasGetLevel(0);
		hasDone = 0;
	}

	/**
	 * 完成成就的百分比
	 */
	public float getHasDonePercent() {
		// Uses float division, so a condition of 0 yields Infinity, or NaN when hasDone is also 0,
		// rather than throwing.
		return (float)hasDone / condition;
	}

	/**
	 * 判断是否达到等级升级
	 */
	public boolean canLevelUp() {
		return hasDone >= condition && !reachMaxLevel();
	}

	/**
	 * 是否已达到或超过某项成就的最大等级
	 */
	public boolean reachMaxLevel() {
		return level >= getMaxLevel(this.id);
	}

	/**
	 * 设置某项成就的等级，同时设置该等级的达成条件
	 */
	public void setLevel(int level) {
		this.level = level;
		if (level > getMaxLevel(id)) level = getMaxLevel(id);
		// At the max level the lookup is skipped and condition keeps the previous level's value;
		// for example, ID_BOMB at level 3 keeps the level-2 condition.
		if (level <= getMaxLevel(id) -1) {
			condition = Data.archieverequest[getOffset(id) + level];
		}
	}

	/**
	 * 升级，同时设定达成条件
	 */
	public boolean nextLevel() {
		// Returns false once max level is reached, so level never rises above max.
		if (level >= getMaxLevel(id)) return false;
		setLevel(level + 1);
		return true;
	}

	/**
	 * 设定当前某项成就领取奖励的等级
	 */
	public void nextHasGetLevel() {
		setHasGetLevel(hasGetLevel + 1);
	}

	/**
	 * 某项成就是否已经全部领取完
	 */
	public boolean getOver() {
		return hasGetLevel >= getMaxLevel(id);
	}

	/**
	 * 某项成就是否可以继续领取
	 */
	public boolean canGet() {
		// Example: at level 2 with hasGetLevel 1, one more claim is allowed.
		return !getOver() && hasGetLevel < level;
	}

	/**
	 * 设定某项成就已领取的等级 根据等级设定奖励数目
	 */
	public void setHasGetLevel(int level) {
		this.hasGetLevel = level;
		// A hasGetLevel at or above the max gives a reward of 0; below that, the reward is read at
		// offset plus level.
		if (hasGetLevel > getMaxLevel(id) - 1) {
			reward = 0;
		} else {
			System.out.println("hasGetLevel = " + hasGetLevel);
			reward = Data.archievereward[getOffset(id) + level];
		}
	}

	public String getName() {
		return Data.archievename[getOffset(id) + level];
	}

	/**
	 * 取下一等级的领取条件描述
	 */
	public String getNextLevelCondition() {
		// String.replace swaps every "$" for the number; for example, "Win $" with condition 10
		// becomes "Win 10".
		return Data.archieveinfo[getOffset(id) + level].replace(
				"$", ""+condition);
	}

}
