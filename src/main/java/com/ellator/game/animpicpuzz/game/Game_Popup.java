package com.ellator.game.animpicpuzz.game;

/**
 * Popup texts; LanguageGlobal fills warnString with the lines of the popup file.
 */
public class Game_Popup {

	public static String[] warnString;
}
