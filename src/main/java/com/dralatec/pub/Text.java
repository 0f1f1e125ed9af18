/*
 * Text container that stores its line count in lines after each load.
 */
package com.dralatec.pub;

import com.dralatec.text.TextContainer;
import com.dralatec.text.TextUtil;

import java.io.DataInputStream;

public class Text extends TextContainer {
	public int lines;

	@Override
	public void setText(DataInputStream dis) {
		super.setText(dis);
		this.lines = getLines();
	}

	public static String[] splitString(String jad, String splitStr) {
		return TextUtil.splitString(jad, splitStr);
	}
}
