/*
 * Numbers thirteen HOLIDAY entries from 0, with _NumFile as their count.
 */
package com.dralatec.bin;

public class BHoliday 
{
	public static final int HOLIDAY_BG_PNG = 0;
	public static final int HOLIDAY_HOING_PNG = 1;
	/**
	 * The icons run from 2 to 8, so icon k is 2 + k; HOLIDAY_ICON_06_PNG is 8.
	 */
	public static final int HOLIDAY_ICON_00_PNG = 2;
	public static final int HOLIDAY_ICON_01_PNG = 3;
	public static final int HOLIDAY_ICON_02_PNG = 4;
	public static final int HOLIDAY_ICON_03_PNG = 5;
	public static final int HOLIDAY_ICON_04_PNG = 6;
	public static final int HOLIDAY_ICON_05_PNG = 7;
	public static final int HOLIDAY_ICON_06_PNG = 8;
	public static final int HOLIDAY_TAG_PNG = 9;
	/**
	 * The boxes run from 10 to 12, so box k is 10 + k.
	 */
	public static final int HOLIDAY_WBOX_0_PNG = 10;
	public static final int HOLIDAY_WBOX_1_PNG = 11;
	public static final int HOLIDAY_WBOX_2_PNG = 12;
	public static final int _NumFile = 13;
}
