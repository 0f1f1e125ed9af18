/*
 * Numbers twenty COVER entries from 0 to 19, with _NumFile as the count that bounds any loop or
 * array over them.
 */
package com.dralatec.bin;

public class BCover 
{
	public static final int COVER_01_JPG = 0;
	public static final int COVER_3_PNG = 1;
	public static final int COVER_BG_STAR_PNG = 2;
	public static final int COVER_BTN_PLAY_PNG = 3;
	public static final int COVER_BTN_QQ_PNG = 4;
	public static final int COVER_GUAN_PNG = 5;
	public static final int COVER_ICON_ABOUT_PNG = 6;
	public static final int COVER_ICON_HELP_PNG = 7;
	public static final int COVER_ICON_SND_PNG = 8;
	public static final int COVER_ICON_X_PNG = 9;
	/**
	 * The NOMV entries (10 to 12) and the plain TITLE and WHITE entries (15 to 18) are separate
	 * values with no fixed offset between the two groups.
	 */
	public static final int COVER_NOMV_TITLE_0_PNG = 10;
	public static final int COVER_NOMV_WHITE_BACK_PNG = 11;
	public static final int COVER_NOMV_WHITE_UP_PNG = 12;
	public static final int COVER_RECT_PNG = 13;
	public static final int COVER_STAR_PNG = 14;
	/**
	 * The two titles are adjacent, so title k is 15 + k; COVER_TITLE_1_PNG is 16.
	 */
	public static final int COVER_TITLE_0_PNG = 15;
	public static final int COVER_TITLE_1_PNG = 16;
	public static final int COVER_WHITE_BACK_PNG = 17;
	public static final int COVER_WHITE_UP_PNG = 18;
	public static final int COVER_WORD_PNG = 19;
	public static final int _NumFile = 20;
}
