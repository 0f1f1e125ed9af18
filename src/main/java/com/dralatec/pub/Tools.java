/*
 * Static helpers for straight-line paths, bounded random integers, factorials and clock strings.
 */
package com.dralatec.pub;

import java.util.Random;

public class Tools {
	private static Random rand = new Random(System.currentTimeMillis());
	
	public static int[] getPathXY(int startX, int startY, int endX, int endY, int MaxFrame, int curFrame){
		int[] r = new int[2];
		if(curFrame<1){
			r[0] = startX;
			r[1] = startY;
		}else if(curFrame>MaxFrame){
			r[0] = endX;
			r[1] = endY;
		}else{
			int stepX, stepY;
			// Integer steps truncate: from 0 to 10 over 3 frames the step is 3, giving 9 at frame
			// 3 and 10 from frame 4 on.
			stepX = (endX - startX) / MaxFrame;
			stepY = (endY - startY) / MaxFrame;
			r[0] = (stepX * curFrame) + startX;
			r[1] = (stepY * curFrame) + startY;
		}
		return r;
	}
	
	public static int NextInt(int min, int max) {
		// Both bounds zero returns 0 without drawing a number.
		if(min==0&&max==0){
			min=0;
		}else if (max - min + 1 == 0) {
			Debug.print("Warning", "NextInt max - min + 1 == 0");
		} else {
			int tmp=Math.abs(rand.nextInt());
			// Inclusive range: min 3 and max 5 gives 3 plus tmp mod 3, so 3 to 5.
			min = min + (tmp % (max - min + 1));
		}
		return min;
	}
	public static int NextInt() {
		return Math.abs(rand.nextInt());
	}
	public static int NextInt(int max) {
		return Math.abs(rand.nextInt())&max;
	}


	public static int factorial(int num) {
		int total = 1;
		for (int i = 1; i <= num; i++) {
			total *= i;
		}
		return total;
	}
	public static String formatSecondToHHMMSS(int second){
		int hour = second / 3600;
		int minute = (second % 3600) / 60;
		// For 3725 seconds this gives 1, 2 and 5, formatted as "01:02:05".
		int sec = (second % 60);
		return (hour < 10 ? "0"+hour:""+hour)+":"+(minute < 10 ? "0"+minute:""+minute)+":"+(sec < 10 ? "0"+sec:""+sec);
	}
}
