/*
 * Routes in-game purchases to the billing SDK chosen by SdkSwitch.CHANNEL. order(index) posts a
 * task to the UI thread, looks up a pay code and starts the matching SDK call. For UNICOM and
 * TELECOM, the outcome goes back through the static GameMain's smsEnd(true or false). For CMCC,
 * PurchaseHandler receives the result instead. setGM must run before a UNICOM or TELECOM result
 * arrives.
 */
package st;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dralatec.pub.os.DCAndroidFunction;
import com.velrera.ddz.channel.cmcc.PurchaseHandler;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import st.data.ChannelName;
import st.data.MyLog;
import st.data.SdkSwitch;

public class AndroidFunction extends DCAndroidFunction {
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * Indexed by order's index and has 16 entries, so valid indexes run from 0 to 15; entry i is i
	 * written as three digits.
	 */
	private static final String[] PAY_CODE = { "000", "001", "002", "003", "004", "005", "006", "007", "008", "009",
			"010", "011", "012", "013", "014", "015" };
	/**
	 * Parallels PAY_CODE with the same 16 slots; only the TELECOM branch reads it, as toolsAlias.
	 * For example, index 9 sends "111" and index 10 sends "TOOL9".
	 */
	private static final String[] TELECOM_PAY_CODE = { "000", "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5", "TOOL6",
			"TOOL7", "TOOL8", "111", "TOOL9", "TOOL10", "TOOL11", "TOOL12", "TOOL13", "TOOL14" };

	public IAPListener mListener;
	
	public AndroidFunction(AndroidApplication appContext) {
		super(appContext);
	}

	public void pay(int payIndex) {
		uiThread.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public void initPurchase() {
		IAPHandler iapHandler = new IAPHandler(appContext);
		mListener = new IAPListener(appContext, iapHandler);
	}
	
	/**
	 * Static, so it is shared by all instances; set through setGM and read only inside the
	 * pay-result callbacks.
	 */
	private static GameMain gm;
	
	public static void setGM(GameMain gm){
		AndroidFunction.gm = gm;
		}
	
	
	
	public void order(final int index) {
		uiThread.post(new Runnable() {
			@Override
			public void run() {
				// Read inside the posted task, so an index outside 0..15 throws on the UI thread,
				// not in order's caller.
				String paycode = PAY_CODE[index];
				MyLog.info("before doBilling");
				if (SdkSwitch.CHANNEL == ChannelName.CMCC) {
					GameInterface.doBilling(appContext, true, true, paycode, null, PurchaseHandler.getInstance());
				} else if (SdkSwitch.CHANNEL == ChannelName.UNICOM) {
					Utils.getInstances().pay(appContext, paycode, new Utils.UnipayPayResultListener() {
						@Override
						public void PayResult(String orderNo, int requestCode, int resultCode, String msg) {
							// Only requestCode 1 reports success; 2, 3 and any other value report
							// failure.
							switch (requestCode) {
							case 1:
								gm.smsEnd(true);
								break;
							case 2:
								gm.smsEnd(false);
								break;
							case 3:
								gm.smsEnd(false);
								break;
							default:
								gm.smsEnd(false);
								break;
							}
						}
					});
				} else if (SdkSwitch.CHANNEL == ChannelName.TELECOM) {
					HashMap<String, String> payParams = new HashMap<String, String>();
					payParams.put("toolsAlias", TELECOM_PAY_CODE[index]);
					payParams.put("priority", "sms");
					// Each of the three callbacks ends in exactly one smsEnd call, and only
					// paySuccess passes true.
					EgamePay.pay(appContext, payParams, new EgamePayListener() {
						@Override
						public void paySuccess(Map<String, String> params) {
							gm.smsEnd(true);
						};
						@Override
						public void payFailed(Map<String, String> params, int errorInt) {
							gm.smsEnd(false);
						};
						@Override
						public void payCancel(Map<String, String> params) {
							gm.smsEnd(false);
						}
					});
				}

			}
		});
	}
}
