package st;
import com.dralatec.pub.Debug;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Tools;

import st.data.ChannelName;
import st.data.ConstValue;
import st.data.Data;
import st.data.SdkSwitch;

public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {

	public static final int[] ACTIVE_ADD_MONEY = { 200, 500, 2000, 25000,
			150000, 750000 };
	public static final int[] ACTIVE_UNLOCK = { 1, 2, 3, 4, 5, 6 };
	/**************************** data ****************************/
	public Game1 game;
	public int getDiamond;
	public static int[] money;
	public static int iSelVenue = 0;// 当前闯关的关卡
	public static int round = 0;

	private int paiType = 0;
	private int threePercent, doublePercent, singlePercent;// 牌数权重
	private int bombPercent, smlWangPercent, bigWangPercent, twoMin,
			twoMax;// 炸弹,大小王，2
	private int threeMinNum, doubleMinNum, singleMinNum, threeMaxNum,
			doubleMaxNum, singleMaxNum;// 牌数最值
	private int remainderType;
	public static int hasPay = 0;// 0:没充值，1充值了
	public static int vipLv = 1;

	public static Role[] role;
	public Archieve[] archieve;

	private int imgIndex;

	public int tarotTutorialIndex = 0;

	public int pandoraCountdown = 0;


	public static int tutorialIndex = 0;
	public boolean mmTouchTutorial;
	public boolean tarotActived;
	public boolean remeberActived;
	public boolean pandoraActived;
	public boolean wantedActived;
	public boolean wantedTutorial;
	public boolean pandoraTutorial;
	public boolean tarotTutoria;
	public boolean firstPandoraTime;
	public boolean hidePandoraUpgradeButton;
	
	/**
	 * Chooses a deal layout from paiType and the weight fields, then hands it to game. The weight
	 * fields are instance state, so any overrides written here carry into later deals.
	 */
	public void dealPai() {
		// Past the first tutorial steps, a failed Card.dealBetterPai() drops back to the plain
		// deal.
		if (tutorialIndex > 2) {
			if (Card.dealBetterPai() == false) {
				paiType = 0;
			}
		}
		// Snapshots the bomb, rocket and plane prop flags. Each one is then cleared on a roll
		// above 70 out of 1..100, so it stays on about 70% of the time. Card.isUsed itself is
		// never changed here.
		boolean zhadan = Card.isUsed[0];
		boolean huojian = Card.isUsed[4];
		boolean feiji = Card.isUsed[2];
		if (Tools.NextInt(1, 100) > 70) {
			zhadan = false;
		}
		if (Tools.NextInt(1, 100) > 70) {
			huojian = false;
		}
		if (Tools.NextInt(1, 100) > 70) {
			feiji = false;
		}

		switch (paiType) {
		// -1 and 0 both use the plain random deal.
		case -1:
		case 0:
			game.deal(0);
			System.out.println("deal(0)................................." );
			break;
		case 1:
			game.deal_type(zhadan, 
					huojian, 1, bombPercent, smlWangPercent, bigWangPercent,
					twoMin, twoMax);
			break;
		case 2:
			// With the plane prop on, this deal gets only triples, 2 to 3 of them. The fields are
			// overwritten and are not restored afterwards.
			if (feiji) {
				threePercent = 100;
				singlePercent = 0;
				doublePercent = 0;
				threeMinNum = 2;
				threeMaxNum = 3;
			}
			game.setSingle(singlePercent, singleMinNum,
					singleMaxNum);
			game.setDouble(doublePercent, doubleMinNum,
					doubleMaxNum);
			game.setThree(threePercent, threeMinNum,
					threeMaxNum);
			game.setEnd(remainderType);
			game.deal_type(zhadan, 
					huojian, 2, bombPercent, smlWangPercent, bigWangPercent,
					twoMin, twoMax);
			break;
		case 3:
			// With the plane prop on, singles and pairs both get weight 100 and triples 0.
			if (feiji) {
				threePercent = 0;
				singlePercent = 100;
				doublePercent = 100;
				threeMinNum = 2;
				threeMaxNum = 3;
			}
			game.setSingle(singlePercent, singleMinNum,
					singleMaxNum);
			game.setDouble(doublePercent, doubleMinNum,
					doubleMaxNum);
			game.setThree(threePercent, threeMinNum,
					threeMaxNum);
			game.setEnd(remainderType);
			game.deal_type(zhadan, 
					huojian, 3, bombPercent, smlWangPercent, bigWangPercent,
					twoMin, twoMax);
			break;
		case 4:
			game.deal_type(zhadan,
					 huojian, 4, 0, 0, 0, 0, 0);
			Debug.print("第一局发牌。。。。。。。。。。");
			
			break;
		case 5:
			// This layout always sets triples-only weights and remainder type 0, whatever was
			// configured before.
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 100;
			remainderType = 0;
			game.setThree(100, 2, 3);
			game.deal_type(zhadan,
					huojian, 5, 0, 0, 0, 0, 0);
			break;

		default:
			break;
		}

		System.out.println("mission = " + iSelVenue + " , round = " + round);
		System.out.println("paiType =================================== "
				+ paiType);
		System.out.println("threePercent = " + threePercent + ",doublePercent = "
				+ doublePercent + ",singlePercent = " + singlePercent);
		System.out.println("threeMinNum = " + threeMinNum + ",doubleMinNum = "
				+ doubleMinNum + ",singleMinNum = " + singleMinNum);
		System.out.println("threeMaxNum = " + threeMaxNum + ",doubleMaxNum = "
				+ doubleMaxNum + ",singleMaxNum = " + singleMaxNum);
		System.out
				.println("USE_FeiJi = " + Card.isUsed[2]);
		System.out.println("");
	}

	public void playVenueSelSound(int iSel) {
	}

	public void playCardSelSound(int iSel) {
		int file = iSel + 1;
		Sound.playSoundReplace(file);
	}

	public void playGetLordSnd() {
			int[] file = { 29, 30, 16 };

			// NextInt is called with an upper bound of length-1, so the bounds are read as
			// inclusive.
			int index = Tools.NextInt(0, file.length-1);
			Sound.playSoundReplace(file[index]);

			// The name table is offset by 7 from the file number. For example, file 29 reads entry
			// 22 and file 16 reads entry 9.
			System.out.println("playGetLordSnd:"
					+ Sound.SOUND_REPLACE_FILE_0[file[index] - 7]);
	

	}

	public void playRoleHurry() {
		// A random variant 0..4 is added to the base clip number of this sound group.
		int rand = Tools.NextInt(0, 4);
		int file = rand + 22;
		Sound.playSoundReplace(file);
	}

	public void playPassSnd() {
		int rand = Tools.NextInt(0, 4);
		int file = rand + 27;
		Sound.playSoundReplace(file);
	}

	

	public void playRoleLose() {
		int rand = Tools.NextInt(0, 4);
		int file = rand + 17;
		Sound.playSoundReplace(file);
	}

	public void playRoleWin() {
		int rand = Tools.NextInt(0, 4);
		int file = 0 + rand+7;
		Sound.playSoundReplace(file);
	}

	public void playRoleTouch() {
		int rand = Tools.NextInt(0, 4);
		// During the touch tutorial the first clip is always used, so the line heard matches the
		// tutorial.
		if(mmTouchTutorial)
		{
			rand = 0;
		}
		int file = rand + 12;
		Sound.playSoundReplace(file);
	}
	//战斗音乐
	public void playStageMusic() {
		Sound.playMusic(6, true);
	}
	
	public int getRoleActivedNum() {
		int n = 0;
		for (int i = 0; i < role.length; i++) {
			if (role[i].isActived) {
				n++;
			}
		}
		return n;
	}

	public boolean buy2Clothe(int roleID) {
		boolean b = false;
		// The price is checked before anything changes. When the player cannot afford it, only the
		// shortage prompt appears and no state is touched.
		if (getDiamond() < role[roleID].get2ClothPrice()) {
			Info.setImageInfo(12, Data.stringsstrings[0], -1,
					new int[] { 27 });
		} else {
			role[roleID].hasBuy2Cloth = true;
			addDiamond(-role[roleID].get2ClothPrice());
			Talking.onPurchase("换装 " + Role.getName(roleID), 1,
					role[roleID].get2ClothPrice());
			b = true;
		}
		return b;
	}

	public void activeRemember() {
		int[] imgIndex = { 18, GameMain.ACTIVE_UNLOCK[0], 0 };
		int money = GameMain.ACTIVE_ADD_MONEY[0];
		GameMain.addPlayerMoney(money);
		role[2].isActived = true;
		remeberActived = true;
		// Each replaceFirst needs "\\$" because its pattern is a regex, where a bare $ is an
		// anchor. The two named slots are filled first and in order. The final plain replace then
		// fills every remaining "$" with the money amount.
		Info.setImageInfo(26,
				Data.stringsstrings[49]
						.replaceFirst("\\$", Role.getName(2))
						.replaceFirst("\\$", S.INFO_IMAGE_NAME[imgIndex[1]])
						.replace("$", money + ""), -1, imgIndex);

	}

	/**
	 * vipLv indexes ACTIVE_UNLOCK and ACTIVE_ADD_MONEY, which have 6 entries, so it must be 0..5.
	 * This path also grants diamonds, which activeByVip does not.
	 */
	public void activeByVip_package(int vipLv) {
		
		int diamonds = ConstValue.VIP_DIAMOND_PACKAGE[vipLv];
		// The telecom channel reads its diamond amount from a separate table.
		if (SdkSwitch.CHANNEL == ChannelName.TELECOM) {
			diamonds = ConstValue.VIP_DIAMOND_PACKAGE_TELECOM[vipLv];
		}
		int[] imgIndex = { GameMain.ACTIVE_UNLOCK[vipLv], 0 };
		int money = GameMain.ACTIVE_ADD_MONEY[vipLv];
		GameMain.addPlayerMoney(money);
		addDiamond(diamonds);
	
		switch (vipLv) {
		case 2:
			pandoraActived = true;
			firstPandoraTime = true;
			pandoraTutorial = true;
			hidePandoraUpgradeButton = true;
			pandoraCountdown = 10;
			break;
		case 3:
			wantedActived = true;
			wantedTutorial = true;
			break;
		case 4:
			// Adds one to each of the first 11 prop counters. Card.num must have at least 11
			// entries.
			for (int i = 0; i < 11; i++) {
				Card.num[i]++;
			}
			break;
		case 5:
			// Adds three to each of the first 11 prop counters.
			for (int i = 0; i < 11; i++) {
				Card.num[i] += 3;
			}
			break;
		}

		Info.setImageInfo(6, Data.stringsstrings[67]
					.replaceFirst("\\$", S.INFO_IMAGE_NAME[imgIndex[0]])
					.replace("$", money + ""), -1, imgIndex);
	}
	
	public void activeByVip(int vipLv) {
		// Level 1 also unlocks role 3 and starts the tarot tutorial from step 0. Its message uses
		// three image slots.
		if(vipLv == 1)
		{
			int[] imgIndex = new int[3];
			int money = GameMain.ACTIVE_ADD_MONEY[vipLv];
			GameMain.addPlayerMoney(money);
			Unlocks.addUnlock(3);
			tarotActived = true;
			tarotTutoria = true;
			tarotTutorialIndex = 0;
			imgIndex[0] = 19;
			imgIndex[1] = GameMain.ACTIVE_UNLOCK[vipLv];
			imgIndex[2]=0;
			Info.setImageInfo(6, Data.stringsstrings[72]
					.replaceFirst("\\$", Role.getName(3))
					.replaceFirst("\\$", S.INFO_IMAGE_NAME[imgIndex[1]])
					.replace("$", money + ""), -1, imgIndex);
			
		}else
		{
		int[] imgIndex = { GameMain.ACTIVE_UNLOCK[vipLv], 0 };
		int money = GameMain.ACTIVE_ADD_MONEY[vipLv];
		GameMain.addPlayerMoney(money);
		switch (vipLv) {
		case 2:
			pandoraActived = true;
			firstPandoraTime = true;
			pandoraTutorial = true;
			hidePandoraUpgradeButton = true;
			pandoraCountdown = 10;
			break;
		case 3:
			wantedActived = true;
			wantedTutorial = true;
			break;
		case 4:
			for (int i = 0; i < 11; i++) {
				Card.num[i]++;
			}
			break;
		case 5:
			for (int i = 0; i < 11; i++) {
				Card.num[i] += 3;
			}
			break;
		}

		// Unlike the package path, no diamonds are added here and no message id is passed.
		Info.setImageInfo(Data.stringsstrings[67]
					.replaceFirst("\\$", S.INFO_IMAGE_NAME[imgIndex[0]])
					.replace("$", money + ""), -1, imgIndex);
		
		}
	}

	public boolean isFirstPay() {
		 return hasPay == 0;
	}

	public void unlockAllMM() {
		// Only the first 8 roles are touched, so role must hold at least 8 entries.
		for (int i = 0; i < 8; i++) {
			role[i].isActived = true;
			role[i].hasBuy2Cloth = true;
			role[i].sel2Cloth = true;
		}
		Info.setImageInfo(6, "美女都已经解锁并换好了衣服",
				-1, null);
	}

	
	public void drawNewMark(Graphics g, int x, int y) {
		g.drawImage(Res.getBin(25).loadRawTemp(17), x, y,
				3);
		// The second image sits 4 px above the first, overlaid on the same spot.
		g.drawImage(Res.getBin(25).loadRawTemp(82), x, y - 4,
				3);

	}

	public boolean canArchieveGet() {
		for (int i = 0; i < archieve.length; i++) {
			if (archieve[i].canGet()) {
				return true;
			}
		}
		return false;
	}

	public static void drawInfoImage(Graphics g, int x, int y, int id) {
		switch (id) {
		case 0:
			g.drawImage(Res.getBin(25).loadRawTemp(81), x, y,
					3);
			break;
		case 1:
			g.drawImage(Res.getBin(25).loadRawTemp(93), x, y,
					3);

			break;

		case 2:
			g.drawImage(Res.getBin(25).loadRawTemp(35), x, y,
					3);
			break;
		case 3:
			g.drawImage(Res.getBin(25).loadRawTemp(29), x, y,
					3);
			break;
		case 4:
			g.drawImage(Res.getBin(25).loadRawTemp(39), x, y,
					3);
			break;
		case 5:
		case 6:
		case 32:

			Image img = Res.getBin(25).loadRawTemp(77);
			g.drawImage(img, x, y, img.getWidth() * 0.65f,
					img.getHeight() * 0.65f, 3, 0);
			if (id != 32) {
				img = Res.getBin(25).loadRawTemp(
						id == 5 ? 126 : 127);
				g.drawImage(img, x, y + 28, img.getWidth() * 0.9f, img
						.getHeight() * 0.9f, 3, 0);
			}
			break;

		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			// Ids 7..17 map to frames 1..11 of bin 2, matching getInfoImageID (7 + cardID). Alpha
			// is reset to 255 in case an earlier draw faded the shared image.
			img = Res.getBin(2).loadRawTemp(id + 1 - 7);
			img.setAlpha(255);
			g.drawImage(img, x, y, img.getWidth() * 0.9f,
					img.getHeight() * 0.9f, 3, 0);
			break;
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
			// Ids 18..23 map to frames 59..64 of bin 25.
			img = Res.getBin(25).loadRawTemp(id + 59 - 18);
			g.drawImage(img, x, y, img.getWidth() * 0.7f, img.getHeight()
					* 0.7f, 3, 0);

			break;
		case 24:
			g.drawImage(Res.getBin(25).loadRawTemp(75), x, y,
					3);
			break;
		case 25:
			g.drawImage(Res.getBin(25).loadRawTemp(110), x, y,
					3);
			break;
		case 26:
			g.drawImage(Res.getBin(25).loadRawTemp(108), x, y,
					3);
			break;
		case 27:
			g.drawImage(Res.getBin(25).loadRawTemp(109), x, y,
					3);
			break;
		case 28:
			g.drawImage(Res.getBin(25).loadRawTemp(36), x, y,
					3);
			break;
		case 29:
			g.drawImage(Res.getBin(25).loadRawTemp(33), x, y,
					3);
			break;
		case 30:
			g.drawImage(Res.getBin(25).loadRawTemp(26), x, y,
					3);
			break;
		case 31:
			g.drawImage(Res.getBin(25).loadRawTemp(18), x, y,
					3);
			break;
		}

	}

	public int getInfoImageID(int cardID) {
		return 7 + cardID;
	}

	public boolean checkUsedCard() {

		boolean b = false;
		// This only checks affordability and shows the cost tip. The diamonds are actually taken
		// in dealUsedCard.
		if (getDiamond() < Card.getUsedCardRealPrice(iSelVenue)) {
			// 如果钻石不够
			Info.setImageInfo(21, Data.stringsstrings[59], -1,
					new int[] { 27 });
		} else {
			int x = 200;
			int y = 32;
			if (Card.getUsedCardRealPrice(iSelVenue) > 0) {
				Tips.makeTip("-" + Card.getUsedCardRealPrice(iSelVenue), x, y,
						3, 0xA4FEFE,
						0x01347B, false);
			}
			b = true;
		}

		return b;
	}

	public void dealUsedCard() {
		// Covers the first 6 props. An owned copy is used up first, and only when the count is 0
		// are diamonds charged at the venue price.
		for (int i = 0; i < 6; i++) {

			if (Card.isUsed[i]) {
				if (Card.num[i] > 0) {
					Card.num[i]--;

				} else {
					addDiamond(-Card.getCardRealPrice(i, iSelVenue));
					Talking.onPurchase("使用道具 " + Card.getName(i), 1,
							Card.getCardRealPrice(i, iSelVenue));
				}
			}
		}
	}

	
	public boolean highVenueCanIn() {
		// Checks venues above the current one, up to index 4, for any whose minimum money the
		// player already meets.
		for (int i = iSelVenue + 1; i < 5; i++) {
			if (getPlayerMoney() >= Venue.getRequestMinMoney(i)) {
				return true;
			}
		}
		return false;
	}

	public int getPandoraMaxCardNum() {
		// vipLv 1..2 gives 1 card, 3..4 gives 2, and 5 or more gives 3.
		return  vipLv < 5 ? vipLv >= 3 ? 2 : 1 : 3;
	}
	
	public int getNextActiveRole() {
		// If every role is active, r stays 0.
		int r = 0;
		for (int i = 0; i < role.length; i++) {
			if(!role[i].isActived)
			{
				r = i;
				break;
			}
		}
		int r1 = 0;
		for (int i = 0; i < Unlocks.unlocks.size(); i++) {
			if(Unlocks.unlocks.get(i).getIndex()>r1)
			{
				r1 = Unlocks.unlocks.get(i).getIndex();
			}
		}
		// Returns whichever is further: the first inactive role or one past the highest unlock
		// index. For example, first inactive 2 with a highest unlock of 3 gives 4.
		return Math.max(r, r1+1);
	}

}
