package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.lib.ClbTextData;
import com.ellator.game.animpicpuzz.lib.Graph;

import java.util.Locale;

/**
 * Purchases: diamond packs for real money through the store's billing service (Link and the
 * network screens: 84 asks, 80 waits for the store, 83 shows the result) and the other shop
 * packs, paid with diamonds or coins (CashBuyApply).
 */
public class GameNetConnect {

	public static final int SCREEN_WAIT = 80, SCREEN_RESULT = 83, SCREEN_ASK = 84;
	/** the buttons of 84 (pay, cancel) and 83 (the first, centred) */
	static final int[] BTN_X = { Graph.lcd_cw - 150, Graph.lcd_cw + 150 };
	static final int BTN_Y = Graph.lcd_ch + 130;

	/** the text shown for real-money purchases */
	public static String ACTUAL_BUY_MENT;
	/** the store the game is sold in; 1 shows the Monday popup (screen 40 p7). 0: none here */
	public static int bander_kind;

	/** what the store sells: 0 diamond packs (the only kind) */
	public int cashBuyKind;
	/** the pack bought from the store: a SkillBox.CASH_DIA_* row */
	public int cashBuyIndex;
	/** diamonds the last store purchase added; 0 after one paid in diamonds or coins */
	public int payCount;
	/** the STR_NET_* line of the result screen */
	public int netMessage;
	/** the store's answer: -1 none yet, 0 unpaid, 1 paid */
	int answer = -1;

	public GameNetConnect() {
	}

	/**
	 * kind 1 (the only one used): buys pack index of cashBuyKind from the store, after the player
	 * confirms on screen 84. sub and param are unused.
	 */
	public void Link(int kind, int sub, int index, int param) {
		cashBuyIndex = index;
		Applet.changeNextScreenDirect(SCREEN_ASK, 1, 0, 0);
	}

	/**
	 * Buys pack index of a shop tab (SkillBox.CASH_TAP_*: 1 coins, 2 ticket fill, 3 pre-items, 4
	 * play items, 5 spins); playingKind is the item slot for tabs 3 and 4. The caller has checked
	 * the price.
	 */
	public void CashBuyApply(int kind, int index, byte playingKind) {
		switch (kind) {
			case SkillBox.CASH_TAP_COIN:
				CharacterManager.defaultHeroData.ApplyUseDiaCoin(0, SkillBox.CASH_COIN_MONEY[index]);
				CharacterManager.defaultHeroData.AddCoinCnt(SkillBox.CASH_COIN_CNT[index], false);
				break;
			case SkillBox.CASH_TAP_TICKET:
				CharacterManager.defaultHeroData.ApplyUseDiaCoin(0, SkillBox.CASH_TICKET_MONEY);
				CharacterManager.defaultHeroData.AddTicketCnt(Game_Compensation.TICKET_MAX - CharacterManager.defaultHeroData.GetTicketCnt());
				break;
			case SkillBox.CASH_TAP_BOOSTER:
				CharacterManager.defaultHeroData.ApplyUseDiaCoin(0, SkillBox.CASH_BOOSTER_MONEY[playingKind][index]);
				CharacterManager.defaultHeroData.AddPreItemCnt(playingKind, SkillBox.CASH_GAMITEM_CNT[index]);
				break;
			case SkillBox.CASH_TAP_GAMEITEM:
				CharacterManager.defaultHeroData.ApplyUseDiaCoin(0, SkillBox.CASH_GAMEITEM_MONEY[playingKind][index]);
				CharacterManager.defaultHeroData.AddPlayItemCnt(playingKind, SkillBox.CASH_GAMITEM_CNT[index]);
				break;
			case SkillBox.CASH_TAP_SLOT:
				CharacterManager.defaultHeroData.ApplyUseDiaCoin(1, SkillBox.CASH_SPIN_MONEY[index]);
				CharacterManager.defaultHeroData.AddSpinCnt(SkillBox.CASH_SPIN_CNT[index]);
				break;
			default:
				return;
		}
		Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	}

	/** 84: 16 pays (on to 80), 17 cancels; 83: 16 or 17 returns to the shop; 80 takes no key. */
	public void InputProcess(int key) {
		int id = Applet.getActiveCanvasId();
		if (id == SCREEN_ASK) {
			if (Applet.KeyPressCheck(16)) {
				Applet.ChangeMoveTick(-5, 16, 0);
				Applet.postScreenChange(SCREEN_WAIT, 0, 0, 0);
			} else if (Applet.KeyPressCheck(17)) {
				Applet.ChangeMoveTick(-5, 16, 1);
				Applet.postScreenBackDirect();
			}
		} else if (id == SCREEN_RESULT && (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17))) {
			Applet.ChangeMoveTick(-5, 16, 0);
			Applet.postScreenBackDirect();
		}
	}

	/** Sets the buttons once the screen has faded in; on 80 asks the store and waits for it. */
	public void Run() {
		int id = Applet.getActiveCanvasId();
		int tick = Applet.getActiveCanvas().tick;
		if (TouchScreen.button_count == 0 && Applet.getActiveCanvas().runState == 0) {
			if (id == SCREEN_ASK) {
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, BTN_X[0], BTN_Y, 280, 80, 1, 1, 0, 0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, BTN_X[1], BTN_Y, 280, 80, 1, 1, 0, 1);
			} else if (id == SCREEN_RESULT) {
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, BTN_Y, 280, 80, 1, 1, 0, 0);
			}
		}
		if (id != SCREEN_WAIT)
			return;
		if (tick == 1) {
			answer = -1;
			Billing.Purchase("dia_" + cashBuyIndex, paid -> answer = paid ? 1 : 0);
		} else if (answer >= 0 && tick > 30) {
			payCount = 0;
			netMessage = LanguageGlobal.STR_NET_PURCHASE_FAIL;
			if (answer == 1) {
				payCount = SkillBox.CASH_DIA_CNT[cashBuyIndex];
				CharacterManager.defaultHeroData.AddDiaCnt(payCount);
				Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
				netMessage = LanguageGlobal.STR_NET_PURCHASE_SUCCESS;
			}
			answer = -1;
			Applet.postScreenChange(SCREEN_RESULT, 0, 0, 0);
		}
	}

	/** The pack's price in the player's language, e.g. "$0.99" or "1,000원". */
	String Price() {
		float p = SkillBox.CASH_DIA_MONEY[Applet.language][cashBuyIndex];
		String sign = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CASH_MONEY_SIGN];
		if (Applet.language == 1)
			return sign + String.format(Locale.US, "%.2f", p);
		return Applet.ConvertNumberDotString((int)p) + sign;
	}

	public void Draw() {
		int id = Applet.getActiveCanvasId();
		int cx = Graph.lcd_cw, cy = Graph.lcd_ch;
		String title = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_TITLE_NAME_NOTICE];
		if (id == SCREEN_WAIT) {
			Applet.DrawPopupWarn(cx, cy, 600, 260, 1, 1, 8, 8, 220, title);
			Applet.DrawShadowString(cx, cy - 20, 1, 1, -12107979L, 0L, LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_PURCHASE_ING]);
			// a row of dots lit in turn while the store answers
			int lit = Applet.tick / 5 % 5;
			for (int i = 0; i < 5; i++) {
				Graph.SetColor(i == lit ? 0xffe08a30 : 0xffc8b8a0);
				Graph.FillRect(cx + (i - 2) * 40, cy + 60, 20, 20, 1, 1);
			}
			return;
		}
		Applet.DrawPopupWarn(cx, cy, 600, 440, 1, 1, 8, 8, 220, title);
		if (id == SCREEN_ASK) {
			Applet.DrawLargeShadowString(cx, cy - 130, 1, 1, -12107979L, 0L, SkillBox.CASH_DIA_NAME[cashBuyIndex]);
			Applet.DrawOutlineString(cx, cy - 70, 1, 1, -1L, 0xff3a1e08L, Price(), 3, 3);
			Graph.SetColor(-12107979);
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrappingPage(ACTUAL_BUY_MENT, 520, 100, cons.TEXT_GAP_NORMAL, 2);
			ClbTextData.DrawCurPageText(cx, cy, 1, 1, cons.TEXT_GAP_NORMAL, -1);
			ClbTextData.SetTextIndex(0);
			Applet.DrawBtnCommString(BTN_X[0], BTN_Y, 3, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 16, 0, Applet.moveParam);
			Applet.DrawBtnCommString(BTN_X[1], BTN_Y, 1, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CANCEL], 16, 1, Applet.moveParam);
		} else {
			Graph.SetColor(-12107979);
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrappingPage(LanguageGlobal.STR_SRC_NET[netMessage], 520, 100, cons.TEXT_GAP_NORMAL, 2);
			ClbTextData.DrawCurPageText(cx, cy - 70, 1, 1, cons.TEXT_GAP_NORMAL, -1);
			ClbTextData.SetTextIndex(0);
			if (payCount > 0) {
				Graph.DrawImage(Applet.imgIconShopMiddle, cx - 70, cy + 10, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(cx - 30, cy + 10, 0, 1, -1L, 0xff3a1e08L, "+" + Applet.ConvertNumberDotString(payCount), 4, 3);
			}
			Applet.DrawBtnCommString(cx, BTN_Y, 3, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 16, 0, Applet.moveParam);
		}
	}
}
