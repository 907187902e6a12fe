/*
 * Full keyframe object that adds rotation, visibility, scale and pixel-op values to
 * AniKeyObj_Simp, with one AniList holding the keyframes for each attribute.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj extends AniKeyObj_Simp {

	public short				rotate;
	public byte					visible = 1;
	/**
	 * Scale is in percent, so 100 is unscaled.
	 */
	public short				scale_x = 100;				//[%]
	public short				scale_y = 100;				//[%]


	public AniList_Pos	 		list_scale;					// テーブル配列
	public AniList_Scalar 		list_visible;
	
	public AniList_Scalar		list_rotate;
	public AniList_Scalar		list_pixelOp_kind;
	public AniList_Scalar		list_pixelOp_value;
	public AniList_Scalar		list_pixelOp_color;
	public AniList_Scalar		list_anchor_x;
	public AniList_Scalar		list_anchor_y;
	

	public byte					pixelop_kind;				//汎用
	public byte					pixelop_value;				//汎用
	public int		pixelop_color;				//汎用

	public AniKeyObj() {}

}
