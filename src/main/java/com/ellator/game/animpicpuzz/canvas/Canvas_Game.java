package com.ellator.game.animpicpuzz.canvas;

import com.ellator.game.animpicpuzz.lib.CanvasData;
import com.ellator.game.animpicpuzz.lib.ClbCanvas;

/**
 * Screen 50: the puzzle stage, run by GameMain.
 */
public class Canvas_Game extends ClbCanvas {

	public Canvas_Game() {
	}

	public void update() {
		// Filled by the stage flow issue.
	}

	public void paint(CanvasData data) {
		// Filled by the stage flow issue.
	}

	public boolean screenChange(int newScreen, int load, int param) {
		screenId = newScreen;
		// Filled by the stage flow issue.
		return true;
	}

	public boolean freeResource(int id, int param) {
		// Filled by the stage flow issue.
		return true;
	}

	public boolean loadResource(int id, int param) {
		// Filled by the stage flow issue.
		return true;
	}
}
