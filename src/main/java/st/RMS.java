/*
 * Keeps the save data as a 351-byte array. The array is persisted through libGDX Preferences named
 * mmlord3_v1 as one comma-separated string of signed byte values under the key "v". LoadRMS must
 * run before any read or write because it allocates the array; SaveRMS or CloseRMS(true) writes it
 * back. Each KEY packs a byte offset in its upper bits and a field width of 0 to 15 bytes in its
 * low 4 bits. Multi-byte values are stored least significant byte first.
 */
package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.dralatec.pub.Debug;

public class RMS {
	
	public static final String GameName = "mmlord3_v1";

	/**
	 * Size of the byte array; every offset check in the readers and writers compares against it.
	 */
	public static final int DataLen = 351;

	private static Preferences recordstore;

	private static byte[] rms;

	/**
	 * Saves first only when asked, then drops the array, so later reads or writes need another
	 * LoadRMS.
	 */
	public static void CloseRMS(boolean bsave) {
		if(bsave)
			SaveRMS();
		rms = null;
	}

	public static void SaveRMS(){
		try {
			recordstore = Gdx.app.getPreferences(GameName);
			String v = "";
			// Joins each byte as a signed decimal; bytes 3 and -56 give "3,-56," before the
			// trailing comma is cut.
			for(int i = 0; i < rms.length; i++) {
				v += String.valueOf(rms[i]) + ",";
			}
			if(v.endsWith(",")) v = v.substring(0,v.length()-1);
			recordstore.putString("v", v);
			recordstore.flush();
		} catch (Exception err) {
			Debug.print("save record error."+err);
		}
	}

	public static void LoadRMS() {
		try {
			recordstore = Gdx.app.getPreferences(GameName);
			rms = null;
			// Starts from a zeroed array, so a first run with no stored string leaves every field
			// at 0.
			rms = new byte[DataLen];
			String v = recordstore.getString("v", "");
			String[] t = null;
			if(v.equals("")) {
				Debug.print("RMS ---- LoadData: FirstRun");
			}else {
				t = v.split(",");
			}
			if (null != t) {
				Debug.print("begin to analyze data...");
				for (int i = 0; i < t.length; i++) {
					// More than DataLen entries, or a value outside -128 to 127, throws, and the
					// catch below only logs it; bytes parsed before that point stay and the rest
					// remain 0.
					rms[i] = Byte.parseByte(t[i]);
				}
				Debug.print("analyze data end.");
			}
		} catch (Exception err) {
			Debug.print("get record error. " + err);
		}
	}

	public static byte readRMSByte(int key) {
		// Reads one raw byte at the key's offset and ignores the width nibble.
		int off = key >> 4;
		if (off>=DataLen)
			return 0;
		return rms[off];
	}
	
	public static int readRMSValue(int key, int index){
		int cnt,v,b;
		v = 0;
		// Example: KEY_money 0x154 gives width 4 and offset 0x15 = 21; index 2 moves to 21 + 8 =
		// 29, so bytes 29 to 32 are read.
		int len = key & 0xf;
		int off = key >> 4;
		off +=  (len*index);
		if (off >=DataLen)
			return 0;
		// Bytes are or-ed in at shifts 0, 8, 16 and 24, so the first byte is least significant;
		// the loop also stops at DataLen, so a field crossing the end is read short.
		for (cnt = 0,b = off; b < DataLen && cnt < len; b++, cnt ++) {
		    v |= ((rms[b]&0xFF) << (cnt << 3));
		}
		if(len == 1)//返回byte时要有符号
			return (byte)v;
		// Widths 2 and 3 come back unsigned, while width 4 fills all 32 bits and can be negative.
		return v;
	}

	/**
	 * Writes at the key's offset regardless of its width; offsets past the array are ignored.
	 */
	public static void writeRMSByte(byte value, int key) {
		int off = key >> 4;
		if (off<DataLen)
			rms[off] = value;
	}

	public static void writeRMSValue(int value, int key, int index){
		int b;
		int cnt;
		int len = key & 0xf;
		int off = key >> 4;
		off += (len * index);
		if (off >=DataLen)
			return;
		// Stores the low len bytes, least significant first, and drops the higher bits; 300 under
		// a width-1 key stores 44.
		for (cnt = 0,b = off; b < DataLen && cnt < len; b++, cnt ++) {
		    rms[b] = (byte)(value & 0xFF);
		    value >>= 8;
		}
	}

	/**
	 * Same layout as writeRMSValue but takes a long, so 8-byte fields keep all their bits;
	 * KEY_everydayDiamond 0x1568 covers bytes 342 to 349.
	 */
	public static void writeRMSLong(long value, int key, int index){
		int b;
		int cnt;
		int len = key & 0xf;
		int off = key >> 4;
		off += (len * index);
		if (off >=DataLen)
			return;
		for (cnt = 0,b = off; b < DataLen && cnt < len; b++, cnt ++) {
		    rms[b] = (byte)(value & 0xFF);
		    value >>= 8;
		}
	}

	// key: 高位为偏移, 低4位为每项字节数
	public static final int
	KEY_freeMoneyTimes = 0x141,
	REP_freeMoneyTimes = 1,

	KEY_money = 0x154,
	REP_money = 3,

	KEY_dailyCur = 0x214,
	REP_dailyCur = 24,

	KEY_hasPay = 0x71,
	REP_hasPay = 1,

	KEY_hasPayMoney = 0x82,
	REP_hasPayMoney = 1,

	KEY_hasShowClothTip = 0x41,
	REP_hasShowClothTip = 1,

	KEY_exp = 0x101,
	REP_exp = 1,

	KEY_level = 0xf1,
	REP_level = 1,

	KEY_vipLv = 0xe1,
	REP_vipLv = 1,

	KEY_roleIsActived = 0x1031,
	REP_roleIsActived = 8,
	
	KEY_sel2Cloth= 0x1131,
	REP_sel2Cloth= 8,
	
	KEY_tutorialIndex = 0x031,
	REP_tutorialIndex = 1,

	KEY_hasRecord = 0x11,
	REP_hasRecord = 1,

	KEY_winCount = 0xa4,
	REP_winCount = 1,

	KEY_musicOn = 0x51,
	REP_musicOn = 1,

	KEY_soundOn = 0x61,
	REP_soundOn = 1,

	KEY_levelUpBoxNum = 0x111,
	REP_levelUpBoxNum = 1,

	KEY_iSelThemeBg = 0x121,
	REP_iSelThemeBg = 1,
	
	KEY_iSelThemeCard= 0x131,
	REP_iSelThemeCard= 1,

	KEY_isActived =0x01,
	REP_isActived = 1,

	KEY_archieveActived =0x1281,
	REP_archieveActived = 1,

	KEY_archieveHasGetLevel=0x891,
	REP_archieveHasGetLevel = 8,

	KEY_archieveLevel=0x811,
	REP_archieveLevel = 8,

	KEY_archieveHasDone=0x914,
	REP_archieveHasDone = 8,

	KEY_dailyActived=0x1201,
	REP_dailyActived = 1,
	
	KEY_day =0xba1,
	REP_day = 1,
	
	KEY_month =0xb91,
	REP_month = 1,
	
	KEY_year =0xb72,
	REP_year = 1,
	
	KEY_dailyBoxHasOpened =0x11b1,
	REP_dailyBoxHasOpened = 5,
	
	KEY_firstInLevelUP =0x12d1,
	REP_firstInLevelUP = 1,
	
	KEY_firstInDaily =0x1211,
	REP_firstInDaily = 1,
	
	KEY_firstInHoliday =0x1231,
	REP_firstInHoliday = 1,
	
	KEY_holidayActived =0x1221,
	REP_holidayActived = 1,
	
	KEY_holidayNew =0x1241,
	REP_holidayNew = 1,
	
	KEY_firstInTheme =0x1261,
	REP_firstInTheme = 1,
	
	KEY_themeNew =0x1271,
	REP_themeNew = 1,
	
	KEY_themeActived =0x1251,
	REP_themeActived = 1,
	
	KEY_firstInArchieve =0x1291,
	REP_firstInArchieve = 1,
	
	KEY_firstrumn =0x21,
	REP_firstrumn = 1,
	
	KEY_firstInWanted =0x12c1,
	REP_firstInWanted = 1,
	
	KEY_firstShowRemember =0x12b1,
	REP_firstShowRemember = 1,
	
	KEY_firstInTarot =0x12e1,
	REP_firstInTarot = 1,
	
	KEY_firstGetHeavenBox =0x12f1,
	REP_firstGetHeavenBox = 1,
	
	KEY_firstInMMSel =0x1301,
	REP_firstInMMSel = 1,

	KEY_firstInVenue =0x1311,
	REP_firstInVenue = 1,
	
	KEY_firstInVipPay =0x1321,
	REP_firstInVipPay = 1,
	
	KEY_mm2ClothInfo =0x1391,
	REP_mm2ClothInfo = 1,
	
	KEY_hasBuy2Cloth =0x10b1,
	REP_hasBuy2Cloth = 8,

	KEY_mmUnlocking =0x1401,
	REP_mmUnlocking = 8,

	KEY_firstPandoraTime =0x14e1,
	REP_firstPandoraTime = 1,

	KEY_everydayDiamond =0x1568,
	
	KEY_superBomb =0x1551,
	
	KEY_firstShowSuperBomb =0x1361,
	REP_firstShowSuperBomb = 1,
	
	KEY_totalRound =0x1514,
	REP_totalRound = 1,
	
	KEY_remeberActived =0x12a1,
	REP_remeberActived = 1,
	
	KEY_pandoraActived =0x1351,
	REP_pandoraActived = 1,
	
	KEY_wantedActived =0x1341,
	REP_wantedActived = 1,
	
	KEY_tarotActived =0x1331,
	REP_tarotActived = 1,
	
	KEY_roleIDLeft =0x14f1,
	REP_roleIDLeft = 1,
	
	KEY_roleIDRight =0x1501,
	REP_roleIDRight = 1,
	
	KEY_hasMMTouchTutorialOver =0x13e1,
	REP_hasMMTouchTutorialOver = 1,

	KEY_diamond =0x13a4,
	REP_diamond = 1,

	KEY_hasRememberBtnTutorialOver =0x13f1,
	REP_hasRememberBtnTutorialOver = 1,

	KEY_wantedTutorial =0x1381,
	REP_wantedTutorial = 1,

	KEY_tarotTimes =0x15e1,

	KEY_tarotTutoria =0x1371,
	REP_tarotTutoria = 1,

	KEY_tarotHasGet = 0xff1,
	REP_tarotHasGet = 4,

	KEY_tarotShowCardID = 0xfb1,
	REP_tarotShowCardID = 4,

	KEY_wantedCon1Type =0xb11,
	REP_wantedCon1Type = 1,

	KEY_wantedCon1Data =0xb21,
	REP_wantedCon1Data = 1,

	KEY_wantedCon2Data =0xb34,
	REP_wantedCon2Data = 1,

	KEY_tarotRefreshTime =0xf34,
	REP_tarotRefreshTime = 1,

	KEY_tarotCardID =0xf71,
	REP_tarotCardID = 4,

	KEY_cardNum =0xc14,
	REP_cardNum =11,

	KEY_cardActived =0xbb1,
	REP_cardActived =6,

	KEY_cardUsed = 0xed1,
	REP_cardUsed = 6,

	KEY_cardUnlocking = 0x1481,
	REP_cardUnlocking = 6;
}
