package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * Screen 18: the daily slot machine, played with the hero's spins. UpdateGame returns 1 once it
 * is closed.
 */
public class View_DailySpin {

	public int tick;
	public boolean bEnd;

	public View_DailySpin() {
	}

	public void Init() {
		tick = 0;
		bEnd = false;
	}

	public void TouchSetting(int x, int y) {
		// Filled by the screens issue.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	}

	public void InputKey(int key) {
		// Filled by the screens issue. Until then any tap or Back closes the slot machine.
		if (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17))
			bEnd = true;
	}

	public int UpdateGame() {
		++tick;
		if (bEnd) {
			bEnd = false;
			return 1;
		}
		return 0;
	}

	public void PaintGame() {
		// Filled by the screens issue.
	}
}
