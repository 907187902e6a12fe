package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.lib.PixelOp;

/**
 * The moving animals drawn on the menu screens.
 */
public class Game_AnimalControl {

	public Game_AnimalControl() {
	}

	public void DrawMotionUpdate(int motion, int kind, int x, int y, int p5, int p6, PixelOp op) {
		// Filled by the screens issue.
	}
}
