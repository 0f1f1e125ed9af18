/*
 * Holds constant Chinese text for the player: three message strings and INFO_IMAGE_NAME, an array
 * of display names looked up by index.
 */
package st;

public class S {

	public static final String ONLY_3_FEN = "请选择3分";
	public static final String CARD_ERROR = "选牌失误 无法出牌";
	public static final String CANT_PASS = "不能过牌";


	public static final String[] INFO_IMAGE_NAME = new String[] {
			"星币",// 0
			"记牌器",// 1
			"塔罗牌",// 2
			"潘多拉魔盒",// 3
			"大悬赏",// 4

			"超级卡片礼包",// 5
			"终极豪华礼包",//6
			"炸弹卡",//7
			"潘多拉卡",
			"飞机卡",

			"翻倍卡",
			"火箭卡",
			"保险卡",
			"专业券",
			"高手券",

			"至尊券",
			"帝王券",
			"宝箱钥匙",
			"璐璐",
			"施施",

			"妍妍",
			"薇薇",
			"小鹿",
			"空空",
			};

}
