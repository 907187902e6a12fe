package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * Stage tuning that GameMain sets at every stage start and the board reads, the monsters of the
 * stages, and the obstacle patterns (0-89 in patternSourceArray_1, 90 and above in patternSourceArray_2).
 */
public class GameData {

	static byte blockBaseScore;
	static byte blockOverScore;
	static byte blockComboScore;
	static byte newBlockKindMax;
	static float missionOverScoreMulty;
	static byte bigAnimalCoinJump;
	static byte bigAnimalCoinHouse;
	static byte bigAnimalCoinEnd;
	static byte bigAnimalPetEnd;
	static byte endBombCoinCnt;
	static byte coinBlockCoinCnt;
	static byte jewelBlockCoinCnt;

	public static void SetBlockBaseScore(byte v) { blockBaseScore = v; }
	public static void SetBlockOverScore(byte v) { blockOverScore = v; }
	public static void SetBlockComboScore(byte v) { blockComboScore = v; }
	public static void SetNewBlockKindMax(byte v) { newBlockKindMax = v; }
	public static void SetMissionOverScoreMulty(float v) { missionOverScoreMulty = v; }
	public static void SetBigAnimalCoinJump(byte v) { bigAnimalCoinJump = v; }
	public static void SetBigAnimalCoinHouse(byte v) { bigAnimalCoinHouse = v; }
	public static void SetBigAnimalCoinEnd(byte v) { bigAnimalCoinEnd = v; }
	public static void SetBigAnimalPetEnd(byte v) { bigAnimalPetEnd = v; }
	public static void SetEndBombCoinCnt(byte v) { endBombCoinCnt = v; }
	public static void SetCoinBlockCoinCnt(byte v) { coinBlockCoinCnt = v; }
	public static void SetJewelBlockCoinCnt(byte v) { jewelBlockCoinCnt = v; }

	/** score of every block broken */
	public static int GetBlockBaseScore() { return blockBaseScore; }
	/** score of each block of a match beyond the third */
	public static int GetBlockOverScore() { return blockOverScore; }
	/** score of a match per combo step (falls that match again) */
	public static int GetBlockComboScore() { return blockComboScore; }
	/** plain block kinds in play: 0 to this minus 1 */
	public static int GetNewBlockKindMax() { return newBlockKindMax; }
	/** score factor once every mission is met */
	public static float GetMissionOverScoreMulty() { return missionOverScoreMulty; }
	public static int GetBigAnimalCoinJump() { return bigAnimalCoinJump; }
	public static int GetBigAnimalCoinHouse() { return bigAnimalCoinHouse; }
	public static int GetEndBombCoinCnt() { return endBombCoinCnt; }
	/** stage coins of a coin block */
	public static int GetCoinBlockCoinCnt() { return coinBlockCoinCnt; }
	/** coins a jewel block puts straight into the wallet */
	public static int GetJewelBlockCoinCnt() { return jewelBlockCoinCnt; }

	/**
	 * Per monster kind (12): the monster row (0-2, see GameSceneManager.ENEMY_WHO_CNT), its
	 * animation within the row, and its hit points.
	 */
	public static final int[] MON_PAT_CONTENTS = {
		0, 0, 10,	1, 0, 12,	2, 0, 14,
		0, 1, 16,	1, 0, 18,	2, 1, 20,
		0, 2, 22,	1, 0, 24,	2, 0, 26,
		0, 3, 28,	1, 0, 30,	2, 1, 32,
	};

	/**
	 * Obstacle patterns, 112 cells (row*8+col) each: the back (clay) list at 0, trap at 28, box at
	 * 56 and fill (stone) at 84. A stage uses the first n of a list (n at most 16 here), and the
	 * first 16 cells of the four lists never meet. Patterns 1-3 give the four areas of pattern 0
	 * (centre, inner ring, corners and rim) other roles.
	 */
	public static final byte[] patternSourceArray_1 = {
		// 0
		27, 28, 35, 36, 26, 29, 34, 37, 19, 20, 43, 44, 18, 21, 42, 45, 9, 14, 49, 54, 10, 13, 50, 53, 17, 22, 41, 46,
		9, 14, 49, 54, 10, 13, 50, 53, 17, 22, 41, 46, 11, 12, 51, 52, 0, 7, 56, 63, 1, 6, 57, 62, 8, 15, 48, 55,
		0, 7, 56, 63, 1, 6, 57, 62, 8, 15, 48, 55, 2, 5, 58, 61, 3, 4, 59, 60, 24, 31, 32, 39, 16, 23, 40, 47,
		3, 4, 59, 60, 24, 31, 32, 39, 16, 23, 40, 47, 25, 30, 33, 38, 27, 28, 35, 36, 26, 29, 34, 37, 19, 20, 43, 44,
		// 1
		9, 14, 49, 54, 10, 13, 50, 53, 17, 22, 41, 46, 11, 12, 51, 52, 0, 7, 56, 63, 1, 6, 57, 62, 8, 15, 48, 55,
		0, 7, 56, 63, 1, 6, 57, 62, 8, 15, 48, 55, 2, 5, 58, 61, 3, 4, 59, 60, 24, 31, 32, 39, 16, 23, 40, 47,
		3, 4, 59, 60, 24, 31, 32, 39, 16, 23, 40, 47, 25, 30, 33, 38, 27, 28, 35, 36, 26, 29, 34, 37, 19, 20, 43, 44,
		27, 28, 35, 36, 26, 29, 34, 37, 19, 20, 43, 44, 18, 21, 42, 45, 9, 14, 49, 54, 10, 13, 50, 53, 17, 22, 41, 46,
		// 2
		0, 7, 56, 63, 1, 6, 57, 62, 8, 15, 48, 55, 2, 5, 58, 61, 3, 4, 59, 60, 24, 31, 32, 39, 16, 23, 40, 47,
		3, 4, 59, 60, 24, 31, 32, 39, 16, 23, 40, 47, 25, 30, 33, 38, 27, 28, 35, 36, 26, 29, 34, 37, 19, 20, 43, 44,
		27, 28, 35, 36, 26, 29, 34, 37, 19, 20, 43, 44, 18, 21, 42, 45, 9, 14, 49, 54, 10, 13, 50, 53, 17, 22, 41, 46,
		9, 14, 49, 54, 10, 13, 50, 53, 17, 22, 41, 46, 11, 12, 51, 52, 0, 7, 56, 63, 1, 6, 57, 62, 8, 15, 48, 55,
		// 3
		3, 4, 59, 60, 24, 31, 32, 39, 16, 23, 40, 47, 25, 30, 33, 38, 27, 28, 35, 36, 26, 29, 34, 37, 19, 20, 43, 44,
		27, 28, 35, 36, 26, 29, 34, 37, 19, 20, 43, 44, 18, 21, 42, 45, 9, 14, 49, 54, 10, 13, 50, 53, 17, 22, 41, 46,
		9, 14, 49, 54, 10, 13, 50, 53, 17, 22, 41, 46, 11, 12, 51, 52, 0, 7, 56, 63, 1, 6, 57, 62, 8, 15, 48, 55,
		0, 7, 56, 63, 1, 6, 57, 62, 8, 15, 48, 55, 2, 5, 58, 61, 3, 4, 59, 60, 24, 31, 32, 39, 16, 23, 40, 47
	};

	/**
	 * Obstacle patterns from 90 on (pattern imgIndex-90), laid out like patternSourceArray_1.
	 * 90: clay on the diagonals, boxes near the centre, stones on the sides, traps around.
	 */
	public static final byte[] patternSourceArray_2 = {
		// 90
		27, 36, 28, 35, 18, 45, 21, 42, 9, 54, 14, 49, 0, 63, 7, 56, 2, 5, 16, 23, 40, 47, 58, 61, 1, 6, 8, 15,
		2, 5, 16, 23, 40, 47, 58, 61, 1, 6, 8, 15, 48, 55, 57, 62, 19, 20, 26, 29, 34, 37, 43, 44, 11, 12, 25, 30,
		19, 20, 26, 29, 34, 37, 43, 44, 11, 12, 25, 30, 33, 38, 51, 52, 10, 13, 17, 22, 41, 46, 50, 53, 3, 4, 24, 31,
		10, 13, 17, 22, 41, 46, 50, 53, 3, 4, 24, 31, 32, 39, 59, 60, 27, 36, 28, 35, 18, 45, 21, 42, 9, 54, 14, 49
	};
}
