package com.ellator.game.animpicpuzz.lib;

/**
 * A pixel operation applied to a draw. kind 0 plain, 1 alpha, 4 additive flash toward colour,
 * 6 greyed; value is the strength out of Graph.ALPHA_MAX; colour is ARGB.
 */
public class PixelOp {

	public int kind;
	public int value;
	public int color;

	public static void set(PixelOp op, int kind, int value, long color) {
		op.kind = kind;
		op.value = value;
		op.color = (int)color;
	}
}
