/*
 * Holds compile-time constants: the key codes that Key reads, alternate and platform key codes,
 * layout numbers for the logo screens, the soft-key setting, a font index, the logical canvas size
 * and the splash grid. It has only static final fields and no methods.
 */
package com.dralatec.pub;

public class UI {

	public static final boolean TOUCH_SCREEN = true;

	public static final int KEY_POUND = 60; // #
	public static final int KEY_STAR = 61; // *
	/**
	 * The "no key" marker in Key's code fields and button slots; it must differ from every real
	 * keycode.
	 */
	public static final int KEY_NONE = 0xFFFFFFF;

	/**
	 * The soft keys and arrows are negative codes that getKeyID maps to ids 12 to 18.
	 */
	public static final int KEY_SOFTKEY1 = -6;
	public static final int KEY_SOFTKEY2 = -7;
	public static final int KEY_SOFTKEY3 = -5;
	public static final int KEY_UP_ARROW = -1;
	public static final int KEY_DOWN_ARROW = -2;
	public static final int KEY_LEFT_ARROW = -3;
	public static final int KEY_RIGHT_ARROW = -4;

	/**
	 * getKeyID turns these consecutive codes into ids 0 to 9 by subtracting 50.
	 */
	public static final int KEY_NUM0 = 50;
	public static final int KEY_NUM1 = 51;
	public static final int KEY_NUM2 = 52;
	public static final int KEY_NUM3 = 53;
	public static final int KEY_NUM4 = 54;
	public static final int KEY_NUM5 = 55;
	public static final int KEY_NUM6 = 56;
	public static final int KEY_NUM7 = 57;
	public static final int KEY_NUM8 = 58;
	public static final int KEY_NUM9 = 59;
	
	/**
	 * These alternate codes, like the menu, back and home codes below, get no id from getKeyID, so
	 * they never set mask bits.
	 */
	public static final int KEY_NUM0_2 = 109;
	public static final int KEY_NUM1_2 = 114;
	public static final int KEY_NUM2_2 = 116;
	public static final int KEY_NUM3_2 = 121;
	public static final int KEY_NUM4_2 = 102;
	public static final int KEY_NUM5_2 = 103;
	public static final int KEY_NUM6_2 = 104;
	public static final int KEY_NUM7_2 = 118;
	public static final int KEY_NUM8_2 = 98;
	public static final int KEY_NUM9_2 = 110;
	public static final int KEY_POUND_2 = 106;
	public static final int KEY_STAR_2 = 117;

	public static final int KEY_Menu = 82;
	public static final int KEY_Back =4;
	public static final int KEY_Home =3;
	
	// ///////////////////////////////////////////////////////////
	// LOGO Version !
	// ///////////////////////////////////////////////////////////

	public static final int LOGO_Steps = 5;
	public static final int LOGO_StepX = 0;

	public static final int LOGO12_H = 77;
	public static final int LOGO1_X = 342;
	public static final int LOGO1_Y = 113;
	public static final int LOGO1_W = 116;
	public static final int LOGO2_X = 0;
	public static final int LOGO2_Y = 303;
	public static final int LOGO2_W = 61;

	private static final boolean LOGO_SMALL = false;
	
	public static final int LOGO3_X = 0;
	public static final int LOGO3_Y = 341;
	public static final int LOGO3_W = 0;
	public static final int LOGO3_H = 0;

	// ///////////////////////////////////////////////////////////
	// SOFTKEY RELATIVE
	// ///////////////////////////////////////////////////////////

	public static final boolean SWAP_SOFT_KEY = false;

 public static final int Font_Head = 0;
 
	/**
	 * Logical canvas width and height in pixels.
	 */
	public static final int cw = 800;
	public static final int ch = 480;
	
	/**
	 * Cell size and column and row counts for the splash grid.
	 */
	public static final int Splash_W = 16, Splash_H = 16;
	public static final int Splash_Cols = 11, Splash_Rows = 7;
}
