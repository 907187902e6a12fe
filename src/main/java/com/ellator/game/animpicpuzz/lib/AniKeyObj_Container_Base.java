/*
 * Minimal container object of kind 7 holding an action index, starting without links.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Container_Base extends AniKeyObj_Base {
	
    public byte action_index;
	
	public AniKeyObj_Container_Base() {
		aniLinkCount = 0;
		aniLinkList  = null;
		obj_kind = 7;
	}

}
