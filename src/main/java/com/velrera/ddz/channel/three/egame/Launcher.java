/*
 * When SdkSwitch.CHANNEL is UNICOM, application startup initialises Utils' SDK with a pay-result
 * listener that only logs a line. The TELECOM branch and every other channel do nothing at
 * startup.
 */
package com.velrera.ddz.channel.three.egame;

import android.app.Application;

import com.unicom.dcLoader.Utils;

import st.data.ChannelName;
import st.data.MyLog;
import st.data.SdkSwitch;

public class Launcher extends Application {
	@Override
	public void onCreate() {
		if (SdkSwitch.CHANNEL == ChannelName.UNICOM) {
			Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
				@Override
				public void PayResult(String orderNo, int requestCode, int resultCode, String msg) {
					MyLog.info("unicom pay result here");

				}
			});
		} else if (SdkSwitch.CHANNEL == ChannelName.TELECOM) {
		}	
	}
}
