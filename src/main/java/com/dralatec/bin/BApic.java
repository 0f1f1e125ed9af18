/*
 * Numbers twenty-one LION_PIC entries consecutively from 0, and _NumFile holds their count so
 * callers can size an array or bound a loop by it.
 */
package com.dralatec.bin;

public class BApic
{
	/**
	 * The number in each name is one more than its value, so entry nn has value nn - 1;
	 * LION_PIC_LION_21_PNG is 20.
	 */
	public static final int LION_PIC_LION_01_PNG = 0;
	public static final int LION_PIC_LION_02_PNG = 1;
	public static final int LION_PIC_LION_03_PNG = 2;
	public static final int LION_PIC_LION_04_PNG = 3;
	public static final int LION_PIC_LION_05_PNG = 4;
	public static final int LION_PIC_LION_06_PNG = 5;
	public static final int LION_PIC_LION_07_PNG = 6;
	public static final int LION_PIC_LION_08_PNG = 7;
	public static final int LION_PIC_LION_09_PNG = 8;
	public static final int LION_PIC_LION_10_PNG = 9;
	public static final int LION_PIC_LION_11_PNG = 10;
	public static final int LION_PIC_LION_12_PNG = 11;
	public static final int LION_PIC_LION_13_PNG = 12;
	public static final int LION_PIC_LION_14_PNG = 13;
	public static final int LION_PIC_LION_15_PNG = 14;
	public static final int LION_PIC_LION_16_PNG = 15;
	public static final int LION_PIC_LION_17_PNG = 16;
	public static final int LION_PIC_LION_18_PNG = 17;
	public static final int LION_PIC_LION_19_PNG = 18;
	public static final int LION_PIC_LION_20_PNG = 19;
	public static final int LION_PIC_LION_21_PNG = 20;
	/**
	 * Equals the last value plus one (20 + 1); keep it in step when entries are added or removed.
	 */
	public static final int _NumFile = 21;
}
