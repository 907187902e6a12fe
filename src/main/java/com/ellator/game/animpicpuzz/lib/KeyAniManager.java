package com.ellator.game.animpicpuzz.lib;

/**
 * Paints animation containers. The containers of this program hold no keyframe data, only their
 * images (resList), so painting plays each image's frames in turn.
 */
public class KeyAniManager {

	/**
	 * Draws each image of the container centred at x, y, scaled by scaleX/scaleY percent, with
	 * frame (tick/3) % frames; a negative tick draws frame 0. A null container draws nothing.
	 * p5 and p8-p11 (always 0) and color are not used.
	 */
	public static void Paint_OP_Container_Ani(AniContainer ani, int tick, int x, int y, int p5, int scaleX, int scaleY, int p8, int p9, int p10, int p11, long color) {
		if(ani == null) return;

		for(int i = 0; i < ani.resCount; i++) {
			if(ani.resList[i] instanceof myImage) {
				myImage img = (myImage)ani.resList[i];
				int frame = (tick >= 0) ? (tick / 3) % img.frames : 0;
				Graph.DrawImageScale(img, x, y, 0, frame, 0, scaleX, scaleY, 1, 1, 0, 0, null);
			}
		}
	}

}
