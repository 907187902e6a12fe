package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.game.GameGiftBox;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * Screen 15: the gift box. Each gift is a row with its reward and sender and a Receive button;
 * receiving pays the reward into the wallet or items and takes the gift out. The list scrolls in
 * drag area 1 (area 0 belongs to the screen beneath). Update returns 1 once the box is closed.
 */
public class View_MessageBox {

	/** where a gift came from, one line per GameGiftBox.from value */
	public static String[] giftFromString;

	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 7;

	static final int AREA = 1;
	static final int ROW_H = 140;
	/** the list window, as in View_Works */
	static final int LIST_Y = Graph.lcd_ch - 350, LIST_H = 834;
	static final int BTN_X = Graph.lcd_cw + 200, BTN_W = 160, BTN_H = 80;

	public GameGiftBox gift = new GameGiftBox();
	public GameGiftBox friendGift = new GameGiftBox();
	public int state;
	public int tick;

	public View_MessageBox() {
	}

	public void init(int param) {
		if (gift.ReceiveServerGift())
			Applet.SaveFile(10, 0, 0);
		TouchScreen.mTouchArea[AREA].curDrag.init();
		ChangeState(STATE_START);
	}

	public void ChangeState(int state) {
		this.state = state;
		tick = 0;
	}

	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 310, Graph.lcd_ch + 590, 80, 80, 1, 1, 0, 0);
		TouchScreen.mTouchArea[AREA].SetTouchDragArea(AREA, Graph.lcd_cw, LIST_Y, 630, LIST_H, 1, 0, 0, 0);
		TouchScreen.touchArea_count = 2;
		TouchScreen.dragTime = 50;
		SetDragLimit();
	}

	/** The list scrolls up as far as its last row; a shorter list does not scroll. */
	void SetDragLimit() {
		TouchScreen.TouchArea a = TouchScreen.mTouchArea[AREA];
		a.minmax_height.x = Math.min(0, LIST_H - gift.GetListCnt() * ROW_H);
		a.minmax_height.y = 0;
		a.curDrag.y = Math.max(a.curDrag.y, a.minmax_height.x);
	}

	/** A tap on a row's Receive button receives that gift. */
	public boolean TouchClick(int x, int y) {
		if (state != STATE_RUN || y < LIST_Y || y >= LIST_Y + LIST_H)
			return false;
		int top = LIST_Y + TouchScreen.mTouchArea[AREA].curDrag.y;
		int row = (y - top) / ROW_H;
		int rowY = top + row * ROW_H + ROW_H / 2;
		if (y < top || row >= gift.GetListCnt() || Math.abs(x - BTN_X) > BTN_W / 2 || Math.abs(y - rowY) > BTN_H / 2)
			return false;
		Applet.ChangeMoveTick(-5, 16, row, false);
		Receive(row);
		return true;
	}

	/** Pays gift index to the hero (saved) and takes it out of the saved box. */
	public void Receive(int index) {
		Applet.tempCompensation.Set(gift.kind[index], 0, gift.count[index]);
		Applet.tempCompensation.Apply();
		gift.RemoveGift(index);
		Applet.SaveFile(10, 0, 0);
		SetDragLimit();
		int kind = Applet.tempCompensation.kind;
		boolean money = kind == Game_Compensation.KIND_DIA || kind == Game_Compensation.KIND_COIN;
		Applet.AddNoticeString(LanguageGlobal.STR_SRC_ETC[money ? LanguageGlobal.STR_GIFT_MONEY_CHARGING : LanguageGlobal.STR_GIFT_COUNT_CHARGING], 3);
		Sound.SetEf(40);
	}

	public void InputKey(int key) {
		if (state == STATE_RUN && Applet.KeyPressCheck(17)) {
			TouchScreen.DeleteClrBtn();
			ChangeState(STATE_END);
			Sound.SetEf(2, 0);
		}
	}

	public int Update() {
		++tick;
		if (state == STATE_START && tick > 15)
			ChangeState(STATE_RUN);
		else if (state == STATE_END && tick > 15)
			return 1;
		return 0;
	}

	public void Paint() {
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_ch - 460;
		if (state == STATE_START)
			cx += Applet.PopupMoveTick(75, 15, tick, 1);
		else if (state == STATE_END)
			cx += Applet.PopupMoveTick(75, 15, tick, 2);

		Applet.DrawWoodCommonPopup(cx, cy, 1070, 1, 0, 1);
		Applet.DrawTitleBandString(cx, cy + 55, 1, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_GIFT_BOX]);

		int n = gift.GetListCnt();
		if (n == 0)
			Applet.DrawShadowString(cx, LIST_Y + LIST_H / 2, 1, 1, 0xff5c2e0eL, 0xfff4e4c4L, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_GIFT_NOTHING]);

		Graph.SetClip(cx, LIST_Y, 630, LIST_H, 1, 0);
		int y = LIST_Y + TouchScreen.mTouchArea[AREA].curDrag.y + ROW_H / 2;
		for (int i = 0; i < n; i++, y += ROW_H) {
			if (y < LIST_Y - ROW_H || y > LIST_Y + LIST_H + ROW_H)
				continue;
			Applet.DrawWoodCommonListBar(cx, y, ROW_H - 10, 1, 1);
			Applet.DrawCompensationIcon(cx - 240, y - 8, gift.kind[i], 0, gift.count[i], 0, 36, 1, 1, -2, Applet.imgNumber_LevelYellow);
			Applet.tempCompensation.Set(gift.kind[i], 0, gift.count[i]);
			String from = giftFromString[gift.from[i]];
			if (gift.message[i].length() > 0)
				from += " " + gift.message[i];
			Applet.DrawOutlineString(cx - 170, y - 22, 0, 1, 0xff3a1e08L, 0xfffff6e0L, from, 1, 1);
			Applet.DrawOutlineString(cx - 170, y + 22, 0, 1, 0xff2d74bcL, 0xfffff6e0L, Applet.tempCompensation.ToString(0), 1, 1);
			Applet.DrawBtnCommString(cx + BTN_X - Graph.lcd_cw, y, 1, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_RECEIVE], 16, i, Applet.moveParam);
		}
		TouchScreen.mTouchArea[AREA].DrawScrollBar(0, 0, 1, true, false);
		Graph.ResetClip();

		Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, cx + 310, cy + 1050, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
	}
}
