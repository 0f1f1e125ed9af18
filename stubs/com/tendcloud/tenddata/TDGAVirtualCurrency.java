/*
 * Stand-in for the TalkingData game analytics charge records
 * (com.tendcloud.tenddata.TDGAVirtualCurrency), which no package registry serves. Only the members
 * the game calls. Every call is kept in `received` (method name first, then the arguments) so a
 * test can see it.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TDGAVirtualCurrency {

	/** Every call received, in order: [method name, arguments...]. */
	public static final List<List<Object>> received = Collections.synchronizedList(new ArrayList<List<Object>>());

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
			double virtualCurrencyAmount, String paymentType) {
		received.add(Arrays.<Object>asList("onChargeRequest", orderId, iapId, currencyAmount, currencyType,
				virtualCurrencyAmount, paymentType));
	}

	public static void onChargeSuccess(String orderId) {
		received.add(Arrays.<Object>asList("onChargeSuccess", orderId));
	}

	public static void onReward(double virtualCurrencyAmount, String reason) {
		received.add(Arrays.<Object>asList("onReward", virtualCurrencyAmount, reason));
	}
}
