/*
 * Holds one frame group read from a byte buffer: a list of image pieces, each with a packed
 * picture index and transform code, a source bin id and a position inside the group's width by
 * height box. draw walks the pieces from last to first, fetches each piece's Bin through the
 * static binPic set by init (or hands the piece to a ReplaceElement), and paints it with
 * drawGroupRotate, which remaps the position for the caller's transform code and merges codes with
 * AddRF. Static alpha counters, one per side and shared by every instance, make certain pieces
 * pulse while a role is bombed. The static read helpers decode the big-endian buffer and are
 * reused by SimpleSequence.
 */
package com.dralatec.animation;

import com.dralatec.bin.Bin;
import com.dralatec.pub.GCanvas;

public class SimpleGroup
{
	/**
	 * Group number in the bin; SimpleGroups compares it to find a cached group.
	 */
	protected int GroupIndex = 0;

	protected int width, height, offsetX, offsetY;

	/**
	 * pic packs the picture index in its low 12 bits and the transform code in bits 12 to 14;
	 * picBin holds the bin id passed to binPic for each piece.
	 */
	private int[] pic, picBin;

	/**
	 * Piece positions within the group box, before any transform remap.
	 */
	private int[] X, Y;

	private int length;
	/**
	 * Set once by init and shared by all groups; it must be set before any draw that has no
	 * ReplaceElement.
	 */
	private static BinPic4Animation binPic;

	/**
	 * Current pulse alpha for each side, moved by 3 after every draw call and kept between 0 and
	 * 255; the flags give the direction.
	 */
	private static int alphaLeft;
	private static int alphaRight;
	private static boolean increaseLeft = false;
	private static boolean increaseRight = false;

	/**
	 * Last Bin fetched for a piece, kept so clearCacheBinIndex can clear it.
	 */
	private Bin BinIndex = null;

	protected SimpleGroup(int index)
	{
		GroupIndex = index;
	}

	/**
	 * Drops the arrays and sets length to 0, so a later draw paints nothing.
	 */
	protected void close()
	{
		length = 0;
		width = height = 0;
		pic = null;
		X = null;
		Y = null;
		BinIndex = null;
		picBin = null;
	}

	/**
	 * Shorthand for color -1, full alpha 255 and scale 1, passed through the overloads below.
	 */
	protected void draw(int x, int y, int rf, int roleID, int bombedNum, boolean isLeft)
	{
		draw(x, y, rf, -1, 255, roleID, bombedNum, isLeft);
	}

	protected void drawFront(int x, int y, int rf, int roleID, int bombedNum, boolean isLeft)
	{
		drawFront(x, y, rf, -1, 255, roleID, bombedNum, isLeft);
	}

	protected void draw(int x, int y, int rf, int color, int alpha, int roleID, int bombedNum, boolean isLeft)
	{
		draw(x, y, rf, 1.0f, 1.0f, color, alpha, null, roleID, bombedNum, isLeft);
	}

	protected void drawFront(int x, int y, int rf, int color, int alpha, int roleID, int bombedNum, boolean isLeft)
	{
		drawFront(x, y, rf, 1.0f, 1.0f, color, alpha, null, roleID, bombedNum, isLeft);
	}

	protected void draw(int x, int y, int rf, float xscale, float yscale, int color, int alpha,
			ReplaceElement replaceElement, int roleID, int bombedNum, boolean isLeft) {
		// Reverse order paints the last piece first, so earlier pieces end up on top.
		for(int i = length - 1; i >= 0; i--) 
		{
			// Example: pic[i] 0x5030 gives picIndex 48 here and transform code 5 from pic[i] >> 12
			// & 7.
			int picIndex = pic[i] & 4095;
			
			if(replaceElement != null) {
				
				replaceElement.draw(picBin[i], picIndex, X[i], Y[i], x, y, width, height, pic[i] >> 12 & 7, rf, color,alpha);
				
			} else {
				
				BinIndex = binPic.getBinPicByID(picBin[i]);
				if(BinIndex != null) {
					// Loads the piece image into bin.imgImageTemp, which drawGroupRotate reads.
					BinIndex.loadRawTemp(picIndex, false);
					
					// pieces of each role that blink when the role is bombed
					boolean needAlphaChange = false;
					switch(roleID) {
					case 0:
						if(picIndex >= 48 && picIndex <= 77 )
								needAlphaChange = true;
						break;
					case 1:
						if(picIndex == 10 || picIndex >= 39 && picIndex <= 61)
							needAlphaChange = true;
						break;
					case 2:
						if(picIndex >= 43 && picIndex <= 51)
							needAlphaChange = true;
						break;
					case 3:
						if(picIndex >= 37 && picIndex <= 38 || picIndex >= 41 && picIndex <= 45)
							needAlphaChange = true;
						break;
					case 4:
						if(picIndex >= 35 && picIndex <= 39 || picIndex >= 51 )
							needAlphaChange = true;
						break;
					case 5:
						if(picIndex >= 40 && picIndex <= 48 || picIndex >= 64 )
							needAlphaChange = true;
						break;
					case 6:
						if(picIndex >= 50 && picIndex <= 62)
							needAlphaChange = true;
						break;
					case 7:
						if(picIndex == 45 || picIndex == 46)
							needAlphaChange = true;
						break;
					default:
					}
					int tmpAlpha = alpha;

					// Only in the bombedNum 1 state do the listed pieces take the side's pulse
					// alpha instead of the caller's alpha; e.g. role 0 piece 60 on the left side
					// uses alphaLeft.
					if(needAlphaChange && bombedNum == 1) {
						tmpAlpha = isLeft ? alphaLeft : alphaRight;
					}
					
					drawGroupRotate(BinIndex, picIndex, X[i], Y[i], x, y, width, height, xscale, yscale, color, tmpAlpha, pic[i] >> 12 & 7, rf);
				}
			}
		}
		// The counters move once per call, not per piece, so a full fade from 255 to 0 takes 85
		// calls; both start at 0 moving down, so the first call clamps to 0 and turns them upward.
		int alphaStep = 3;
		int minAlpha = 0;
		if(isLeft) {
			if(increaseLeft) {
				alphaLeft += alphaStep;
				if(alphaLeft > 255) {
					alphaLeft = 255;
					increaseLeft = false;
				}
			} else {
				alphaLeft -= alphaStep;
				if(alphaLeft < minAlpha) {
					alphaLeft = minAlpha;
					increaseLeft = true;
				}
			}
		} else {
			if(increaseRight) {
				alphaRight += alphaStep;
				if(alphaRight > 255) {
					alphaRight = 255;
					increaseRight = false;
				}
			} else {
				alphaRight -= alphaStep;
				if(alphaRight < minAlpha) {
					alphaRight = minAlpha;
					increaseRight = true;
				}
			}
		}
	}

	protected void drawFront(int x, int y, int rf, float xscale, float yscale, int color, int alpha, ReplaceElement replaceElement, int roleID, int bombedNum, boolean isLeft) {
		
		// Only role 2 has a front layer; its pieces 25 to 29 are painted again at full alpha over
		// the rest.
		if(roleID != 2) {
			return;
		}
		
		for(int i = length - 1; i >= 0; i--) {
			int picIndex = pic[i] & 4095;
			
			if((picIndex >= 25) && (picIndex <= 29)) {
				
				if(replaceElement != null) {
					
					replaceElement.draw(picBin[i], picIndex, X[i], Y[i], x, y, width, height, pic[i] >> 12 & 7, rf, color,alpha);
					
				} else {
					
					BinIndex = binPic.getBinPicByID(picBin[i]);
					if(BinIndex != null) {
						
						BinIndex.loadRawTemp(picIndex, false);
						
						drawGroupRotate(BinIndex, picIndex, X[i], Y[i], x, y, width, height, xscale, yscale, color, 255, pic[i] >> 12 & 7, rf);
					}
				}
			}
		}
	}

	/**
	 * Big-endian layout: 1-byte piece count, 2-byte width and height, signed 2-byte offsetX and
	 * offsetY, then 7 bytes per piece (2-byte pic, 1-byte bin id, signed 2-byte x and y). Three
	 * pieces take 9 + 21 = 30 bytes from off. On a read error the message is printed and the
	 * fields keep whatever was set so far.
	 */
	protected void load(byte[] dat, int off)
	{
		try
		{
			length = readUnsignedByte(dat, off);
			off += 1;
			width = readUnsignedShort(dat, off);
			off += 2;
			height = readUnsignedShort(dat, off);
			off += 2;
			offsetX = readShort(dat, off);
			off += 2;
			offsetY = readShort(dat, off);
			off += 2;

			pic = new int[length];
			X = new int[length];
			Y = new int[length];
			picBin = new int[length];
			for(int i = 0; i < length; i++)
			{
				pic[i] = readUnsignedShort(dat, off);
				off += 2;
				picBin[i] = readUnsignedByte(dat, off);
				off += 1;
				X[i] = readShort(dat, off);
				off += 2;
				Y[i] = readShort(dat, off);
				off += 2;
			}

		}
		catch(Exception e)
		{
			System.out.println(" " + e.getMessage());
		}
	}

	/**
	 * Masks off sign extension: byte 0xFF gives 255.
	 */
	public static int readUnsignedByte(byte[] dat, int index)
	{
		int tmp;
		tmp = dat[index];
		tmp &= 0x000000ff;
		return tmp;
	}

	/**
	 * Big-endian: bytes 0x01, 0x2C give 300.
	 */
	public static short readShort(byte[] dat, int index)
	{
		return (short)((dat[index] << 8) | (dat[index + 1] & 0xff));
	}

	public static int readUnsignedShort(byte[] dat, int index)
	{
		int res = 0;
		// the value keeps the sign of the short
		res = (int)readShort(dat, index);
		return res;
	}

	/**
	 * Big-endian 32-bit value from the four bytes at index.
	 */
	public static int readInt(byte[] dat, int index) {
		return (0xFF & dat[(index + 0)]) << 24
				| (0xFF & dat[(index + 1)]) << 16
				| (0xFF & dat[(index + 2)]) << 8
				| 0xFF & dat[(index + 3)];
	}

	/**
	 * Signed: byte 0xFF gives -1.
	 */
	public static int readByte(byte[] dat, int index)
	{
		return dat[index];
	}

	public void clearCacheBinIndex()
	{
		if(BinIndex != null)
		{
			BinIndex.clearCache();
		}
	}


	public static void init(BinPic4Animation binPic4Animation)
	{
		binPic = binPic4Animation;
	}


	/**
	 * Image size comes from bin.imgImageTemp, so loadRawTemp must run first for imgIndex. frame is
	 * the piece's own code and newFrame the caller's; the position is remapped for newFrame inside
	 * the width by height group box, while the image is drawn with their combined code. Example:
	 * newFrame 2, width 100, xPos 10 and image width 20 give xPos 70.
	 */
	public static void drawGroupRotate(Bin bin, int imgIndex, int xPos, int yPos, int x, int y, int width,
			int height, float xscale, float yscale, int color, int alpha, int frame, int newFrame)
	{
		int tmpx = xPos;
		int tmpy = yPos;
		int imgWidth = bin.imgImageTemp.getWidth();
		int imgHeight = bin.imgImageTemp.getHeight();
		// frames 4-7 are rotated by 90 degrees, so width and height swap
		switch(frame)
		{
		case 4:
		case 5:
		case 6:
		case 7:
			int tmp = imgWidth;
			imgWidth = imgHeight;
			imgHeight = tmp;
			break;
		}
		int currentFrame = AddRF(frame, newFrame);
		switch(newFrame)
		{
		case 0: 
			break;
		case 2:
			xPos = width - (xPos + imgWidth);
			break;
		case 1:
			yPos = height - (yPos + imgHeight);
			break;
		case 3:
			xPos = width - (xPos + imgWidth);
			yPos = height - (yPos + imgHeight);
			break;
		// Codes 4 to 7 swap the axes, taking the new x from the old y and the new y from the old
		// x; tmpx and tmpy keep the originals because xPos is overwritten before yPos is computed.
		case 6: 
			xPos = tmpy;
			yPos = width - (tmpx + imgWidth);
			break;
		case 5: 
			xPos = height - (tmpy + imgHeight);
			yPos = tmpx;
			break;
		case 4: 
			xPos = tmpy;
			yPos = tmpx;
			break;
		case 7: 
			xPos = height - (tmpy + imgHeight);
			yPos = width - (tmpx + imgWidth);
			break;
		}

		// For frames 4 to 7 the size is rebuilt from the swapped values, so the draw size is the
		// image's own unrotated width and height, each scaled.
		int sImgWidth = (int)(imgWidth * xscale);
		int sImgHeight = (int)(imgHeight * yscale);
		switch(frame)
		{
		case 4: 
		case 5: 
		case 6: 
		case 7: 
			sImgWidth = (int)(imgHeight * yscale);
			sImgHeight = (int)(imgWidth * xscale);
			break;
		}

		bin.imgImageTemp.setColor(color);
		bin.imgImageTemp.setAlpha(alpha);
		// Scale applies only to the remapped offset; x and y are the unscaled group origin.
		GCanvas.g.drawImage(bin.imgImageTemp, (int)(x + xPos * xscale), (int)(y + yPos * yscale), sImgWidth, sImgHeight, 20, currentFrame);
	}

	// Combines two transform codes into the resulting one.
	public static int AddRF(int frame, int newFrame)
	{
		// Code 0 leaves the other code unchanged; for two codes both in 1 to 7 the table returns
		// directly, e.g. AddRF(1, 2) is 3 and AddRF(2, 2) is 0.
		if(frame == 0)
		{
			return newFrame;
		}
		if(newFrame == 0)
		{
			newFrame = frame;
		}
		else
		{
			switch(frame)
			{
			case 1: 
			{
				switch(newFrame)
				{
				case 1: 
					return 0;
				case 2: 
					return 3;
				case 3: 
					return 2;
				case 4: 
					return 5;
				case 5: 
					return 4;
				case 6: 
					return 7;
				case 7: 
					return 6;
				}
			}
			break;
			case 2: 
			{
				switch(newFrame)
				{
				case 1: 
					return 3;
				case 2: 
					return 0;
				case 3: 
					return 1;
				case 4: 
					return 6;
				case 5: 
					return 7;
				case 6: 
					return 4;
				case 7: 
					return 5;
				}
			}
			break;
			case 3: 
			{
				switch(newFrame)
				{
				case 1: 
					return 2;
				case 2: 
					return 1;
				case 3: 
					return 0;
				case 4: 
					return 7;
				case 5: 
					return 6;
				case 6: 
					return 5;
				case 7: 
					return 4;
				}
			} 
			break;
			case 4: 
			{
				switch(newFrame)
				{
				case 1: 
					return 6;
				case 2: 
					return 5;
				case 3: 
					return 7;
				case 4: 
					return 0;
				case 5: 
					return 2;
				case 6: 
					return 1;
				case 7: 
					return 3;
				}
			} 
			break;
			case 5: 
			{
				switch(newFrame)
				{
				case 1: 
					return 7;
				case 2: 
					return 4;
				case 3: 
					return 6;
				case 4: 
					return 1;
				case 5: 
					return 3;
				case 6: 
					return 0;
				case 7: 
					return 2;
				}
			} 
			break;
			case 6: 
			{
				switch(newFrame)
				{
				case 1: 
					return 4;
				case 2: 
					return 7;
				case 3: 
					return 5;
				case 4: 
					return 2;
				case 5: 
					return 0;
				case 6: 
					return 3;
				case 7: 
					return 1;
				}
			} 
			break;
			case 7: 
			{
				switch(newFrame)
				{
				case 1: 
					return 5;
				case 2: 
					return 6;
				case 3: 
					return 4;
				case 4: 
					return 3;
				case 5: 
					return 1;
				case 6: 
					return 2;
				case 7: 
					return 0;
				}
			}
			break;
			}
			newFrame += frame;
		}
		return newFrame;
	}

}
