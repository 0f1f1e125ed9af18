/*
 * Draws a TextContainer's wrapped lines at x,y through TextUtil, picking the visible lines by
 * scroll type and shifting each line horizontally by anchor. Lines that use color markers are
 * drawn segment by segment, switching color through the container's color stack; lines without
 * markers are drawn whole. Vertical placement rests on the line height from TextUtil and the
 * container's rect height.
 */
package com.dralatec.text;

import com.dralatec.pub.GCanvas;

public class TextPainter {
	/*
	 * anchor 17 centres each line horizontally, 24 right-aligns it, anything else left-aligns it.
	 * scrollType 1 clips drawing to the text rect.
	 * */
	public void drawText(TextContainer text, int x, int y, int anchor, int lineMargin, boolean absoluteY, boolean enableChangeColor, int scrollType, ScrollBar bar) {
		// linesInRect is the number of whole lines that fit; e.g. a rect height of 100 and a line
		// height of 30 give 3.
		int lineHeight = (int)TextUtil.lineHeight(lineMargin);
		int linesInRect = text.getRectHeight()/lineHeight;

		int topY = 0;
		if(absoluteY == false) {
			// Unless absoluteY is set, the leftover height is shared above and below; with the
			// numbers above the leftover is 10, so topY is 5.
			topY = (text.getRectHeight()-lineHeight*linesInRect) >> 1; 
		}
		int offY = topY;
		int offX = 0;
		if(scrollType == 1) {
			// The clip spans a fixed 800 pixel width from x 0 and trims a topY margin from both
			// edges of the rect.
			TextUtil.setClip(GCanvas.g, 0, y+topY, 800, text.getRectHeight()-topY*2);
		}
		text.resetColor();
		for(int i = 0; i < text.getLines(); i++) {
			if(text.getColorSepar() != null) {
				boolean needDraw = false;
				// Type 0 draws every line from 0 up to topLineIndex plus linesInRect without
				// shifting, so a larger top index lengthens the drawn block instead of scrolling
				// it.
				if(scrollType == 0) {
					if(i < text.getTopLineIndex() + linesInRect) {
						needDraw = true;
					}
				} else if(scrollType == 1) {
					// Type 1 draws any line whose pixel span overlaps the rect after the
					// scrollTextOffsetY shift, so partly visible lines are drawn and then clipped.
					if(y+topY+text.getScrollTextOffsetY()+lineHeight*i < text.getRectHeight()+y-topY
						&& text.getScrollTextOffsetY()+lineHeight*i+lineHeight-lineMargin > 0) {
						needDraw = true;
						offY =  topY + text.getScrollTextOffsetY();
					}
				} else if(scrollType == 2) {
					// Types 2 and 3 draw linesInRect lines starting at topLineIndex, shifted up so
					// that line sits at topY; e.g. topLineIndex 4 and line height 30 give an offY
					// of topY minus 120.
					if(i >= text.getTopLineIndex() && i < text.getTopLineIndex() + linesInRect) {
						needDraw = true;
						offY = topY - text.getTopLineIndex() * lineHeight;
					}
				} else if(scrollType == 3) {
					if(i >= text.getTopLineIndex() && i < text.getTopLineIndex() + linesInRect) {
						needDraw = true;
						offY = topY - text.getTopLineIndex() * lineHeight;
					}
				} 
				
				if(needDraw) {
					// The line's full width, measured with the marker settings, sets the starting
					// offset for anchors 17 and 24.
					int lineW = (int)TextUtil.getRealStringWidth(text.getString(i), text.getColorSepar(), text.isUsePalette(), enableChangeColor);
					if(anchor == 17) {
						offX = -(lineW>>1);					
					} else if(anchor == 24) {
						offX = -lineW;					
					} else {
						offX = 0;
					}
					
				}
				
				// Text between marker occurrences is drawn one segment at a time; after each
				// segment offX grows by its width and the marker text sets the next color. Markers
				// on undrawn lines are still applied, so the color stack is right for later lines.
				int totalLength = text.getString(i).length();
				int colorSeparLength = TextUtil.getColorSeparLength(text.getColorSepar(), text.isUsePalette());
				int subStrStart = 0;
				int colorSeparIndex = 0;
				
				while(colorSeparIndex < totalLength) {
					colorSeparIndex = text.getString(i).indexOf(text.getColorSepar(), subStrStart);
					if(colorSeparIndex == -1) {
						colorSeparIndex = totalLength;
					}
		
					if(needDraw) {
						// Equal normal and border colors mean plain drawing; otherwise the current
						// Graphics color, as set by changeColor, is passed as the text color with
						// the border color.
						if(text.getColorNormal() == text.getColorBorder()) {
							TextUtil.drawString(
									text.getString(i).substring(subStrStart, colorSeparIndex), 
									x+offX, 
									y+offY+lineHeight*i,
									20);
						} else {
							TextUtil.drawStringWithBorder(
									text.getString(i).substring(subStrStart, colorSeparIndex), 
									x+offX, 
									y+offY+lineHeight*i, 
									20, 
									GCanvas.g.getColor(),
									text.getColorBorder());
						}
							
					}
		
					if(colorSeparIndex < totalLength) {
						if(needDraw) {
							offX += TextUtil.stringWidth(text.getString(i).substring(subStrStart, colorSeparIndex));	
						}
						subStrStart = colorSeparIndex + colorSeparLength;
						if(enableChangeColor) {
							text.changeColor(
									TextUtil.getColor(
											text.getString(i).substring(colorSeparIndex, subStrStart), 
											text.getColorSepar(), text.isUsePalette()));
						}
					}
				}
			} else {
				// Lines without markers skip to the next index when they fall outside the visible
				// range of the chosen scroll type.
				if(scrollType == 0) {
					if(i < text.getTopLineIndex() + linesInRect) {
					} else {
						continue;
					}
				} else if(scrollType == 1) {
					if(y+topY+text.getScrollTextOffsetY()+lineHeight*i < text.getRectHeight()+y-topY
						&& text.getScrollTextOffsetY()+lineHeight*i+lineHeight-lineMargin > 0) {
						offY =  topY + text.getScrollTextOffsetY();
					} else {
						continue;
					}
				} else if(scrollType == 2) {
					if(i >= text.getTopLineIndex() && i < text.getTopLineIndex() + linesInRect) {
						offY = topY - text.getTopLineIndex() * lineHeight;
					} else {
						continue;
					}
				} else if(scrollType == 3) {
					if(i >= text.getTopLineIndex() && i < text.getTopLineIndex() + linesInRect) {
						offY = topY - text.getTopLineIndex() * lineHeight;
					} else {
						continue;
					}
				} 
				
				int lineW = (int)TextUtil.getRealStringWidth(text.getString(i), text.getColorSepar(), text.isUsePalette(), enableChangeColor);
				if(anchor == 17) {
					offX = -(lineW>>1);					
				} else if(anchor == 24) {
					offX = -lineW;					
				} else {
					offX = 0;
				}
				
				if(text.getColorNormal() == text.getColorBorder()) {
					TextUtil.drawString(
							text.getString(i), 
							x+offX, 
							y+offY+lineHeight*i,
							20);
				} else {
					TextUtil.drawStringWithBorder(
							text.getString(i), 
							x+offX, 
							y+offY+lineHeight*i, 
							20, 
							GCanvas.g.getColor(),
							text.getColorBorder());
				}
			}
		}
		// Restores the clip that was set for type 1.
		if(scrollType == 1) {
			TextUtil.resumeClip(GCanvas.g);
		}
	}
}
