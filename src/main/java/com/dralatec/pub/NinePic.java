/*
 * Draws a nine-slice frame. The image is cut into a 3 by 3 grid; corners are drawn at a fixed
 * scaled size, edges are tiled along the sides and the center is stretched over the inside. Every
 * piece is clipped so that a box smaller than two corners does not draw overlapping corners.
 * setImage and then setZoom must run before draw, since draw sizes everything from TargetW and
 * TargetH.
 */
package com.dralatec.pub;

import com.badlogic.gdx.graphics.Color;

import st.Graphics;

public class NinePic {
	public Image img = null;
	private float zoomH = 1, zoomV = 1;
	private int TileW = 0, TileH = 0;
	private int TargetW = 0, TargetH = 0;
	private int centerX = 0, centerY = 0;
	private Color color = Color.WHITE;
	public void setImage(Image src) {
		img = src;
		// Integer division drops remainder pixels when the image size is not divisible by 3.
		TileW = img.Width / 3;
		TileH = img.Height / 3;
	}

	public void setZoom(float zoomh, float zoomv) {
		zoomH = zoomh;
		zoomV = zoomv;
		// Rounded up so tiles leave no gaps, e.g. TileW 10 at zoom 1.5 gives 15.
		TargetW = (int) Math.ceil(TileW * zoomH);
		TargetH = (int) Math.ceil(TileH * zoomV);
	}

	public void draw(Graphics g, int x, int y, int w, int h) {
		boolean bUseBuffer = true;
		g.save();
		int minGapX, minGapY;
		// Corners are clipped at this midpoint; with w 20 and TargetW 15, the left corner's clip
		// is min(10, 15) = 10 wide.
		centerX = (int) Math.ceil((w >> 1) + x);
		centerY = (int) Math.ceil((h >> 1) + y);

		// 绘制左上部分
		minGapX = Math.min(centerX - x, TargetW);
		minGapY = Math.min(centerY - y, TargetH);
		g.setClip(x, y, minGapX, minGapY);
		g.drawPartImage(img, 0, 0, TileW, TileH, x, y, TargetW, TargetH, 20, 0);

		// 绘制右上部分
		minGapX = Math.min(x + w - centerX, TargetW);
		minGapY = Math.min(centerY - y, TargetH);
		g.setClip(x + w - minGapX, y, minGapX, minGapY);
		g.drawPartImage(img, TileW << 1, 0, TileW, TileH, x + w - TargetW, y,
				TargetW, TargetH, 20, 0);

		// 绘制上中部分
		if (w > (TargetW << 1)) {
			// setBuffer and batch begin and end wrap each tile loop and must stay paired.
			if(bUseBuffer){
			g.setBuffer(true);
			g.batch.begin();
			}
			g.setClip(TargetW + x, // X
					y, // Y
					w - (TargetW << 1), // W
					Math.min(TargetH, centerY - y) // H
			);
			// The loop steps a whole tile at a time, and the clip trims the last tile where it
			// overruns the edge.
			for (int i = x + TargetW; i < x + w - TargetW; i += TargetW) {
				g.drawPartImage(img, TileW, 0, TileW, TileH, i, y, TargetW,
						TargetH, 20, 0);
			}
			if(bUseBuffer){
			g.batch.end();
			g.setBuffer(false);
			}
		}
		// 绘制左中部分
		if (h > (TargetH << 1)) {
			if(bUseBuffer){
			g.setBuffer(true);
			g.batch.begin();
			}
			g.setClip(x, // X
					TargetH + y, // Y
					Math.min(TargetW, centerX - x), // W
					h - (TargetH << 1) // H
			);
			for (int i = y + TargetH; i < y + h - TargetH; i += TargetH) {
				g.drawPartImage(img, 0, TileH, TileW, TileH, x,
						i, // Y
						TargetW, TargetH, 20, 0);
			}
			if(bUseBuffer){
			g.batch.end();
			g.setBuffer(false);
			}
		}

		// 绘制左下角
		minGapX = Math.min(centerX - x, TargetW);
		minGapY = Math.min(y + h - centerY, TargetH);
		g.setClip(x, // X
				y + h - minGapY, // Y
				minGapX, // W
				minGapY // H
		);
		g.drawPartImage(img, 0, TileH << 1, TileW, TileH, x, y + h, TargetW,
				TargetH, 36, 0);

		// 绘制右下部分
		minGapX = Math.min(x + w - centerX, TargetW);
		minGapY = Math.min(y + h - centerY, TargetH);
		g.setClip(x + w - minGapX, // X
				y + h - minGapY, // Y
				minGapX, // W
				minGapY // H
		);
		g.drawPartImage(img, TileW << 1, TileH << 1, TileW, TileH, x + w, y+ h,
				TargetW, TargetH, 40, 0);

		// 绘制右中部分
		if (h > (TargetH << 1)) {
			if(bUseBuffer){
			g.setBuffer(true);
			g.batch.begin();
			}
			// The clip starts at whichever comes later, the right corner column or the midpoint,
			// so it never overlaps the left side.
			g.setClip(Math.max(x + w - TargetW, centerX), // X
					TargetH + y, // Y
					Math.min(TargetW, x + w - centerX), // W
					h - (TargetH << 1) // H
			);
			for (int i = y + TargetH; i < y + h - TargetH; i += TargetH) {
				g.drawPartImage(img, TileW << 1, TileH, TileW, TileH, x + w, i,
						TargetW, TargetH, 24, 0);
			}
			if(bUseBuffer){
			g.batch.end();
			g.setBuffer(false);
			}
		}

		// 绘制下中部分
		if (w > (TargetW <<1)) {
			if(bUseBuffer){
			g.setBuffer(true);
			g.batch.begin();
			}
			g.setClip(TargetW + x, // X
					Math.max(y + h - TargetH, centerY), // Y
					w - (TargetW << 1), // W
					Math.min(TargetH, y + h - centerY) // H
			);
			for (int i = x + TargetW; i < x + w - TargetW; i += TargetW) {
				g.drawPartImage(img, TileW, TileH << 1, TileW, TileH, i, y + h ,
						TargetW, TargetH, 36, 0);
			}
			if(bUseBuffer){
			g.batch.end();
			g.setBuffer(false);
			}
		}

		// 绘制中部分
		if ((w > (TargetW << 1)) && (h > (TargetH << 1))) {
			g.setClip(TargetW + x, // X
					TargetH + y, // Y
					w - (TargetW << 1), // W
					h - (TargetH << 1) // H
			);
			g.drawPartImage(img, TileW, TileH, TileW, TileH, x + TargetW, y
					+ TargetH, w - (TargetW << 1),
					h - (TargetH << 1),
					20, 0);
		}
		// Undoes the save above, so the caller's clip comes back.
		g.restore();
	}

	public void dispose() {
		img = null;
	}
	/**
	 * Remembered even while no image is set; only an image that is present gets the color.
	 */
	public void setColor(Color c){
		color=c;
		if(img!=null){
			img.setColor(c);
		}
	}
}
