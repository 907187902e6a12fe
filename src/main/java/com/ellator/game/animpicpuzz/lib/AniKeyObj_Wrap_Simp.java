package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Wrap_Simp extends AniKeyObj_Simp {

	public AniKeyObj_Base[] partList;		// the parts this wrap holds

	/**
	 * Tags this wrap as kind 9, overriding any superclass value.
	 */
	public AniKeyObj_Wrap_Simp() {
		obj_kind = 9;
	}

}
