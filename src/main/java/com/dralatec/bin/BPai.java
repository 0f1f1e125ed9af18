/*
 * Numbers twenty PAI entries from 0 to 19, with _NumFile as the count.
 */
package com.dralatec.bin;

public class BPai 
{
	/**
	 * The 07 entries take 0 to 3 and the 08 entries take 4 to 7, so PAI_07_n is n - 1 and PAI_08_n
	 * is n + 3; PAI_08_2_PNG is 5.
	 */
	public static final int PAI_07_1_PNG = 0;
	public static final int PAI_07_2_PNG = 1;
	public static final int PAI_07_3_PNG = 2;
	public static final int PAI_07_4_PNG = 3;
	public static final int PAI_08_1_PNG = 4;
	public static final int PAI_08_2_PNG = 5;
	public static final int PAI_08_3_PNG = 6;
	public static final int PAI_08_4_PNG = 7;
	public static final int PAI_BACK_BG_PNG = 8;
	public static final int PAI_BACK_BG_0_PNG = 9;
	public static final int PAI_BACK_BG_1_PNG = 10;
	public static final int PAI_BACK_SML_PNG = 11;
	/**
	 * The BIG and SML forms of each kind are adjacent with BIG first, so for BG, HUA, NUM and WANG
	 * the SML value is BIG + 1.
	 */
	public static final int PAI_BG_BIG_PNG = 12;
	public static final int PAI_BG_SML_PNG = 13;
	public static final int PAI_HUA_BIG_PNG = 14;
	public static final int PAI_HUA_SML_PNG = 15;
	public static final int PAI_NUM_BIG_PNG = 16;
	public static final int PAI_NUM_SML_PNG = 17;
	public static final int PAI_WANG_BIG_PNG = 18;
	public static final int PAI_WANG_SML_PNG = 19;
	public static final int _NumFile = 20;
}
