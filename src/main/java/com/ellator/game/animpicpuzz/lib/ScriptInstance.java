package com.ellator.game.animpicpuzz.lib;

/**
 * Script state of a kind 20 or 36 container; nothing in this program runs container scripts.
 */
public class ScriptInstance {

	public ScriptInstance() {}

}
