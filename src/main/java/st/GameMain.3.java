package st;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import st.data.Data;
import st.data.MyLog;

/**
 * Holds the player's progress, currencies, feature unlock flags and tutorial flags. save() and
 * read() keep it in fixed storage slots, and each field must use the same slot in both methods.
 */
public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
	
	public static int day;
	public static int month;
	public static int year;

	private int freeMoneyTimes;
	/**0位是游戏币，1位是沙漏币*/
	public static int[] money;
		
	public Wanted wanted;	
	
	public Daily[] daily;
	public Archieve[] archieve;
	public boolean dailyActived;
	public boolean holidayActived;
	public boolean themeActived;
	public boolean archieveActived;
	public boolean remeberActived;
	public boolean tarotActived;
	public boolean wantedActived;
	public boolean pandoraActived;
	
	public boolean firstInDaily;
	public boolean firstInHoliday;
	public boolean firstInTheme;
	public boolean firstInArchieve;
	public boolean firstInWanted;
	public boolean firstInLevelUP;
	public boolean firstInTarot;
	public boolean firstShowSuperBomb;
	public boolean firstShowRemember;
	public boolean firstPandoraTime;
	
	public static int hasPay;
	public static int hasPayMoney;
	/**每局胜利的次数*/
	public static int winCount;
	public static int vipLv = 1;

	public static int level;
	public static int exp;
	public static Role[] role;
	public static int iSelThemeCard;
	public int iSelThemeBg;

	public int diamond;
	public int getDiamond;
	public long everydayDiamond;
	public int getRewardCardID;
	public int holidayIndex;
	public boolean holidayNew;
	public boolean themeNew;
	public int roleIDLeft;
	public int roleIDRight;
	public int tarotTimes;
	private U u;

	public int superBomb;
	
	@Override
	public void drawTip(Graphics g, int id, int x, int y, int anchor, int alpha) {
		switch (id) {
		case 100:
			Image img100 = Card.getImage(getRewardCardID);
			img100.setAlpha(alpha);
			// The reward card for id 100 comes from getRewardCardID, which must be set before the
			// tip is shown.
			g.drawImage(img100, x, y, (int)(img100.getWidth() * 0.7), (int)(img100.getHeight() * 0.7), anchor, 0);
			break;
		case 101:
			drawImageNumber(g, Res.getBin(25).loadRawTemp(69), Res.getBin(25).loadRawTemp(89), 300, x, y, 3, false, 12);
			break;
		case 102:
			Image img102 = Card.getImage(6);
			img102.setAlpha(alpha);
			g.drawImage(img102, x, y, (int)(img102.getWidth() * 0.7), (int)(img102.getHeight() * 0.7), anchor, 0);
			break;
		case 103:
			Image img103 = Card.getImage(levelUpRewardID);
			img103.setAlpha(alpha);
			g.drawImage(img103, x, y, (int)(img103.getWidth() * 0.7), (int)(img103.getHeight() * 0.7), anchor, 0);
			break;
		}
	}

	@Override
	public void endTip(int id) {
		switch (id) {
		case 100:
			// The reward id is read before refreshWanted, which may replace the task and its
			// reward.
			int cardID = wanted.getRewardCardID();
			Info.setImageInfo(Data.stringsstrings[54].replace("$", Card.getName(cardID)), -1, new int[] {getInfoImageID(cardID)});
			refreshWanted();
			break;
		case 102:
			// The "$" in the message text is replaced with 300, the amount id 101 draws.
			Info.setImageInfo(Data.stringsstrings[10].replace("$", "300"), -1, new int[] {0, 13});
			canLevelUpContinue = true;
			break;
		case 103:
			Info.setImageInfo(Data.stringsstrings[54].replace("$", Card.getName(levelUpRewardID)), -1, new int[] {getInfoImageID(levelUpRewardID)});
			canLevelUpContinue = true;
			break;
		}
	}
	
	public void save() {
		// progress is only saved once the first tutorial steps are done
		if (tutorialIndex < 2) {
			return;
		}
		
		int i;

		// Slot 17 is the record marker. read() only restores anything when this slot holds 1, so
		// it must stay written on every save.
		RMS.writeRMSValue(1, 17, 0);
		RMS.writeRMSValue(tutorialIndex, 49, 0);

		RMS.writeRMSValue(hasShowCloseTip ? 1 : 0, 65, 0);

		RMS.writeRMSValue(Sound.musicOn() ? 1 : 0, 81, 0);
		RMS.writeRMSValue(Sound.personVoiceOn() ? 1 : 0, 97, 0);

		RMS.writeRMSValue(hasPay, 113, 0);
		RMS.writeRMSValue(hasPayMoney, 130, 0);

		RMS.writeRMSValue(winCount, 164, 0);

		RMS.writeRMSValue(vipLv, 225, 0);

		RMS.writeRMSValue(level, 241, 0);
		RMS.writeRMSValue(exp, 257, 0);

		RMS.writeRMSValue(iSelThemeBg, 289, 0);
		RMS.writeRMSValue(iSelThemeCard, 305, 0);

		RMS.writeRMSValue(freeMoneyTimes, 321, 0);

		RMS.writeRMSValue(levelUpBoxNum, 273, 0);

		for (i = 0; i < money.length; i++) {
			RMS.writeRMSValue(money[i], 340 , i);
		}
	
		for (i = 0; i < daily.length; i++) {
			RMS.writeRMSValue(daily[i].getCur(), 532 , i);
		}
		
		RMS.writeRMSValue(tarotRefreshTime, 3892, 0);
				
		for (i = 0; i < archieve.length; i++) {
			RMS.writeRMSValue(archieve[i].level, 2065 , i);
			RMS.writeRMSValue(archieve[i].hasGetLevel, 2193 , i);
			RMS.writeRMSValue(archieve[i].hasDone, 2324 , i);
		}
		
		RMS.writeRMSValue(wanted.getCon1Type(), 2833, 0);
		RMS.writeRMSValue(wanted.getCon1Data(), 2849, 0);
		RMS.writeRMSValue(wanted.getCon2Data(), 2868, 0);

		RMS.writeRMSValue(year, 2930, 0);
		RMS.writeRMSValue(month, 2961, 0);
		RMS.writeRMSValue(day, 2977, 0);
		
		for (i = 0; i < 11; i++) {
			RMS.writeRMSValue(Card.num[i], 3092, i);
		}

		for (i = 0; i < 6; i++) {

			RMS.writeRMSValue(Card.isActived[i] ? 1 : 0, 2993, i);
			RMS.writeRMSValue(Card.isUsed[i] ? 1 : 0, 3793, i);
		}
		
		for (i = 0; i < 4; i++) {

			RMS.writeRMSValue(Tarot.cardID[i], 3953, i);
			RMS.writeRMSValue(Tarot.showCardID[i], 4017, i);
			RMS.writeRMSValue(Tarot.hasGet[i] ? 1 : 0, 4081, i);
		}
		
		for (i = 0; i < GameMain.role.length; i++) {

			RMS.writeRMSValue(GameMain.role[i].isActived ? 1 : 0, 4145, i);
			RMS.writeRMSValue(GameMain.role[i].hasBuy2Cloth ? 1 : 0, 4273, i);
			RMS.writeRMSValue(GameMain.role[i].sel2Cloth ? 1 : 0, 4401, i);
		}
		
		for (i = 0; i < u.dailyBoxHasOpened.length; i++) {

			RMS.writeRMSValue(u.dailyBoxHasOpened[i] ? 1 : 0, 4529, i);
		}

		RMS.writeRMSValue(dailyActived ? 1 : 0, 4609, 0);
		RMS.writeRMSValue(firstInDaily ? 1 : 0, 4625, 0);
		RMS.writeRMSValue(holidayActived ? 1 : 0, 4641, 0);
		RMS.writeRMSValue(firstInHoliday ? 1 : 0, 4657, 0);
		// holidayNew is stored inverted (0 means new). A slot that was never written therefore
		// reads back as new. read() must invert it the same way, and themeNew follows the same
		// rule.
		RMS.writeRMSValue(holidayNew ? 0 : 1, 4673, 0);
		RMS.writeRMSValue(themeActived ? 1 : 0, 4689, 0);
		RMS.writeRMSValue(firstInTheme ? 1 : 0, 4705, 0);
		RMS.writeRMSValue(themeNew ? 0 : 1, 4721, 0);
		RMS.writeRMSValue(archieveActived ? 1 : 0, 4737, 0);
		RMS.writeRMSValue(firstInArchieve ? 1 : 0, 4753, 0);
		RMS.writeRMSValue(remeberActived ? 1 : 0, 4769, 0);
		RMS.writeRMSValue(firstShowRemember ? 1 : 0, 4785, 0);
		RMS.writeRMSValue(firstInWanted ? 1 : 0, 4801, 0);
		RMS.writeRMSValue(firstInLevelUP ? 1 : 0, 4817, 0);
		RMS.writeRMSValue(firstInTarot ? 1 : 0, 4833, 0);
		RMS.writeRMSValue(firstGetHeavenBox ? 1 : 0, 4849, 0);
		RMS.writeRMSValue(firstInMMSel ? 1 : 0, 4865, 0);
		RMS.writeRMSValue(firstInVenue ? 1 : 0, 4881, 0);
		RMS.writeRMSValue(firstInVipPay ? 1 : 0, 4897, 0);
		RMS.writeRMSValue(firstShowSuperBomb ? 1 : 0, 4961, 0);
		RMS.writeRMSValue(tarotActived ? 1 : 0, 4913, 0);
		RMS.writeRMSValue(wantedActived ? 1 : 0, 4929, 0);
		RMS.writeRMSValue(pandoraActived ? 1 : 0, 4945, 0);
		RMS.writeRMSValue(tarotTutoria ? 1 : 0, 4977, 0);
		RMS.writeRMSValue(wantedTutorial ? 1 : 0, 4993, 0);
		RMS.writeRMSValue(mm2ClothInfo ? 1 : 0, 5009, 0);
		
		RMS.writeRMSValue(getDiamond(), 5028, 0);
		RMS.writeRMSValue(hasMMTouchTutorialOver ? 1 : 0, 5089, 0);
		RMS.writeRMSValue(hasRememberBtnTutorialOver ? 1 : 0, 5105, 0);
		
		// unused slots are filled with -1
		for (i = 0; i < 8; i++) {
			RMS.writeRMSValue(i < Unlocks.unlocks.size() ? Unlocks.unlocks.get(i).getIndex() : -1, 5121, i);
		}
		for (i = 0; i < 6; i++) {
			RMS.writeRMSValue(i < Unlocks.cardUnlocks.size() ? Unlocks.cardUnlocks.get(i).getIndex() : -1, 5249, i);
		}
			
		RMS.writeRMSValue(firstPandoraTime ? 1 : 0, 5345, 0);
		RMS.writeRMSValue(roleIDLeft, 5361, 0);
		RMS.writeRMSValue(roleIDRight, 5377, 0);
		RMS.writeRMSValue(totalRound, 5396, 0);
		MyLog.info("saving.....tarot times=%d", tarotTimes);
		RMS.writeRMSValue(tarotTimes, 5601, 0);
		RMS.writeRMSValue(superBomb, 5457, 0);
		MyLog.info("Write superbomb=%d", superBomb);
		RMS.writeRMSLong(everydayDiamond, 5480, 0);
		MyLog.info("Write everydayDiamond=%d", everydayDiamond);
		
		// Every writeRMSValue above only sets a value, and this call stores them all together. If
		// saving ends before it, none of this save is kept.
		RMS.SaveRMS();

		System.out.println("save.........................");
	}

	public boolean read() {
		// Stored values must be loaded before any readRMSValue call below.
		RMS.LoadRMS();

		int i;

		boolean hasRecord = false;

		hasRecord = ((RMS.readRMSValue(17, 0) == 1) ? true : false);

		if (hasRecord) {

			// The music flag also drives the sound effects. Voice has its own flag at slot 97.
			boolean b1 = (RMS.readRMSValue(81, 0) == 1)?true:false;
			
			if (b1) {
				Sound.setMusicOn(-1, false);
				Sound.setSoundOn(-1);
			} else {
				Sound.setMusicOff();
				Sound.setSoundOff();
			}
			b1 = (RMS.readRMSValue(97, 0) == 1)?true:false;
			if (b1) {
				Sound.setPersonVoiceOn(-1);
			} else {
				Sound.setPersonVoiceOff();
			}
			
			tutorialIndex = RMS.readRMSValue(49, 0);
			hasShowCloseTip = RMS.readRMSValue(65, 0) == 1;
			System.out.println("tutorialIndex ============================= " + tutorialIndex);
			
			hasPay = RMS.readRMSValue(113, 0);
			hasPayMoney = RMS.readRMSValue(130, 0);

			winCount = RMS.readRMSValue(164, 0);

			vipLv = RMS.readRMSValue(225, 0);

			// refreshCardShown runs on both paths, with and without a saved record.
			refreshCardShown();
			
			level = RMS.readRMSValue(241, 0);
			exp = RMS.readRMSValue(257, 0);
			
			iSelThemeBg = RMS.readRMSValue(289, 0);
			iSelThemeCard = RMS.readRMSValue(305, 0);
			
			freeMoneyTimes = RMS.readRMSValue(321, 0);
			
			levelUpBoxNum = RMS.readRMSValue(273, 0);
			
			for (i = 0; i < money.length; i++) {
				money[i] = RMS.readRMSValue(340 , i);
			}
			// Only the game currency (slot 0) is clamped at zero. The hourglass currency is kept
			// as read.
			if (money[0] < 0) {
				money[0] = 0;
			}
			
			for (i = 0; i < daily.length; i++) {
				daily[i].setCur(RMS.readRMSValue(532 , i));
			}
			
			tarotRefreshTime = RMS.readRMSValue(3892, 0);
			
			//以下成就
			for (i = 0; i < archieve.length; i++) {
				archieve[i].level = RMS.readRMSValue(2065 , i);
				archieve[i].hasGetLevel = RMS.readRMSValue(2193 , i);
				archieve[i].hasDone = RMS.readRMSValue(2324 , i);
				
			}

			for (i = 0; i < 11; i++) {
				Card.num[i] = RMS.readRMSValue(3092, i);
			}

			for (i = 0; i < 6; i++) {

				Card.isActived[i] = (RMS.readRMSValue(2993, i) == 1);
				Card.isUsed[i] = (RMS.readRMSValue(3793, i) == 1);
			}
			
			for (i = 0; i < 4; i++) {

				Tarot.cardID[i] = RMS.readRMSValue(3953, i);
				Tarot.showCardID[i] = RMS.readRMSValue(4017, i);
				Tarot.hasGet[i] = (RMS.readRMSValue(4081, i) == 1);
			}
			
			for (i = 0; i < GameMain.role.length; i++) {

				GameMain.role[i].isActived = (RMS.readRMSValue(4145, i) == 1);
				GameMain.role[i].hasBuy2Cloth = (RMS.readRMSValue(4273, i) == 1);
				GameMain.role[i].sel2Cloth = (RMS.readRMSValue(4401, i) == 1);
			}
			
			for (i = 0; i < u.dailyBoxHasOpened.length; i++) {

				u.dailyBoxHasOpened[i] = (RMS.readRMSValue(4529, i) == 1);
			}

			dailyActived = (RMS.readRMSValue(4609, 0) == 1);
			firstInDaily = (RMS.readRMSValue(4625, 0) == 1);
			holidayActived = (RMS.readRMSValue(4641, 0) == 1);
			firstInHoliday = (RMS.readRMSValue(4657, 0) == 1);
			holidayNew = (RMS.readRMSValue(4673, 0) == 1) ? false : true;
			// With no holiday (-1), the holiday is never shown as new, whatever the stored flag
			// says.
			if (holidayIndex == -1) {
				holidayNew = false;
			}
			themeActived = (RMS.readRMSValue(4689, 0) == 1);
			firstInTheme = (RMS.readRMSValue(4705, 0) == 1);
			themeNew = (RMS.readRMSValue(4721, 0) == 1)? false : true;
			archieveActived = (RMS.readRMSValue(4737, 0) == 1);
			firstInArchieve = (RMS.readRMSValue(4753, 0) == 1);
			remeberActived = (RMS.readRMSValue(4769, 0) == 1);
			firstShowRemember = (RMS.readRMSValue(4785, 0) == 1);
			firstInWanted = (RMS.readRMSValue(4801, 0) == 1);
			firstInLevelUP = (RMS.readRMSValue(4817, 0) == 1);
			firstInTarot = (RMS.readRMSValue(4833, 0) == 1);
			firstGetHeavenBox = (RMS.readRMSValue(4849, 0) == 1);
			firstInMMSel = (RMS.readRMSValue(4865, 0) == 1);
			firstInVenue = (RMS.readRMSValue(4881, 0) == 1);
			firstInVipPay = (RMS.readRMSValue(4897, 0) == 1);
			firstShowSuperBomb = (RMS.readRMSValue(4961, 0) == 1);
			tarotActived = (RMS.readRMSValue(4913, 0) == 1);
			wantedActived = (RMS.readRMSValue(4929, 0) == 1);
			pandoraActived = (RMS.readRMSValue(4945, 0) == 1);
			tarotTutoria = (RMS.readRMSValue(4977, 0) == 1);
			wantedTutorial = (RMS.readRMSValue(4993, 0) == 1);
			mm2ClothInfo = (RMS.readRMSValue(5009, 0) == 1);
			
			diamond = RMS.readRMSValue(5028, 0);
			hasMMTouchTutorialOver = (RMS.readRMSValue(5089, 0) == 1);
			hasRememberBtnTutorialOver = (RMS.readRMSValue(5105, 0) == 1);
			
			Unlocks.unlocks.clear();
			for (i = 0; i < 8; i++) {
				int role = RMS.readRMSValue(5121, i);
				// Loading stops at the first role value that is 0 or less, so the -1 padding ends
				// the list. A stored index of 0 also ends it.
				if (role <= 0) {
					break;
				}
				Unlocks.addUnlock(role);
			}
			MyLog.info("Role unlock size=%d", Unlocks.unlocks.size());
			
			Unlocks.cardUnlocks.clear();
			for (i = 0; i < 6; i++) {
				int card = RMS.readRMSValue(5249, i);
				// Card loading stops only at a negative value, so card index 0 is kept, unlike
				// role index 0.
				if (card < 0) {
					break;
				}
				Unlocks.addCardUnlock(card);
			}
			MyLog.info("Card unlock size=%d", Unlocks.cardUnlocks.size());
			
			firstPandoraTime = (RMS.readRMSValue(5345, 0) == 1);
			roleIDLeft = RMS.readRMSValue(5361, 0);
			roleIDRight = RMS.readRMSValue(5377, 0);
			totalRound = RMS.readRMSValue(5396, 0);
			tarotTimes = RMS.readRMSValue(5601, 0);
			MyLog.info("Loading.....tarot times=%d", tarotTimes);
			superBomb = RMS.readRMSValue(5457, 0);
			everydayDiamond = RMS.readRMSValue(5480, 0);
			MyLog.info("Read superbomb=%d", superBomb);
			MyLog.info("Read everydayDiamond=%d", everydayDiamond);
			// the daily diamond offer can be bought again one day (in seconds) after the last purchase
			if (System.currentTimeMillis() / 1000 - everydayDiamond < 86400L) {
				canBuyEverydayDiamond = false;
			} else {
				canBuyEverydayDiamond = true;
			}
			MyLog.info("Read CanBuyEverydayDiamond=%s", canBuyEverydayDiamond ? "true" : "false");
						
			int saveYear = RMS.readRMSValue(2930, 0);
			int saveMonth = RMS.readRMSValue(2961, 0);
			int saveDay = RMS.readRMSValue(2977, 0);
			System.out.println("saveYear = " +saveYear);
			System.out.println("saveMonth = " +saveMonth);
			System.out.println("saveDay = " +saveDay);
			System.out.println("curYear = " +year);
			System.out.println("curMonth = " +month);
			System.out.println("curDay = " +day);
			
			// a new day resets the daily state
			if (saveYear != year || saveMonth != month || saveDay != day) {
				freeMoneyTimes = 5;
				
				for (i = 0; i < daily.length; i ++) {
					daily[i].setCur(0);
				}
				
				for (i = 0; i < u.dailyBoxHasOpened.length; i ++) {
				
					u.dailyBoxHasOpened[i] = false;
				}
				
				System.out.println("not today...........");
				
				// A holidayIndex of -1 means there is no holiday, so the holiday is only flagged
				// as new when one exists.
				if (holidayIndex != -1) {
					holidayNew = true;
				}
			}
			
			System.out.println("read..........................");
			
			return true;
		}

		// With no record, fields keep their in-memory defaults and false tells the caller nothing
		// was restored.
		refreshCardShown();
		
		return false;
	}

	/**
	 * Experience needed for the next level is level * 2 + 3, with a floor of 3. Level 0 needs 3
	 * and level 5 needs 13. The floor only matters when level is negative.
	 */
	public static int nextLevelExp() {
		return Math.max(3, level * 2 + 3);
	}
	
	/**
	 * 加经验
	 */
	public static boolean addExp() {
		boolean levelUp = false;
		exp = winCount;
		if (exp >= nextLevelExp()) {
			level++;
			levelUpBoxNum++;
			// Level is capped at 999 and unopened level-up boxes at 9. The level counter still
			// stops rising at the cap.
			if (level > 999) {
				level = 999;
			}
			if (levelUpBoxNum > 9) {
				levelUpBoxNum = 9;
			}
			
			// A level-up hides the star background and returns true so the caller can run the
			// level-up flow.
			showStarBg = false;
			levelUp = true;
		}
		return levelUp;
	}

	/**
	 * A box can be opened while at least one earned box remains.
	 */
	public boolean canOpenLevelUpBox() {
		return levelUpBoxNum > 0;
	}
	
	public static int tutorialIndex;
	
	public boolean wantedTutorial; //新手悬赏引导 
	public boolean hasShowCloseTip;
	public boolean tarotTutoria;  //召唤吉祥物引导
	public static int totalRound;
	public boolean hasMMTouchTutorialOver;
	public boolean canLevelUpContinue;
	public boolean hasRememberBtnTutorialOver;
	public int tarotRefreshTime;
	
	private int levelUpRewardID;
	public static int levelUpBoxNum;
	
	public static boolean showStarBg;
	
	public boolean canBuyEverydayDiamond;
	public boolean firstInVenue;
	public boolean firstGetHeavenBox;
	public boolean mm2ClothInfo;
	public boolean firstInVipPay;
	public boolean firstInMMSel;
}
