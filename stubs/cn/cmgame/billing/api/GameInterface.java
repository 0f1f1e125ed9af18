/*
 * Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api.GameInterface), which no
 * package registry serves. Only the members the game calls. Every payment is answered unpaid
 * (result code 2, "failed") through the IPayCallback the caller hands in; only a test may set
 * `paid` to make it answer paid (result code 1).
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {

	/** Set only by tests: true makes doBilling answer paid. Default false (unpaid). */
	public static boolean paid;

	private static Activity activity;

	/** Result of an exit dialog. */
	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** Result of one billing: 1 paid, 2 failed, any other code cancelled. */
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity) {
		GameInterface.activity = activity;
	}

	/**
	 * Answers at once, on the calling thread, through callback: code 2 (failed) unless a test
	 * has set paid, then code 1.
	 */
	public static void doBilling(Context context, boolean isUseSdkUI, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		if (paid) {
			callback.onResult(1, billingIndex, "billing " + billingIndex + " paid");
		} else {
			callback.onResult(2, billingIndex, "billing " + billingIndex + " failed");
		}
	}

	/**
	 * Asks with a two-button dialog; the confirm button calls onConfirmExit, the cancel button
	 * or dismissing the dialog calls onCancelExit. Must be called on the UI thread.
	 */
	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.onCancelExit();
					}
				})
				.show();
	}
}
