package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.game.GameGiftBox;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * Screen 15: the message box with the gifts from the game (gift) and from friends (friendGift).
 * Update returns 1 once the box is closed.
 */
public class View_MessageBox {

	/** where a gift came from, one line per GameGiftBox.from value */
	public static String[] giftFromString;

	public GameGiftBox gift = new GameGiftBox();
	public GameGiftBox friendGift = new GameGiftBox();
	public int tick;
	public boolean bEnd;

	public View_MessageBox() {
	}

	public void init(int param) {
		tick = 0;
		bEnd = false;
	}

	public void TouchSetting(int x, int y) {
		// Filled by the screens issue.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	}

	public boolean TouchClick(int x, int y) {
		// Filled by the screens issue.
		return false;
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
}
