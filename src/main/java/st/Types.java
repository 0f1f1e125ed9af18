/*
 * Counts set bits in card sets packed as bit fields. A long is read as fourteen 4-bit groups, and
 * an int array is read as one 8-bit group per position. There are also plain min and max helpers.
 */
package st;

/**
 * 牌数统计相关的工具方法
 *
 */
public abstract class Types {
	
	/** 低54位全为1的掩码 */
	public static final long PAI = 0X3FFFFFFFFFFFFFL;
	/** flag值为 2 */
	public static final byte Flag_1 = 2;
	/** flag值为 4 */
	public static final byte Flag_2 = 4;
	/** flag值为 8 */
	public static final byte Flag_3 = 8;
	/** flag值为 0 */
	public static final byte Flag_S2B = 0;
	/** flag值为 1 */
	public static final byte Flag_B2S = 1;
	
	/** 根据position得到此Position有多少张牌 */
	public static int getCardNum(long data, int begin, int end) {
		// Counts set bits from begin up to end - 1. For 0b1011 with begin 0 and end 3, bits 0 and
		// 1 count, giving 2.
		int num = 0;
		for(int i = begin; i < end; i++) {
			if(((data >> i) & 1) > 0) {
				num += 1;
			}
		}
		return num;
	}
	/** 得到一个位置有多少张牌 */
	public static int getCardNum(long data) {
		int num = 0;
		// Reads fourteen 4-bit groups (bits 0 to 55) and skips empty groups. A group of 0x5 adds
		// 2.
		for(int j = 0; j < 14; j++) {
			if( ((data >> (j<<2)) & 0XF) != 0) {
				for(int i = 0; i < 4; i++) {
					if(((data >> (j*4+i)) & 1) > 0) num++;
				}
			}
		}
		return num;
	}
	
	/** 根据一个位置得到有多少张牌 */
	public static  int getDataNum(int data) {
		int num = 0;
		// Only the low 8 bits are counted.
		for(int i = 0; i < 8; i++) {
			if(((data >> i) & 1) > 0) {
				num++;
			}
		}
		return num;
	}
	/** 得到总牌数 */
	public static int getCardNum(int[] data) {
		int num = 0;
		// Reads the first 14 entries, so data needs at least 14 elements.
		for(int i = 0; i < 14; i++) {
			if(data[i] != 0) {
				for (int j = 0; j < 8; j++) {
					if(((data[i] >> j) & 1) > 0) num++;
				}
			}
		}
		return num;
	}
	/** 根据position得到此范围位置有多少张牌 */
	public static int getCardNum(int[] data, int begin, int end) {
		int num = 0;
		for (int i = begin; i < end; i++) {
			// Each int widens to long and goes through the 4-bit-group count, so all 32 bits count
			// here, unlike the 8 bits in getDataNum.
			num += getCardNum(data[i]);
		}
		return num;
	}

	/** 取最大值 */
	public static int getMax(int num1, int num2) {
		return (num1 > num2) ? num1 : num2;
	}
	/** 取最小值 */
	public static int getMin(int num1, int num2) {
		return (num1 > num2) ? num2 : num1;
	}
}
