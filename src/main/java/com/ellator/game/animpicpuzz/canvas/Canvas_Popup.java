/*
 * screenChange stores the param, sets step back to 0, starts the fade-in (runState 1) and has
 * SetText fill title, text and bChoice from that param. When update ends the fade, it lays out the
 * buttons and input starts to count. inputProcess sends Back and Cancel to Close (or to Ok on step
 * 1) and sends OK to Ok. Ok either leaves the popup, moves to another screen, or calls
 * ShowOutcome, which switches to step 1 with a single OK.
 */
package com.ellator.game.animpicpuzz.canvas;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.CanvasData;
import com.ellator.game.animpicpuzz.lib.ClbCanvas;
import com.ellator.game.animpicpuzz.lib.ClbTextData;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;

/**
 * Screens 40 and 41: a box over the screen beneath with OK (key 16, param 0) and, where there is a
 * choice, Cancel (param 1); Back is key 17. The screen param says what it is:
 * 41: 2 a locked thema (stages of the previous thema still missing), 3 enter the thema in
 * Applet.storeValue, 8 play refused (CData 45);
 * 40: 4 save the game, 5 load it from the cloud, 6 load it from the shared save, 7 the Monday
 * notice. A save or load then shows its outcome (step 1); after a load the thema list reopens.
 */
public class Canvas_Popup extends ClbCanvas {

	/** the lines of file_src_etc3 these popups add */
	public static final int STR_THEMA_LOCKED = 15, STR_PLAY_REFUSED = 16, STR_MONDAY_NOTICE = 17;

	/**
	 * TouchSetting and paint both use BTN_Y, so each button's hit rect lines up with its image;
	 * BOX_W also sets the text wrap width (BOX_W - 80).
	 */
	static final int BOX_W = 600, BOX_H = 420, BTN_Y = Graph.lcd_ch + 120;

	/**
	 * Set by screenChange and read by SetText, Ok and paint.
	 */
	public int param;
	/** 0 the question or notice, 1 the outcome of a save or load */
	public int step;
	/** Cancel shown beside OK */
	public boolean bChoice;
	public String title, text;

	public Canvas_Popup() {
	}

	/**
	 * Buttons are not laid out here; update does that when the fade-in ends.
	 */
	public boolean screenChange(int newScreen, int load, int param) {
		screenId = newScreen;
		this.param = param;
		step = 0;
		changeRunState(1);
		SetText();
		return true;
	}

	/**
	 * Starts from a notice title, empty text and no choice; each case overrides only what it
	 * needs.
	 */
	void SetText() {
		String[] word = LanguageGlobal.STR_SRC_WORD, sg = LanguageGlobal.STR_SRC_SAVE_GAME, etc3 = LanguageGlobal.STR_SRC_ETC_3;
		title = word[LanguageGlobal.STR_TITLE_NAME_NOTICE];
		text = "";
		bChoice = false;
		switch (param) {
			case 2: {
				// Needs storeValue of at least 1 to index the previous thema; for example, a limit
				// of 10 with 7 done formats 3 as the missing count.
				int prev = Applet.storeValue - 1;
				int missing = ThemaManager.ThemaOpenLimit[prev] - Applet.themaManager.GetData(prev, ThemaManager.DATA_POS);
				text = String.format(etc3[STR_THEMA_LOCKED], missing, ThemaManager.ThemaTitleName[prev]);
				break;
			}
			case 3:
				title = ThemaManager.ThemaTitleName[Applet.storeValue];
				bChoice = true;
				break;
			case 8:
				title = word[LanguageGlobal.STR_TITLE_NAME_WARNING];
				text = etc3[STR_PLAY_REFUSED];
				break;
			case 4:
				title = sg[LanguageGlobal.STR_SG_GAME_SAVE];
				text = sg[LanguageGlobal.STR_SG_GAME_SAVE_CONTENT];
				bChoice = true;
				break;
			case 5:
			case 6: {
				title = sg[param == 5 ? LanguageGlobal.STR_SG_LOAD_CLOUD : LanguageGlobal.STR_SG_LOAD_SHARED];
				String time = param == 5 ? Applet.savedGame.GetSavedTimeByCloud() : Applet.savedGame.GetSavedTimeByShared();
				// An empty time means there is no save, so only OK is shown, and Ok then falls
				// through to Close.
				bChoice = time.length() > 0;
				text = bChoice ? time + " " + sg[LanguageGlobal.STR_SG_SAVE] : word[LanguageGlobal.STR_WORD_NOTHING];
				break;
			}
			case 7:
				text = etc3[STR_MONDAY_NOTICE];
				break;
		}
	}

	/**
	 * Both choice buttons use key 16 and differ only in param, which TouchScreen.paramStore
	 * carries to inputProcess; each is 200 wide at 130 either side of centre, leaving a 60 gap.
	 */
	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();
		if (bChoice) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 130, BTN_Y, 200, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 130, BTN_Y, 200, 80, 1, 1, 0, 1);
		} else {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, BTN_Y, 280, 80, 1, 1, 0, 0);
		}
	}

	public boolean inputProcess() {
		// With no key, it returns false and consumes nothing.
		if (Applet.keyInput == 0)
			return false;
		if (runState == 0) {
			// On step 1 there is only OK, but Back still goes through Ok, so for example leaving
			// after a load still reopens the thema list.
			if (Applet.KeyPressCheck(17) || (Applet.KeyPressCheck(16) && TouchScreen.paramStore == 1)) {
				Applet.ChangeMoveTick(-5, 16, 1, false);
				if (step == 1)
					Ok();
				else
					Close();
			} else if (Applet.KeyPressCheck(16)) {
				Applet.ChangeMoveTick(-5, 16, 0, false);
				Ok();
			}
		}
		// Keys are reset even while runState is not 0, so presses made during a fade are dropped.
		Applet.KeyPressReset();
		return true;
	}

	/**
	 * The buttons are removed first, so nothing answers while the screen goes back.
	 */
	void Close() {
		TouchScreen.DeleteClrBtn();
		Applet.postScreenBack();
		Sound.SetEf(2, 0);
	}

	/**
	 * Cases that return stay open or lead elsewhere; everything else (2, 7, 8, step 1 of 4, and 5
	 * or 6 with no save) reaches Close.
	 */
	void Ok() {
		Sound.SetEf(4);
		switch (param) {
			case 3:
				TouchScreen.DeleteClrBtn();
				// The thema is set before screen 5 is pushed, so that screen opens on it.
				Applet.themaManager.SetCurThema(Applet.storeValue);
				Applet.postScreenPush(5, 0, 1, 0);
				return;
			case 4:
				if (step == 0) {
					// After saving, the popup stays open on step 1; the next OK reaches Close
					// through the break.
					Applet.savedGame.Save();
					String[] sg = LanguageGlobal.STR_SRC_SAVE_GAME;
					ShowOutcome(sg[LanguageGlobal.STR_SG_SAVE_FINISH_CLOUD] + "\n" + sg[LanguageGlobal.STR_SG_SAVE_FINISH_SHARED]);
					return;
				}
				break;
			case 5:
			case 6:
				if (step == 1) {
					// the loaded game starts again from the thema list
					TouchScreen.DeleteClrBtn();
					// The whole stack is emptied so no screen beneath keeps the state from before
					// the load.
					Applet.popCanvasStackAll();
					Applet.postScreenChange(4, 0, 1, 0);
					return;
				}
				if (bChoice) {
					if (param == 5)
						Applet.savedGame.LoadCloud();
					else
						Applet.savedGame.LoadShared();
					ShowOutcome(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_LOAD_FINISH]);
					return;
				}
				break;
		}
		Close();
	}

	/**
	 * The buttons are laid out again at once, since bChoice is now false and leaves one OK with
	 * param 0.
	 */
	void ShowOutcome(String s) {
		step = 1;
		text = s;
		bChoice = false;
		TouchSetting(0, 0);
	}

	public void update() {
		++tick;
		++runState_tick;
		// runState 2 fades out and then changes screen; runState 1 fades in and then goes to 0
		// with its buttons.
		if (runState == 2 && runState_tick > pageFadeTick) {
			Applet.updateChangeScreen();
		} else if (runState == 1 && runState_tick > pageFadeTick) {
			runState = 0;
			Applet.TouchSetting(0, 0);
		}
	}

	public void paint(CanvasData data) {
		PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

		// The box, title, text and buttons are all drawn relative to x, so they slide together.
		int x = Graph.lcd_cw + Applet.PopupMoveTick(75, pageFadeTick, runState_tick, runState);
		int cy = Graph.lcd_ch;
		Applet.DrawPopupWarn(x, cy, BOX_W, BOX_H, 1, 1, 8, 8, 230, null);
		Applet.DrawTitleBandString(x, cy - BOX_H / 2, 1, title);

		// Thema entry shows the thema image (part storeValue) in place of text, which SetText left
		// empty.
		if (param == 3) {
			Graph.DrawImageScale(Applet.imgTemp[5], x, cy - 40, 0, Applet.storeValue, 0, 60, 60, 1, 1, 0, 0, null);
		} else {
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrappingPage(text, BOX_W - 80, 0, cons.TEXT_GAP_NORMAL, 2);
			int lines = ClbTextData.GetParsingTextTotalLine();
			Graph.SetColor(0xff3a1e08);
			// Each extra line lifts the start by 20 (half the 40 line step), so 3 lines start at
			// cy - 80 and stay centred.
			ClbTextData.DrawCurPageText(x, cy - 40 - (lines - 1) * 20, 1, 1, 40, 0);
			// The text index goes back to 0 for whatever draws text next.
			ClbTextData.SetTextIndex(0);
		}

		String[] word = LanguageGlobal.STR_SRC_WORD;
		String ok = param == 3 ? LanguageGlobal.STR_SRC_ETC_3[LanguageGlobal.STR_ETC_SELECT] : word[LanguageGlobal.STR_WORD_OK];
		if (bChoice) {
			Applet.DrawBtnCommString(x - 130, BTN_Y, 1, ok, 16, 0, Applet.moveParam);
			Applet.DrawBtnCommString(x + 130, BTN_Y, 1, word[LanguageGlobal.STR_WORD_CANCEL], 16, 1, Applet.moveParam);
		} else {
			Applet.DrawBtnCommString(x, BTN_Y, 0, ok, 16, 0, Applet.moveParam);
		}
	}

	/**
	 * The popup loads nothing of its own, so there is nothing to free or load.
	 */
	public boolean freeResource(int id, int param) {
		return true;
	}

	public boolean loadResource(int id, int param) {
		return true;
	}
}
