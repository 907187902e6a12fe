package com.ellator.game.animpicpuzz.lib;

import android.graphics.Bitmap;

/** An image sheet: parts left to right, frames top to bottom, one cell size. */
public class myImage extends myViewRes {

	public int id;
	Bitmap bitmap;			// null once freed
	int frames;
	int cellW, cellH;
	int frameMask;			// bit f keeps frame f; 0 keeps all

	myImage(int id, Bitmap bitmap, int parts, int frames, int frameMask) {
		this.id = id;
		this.bitmap = bitmap;
		this.frames = frames;
		this.frameMask = frameMask;
		cellW = bitmap.getWidth() / parts;
		cellH = bitmap.getHeight() / frames;
	}

	boolean keeps(int frame) {
		return frameMask == 0 || frame >= 32 || ((frameMask >>> frame) & 1) != 0;
	}

	public static int getWidth_Image(myImage img, int frame) {
		return img.cellW;
	}

	public static int getHeight_Image(myImage img, int frame) {
		return img.cellH;
	}
}
