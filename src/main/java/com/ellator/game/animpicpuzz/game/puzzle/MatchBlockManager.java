package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * Matches on the board and the specials fired as arrows at the end of a stage.
 */
public class MatchBlockManager {

	public SpecialArrow[] specialArrow = new SpecialArrow[64];
	public int specialArrowCnt;

	public MatchBlockManager() {
		for (int i = 0; i < specialArrow.length; i++)
			specialArrow[i] = new SpecialArrow();
	}

	public void Update() {
		// Filled by the puzzle issue.
	}

	public void Paint() {
		// Filled by the puzzle issue.
	}
}
