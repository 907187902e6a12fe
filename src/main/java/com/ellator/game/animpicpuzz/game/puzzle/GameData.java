package com.ellator.game.animpicpuzz.game.puzzle;

import java.util.Random;

/**
 * Stage tuning that GameMain sets at every stage start, and the obstacle patterns 0-89 (90 and
 * above are in GameData2).
 */
public class GameData {

	public static byte blockBaseScore;
	public static byte blockOverScore;
	public static byte blockComboScore;
	public static byte newBlockKindMax;
	public static float missionOverScoreMulty;
	public static byte bigAnimalCoinJump;
	public static byte bigAnimalCoinHouse;
	public static byte bigAnimalCoinEnd;
	public static byte bigAnimalPetEnd;
	public static byte endBombCoinCnt;
	public static byte coinBlockCoinCnt;
	public static byte jewalBlockCoinCnt;

	public static void SetBlockBaseScore(byte v) { blockBaseScore = v; }
	public static void SetBlockOverScore(byte v) { blockOverScore = v; }
	public static void SetBlockComboScore(byte v) { blockComboScore = v; }
	public static void SetNewBlockKindMax(byte v) { newBlockKindMax = v; }
	public static void SetMIssiojnOverScoreMulty(float v) { missionOverScoreMulty = v; }
	public static void SetBigAnimalCoinJump(byte v) { bigAnimalCoinJump = v; }
	public static void SetBigAnimalCoinHouse(byte v) { bigAnimalCoinHouse = v; }
	public static void SetBigAnimalCoinEnd(byte v) { bigAnimalCoinEnd = v; }
	public static void SetBigAnimalPetEnd(byte v) { bigAnimalPetEnd = v; }
	public static void SetEndBombCoinCnt(byte v) { endBombCoinCnt = v; }
	public static void SetCoinBlockCoinCnt(byte v) { coinBlockCoinCnt = v; }
	public static void SetJewalBlockCoinCnt(byte v) { jewalBlockCoinCnt = v; }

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

	public static final int PATTERN_SIZE = 112;
	public static final int PATTERN_LIST = 28;

	/** Patterns 0-89, 112 cells each: back list at 0, trap at 28, box at 56, fill at 84. */
	public static final byte[] patternSourceArray_1 = MakePatterns(0, 90);

	/**
	 * Builds count patterns of board cells (0-63, row*8+col). Each pattern orders the cells in
	 * left-right mirrored pairs, shuffled by the pattern number; list k starts at place 16*k of
	 * that order, so lists of up to 16 cells never share a cell and even counts are symmetric.
	 */
	public static byte[] MakePatterns(int first, int count) {
		byte[] out = new byte[count * PATTERN_SIZE];
		int[] pairs = new int[32];
		byte[] order = new byte[64];
		for (int p = 0; p < count; p++) {
			for (int i = 0; i < 32; i++)
				pairs[i] = i;
			Random rand = new Random(first + p);
			for (int i = 31; i > 0; i--) {
				int j = rand.nextInt(i + 1);
				int t = pairs[i];
				pairs[i] = pairs[j];
				pairs[j] = t;
			}
			for (int i = 0; i < 32; i++) {
				int row = pairs[i] / 4, col = pairs[i] % 4;
				order[i * 2] = (byte)(row * 8 + col);
				order[i * 2 + 1] = (byte)(row * 8 + 7 - col);
			}
			for (int k = 0; k < 4; k++) {
				for (int i = 0; i < PATTERN_LIST; i++)
					out[p * PATTERN_SIZE + k * PATTERN_LIST + i] = order[(k * 16 + i) % 64];
			}
		}
		return out;
	}
}
