package st;

import android.content.Context;

/**
 * 计费监听
 * GSPlay hands it the GameMain at start-up, the one that purchase results are reported to.
 */
public class IAPListener {

	/**
	 * This field is static, so one GameMain serves every listener. It must be set before any
	 * result is reported.
	 */
	private static GameMain gm;

	private Context context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}

	public static void setGm(GameMain gm) {
		IAPListener.gm = gm;
	}
}
