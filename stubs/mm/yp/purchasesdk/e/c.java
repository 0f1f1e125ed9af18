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

	public static Context getContext() {
		return null;
	}

	/** Channel id. */
	public static String k() {
		return null;
	}

	/** App id. */
	public static String y() {
		return null;
	}

	/** Device id. */
	public static String s() {
		return null;
	}

	/** SDK version. */
	public static int e() {
		return 0;
	}

	public static String getPackageName() {
		return null;
	}

	/** User id. */
	public static String u() {
		return null;
	}

	/** Phone number. */
	public static String p() {
		return null;
	}

	/** Operator code. */
	public static String o() {
		return null;
	}

	/** MCC and MNC. */
	public static String m() {
		return null;
	}

	/** Network type. */
	public static String n() {
		return null;
	}

	/** Screen size (widthPixels, heightPixels). */
	public static DisplayMetrics a() {
		return new DisplayMetrics();
	}

	/** App version. */
	public static String w() {
		return null;
	}

	/** App channel. */
	public static String v() {
		return null;
	}

	/** App name. */
	public static String x() {
		return null;
	}
}
