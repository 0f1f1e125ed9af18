/*
 * Numbers thirty-one END entries from 0 to 30, with _NumFile as the count.
 */
package com.dralatec.bin;

public class BEnd 
{
	public static final int END_BACK_PNG = 0;
	public static final int END_BAR_0_PNG = 1;
	public static final int END_BAR_1_PNG = 2;
	public static final int END_BG_BOX_PNG = 3;
	public static final int END_BG_ENDSCORE_PNG = 4;
	public static final int END_BG_LOST_PNG = 5;
	public static final int END_BG_TITILE_PNG = 6;
	/**
	 * The boxes run from 7 to 9, so box k is 7 + k.
	 */
	public static final int END_BOX_0_PNG = 7;
	public static final int END_BOX_1_PNG = 8;
	public static final int END_BOX_2_PNG = 9;
	public static final int END_NEW_PNG = 10;
	/**
	 * The ten digit entries run from 11 to 20 in digit order, so digit d is END_NUM_0_PNG + d; for
	 * 7 that is 11 + 7 = 18, which is END_NUM_7_PNG. This only holds while the digits stay
	 * contiguous and in order.
	 */
	public static final int END_NUM_0_PNG = 11;
	public static final int END_NUM_1_PNG = 12;
	public static final int END_NUM_2_PNG = 13;
	public static final int END_NUM_3_PNG = 14;
	public static final int END_NUM_4_PNG = 15;
	public static final int END_NUM_5_PNG = 16;
	public static final int END_NUM_6_PNG = 17;
	public static final int END_NUM_7_PNG = 18;
	public static final int END_NUM_8_PNG = 19;
	public static final int END_NUM_9_PNG = 20;
	public static final int END_NUMBER_PNG = 21;
	public static final int END_RECT_PNG = 22;
	public static final int END_SURPRICE_PNG = 23;
	public static final int END_TITLE_LIAN_PNG = 24;
	public static final int END_TITLE_LOST_PNG = 25;
	public static final int END_TITLE_WIN_PNG = 26;
	/**
	 * The two wings are adjacent, so wing k is 27 + k.
	 */
	public static final int END_WING_0_PNG = 27;
	public static final int END_WING_1_PNG = 28;
	public static final int END_WORD_COM_PNG = 29;
	public static final int END_WORD_PLAYER_PNG = 30;
	public static final int _NumFile = 31;
}
