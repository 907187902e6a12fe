package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * The scene above the board: the monsters and the rescued animals. sceneY is the border between
 * the scene and the board; animalCnt counts animals still moving.
 */
public class GameSceneManager {

	/**
	 * Animations per monster row: 0 egg (11400) and crystal objects (11404-11407), 1 pumpkin
	 * (11401), 2 honeycomb (11402) and crystal bell (11403).
	 */
	public static final int[] ENEMY_WHO_CNT = { 5, 1, 2 };

	public GameEnemy enemy = new GameEnemy();
	public int sceneX;
	public int sceneY;
	public int animalCnt;
	public int strikeAnimalTotal;

	public GameSceneManager() {
	}

	public void Init(int x, int y, int monKind, int row, int who, int hp, int month, int day) {
		sceneX = x;
		sceneY = y;
		animalCnt = 0;
		strikeAnimalTotal = 0;
		// Filled by the puzzle issue.
	}

	public void MakeEventTrigger(int p1, int p2, int p3, int p4, int p5) {
		// Filled by the puzzle issue.
	}

	/** Animals rescued in this stage. */
	public int GetCntStrikeAnimalTotal() {
		return strikeAnimalTotal;
	}

	public void Update() {
		// Filled by the puzzle issue.
	}

	public void Paint(int dx, int dy) {
		// Filled by the puzzle issue.
	}

	public void LoadResource() {
		// Filled by the puzzle issue.
	}

	public void FreeResource() {
		// Filled by the puzzle issue.
	}
}
