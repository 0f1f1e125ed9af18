/*
 * Builds and sends an event record from static state. a_6 and b_4 stamp the start time a and the
 * end time b in whole seconds, and both stay 0 until they are called. The stage code e picks an
 * event-name suffix in a_5 and a field layout in b. c() then sends that suffix and the '@@'-joined
 * record through MobileAgent.onEventRT. Any e other than 1, 2 or 3 gives both the name and the
 * data as "unknown".
 */
package mm.yp.purchasesdk.c;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.chinaMobile.udata.charge.mini.MobileAgent;

import java.util.Calendar;

import mm.yp.purchasesdk.e.c;

public class a_2  {
	
	private static long a = 0L;
	private static long b = 0L;
	private static long c_3 = 0L;

	/**
	 * Set by callers before c(); -1 and any other value outside 1..3 take the default branches in
	 * both a_5 and b.
	 */
	public static int e = -1;

	public static long a() {
		return b;
	}

	private static String a_5() {
		String suffix = "unknown";
		switch (e) {
		case 1:
            suffix = "_pay_init";
			break;

		case 2:
            suffix = "_pay_auth";
			break;

		case 3:
            suffix = "_pay_pay";
			break;
		default:
			break;
		}
		return suffix;
	}

	public static void a_6() {
		/* 秒数 */
	    a = Calendar.getInstance().getTimeInMillis() / 1000;
	}

	/**
	 * Hands data and key straight to MobileAgent.joinDu; it neither reads nor changes e or the
	 * timestamps.
	 */
	public static void a(Context context,String data, String key) {
		MobileAgent.joinDu(context, data, key);
		
	}


	/**
	 * Evaluates the suffix and the record at call time, so e and both timestamps must already be
	 * set.
	 */
	public static void c() {
		MobileAgent.onEventRT(c.getContext(), a_5(),
				b());
	}

	public static String b() {
		/* ------gatherinfo区域------ */
		String channelId = c.k();
		String appId = c.y();
		String deviceId = c.s();
		String sdkVersion = String.valueOf(c.e());
		String packageName = c.getPackageName();
		String userId = c.u();
		String phoneNumber = c.p();
		String operatorCode = c.o();
		String mccMnc = c.m();
		String networkType = c.n();
		String model = Build.MODEL;
		String osRelease = Build.VERSION.RELEASE;
		// Written as width*height; for example, 720 and 1280 give "720*1280".
		String resolution = c.a().widthPixels + "*" + c.a().heightPixels;
		String appVersion = c.w();
		String appChannel = c.v();
		String appName = c.x();
		/* ------gatherinfo区域------ */


		/* ------eventinfo区域------ */
		String startTime = String.valueOf(getStartTime());
		// Either time stays "0" if its stamping method was never called.
		String endTime = String.valueOf(a());
		
		/* ------eventinfo区域------ */


		/* format data */
		String data = "unknown";
		switch (e) {
		case 1:
            // Holds 15 values, but the doubled "@@" before appName adds an empty field, so
            // splitting on "@@" yields 16 parts. appChannel comes before appVersion, and appId,
            // deviceId and sdkVersion are left out.
            data = channelId + "@@"+packageName
                    + "@@"+userId + "@@"+phoneNumber
                    + "@@"+operatorCode + "@@"+mccMnc + "@@"+networkType
                    + "@@"+ model+ "@@"+osRelease + "@@"+resolution
                    + "@@" + appChannel + "@@" + appVersion + "@@" + "@@" + appName + "@@" + startTime + "@@" + endTime;
			break;

		case 2:
            // Holds 16 values, with the literal "1" as the third one, and yields 17 parts because
            // of the same empty field before appName. model, osRelease and resolution are computed
            // but not used here.
            data  = channelId + "@@" + appId + "@@" + "1" + "@@" + deviceId
                    + "@@" + sdkVersion + "@@" + packageName + "@@" + userId + "@@" + phoneNumber
                    + "@@" + operatorCode + "@@" + mccMnc + "@@" + networkType
                    + "@@" + appChannel + "@@" + appVersion+"@@" + "@@" + appName + "@@"+startTime + "@@" + endTime;
			break;

		case 3:
            // Produces exactly the same string as case 2; stages 2 and 3 differ only in the
            // event-name suffix from a_5.
            data  = channelId + "@@" + appId + "@@" + "1" + "@@" + deviceId
                    + "@@" + sdkVersion + "@@" + packageName + "@@" + userId + "@@" + phoneNumber
                    + "@@" + operatorCode + "@@" + mccMnc + "@@" + networkType
                    + "@@" + appChannel + "@@" + appVersion+"@@" + "@@" + appName + "@@"+startTime + "@@" + endTime;
			break;
		default:
			break;
		}

		Log.d("DAHelper", data);
		return data;
	}

	public static long getStartTime() {
		return a;
	}

	/**
	 * Integer division floors the result; for example, 1,500,999 ms becomes 1500.
	 */
	public static void b_4() {
        b = Calendar.getInstance().getTimeInMillis() / 1000;
	}
}
