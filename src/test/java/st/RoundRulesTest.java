/*
 * Checks the round rules straight on Game1 and GameMain, with hands built as 54-bit card masks and
 * no game started. beats loads a play and the table into out[] and asks canOut, which also counts
 * bombs and rockets on the same Game1. end sets up a finished round's landlord, bid, multiplier
 * and play counts for the spring and scoring checks. The experience test works on GameMain's
 * static fields, so it sets the ones it reads before each step.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The round's rules in Game1 and GameMain on hands built by hand: the judge, scoring, spring, level-up. */
public class RoundRulesTest {

	/**
	 * Bits already handed out by cards since beats last reset it, so a repeated face takes a free
	 * suit.
	 */
	private long used;

	/** Cards by face (3..9 T J Q K A 2, x small joker, X big joker); a repeated face takes the next suit. */
	private long cards(String faces) {
		long c = 0;
		for (char f : faces.toCharArray()) {
			// Four suits per rank sit in consecutive bits and the jokers in bits 52 and 53; for
			// example 'T' is at index 7 of the face string, so it starts at bit 28.
			int bit = f == 'x' ? 52 : f == 'X' ? 53 : "3456789TJQKA2".indexOf(f) * 4;
			// Moves up to the next unused suit; "333" gives bits 0, 1 and 2.
			while ((used >> bit & 1) != 0)
				bit++;
			c |= 1L << bit;
			used |= 1L << bit;
		}
		return c;
	}

	/** canOut for the player's play against the table (the seat before, or the one before that if it passed). */
	private boolean beats(Game1 g, String play, String table2, String table1) {
		// Cleared on each call so the play and both table hands draw from one fresh deck and never
		// share a card.
		used = 0;
		// An empty string is a pass, an empty mask.
		g.out[2] = table2.isEmpty() ? 0 : cards(table2);
		g.out[1] = table1.isEmpty() ? 0 : cards(table1);
		g.out[0] = cards(play);
		return g.canOut();
	}

	@Test
	public void canOutTakesAHigherHandOfTheSameKindOrABombOrTheRocket() {
		Game1 g = new Game1();
		assertTrue("any hand leads", beats(g, "33344", "", ""));
		assertFalse("no hand, no lead", beats(g, "34", "", ""));
		assertTrue(beats(g, "5", "4", ""));
		assertFalse("an equal single", beats(g, "4", "4", ""));
		assertFalse("a lower single", beats(g, "3", "4", ""));
		assertFalse("another kind", beats(g, "55", "4", ""));
		assertTrue(beats(g, "45678", "34567", ""));
		assertFalse("a longer straight", beats(g, "456789", "34567", ""));
		assertTrue("seat 1's play when seat 2 passed", beats(g, "KK", "", "QQ"));
		assertFalse(beats(g, "JJ", "", "QQ"));
		// Zhadan keeps counting over every beats call on the same Game1.
		assertEquals(0, g.Zhadan);

		assertTrue("a bomb beats another kind", beats(g, "3333", "AAA2", ""));
		assertEquals(1, g.Zhadan);
		assertTrue(beats(g, "5555", "4444", ""));
		assertFalse("a lower bomb", beats(g, "4444", "5555", ""));
		// Still 2: the refused lower bomb was not counted.
		assertEquals(2, g.Zhadan);
		assertTrue("the rocket beats a bomb", beats(g, "xX", "2222", ""));
		assertEquals(1, g.HuoJian);
		assertFalse("nothing beats the rocket", beats(g, "2222", "xX", ""));
		assertTrue("a leading bomb counts too", beats(g, "7777", "", ""));
		assertEquals(3, g.Zhadan);
	}

	/**
	 * outCounts gives each seat's number of plays; only the landlord's fen entry is set.
	 */
	private static Game1 end(int lord, int bid, int mul, int... outCounts) {
		Game1 g = new Game1();
		g.lord = lord;
		g.fen[lord] = bid;
		g.mul = mul;
		for (int i = 0; i < 3; i++)
			g.outCount[i] = outCounts[i];
		return g;
	}

	@Test
	public void springWhenOnlyTheWinningSideEverPlayed() {
		// Landlord 0 wins while both farmers have 0 plays, which gives 1; one farmer play at 79
		// gives 0.
		Game1 g = end(0, 6, 1, 5, 0, 0);
		g.getScoresFront(0);
		assertEquals("the landlord went out alone", 1, g.Spring);
		g = end(0, 6, 1, 5, 1, 0);
		g.getScoresFront(0);
		assertEquals(0, g.Spring);
		g = end(1, 6, 1, 4, 1, 1);
		g.getScoresFront(2);
		assertEquals("the landlord played once", -1, g.Spring);
		g = end(1, 6, 1, 4, 2, 1);
		g.getScoresFront(2);
		assertEquals(0, g.Spring);
		g = end(2, 0, 1, 1, 1, 1);
		g.getScoresFront(0);
		// A bid of 0 is raised to 1 when scoring.
		assertEquals("a landlord without a bid counts 1", 1, g.fen[2]);
	}

	@Test
	public void theLandlordWinsOrLosesTwiceWhatEachFarmerDoes() {
		// Bid 12 times multiplier 4 is 48 a farmer; the landlord takes twice that, 96, and scores
		// start from 100 here.
		Game1 g = end(1, 12, 4, 1, 3, 2);
		g.getScores(1);
		assertEquals(96, g.fen1[1]);
		assertEquals(-48, g.fen1[0]);
		assertEquals(-48, g.fen1[2]);
		assertEquals(100 + 96, g.scores[1]);
		g = end(1, 12, 4, 1, 3, 2);
		g.getScores(2);
		assertEquals(-96, g.fen1[1]);
		assertEquals(48, g.fen1[0]);
		assertEquals(48, g.fen1[2]);
		assertEquals(100 + 48, g.scores[0]);
		assertEquals(100 - 96, g.scores[1]);
	}

	@Test
	public void experienceFollowsTheStreakAndALevelEarnsABox() {
		// Static state: level and boxes are reset; each addExp call adds from winCount, so 2 stays
		// under level 0's 3 and the next call's 3 crosses it.
		GameMain.level = 0;
		GameMain.levelUpBoxNum = 0;
		GameMain.winCount = 2;
		assertFalse(GameMain.addExp());
		assertEquals(2, GameMain.exp);
		GameMain.winCount = 3;
		assertTrue("level 0 needs 3", GameMain.addExp());
		assertEquals(1, GameMain.level);
		assertEquals(1, GameMain.levelUpBoxNum);
		assertFalse("level 1 needs 5", GameMain.addExp());
		GameMain.levelUpBoxNum = 9;
		GameMain.winCount = 5;
		assertTrue(GameMain.addExp());
		assertEquals("at most 9 boxes", 9, GameMain.levelUpBoxNum);
		// Level 999 stays at 999 however much experience is added.
		GameMain.level = 999;
		GameMain.winCount = 2001;
		assertTrue(GameMain.addExp());
		assertEquals("the top level", 999, GameMain.level);
	}
}
