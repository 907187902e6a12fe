package com.ellator.game.animpicpuzz.lib;

/**
 * The screen stack: entry i is a canvas and the CanvasData (screen id, param) it shows. topIndex is
 * the active entry; entries below it are the screens a back returns to. Applet changes it.
 */
public class ClbCanvasStack {

	public static final int STACK_MAX = 16;

	public int topIndex;
	public ClbCanvas[] canvas = new ClbCanvas[STACK_MAX];
	public CanvasData[] data = new CanvasData[STACK_MAX];

	public ClbCanvasStack() {
		for (int i = 0; i < STACK_MAX; i++)
			data[i] = new CanvasData();
	}
}
