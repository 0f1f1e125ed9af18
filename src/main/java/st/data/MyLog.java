/*
 * Writes info-level messages to the Android log under ConstValue.LOGTAG, optionally formatted with
 * String.format.
 */
package st.data;

import android.util.Log;

public class MyLog {
	public static void info(final String format, final Object... args) {
		Log.i(ConstValue.LOGTAG, String.format(format, args));
	}

	public static void info(final String format) {
		Log.i(ConstValue.LOGTAG, format);
	}
}
