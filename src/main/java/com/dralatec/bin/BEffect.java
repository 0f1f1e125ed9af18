/*
 * Numbers twenty-three EFFECT entries from 0 to 22, and _NumFile holds that count for sizing
 * arrays or bounding loops over them.
 */
package com.dralatec.bin;

public class BEffect 
{
	/**
	 * The three backs start at 0, so back k has value k.
	 */
	public static final int EFFECT_BACK_0_PNG = 0;
	public static final int EFFECT_BACK_1_PNG = 1;
	public static final int EFFECT_BACK_2_PNG = 2;
	public static final int EFFECT_BOMB_PNG = 3;
	public static final int EFFECT_BOMB_EFF_PNG = 4;
	public static final int EFFECT_CAIHONG_0_PNG = 5;
	public static final int EFFECT_HUOJIAN_PNG = 6;
	public static final int EFFECT_HUOJIAN_EFF_PNG = 7;
	public static final int EFFECT_MUL_PNG = 8;
	public static final int EFFECT_PLANE_PNG = 9;
	public static final int EFFECT_RAIL_PNG = 10;
	public static final int EFFECT_SPRING_H_PNG = 11;
	public static final int EFFECT_SPRING_V_PNG = 12;
	public static final int EFFECT_TRAIL_PNG = 13;
	/**
	 * The two train entries are adjacent, so train k is 14 + k.
	 */
	public static final int EFFECT_TRAIN_0_PNG = 14;
	public static final int EFFECT_TRAIN_1_PNG = 15;
	public static final int EFFECT_WHITE_PNG = 16;
	/**
	 * The five WORD entries fill 17 to 22, the last values before _NumFile.
	 */
	public static final int EFFECT_WORD_BOMB_PNG = 17;
	public static final int EFFECT_WORD_CHUNTIAN_PNG = 18;
	public static final int EFFECT_WORD_DANSHUN_PNG = 19;
	public static final int EFFECT_WORD_HUOJIAN_PNG = 20;
	public static final int EFFECT_WORD_PLANE_PNG = 21;
	public static final int EFFECT_WORD_SUPERBOMB_PNG = 22;
	public static final int _NumFile = 23;
}
