package com.ellator.game.animpicpuzz.lib;

/**
 * Base of the screen canvases; the Applet drives every canvas through this type.
 * runState is 0 when idle, 1 while fading in and 2 while fading out; runState_tick counts the
 * ticks since the last state change and a fade lasts pageFadeTick ticks. tick counts the ticks
 * of the current screen.
 */
public abstract class ClbCanvas {

	public int screenId;
	public int tick;
	public int runState;
	public int runState_tick;
	public int pageFadeTick = 15;

	public ClbCanvas() {
	}

	public boolean TouchDrag(int x, int y) {
		return false;
	}

	public boolean TouchClick(int x, int y) {
		return false;
	}

	public boolean TouchRelease(int x, int y) {
		return false;
	}

	/**
	 * The key that a tap on button x, whose key is y, puts into Applet.keyInput; by default y.
	 */
	public int CheckButton(int x, int y) {
		return y;
	}

	public void TouchSetting(int x, int y) {
	}

	public boolean inputProcess() {
		return false;
	}

	public abstract void update();

	public abstract void paint(CanvasData data);

	public abstract boolean screenChange(int newScreen, int load, int param);

	public void changeRunState(int newState) {
		runState = newState;
		runState_tick = 0;
	}

	public abstract boolean freeResource(int id, int param);

}
