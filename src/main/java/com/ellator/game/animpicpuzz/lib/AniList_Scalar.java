package com.ellator.game.animpicpuzz.lib;

/**
 * Keyframe list of single values (AniBase_Scalar).
 */
public class AniList_Scalar extends AniList {

	public AniList_Scalar() {}

}
