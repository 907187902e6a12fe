package com.ellator.game.animpicpuzz.game;

/**
 * A script shown over the menu screens; while scriptMode is above 0 it takes the keys, the
 * update and the drawing.
 */
public class Game_Script {

	public int scriptMode;

	public Game_Script() {
	}

	public void KeyProcess(int key) {
		// Filled by the stage flow issue.
	}

	public void Run() {
		// Filled by the stage flow issue.
	}

	public void Draw() {
		// Filled by the stage flow issue.
	}
}
