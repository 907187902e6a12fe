/*
 * A mutable integer point that can copy another point or reset to the origin.
 */
package com.ellator.game.animpicpuzz.lib;

public class stVector2 {

	public int x, y;

	public void copy(stVector2 src) {
		x = src.x;
		y = src.y;
	}

	public void init() {
		x = 0;
		y = 0;
	}
}
