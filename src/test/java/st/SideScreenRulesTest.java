/*
 * Loads the shipped achievement, card and daily tables from src/main/assets, then checks Archieve,
 * Daily and Tarot against them without booting the game. The class setup swaps Gdx.files for a
 * proxy and the teardown puts the old one back. The tarot test seeds Tools' shared Random through
 * reflection so its 500 refreshes repeat the same way on each run.
 */
package st;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.dralatec.bin.Bin;
import com.dralatec.pub.Tools;

import st.data.Data;

/**
 * The rules the side screens rest on, with the shipped tables: achievement levels and rewards, the
 * daily tasks, and the tarot's weighted offers and draws.
 */
public class SideScreenRulesTest {

	/**
	 * The Files that was in place before this class, restored after it.
	 */
	private static Files before;

	@BeforeClass
	public static void tables() throws Exception {
		before = Gdx.files;
		// Internal files are the files under src/main/assets, as the Android backend serves them.
		Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class },
				(proxy, method, args) -> new FileHandle(new File("src/main/assets", (String) args[0])));
		// Entries 4, 5 and 6 of the "txt" bin fill the Data arrays that every test below reads.
		Data.loadarchieve(Bin.getBin("txt").open(4));
		Data.loadcard(Bin.getBin("txt").open(5));
		Data.loaddaily(Bin.getBin("txt").open(6));
	}

	@AfterClass
	public static void restore() {
		Gdx.files = before;
	}

	@Test
	public void achievementLevelsRiseWithProgressAndEachRewardIsClaimedOnce() {
		// Row index into the achievement tables; each achievement takes its levels plus one
		// closing row, so one with 3 levels takes 4 rows.
		int row = 0;
		for (int id = 0; id < Archieve.NUM; id++) {
			Archieve a = new Archieve(id);
			int max = Archieve.getMaxLevel(id);
			int rewards = 0;
			for (int level = 0; level < max; level++) {
				assertEquals("achievement " + id + " level " + level, Data.archieverequest[row + level], a.condition);
				// One short of the condition must not level up, and reaching it must; nextLevel
				// then loads the next row's condition.
				a.hasDone = a.condition - 1;
				assertFalse(a.canLevelUp());
				a.hasDone = a.condition;
				assertTrue(a.canLevelUp());
				a.nextLevel();
				rewards += Data.archievereward[row + level];
			}
			assertTrue(a.reachMaxLevel());
			assertFalse("no level past the last", a.canLevelUp());
			int claimed = 0;
			// Claims while claimed levels lag earned ones; the sum must equal the table's rewards
			// for every level.
			while (a.canGet()) {
				claimed += a.reward;
				a.nextHasGetLevel();
			}
			assertEquals("achievement " + id + " pays each level once", rewards, claimed);
			assertTrue(a.getOver());
			assertEquals(0, a.reward);
			row += max + 1;
		}
		assertEquals("the table holds every level plus a closing row", Data.archievename.length, row);
	}

	@Test
	public void aDailyTaskIsFinishedAtItsRequest() {
		Daily rounds = new Daily(Daily.INDEX_TOTAL_ROUND3);
		// Request minus 1 plus 2 overshoots by one, and getCurShow clips it back to the request.
		rounds.setCur(rounds.getRequest() - 1);
		assertFalse(rounds.isFinished());
		rounds.addCur(2);
		assertTrue(rounds.isFinished());
		assertEquals("progress shows no more than the request", rounds.getRequest(), rounds.getCurShow());
		assertEquals("完成3局游戏", rounds.getIntro());
		assertEquals("the big coin tasks count in 万", "累计赢得5万星币", new Daily(Daily.INDEX_GET_MONEY_2).getIntro());
	}

	@Test
	public void tarotRefreshesOfferByWeightAndTheBestOneNoCoins() throws Exception {
		// A private static Random; seeding it makes the offers the same on every run.
		Field rand = Tools.class.getDeclaredField("rand");
		rand.setAccessible(true);
		((Random) rand.get(null)).setSeed(11);
		boolean[] common = new boolean[Card.ALL];
		for (int n = 0; n < 500; n++) {
			Tarot.commonRefresh();
			// Marks each card the common refresh offers; after 500 rounds every id below Card.ALL
			// must have come up.
			for (int card : Tarot.cardID) {
				common[card] = true;
			}
			Tarot.bestRefresh();
			for (int card : Tarot.cardID) {
				// A best offer holds no coin cards and only cards with a positive best weight.
				assertTrue("the best refresh offers no coins: " + card, card < Card.ID_MONEY_50);
				assertTrue(Card.getBest(card) > 0);
			}
		}
		for (int card = 0; card < Card.ALL; card++) {
			assertTrue("the refresh can offer card " + card, common[card]);
		}
		assertArrayEquals("a refresh turns every card face down", new int[] { -1, -1, -1, -1 }, Tarot.showCardID);
	}

	@Test
	public void aTarotDrawGivesTheLowestLevelOfferStillOnSale() {
		Tarot.firstRefresh();
		Tarot.cardID = new int[] { Card.ID_BOX_KEY, Card.ID_ZHADAN, Card.ID_TICKET_ZHUANYE, Card.ID_TICKET_DIWANG };
		int bombs = Card.num[Card.ID_ZHADAN];
		// Opening slot 2 shows the lowest-level offer still on sale, whichever slot holds it, and
		// adds one to its count.
		Tarot.open(2);
		assertEquals("the lowest level (bomb card, 3) comes first", Card.ID_ZHADAN, Tarot.showCardID[2]);
		assertEquals(bombs + 1, Card.num[Card.ID_ZHADAN]);
		Tarot.open(3);
		assertEquals("then the next lowest (ticket, 4)", Card.ID_TICKET_ZHUANYE, Tarot.showCardID[3]);
		Tarot.open(2);
		assertEquals("an open card stays", Card.ID_ZHADAN, Tarot.showCardID[2]);
		assertEquals(2, Tarot.getOpenedNum());
		// vipLv is static and is set here just before the gate is checked.
		GameMain.vipLv = 2;
		assertFalse("the best refresh waits for VIP 3", Tarot.canBestRefresh());
		GameMain.vipLv = 3;
		assertTrue(Tarot.canBestRefresh());
	}
}
