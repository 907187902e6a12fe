package com.ellator.game.animpicpuzz.canvas;

import com.ellator.game.animpicpuzz.lib.CanvasData;
import com.ellator.game.animpicpuzz.lib.ClbCanvas;

/**
 * Screens 40 (save and load from the options screen, the Monday notice) and 41 (thema locked or
 * opened, play blocked).
 */
public class Canvas_Popup extends ClbCanvas {

	public Canvas_Popup() {
	}

	public void update() {
		// Filled by the screens issue.
	}

	public void paint(CanvasData data) {
		// Filled by the screens issue.
	}

	public boolean screenChange(int newScreen, int load, int param) {
		screenId = newScreen;
		// Filled by the screens issue.
		return true;
	}

	public boolean freeResource(int id, int param) {
		// Filled by the screens issue.
		return true;
	}

	public boolean loadResource(int id, int param) {
		// Filled by the screens issue.
		return true;
	}
}
