/*
 * Stand-in for the TalkingData game analytics mission records (com.tendcloud.tenddata.TDGAMission),
 * which no package registry serves. Only the members the game calls. Every call is kept in
 * `received` (method name first, then the arguments) so a test can see it.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TDGAMission {

	/** Every call received, in order: [method name, arguments...]. */
	public static final List<List<Object>> received = Collections.synchronizedList(new ArrayList<List<Object>>());

	public static void onBegin(String missionId) {
		received.add(Arrays.<Object>asList("onBegin", missionId));
	}

	public static void onCompleted(String missionId) {
		received.add(Arrays.<Object>asList("onCompleted", missionId));
	}

	public static void onFailed(String missionId, String cause) {
		received.add(Arrays.<Object>asList("onFailed", missionId, cause));
	}
}
