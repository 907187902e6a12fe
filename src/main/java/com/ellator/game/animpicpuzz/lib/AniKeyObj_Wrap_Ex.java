package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Wrap_Ex extends AniKeyObj {

	public AniKeyObj_Base[] partList;		// the parts this wrap holds

	/**
	 * Tags this wrap as kind 23, overriding any superclass value.
	 */
	public AniKeyObj_Wrap_Ex() {
		obj_kind = 23;
	}

}
