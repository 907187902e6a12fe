package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.data.CharacterManager;

/**
 * Purchases: diamond packs for real money through the store (Link, screens 80/83/84) and the
 * other shop packs, paid with diamonds or coins (CashBuyApply).
 */
public class GameNetConnect {

	/** the text shown for real-money purchases */
	public static String ACTUAL_BUY_MENT;
	/** the store the game is sold in; 1 shows the Monday popup (screen 40 p7). 0: none here */
	public static int bander_kind;

	public int cashBuyKind;
	public int cashBuyIndex;
	public int payCount;

	public GameNetConnect() {
	}

	public void Link(int kind, int sub, int index, int param) {
		// Filled by the shop issue.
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

	public void InputProcess(int key) {
		// Filled by the shop issue.
	}

	public void Run() {
		// Filled by the shop issue.
	}

	public void Draw() {
		// Filled by the shop issue.
	}
}
