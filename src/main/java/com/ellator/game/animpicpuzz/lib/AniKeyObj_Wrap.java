package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Wrap extends AniKeyObj {

	public AniKeyObj_Base[] partList;		// the parts this wrap holds

	/**
	 * Tags this wrap as kind 22, overriding any superclass value.
	 */
	public AniKeyObj_Wrap() {
		obj_kind = 22;
	}

}
