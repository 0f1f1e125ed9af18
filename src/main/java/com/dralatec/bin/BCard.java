/*
 * Assigns indices 0 to 13 to fourteen CARD entries, with _NumFile as the count.
 */
package com.dralatec.bin;

public class BCard 
{
	public static final int CARD_BACK_BOX_PNG = 0;
	/**
	 * CARD_BACK_BOX_PNG takes 0, so card k sits at k + 1; CARD_CARD_10_PNG is 11.
	 */
	public static final int CARD_CARD_00_PNG = 1;
	public static final int CARD_CARD_01_PNG = 2;
	public static final int CARD_CARD_02_PNG = 3;
	public static final int CARD_CARD_03_PNG = 4;
	public static final int CARD_CARD_04_PNG = 5;
	public static final int CARD_CARD_05_PNG = 6;
	public static final int CARD_CARD_06_PNG = 7;
	public static final int CARD_CARD_07_PNG = 8;
	public static final int CARD_CARD_08_PNG = 9;
	public static final int CARD_CARD_09_PNG = 10;
	public static final int CARD_CARD_10_PNG = 11;
	public static final int CARD_CARD_BG_GRAY_PNG = 12;
	public static final int CARD_TIP_PNG = 13;
	public static final int _NumFile = 14;
}
