/*
 * Mutable static switches for the payment channel, item prices and promotion pop-up rates, read
 * elsewhere at run time.
 */
package st.data;

public class SdkSwitch {
	
	// vip礼包按钮开关
	public static boolean VIP_PACKAGE_BUTTON_SWITCH = false;
	
	// vip礼包价格
	public static int PRICE_VIP_PACKAGE = 29;
	public static int PRICE_VIP_PACKAGE_TELECOM = 20;
	
	// 美女衣服价格
	public static int PRICE_MM_CLOTH = 30;
	public static int PRICE_MM_CLOTH_TELECOM = 20;
	
	// 塔罗购买次数
	public static int TAROT_BUY_TIMES = 5;
	
	// 钻石价格表
	public static final int[] DIAMOND_PRICE = {30, 20, 10, 2};
	
	// vip升级价格
	public static final int[] VIP_PRICE = {0, 4, 6, 8, 10};
	
	// 渠道
	public static ChannelName CHANNEL = ChannelName.TELECOM;
	
	// 炸弹促销弹出母率(1为必定弹出,而2为1/2母率)
	public static int BOMB_POP = 3;
	
	// vip升级促销弹出母率
	public static int VIP_UP_POP = 5;
}
