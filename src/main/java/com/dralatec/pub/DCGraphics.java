/*
 * Draws shapes, images, text and particles for callers that give y downward from the top, flipping
 * each y against ContainerH before it reaches libGDX's bottom-up batch and shape renderer. The
 * current color lives in static fields shared by every instance and feeds the shape renderer and
 * the font, while images are tinted with their own color. Clipping uses the GL scissor test:
 * setClip and clipRect scale by the GCanvas zoom, save and restore keep a 50-slot stack of the
 * effective rectangle, and clipRect intersects with that rectangle once something is saved.
 * translate moves the batch, shape and cache matrices and is also added to clip coordinates. While
 * bBuffer is set, draws skip their own begin/end, so the caller must bracket them.
 */
package com.dralatec.pub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import st.Font;

public class DCGraphics {
	/**
	 * Anchor bits, combined with |; LEFT and BOTTOM cause no shift, so without TOP or VCENTER the
	 * given y is the image's bottom edge in top-down coordinates.
	 */
	public static final int LEFT = 0x04;
	public static final int RIGHT = 0x08;
	public static final int HCENTER = 0x01;
	public static final int VCENTER = 0x02;
	public static final int TOP = 0x10;
	public static final int BOTTOM = 0x20;
	/**
	 * clipX..clipH hold the last clip set by setClip, setClip1 or restore; clipRX..clipRH hold the
	 * effective rectangle that save pushes, clipRect intersects and the getters return. Both sets
	 * are static, so every instance shares them.
	 */
	public static int clipX , clipY , clipW , clipH,
				clipRX , clipRY , clipRW , clipRH;
	/**
	 * Current color as 0..1 floats, static and shared; the shape renderer and drawString use it.
	 */
	public static float cr, cg, cb, ca;
	/**
	 * Height that getY flips against: libGDX draws with y growing upward, so a top-down y becomes
	 * ContainerH - y.
	 */
	public static int ContainerH = 480;
	/**
	 * When true, the begin/end helpers do nothing and the caller must open and close the batch or
	 * shape renderer around a run of draws.
	 */
	public boolean bBuffer = false;
	/**
	 * Depth of the clip stack, the number of rectangles saved in CLIPX..CLIPH.
	 */
	public int CLIPINDEX = 0;
	public Font font;
	public int translateX = 0;
	public int translateY = 0;
	public DCSpriteCache cache = null;
	public DCSpriteBatch batch = new DCSpriteBatch();
	public ShapeRenderer shape = new ShapeRenderer();
	/**
	 * Creating an instance resets the shared clip fields to the full canvas.
	 */
	public DCGraphics(){
		cache = new DCSpriteCache();
		CLIPX = new int[50];
		CLIPY = new int[50];
		CLIPW = new int[50];
		CLIPH = new int[50];
		clipX = 0;
		clipY = 0;
		clipW = GCanvas.cw;
		clipH = GCanvas.ch;
		clipRX = clipX;
		clipRY = clipY;
		clipRW = clipW;
		clipRH = clipH;
	}
	public void setBuffer(boolean b) {
		bBuffer = b;
	}
	
	public boolean getBBuffer(){
		return bBuffer;
	}
	/**
	 * Sets the bottom stack slot's size to w and h, and resets the current clip size to the canvas
	 * size.
	 */
	public void updateSize(int w,int h) {
		CLIPW[0] = w;
		CLIPH[0] = h;
		clipW = GCanvas.cw;
		clipH = GCanvas.ch;
		clipRW = clipW;
		clipRH = clipH;
	}
	
	public void setColor(int RGB) {
		// A zero top byte is taken as opaque, so 0x00FF0000 becomes 0xFFFF0000; a fully
		// transparent color therefore needs setColor(argb, true).
		if (RGB >> 24 == 0) {
			RGB |= 0xff << 24;
		}
		setColor(RGB >> 16 & 255, RGB >> 8 & 255, RGB & 255, RGB >> 24 & 255);
	}

	public void setColor(int ARGB, boolean isArgb)
	{
		if(!isArgb){
			setColor(ARGB);
		}else{
			setColor(ARGB >> 16 & 255, ARGB >> 8 & 255, ARGB & 255, ARGB >> 24 & 255);
		}
	}

	public void setColor(int R, int G, int B) {
		setColor(R, G, B, 255);
	}

	
	public void setColor(int R, int G, int B, int A) {
		cr = R / 255.0f;
		cg = G / 255.0f;
		cb = B / 255.0f;
		ca = A / 255.0f;
		shape.setColor(cr, cg, cb, ca);
	}

	/**
	 * Changes only alpha, keeping the current RGB.
	 */
	public void setAlpha(int Alpha) {
		ca = Alpha / 255.0f;
		shape.setColor(cr, cg, cb, ca);
	}

	public void resetAlpha() {
		ca = 1f;
		shape.setColor(cr, cg, cb, ca);
	}

	public void resetColor() {
		cr = 1.0f;
		cg = 1.0f;
		cb = 1.0f;
		ca = 1.0f;
		shape.setColor(cr, cg, cb, ca);
	}

	public void drawRect(int x, int y, int width, int height) {
		enableGLAlpha();

		shapeBegin(ShapeType.Line);
		// shape.rect takes the bottom-left corner, which in top-down terms is y + height; with
		// ContainerH 480, a rect at y 20 with height 50 gets 410.
		shape.rect(x, getY(y + height), width, height);
		shapeEnd();
	}

	public void fillRect(int x, int y, int width, int height) {
		enableGLAlpha();
		shapeBegin(ShapeType.Filled);		
		shape.rect(x, getY(y + height), width, height);
		shapeEnd();
	}
	
	/**
	 * Standard alpha blending, so shapes honour the alpha held in ca.
	 */
	private void enableGLAlpha(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	public void fillRect(int x, int y, int width, int height,Color lt, Color rt, Color lb, Color rb ) {
		enableGLAlpha();
		shapeBegin(ShapeType.Filled);				
		
		// ShapeRenderer takes corner colors from bottom-left going counterclockwise, so the
		// caller's top-down corners are passed as lb, rb, rt, lt.
		shape.rect(x, getY(y+height), width, height, lb, rb, rt, lt);
		shapeEnd();
	}
	
	public void drawLine(int x1, int y1, int x2, int y2) {
		enableGLAlpha();
		
		shapeBegin(ShapeType.Line);	
		shape.line(x1, getY(y1), x2, getY(y2));
		shapeEnd();
	}

	public void drawCurve(int x1, int y1, int cx1, int cy1, int cx2, int cy2, int x2, int y2) {

		enableGLAlpha();
		
		shapeBegin(ShapeType.Line);	
		// The curve is drawn with 10 segments.
		shape.curve(x1, getY(y1), cx1, getY(cy1), cx2, getY(cy2), x2, getY(y2), 10);
		shapeEnd();
	}
	
	public void drawCircle(int x, int y, int radius) {
		enableGLAlpha();
		
		shapeBegin(ShapeType.Line);
		shape.circle(x, getY(y), radius);
		shapeEnd();
	}
	
	public void fillCircle(int x, int y, int radius) {
		enableGLAlpha();
		
		shapeBegin(ShapeType.Filled);		
		shape.circle(x, getY(y), radius);
		shapeEnd();
	}
	
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		enableGLAlpha();
		
		shapeBegin(ShapeType.Line);
		shape.triangle(x1, getY(y1), x2, getY(y2), x3, getY(y3));
		shapeEnd();
	}
	
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		enableGLAlpha();
		
		shapeBegin(ShapeType.Filled);
		shape.triangle(x1, getY(y1), x2, getY(y2), x3, getY(y3));
		shapeEnd();
	}

	public void clearScreen(int color) {
		// The alpha byte is ignored; the clear is always opaque and also clears depth.
		Gdx.gl.glClearColor((color >> 16 & 255) / 255.0f,
					(color >> 8 & 255) / 255.0f, (color & 255) / 255.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);	
	}
	
	public void setClip1(int x, int y,  int w, int h) {
		// Only x is translated and nothing is scaled; the stored clipX keeps the translated value.
		x += translateX;
	
		Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
		// GL's scissor origin is bottom-left, so the top-down y becomes GCanvas.ch - (y + h).
		Gdx.gl.glScissor(x, GCanvas.ch - (y + h), w, h);

		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;

		clipRX = clipX;
		clipRY = clipY;
		clipRW = w;
		clipRH = h;	
	}	
	
	 
	public void save() {
		// Saves beyond 49 entries are ignored.
		if (CLIPINDEX >= CLIPX.length - 1) {
			return;
		} else {
			CLIPX[CLIPINDEX] = clipRX;
			CLIPY[CLIPINDEX] = clipRY;
			CLIPW[CLIPINDEX] = clipRW;
			CLIPH[CLIPINDEX] = clipRH;
			CLIPINDEX++;
		}
	}
	
	public void restore() {
		// A restore on an empty stack changes nothing.
		if (CLIPINDEX <= 0) {
			return;
		} else {
			CLIPINDEX--;
		}

		// Popping re-applies the saved rectangle to the scissor and makes it both the current and
		// the effective clip.
		Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
		
		Gdx.gl.glScissor(CLIPX[CLIPINDEX],
				GCanvas.ch - (CLIPY[CLIPINDEX] + CLIPH[CLIPINDEX]),
				CLIPW[CLIPINDEX], CLIPH[CLIPINDEX]);
		
		clipX = CLIPX[CLIPINDEX];
		clipY = CLIPY[CLIPINDEX];
		clipW = CLIPW[CLIPINDEX];
		clipH = CLIPH[CLIPINDEX];

		clipRX = clipX;
		clipRY = clipY;
		clipRW = clipW;
		clipRH = clipH;	
	}
	
	public void setClip(int x, int y,  int w, int h) {
		x += translateX;
		y += translateY;

		// The start is floored and the end ceiled after zooming, so the box covers every partly
		// covered pixel: x 10 and w 5 at zoom 1.5 give sx 15 and sw ceil(22.5) - 15 = 8.
		int sx = (int) Math.floor(x * GCanvas.zoomW);
		int sy = (int) Math.floor(y * GCanvas.zoomH);
		int sw = (int) Math.ceil((x + w) * GCanvas.zoomW) - sx;
		int sh = (int) Math.ceil((y + h) * GCanvas.zoomH) - sy;		
	
		Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
		Gdx.gl.glScissor(sx, GCanvas.ch - (sy + sh), sw, sh);

		clipX = sx;
		clipY = sy;
		clipW = sw;
		clipH = sh;	
		
		clipRX = sx;
		clipRY = sy;
		clipRW = sw;
		clipRH = sh;	
	}	
	
	
	
	public void clipRect(int x,int y,final int w,final int h){

		x += translateX;
		y += translateY;

		int sx = (int) Math.floor(x * GCanvas.zoomW);
		int sy = (int) Math.floor(y * GCanvas.zoomH);
		int sw = (int) Math.ceil((x + w) * GCanvas.zoomW) - sx;
		int sh = (int) Math.ceil((y + h) * GCanvas.zoomH) - sy;	
		
		// The new box is intersected with the effective clip only when something is saved;
		// otherwise it goes straight to the scissor and the clipR fields stay unchanged.
		if(CLIPINDEX > 0) {
			// With an effective clip of 0,0,100,100 and a box of 50,50,100,100 the result is
			// 50,50,50,50; boxes that do not overlap give an empty 0,0,0,0 clip, which hides all
			// drawing.
			if (sx < clipRX + clipRW
					&& sy < clipRY + clipRH
					&& clipRX < sx + sw
					&& clipRY < sy + sh) {
							
				// The old origin is kept because clipRX and clipRY are overwritten before the
				// right and bottom edges are computed from it.
				int clipOldrx = clipRX;
				int clipOldry = clipRY;
				
				if (sx > clipRX)
					clipRX = sx;
				if (sy > clipRY)
					clipRY = sy;
				if (sx + sw < clipOldrx + clipRW)
					clipRW = sx + sw - clipRX;
				else
					clipRW = clipOldrx + clipRW - clipRX;
				if (sy + sh < clipOldry + clipRH)
					clipRH = sy + sh - clipRY;
				else
					clipRH = clipOldry + clipRH - clipRY;

			} else {
				clipRX = 0;
				clipRY = 0;
				clipRW = 0;
				clipRH = 0;
			}	
			
			Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
			Gdx.gl.glScissor(clipRX,
					GCanvas.ch - (clipRY + clipRH),
					clipRW, clipRH);
			
		} else {
			Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
			Gdx.gl.glScissor(sx, GCanvas.ch-(sy+sh), sw, sh);
		}			

	}
	
	public void resetClip1(){
			
		// Turns scissoring off and resets both rectangles to the whole canvas; the saved stack is
		// left as it is.
		Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
		
		clipX = 0;
		clipY = 0;
		clipW = GCanvas.cw;
		clipH = GCanvas.ch;

		clipRX = 0;
		clipRY = 0;
		clipRW = GCanvas.cw;
		clipRH = GCanvas.ch;
	}

	public void clipRect1(int x,final int y,final int w,final int h){
		// Same intersection as clipRect, but unscaled, with only x translated, and applied even
		// when nothing is saved.
		x += translateX;
				
		if (x < clipRX + clipRW
				&& y < clipRY + clipRH
				&& clipRX < x + w
				&& clipRY < y + h) {
						
			int clipOldrx = clipRX;
			int clipOldry = clipRY;
			
			if (x > clipRX)
				clipRX = x;
			if (y > clipRY)
				clipRY = y;
			if (x + w < clipOldrx + clipRW)
				clipRW = x + w - clipRX;
			else
				clipRW = clipOldrx + clipRW - clipRX;
			if (y + h < clipOldry + clipRH)
				clipRH = y + h - clipRY;
			else
				clipRH = clipOldry + clipRH - clipRY;

		} else {
			clipRX = 0;
			clipRY = 0;
			clipRW = 0;
			clipRH = 0;
		}	
		
		
		Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
		Gdx.gl.glScissor(clipRX,
				GCanvas.ch - (clipRY + clipRH),
				clipRW, clipRH);

	}
	public void drawImage(Image img, float x, float y, int anchor) {
		int w = img.Width;
		int h = img.Height;

		// RIGHT and HCENTER move x left by the full or half width; the halving uses >> 1, so odd
		// widths round down.
		if ((anchor & RIGHT) == RIGHT)
			x -= w;
		if ((anchor & HCENTER) == HCENTER)
			x -= w >> 1;

		// TOP and VCENTER push y down because the batch places an image by its bottom-left corner:
		// TOP at y 20 with height 30 gives 50, then getY gives 430 with ContainerH 480, so the
		// image spans 20..50 top-down.
		if ((anchor & TOP) == TOP)
			y += h;
		if ((anchor & VCENTER) == VCENTER)
			y += h >> 1;

		y = getY(y);

		// Images are tinted with their own color, not the current one.
		batch.setColor(img.cr, img.cg, img.cb, img.ca);
		
		batchBegin();
		
		batch.draw(img.region, x, y);	
		
		batchEnd();	
	}
	
	public void drawImage(Image img, int x, int y, int anchor, int rf) {
		drawImage(img, x, y, img.Width, img.Height, anchor, rf);
	}
	
	/**
	 * 处理封装后图片翻转角度
	 */
	public static int getDegreesByRF(int rf) {
		// Maps rf codes 1 and 3 to 180, 4 and 6 to 90, 5 and 7 to 270, and any other code to 0
		// degrees.
		int degrees = 0;
		switch (rf) {
			case 1:
			case 3:
				degrees = 180;
				break;
			case 4:
			case 6:
				degrees = 90;
				break;
			case 5:
			case 7:
				degrees = 270;
				break;
		}
		return degrees;
	}
	
	public void drawImage(Image img, float x, float y, float width, float height, int anchor, int rf) {
		float w = width;
		float h = height;
		
		// quarter-turn codes swap the on-screen width and height
		switch (rf) {
			case 4:
			case 5:
			case 6:
			case 7:
				h = width;
				w = height;
				break;
			
		}

		if ((anchor & RIGHT) == RIGHT)
			x -= w;
		if ((anchor & HCENTER) == HCENTER)
			x -= w / 2.0f;

		if ((anchor & TOP) == TOP)
			y += h;
		if ((anchor & VCENTER) == VCENTER)
			y += h / 2.0f;

		y = getY(y);
		
		// Rotation turns about the bottom-left corner and libGDX turns counterclockwise, so 180
		// leaves the image left of and below the point, 90 leaves it left of x, and 270 leaves it
		// below y; these shifts put it back into the anchored box.
		switch (rf) {
			case 1:
			case 3:
				x += w;
				y += h;
				break;
			case 4:
			case 6:
				x += w;				
				break;	
			case 5:
			case 7:
				y += h;
				break;
		}	
		
		boolean bMirror = false;
		// Codes 1, 2, 4 and 7 also mirror horizontally; code 1 pairs the mirror with 180 degrees,
		// which amounts to a vertical flip.
		switch (rf) {
			case 1:
			case 2:
			case 4:
			case 7:
				bMirror = true;
				break;
		}
		
		batch.setColor(img.cr, img.cg, img.cb, img.ca);
		
		batchBegin();	
		
		// The mirrored path draws from the page texture with the region's coordinates, because
		// that overload is the one that takes flip flags.
		if(bMirror) {
			batch.draw(img.tex, x, y, 0, 0, width,height, 1, 1,
					getDegreesByRF(rf), img.region.getRegionX(), img.region.getRegionY(), img.region.getRegionWidth(),
					img.region.getRegionHeight(), bMirror, false);
		}else {		
			batch.draw(img.region, x, y, 0, 0, width,height, 1, 1, getDegreesByRF(rf));
		}
		
		batchEnd();	
	}

	public void drawImageRotation(Image img, int x, int y, int width, int height, float degrees) {
		drawImageRotation(img, x, y, width,height,degrees,false,false);
	}
	
	public void drawImageRotation(Image img, int x, int y,int width, int height, float degrees, boolean isFlipX, boolean isFlipY) {
		// Rotates around the centre; odd sizes round the centre down.
		drawImageRotation(img, x, y, width, height, width/2, height/2, degrees, isFlipX, isFlipY);
	}
	
	public void drawImageRotation(Image img, int x, int y, int width, int height, int orignX, int orignY, float degrees, boolean isFlipX, boolean isFlipY) {
		// y becomes the bottom edge; the origin is given from the top, so its y is flipped to
		// height - orignY.
		y = getY(y + height);
		
		batch.setColor(img.cr, img.cg, img.cb, img.ca);	
		
		batchBegin();	
		
		// 360 - degrees makes positive degrees turn clockwise on screen, since libGDX turns
		// counterclockwise; 90 becomes 270.
		batch.draw(img.tex, x, y, orignX, height-orignY, width,height, 1, 1,
				360 - degrees, img.region.getRegionX(), img.region.getRegionY(), img.region.getRegionWidth(),
				img.region.getRegionHeight(), isFlipX, isFlipY);
		
		batchEnd();		
	}
	
	// 水平翻转
	public void drawFlipHORIZONTAL(Image img, int x, int y, int anchor) {
		// Code 2 only mirrors, with no rotation.
		drawImage(img,x,y,anchor, 2);
	}
	
	// 垂直翻转
	public void drawFlipVERTICAL(Image img, int x, int y, int anchor) {
		// Code 1 is 180 degrees plus a mirror, which flips the image vertically.
		drawImage(img,x,y,anchor, 1);
	}
	
	public void drawRoteFlip(Image img, int x, int y, int rf) {
		drawImage(img,x, y, LEFT | TOP, rf);
	}
	
	public void drawRoteFlip(Image img, int x, int y, int anchor, int rf) {
		drawImage(img,x, y, anchor, rf);
	}	
	
	/**
	 * 图片 局部
	 * 
	 * @param srcx 局部的横坐标
	 * @param srcy 局部的纵坐标
	 * @param srcwidth 局部的宽
	 * @param srcheight 局部的高
	 */
	public void drawPartImage(Image img, int x, int y, int srcx, int srcy, int srcwidth, int srcheight) {
		drawPartImage(img, x, y, srcx, srcy, srcwidth, srcheight, LEFT | TOP);
	}
	
	/**
	 * 图片 局部
	 * 
	 * @param srcx 局部的横坐标
	 * @param srcy 局部的纵坐标
	 * @param srcwidth 局部的宽
	 * @param srcheight 局部的高
	 * @param anchor 对齐方式
	 */
	public void drawPartImage(Image img, int x, int y,
			int srcx, int srcy, int srcwidth, int srcheight, int anchor) {
		int w = srcwidth;
		int h = srcheight;

		if ((anchor & RIGHT) == RIGHT)
			x -= w;
		if ((anchor & HCENTER) == HCENTER)
			x -= w >> 1;

		if ((anchor & TOP) == TOP)
			y += h;
		if ((anchor & VCENTER) == VCENTER)
			y += h >> 1;

		y = getY(y);

		batch.setColor(img.cr, img.cg, img.cb, img.ca);
		
		batchBegin();
		
		// Source coordinates are relative to the image's region, so the region's position in the
		// page texture is added; the part is drawn unscaled.
		batch.draw(img.tex, x, y, img.region.getRegionX()+srcx, img.region.getRegionY()+srcy, srcwidth,srcheight);
		
		batchEnd();		
	}
	
	/**
	 * @param srcx 局部的横坐标
	 * @param srcy 局部的纵坐标
	 * @param srcwidth 局部的宽
	 * @param srcheight 局部的高
	 * @param anchor 对齐方式
	 */
	public void drawPartImage(Image img, int x, int y,
			int srcx, int srcy, int srcwidth, int srcheight, int anchor, int rf) {
		// Forwards with the arguments reordered, drawing the part at its own size.
		drawPartImage(img, srcx, srcy, srcwidth, srcheight, x, y, srcwidth, srcheight, anchor, rf);
	}
	
	/**
	 * @param srcx 局部图的对齐点横坐标
	 * @param srcy 局部图的对齐点的纵坐标
	 * @param srcwidth 局部的宽
	 * @param srcheight 局部的高
	 * @param x 屏幕图对齐点的横坐标
	 * @param y 屏幕图对其点的纵坐标
	 * @param width dest 绘制屏幕矩形的宽
	 * @param height dest 绘制屏幕矩形的高
	 * @param anchor 对齐方式
	 */
	public void drawPartImage(Image img, int srcx, int srcy, int srcwidth, int srcheight, 
			int x, int y, int width, int height, int anchor, int rf) {
		int w = width;
		int h = height;
		
		// quarter-turn codes swap the on-screen width and height
		switch (rf) {
			case 4:
			case 5:
			case 6:
			case 7:
				h = width;
				w = height;
				break;
			
		}
			
		if ((anchor & RIGHT) == RIGHT)
			x -= w;
		if ((anchor & HCENTER) == HCENTER)
			x -= w >> 1;

		if ((anchor & TOP) == TOP)
			y += h;
		if ((anchor & VCENTER) == VCENTER)
			y += h >> 1;

		y = getY(y);
		
		switch (rf) {
			case 1:
			case 3:
				x += w;
				y += h;
				break;
			case 4:
			case 6:
				x += w;				
				break;	
			case 5:
			case 7:
				y += h;
				break;
		}	
		
		boolean bMirror = false;
		switch (rf) {
			case 1:
			case 2:
			case 4:
			case 7:
				bMirror = true;
				break;
		}
		
		batch.setColor(img.cr, img.cg, img.cb, img.ca);	
		
		batchBegin();		
		
		// Source offsets are again made relative to the region; width and height stretch the part
		// to the screen box.
		batch.draw(img.tex, x, y, 0, 0, width, height, 1, 1,
					getDegreesByRF(rf), img.region.getRegionX()+srcx, img.region.getRegionY()+srcy, srcwidth,
					srcheight, bMirror, false);
		
		batchEnd();	
	}
	
	public void drawPartImageRotation(Image img, int srcx, int srcy, int srcwidth, int srcheight, 
			int x, int y, int width, int height, float degrees, boolean isFlipX, boolean isFlipY) {
		drawPartImageRotation(img, srcx, srcy, srcwidth, srcheight, x, y, width, height, width/2, height/2, degrees, isFlipX, isFlipY);
	}
	
	public void drawPartImageRotation(Image img, int srcx, int srcy, int srcwidth, int srcheight, 
			int x, int y, int width, int height, int originX, int originY, float degrees, boolean isFlipX, boolean isFlipY) {
		y = getY(y + height);
		
		batch.setColor(img.cr, img.cg, img.cb, img.ca);	
		
		batchBegin();
		
		// Here srcx and srcy are passed as page-texture coordinates as given, with no region
		// offset added.
		batch.draw(img.tex, x, y, originX, height - originY, width,height, 1, 1,
				360 - degrees, srcx, srcy,
				srcwidth, srcheight, isFlipX, isFlipY);
		
		batchEnd();		
	}
	
	public void setFont(Font f) {
		font=f;
	}
	
	// 注意 要先设置当前颜色
	public void drawString(String txt, int x, int y, int anchor) {
		// A null font only prints a message; nothing is drawn.
		if(font == null){
			System.out.println("font is null");
		}else{
			// The font takes the current shared color.
			font.font.setColor(cr, cg, cb, ca);
			batchBegin();
			font.drawString(batch, txt, x, y, anchor);
			batchEnd();	
		}
		
		
	}
	
	public void shapeBegin(ShapeType type) {
		// Skipped while bBuffer is set.
		if (!bBuffer)
			shape.begin(type);
	}

	public void shapeEnd() {
		if (!bBuffer)
			shape.end();
	}
	
	public void batchBegin() {
		if (!bBuffer)
			batch.begin();
	}

	public void batchEnd() {
		if (!bBuffer)
			batch.end();
	}
	
	public static void setContainerH(float h) {
		// The float height is truncated.
		ContainerH = (int) h;
	}
	
	public static void resetContainerH() {
		ContainerH = 480;
	}
		
	public static int getY(int y) {
		return ContainerH - y;
	}
	public static float getY(float y) {
		return ContainerH - y;
	}
	
	public void drawParticle(ParticleEffect particle, int x, int y) {
		// The position is flipped like other draws, and each call advances the effect by the
		// frame's delta time, so one call per frame keeps it at its intended speed.
		particle.setPosition(x, getY(y));
		batchBegin();
		particle.draw(batch, Gdx.graphics.getDeltaTime());
		batchEnd();
	}
	
	
	public int getColor() {
		// Packs the float color back into ARGB, truncating each channel: alpha 1, red 1, green 0.5
		// and blue 0 give 0xFF7F0000, since 0.5 * 255 truncates to 127.
		return ((int) (ca * 255)) << 24 & 0xff000000 | (((int) (cr * 255)) << 16 & 0x00ff0000) |
				 (((int) (cg *255)) << 8 & 0x0000ff00) |
				 (((int) (cb * 255)) << 0 & 0x000000ff);
	}
	
	/**
	 * Clip stack, 50 slots per array, indexed by CLIPINDEX.
	 */
	public  int [] CLIPX ;
	public  int [] CLIPY ;
	public  int [] CLIPW ;
	public  int [] CLIPH ;
	
	/**
	 * The getters return the effective rectangle in the same pixels the scissor uses, with y still
	 * top-down.
	 */
	public int getClipX(){
		return clipRX;
	}
	
	public int getClipY(){
		return clipRY;
	}
	
	public int getClipWidth(){
		return clipRW;
	}
	
	public int getClipHeight(){
		return clipRH;
	}	
	
	public void translate(int x , int y){
		// Offsets add up. The clip methods add translateX and translateY themselves, while the
		// batch, shape and cache matrices move by -y because their y axis points up.
		translateX += x;
		translateY += y;		
		batch.getTransformMatrix().translate(x, -y, 0.0F);
		shape.translate(x,-y,0.0f);
		cache.getTransformMatrix().translate(x, -y, 0.0F);
	}
}
