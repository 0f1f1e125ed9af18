/*
 * Numbers four PAY entries from 0 to 3, with _NumFile holding the count.
 */
package com.dralatec.bin;

public class BPay 
{
	public static final int PAY_PRESS_PNG = 0;
	public static final int PAY_PRESS_BUY_PNG = 1;
	public static final int PAY_PRESS_GET_PNG = 2;
	public static final int PAY_RMB_PNG = 3;
	public static final int _NumFile = 4;
}
