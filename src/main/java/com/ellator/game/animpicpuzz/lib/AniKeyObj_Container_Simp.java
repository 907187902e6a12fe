/*
 * Simple container object of kind 19 with an action index and its keyframe list.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Container_Simp extends AniKeyObj_Simp {
	
	public AniKeyObj_Container_Simp() {
		obj_kind = 19;
	}

	public byte				action_index;
	
	public AniList_Scalar list_action;
}
