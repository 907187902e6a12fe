package com.ellator.game.animpicpuzz.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.canvas.data.View_Works;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

/**
 * The player's wallet, items and statistics (CharacterManager.defaultHeroData). Every value is
 * kept packed with Applet.cipherKey. SaveData and LoadData use an RMS record that the caller has
 * already opened and closes afterwards.
 */
public class CharacterData {

	/** value slots */
	private static final int V_DIA				= 0;
	private static final int V_COIN				= 1;
	private static final int V_TICKET			= 2;
	private static final int V_SPIN				= 3;
	private static final int V_FREE_SPIN		= 4;
	private static final int V_GAMEITEM_USE		= 5;
	private static final int V_PREITEM_USE		= 6;
	private static final int V_COIN_STAGE		= 7;
	/** 5 play-item slots */
	private static final int V_PLAYITEM			= 8;
	/** 3 pre-item slots */
	private static final int V_PREITEM			= 13;
	private static final int V_MAX				= 16;

	/** packed values, indexed by V_* */
	private int[] value						= new int[V_MAX];

	/** animals rescued (packed) */
	private long animalCnt;

	public CharacterData() {
		Initialize();
	}

	/**
	 * Starting wallet of a new player.
	 */
	public void Initialize() {
		ClbUtil.PackCipherIntArrayMemset(Applet.cipherKey, value, 0, 0, V_MAX);
		Set(V_DIA, 50);
		Set(V_COIN, 1000);
		Set(V_TICKET, 5);
		for (int i = 0; i < 5; i++) Set(V_PLAYITEM + i, 1);
		for (int i = 0; i < 3; i++) Set(V_PREITEM + i, 1);
		animalCnt								= ClbUtil.PackValueCipher(Applet.cipherKey, 0L);
	}

	/**
	 * Writes the hero to the open RMS record: int[16] values, then long animalCnt, both packed,
	 * then the free ticket deadline (Applet.freeCharge) and the daily bonus days
	 * (Applet.enterBonus), which belong with the wallet they pay into.
	 *
	 * @return 1
	 */
	public int SaveData() {
		ClbRms.writeIntArray(value, 0, V_MAX);
		ClbRms.writeLong(animalCnt);
		Applet.freeCharge.SaveData();
		Applet.enterBonus.SaveData();
		return 1;
	}

	/**
	 * Reads the hero from the open RMS record, in SaveData's order.
	 *
	 * @return 1
	 */
	public int LoadData() {
		ClbRms.readIntArray(value, 0, V_MAX);
		animalCnt								= ClbRms.readLong();
		Applet.freeCharge.LoadData();
		Applet.enterBonus.LoadData();
		return 1;
	}

	private int Get(int slot) {
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.cipherKey, value, slot);
	}

	private void Set(int slot, int v) {
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.cipherKey, value, slot, v);
	}

	private void Add(int slot, int v) {
		Set(slot, Get(slot) + v);
	}

	/** diamonds */
	public int GetDiaCnt() { return Get(V_DIA); }
	public void AddDiaCnt(int v) { Add(V_DIA, v); }

	/** coins */
	public int GetCoinCnt() { return Get(V_COIN); }

	/**
	 * Adds coins. With save true the hero is written at once: the result screen adds the stage
	 * coins after it has saved.
	 */
	public void AddCoinCnt(int v, boolean save) {
		Add(V_COIN, v);
		if (save) Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	}

	/**
	 * @param kind 0 diamonds, 1 coins
	 */
	public boolean CheckHasDiaCoin(int kind, int amount) {
		return Get(kind == 0 ? V_DIA : V_COIN) >= amount;
	}

	/**
	 * Spends diamonds (kind 0) or coins (kind 1).
	 */
	public void ApplyUseDiaCoin(int kind, int amount) {
		Add(kind == 0 ? V_DIA : V_COIN, -amount);
	}

	/** coins gathered in the current stage */
	public int GetCoinStage() { return Get(V_COIN_STAGE); }
	public void SetCoinStage(int v) { Set(V_COIN_STAGE, v); }
	public void AddCoinStage(int v) { Add(V_COIN_STAGE, v); }

	/** play tickets */
	public int GetTicketCnt() { return Get(V_TICKET); }
	public void AddTicketCnt(int v) { Add(V_TICKET, v); }

	/** slot spins (bought with coins; the shop and the spin screen add and spend them) */
	public int GetSpinCnt() { return Get(V_SPIN); }
	public void AddSpinCnt(int v) { Add(V_SPIN, v); }

	/** the daily free spin */
	public int GetDailyFreeSpin() { return Get(V_FREE_SPIN); }
	public void SetDailyFreeSpin(byte v) { Set(V_FREE_SPIN, v); }

	/** in-game item stock, slots 0..4 */
	public int GetPlayItemCnt(int slot) { return Get(V_PLAYITEM + slot); }
	public void AddPlayItemCnt(int slot, int v) { Add(V_PLAYITEM + slot, v); }

	/** pre-game booster stock, slots 0..2 */
	public int GetPreItemCnt(int slot) { return Get(V_PREITEM + slot); }
	public void AddPreItemCnt(int slot, int v) { Add(V_PREITEM + slot, v); }

	/** lifetime item uses */
	public int GetGameItemUseCnt() { return Get(V_GAMEITEM_USE); }
	public void AddGameItemUseCnt(int v) { Add(V_GAMEITEM_USE, v); Applet.works.UpdateResult(View_Works.WORKS_KIND_GAME_ITEM); }
	public int GetPreItemUseCnt() { return Get(V_PREITEM_USE); }
	public void AddPreItemUseCnt(int v) { Add(V_PREITEM_USE, v); Applet.works.UpdateResult(View_Works.WORKS_KIND_GAME_ITEM); }

	/** animals rescued */
	public long GetAnimalCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.cipherKey, animalCnt);
	}

	public void AddAnimalCnt(int v) {
		animalCnt = ClbUtil.PackValueCipher(Applet.cipherKey, GetAnimalCnt() + v);
		Applet.works.UpdateResult(View_Works.WORKS_KIND_ANIMAL);
	}
}
