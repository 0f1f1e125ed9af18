/*
 * Holds text as an array of lines, plus the layout and scroll state that TextPainter reads when
 * drawing it. Text arrives as one string or from a stream via TextUtil.load, then splitByRect or
 * splitByWidth rejoins it and wraps it to a pixel width, optionally keeping color-marker strings.
 * While drawing, resetColor and changeColor keep a small stack of earlier colors and apply each
 * one to GCanvas.g.
 */
package com.dralatec.text;

import com.dralatec.pub.GCanvas;

import java.io.DataInputStream;

public class TextContainer {
	private String[] strs;
	private int rectWidth;
	private int rectHeight;
	private String colorSepar;
	private boolean usePalette;

	//for update
	private int topLineIndex;
	private int scrollWidth = 10;
	/**
	 * Pixel shift of all lines for TextPainter's scroll type 1, whereas topLineIndex is the first
	 * line shown in the line-based types.
	 */
	private int scrollTextOffsetY;
	private int curCharIndex;
	private int curLineIndex;
	private int charDelay = 5;
	private int charCount;
	
	//for color
	private int colorNormal;
	private int colorBorder;
	private int curColor;
	private int colorStackTop;
	/**
	 * Saved colors for changeColor; colorStackTop counts the saved entries and stays between 0 and
	 * 5.
	 */
	private int oldColor[] = new int[5];
	
	private int linesPerPage = 2;

	/**
	 * Replaces the content with one unwrapped line and zeroes the rect, scroll and per-page state,
	 * so a split call is needed before the lines fit a width.
	 */
	public void setText(String txt) {
		strs = new String[1];

		strs[0] = txt;
		
		topLineIndex = 0;
		scrollTextOffsetY = 0;
		
		rectWidth = 0;
		rectHeight = 0;
		curCharIndex = 0;
		curLineIndex = 0;
		charCount = 0;
		
		linesPerPage = 0;
	}

	/**
	 * If loading throws, the error is printed and strs keeps its previous lines, while the
	 * counters below are reset either way.
	 */
	public void setText(DataInputStream dis) {
		try {
			strs = TextUtil.load(dis);
			dis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		topLineIndex = 0;
		scrollTextOffsetY = 0;
		
		rectWidth = 0;
		rectHeight = 0;
		curCharIndex = 0;
		curLineIndex = 0;
		charCount = 0;
		
		linesPerPage = 0;
	}
	
	/**
	 * Stores the rect before wrapping; only the width affects wrapping, and the height later sets
	 * how many lines TextPainter fits.
	 */
	public void splitByRect(int width, int height, String separ, String colorSepar, boolean usePalette, boolean keepStructure) {
		rectWidth = width;
		rectHeight = height;
		splitByWidth(width, separ, colorSepar, usePalette, keepStructure);
	}
	
	public void splitByWidth(int width, String separ, String colorSepar, boolean usePalette, boolean keepStructure) {
		// Joins the current lines into one string, putting separ between them when keepStructure
		// is set; e.g. lines "ab" and "cd" with separ "|" become "ab|cd" before re-splitting.
		String str = "";
		for(int i = 0; i < getLines(); i++) {
			str += strs[i];
			if(keepStructure && i != getLines()-1) {
				str += separ;
			}
		}
		for(int i = 0; i < strs.length; i++) {
			strs[i] = null;
		}
		strs = null;

		setColorSepar(colorSepar, usePalette);
		// A null colorSepar uses the plain splitter; otherwise the color-aware splitter also gets
		// the marker string and the palette flag.
		if(colorSepar == null) {
			strs = TextUtil.splitString(str, separ, width);
		} else {
			strs = TextUtil.splitStringIncludeColorInfo(str, separ, colorSepar, usePalette, width);
		}
	}
	
	public String getString(int s) {
		// Out-of-range indexes yield an empty string instead of throwing.
		return s >= 0 && s < getLines() ? strs[s] : "";
	}
	
	public int getLines() {
		return strs == null ? 0 : strs.length;
	}

	private void setColorSepar(String colorSepar, boolean usePalette) {
		this.colorSepar = colorSepar;
		this.usePalette = usePalette;
	}
	
	public void setRect(int rectWidth, int rectHeight) {
		this.rectWidth = rectWidth;
		this.rectHeight = rectHeight;
	}

	/**
	 * Asking for the current color again pops the stack: with white current, changeColor(red)
	 * saves white in slot 0, raises the top to 1 and makes red current; a second changeColor(red)
	 * drops the top to 0 and restores white. The clamp makes slot 4 the deepest save.
	 */
	protected void changeColor(int newColor) {
		if(curColor == newColor) {
			colorStackTop--;
			colorStackTop = Math.max(colorStackTop, 0);
			curColor = oldColor[colorStackTop];
		} else {
			colorStackTop = Math.min(colorStackTop, 4);
			oldColor[colorStackTop] = curColor;
			colorStackTop++;
			curColor = newColor;
		}
		GCanvas.g.setColor(curColor);
	}
	
	
	/**
	 * drawText calls this first, so each draw starts with colorNormal and an empty stack.
	 */
	protected void resetColor() {
		curColor = colorNormal;
		GCanvas.g.setColor(curColor);
		colorStackTop = 0;
	}
	
	
	public void dispose() {
		if(strs != null) {
			for(int i = 0; i < strs.length; i++) {
				if(strs[i] != null) {
					strs[i] = null;
				}
				
			}
		}
		colorSepar = null;
	}
	
	/**
	 * Equal normal and border colors make TextPainter draw without a border.
	 */
	public void setColor(int colorNormal) {
		setColor(colorNormal, colorNormal);
	}
	
	public void setColor(int colorNormal, int colorBorder) {
		this.colorNormal = colorNormal;
		this.colorBorder = colorBorder;
	}

	protected int getCharDelay() {
		return charDelay;
	}

	public void setCharDelay(int charDelay) {
		this.charDelay = charDelay;
	}

	public void setLinesPerPage(int linesPerPage) {
		this.linesPerPage = linesPerPage;
	}

	protected int getScrollWidth() {
		return scrollWidth;
	}

	public void setScrollWidth(int scrollWidth) {
		this.scrollWidth = scrollWidth;
	}

	protected int getRectWidth() {
		return rectWidth;
	}

	protected int getRectHeight() {
		return rectHeight;
	}

	protected String getColorSepar() {
		return colorSepar;
	}

	protected boolean isUsePalette() {
		return usePalette;
	}

	protected int getTopLineIndex() {
		return topLineIndex;
	}

	protected void setTopLineIndex(int topLineIndex) {
		this.topLineIndex = topLineIndex;
	}

	protected void adjustTopLineIndex(int delta) {
		setTopLineIndex(getTopLineIndex() + delta);
	}
	
	protected int getScrollTextOffsetY() {
		return scrollTextOffsetY;
	}

	protected void setScrollTextOffsetY(int scrollTextOffsetY) {
		this.scrollTextOffsetY = scrollTextOffsetY;
	}

	protected void adjustScrollTextOffsetY(int delta) {
		setScrollTextOffsetY(getScrollTextOffsetY() + delta);
	}

	protected int getColorNormal() {
		return colorNormal;
	}

	protected int getColorBorder() {
		return colorBorder;
	}

	protected int getLinesPerPage() {
		return linesPerPage;
	}
}
