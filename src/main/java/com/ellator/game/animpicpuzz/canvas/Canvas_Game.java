package com.ellator.game.animpicpuzz.canvas;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.lib.CanvasData;
import com.ellator.game.animpicpuzz.lib.ClbCanvas;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;

/**
 * Screen 50: the puzzle stage, run by GameMain. Entered with load > 0 it starts the current
 * stage; returning to it from a screen pushed over it (the game menu 9, the shop, the reward
 * video) only lays its buttons out again. GameMain.Update answers 1 when the stage is over (the
 * result popup 13 is pushed over the game) and 2 when the player left it (back to the month
 * calendar 5, fading out).
 */
public class Canvas_Game extends ClbCanvas {

	public Canvas_Game() {
	}

	public boolean TouchDrag(int x, int y) {
		return runState == 0 && GameMain.TouchDrag(x, y);
	}

	public boolean TouchClick(int x, int y) {
		return runState == 0 && GameMain.TouchClick(x, y);
	}

	public boolean TouchRelease(int x, int y) {
		return runState == 0 && GameMain.TouchRelease(x, y);
	}

	public int CheckButton(int x, int y) {
		return GameMain.CheckButton(x, y);
	}

	public void TouchSetting(int x, int y) {
		GameMain.SetTouch(x, y);
	}

	public boolean inputProcess() {
		if (runState != 0) {
			Applet.KeyPressReset();
			return false;
		}
		return GameMain.InputKey(Applet.keyInput);
	}

	public void update() {
		++tick;
		++runState_tick;
		if (runState == 2) {
			if (runState_tick > pageFadeTick)
				Applet.updateChangeScreen();
			return;
		}
		int result = GameMain.Update();
		if (result == 1) {
			Applet.changeNextScreenPush(13, 1, 0, 0);
		} else if (result == 2) {
			Applet.popCanvasStackAll();
			Applet.postScreenChange(5, 0, 1, 0);
		}
	}

	public void paint(CanvasData data) {
		GameMain.Paint();
		if (runState == 2) {
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX * Math.min(runState_tick, pageFadeTick) / pageFadeTick, -16777216L);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
	}

	public boolean screenChange(int newScreen, int load, int param) {
		screenId = newScreen;
		changeRunState(0);
		if (load > 0)
			loadResource(newScreen, param);
		Applet.TouchSetting(0, 0);
		return true;
	}

	public boolean freeResource(int id, int param) {
		return GameMain.FreeResource(0);
	}

	public boolean loadResource(int id, int param) {
		GameMain.initialize(0);
		// counts the stage for the full-screen ad pace
		Applet.netManager.adControl.StageStart();
		return GameMain.LoadResource(0);
	}
}
