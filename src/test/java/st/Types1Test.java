/*
 * Checks the computer players' helpers in Types1 by calling private methods by reflection on hands
 * built from face strings. A hand is a long bitmask: rank r (3 = 0 up to 2 = 12) takes bits 4r to
 * 4r+3, one per suit, and the small and big jokers take bits 52 and 53. deal puts three hands into
 * a Game1, sets the lord and prepares each seat's Types1. The tests then read the chosen play from
 * t.Out, compare it with the sorted plays in PaiTypes, or check the returned value.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;

/** The computer players' helpers in Types1, on hands built by hand. */
public class Types1Test {

	private Game1 game = new Game1();
	/**
	 * Bits already handed out since the last deal(lord, String...). A repeated face therefore
	 * takes the next suit: "55" gives bits 8 and 9.
	 */
	private long used;

	/** Cards by face (3..9 T J Q K A 2, x small joker, X big joker); a repeated face takes the next suit. */
	private long cards(String faces) {
		long c = 0;
		for (char f : faces.replace(" ", "").toCharArray()) {
			int bit = f == 'x' ? 52 : f == 'X' ? 53 : "3456789TJQKA2".indexOf(f) * 4;
			// A fifth card of one face would spill into the next rank's lowest bit.
			while ((used >> bit & 1) != 0)
				bit++;
			c |= 1L << bit;
			used |= 1L << bit;
		}
		return c;
	}

	/** A new deal of the given hands, set up as after the bottom cards (setParam, setParamBack). */
	private Types1 deal(int lord, long... hands) {
		// Only card and lord are set; setParam and setParamBack build each seat's views of the
		// hands, such as PaiTypes.
		game.lord = lord;
		for (int i = 0; i < 3; i++) {
			game.card[i] = hands[i];
			game.CardTypes[i].setParam();
			game.CardTypes[i].setParamBack();
		}
		return game.CardTypes[0];
	}

	private Types1 deal(int lord, String h0, String h1, String h2) {
		// A new Game1 and an empty used, so each deal starts with every suit free.
		game = new Game1();
		used = 0;
		return deal(lord, cards(h0), cards(h1), cards(h2));
	}

	@SuppressWarnings("unchecked")
	private static <T> T call(Types1 t, String name, Object... args) throws Exception {
		// Takes the first method with a matching name and argument count. Boxed arguments are
		// unwrapped by invoke, and an exception the method throws arrives wrapped in
		// InvocationTargetException.
		for (Method m : Types1.class.getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return (T) m.invoke(t, args);
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void findBiggestIsTheHighestRankHoldingCount() throws Exception {
		Types1 t = game.CardTypes[0];
		// Bits: 3 at 0, the 5s at 8 and 9, the Ks at 40 to 42, and the 2 at 48.
		long d = cards("3 55 KKK 2");
		assertEquals(12, (int) call(t, "findBiggest", d, 1)); // the 2 is rank 12
		assertEquals(10, (int) call(t, "findBiggest", d, 2)); // KKK holds a pair
		assertEquals(10, (int) call(t, "findBiggest", d, 3));
		assertEquals(-1, (int) call(t, "findBiggest", d, 4));
		assertEquals(1, (int) call(t, "findBiggest", cards("4 xX"), 1)); // jokers are not ranks
		assertEquals(-1, (int) call(t, "findBiggest", 0L, 1));
	}

	@Test
	public void getValueIsTheTopRankOnTheScaleOfPlays() throws Exception {
		Types1 t = game.CardTypes[0];
		// Slot 6 (singles): the Q, valued as getOutType values a played Q.
		assertEquals(game.getOutType(cards("Q")) >> 4, (int) call(t, "getValue", 6, cards("3 8 Q")));
		assertEquals(11, (int) call(t, "getValue", 4, cards("55 99 JJQQKK"))); // slot 4 (pairs): KK
		assertEquals(0, (int) call(t, "getValue", 4, cards("5 9"))); // no pair
	}

	@Test
	public void getOneHandTakesOneHandOfTheTypeInRangeAndDirection() throws Exception {
		Types1 t = game.CardTypes[0];
		// getOneHand takes a slot, the cards, a lowest rank, a highest rank and a direction: 0
		// gives the lowest hand, 1 the highest.
		long p4 = cards("44"), p7 = cards("77"), pJ = cards("JJ");
		long pairs = p4 | p7 | pJ;
		assertEquals(p4, (long) call(t, "getOneHand", 4, pairs, 0, 12, 0));
		assertEquals(pJ, (long) call(t, "getOneHand", 4, pairs, 0, 12, 1));
		assertEquals(p7, (long) call(t, "getOneHand", 4, pairs, 0, 8, 1)); // J is rank 8
		// A lowest rank of 2 skips 44, which is rank 1.
		assertEquals(p7, (long) call(t, "getOneHand", 4, pairs, 2, 12, 0));

		long s9 = cards("9"), t6 = cards("666"), b8 = cards("8888");
		assertEquals(s9, (long) call(t, "getOneHand", 5, cards("3") | s9, 0, 12, 1));
		assertEquals(t6, (long) call(t, "getOneHand", 3, cards("55") | t6, 0, 12, 0)); // a pair is no triple
		assertEquals(b8, (long) call(t, "getOneHand", 2, t6 | b8, 0, 12, 0));
		assertEquals(-1L, (long) call(t, "getOneHand", 4, 0L, 0, 12, 0));
		assertEquals(-1L, (long) call(t, "getOneHand", 0, cards("xX"), 0, 12, 0));
	}

	@Test
	public void isBiggestAsksWhetherEitherOtherHandCanBeatIt() throws Exception {
		// Seat 0's KK, 999 and A top the other seats' QQ/JJ, 888/777 and K/Q; its 4 loses to their
		// 5 and 6.
		Types1 t = deal(0, "KK A 999 4", "QQ K 888 5", "JJ Q 777 6");
		assertTrue(call(t, "isBiggest", 4, t.PaiTypes[4]));
		// 0xfL << 44 is the four bits of rank 11, the A.
		assertTrue(call(t, "isBiggest", 5, t.Card & 0xfL << 44)); // the A
		assertTrue(call(t, "isBiggest", 3, t.PaiTypes[3]));
		assertFalse(call(t, "isBiggest", 5, t.Card & 0xfL << 4)); // the 4
		t = deal(0, "KK A 999 4", "QQ K 888 5", "AA Q 777 6");
		assertFalse(call(t, "isBiggest", 4, t.PaiTypes[4])); // AA beats KK

		t = deal(0, "KK xX 4", "QQ K 888 5", "JJ Q 7777 6");
		assertFalse(call(t, "isBiggest", 4, t.PaiTypes[4])); // a bomb beats anything
		assertTrue(call(t, "isBiggest", 0, t.PaiTypes[0])); // but not the rocket

		t = deal(0, "x 4", "X 5", "6");
		assertFalse(call(t, "isBiggest", 0, t.PaiTypes[0])); // the big joker beats the small
		t = deal(0, "2222 4", "5555 6", "7");
		assertTrue(call(t, "isBiggest", 1, t.PaiTypes[1])); // no bomb beats four 2s
		t = deal(0, "2222 4", "xX 6", "7");
		assertFalse(call(t, "isBiggest", 1, t.PaiTypes[1]));

		t = deal(0, "34567 K", "6789T 3", "Q");
		// Slot 12 holds straights; 6789T beats 34567.
		assertFalse(call(t, "isBiggest", 12, t.PaiTypes[12])); // a higher straight
		t = deal(0, "6789T K", "34567 3", "Q");
		assertTrue(call(t, "isBiggest", 12, t.PaiTypes[12]));
	}

	@Test
	public void isOneHandWhenTheWholeHandIsOnePlay() throws Exception {
		// Triple with a single, and two consecutive triples each with a single, are one play; two
		// singles or a pair with a single are not.
		assertTrue(call(deal(0, "333 4", "5", "6"), "isOneHand"));
		assertTrue(call(deal(0, "333444 5 7", "6", "8"), "isOneHand")); // plane with wings
		assertFalse(call(deal(0, "333 4 5", "6", "7"), "isOneHand"));
		assertFalse(call(deal(0, "33 4", "5", "6"), "isOneHand"));
	}

	@Test
	public void songPaiFeedsThePartnerSomethingLowerOfItsKind() throws Exception {
		// Seat 0 and its partner seat 1 against the lord in seat 2.
		Types1 t = deal(2, "4 9 K 77", "Q", "AAA 3");
		assertTrue(call(t, "SongPai", 1));
		assertEquals(t.Card & 0xfL << 4, t.Out); // the 4, the lowest single

		t = deal(2, "55 JJ 3", "99", "AAA 4");
		assertTrue(call(t, "SongPai", 1));
		assertEquals(t.PaiTypes[4] & 0xfL << 8, t.Out); // 55

		t = deal(2, "777 8 K", "99", "AAA 4");
		assertTrue(call(t, "SongPai", 1));
		long sevens = t.Card & 0xfL << 16;
		// Takes the triple minus its top bit, i.e. the two lower suits of the 7s.
		assertEquals(sevens - Long.highestOneBit(sevens), t.Out); // two of the triple

		t = deal(2, "4 9", "3", "AAA 5");
		assertFalse(call(t, "SongPai", 1)); // nothing below the 3
		assertEquals(0, t.Out);
		t = deal(2, "4 9", "34567", "AAA 8");
		// 34567 is a straight.
		assertFalse(call(t, "SongPai", 1)); // only singles, pairs and triples are fed
	}

	@Test
	public void withThreeHandsLeftAPairAndASingleGoFirstAroundThe2s() throws Exception {
		// Seat 0 holds 2s, a pair and a single, i.e. three hands; which goes first depends on how
		// many 2s there are.
		Types1 t = deal(0, "22 55 7", "3", "4");
		assertTrue(call(t, "Skill_0_8"));
		assertEquals("two 2s: the pair first", t.PaiTypes[4], t.Out);
		t = deal(0, "2 55 7", "3", "4");
		assertTrue(call(t, "Skill_0_8"));
		assertEquals("one 2: the single first", t.PaiTypes[5], t.Out);
	}

	@Test
	public void enemyOnlyOneHandsLeadsWhatTheLastHandCannotBeat() throws Exception {
		// The lord in seat 0 against seat 1, which holds one hand.
		Types1 t = deal(0, "3 4 77", "A", "KKK 5");
		assertTrue(call(t, "EnemyOnlyOneHands", 1));
		assertEquals(t.PaiTypes[4], t.Out); // another kind

		t = deal(0, "3 5 2", "A", "KKK 6");
		assertTrue(call(t, "EnemyOnlyOneHands", 1));
		assertEquals(t.PaiTypes[1], t.Out); // singles 3 and 5 lose to the A, the 2 does not

		t = deal(0, "3 9 K", "8", "AAA 6");
		assertTrue(call(t, "EnemyOnlyOneHands", 1));
		// 0xfL << 40 is rank 10, the K; it beats the enemy's last 8.
		assertEquals(t.Card & 0xfL << 40, t.Out); // the highest of the same kind, K

		t = deal(0, "5 99", "KK", "AAA 6");
		assertTrue(call(t, "EnemyOnlyOneHands", 1));
		assertEquals(t.PaiTypes[5], t.Out);

		t = deal(0, "3 4", "A", "KKK 6");
		assertFalse(call(t, "EnemyOnlyOneHands", 1)); // every lead loses
		// Seat 1's last hand is a bomb.
		t = deal(0, "3 77", "5555", "KKK 6");
		assertFalse(call(t, "EnemyOnlyOneHands", 1)); // a bomb beats every lead
		assertEquals(0, t.Out);
	}

	@Test
	public void withTwoHandsLeftABombBeatsAnyPlayThatIsNoBomb() throws Exception {
		// Skill_1_1 takes a seat and a play's type as getOutType gives it.
		Types1 t = deal(0, "5555 3", "7", "8");
		long bomb = t.PaiTypes[2];
		assertTrue("a single A", call(t, "Skill_1_1", 1, game.getOutType(cards("A"))));
		assertEquals(bomb, t.Out);
		assertTrue("a straight", call(t, "Skill_1_1", 1, game.getOutType(cards("9TJQK"))));
		assertTrue("a lower bomb", call(t, "Skill_1_1", 1, game.getOutType(cards("4444"))));
		assertFalse("a higher bomb", call(t, "Skill_1_1", 1, game.getOutType(cards("6666"))));
	}

	@Test
	public void aPlaneWithPairsIsAnsweredWhateverTheSuitsOfThePairs() throws Exception {
		// Drawn before hand with used carried over, so the hand's 99 and JJ take the higher suits
		// and the other seat's the lower ones.
		long lowSuits = cards("99 JJ");
		long hand = cards("555666 99 JJ");
		Types1 t = deal(0, hand, lowSuits, cards("3"));
		assertTrue(call(t, "Skill_1_6", game.getOutType(cards("333444 77 88"))));
		assertEquals(hand, t.Out);
	}
}
