package st;

/**
 * Characters the fonts of GSPlay.loadFont are built with. The fonts are made before any text is
 * loaded, so the sets are constants: printable ASCII, then every other character of the text
 * tables (bin/txt, from tools/txt) and of the code's string literals (java tools/Pack.java --chars
 * prints them). A font's string may not hold a character twice (the FreeType generator refuses a
 * repeated glyph), so where loadFont joins several entries the whole set is in one of them and the
 * others are empty.
 */
public class FontStrings {

	/**
	 * Printable ASCII runs from space to tilde, then the other characters follow. Each character
	 * appears once in the set. A new character goes in exactly once, and each font group of
	 * fileStrings holds this set in only one entry, or the FreeType generator refuses the repeat.
	 */
	private static final String ALL_CHARS = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
			+ "“”、。【】一万三上下不专业两个中为主之乐也买了予争二于亨享人今从以件任会传但位低余你使依保信倍候儿"
			+ "元先免入全关具册再军农冲冷减出击分初利到制刷券前剩副功加务动励劳包匙千升半华单占卡即却厌又反发取受只"
			+ "叫可各名后吗否吧启和品商喜器四回国图圣在地场均型城塔境备多够大天失奇奖套女好妍始婷子完定宝实家容富对"
			+ "将尊小尝就局屏己已币师帝带常幕并幸庆序底度开张弹当录往很得必志恭息悬情惠憾戏成或战所手打扣抢抽拉择拼"
			+ "拿持按挑换提摸放效教数斗新方施无日旦时明易星春是显晋普景更最有服期本机权材条来极果查桌槛次欢步殷每比"
			+ "民求没法注活消清游满潘激火炸点片版牌特王玩现玲璐甜用由甲留略癞百的盒看短石确碧示礼积稍空童第等简算箭"
			+ "箱粒精糖素累级终经结继绩续缓缠罗美翁翻者背胜能腰自至节获菜蓄薇血衣被装要解触计认讨记试诞误请豪财败购"
			+ "贯费赏赛赠赢起超越足跃身输达过运返还这进连退送选通道遗部都里量钥钮钻锁门闭间限险需露霸面音项顺须领题"
			+ "飞首馨高魔鹿！（），：？";

	/** 18 px font */
	public static final String fontString = ALL_CHARS;

	/**
	 * 30 px font: [14] + [8]; 22 px: [2] + [6] + [13] + [0] + [5] + [1]; 20 px: [4] + [12]; 12 px:
	 * [9]. The others are not used.
	 */
	public static final String[] fileStrings = {
			"", "", ALL_CHARS, "", ALL_CHARS, "", "", "", "", ALL_CHARS, "", "", "", "", ALL_CHARS,
	};
}
