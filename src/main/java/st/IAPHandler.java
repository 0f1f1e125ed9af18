package st;

import android.content.Context;

/**
 * 计费结果的处理者
 * Made with the activity by AndroidFunction.initPurchase and handed to IAPListener.
 */
public class IAPHandler {

	private Context context;

	public IAPHandler(Context context) {
		// The handler keeps this context for as long as it exists.
		this.context = context;
	}
}
