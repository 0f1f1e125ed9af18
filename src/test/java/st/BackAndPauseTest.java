package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.graphics.Texture;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

/**
 * The back key as a device delivers it (the GL view has focus: AndroidInput queues keycode 4 for
 * the game; STA.onKeyDown answers false, so the activity never tracks the key and
 * onBackPressed is not reached), handled by GameMain per mode, the exit question through the
 * channel's dialog (TELECOM: EgamePay.exit), the app's pause and resume, and the analytics calls.
 */
@RunWith(RobolectricTestRunner.class)
public class BackAndPauseTest {

	private Host host;

	private static List<Object> analytics(String method) {
		List<Object> calls = new ArrayList<Object>();
		// The list is copied under its own lock, so a call recorded meanwhile cannot break the
		// iteration.
		synchronized (TalkingDataGA.received) {
			for (List<Object> call : TalkingDataGA.received) {
				// Element 0 of each recorded call is the method name.
				if (call.get(0).equals(method)) {
					calls.add(call);
				}
			}
		}
		return calls;
	}

	/** Back in the main menu with the tutorial done: the channel's exit dialog. */
	private AlertDialog exitDialog() {
		// The dialog record is cleared first, so an earlier dialog cannot be taken for this one.
		ShadowAlertDialog.reset();
		host.back();
		AlertDialog dialog = Host.dialog();
		assertNotNull("back in the main menu asks with the channel's exit dialog", dialog);
		return dialog;
	}

	@Test
	public void backPerModeExitDialogPauseResumeAnalytics() throws Exception {
		host = new Host();
		assertEquals("analytics started with the activity", 1, analytics("init").size());

		// During the tutorial back is ignored (GameMain.inTutorial()), in the main menu too.
		host.waitButton(55, 2000);
		assertTrue("the first run's diamonds reported", TDGAVirtualCurrency.received
				.contains(java.util.Arrays.<Object>asList("onReward", 10000.0, "初始赠送")));
		ShadowAlertDialog.reset();
		host.back();
		assertNull("no exit question during the tutorial", ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, GameMain.mode);

		// Tutorial done: back asks through the channel's dialog; cancel keeps the game.
		GameMain.tutorialIndex = 3;
		AlertDialog dialog = exitDialog();
		assertFalse("the back key does not reach STA.onBackPressed (which would finish at once)",
				host.sta.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.frames(2);
		assertFalse("cancel keeps the game", host.sta.isFinishing());
		assertFalse(dialog.isShowing());

		// Venue screen: back first answers its message (NO), then goes to the main menu.
		PlayerSteps.pressTo(host, 55, 19);
		// This waits up to 300 frames for the venue message and stops as soon as it shows.
		for (int i = 0; i < 300 && !Info.isShown(); i++) {
			host.frames(1);
		}
		host.back();
		// Closing the message may take several frames.
		for (int i = 0; i < 60 && Info.isShown(); i++) {
			host.frames(1);
		}
		assertFalse("back answers the message", Info.isShown());
		assertEquals("and stays on the venue screen", 19, GameMain.mode);
		PlayerSteps.backTo(host, 0);

		// Prop screen back to venues; girl screen back to props.
		PlayerSteps.pressTo(host, 55, 19);
		PlayerSteps.pressTo(host, 241, 17);
		PlayerSteps.backTo(host, 19);
		PlayerSteps.pressTo(host, 241, 17);
		PlayerSteps.pressTo(host, 1584, 18);
		PlayerSteps.backTo(host, 17);

		// App pause: textures dropped and progress saved; resume: textures loaded again.
		Image image = Res.getBin(25).loadRawTemp(24); // an image of the ui bin (a close button)
		Texture before = image.tex;
		assertTrue("a loaded texture", before.getTextureObjectHandle() != 0);
		assertEquals("nothing saved yet", 0, PlayerSteps.saved().length);
		host.pause();
		// A handle of 0 means the GL texture was deleted.
		assertEquals("pause drops the textures", 0, before.getTextureObjectHandle());
		assertEquals("pause saves the progress", 3, PlayerSteps.saved(3, 1));
		assertEquals("analytics paused", 1, analytics("onPause").size());
		host.resume();
		// The count is 2: one resume at start-up and this one.
		assertEquals("analytics resumed", 2, analytics("onResume").size());
		assertNotSame("resume loads the textures again", before, image.tex);
		assertTrue(image.tex.getTextureObjectHandle() != 0);
		PlayerSteps.backTo(host, 19);
		PlayerSteps.backTo(host, 0);

		// Confirm in the exit dialog ends the activity.
		dialog = exitDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click only takes effect once frames run.
		host.frames(2);
		assertTrue("confirm exits", host.sta.isFinishing());
	}
}
