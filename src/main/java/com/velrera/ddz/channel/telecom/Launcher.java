/*
 * Application class whose startup does nothing, so no SDK is set up.
 */
package com.velrera.ddz.channel.telecom;

import android.app.Application;

public class Launcher extends Application
{
	@Override
	public void onCreate()
	{
	}
}
