package com.velrera.ddz.channel.three;

import android.app.Application;

import com.unicom.dcLoader.Utils;

import st.data.ChannelName;
import st.data.MyLog;
import st.data.SdkSwitch;

public class Launcher extends Application
{
	@Override
	public void onCreate()
	{
		// Sets up the Unicom payment SDK at startup only for the UNICOM channel; its listener only
		// logs the result, and the TELECOM branch does nothing.
		if(SdkSwitch.CHANNEL == ChannelName.UNICOM){
			// 联通初始化SDK
			Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
				
				@Override
				public void PayResult(String index, int flag,
						int paylevel, String message) {
					MyLog.info("unicom pay result here");
				}
			});
		}else if(SdkSwitch.CHANNEL == ChannelName.TELECOM){
			
		}
	}
}
