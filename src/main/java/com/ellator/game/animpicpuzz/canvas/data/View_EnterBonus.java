package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * Screen 14: the bonus for the first visit of each day. lastDay is the last day counted (days
 * since the epoch, local time, -1 for none) and totalDays the number of days the game was
 * entered. Update returns 1 once the box is closed.
 */
public class View_EnterBonus {

	public int lastDay = -1;
	public int totalDays;
	public int param;
	public int tick;
	public boolean bEnd;

	public View_EnterBonus() {
	}

	/**
	 * True, once, on the first call of a new day, which is then counted. The day turns at
	 * midnight, so the hour is not needed.
	 */
	public boolean CheckLastDay(int day, int hours) {
		if (day == lastDay)
			return false;
		lastDay = day;
		totalDays++;
		return true;
	}

	public int GetTotalDays() {
		return totalDays;
	}

	public void init(int param) {
		this.param = param;
		tick = 0;
		bEnd = false;
		// Filled by the screens issue.
	}

	public void TouchSetting(int x, int y) {
		// Filled by the screens issue.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	}

	public void InputKey(int key) {
		// Filled by the screens issue. Until then any tap or Back closes the box.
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

	/** Writes into the open record; LoadData reads it back. */
	public int SaveData() {
		int[] data = { lastDay, totalDays };
		ClbRms.writeIntArray(data, 0, data.length);
		return 1;
	}

	public int LoadData() {
		int[] data = new int[2];
		ClbRms.readIntArray(data, 0, data.length);
		lastDay = data[0];
		totalDays = data[1];
		return 1;
	}
}
