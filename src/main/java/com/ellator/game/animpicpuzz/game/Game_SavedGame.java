package com.ellator.game.animpicpuzz.game;

/**
 * Whole-game saves kept outside the device (cloud or shared), for the save and load buttons of
 * the options screen.
 */
public class Game_SavedGame {

	/** when the shared save was made, "" when there is none */
	public String savedTimeShared = "";

	public Game_SavedGame() {
	}

	public String GetSavedTimeByShared() {
		// Filled by the screens issue.
		return savedTimeShared;
	}
}
