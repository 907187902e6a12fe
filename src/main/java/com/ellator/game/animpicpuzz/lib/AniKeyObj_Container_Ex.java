/*
 * Extended container object of kind 36 that adds keyframed action and camera indices and a script
 * list; scriptInst starts as null.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Container_Ex extends AniKeyObj {
	
	public AniKeyObj_Container_Ex() {
		obj_kind = 36;
		scriptInst = null;
	}

	public byte				action_index;
	public byte				camera_index;

	public AniList_Scalar list_action;
	public AniList_Scalar list_camera;
	
	public AniList_Pos	  list_script;
	public ScriptInstance scriptInst;
}
