package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * The monsters above the board, hit by the attack effects that matches send up.
 */
public class GameEnemy {

	public GameEnemy() {
	}

	public void ApplyAttackEnemy(int damage, int index) {
		// Filled by the puzzle issue.
	}
}
