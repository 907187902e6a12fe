package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * One cell of the 64-cell board. kind: 0-6 plain colours, below 0 empty, 8/9 coin and jewel
 * blocks; fence not 0 locks the cell; state 0 is idle; special 1-5 is a fireable special and
 * specialChk a pending one.
 */
public class GameBlock {

	public int kind;
	public int fence;
	public int state;
	public int special;
	public int specialChk;

	public GameBlock() {
	}

	public void ChangeSpecial(int special, int param) {
		this.special = special;
		// Filled by the puzzle issue.
	}

	public void ChangeState(int state) {
		this.state = state;
		// Filled by the puzzle issue.
	}
}
