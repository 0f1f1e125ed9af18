/*
 * Gives each of thirty named groups a fixed integer ID and a lowercase string name, and keeps the
 * two paired by position so that BinNames[ID_X] is the string S_X. The IDs, the S_ constants and
 * the array all list the names in the same alphabetical order, and that shared order is the only
 * thing keeping each pair matched.
 */
package com.dralatec.bin;

public class B 
{	
	/**
	 * IDs run from 0 with no gaps, so each one is a valid index into BinNames; inserting a group
	 * in the middle means renumbering every ID after it.
	 */
	public static final int ID_ADATA = 0; 
	public static final int ID_ARCH = 1; 
	public static final int ID_CARD = 2; 
	public static final int ID_COVER = 3; 
	public static final int ID_DAILY = 4; 
	public static final int ID_EFFECT = 5; 
	public static final int ID_END = 6; 
	public static final int ID_HOLIDAY = 7; 
	public static final int ID_LOAD = 8; 
	public static final int ID_MMSEL = 9; 
	public static final int ID_PAI = 10; 
	public static final int ID_PANDORA = 11; 
	public static final int ID_PAY = 12; 
	public static final int ID_PLAYBG = 13; 
	public static final int ID_RP0 = 14; 
	public static final int ID_RP1 = 15; 
	public static final int ID_RP2 = 16; 
	public static final int ID_RP3 = 17; 
	public static final int ID_RP4 = 18; 
	public static final int ID_RP5 = 19; 
	public static final int ID_RP6 = 20; 
	public static final int ID_RP7 = 21; 
	public static final int ID_TAROT = 22; 
	public static final int ID_THEME = 23; 
	public static final int ID_TXT = 24; 
	public static final int ID_UI = 25; 
	public static final int ID_UIBG = 26; 
	public static final int ID_VENUE = 27; 
	public static final int ID_VIP = 28; 
	public static final int ID_WANTED = 29; 
	/**
	 * Count of the IDs above, one past ID_WANTED (29), and equal to BinNames.length; raise it
	 * whenever an ID is added.
	 */
	public static final int BinNums = 30; 
	
	
	/**
	 * One name per ID, spelled as that ID's suffix in lower case; for example, ID_PLAYBG pairs
	 * with "playbg".
	 */
	public static final String S_ADATA = "adata";
	public static final String S_ARCH = "arch";
	public static final String S_CARD = "card";
	public static final String S_COVER = "cover";
	public static final String S_DAILY = "daily";
	public static final String S_EFFECT = "effect";
	public static final String S_END = "end";
	public static final String S_HOLIDAY = "holiday";
	public static final String S_LOAD = "load";
	public static final String S_MMSEL = "mmsel";
	public static final String S_PAI = "pai";
	public static final String S_PANDORA = "pandora";
	public static final String S_PAY = "pay";
	public static final String S_PLAYBG = "playbg";
	public static final String S_RP0 = "rp0";
	public static final String S_RP1 = "rp1";
	public static final String S_RP2 = "rp2";
	public static final String S_RP3 = "rp3";
	public static final String S_RP4 = "rp4";
	public static final String S_RP5 = "rp5";
	public static final String S_RP6 = "rp6";
	public static final String S_RP7 = "rp7";
	public static final String S_TAROT = "tarot";
	public static final String S_THEME = "theme";
	public static final String S_TXT = "txt";
	public static final String S_UI = "ui";
	public static final String S_UIBG = "uibg";
	public static final String S_VENUE = "venue";
	public static final String S_VIP = "vip";
	public static final String S_WANTED = "wanted";
	
	
	/**
	 * Entry i is the name for ID i; for example, BinNames[ID_RP3] is BinNames[17], which is "rp3".
	 * The trailing comma adds no element, so the length stays 30, matching BinNums.
	 */
	public final static String[] BinNames = new String[]
	{
		S_ADATA ,S_ARCH ,S_CARD ,S_COVER ,S_DAILY ,S_EFFECT ,S_END ,S_HOLIDAY ,S_LOAD ,S_MMSEL ,
		S_PAI ,S_PANDORA ,S_PAY ,S_PLAYBG ,S_RP0 ,S_RP1 ,S_RP2 ,S_RP3 ,S_RP4 ,S_RP5 ,
		S_RP6 ,S_RP7 ,S_TAROT ,S_THEME ,S_TXT ,S_UI ,S_UIBG ,S_VENUE ,S_VIP ,S_WANTED ,
	};
	
}
