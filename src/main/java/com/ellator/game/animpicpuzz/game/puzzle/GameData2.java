package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * Obstacle patterns from 90 on, laid out like GameData.patternSourceArray_1 (pattern imgIndex-90).
 */
public class GameData2 {

	/** 90: clay on the diagonals, boxes near the centre, stones on the sides, traps around. */
	public static final byte[] patternSourceArray_2 = {
		// 90
		27, 36, 28, 35, 18, 45, 21, 42, 9, 54, 14, 49, 0, 63, 7, 56, 2, 5, 16, 23, 40, 47, 58, 61, 1, 6, 8, 15,
		2, 5, 16, 23, 40, 47, 58, 61, 1, 6, 8, 15, 48, 55, 57, 62, 19, 20, 26, 29, 34, 37, 43, 44, 11, 12, 25, 30,
		19, 20, 26, 29, 34, 37, 43, 44, 11, 12, 25, 30, 33, 38, 51, 52, 10, 13, 17, 22, 41, 46, 50, 53, 3, 4, 24, 31,
		10, 13, 17, 22, 41, 46, 50, 53, 3, 4, 24, 31, 32, 39, 59, 60, 27, 36, 28, 35, 18, 45, 21, 42, 9, 54, 14, 49
	};
}
