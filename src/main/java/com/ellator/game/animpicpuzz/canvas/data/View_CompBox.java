/*
 * SetComp fills comp and marks it as still to pay, and init resets the timing and loads its images
 * on the first call only. InputKey pays comp once on OK or Back and sets bEnd, which Update turns
 * into 1. Paint grows the board to full size over the first ticks and only then draws what was
 * won.
 */
package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.Rid;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.AniContainer;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.KeyAniManager;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * Screen 19: the receipt of a reward (a video, a full-screen ad, the offerwall, a survey or a
 * coupon). It shows what was won; closing it (OK, 17) pays it into the hero's wallet or items,
 * once, and saves the hero. Update returns 1 to close.
 */
public class View_CompBox {

	/**
	 * The title band sits on the board's top edge, half this height above centre.
	 */
	static final int BOARD_H = 600;

	public Game_Compensation comp = new Game_Compensation();
	/** comp is still to be paid */
	boolean bPay;
	public int tick;
	boolean bEnd;
	myImage imgBoard;
	AniContainer aniBox;

	public View_CompBox() {
	}

	public void SetComp(Game_Compensation c) {
		SetComp(c.kind, c.item, c.value);
	}

	public void SetComp(int kind, int item, int value) {
		comp.Set(kind, item, value);
		bPay = true;
	}

	public void init() {
		tick = 0;
		bEnd = false;
		// The images are kept across openings.
		if (imgBoard == null) {
			imgBoard = ClbLoader.CreateImage(Rid.i_reward_popup);
			aniBox = ClbLoader.CreateAniContainer(Rid.a_reward_box);
		}
	}

	public void TouchSetting(int x, int y) {
		// Adds the OK button to the existing list without clearing it.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch + 210, 280, 80, 1, 1, 0, 0);
	}

	public void InputKey(int key) {
		// bEnd stops a second press before closing from running this again.
		if (!bEnd && (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17))) {
			Applet.ChangeMoveTick(-5, 16);
			TouchScreen.DeleteClrBtn();
			if (bPay) {
				bPay = false;
				comp.Apply();
			}
			bEnd = true;
		}
		Applet.KeyPressReset();
	}

	public int Update() {
		++tick;
		return bEnd ? 1 : 0;
	}

	public void Paint() {
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch;
		// The scale is 70 at tick 0, 95 at tick 5 and 100 from tick 6 on.
		int s = tick < 6 ? 70 + tick * 5 : 100;

		PixelOp.set(Applet.gPixelOp, 1, 150, -16777216L);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

		Graph.DrawImageScale(imgBoard, x, y, 0, 0, 0, s, s, 1, 1, 0, 0, null);
		// The contents wait until the board reaches full size.
		if (s < 100)
			return;
		Applet.DrawTitleBandString(x, y - BOARD_H / 2, 1, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAIN]);
		KeyAniManager.Paint_OP_Container_Ani(aniBox, tick, x, y - 130, 0, 100, 100, 0, 0, 0, 0, 0L);
		Applet.DrawCompensationIcon(x - 40, y + 20, comp.kind, comp.item, comp.value, 50, 0, 0, 1, -3, Applet.imgNumber_Aura);
		Applet.DrawOutlineString(x, y + 100, 1, 1, -1L, 0xff5c2e0eL, comp.ToString(0), 3, 3);
		Applet.DrawBtnCommString(x, y + 210, 3, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 16, 0, 0);
	}
}
