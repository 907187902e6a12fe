package com.ellator.game.animpicpuzz.lib;

/**
 * One entry of the canvas stack: the screen id it paints and its screen param.
 */
public class CanvasData {

	public int id;
	public int param;

}
