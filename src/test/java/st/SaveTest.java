package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Progress saved in Preferences "mmlord3_v1" (RMS) by the game, restored on the next start (a new
 * GameMain reads it, as GSPlay's loading makes one), and the new-day reset of the daily progress.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	@Test
	public void savedRestoredAndResetOnANewDay() throws Exception {
		Host host = new Host();
		assertEquals("nothing is saved during the first tutorial steps", 0, PlayerSteps.saved().length);
		PlayerSteps.toActivationScreen(host);
		PlayerSteps.activate(host);
		GameMain gm = Host.game();
		int money = GameMain.getPlayerMoney();

		// The activation's save, in RMS's layout.
		assertEquals("351 bytes", RMS.DataLen, PlayerSteps.saved().length);
		assertEquals("activation byte", 1, PlayerSteps.saved(0, 1));
		assertEquals("record marker", 1, PlayerSteps.saved(1, 1));
		assertEquals("tutorial step", 3, PlayerSteps.saved(3, 1));
		assertEquals("money", money, PlayerSteps.saved(21, 4));
		assertEquals("diamonds", gm.getDiamond(), PlayerSteps.saved(314, 4));
		// The date is stored as two bytes of year at 183, then one byte each for month (185) and
		// day (186); it is compared as year*10000 + month*100 + day.
		assertEquals("date", GameMain.year * 10000 + GameMain.month * 100 + GameMain.day,
				PlayerSteps.saved(183, 2) * 10000 + PlayerSteps.saved(185, 1) * 100 + PlayerSteps.saved(186, 1));

		// Daily progress, saved the same day: the next start restores it all.
		gm.daily[0].setCur(1);
		gm.save();
		// A new GameMain reads the save as the next start would; money is static, so it is checked
		// through GameMain rather than the instance.
		GameMain next = new GameMain();
		assertEquals("money restored (a fresh game has 150)", money, GameMain.getPlayerMoney());
		assertTrue("activation restored", GameMain.isActived());
		assertTrue("activation's tarot restored", next.tarotActived);
		assertEquals("same day: daily progress kept", 1, next.daily[0].getCur());

		// Saved on another day: the next start resets the daily progress only.
		GameMain.day = GameMain.day % 28 + 1;
		// The save comes from the new instance, so it carries the changed day.
		next.save();
		next = new GameMain();
		assertEquals("new day: daily progress reset", 0, next.daily[0].getCur());
		assertEquals("new day: money kept", money, GameMain.getPlayerMoney());
	}
}
