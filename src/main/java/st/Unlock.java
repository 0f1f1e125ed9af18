/*
 * Holds an unlockable's fixed index plus a flag that starts false and is flipped through setEnd.
 */
package st;

/**
 * 一个解锁项（角色或卡牌）
 */
public class Unlock {

	/** 角色或卡牌的序号 */
	private int index;
	/** 解锁效果是否已播放 */
	private boolean end;

	public Unlock(int index) {
		this.index = index;
		this.end = false;
	}

	public int getIndex() {
		return index;
	}

	public boolean isEnd() {
		return end;
	}

	public void setEnd(boolean end) {
		this.end = end;
	}
}
