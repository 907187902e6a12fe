/*
 * Shared helpers: the text line gap, the language names, 16.16 fixed-point arithmetic, and release
 * of images and animation containers that skips null.
 */
package com.ellator.game.animpicpuzz;

import com.ellator.game.animpicpuzz.lib.AniContainer;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.myImage;

public class cons {

	public static final int TEXT_GAP_NORMAL = 30;

	// Korean, English, Japanese, Chinese, each in its own script.
	public static final String[] GAME_LANGUAGE_NAME = { "한국어", "English", "日本語", "中文" };

	// 16.16 fixed point
	public static int FIX(int a) {
		return a << 16;
	}

	public static int UNFIX(int a) {
		// This is an arithmetic shift, so it rounds toward negative infinity: UNFIX(-1) is -1.
		return a >> 16;
	}

	public static int FIXMULT(int a, int b) {
		// The product is formed as a long, so it cannot overflow before the shift. For example,
		// FIXMULT(FIX(3), FIX(2)) gives FIX(6).
		return (int)(((long)a * b) >> 16);
	}

	public static int ABS(int a) {
		return Math.abs(a);
	}

	public static void SAFE_DELETE_IMAGE(myImage img) {
		if(img != null)
			ClbLoader.DeleteMyViewResource(img, ResourceManager.imgResHashTable);
	}

	public static void SAFE_DELETE_ANICONTAINER(AniContainer ani) {
		if(ani != null)
			ClbLoader.DeleteMyViewResource(ani, ResourceManager.imgResHashTable);
	}
}
