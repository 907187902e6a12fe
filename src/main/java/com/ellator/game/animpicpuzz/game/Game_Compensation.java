package com.ellator.game.animpicpuzz.game;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.data.CharacterManager;

/**
 * A reward: kind (the shop tab order: 0 diamonds, 1 coins, 2 tickets, 3 pre-items, 4 play
 * items), item (the item slot for kinds 3 and 4) and value (the amount). Apply pays it to the hero.
 */
public class Game_Compensation {

	public static final int KIND_DIA = 0;
	public static final int KIND_COIN = 1;
	public static final int KIND_TICKET = 2;
	public static final int KIND_PRE_ITEM = 3;
	public static final int KIND_PLAY_ITEM = 4;

	/** free tickets are capped here, as the shop does */
	public static final int TICKET_MAX = 5;

	public int kind;
	public int item;
	public int value;

	public Game_Compensation() {
	}

	public void Set(int kind, int item, int value) {
		this.kind = kind;
		this.item = item;
		this.value = value;
	}

	/** Pays the reward and saves the hero. */
	public void Apply() {
		Apply(true, false);
	}

	/**
	 * @param save write the hero at once
	 * @param limit tickets do not go past TICKET_MAX
	 */
	public void Apply(boolean save, boolean limit) {
		switch (kind) {
			case KIND_DIA:
				CharacterManager.defaultHeroData.AddDiaCnt(value);
				break;
			case KIND_COIN:
				CharacterManager.defaultHeroData.AddCoinCnt(value, false);
				break;
			case KIND_TICKET: {
				int add = value;
				int room = TICKET_MAX - CharacterManager.defaultHeroData.GetTicketCnt();
				if (limit && add > room)
					add = room < 0 ? 0 : room;
				CharacterManager.defaultHeroData.AddTicketCnt(add);
				break;
			}
			case KIND_PRE_ITEM:
				CharacterManager.defaultHeroData.AddPreItemCnt(item, value);
				break;
			case KIND_PLAY_ITEM:
				CharacterManager.defaultHeroData.AddPlayItemCnt(item, value);
				break;
		}
		if (save)
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	}

	/**
	 * The reward as text, e.g. "1,100 coins". style 0 (the only one used) is the amount, then the
	 * name.
	 */
	public String ToString(int style) {
		switch (kind) {
			case KIND_DIA:
				return Applet.ConvertNumberDotString(value) + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_RES_DIA];
			case KIND_COIN:
				return Applet.ConvertNumberDotString(value) + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_RES_COIN];
			case KIND_TICKET:
				return Applet.ConvertNumberDotString(value) + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_RES_TICKET];
			case KIND_PRE_ITEM:
				return SkillBox.preItem_name[item] + " " + value + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_UNIT];
			case KIND_PLAY_ITEM:
				return SkillBox.playItem_name[item] + " " + value + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_UNIT];
		}
		return "";
	}
}
