/*
 * Android entry activity that starts the libGDX backend with GCanvas and keeps itself in the
 * static active field for the static helpers. onCreate sets up the billing SDK that
 * SdkSwitch.CHANNEL selects. The pause and resume hooks pass lifecycle events to Talking and, for
 * UNICOM, to its SDK. The back key goes to exitAsk, which either shows that channel's exit dialog
 * or quits at once.
 */
package st;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.billing.api.GameInterface.GameExitCallback;
import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.dralatec.pub.GCanvas;
import com.unicom.dcLoader.Utils;

import st.data.ChannelName;
import st.data.SdkSwitch;

public class STA extends AndroidApplication {

	/**
	 * Assigned in onCreate. volumeUp, volumeDown, Exit and exitAsk all dereference it, so they
	 * need onCreate to have run.
	 */
	public static STA active;
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;// 按键编码
																	// 为“返回”键

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		// Selects the GL10 backend, which matches the GL10 blend calls used while drawing.
		cfg.useGL20 = false;
		initialize(new GCanvas(new AndroidFunction(this)), cfg);
		active = this;
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 屏幕常亮
		active.setVolumeControlStream(AudioManager.STREAM_MUSIC);// 音量键控制音乐音量
		Talking.init(this);
		
		// Only TELECOM and CMCC are set up here. UNICOM is only used in onPause and onResume.
		if(SdkSwitch.CHANNEL == ChannelName.TELECOM) {
			EgamePay.init(this);
		} else if(SdkSwitch.CHANNEL == ChannelName.CMCC) {
			GameInterface.initializeApp(this);
		}
		
	}

	/**
	 * Raises the music stream and shows the system volume bar.
	 */
	public static void volumeUp() {
		AudioManager audioManager = (AudioManager) active
				.getSystemService(Context.AUDIO_SERVICE);
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

	}

	public static void volumeDown() {
		AudioManager audioManager = (AudioManager) active
				.getSystemService(Context.AUDIO_SERVICE);
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	}

	public static void Exit() {
		active.exit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Talking.onPause();
		if(SdkSwitch.CHANNEL == ChannelName.UNICOM) {
			Utils.getInstances().onPause(STA.this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Talking.onResume();
		if(SdkSwitch.CHANNEL == ChannelName.UNICOM) {
			Utils.getInstances().onResume(STA.this);
		}
	}

	@Override
	protected void onDestroy() {
		System.out.println("STA.onDestroy().");
		// Ends the whole process, so no game state survives the activity.
		Process.killProcess(Process.myPid());
	}

	/**
	 * For CMCC and TELECOM the SDK's dialog decides. Confirming calls exit(), and cancelling does
	 * nothing, so the game keeps running. The TELECOM dialog is posted to the UI thread.
	 */
	public void exitAsk() {
		if(SdkSwitch.CHANNEL == ChannelName.CMCC) {
			GameInterface.exit(active, new GameExitCallback() {
				@Override
				public void onConfirmExit() {
					active.exit();
				}
				
				@Override
				public void onCancelExit() {
				}
			});
		} else if(SdkSwitch.CHANNEL == ChannelName.TELECOM) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					EgamePay.exit(active, new EgameExitListener() {
						@Override
						public void exit() {
							active.exit();
						}
						
						@Override
						public void cancel() {
						}
					});
				}
			});
			
		} else {
			active.exit();
		}
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports every key as not handled by this activity.
		return false;
	}

	@Override
	public void onBackPressed() {
		System.out.println("STA.onBackPressed()");
		exitAsk();
		// For the other channels exitAsk has already called exit(), and the default back behaviour
		// follows.
		if(SdkSwitch.CHANNEL != ChannelName.CMCC && SdkSwitch.CHANNEL != ChannelName.TELECOM) {
			super.onBackPressed();
		}
	}
	
	/**
	 * Builds the dialog once, then only shows it when it is not already on screen.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
	
	private ProgressDialog mProgressDialog;


	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			System.out.println("dismissProgressDialog()....");
		}
	}
}
