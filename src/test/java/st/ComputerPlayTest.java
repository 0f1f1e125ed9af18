package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

import com.dralatec.pub.Tools;

/** Whole deals played by the computer players through Game1, in the order GameMain calls it. */
public class ComputerPlayTest {

	/** The game's own judge: canOut for a play against the hand on the table (0: the table is free). */
	private static boolean legal(long play, long table) {
		// A fresh Game1 is used, so judging a play never touches the deal being played. out[0] is
		// the play and out[2] the table.
		Game1 judge = new Game1();
		judge.out[0] = play;
		judge.out[2] = table;
		return judge.canOut();
	}

	/** Bidding as GameMain runs it for computers: giveScores from jiaoPia on, a bid of 3 ends it. */
	private static void bid(Game1 game) {
		for (int k = 0; k < 3; k++) {
			int user = (game.jiaoPia + k) % 3;
			game.giveScores(user);
			// When both other seats bid 0, this seat's bid is replaced by Tools.NextInt(1, 2).
			if (game.fen[(user + 1) % 3] == 0 && game.fen[(user + 2) % 3] == 0)
				game.fen[user] = Tools.NextInt(1, 2);
			if (game.fen[user] == 3) {
				game.lord = user;
				return;
			}
		}
		// No seat bid 3, so the highest bid wins. The strict > gives a tie to the lowest seat.
		int max = -1;
		for (int i = 0; i < 3; i++) {
			if (game.fen[i] > max) {
				max = game.fen[i];
				game.lord = i;
			}
		}
	}

	@Test
	public void everyPlayBeatsTheTableOrPassesAndEveryLeadIsAPlay() throws Exception {
		// Seeding Tools' static Random makes the 300 deals repeat exactly, so a deal number in a
		// failure message names the same deal on a rerun.
		Field rand = Tools.class.getDeclaredField("rand");
		rand.setAccessible(true);
		((Random) rand.get(null)).setSeed(7);

		Game1 game = new Game1();
		int leads = 0, beats = 0, passes = 0;
		for (int deal = 0; deal < 300; deal++) {
			game.init();
			game.deal(0);
			bid(game);
			game.AddDiPai();
			for (int i = 0; i < 3; i++) {
				game.setParam(i);
				game.setParamBack(i);
				game.outInit();
			}
			int user = game.lord;
			// The deal ends when the seat that just played has emptied its hand. The turn check
			// stops a deal that never ends.
			for (int turn = 0; game.card[(user + 2) % 3] != 0; turn++, user = (user + 1) % 3) {
				assertTrue("deal " + deal + " ends", turn < 300);
				// What sendPai plays against: the last seat's play, or the one before if it passed.
				long table = game.out[(user + 2) % 3] != 0 ? game.out[(user + 2) % 3] : game.out[(user + 1) % 3];
				long hand = game.card[user];
				long play;
				if (user == 0) {
					// Seat 0 takes the prompt, which canOut must accept as GameMain asks it.
					game.fillPrompt();
					play = game.CardPrompt;
					game.out[0] = play;
					assertTrue(play == 0 || game.canOut());
					// The hand check below relies on this step to take seat 0's play out of its
					// hand.
					game.setParamBack(0);
				} else {
					game.sendPai((byte) user, 0, false);
					game.sendPai((byte) user, 1, false);
					// The computer's play is read between steps 1 and 2, in the order GameMain
					// calls sendPai.
					play = game.CardTypes[user].Out;
					game.sendPai((byte) user, 2, false);
				}
				String at = "deal " + deal + " turn " + turn + " seat " + user + " hand " + Long.toHexString(hand)
						+ " table " + Long.toHexString(table) + " play " + Long.toHexString(play);
				// A play may use only cards in the hand: its bits must be a subset of the hand's.
				assertEquals(at, play, play & hand);
				// A pass is allowed only when there is a table to pass on. A lead must be a legal
				// play.
				assertTrue(at, play == 0 && table != 0 || legal(play, table));
				assertEquals(at, hand - play, game.card[user]);
				if (table == 0)
					leads++;
				else if (play == 0)
					passes++;
				else
					beats++;
			}
		}
		// All three cases must have occurred, so the per-turn checks were not vacuous.
		assertTrue(leads > 0 && beats > 0 && passes > 0);
	}
}
