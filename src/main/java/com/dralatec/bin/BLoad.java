/*
 * Numbers three LOAD entries from 0, and _NumFile is their count.
 */
package com.dralatec.bin;

public class BLoad 
{
	public static final int LOAD_DOT_PNG = 0;
	public static final int LOAD_ROLE_PNG = 1;
	public static final int LOAD_WORD_PNG = 2;
	public static final int _NumFile = 3;
}
