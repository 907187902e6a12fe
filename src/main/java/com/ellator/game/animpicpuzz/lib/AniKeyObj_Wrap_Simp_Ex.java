package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Wrap_Simp_Ex extends AniKeyObj_Simp {

	public AniKeyObj_Base[] partList;		// the parts this wrap holds

	/**
	 * Tags this wrap as kind 10, overriding any superclass value.
	 */
	public AniKeyObj_Wrap_Simp_Ex() {
		obj_kind = 10;
	}

}
