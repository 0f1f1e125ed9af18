/*
 * Describes five venues, numbered 0 to 4, through parallel lookup tables. It also picks the
 * highest venue a player can enter, based either on their money or on an entry ticket counted in
 * Card.num.
 */
package st;

/*
 * Venue 场次
 * 
 */
public class Venue {
	public static final int NUM = 5;// 5个场次
	private static final int[] BASE_FEN = { 2, 12, 80, 600, 2500 };// 基础分
	private static final int[] MUL = { 1, 1, 1, 1, 1 };// 场次内的加倍
	private static final boolean[] LAIZI_MODE = { false, false, true, true, true };
	private static final int[] REQUEST_VIP_LEVEL = { 1, 2, 3, 4, 5 };
	private static final int[] REQUEST_MIN_MONEY = { 0, 3000, 30000, 200000,
			1000000 };
	private static final int[] INIT_FEN = { 10000, 50000, 500000, 5000000, 50000000 };

	public Venue() {

	}

	/**
	 * The getters index the tables directly, so a venue outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getBaseFen(int venue) {
		return BASE_FEN[venue];
	}

	public static int getMul(int venue) {
		return MUL[venue];
	}

	public static boolean isLaiziMode(int venue) {
		return LAIZI_MODE[venue];
	}

	public static int getRequestVipLevel(int venue) {
		return REQUEST_VIP_LEVEL[venue];
	}

	public static int getRequestMinMoney(int venue) {
		return REQUEST_MIN_MONEY[venue];
	}

	public static int initFen(int venue) {
		return INIT_FEN[venue];
	}

	public static int getTheMaxCanIn(int vipLevel, int money) {
		int venue1 = 0;
		int venue2 = 0;
		// 按金币可进入的最高场次
		for (int i = 0; i < Venue.NUM
				&& Venue.getRequestMinMoney(i) <= money; i++) {
			venue1 = i;
		}
		// 持有入场券的更高场次
		int takeVenue = 0;
		// Scans downward from venue 4 and stops above venue1 and above 0, so getInTicket is never
		// asked for venue 0, which has no ticket. The first venue with a positive ticket count
		// wins.
		for (int i = Venue.NUM - 1; i > venue1 && i > 0; i--) {
			if (Card.num[Venue.getInTicket(i)] > 0) {
				takeVenue = i;
				break;
			}
		}
		venue2 = takeVenue;
		// Both candidates already lie within 0 to 4, so the result is the larger of the two.
		return Math.min(Venue.NUM, Math.max(venue1, venue2));// 两者最大的。但不能超过NUM
	}
	
	public static int getInTicket(int venue){
		switch (venue) {
		case 1:
			return Card.ID_TICKET_ZHUANYE;
		case 2:
			return Card.ID_TICKET_GAOSHOU;
		case 3:
			return Card.ID_TICKET_ZHIZUN;
		case 4:
			return Card.ID_TICKET_DIWANG;
		}
		return -1;
	}

}
