/*
 * Static facade over the TalkingData game analytics SDK. init binds it to an Activity, fetches the
 * device id and registers an anonymous account, and the other methods forward lifecycle, payment,
 * item, event and mission reports. Charge reporting shares state: each onChargeRequest variant
 * builds a fresh orderId from the device id, product index and current time, and onChargeSuccess
 * reports that same id. The plain variant hard-codes amounts, while the MMIAP variant reads them
 * from the tables at the end.
 */
package st;

import android.app.Activity;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Calendar;
import java.util.Map;

public class Talking {
	public static final String[]VENUE_NAME  =  {"新手场",      "专业场",    "高手场",     "至尊场",     "终极场"};
	
	/**
	 * Mission ids passed to onBegin, onCompleted and onFailed; each starts with the two-digit
	 * number of its constant.
	 */
	public static final String MISSION_00 = "00_开始游戏_首次";
	public static final String MISSION_01 = "01_点击开局_首次";
	public static final String MISSION_02 = "02_点击抢分_首次";
	public static final String MISSION_03 = "03_结算继续_首次";
	public static final String MISSION_04 = "04_点击换人_首次";
	public static final String MISSION_05 = "05_关闭换人_首次";
	public static final String MISSION_06 = "06_点击开局_二次";
	public static final String MISSION_07 = "07_点击抢分_二次";
	public static final String MISSION_08 = "08_触摸美女_首次";
	public static final String MISSION_09 = "09_结算继续_二次";
	public static final String MISSION_10 = "10_点击炸弹卡_首次";
	public static final String MISSION_11 = "11_点击开局_三次";
	public static final String MISSION_12 = "12_点击抢分_三次";
	public static final String MISSION_13 = "13_点击记牌_首次";
	public static final String MISSION_14 = "14_点击连胜宝箱_首次";
	public static final String MISSION_15 = "15_开启连胜宝箱_首次";
	public static final String MISSION_16 = "16_结算继续_三次";
	public static final String MISSION_17 = "17_进入专业场_首次";
	public static final String MISSION_18 = "18_点击开局_四次";
	public static final String MISSION_19 = "19_点击门槛费_首次";
	public static final String MISSION_20 = "20_结算继续_四次";

	public static final  String EVENT_ID_PRESS_HOLIDAY   = "点击节日活动";
	public static final  String EVENT_ID_PRESS_MMSEL     = "点击换人按钮";
	public static final  String EVENT_ID_PRESS_TAROT     = "点击塔罗牌按钮";
	public static final  String EVENT_ID_PRESS_PANDORA   = "点击魔盒按钮";
	public static final  String EVENT_ID_DAILY_BOX1      = "领取每日任务1级宝箱";
	public static final  String EVENT_ID_DAILY_BOX2      = "领取每日任务2级宝箱";
	public static final  String EVENT_ID_DAILY_BOX3      = "领取每日任务3级宝箱";
	public static final  String EVENT_ID_DAILY_BOX4      = "领取每日任务4级宝箱";
	public static final  String EVENT_ID_DAILY_BOX5      = "领取每日任务5级宝箱";
	public static final  String EVENT_ID_WANTED_BOX      = "领取悬赏任务宝箱";
	public static final  String EVENT_ID_GIRL4_UNLOCK    = "美女4解锁";
	public static final  String EVENT_ID_GIRL5_UNLOCK    = "美女5解锁";
	public static final  String EVENT_ID_GIRL6_UNLOCK   = "美女6解锁";
	public static final  String EVENT_ID_GIRL7_UNLOCK    = "美女7解锁";
	public static final  String EVENT_ID_GIRL8_UNLOCK    = "美女8解锁";
	
	/**
	 * Device id set by init, used as the anonymous account id and as the prefix of every orderId.
	 */
	public static String device = "";
	/**
	 * Id of the latest charge request; onChargeSuccess reports whatever this holds, so a second
	 * request before the success replaces it.
	 */
	public static String orderId = "";
	public static Activity activity;

	public static void init(Activity act) {
		activity = act;
		TalkingDataGA.init(activity, "YOUR_TALKINGDATA_APP_ID", "cmcciap");
		device = TalkingDataGA.getDeviceId(activity);
		TDGAAccount account = TDGAAccount.setAccount(device);
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		System.out.println("deviceId : "+device);

	}
	/**
	 * Lifecycle calls use the Activity stored by init, so init must run first.
	 */
	public static void onResume(){
		TalkingDataGA.onResume(activity);
	}
	public static void onPause(){
		TalkingDataGA.onPause(activity);
	}
	public static void onChargeRequest(int payIndex) {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);
		// Numbers are appended as decimal text with no separators or padding; for example, 9:05:07
		// contributes 957 at the end.
		orderId = device+payIndex+month+day+hour+minute+second;
		// Only indexes 0 and 2 are told apart. Index 0 reports 4 CNY and no currency, index 2
		// reports 4 CNY with 50000, and any other index reports 2 CNY with none.
		String iapId = payIndex == 0?"激活游戏":payIndex == 2?"购买钻石":"超级炸弹";
		int currencyAmount = payIndex == 0?4:payIndex == 2?4:2;
		int virtualCurrencyAmount = payIndex == 0?0:payIndex == 2?50000:0;
		TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount,
				"CNY", virtualCurrencyAmount, "uucun");
		System.out.println("onChargeRequest : orderId = "+orderId+"iapId = "+iapId+
				"currencyAmount = "+currencyAmount+"virtualCurrencyAmount = "+virtualCurrencyAmount);
	}

	public static void onChargeRequest_MMIAP(int payIndex) {
		Calendar c = Calendar.getInstance();
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);
		orderId = device+payIndex+month+day+hour+minute+second;
		// payIndex picks the same position in three 16-entry tables; for example, 7 gives price 10
		// and 10 currency. Values outside 0..15 throw ArrayIndexOutOfBoundsException after orderId
		// is already replaced.
		String iapId = IAP_NAME[payIndex];
		int currencyAmount = IAP_PRICE[payIndex];
		int virtualCurrencyAmount = IAP_ADD_DIAMOND[payIndex];
		TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount,
				"CNY", virtualCurrencyAmount, "mmiap");
		System.out.println("onChargeRequest : orderId = "+orderId+"iapId = "+iapId+
				"currencyAmount = "+currencyAmount+"virtualCurrencyAmount = "+virtualCurrencyAmount);
	}

	public static void onChargeSuccess() {
		TDGAVirtualCurrency.onChargeSuccess(orderId);
		System.out.println("onChargeSuccess : orderId = "+orderId);
	}
	
	public static void onReward(int num, String reason) {
		TDGAVirtualCurrency.onReward(num, reason);
	}
	
	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency){
		TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
	}
	
	public static void onUse(String item, int itemNumber) {
		TDGAItem.onUse(item, itemNumber);
	}
	
	public static void onEvent(String eventId, Map<String, Object> eventData) {
		TalkingDataGA.onEvent(eventId, eventData);
	}
	
	public static void onBegin(String missionId) {
		TDGAMission.onBegin(missionId);
	}
	
	public static void onCompleted(String missionId) {
		TDGAMission.onCompleted(missionId);
	}
	
	public static void onFailed(String missionId, String cause) {
		TDGAMission.onFailed(missionId, cause);
	}
	
	/**
	 * Parallel to IAP_PRICE and IAP_ADD_DIAMOND by position, so an entry added here needs one at
	 * the same index in each.
	 */
	private static final String[]IAP_NAME = {
		"vip1激活",
		"vip2礼包",
		"vip3礼包",
		"vip4礼包",
		"vip5礼包",
		"美女礼包",
		"塔罗牌翻牌",
		"10万钻石",
		"25万钻石",
		"50万钻石",
		"超级炸弹",
		"vip2升级",
		"vip3升级",
		"vip4升级",
		"vip5升级",
		"限时特惠3万钻石"
    }; 
	/**
	 * Amount reported in CNY for each product.
	 */
	private static final int[]IAP_PRICE = {
		0,
		29,
		29,
		29,
		29,
		30,
		10,
		10,
		20,
		30,
		10,
		4,
	    6,
	    8,
	    10,
	    2,
	};
	
	/**
	 * Virtual currency reported for each product, or 0 where none is granted.
	 */
	private static final int[]IAP_ADD_DIAMOND = {
		0,
		20000,
		100000,
		300000,
		600000,
		0,
		0,
		10,
		25,
		50,
		0,
		0,
		0,
		0,
		0,
		30000,
	 
	};
}
