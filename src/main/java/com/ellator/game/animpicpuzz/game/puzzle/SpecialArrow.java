package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * A special block fired at the end of a stage: its special kind and the cell it starts from.
 */
public class SpecialArrow {

	public int special;
	public int cellIdx;

	public SpecialArrow() {
	}

	public void Set(int special, int cellIdx) {
		this.special = special;
		this.cellIdx = cellIdx;
	}
}
