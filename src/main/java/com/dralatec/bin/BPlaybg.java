/*
 * Numbers five PLAYBG entries from 0, with the three BACK entries taking 0 to 2 and _NumFile
 * holding the count.
 */
package com.dralatec.bin;

public class BPlaybg 
{
	public static final int PLAYBG_BACK_JPG = 0;
	public static final int PLAYBG_BACK_1_JPG = 1;
	public static final int PLAYBG_BACK_2_JPG = 2;
	public static final int PLAYBG_PAI_PNG = 3;
	public static final int PLAYBG_TABLE_PNG = 4;
	public static final int _NumFile = 5;
}
