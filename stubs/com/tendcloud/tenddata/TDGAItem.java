/*
 * Stand-in for the TalkingData game analytics item records (com.tendcloud.tenddata.TDGAItem),
 * which no package registry serves. Only the members the game calls. Every call is kept in
 * `received` (method name first, then the arguments) so a test can see it.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TDGAItem {

	/** Every call received, in order: [method name, arguments...]. */
	public static final List<List<Object>> received = Collections.synchronizedList(new ArrayList<List<Object>>());

	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		received.add(Arrays.<Object>asList("onPurchase", item, itemNumber, priceInVirtualCurrency));
	}

	public static void onUse(String item, int itemNumber) {
		received.add(Arrays.<Object>asList("onUse", item, itemNumber));
	}
}
