package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * End of a won stage: the turns left over become bombs on the board.
 */
public class EndBomb {

	public EndBomb() {
	}

	public void Init() {
		// Filled by the puzzle issue.
	}

	/** Above 0 once every bomb has gone off. */
	public int Update() {
		// Filled by the puzzle issue.
		return 1;
	}

	public void Paint() {
		// Filled by the puzzle issue.
	}
}
