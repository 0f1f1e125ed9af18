/*
 * Console and on-screen debug output. Most print overloads come in pairs: one prints
 * unconditionally, and one takes a priority byte and adds a bracketed level header. Numbers are
 * formatted through Long.toString, optionally in a given radix. The Assert overloads print only
 * when their first argument is true and throw nothing otherwise. Two memory helpers draw the
 * current runtime figure as black text on a white box through st.Graphics.
 */
package com.dralatec.pub;

import st.Graphics;

public class Debug
{
	/**
	 * Priority levels; getHead maps each of these five values to a header.
	 */
	public static final byte DEBUG = 0;
	public static final byte INFO = 1;
	public static final byte WARN = 2;
	public static final byte ERROR = 3;
	public static final byte FATAL = 4;
	
	private static final String HEAD_DEBUG = "[DEBUG] ";
	private static final String HEAD_INFO = "[INFOM] ";
	private static final String HEAD_WARN = "[WARNI] ";
	private static final String HEAD_ERROR = "[ERROR] ";
	private static final String HEAD_FATAL = "[FATAL] ";
	/**
	 * Any value outside 0 to 4 leaves s null, and string concatenation in the callers then prints
	 * the word null as the header.
	 */
	public static String getHead(byte pri){
		String s = null;
		switch (pri) {
			case 0: s=HEAD_DEBUG;break;
			case 1: s=HEAD_INFO; break;
			case 2: s=HEAD_WARN; break;
			case 3: s=HEAD_ERROR;break;
			case 4: s=HEAD_FATAL;break;
		}
		return s;
	}
	
	/**
	 * Accepts every non-negative priority, so all five defined levels print and only negative
	 * values are suppressed.
	 */
	private static boolean isPrint(int pri){
		return pri >= 0;
	}
	
	public static void print(Exception ex){
		ex.printStackTrace();
	}
	
	/**
	 * The header goes on its own line, followed by the stack trace.
	 */
	public static void print(Exception ex, byte pri){
		if(isPrint(pri)){
			System.out.println(getHead(pri));
			ex.printStackTrace();
		}
	}
	
	public static void print(long num){
		System.out.println(Long.toString(num));
	}
	
	public static void print(long num, byte pri){
		if(isPrint(pri))System.out.println(getHead(pri)+Long.toString(num));
	}
	
	public static void print(boolean bool){
		System.out.println(bool+"");
	}
	
	public static void print(boolean bool, byte pri){
		if(isPrint(pri))System.out.println(getHead(pri)+bool);
	}
	
	public static void print(long num, int radix){
		System.out.println(Long.toString(num, radix));
	}
	
	public static void print(long num, int radix, byte pri){
		if(isPrint(pri))System.out.println(getHead(pri)+Long.toString(num, radix));
	}
	
	public static void print(String str){
		System.out.println(str);
	}
	
	public static void print(String str, byte pri){
		if(isPrint(pri))System.out.println(getHead(pri)+str);
	}
	
	public static void print(String name, long value, int radix){
		System.out.println(name+" = "+Long.toString(value, radix));
	}
	
	public static void print(String name, long value, int radix, byte pri){
		if(isPrint(pri))System.out.println(getHead(pri)+name+" = "+Long.toString(value, radix));
	}
	
	public static void print(String name, long value){
		System.out.println(name+" = "+value);
	}
	
	public static void print(String name, long value, byte pri){
		if(isPrint(pri))System.out.println(getHead(pri)+name+" = "+value);
	}
	
	public static void print(String name, boolean value){
		System.out.println(name+" = "+value);
	}
	
	public static void print(String name, boolean value, byte pri){
		if(isPrint(pri))System.out.println(getHead(pri)+name+" = "+value);
	}
	
	public static void print(String title, String info){
		System.out.println("["+title+"]\t\t"+info);
	}
	
	/**
	 * Same layout as the two-argument form, with the header in front and two tab characters
	 * between the title and the info.
	 */
	public static void print(String title, String info, byte pri){
		if(isPrint(pri))System.out.println(getHead(pri)+"["+title+"]"+'\t'+'\t'+info);
	}
	
	/**
	 * Requests a garbage collection first, so the figure printed is read after that request.
	 */
	public static void printFreeMemory() {
		System.gc();
		System.out.print("Free memory: ");
		System.out.println(Runtime.getRuntime().freeMemory());
	}
	
	/**
	 * Fills a box exactly as wide and tall as the number text in white, then draws the text over
	 * it in black with anchor 20 at the same x and y.
	 */
	public static void showFreeMemory(Graphics g, int x, int y) {
		
		g.setColor(0x00FFFFFF);
		String fm = ""+Runtime.getRuntime().freeMemory();
		g.fillRect(x, y, (int)g.font.stringWidth(fm), g.font.getHeight());
		g.setColor(0x00000000);
		g.drawString(fm, x, y, 20); 
	}
	
	/**
	 * Shows used memory, computed as total minus free, with the same box-and-text drawing as
	 * showFreeMemory.
	 */
	public static void showUseMemery(Graphics g, int x,int y)
	{
		g.setColor(0x00FFFFFF);
		String fm = ""+(Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory());
		g.fillRect(x, y, (int)g.font.stringWidth(fm), g.font.getHeight());
		g.setColor(0x00000000);
		g.drawString(fm, x, y, 20);
	}
	
	/**
	 * Prints each element as "[index] value" in the given radix, then two blank lines; elements
	 * widen to long, so a byte of -1 in radix 16 prints as -1.
	 */
	public static void print(byte[] arr, int radix){
		for(int i = 0;i<arr.length;i++){
			System.out.print("["+i+"] ");
			System.out.println(Long.toString(arr[i], radix));
		}
		System.out.println();
		System.out.println();
	}
	
	public static void print(byte[] arr, int radix, byte pri){
		if(isPrint(pri)){
			for(int i = 0;i<arr.length;i++){
				System.out.print(getHead(pri)+"["+i+"] ");
				System.out.println(Long.toString(arr[i], radix));
			}
			System.out.println();
			System.out.println();
		}
	}
	
	public static void print(short[] arr, int radix){
		for(int i = 0;i<arr.length;i++){
			System.out.print("["+i+"] ");
			System.out.println(Long.toString(arr[i], radix));
		}
		System.out.println();
		System.out.println();
	}
	
	public static void print(short[] arr, int radix, byte pri){
		if(isPrint(pri)){
			for(int i = 0;i<arr.length;i++){
				System.out.print(getHead(pri)+"["+i+"] ");
				System.out.println(Long.toString(arr[i], radix));
			}
			System.out.println();
			System.out.println();
		}
	}
	
	public static void print(int[] arr, int radix){
		for(int i = 0;i<arr.length;i++){
			System.out.print("["+i+"] ");
			System.out.println(Long.toString(arr[i], radix));
		}
		System.out.println();
		System.out.println();
	}
	
	public static void print(int[] arr, int radix, byte pri){
		if(isPrint(pri)){
			for(int i = 0;i<arr.length;i++){
				System.out.print(getHead(pri)+"["+i+"] ");
				System.out.println(Long.toString(arr[i], radix));
			}
			System.out.println();
			System.out.println();
		}
	}
	
	/**
	 * Prints only when _if is true; a false condition produces no output and no exception.
	 */
	public static void Assert(boolean _if, long num){
		if(_if)
		System.out.println(Long.toString(num));
	}
	
	public static void Assert(boolean _if, boolean bool){
		if(_if)
		System.out.println(bool+"");
	}
	
	public static void Assert(boolean _if, long num, int radix){
		if(_if)
		System.out.println(Long.toString(num, radix));
	}
	
	public static void Assert(boolean _if, String str){
		if(_if)
		System.out.println(str);
	}
	
	public static void Assert(boolean _if, String name, long value, int radix){
		if(_if)
		System.out.println(name+" = "+Long.toString(value, radix));
	}
	
	public static void Assert(boolean _if, String name, long value){
		if(_if)
		System.out.println(name+" = "+value);
	}
	
	public static void Assert(boolean _if, String name, boolean value){
		if(_if)
		System.out.println(name+" = "+value);
	}
	
	public static void Assert(boolean _if, String title, String info){
		if(_if)
		System.out.println("["+title+"]\t\t"+info);
	}
}
