/*
 * Keeps the game's input state in static fields: key events and touches set the current key codes,
 * and key events also set bit masks indexed by getKeyID. Touches are hit-tested against registered
 * button rectangles, so a tap reports the id of the button it lands on. beginFrame and endFrame
 * bracket each frame. beginFrame latches the pending key into iKeyPress and KeyList into
 * KeyPressedList, and endFrame drops keys whose release has arrived. init must run first because
 * it allocates the button arrays that ClearBtn and the pointer methods read.
 */
package com.dralatec.pub;

public class Key {
	public static boolean bPause; // there Pause is for the whole Game
	private static boolean bSysPause, bSelfPause;
	/**
	 * Number of bits scanned in the masks; getKeyID only returns ids 0 to 18, so every id fits.
	 */
	public static final int KeyListCount = 20;
	/**
	 * Bit i of each mask belongs to key id i from getKeyID; KeyList collects presses since the
	 * last beginFrame, KeyDownList holds keys until their release is handled.
	 */
	public static int KeyUpList=0, KeyDownList=0,
			KeyPressedList=0, KeyList=0;
	private static int iKey;
	public static int iKeyDown, iKeyUp, iKeyPress, iKeyRepeat;

	private final static int MaxNumberButton = 50;
	/**
	 * Parallel arrays, one slot per button; a slot whose id is KEY_NONE is free.
	 */
	private static int[] btnID;
	private static short[] btnX, btnY, btnW, btnH;
	public static int PointerX, PointerY;

	public static void init() {
		iKeyPress = iKeyDown = iKeyUp = iKey = UI.KEY_NONE;
		iKeyRepeat = 0;
		KeyPressedList=KeyDownList=KeyList=KeyUpList=0;
		btnID = new int[MaxNumberButton];
		btnX = new short[MaxNumberButton];
		btnY = new short[MaxNumberButton];
		btnW = new short[MaxNumberButton];
		btnH = new short[MaxNumberButton];
		ClearBtn();
	}
	
	public static void keyDown(int keycode) {
		iKey=keycode;
		iKeyDown=keycode;
		iKeyRepeat=0;
		
		// Keycodes that have no id only update the code fields, never the masks.
		int i=getKeyID(keycode);
		if(i>-1){
			KeyList|=(1<<i);
			KeyDownList|=(1<<i);
		}
	}
	public static void keyRelease(int keycode) {
		iKeyUp=keycode;
		
		int i=getKeyID(keycode);
		if(i>-1){
			// The up bit is held until endFrame clears it together with the matching down bit,
			// so a key reads as down for at least one frame.
			KeyUpList|=(1<<i);
		}
	}

	/**
	 * Frees every button slot and drops pending down and press state, but leaves KeyList and
	 * KeyUpList untouched.
	 */
	public static void ClearBtn() {
		for (int b = 0; b < MaxNumberButton; b++)
			btnID[b] = UI.KEY_NONE;
		iKeyDown = iKeyPress = UI.KEY_NONE;
		KeyDownList=KeyPressedList=0;
	}

	public static void pointerPressed(int x, int y) {
		// Maps screen coordinates to logical ones; the compound assignment narrows the result back
		// to int.
		x /= GCanvas.zoomW;
		y /= GCanvas.zoomH;
		iKeyRepeat = 0;

		PointerX = x;
		PointerY = y;

		// Cleared before the hit test, so a touch outside every button reports no key.
		iKey = iKeyDown = UI.KEY_NONE;
		// Edges are inclusive and the first matching slot wins, so a button at x 10 with w 20
		// takes taps from 10 to 30.
		for (int b = 0; b < MaxNumberButton; b++)
			if (btnID[b] != UI.KEY_NONE)
				if ((x >= btnX[b]) && (y >= btnY[b]) && (x <= btnX[b] + btnW[b])
						&& (y <= btnY[b] + btnH[b])) {
					iKey = btnID[b];
					iKeyDown = btnID[b];
					break;
				}
	}

	public static void pointerDragged(int x, int y) {
		x /= GCanvas.zoomW;
		y /= GCanvas.zoomH;

		PointerX = x;
		PointerY = y;
	}

	public static void pointerReleased(int x, int y) {
		x /= GCanvas.zoomW;
		y /= GCanvas.zoomH;

		// No break here, so when rectangles overlap the last matching slot sets iKeyUp.
		for (int b = 0; b < MaxNumberButton; b++)
			if (btnID[b] != UI.KEY_NONE)
				if ((x >= btnX[b]) && (y >= btnY[b]) && (x <= btnX[b] + btnW[b])
						&& (y <= btnY[b] + btnH[b]))
					iKeyUp = btnID[b];
	}

	/**
	 * Returns the slot used, or -2 when slots 1 to 49 are all taken.
	 */
	public static int AddBtnAndRemoveOld(int id, int x, int y, int w, int h) {
		// Slot 0 stays unused; an existing entry with this id is updated first
		for (int b = 1; b < MaxNumberButton; b++)
			if (btnID[b] == id) {
				btnX[b] = (short) x;
				btnY[b] = (short) y;
				btnW[b] = (short) w;
				btnH[b] = (short) h;
				return b;
			}

		for (int b = 1; b < MaxNumberButton; b++)
			if (btnID[b] == UI.KEY_NONE) {
				btnID[b] = id;
				btnX[b] = (short) x;
				btnY[b] = (short) y;
				btnW[b] = (short) w;
				btnH[b] = (short) h;
				return b;
			}

		return -2;
	}

	/**
	 * Overwrites whatever button holds idx; returns -1 if that slot already has this id and -2 for
	 * idx outside 1 to 49.
	 */
	public static int AddBtn(int idx, int id, int x, int y, int w, int h) {
		if ((idx >= 1) && (idx < MaxNumberButton)) {
			if (btnID[idx] == id)
				return -1;

			btnID[idx] = id;
			btnX[idx] = (short) x;
			btnY[idx] = (short) y;
			btnW[idx] = (short) w;
			btnH[idx] = (short) h;

			return idx;
		}

		return -2;
	}

	public static int AddBtn(int id, int x, int y, int w, int h) {
		return AddBtnAndRemoveOld(id, x, y, w, h);
	}
	
	public boolean haveDownKey(int key){
		if(getKeyID(key)>-1&&(((KeyDownList>>getKeyID(key))&0x01)>0))
			return true;
		return false;
	}
	public boolean havePressedKey(int key){
		if(getKeyID(key)>-1&&(((KeyPressedList>>getKeyID(key))&0x01)>0))
			return true;
		return false;
	}
	public boolean haveKey(){
		if(KeyDownList!=0)
			return true;
		return false;
	}
	public static int iKeyList=0;
	
	public static void beginFrame() {
		// A key latched by keyDown or a tap is reported as pressed for this one frame.
		iKeyPress = iKey;
		iKey = UI.KEY_NONE;
		KeyPressedList=KeyList;
		for(int i=0;i<KeyListCount;i++){
			KeyList&=~(1<<i);
		}
		
	}
	public static void endFrame(){
		// Counts frames since the last keyDown or pointerPressed, both of which reset it to zero.
		iKeyRepeat++;
		// Any release ends the held key, whichever key was released.
		if (iKeyUp != UI.KEY_NONE) {
			iKeyUp = UI.KEY_NONE;
			iKeyDown = UI.KEY_NONE;
		}
		
		for(int i=0;i<KeyListCount;i++){
			// A released key loses its up and down bits together here.
			if(((KeyUpList>>i)&0x01)>0){
				KeyUpList&=~(1<<i);
				KeyDownList&=~(1<<i);
			}
		}
	}

	/**
	 * Maps keycodes to ids: KEY_NUM0 to KEY_NUM9 give 0 to 9, KEY_STAR 10, KEY_POUND 11, the soft
	 * keys 12 to 14, and the left, right, up and down arrows 15 to 18. Any other code gives -1.
	 */
	public static int getKeyID(int kc) {
		int r = -1;
		if (kc>=50&&kc<=59)
			r= 0 + (kc - 50);
		else if (kc == -1)
			r= 17;
		else if (kc == -2)
			r= 18;
		else if (kc == -3)
			r= 15;
		else if (kc == -4)
			r= 16;
		else if (kc == -5)
			r= 14;
		else if (kc == -6)
			r= 12;
		else if (kc == -7)
			r= 13;
		else if (kc == 60)
			r= 11;
		else if (kc == 61)
			r= 10;
		return r;
	}
}
