/*
 * Application subclass with an empty onCreate, so no startup work runs here.
 */
package com.velrera.ddz.channel.unicom;

import android.app.Application;

public class Launcher extends Application {

	@Override
	public void onCreate() {
	}
}
