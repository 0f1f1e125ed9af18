/*
 * Stand-in for the China Unicom pay SDK (com.unicom.dcLoader.Utils), which no package registry
 * serves. Only the members the game calls. Every payment is answered unpaid (flag 2, failed)
 * through the listener handed to pay; only a test may set `paid` to make it answer paid (flag 1).
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;

public class Utils {

	/** Set only by tests: true makes pay answer paid (flag 1). Default false (flag 2). */
	public static boolean paid;

	private static Utils instance;

	private Context context;
	private UnipayPayResultListener initListener;

	/** Result of a payment: flag 1 paid, 2 failed, 3 cancelled. */
	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int payLevel, String message);
	}

	public static synchronized Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	/** Keeps the application context and its launch-time listener. */
	public void initSDK(Context context, UnipayPayResultListener listener) {
		this.context = context;
		this.initListener = listener;
	}

	/**
	 * Answers at once, on the calling thread, through listener: flag 2 (failed) unless a test
	 * has set paid, then flag 1. This stand-in has no pay levels: payLevel is 0.
	 */
	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		if (paid) {
			listener.PayResult(payCode, 1, 0, "paid");
		} else {
			listener.PayResult(payCode, 2, 0, "failed");
		}
	}

	/** The stand-in keeps no session, so there is nothing to pause. */
	public void onPause(Activity activity) {
	}

	/** The stand-in keeps no session, so there is nothing to resume. */
	public void onResume(Activity activity) {
	}
}
