/*
 * Simple extended container of kind 20 with action and camera indices, their keyframe lists, and a
 * script list with its instance.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Container_Simp_Ex extends AniKeyObj_Simp {
	
	public AniKeyObj_Container_Simp_Ex() {
		obj_kind = 20;
	}

	public byte				action_index;
	public byte				camera_index;

	public AniList_Scalar list_action;
	public AniList_Scalar list_camera;

	public AniList_Pos	  list_script;
	public ScriptInstance scriptInst;

}
