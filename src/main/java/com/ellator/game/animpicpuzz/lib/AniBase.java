/*
 * Base keyframe sample whose tick is its offset; subclasses add the values.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniBase {
	public int tick;	//キーフレームからのオフセット
	
	public AniBase() {
		tick = 0;
	}
}
