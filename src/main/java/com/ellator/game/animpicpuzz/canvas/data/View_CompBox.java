package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * Screen 19: shows a reward (from an ad, the offerwall, a survey or a coupon) and pays it to the
 * hero when it opens. Update returns 1 once it is closed.
 */
public class View_CompBox {

	public Game_Compensation comp = new Game_Compensation();
	public boolean bApplied = true;
	public int tick;
	public boolean bEnd;

	public View_CompBox() {
	}

	public void SetComp(Game_Compensation c) {
		SetComp(c.kind, c.item, c.value);
	}

	public void SetComp(int kind, int item, int value) {
		comp.Set(kind, item, value);
		bApplied = false;
	}

	/** Pays the reward set last, once. */
	public void init() {
		tick = 0;
		bEnd = false;
		if (!bApplied) {
			comp.Apply();
			bApplied = true;
		}
	}

	public void TouchSetting(int x, int y) {
		// Filled by the screens issue.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	}

	public void InputKey(int key) {
		if (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17))
			bEnd = true;
	}

	public int Update() {
		++tick;
		if (bEnd) {
			bEnd = false;
			return 1;
		}
		return 0;
	}

	public void Paint() {
		// Filled by the screens issue.
	}
}
