package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * Screen 11: the friend ranking. Update returns 1 once it is closed.
 */
public class View_Rank {

	public int tick;
	public boolean bEnd;

	public View_Rank() {
	}

	public void Start() {
		tick = 0;
		bEnd = false;
	}

	public void Free() {
	}

	public void TouchSetting() {
		// Filled by the screens issue.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	}

	public boolean TouchClick(int x, int y) {
		// Filled by the screens issue.
		return false;
	}

	public void InputProcess(int key) {
		// Filled by the screens issue. Until then any tap or Back closes the ranking.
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
