package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * Screen 20: the offer to watch a reward video. Key 16 starts the video (its reward comes back
 * through AdControl.ApplyRewardVideo), 17 declines; Update returns 1 once the box is closed.
 */
public class View_RewardBox {

	public int param;
	public int tick;
	public boolean bEnd;

	public View_RewardBox() {
	}

	public void init(int param) {
		this.param = param;
		tick = 0;
		bEnd = false;
	}

	public void TouchSetting(int x, int y) {
		// Filled by the screens issue: the watch button in the middle, a tap elsewhere declines.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch + 150, 300, 100, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	}

	public void InputKey(int key) {
		if (Applet.KeyPressCheck(16)) {
			Applet.netManager.adControl.ShowRewardVideo();
			bEnd = true;
		} else if (Applet.KeyPressCheck(17)) {
			bEnd = true;
		}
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
