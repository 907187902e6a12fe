/*
 * Keyframe sample that carries one integer value at its tick.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniBase_Scalar extends AniBase {
	public int value;
}
