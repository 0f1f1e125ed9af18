/*
 * A daily task whose id selects its goal, reward and description from the Data tables, while cur
 * tracks progress toward that goal. Progress changes only through setCur and addCur, and
 * isFinished compares it with the goal.
 */
package st;

import st.data.Data;

public class Daily {

	private int id;
	private int cur;

	public Daily(int index) {
		this.id = index;
		cur = 0;
	}

	static public final int INDEX_TOTAL_ROUND3 = 0;
	static public final int INDEX_TOTAL_ROUND10 = 1;
	static public final int INDEX_WIN_ROUND = 2;
	static public final int INDEX_OUT_DANSHUN = 3;
	static public final int INDEX_OUT_SHUANGSHUN = 4;
	static public final int INDEX_OUT_FEIJI = 5;
	static public final int INDEX_OUT_BOMB = 6;
	static public final int INDEX_OUT_SPRING = 7;
	static public final int INDEX_GET_MONEY_0 = 8;
	static public final int INDEX_GET_MONEY_1 = 9;
	static public final int INDEX_GET_MONEY_2 = 10;
	static public final int INDEX_GET_MONEY_3 = 11;
	static public final int INDEX_TAROT = 12;
	static public final int INDEX_USE_REMEBER = 13;


	static public final int INDEX_OPEN_PANDORA = 14;
	static public final int INDEX_IN_VENUE_0 = 15;
	static public final int INDEX_IN_VENUE_1 = 16;
	static public final int INDEX_IN_VENUE_2 = 17;
	static public final int INDEX_IN_VENUE_3 = 18;
	static public final int INDEX_IN_VENUE_4 = 19;
	static public final int INDEX_USE_SUPERBOMB = 20;
	static public final int INDEX_CHANGE_BG_THEME = 21;
	static public final int INDEX_CHANGE_PAI_THEME = 22;
	static public final int INDEX_CHOOSE_MM = 23;



	public int getRequest() {
		return Data.dailyrequest[id];
	}

	public int getRewardLiveNess() {
		return Data.dailyreward[id];
	}

	public String getIntro() {
		// Replaces every "$", escaped because $ is a regex metacharacter, with the goal; for the
		// two ids in specialID the goal is integer-divided by 10000 and given the literal suffix,
		// so 50000 shows as 5 and 15000 as 1.
		return Data.dailyintro[id].replaceAll("\\$", "" + (specialID() ? (getRequest() / 10000) + "万" : getRequest()));
	}

	public boolean specialID() {
		return id == INDEX_GET_MONEY_2 || id == INDEX_GET_MONEY_3;
	}

	public boolean isFinished() {
		return getCur() >= getRequest();
	}

	/**
	 * Counts tasks by the intro table's length, so valid ids run from 0 to one less than that.
	 */
	public static int getNum() {
		return Data.dailyintro.length;
	}

	public int getCur() {
		return cur;
	}

	/**
	 * Caps progress at the goal for display: cur 7 with goal 3 shows 3, while getCur still returns
	 * 7.
	 */
	public int getCurShow() {
		return Math.min(cur, getRequest());
	}

	public void setCur(int cur) {
		this.cur = cur;
	}

	/**
	 * No cap is applied, so cur can run past the goal, and a negative inc lowers it.
	 */
	public void addCur(int inc) {
		this.cur += inc;
	}

	public int getId() {
		return id;
	}

}
