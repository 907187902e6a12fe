/*
 * Shows the player's best score as the single row of a popup that slides in, waits, and slides
 * out. Start fetches the score from GameServer and loads the row icon, and Free releases that
 * icon. Update moves the popup from STATE_START to STATE_RUN after 15 ticks. The close key (17)
 * then switches to STATE_END, and Update returns 1 once that slide-out has run 15 ticks. Paint
 * reads state and tick to place the popup.
 */
package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.GameServer;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * Screen 11: the ranking the game server keeps from the best score the result screen sends it
 * (the player is its only entry). Update returns 1 once it is closed.
 */
public class View_Rank {

	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 7;

	public myImage imgRankIcon;
	/** the player's best score, as the server answered */
	public int bestScore;
	public int state;
	public int tick;

	public View_Rank() {
	}

	/**
	 * Start has to run before Paint, because Paint draws imgRankIcon and this call is what loads
	 * it.
	 */
	public void Start() {
		bestScore = GameServer.GetBestScore();
		imgRankIcon = ClbLoader.CreateImage(1204, 0, 0);
		state = STATE_START;
		tick = 0;
	}

	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgRankIcon);
		imgRankIcon = null;
	}

	public void TouchSetting() {
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 260, Graph.lcd_ch + 260, 80, 80, 1, 1, 0, 0);
	}

	public boolean TouchClick(int x, int y) {
		return false;
	}

	public void InputProcess(int key) {
		// The close key only acts in STATE_RUN, so a press during either slide is ignored.
		if (state == STATE_RUN && Applet.KeyPressCheck(17)) {
			TouchScreen.DeleteClrBtn();
			state = STATE_END;
			tick = 0;
			Sound.SetEf(2, 0);
		}
	}

	public int Update() {
		++tick;
		// The test is tick > 15, so each slide lasts 16 updates. Tick is reset here so STATE_RUN
		// starts counting from zero.
		if (state == STATE_START && tick > 15) {
			state = STATE_RUN;
			tick = 0;
		} else if (state == STATE_END && tick > 15) {
			return 1;
		}
		return 0;
	}

	public void Paint() {
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_ch;
		// In STATE_RUN no offset is added, so the popup rests at the screen centre. Mode 1 is used
		// while entering and mode 2 while leaving.
		if (state == STATE_START)
			cx += Applet.PopupMoveTick(75, 15, tick, 1);
		else if (state == STATE_END)
			cx += Applet.PopupMoveTick(75, 15, tick, 2);

		Applet.DrawWoodCommonPopup(cx, cy, 640, 1, 1, 1);
		Applet.DrawTitleBandString(cx, cy - 250, 1, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_TITLE_NAME_RANK]);

		int y = cy - 110;
		Applet.DrawWoodCommonListBar(cx, y, 120, 1, 1);
		Graph.DrawImage(imgRankIcon, cx - 230, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawOutlineString(cx - 170, y, 0, 1, 0xff3a1e08L, 0xfffff6e0L, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_HERO], 3, 1);
		Applet.DrawOutlineString(cx + 270, y, 2, 1, 0xff2d74bcL, 0xfffff6e0L, Applet.ConvertNumberDotString(bestScore), 3, 1);

		// At rest, this button sits on the same point as the touch button set in TouchSetting
		// (lcd_cw+260, lcd_ch+260).
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnClose, cx + 260, cy + 260, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 11, 0);
	}
}
