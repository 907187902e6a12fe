package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * One cell of the 64-cell board. kind: 0-6 plain colours, below 0 empty, 7 flower, 8/9 coin and
 * jewel blocks, 10 box, 11 stone; fence not 0 locks the cell (a trap); clay is the layer under
 * the block; state 0 is idle and 6 breaking; special 1-5 is a fireable special and specialChk a
 * pending one. kind, special, specialChk and hp move with the block; fence and clay stay.
 */
public class GameBlock {

	public int kind;
	public int fence;
	public int state;
	public int special;
	public int specialChk;
	public int clay;
	/** hits a stone still takes */
	public int hp;
	/** ticks in state; glow ticks of a new special */
	public int tick;
	public int specialTick;
	/** drawing offset while falling (negative: above the cell) and its speed */
	public int moveY;
	public int speed;

	public GameBlock() {
	}

	public void ChangeSpecial(int special, int param) {
		this.special = special;
		specialTick = param;
	}

	public void ChangeState(int state) {
		this.state = state;
		tick = 0;
	}

	/** Exchanges the moving part (block, special, hits, fall offset) with another cell. */
	public void SwapContent(GameBlock o) {
		int t = kind; kind = o.kind; o.kind = t;
		t = special; special = o.special; o.special = t;
		t = specialChk; specialChk = o.specialChk; o.specialChk = t;
		t = hp; hp = o.hp; o.hp = t;
		t = specialTick; specialTick = o.specialTick; o.specialTick = t;
		t = moveY; moveY = o.moveY; o.moveY = t;
	}
}
