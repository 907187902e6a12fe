/*
 * Full camera keyframe object of kind 37 that adds depth and clip size with their keyframe lists.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Camera extends AniKeyObj {
	public AniKeyObj_Camera() {
		obj_kind = 37;
		
	}
	
	public int							pos_z;
    public short						clip_width;
    public short						clip_height;

	public AniList_Scalar 		    list_zPos;
	public AniList_Pos 		        list_clip_wh;
}
