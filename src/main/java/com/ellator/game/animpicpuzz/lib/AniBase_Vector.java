/*
 * Keyframe sample that carries a 3D vector x, y, z at its tick.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniBase_Vector extends AniBase {
	public int x,y,z;
}
