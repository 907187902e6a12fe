package com.ellator.game.animpicpuzz.lib;

/**
 * Simple key object: base of AniKeyObj and of the simple wraps, containers and cameras (kinds 9, 10, 19, 20, 21).
 */
public class AniKeyObj_Simp extends AniKeyObj_Base {

	public AniKeyObj_Simp() {}

}
