package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.Rid;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.ads.AdControl;
import com.ellator.game.animpicpuzz.ads.AdGame;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.lib.ClbCanvasStack;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * Screen 20: the offer of a reward video, opened by a video button (prepare, result, shop, the
 * stage's extra-moves offer). Key 16 starts the video through AdControl.ShowRewardVideo; the box
 * then waits until the video has paid (AdControl.ApplyRewardVideo opens the receipt, screen 19,
 * over it, or gives the extra moves) and closes. 17 closes it. Update returns 1 to close.
 */
public class View_RewardBox {

	static final int STATE_OFFER = 0, STATE_VIDEO = 1, STATE_DONE = 2;
	static final int BOARD_W = 600, BOARD_H = 500;

	public int param;
	public int tick;
	public int state = STATE_DONE;
	/** the screen the box was opened over: the video's reward goes there (AdGame.SetRvCompScreen) */
	public int fromScreen;
	/** videos watched when this one started; a change means it has paid */
	int videoCnt;
	boolean bEnd;
	myImage imgBoard;

	public View_RewardBox() {
	}

	public void init(int param) {
		this.param = param;
		tick = 0;
		bEnd = false;
		// back from the receipt of the video started here: Update closes the box
		if (state == STATE_VIDEO)
			return;
		state = STATE_OFFER;
		ClbCanvasStack s = Applet.canvasStack;
		fromScreen = s.data[s.topIndex - 1].id;
		if (imgBoard == null)
			imgBoard = ClbLoader.CreateImage(Rid.i_popup_rewardpng);
	}

	public void TouchSetting(int x, int y) {
		if (state != STATE_OFFER)
			return;
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch + 150, 180, 80, 1, 1, 0, 0);
		TouchScreen.SetButton_Clr(Graph.lcd_cw + BOARD_W / 2 - 35, Graph.lcd_ch - BOARD_H / 2 + 35);
	}

	public void InputKey(int key) {
		AdControl ad = Applet.netManager.adControl;
		if (Applet.KeyPressCheck(17)) {
			TouchScreen.DeleteClrBtn();
			Applet.ChangeMoveTick(-5, 17);
			bEnd = true;
		} else if (state == STATE_OFFER && Applet.KeyPressCheck(16) && ad.CheckShowRewardVideo() >= 0) {
			TouchScreen.DeleteClrBtn();
			Applet.ChangeMoveTick(-5, 16);
			state = STATE_VIDEO;
			videoCnt = ad.adGame.GetVideoRewardTotalCnt();
			ad.ShowRewardVideo();
		}
		Applet.KeyPressReset();
	}

	public int Update() {
		++tick;
		if (state == STATE_VIDEO && Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt() != videoCnt)
			bEnd = true;
		if (bEnd) {
			bEnd = false;
			state = STATE_DONE;
			return 1;
		}
		return 0;
	}

	public void Paint() {
		int x = Graph.lcd_cw + Applet.PopupMoveTick(75, 10, tick, 1);
		int y = Graph.lcd_ch;

		PixelOp.set(Applet.gPixelOp, 1, 150, -16777216L);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

		Graph.DrawImage(imgBoard, x, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawTitleBandString(x, y - BOARD_H / 2, 1, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_VIDEO_REWARD]);
		Applet.DrawOutlineString(x, y - 130, 1, 1, -1L, 0xff5c2e0eL, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_VIDEO_AND_REWARD], 2, 3);

		// the reward: extra moves in the stage, diamonds elsewhere
		if (fromScreen == AdGame.SCREEN_STAGE) {
			Applet.DrawOutlineString(x, y - 20, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline,
					LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TURN_ADD] + " +" + SkillBox.AFTER_TURN_ADD_CNT, 5, 4);
		} else {
			Applet.DrawCompensationIcon(x - 40, y - 20, Game_Compensation.KIND_DIA, 0, AdGame.VIDEO_COMP_DIA[0], 50, 0, 0, 1, -3, Applet.imgNumber_Aura);
		}

		if (state == STATE_OFFER)
			Applet.netManager.adControl.DrawRvBtn(x, y + 150, 16, 0, 0, null);
	}
}
