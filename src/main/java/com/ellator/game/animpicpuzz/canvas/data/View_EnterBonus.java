package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * Screen 14: the bonus for the first visit of each day, a week of seven rewards that repeats.
 * lastDay is the last day counted (days since the epoch, local time, -1 for none) and totalDays
 * the number of days the game was entered; both are saved with the hero. Update returns 1 once
 * the box is closed.
 */
public class View_EnterBonus {

	/** the reward of visit day 1..7 of the week: Game_Compensation kind and amount */
	public static final int[][] BONUS = { { 1, 100 }, { 1, 200 }, { 0, 2 }, { 1, 300 }, { 1, 400 }, { 1, 500 }, { 0, 5 } };
	public static final int WEEK = 7;

	public int lastDay = -1;
	public int totalDays;
	public int param;
	public int tick;
	public boolean bEnd;
	/** today's reward, paid when the box opens */
	public Game_Compensation bonus = new Game_Compensation();
	/** a counted day whose reward is still to pay */
	boolean bDue;

	myImage imgPopup, imgBox;

	static final int OK_Y = Graph.lcd_ch + 280;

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
		bDue = true;
		Applet.works.UpdateResult(View_Works.WORKS_KIND_ENTER);
		return true;
	}

	public int GetTotalDays() {
		return totalDays;
	}

	/** 0..6: the place of the day counted last in its week */
	int WeekDay() {
		return (totalDays + WEEK - 1) % WEEK;
	}

	/** Pays the reward of the day counted last, once, and saves it with the hero. */
	public void init(int param) {
		this.param = param;
		tick = 0;
		bEnd = false;
		int[] b = BONUS[WeekDay()];
		bonus.Set(b[0], 0, b[1]);
		if (bDue) {
			bDue = false;
			bonus.Apply();
			Sound.SetEf(40);
		}
		if (imgPopup == null) {
			imgPopup = ClbLoader.CreateImage(15);
			imgBox = ClbLoader.CreateImage(16);
		}
	}

	public void TouchSetting(int x, int y) {
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, OK_Y, 280, 80, 1, 1, 0, 0);
	}

	public void InputKey(int key) {
		if (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17)) {
			Applet.ChangeMoveTick(-5, 16, 0);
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

	/** Box of week day i: four on the first row, three on the second. */
	static int BoxX(int i) {
		return i < 4 ? Graph.lcd_cw + (i * 2 - 3) * 75 : Graph.lcd_cw + (i - 5) * 150;
	}

	static int BoxY(int i) {
		return i < 4 ? Graph.lcd_ch - 190 : Graph.lcd_ch - 20;
	}

	public void Paint() {
		int cx = Graph.lcd_cw, cy = Graph.lcd_ch;
		Graph.DrawImage(imgPopup, cx, cy, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawTitleBandString(cx, cy - 360, 1, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_ENTER_BONUS]);

		int today = WeekDay();
		for (int i = 0; i < WEEK; i++) {
			int x = BoxX(i), y = BoxY(i);
			// frame 0 received, 1 today (swelling a little), 2 still to come
			int frame = i < today ? 0 : i == today ? 1 : 2;
			int s = i == today ? 100 + Math.abs(tick % 30 - 15) / 3 : 100;
			Graph.DrawImageScale(imgBox, x, y, 0, frame, 0, s, s, 1, 1, 0, 0, null);
			Applet.DrawOutlineString(x, y - 52, 1, 1, -1L, 0xff3a1e08L, String.valueOf(i + 1), 2, 2);
			Applet.DrawCompensationIcon(x, y, BONUS[i][0], 0, BONUS[i][1], 0, 48, 1, 1, -2, Applet.imgNumber_Money);
			if (i < today)
				Graph.DrawImage(Applet.imgFinishIcon, x + 42, y - 52, 0, 0, 0, 1, 1, 0, null);
		}

		Applet.DrawShadowString(cx, cy + 120, 1, 1, -12107979L, 0L, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_RECEIVE_ENTER_BONUS]);
		Applet.DrawOutlineString(cx, cy + 175, 1, 1, -1L, 0xff3a1e08L, bonus.ToString(0), 4, 3);
		Applet.DrawBtnCommString(cx, OK_Y, 3, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 16, 0, Applet.moveParam);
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
