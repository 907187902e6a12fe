/*
 * Keyframe sample that carries a 2D position x, y at its tick.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniBase_Pos extends AniBase {
	public int x,y;
}
