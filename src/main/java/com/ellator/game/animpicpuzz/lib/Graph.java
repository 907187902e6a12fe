package com.ellator.game.animpicpuzz.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Drawing in the 720x1280 game space onto g. Anchors ax, ay: 0 left/top, 1 centre, 2 right/bottom.
 * Images: part is the column and frame the row of the sheet's cell. flip bit 1 mirrors X, bit 2 mirrors Y.
 */
public class Graph {

	public static Canvas g;

	public static final int lcd_w = 720;
	public static final int lcd_h = 1280;
	public static final int lcd_cw = 360;
	public static final int lcd_ch = 640;
	public static final int ALPHA_MAX = 255;

	public static Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static Bitmap frameBufferCopy = Bitmap.createBitmap(lcd_w, lcd_h, Bitmap.Config.ARGB_8888);

	static Paint fillPaint = new Paint();
	static Paint imgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	static Paint exPaint = new Paint();
	static final PorterDuffXfermode ADD = new PorterDuffXfermode(PorterDuff.Mode.ADD);
	static final Rect src = new Rect();
	static final Rect dst = new Rect();
	static Canvas clipCanvas;		// canvas holding the SetClip save, null when none
	static int clipSave;

	static {
		textPaint.setTextSize(28);
	}

	public static void SetColor(int argb) {
		fillPaint.setColor(argb);
		textPaint.setColor(argb);
	}

	// op strength as 0-255
	static int level(PixelOp op) {
		return Math.max(0, Math.min(255, op.value * 255 / ALPHA_MAX));
	}

	// op.color's RGB scaled by v/255
	static int scaledRgb(int color, int v) {
		int r = (color >> 16 & 0xff) * v / 255, gr = (color >> 8 & 0xff) * v / 255, b = (color & 0xff) * v / 255;
		return r << 16 | gr << 8 | b;
	}

	static Paint imagePaint(PixelOp op) {
		imgPaint.setAlpha(255);
		imgPaint.setColorFilter(null);
		if(op == null) return imgPaint;
		int v = level(op);
		switch(op.kind) {
			case 1:
				imgPaint.setAlpha(v);
				break;
			case 4:
				imgPaint.setColorFilter(new LightingColorFilter(0xffffff, scaledRgb(op.color, v)));
				break;
			case 6:
				// grey, darkened down to half at full strength
				ColorMatrix m = new ColorMatrix();
				m.setSaturation(0);
				float k = 1f - v / 510f;
				ColorMatrix dark = new ColorMatrix();
				dark.setScale(k, k, k, 1f);
				m.postConcat(dark);
				imgPaint.setColorFilter(new ColorMatrixColorFilter(m));
				break;
		}
		return imgPaint;
	}

	// Source rect (sx,sy,sw,sh) drawn at size dw x dh anchored at x,y, rotated rot degrees counter-clockwise about x,y.
	static void blit(myImage img, int sx, int sy, int sw, int sh, int x, int y, int dw, int dh, int ax, int ay, int flip, int rot, PixelOp op) {
		if(sw <= 0 || sh <= 0) return;
		src.set(sx, sy, sx + sw, sy + sh);
		int l = x - dw * ax / 2, t = y - dh * ay / 2;
		dst.set(l, t, l + dw, t + dh);
		boolean transform = rot != 0 || (flip & 3) != 0;
		if(transform) {
			g.save();
			if(rot != 0) g.rotate(-rot, x, y);
			g.scale((flip & 1) != 0 ? -1 : 1, (flip & 2) != 0 ? -1 : 1, l + dw / 2f, t + dh / 2f);
		}
		g.drawBitmap(img.bitmap, src, dst, imagePaint(op));
		if(transform) g.restore();
	}

	static boolean drawable(myImage img, int frame) {
		return img != null && img.bitmap != null && img.keeps(frame);
	}

	public static void DrawImage(myImage img, int x, int y, int part, int frame, int p6, int ax, int ay, int flip, PixelOp op) {
		if(!drawable(img, frame)) return;
		blit(img, part * img.cellW, frame * img.cellH, img.cellW, img.cellH, x, y, img.cellW, img.cellH, ax, ay, flip, 0, op);
	}

	// Scales in percent.
	public static void DrawImageScale(myImage img, int x, int y, int part, int frame, int p6, int scaleX, int scaleY, int ax, int ay, int flip, int p12, PixelOp op) {
		if(!drawable(img, frame)) return;
		blit(img, part * img.cellW, frame * img.cellH, img.cellW, img.cellH, x, y, img.cellW * scaleX / 100, img.cellH * scaleY / 100, ax, ay, flip, 0, op);
	}

	public static void DrawImageRotateZoom(myImage img, int x, int y, int part, int frame, int p6, int scaleX, int scaleY, int ax, int ay, int rot, int flip, int p13, PixelOp op) {
		if(!drawable(img, frame)) return;
		blit(img, part * img.cellW, frame * img.cellH, img.cellW, img.cellH, x, y, img.cellW * scaleX / 100, img.cellH * scaleY / 100, ax, ay, flip, rot, op);
	}

	// A w x h window at (srcX, srcY) inside the cell (part, frame).
	public static void DrawImagePart(myImage img, int x, int y, int w, int h, int srcX, int srcY, int part, int frame, int p10, int ax, int ay, int flip, PixelOp op) {
		if(!drawable(img, frame)) return;
		w = Math.min(w, img.cellW - srcX);
		h = Math.min(h, img.cellH - srcY);
		blit(img, part * img.cellW + srcX, frame * img.cellH + srcY, w, h, x, y, w, h, ax, ay, flip, 0, op);
	}

	// Each decimal digit d of value is part d of the frame; anchored over the whole number.
	public static void DrawNum(myImage font, int x, int y, int frame, long value, int ax, int ay, int spacing, boolean flag) {
		if(!drawable(font, frame)) return;
		String s = Long.toString(Math.abs(value));
		int step = font.cellW + spacing;
		int w = s.length() * step - spacing;
		int l = x - w * ax / 2, t = y - font.cellH * ay / 2;
		for(int i = 0; i < s.length(); i++)
			DrawImage(font, l + i * step, t, s.charAt(i) - '0', frame, 0, 0, 0, 0, null);
	}

	public static void FillRect(int x, int y, int w, int h, int ax, int ay) {
		int l = x - w * ax / 2, t = y - h * ay / 2;
		g.drawRect(l, t, l + w, t + h, fillPaint);
	}

	// Fills with the op's colour: kind 1 at op alpha, kind 4 added to what is there.
	public static void FillRect_Ex(int x, int y, int w, int h, int ax, int ay, int p7, PixelOp op) {
		if(op == null) {
			FillRect(x, y, w, h, ax, ay);
			return;
		}
		Paint p = exPaint;
		p.setXfermode(null);
		int v = level(op);
		if(op.kind == 1) {
			p.setColor(v << 24 | (op.color & 0xffffff));
		} else if(op.kind == 4) {
			p.setColor(0xff000000 | scaledRgb(op.color, v));
			p.setXfermode(ADD);
		} else {
			p.setColor(op.color);
		}
		int l = x - w * ax / 2, t = y - h * ay / 2;
		g.drawRect(l, t, l + w, t + h, p);
	}

	public static void DrawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2, fillPaint);
	}

	public static void DRAWSTRING(int x, int y, int ax, int ay, String s) {
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float w = textPaint.measureText(s);
		float base = ay == 0 ? y - fm.ascent : ay == 1 ? y - (fm.ascent + fm.descent) / 2 : y - fm.descent;
		g.drawText(s, x - w * ax / 2, base, textPaint);
	}

	public static void CopyImageFrameBuffer(int x, int y, int ax, int ay, int flip) {
		g.drawBitmap(frameBufferCopy, x - frameBufferCopy.getWidth() * ax / 2, y - frameBufferCopy.getHeight() * ay / 2, null);
	}

	// Clips later draws to the anchored rect until ResetClip; a second SetClip replaces the first.
	public static void SetClip(int x, int y, int w, int h, int ax, int ay) {
		ResetClip();
		int l = x - w * ax / 2, t = y - h * ay / 2;
		clipCanvas = g;
		clipSave = g.save();
		g.clipRect(l, t, l + w, t + h);
	}

	public static void ResetClip() {
		if(clipCanvas != null) {
			clipCanvas.restoreToCount(clipSave);
			clipCanvas = null;
		}
	}
}
