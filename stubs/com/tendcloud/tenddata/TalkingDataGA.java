/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata.TalkingDataGA), which no
 * package registry serves. Only the members the game calls. Nothing is sent anywhere: every call
 * is kept in `received` (method name first, then the arguments) so a test can see it.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {

	/** Every call received, in order: [method name, arguments...]. */
	public static final List<List<Object>> received = Collections.synchronizedList(new ArrayList<List<Object>>());

	public static void init(Context context, String appId, String channelId) {
		received.add(Arrays.<Object>asList("init", appId, channelId));
	}

	private static final String deviceId = UUID.randomUUID().toString();

	/** A random id, the same for every call. */
	public static String getDeviceId(Context context) {
		return deviceId;
	}

	public static void onResume(Activity activity) {
		received.add(Arrays.<Object>asList("onResume", activity));
	}

	public static void onPause(Activity activity) {
		received.add(Arrays.<Object>asList("onPause", activity));
	}

	/** Keeps a copy of the event data as it was at the call. */
	public static void onEvent(String eventId, Map<String, Object> eventData) {
		Map<String, Object> data = eventData == null ? null : new HashMap<String, Object>(eventData);
		received.add(Arrays.<Object>asList("onEvent", eventId, data));
	}
}
