/*
 * Numbers five PANDORA entries from 0; the three boxes take 0 to 2, so box k has value k.
 */
package com.dralatec.bin;

public class BPandora 
{
	public static final int PANDORA_BOX_0_PNG = 0;
	public static final int PANDORA_BOX_1_PNG = 1;
	public static final int PANDORA_BOX_2_PNG = 2;
	public static final int PANDORA_WORD_CONTINUE_PNG = 3;
	public static final int PANDORA_WORD_PANDORA_PNG = 4;
	public static final int _NumFile = 5;
}
