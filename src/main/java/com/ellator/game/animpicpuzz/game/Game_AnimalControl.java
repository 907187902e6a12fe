package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbMath;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * The animal standing by the house sign of the calendar, one per month (kind = month % 7: dog, cat,
 * monkey, pig, rabbit, hamster, koala), put together from its Rid parts (face, body, body base,
 * tail, hands) and moving with the global tick.
 */
public class Game_AnimalControl {

	/** i_*_base of each kind; the other parts follow at fixed offsets */
	static final int[] BASE_ID = { 4800, 4810, 4820, 4830, 4840, 4850, 4861 };
	static final int PART_BODY = 5, PART_TAIL = 6, PART_BODY_BASE = 7, PART_HAND_LEFT = 8, PART_HAND_RIGHT = 9;

	/** [kind][0 face, 1 body, 2 tail, 3 body base, 4 left hand, 5 right hand], loaded on first use */
	public myImage[][] img = new myImage[BASE_ID.length][];

	public Game_AnimalControl() {
	}

	void Load(int kind) {
		int b = BASE_ID[kind];
		img[kind] = new myImage[] { ClbLoader.CreateImage(b), ClbLoader.CreateImage(b + PART_BODY), ClbLoader.CreateImage(b + PART_TAIL),
				ClbLoader.CreateImage(b + PART_BODY_BASE), ClbLoader.CreateImage(b + PART_HAND_LEFT), ClbLoader.CreateImage(b + PART_HAND_RIGHT) };
	}

	/**
	 * Draws animal kind standing at x (its centre) on y (its feet). Motion 1, the one the calendar
	 * uses, is the idle motion: the body breathes, the face bobs, the tail wags and the hands wave
	 * in turn, on a 32-tick cycle.
	 */
	public void DrawMotionUpdate(int motion, int kind, int x, int y, int p5, int p6, PixelOp op) {
		if (img[kind] == null)
			Load(kind);
		myImage[] m = img[kind];
		// a sine over 32 ticks, -100..100
		int s = ClbMath.Sin[Applet.tick % 32 * 360 / 32] * 100 >> 16;
		int bodyH = myImage.getHeight_Image(m[1], 0);
		int top = y - 12 - bodyH;

		Graph.DrawImageRotateZoom(m[2], x + 18, y - 22, 0, 0, 0, 100, 100, 0, 1, 20 + s / 4, 0, 0, op);
		Graph.DrawImage(m[3], x, y, 0, 0, 0, 1, 2, 0, op);
		Graph.DrawImageScale(m[1], x, y - 10, 0, 0, 0, 100, 100 + s / 25, 1, 2, 0, 0, op);
		Graph.DrawImageRotateZoom(m[4], x - 20, top + 8, 0, 0, 0, 100, 100, 1, 0, -15 - s / 5, 0, 0, op);
		Graph.DrawImageRotateZoom(m[5], x + 20, top + 8, 0, 0, 0, 100, 100, 1, 0, 15 - s / 5, 0, 0, op);
		Graph.DrawImage(m[0], x, top + 6 - (s + 100) / 50, 0, 0, 0, 1, 2, 0, op);
	}
}
