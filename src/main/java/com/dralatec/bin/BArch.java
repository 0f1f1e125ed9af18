/*
 * Assigns consecutive indices from 0 to fourteen ARCH entries, with _NumFile giving the total.
 */
package com.dralatec.bin;

public class BArch 
{
	public static final int ARCH_BACK_PNG = 0;
	public static final int ARCH_BOX_PNG = 1;
	public static final int ARCH_FILL_PNG = 2;
	public static final int ARCH_FILL_CORNER_PNG = 3;
	/**
	 * The eight icons sit at 4 through 11, so icon k has value 4 + k; ARCH_ICON_05_PNG is 9.
	 */
	public static final int ARCH_ICON_00_PNG = 4;
	public static final int ARCH_ICON_01_PNG = 5;
	public static final int ARCH_ICON_02_PNG = 6;
	public static final int ARCH_ICON_03_PNG = 7;
	public static final int ARCH_ICON_04_PNG = 8;
	public static final int ARCH_ICON_05_PNG = 9;
	public static final int ARCH_ICON_06_PNG = 10;
	public static final int ARCH_ICON_07_PNG = 11;
	public static final int ARCH_STAR_0_PNG = 12;
	public static final int ARCH_STAR_1_PNG = 13;
	public static final int _NumFile = 14;
}
