/*
 * Minimal camera object of kind 8 with depth and visibility, starting without links.
 */
package com.ellator.game.animpicpuzz.lib;

public class AniKeyObj_Camera_Base extends AniKeyObj_Base {
	
	public int pos_z;
	public byte visible;
	
	public AniKeyObj_Camera_Base() {
		aniLinkCount = 0;
		aniLinkList  = null;
		obj_kind = 8;
	}

}
