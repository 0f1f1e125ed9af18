/*
 * Stand-in for China Mobile's charge analytics agent
 * (com.chinaMobile.udata.charge.mini.MobileAgent), which no package registry serves. Only the
 * members the code calls. Nothing is sent anywhere: every call is kept in `received` (method name
 * first, then the arguments) so a test can see it.
 */
package com.chinaMobile.udata.charge.mini;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MobileAgent {

	/** Every call received, in order: [method name, arguments...]. */
	public static final List<List<Object>> received = Collections.synchronizedList(new ArrayList<List<Object>>());

	public static void joinDu(Context context, String data, String key) {
		received.add(Arrays.<Object>asList("joinDu", data, key));
	}

	public static void onEventRT(Context context, String eventId, String data) {
		received.add(Arrays.<Object>asList("onEventRT", eventId, data));
	}
}
