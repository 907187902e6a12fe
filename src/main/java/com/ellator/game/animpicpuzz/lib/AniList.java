package com.ellator.game.animpicpuzz.lib;

/**
 * Base of the keyframe lists (AniList_Pos, AniList_Scalar). This program creates no keyframe data,
 * so the lists carry no keys.
 */
public class AniList {

	public AniList() {}

}
