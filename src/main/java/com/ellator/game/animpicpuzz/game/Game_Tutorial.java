package com.ellator.game.animpicpuzz.game;

/**
 * The tutorial stages of thema 0. tutorial is 0 when none runs; while one runs, turns are used
 * only once bScoreApply is set. txt_tut holds the lines of the current tutorial text.
 */
public class Game_Tutorial {

	public int tutorial;
	public boolean bScoreApply;
	public String[] txt_tut;

	public Game_Tutorial() {
	}

	/** Above 0 when the stage opens with a tutorial. */
	public int CheckTutorialStage(int stage) {
		// Filled by the stage flow issue.
		return 0;
	}

	public void Init(int stage) {
		// Filled by the stage flow issue.
	}
}
