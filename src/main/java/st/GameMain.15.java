package st;

import com.dralatec.pub.Debug;
import com.dralatec.pub.IInfo;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Tools;

/*
 * GameMain members for the tarot timer reset, the tip-key check, the title image drawing,
 * and the random tile-set selection with its percentage and count settings.
 */
public class GameMain implements com.dralatec.pub.Game, IWindow, IInfo, ITip {
	public static int iSelVenue;
	public static int tutorialIndex;

	private int singlePercent;
	private int doublePercent;
	private int threePercent;
	private int singleMinNum;
	private int singleMaxNum;
	private int doubleMinNum;
	private int doubleMaxNum;
	private int threeMinNum;
	private int threeMaxNum;
	private int bombPercent;
	private int smlWangPercent;
	private int bigWangPercent;
	private int twoMin;
	private int twoMax;
	private int remainderType;

	private int paiType;
	public int tarotRefreshTime;

	/**
	 * Resets the countdown to a fixed 10800. The field is public, and any ticking of it happens
	 * outside this method.
	 */
	public void tarotTimeRecount(){
		tarotRefreshTime=10800;
	}
	/**
	 * Static helper that only reports whether Info is currently shown.
	 */
	public static boolean dealTipKey() {
		return Info.isShown();
	}

	/**
	 * Draws a title banner centred on x. The title image's width sets where the side pieces are
	 * placed.
	 */
	public void drawUITitile(Graphics g, int x, int y, int title) {
		// A title outside 0..3 leaves file at -1, and that value is still passed to loadRawTemp.
		int file = -1;

		switch (title) {
		case 0:
			file = 113;
			break;
		case 1:
			file = 118;
			break;
		case 2:
			file = 112;
			break;
		case 3:
			file = 115;
			break;
		}
		Image img = Res.getBin(25).loadRawTemp(file);
		// The width is read before img is reused for the second image, so all later offsets use
		// the title width.
		int imgW = img.getWidth();

		// Image 106 is placed half the title width to the left, and image 105 half the width to
		// the right and 12 pixels higher. The title image is drawn last so it sits on top of both.
		g.drawImage(Res.getBin(25).loadRawTemp(106), x - imgW / 2, y, 33);
		g.drawImage(Res.getBin(25).loadRawTemp(105), imgW / 2 + x, y - 12, 33);
		g.drawImage(img, x, y, 33);

		// The same image 48 is drawn three times. Only the first position follows the title width;
		// the other two use fixed offsets from x and y.
		img = Res.getBin(25).loadRawTemp(48);

		g.drawImage(img, x - imgW / 2, y, 3);
		g.drawImage(img, x + 71, y - 5, 3);
		g.drawImage(img, x - 74, y - 71, 3);
	}

	public void setMissionPai() {
		// The roll is taken before the tutorial check, so it is drawn even when a tutorial step
		// ignores it.
		int per = Tools.NextInt(1, 100);
		int type = 0;
		System.out.println("setMissionPai : tutorialIndex ===== "+tutorialIndex);

		// The tutorial steps bypass the venue roll. Step 0 sets paiType directly, and steps 1 and
		// 2 use the fixed sets 31 and 32.
		if(tutorialIndex==0){
			type=-1;
			paiType = 4;
		}else if(tutorialIndex==1){
			type = 31;
		}else if(tutorialIndex==2){
			type = 32;
		}else{
			// Each venue splits one roll of 1..100 into cumulative bands. Every band maps to a
			// group of three consecutive types, and the type within the group is picked uniformly.
			// Example for venue 1: a roll of 42 falls in the band 31..45, giving type 12, 13 or
			// 14. A venue outside 0..4 leaves type at 0, so paiTypeData(0) runs.
			switch (iSelVenue) {
			case 0:
				// Venue 0 draws only from types 18..29, in four equal quarters.
				if (per <= 25)
					type = Tools.NextInt(18, 20);
				else if (per <= 50)
					type = Tools.NextInt(21, 23);
				else if (per <= 75)
					type = Tools.NextInt(24, 26);
				else
					type = Tools.NextInt(27, 29);
	
				break;
			case 1:
				if (per <= 5)
					type = Tools.NextInt(0, 2);
				else if (per <= 10)
					type = Tools.NextInt(3, 5);
				else if (per <= 20)
					type = Tools.NextInt(6, 8);
				else if (per <= 30)
					type = Tools.NextInt(9, 11);
				else if (per <= 45)
					type = Tools.NextInt(12, 14);
				else if (per <= 60)
					type = Tools.NextInt(15, 17);
				else if (per <= 70)
					type = Tools.NextInt(18, 20);
				else if (per <= 80)
					type = Tools.NextInt(21, 23);
				else if (per <= 90)
					type = Tools.NextInt(24, 26);
				else
					type = Tools.NextInt(27, 29);
	
				break;
			case 2:
				if (per <= 25)
					type = Tools.NextInt(0, 2);
				else if (per <= 40)
					type = Tools.NextInt(3, 5);
				else if (per <= 50)
					type = Tools.NextInt(6, 8);
				else if (per <= 60)
					type = Tools.NextInt(9, 11);
				else if (per <= 70)
					type = Tools.NextInt(12, 14);
				else if (per <= 80)
					type = Tools.NextInt(15, 17);
				else if (per <= 85)
					type = Tools.NextInt(18, 20);
				else if (per <= 90)
					type = Tools.NextInt(21, 23);
				else if (per <= 95)
					type = Tools.NextInt(24, 26);
				else
					type = Tools.NextInt(27, 29);
	
				break;
			case 3:
				// Venue 3 never reaches types 24..29. Its last band yields 21..23.
				if (per <= 35)
					type = Tools.NextInt(0, 2);
				else if (per <= 60)
					type = Tools.NextInt(3, 5);
				else if (per <= 70)
					type = Tools.NextInt(6, 8);
				else if (per <= 80)
					type = Tools.NextInt(9, 11);
				else if (per <= 85)
					type = Tools.NextInt(12, 14);
				else if (per <= 90)
					type = Tools.NextInt(15, 17);
				else if (per <= 95)
					type = Tools.NextInt(18, 20);
				else
					type = Tools.NextInt(21, 23);
	
				break;
			case 4:
				// Venue 4 draws only types 0..17, and 80 percent of rolls land in 0..5.
				if (per <= 45)
					type = Tools.NextInt(0, 2);
				else if (per <= 80)
					type = Tools.NextInt(3, 5);
				else if (per <= 85)
					type = Tools.NextInt(6, 8);
				else if (per <= 90)
					type = Tools.NextInt(9, 11);
				else if (per <= 95)
					type = Tools.NextInt(12, 14);
				else
					type = Tools.NextInt(15, 17);
	
				break;
			}
		}

		// Type -1 is left only by the first tutorial step. It skips paiTypeData, so the percentage
		// and count fields keep their values from the previous call, and only paiType is forced to
		// 4.
		if(type!=-1){
			paiTypeData(type);
		}

		// These card checks run after paiTypeData so they override whatever the chosen set
		// assigned. Moving them before the call would let the set overwrite them.
		if (Card.isUsed[2]) {
			paiType = 5;
		}

		if (Card.isUsed[0]) {
			// The halving applies to the already-reduced value. Example: type 3 sets 40, the fifth
			// gives 8, and this gives 4. Halving 4 gives 2 and halving 1 gives 0.
			bombPercent /= 2;
		}

		if (Card.isUsed[4]) {
			// Both joker chances are cleared together, whatever the chosen set gave them.
			bigWangPercent = 0;
			smlWangPercent = 0;
		}

		Debug.print("per ===============" + per);
		Debug.print("type ============== " + type);
	}

	/**
	 * Within each block of three types, only twoMin and twoMax change, stepping through 0..1, 1..2
	 * and 3..4. Blocks alternate between bomb 20 with remainderType 0 and bomb 40 with
	 * remainderType 1. Types 0..5 give paiType 1, 6..23 give paiType 2, and 24..29 plus 31 and 32
	 * give paiType 3. Types 0..5 set no min or max counts, so those fields keep earlier values. A
	 * type with no case, such as 30, changes no field apart from the final division.
	 */
	public void paiTypeData(int type) {
		switch (type) {
		case 0:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			Debug.print("1-1.......................................................................");
			break;
		case 1:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 2:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 3:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 4:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 5:
			paiType = 1;
			singlePercent = 0;
			doublePercent = 0;
			threePercent = 0;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 6:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 7:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 8:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 9:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 1;
			break;
		case 10:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 1;
			break;
		case 11:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 0;
			singleMaxNum = 6;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;
		case 12:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 13:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 14:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 15:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 0;
			twoMax = 1;

			remainderType = 1;
			break;
		case 16:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 1;
			twoMax = 2;

			remainderType = 1;
			break;
		case 17:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 7;
			singleMaxNum = 9;
			doubleMinNum = 4;
			doubleMaxNum = 4;
			threeMinNum = 3;
			threeMaxNum = 3;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;
		case 18:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 20;
			smlWangPercent = 50;
			bigWangPercent = 50;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 19:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 20;
			smlWangPercent = 40;
			bigWangPercent = 40;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 20:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 21:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 40;
			smlWangPercent = 50;
			bigWangPercent = 50;
			twoMin = 0;
			twoMax = 1;

			remainderType = 1;
			break;
		case 22:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 40;
			smlWangPercent = 40;
			bigWangPercent = 40;
			twoMin = 1;
			twoMax = 2;

			remainderType = 1;
			break;
		case 23:
			paiType = 2;
			singlePercent = 50;
			doublePercent = 30;
			threePercent = 20;
			singleMinNum = 10;
			singleMaxNum = 12;
			doubleMinNum = 5;
			doubleMaxNum = 6;
			threeMinNum = 4;
			threeMaxNum = 4;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;
		case 24:
			paiType = 3;
			// The three percentages here add up to 200, not 100, unlike the paiType 2 sets, whose
			// 50, 30 and 20 add up to 100.
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 50;
			bigWangPercent = 50;
			twoMin = 0;
			twoMax = 1;

			remainderType = 0;
			break;
		case 25:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 40;
			bigWangPercent = 40;
			twoMin = 1;
			twoMax = 2;

			remainderType = 0;
			break;
		case 26:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 20;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;
		case 27:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 50;
			bigWangPercent = 50;
			twoMin = 0;
			twoMax = 1;

			remainderType = 1;
			break;
		case 28:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 40;
			bigWangPercent = 40;
			twoMin = 1;
			twoMax = 2;

			remainderType = 1;
			break;
		case 29:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 25;
			bigWangPercent = 25;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;
		case 31:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			// Set 31 gives the big joker a higher chance than the small one, and the fifth cut
			// below never applies to it.
			bombPercent = 20;
			smlWangPercent = 50;
			bigWangPercent = 80;
			twoMin = 3;
			twoMax = 4;

			remainderType = 0;
			break;	
		case 32:
			paiType = 3;
			singlePercent = 70;
			doublePercent = 70;
			threePercent = 60;
			singleMinNum = 0;
			singleMaxNum = 8;
			doubleMinNum = 3;
			doubleMaxNum = 3;
			threeMinNum = 2;
			threeMaxNum = 2;

			bombPercent = 40;
			smlWangPercent = 35;
			bigWangPercent = 70;
			twoMin = 3;
			twoMax = 4;

			remainderType = 1;
			break;	
		}

		// regular sets (below the tutorial sets 31 and 32) get a fifth of the bomb and joker chances
		if (type < 30) {
			// Only types below 30 are cut to a fifth; the tutorial sets 31 and 32 keep their full
			// values. Example: type 21 sets bomb 40 and jokers 50, which become 8 and 10. Integer
			// division drops remainders, so 25 becomes 5 and 20 becomes 4.
			bombPercent /= 5;
			smlWangPercent /= 5;
			bigWangPercent /= 5;
		}
     }
}
