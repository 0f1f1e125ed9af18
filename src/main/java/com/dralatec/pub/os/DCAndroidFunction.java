package com.dralatec.pub.os;

import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * 平台功能基类
 * Keeps the activity and a Handler of the UI thread, so work started from the game (GL) thread
 * can be posted to the UI thread.
 */
public class DCAndroidFunction {
	/** 游戏的Activity */
	protected AndroidApplication appContext;
	/** UI线程的Handler */
	protected Handler uiThread;

	/**
	 * Must be constructed on the UI thread (the activity's onCreate): the Handler is bound to the
	 * looper of the thread that creates it.
	 */
	public DCAndroidFunction(AndroidApplication appContext) {
		this.appContext = appContext;
		// The no-argument Handler needs a looper on the constructing thread. Otherwise it throws.
		this.uiThread = new Handler();
	}
}
