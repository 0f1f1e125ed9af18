/*
 * Indexes three BG entries from 0, and _NumFile is their count, 3.
 */
package com.dralatec.bin;

public class BBg 
{
	public static final int BG_BG_FIGHT_PNG = 0;
	public static final int BG_S33_PNG = 1;
	public static final int BG_SCROLL_PNG = 2;
	public static final int _NumFile = 3;
}
