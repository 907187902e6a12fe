package com.ellator.game.animpicpuzz.lib;

/**
 * A set of animation lists played together; links find it by id.
 */
public class AniListPack {

	public int id;

	public AniListPack() {}

}
