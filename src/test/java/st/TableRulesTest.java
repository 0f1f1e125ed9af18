/*
 * Checks static rules of Venue, Card and Game1 on plain values without booting the game. Card's
 * count, use and price arrays are shared static state, so each test clears or sets them first.
 */
package st;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import st.data.Data;

/** Rules the venue, prop and card-counter screens rest on, without booting the game. */
public class TableRulesTest {

	@Test
	public void highestVenueByMoneyOrTicketAbove() {
		// Clears tickets left by other tests, so only money decides the venue.
		java.util.Arrays.fill(Card.num, 0);
		assertEquals("no money: venue 0", 0, Venue.getTheMaxCanIn(1, 0));
		assertEquals("just under 3000", 0, Venue.getTheMaxCanIn(1, 2999));
		assertEquals("3000 opens venue 1", 1, Venue.getTheMaxCanIn(1, 3000));
		assertEquals("30000 opens venue 2", 2, Venue.getTheMaxCanIn(1, 30000));
		assertEquals("1000000 opens venue 4", 4, Venue.getTheMaxCanIn(1, 1000000));
		Card.num[Card.ID_TICKET_ZHUANYE] = 1;
		assertEquals("a ticket for venue 1 opens it without money", 1, Venue.getTheMaxCanIn(1, 0));
		// The result is the higher of what money opens and what the highest ticket opens.
		assertEquals("a ticket below what money opens changes nothing", 2, Venue.getTheMaxCanIn(1, 30000));
		Card.num[Card.ID_TICKET_ZHIZUN] = 1;
		assertEquals("the highest ticket counts", 3, Venue.getTheMaxCanIn(1, 0));
	}

	@Test
	public void usedCardsCostByVenueUnlessOwned() {
		// Sets the base price of each card id in place of the shipped table.
		Data.cardbasePrice = new short[] { 100, 200, 300, 400, 500, 600 };
		java.util.Arrays.fill(Card.num, 0);
		java.util.Arrays.fill(Card.isUsed, false);
		assertEquals("nothing used costs nothing", 0, Card.getUsedCardRealPrice(4));
		Card.isUsed[1] = true;
		Card.isUsed[3] = true;
		// Cards 1 and 3 used: 200 + 400 = 600 at venue 0, and three times that, 1800, at venue 2.
		assertEquals("venue 0 pays the base", 600, Card.getUsedCardRealPrice(0));
		assertEquals("venue 2 pays three times", 1800, Card.getUsedCardRealPrice(2));
		Card.num[3] = 1;
		// Owning card 3 leaves only card 1 to pay: 200 times 3 is 600.
		assertEquals("an owned card is free", 600, Card.getUsedCardRealPrice(2));
	}

	@Test
	public void counterCountsEachRankAndJoker() {
		Game1 game = new Game1();
		// three 3s (bits 0-2), one ace (rank 11, bit 44), the big joker (bit 53)
		long cards = 0b111L | 1L << 44 | 1L << 53;
		assertEquals("three 3s", 3, game.getOneCardNum(cards, 0));
		assertEquals("one ace", 1, game.getOneCardNum(cards, 11));
		assertEquals("no 2s", 0, game.getOneCardNum(cards, 12));
		assertEquals("no small joker", 0, game.getOneCardNum(cards, 13));
		assertEquals("the big joker", 1, game.getOneCardNum(cards, 14));
	}
}
