/*
 * Holds one randomly rolled task: a first condition drawn from four kinds, a countdown of matches,
 * and a reward card picked by weight. refresh must run before the getters return meaningful
 * values, and upDate then lowers the countdown until isOver reports it done.
 */
package st;

import com.dralatec.pub.Tools;

public class Wanted {
	//取道具条件类型
	public static final int TYPE_CONDITION1_USE_CARD = 0;
	public static final int TYPE_CONDITION1_SEL_MM = 1;
	public static final int TYPE_CONDITION1_USE_SUPERBOMB = 2;
	public static final int TYPE_CONDITION1_USE_REMEBER = 3;
	//条件1类型
	private int con1Type;
	//条件1参数
	private int con1Data;
	//条件2参数
	private int con2Data;
	
	//报酬道具ID
	private int rewardCardID;
	
	/**
	 * Card and role indices are drawn with the active count minus one as the upper bound, so
	 * callers should pass counts of at least one.
	 */
	public void refresh(final int cardActivedNum, final int mmActivedNum) {
		con1Type = Tools.NextInt(TYPE_CONDITION1_USE_CARD, TYPE_CONDITION1_USE_REMEBER);
		switch (con1Type) {
		case TYPE_CONDITION1_USE_CARD:
			con1Data = Tools.NextInt(0, cardActivedNum - 1);
			break;
		case TYPE_CONDITION1_SEL_MM:
			con1Data = Tools.NextInt(0, mmActivedNum - 1);
			break;

		default:
			break;
		}
		
		// The match count is always a multiple of five; for example, a draw of 3 gives 15.
		con2Data = Tools.NextInt(1, 6) * 5;
		
		// Weighted pick: with weights 30, 50 and 20 and r = 65, card 0 leaves r = 35, which fits
		// within card 1's weight of 50, so card 1 is chosen. If no weight absorbs r, rewardCardID
		// keeps its previous value.
		int r = Tools.NextInt(1, 100);
		for (int i = 0; i < Card.ALL_NUM; i++) {
			if (r <= Card.getBest(i)) {
				rewardCardID = i;
				break;
			} else {
				r -= Card.getBest(i);
			}
		}
	}
	
	public void upDate() {
		// Clamped at zero so that calls after completion keep isOver true without going negative.
		con2Data--;
		if (con2Data < 0) {
			con2Data = 0;
		}
	}
	
	public boolean isOver() {
		return con2Data <= 0;
	}
	
	public String getCondition1String() {
		String s = "";
		switch (con1Type) {
		case TYPE_CONDITION1_USE_CARD:
			s = "装备" + Card.getName(con1Data);
			break;
		case TYPE_CONDITION1_SEL_MM:
			s = "选择美女对手" + Role.getName(con1Data);
			break;
		case TYPE_CONDITION1_USE_SUPERBOMB:
			s = "使用超级炸弹";
			break;
		case TYPE_CONDITION1_USE_REMEBER:
			s = "使用记牌器";
			break;
		default:
			break;
		}
		return s;
	}
	
	public String getCondition2String() {
		return "完成" + con2Data + "场比赛";
	}

	public int getCon1Type() {
		return con1Type;
	}

	public int getCon1Data() {
		return con1Data;
	}

	public int getCon2Data() {
		return con2Data;
	}

	public int getRewardCardID() {
		return rewardCardID;
	}
}
