/*
 * Numbers thirteen DAILY entries from 0, with _NumFile holding the count.
 */
package com.dralatec.bin;

public class BDaily 
{
	public static final int DAILY_BAR_PNG = 0;
	public static final int DAILY_BAR_BG_PNG = 1;
	public static final int DAILY_BG_PNG = 2;
	/**
	 * The five boxes run from 3 to 7, so box k is 3 + k; DAILY_BOX_4_PNG is 7.
	 */
	public static final int DAILY_BOX_0_PNG = 3;
	public static final int DAILY_BOX_1_PNG = 4;
	public static final int DAILY_BOX_2_PNG = 5;
	public static final int DAILY_BOX_3_PNG = 6;
	public static final int DAILY_BOX_4_PNG = 7;
	public static final int DAILY_ING_PNG = 8;
	public static final int DAILY_NUM_HUOYUEDU_PNG = 9;
	public static final int DAILY_OK_PNG = 10;
	public static final int DAILY_SPLIT_HUOYUDU_PNG = 11;
	public static final int DAILY_WORD_HUOYUEDU_PNG = 12;
	public static final int _NumFile = 13;
}
