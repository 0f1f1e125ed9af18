/*
 * Stand-in for the purchase SDK's store of gathered app and device details (mm.yp.purchasesdk.e.c),
 * which no package registry serves. Only the members the code calls (mm.yp.purchasesdk.c.a_2).
 * The real one is filled by the SDK's own start-up, which no caller here runs, so every detail
 * keeps its unset value: null text, sdk version 0, an empty DisplayMetrics, no Context.
 */
package mm.yp.purchasesdk.e;

import android.content.Context;
import android.util.DisplayMetrics;

public class c {

	private static Context context;
	private static String channelId;
	private static String appId;
	private static String deviceId;
	private static int sdkVersion;
	private static String packageName;
	private static String userId;
	private static String phoneNumber;
	private static String operatorCode;
	private static String mccMnc;
	private static String networkType;
	private static final DisplayMetrics displayMetrics = new DisplayMetrics();
	private static String appVersion;
	private static String appChannel;
	private static String appName;

	public static Context getContext() {
		return context;
	}

	/** Channel id. */
	public static String k() {
		return channelId;
	}

	/** App id. */
	public static String y() {
		return appId;
	}

	/** Device id. */
	public static String s() {
		return deviceId;
	}

	/** SDK version. */
	public static int e() {
		return sdkVersion;
	}

	public static String getPackageName() {
		return packageName;
	}

	/** User id. */
	public static String u() {
		return userId;
	}

	/** Phone number. */
	public static String p() {
		return phoneNumber;
	}

	/** Operator code. */
	public static String o() {
		return operatorCode;
	}

	/** MCC and MNC. */
	public static String m() {
		return mccMnc;
	}

	/** Network type. */
	public static String n() {
		return networkType;
	}

	/** Screen size (widthPixels, heightPixels). */
	public static DisplayMetrics a() {
		return displayMetrics;
	}

	/** App version. */
	public static String w() {
		return appVersion;
	}

	/** App channel. */
	public static String v() {
		return appChannel;
	}

	/** App name. */
	public static String x() {
		return appName;
	}
}
