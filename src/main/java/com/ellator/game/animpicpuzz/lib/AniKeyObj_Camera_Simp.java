/*
 * Simple camera object of kind 21 with depth, clip size, visibility and a depth keyframe list.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Camera_Simp extends AniKeyObj_Simp {
	public AniKeyObj_Camera_Simp() {
		obj_kind = 21;
		
	}
	
	public int							pos_z;
    public short						clip_width;
    public short						clip_height;
	public byte						visible;
	
	public AniList_Scalar 		    list_zPos;
}
