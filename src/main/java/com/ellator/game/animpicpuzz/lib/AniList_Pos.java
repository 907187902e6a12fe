package com.ellator.game.animpicpuzz.lib;

/**
 * Keyframe list of two-dimensional values (AniBase_Pos).
 */
public class AniList_Pos extends AniList {

	public AniList_Pos() {}

}
