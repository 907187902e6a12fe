/*
 * Container keyframe object of kind 35 whose action index has its own keyframe list.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Container extends AniKeyObj {
	
	public AniKeyObj_Container() {
		obj_kind = 35;
	}

	public byte				action_index;
	
	public AniList_Scalar list_action;
}
