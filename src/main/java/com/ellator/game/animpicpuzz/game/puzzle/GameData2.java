package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * Obstacle patterns 90-179, laid out like GameData.patternSourceArray_1 (pattern imgIndex-90).
 */
public class GameData2 {

	public static final byte[] patternSourceArray_2 = GameData.MakePatterns(90, 90);
}
