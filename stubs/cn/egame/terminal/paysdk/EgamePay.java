/*
 * Stand-in for the China Telecom game pay SDK (cn.egame.terminal.paysdk.EgamePay), which no
 * package registry serves. Only the members the game calls. Every payment is answered unpaid
 * through the listener's payFailed; only a test may set `paid` to make it answer paySuccess.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Map;

public class EgamePay {

	/** Set only by tests: true makes pay answer paySuccess. Default false (payFailed). */
	public static boolean paid;

	/** The error code this stand-in gives payFailed; the game does not read it. */
	private static final int PAY_FAILED = -1;

	private static Activity activity;

	public static void init(Activity activity) {
		EgamePay.activity = activity;
	}

	/**
	 * Answers at once, on the calling thread, with the caller's own params: payFailed unless a
	 * test has set paid, then paySuccess.
	 */
	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(payParams);
		} else {
			listener.payFailed(payParams, PAY_FAILED);
		}
	}

	/**
	 * Asks with a two-button dialog; the confirm button calls exit, the cancel button or
	 * dismissing the dialog calls cancel. Must be called on the UI thread.
	 */
	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						listener.cancel();
					}
				})
				.show();
	}
}
