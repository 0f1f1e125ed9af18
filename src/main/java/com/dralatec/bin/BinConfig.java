/*
 * Holds a single shared constant for bin handling.
 */
package com.dralatec.bin;

public class BinConfig {
	public static final int BINTYPE = 0x29;

}
