/*
 * Static lookups over the holiday tables loaded into Data. Dates are stored as text such as
 * 5.1~5.3 and parsed into the month, start day and end day, and the end month is skipped.
 */
package st;

import st.data.Data;

public class Holiday {

	public static String getTitle(int index) {
		return Data.holidaytitle[index];
	}

	public static int getNum() {
		return Data.holidaytitle.length;
	}

	public static String getDateDesc(int index) {
		return Data.holidaydate[index];
	}

	/**
	 * 月，开始日，结束日
	 */
	public static int[] getDate(int index) {
		String date = Data.holidaydate[index];
		System.out.println("date = " + date);
		
		
		String[] temp = date.split("~");
		String[] start = temp[0].split("\\.");
		String[] end = temp[1].split("\\.");
		int month = Integer.parseInt(start[0]);
		int dayStart = Integer.parseInt(start[1]);
		int dayEnd = Integer.parseInt(end[1]);
		return new int[] { month, dayStart, dayEnd };
	}

	/**
	 * Returns the first holiday in the given month whose day range covers day, or -1 if there is
	 * none.
	 */
	public static int getActiveIndex(int month,int day) {

		for (int i = 0; i < getNum(); i++) {
			if (getDate(i)[0]==month) {
				if (getDate(i)[1] <= day && getDate(i)[2]>=day) {
					return i;
				}
			}
		}
		return -1;
	}
	
	public static int getNextIndex(int month,int day) {
		for (int i = 0; i < getNum(); i++) {
			if (getDate(i)[0]>=month) {
				if (getDate(i)[0]!=month || getDate(i)[2]>=day) {
					return i;
				}
			}
		}
		// When no entry falls in a later month or is still running this month, returns 0, the
		// first entry.
		return 0;
	}
	
	public static String getContent(int index) {
		return Data.holidaycontent[index];
	}
}
