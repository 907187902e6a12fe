package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Wrap_Base extends AniKeyObj_Base {

	public AniKeyObj_Base[] partList;		// the parts this wrap holds

	/**
	 * Kind 0 wrap, starting with no animation links.
	 */
	public AniKeyObj_Wrap_Base() {
		aniLinkCount = 0;
		aniLinkList  = null;
		obj_kind = 0;
	}

}
