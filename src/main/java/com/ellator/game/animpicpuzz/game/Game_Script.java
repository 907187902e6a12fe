package com.ellator.game.animpicpuzz.game;

/**
 * A script shown over the menu screens; while scriptMode is above 0 Canvas_Menu hands it the keys,
 * the update and the drawing. Nothing in the program starts a script (no code sets scriptMode and
 * no script data exists), so it stays at 0 and these do nothing.
 */
public class Game_Script {

	public int scriptMode;

	public Game_Script() {
	}

	public void KeyProcess(int key) {
	}

	public void Run() {
	}

	public void Draw() {
	}
}
