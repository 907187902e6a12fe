package com.ellator.game.animpicpuzz.cdata;

/**
 * Scripted in-game event (tutorial steps and the like) started by GameMain.SetEvent. While
 * eventCnt is above 0 it takes the keys and is run and drawn every tick.
 */
public class GameEvtAction {

	public int eventCnt;

	public GameEvtAction() {
	}

	public void init() {
		eventCnt = 0;
	}

	public boolean InputKey(int key) {
		// Filled by the stage flow issue.
		return false;
	}

	public void Set(int slot, int type, int useType, int param1, int param2, int param3, int touch, int param4, int param5) {
		// Filled by the stage flow issue.
	}

	public void ForceExit() {
		eventCnt = 0;
	}

	public void Run() {
		// Filled by the stage flow issue.
	}

	public void Draw() {
		// Filled by the stage flow issue.
	}
}
