package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * A special block fired at the end of a stage: its special kind, the cell it starts from and the
 * ticks since it was set.
 */
public class SpecialArrow {

	public int special;
	public int cellIdx;
	public int tick;

	public SpecialArrow() {
	}

	public void Set(int special, int cellIdx) {
		this.special = special;
		this.cellIdx = cellIdx;
		tick = 0;
	}
}
