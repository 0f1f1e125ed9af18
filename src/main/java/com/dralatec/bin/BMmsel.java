/*
 * Numbers eight MMSEL entries from 0 to 7, with _NumFile holding the count of 8 for sizing arrays
 * or bounding loops.
 */
package com.dralatec.bin;

public class BMmsel 
{
	public static final int MMSEL_CLOSE_PNG = 0;
	public static final int MMSEL_MM_0_PNG = 1;
	public static final int MMSEL_MM_NAME_PNG = 2;
	public static final int MMSEL_MM_SEL_PNG = 3;
	public static final int MMSEL_MM_WHITE_PNG = 4;
	public static final int MMSEL_SEL_STAR_PNG = 5;
	public static final int MMSEL_WEI3_PNG = 6;
	public static final int MMSEL_WORD_PNG = 7;
	public static final int _NumFile = 8;
}
