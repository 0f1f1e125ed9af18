/*
 * Runs a four-slot card shop held in static arrays. The refresh methods fill cardID from fixed
 * cards or weighted random draws, restart the countdown, and reset every slot to unrevealed
 * (showCardID -1) and untaken (hasGet false). open then reveals into a chosen display slot the
 * lowest-level card still untaken. It pays that card out either as player money or as one more
 * count in Card.num.
 */
package st;

import com.dralatec.pub.Tools;

public class Tarot {

	/** 卡牌刷新间隔时间(单位：秒) */
	public static final int REFRESH_SECONDS = 3600;

	/** 商店刷新剩余时间 */
	static public int remainSecond;
	/** 商店刷新商品个数 */
	static public final int NUM = 4;
	/** 商店刷新商品的ID（此ID是卡牌ID） */
	static public int[] cardID = new int[NUM];
	/** 商店拍下物品的ID（此ID是卡牌ID，-1为未打开卡牌） */
	static public int[] showCardID = new int[NUM];
	/** 商店是否已购买 */
	static public boolean[] hasGet = new boolean[NUM];

	/**
	 * 开启需要付款金额
	 */
	public static int getOpenRequestMoney() {
		return 0;
	}

	//通常刷新需要金币
	public static int getCommonRefreshRequestMoney() {
		// 3000 * 10 = 30000 coins. The best refresh below costs 60000.
		return 3000 * 10;
	}
	//最佳刷新需要金币
	public static int getBestRefreshRequestMoney() {
		return 6000 * 10;
	}

	/**
	 * Best refresh is allowed from VIP level 3 upward.
	 */
	public static boolean canBestRefresh() {
		if(GameMain.vipLv >= 3) {
			return true;
		}
		return false;
	}

	/**
	 * Counts cards already taken, whatever display slot each was revealed into.
	 */
	public static int getOpenedNum() {
		int n = 0;
		for (int i = 0; i < hasGet.length; i++) {
			if(hasGet[i]) {
				n++;
			}
		}
		return n;
	}

	public static void open(int id) {
		// The display slot id is separate from the source slot n. A display slot that already
		// shows a card is left untouched.
		if(showCardID[id] != -1) {
			return ;
		}

		//系统随机(随机等级最低的)
		int max = 100;
		int n = 0;
		// Strict < keeps the earliest index on ties, so among untaken slots with levels 2, 1, 1, 3
		// the pick is slot 1. Taken slots are skipped.
		for (int i = 0; i < 4; i++) {
			if(!hasGet[i] && Card.getLevel(cardID[i]) < max) {
				max = Card.getLevel(cardID[i]);
				n = i;
			}
		}
		hasGet[n] = true;

		showCardID[id] = cardID[n];
		if(Card.isMoney(showCardID[id])) {
			GameMain.addPlayerMoney(Card.getMoneyNum(showCardID[id]));
		} else {
			Card.num[showCardID[id]]++;
			System.out.println("获得卡片：" + Card.getName(showCardID[id]) + ",当前持有: " + Card.num[showCardID[id]]);
		}

	}
	
	/**
	 * Reveals source slot 0 directly into display slot 0, with no level search and no check of
	 * showCardID.
	 */
	public static void firstOpen() {
		hasGet[0] = true;

		showCardID[0] = cardID[0];
		if(Card.isMoney(showCardID[0])) {
			GameMain.addPlayerMoney(Card.getMoneyNum(showCardID[0]));
		} else {
			Card.num[showCardID[0]]++;
		}
	}

	/**
	 * Sets a fixed starting stock instead of a random draw.
	 */
	public static void firstRefresh() {
		cardID[0] = Card.ID_MONEY_500;
		cardID[1] = Card.ID_ZHADAN;
		cardID[2] = Card.ID_TICKET_ZHUANYE;
		cardID[3] = Card.ID_BOX_KEY;
		remainSecond = REFRESH_SECONDS;

		//置所有卖品为未购买状态、未打开状态
		for (int i = 0; i < NUM; i++) {
			showCardID[i] = -1;
			hasGet[i] = false;
		}
	}

	public static void commonRefresh() {
		for (int i = 0; i < NUM; i++) {
			// Walks Card.getCommon weights as cumulative buckets. With weights 30, 50, 20 and ran
			// 65: 65 > 30, so ran becomes 35, which is ≤ 50, so card 1 is chosen. If ran outlasts
			// every weight, cardID[i] keeps its old value.
			int ran = Tools.NextInt(1, 100);
			for (int j = 0; j < Card.ALL; j++) {
				if(ran <= Card.getCommon(j)) {
					cardID[i] = j;
					break;
				} else {
					ran -= Card.getCommon(j);
				}
			}
			System.out.println("CommonRefresh:cardID["+i+"] = " + cardID[i]);
		}
		remainSecond = REFRESH_SECONDS;

		//置所有卖品为未购买状态、未打开状态
		for (int i = 0; i < NUM; i++) {
			showCardID[i] = -1;
			hasGet[i] = false;
		}
	}

	public static void bestRefresh() {
		for (int i = 0; i < NUM; i++) {
			// Same cumulative bucket walk as commonRefresh, but over the Card.getBest weight
			// table.
			int ran = Tools.NextInt(1, 100);
			for (int j = 0; j < Card.ALL; j++) {
				if(ran <= Card.getBest(j)) {
					cardID[i] = j;
					break;
				} else {
					ran -= Card.getBest(j);
				}
			}
			System.out.println("BestRefresh:cardID["+i+"] = " + cardID[i]);
		}
		remainSecond = REFRESH_SECONDS;

		//置所有卖品为未购买状态、未打开状态
		for (int i = 0; i < NUM; i++) {
			showCardID[i] = -1;
			hasGet[i] = false;
		}
	}
}
