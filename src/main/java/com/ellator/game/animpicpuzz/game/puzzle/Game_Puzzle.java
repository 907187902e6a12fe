package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.cdata.GameInterface;

/**
 * The match puzzle on the 8x8 board. procState: 0 idle, 4 and 5 settling, 6 item popup;
 * procState_tick counts the ticks in it (GameItem also sets it to -5 to slide the popup out).
 */
public class Game_Puzzle implements GameInterface {

	public GameBlock[] block = new GameBlock[64];
	public MatchBlockManager matchBlockManager = new MatchBlockManager();
	public int superMode;
	public int procState;
	public int procState_tick;
	public int cursor;

	public Game_Puzzle() {
		for (int i = 0; i < block.length; i++)
			block[i] = new GameBlock();
	}

	public int GetProcState() {
		return procState;
	}

	public void ChangeProcState(int state) {
		procState = state;
		procState_tick = 0;
	}

	/** Cells holding a special, fired or pending. */
	public int CheckBlockSpecialCnt() {
		int cnt = 0;
		for (int i = 0; i < block.length; i++) {
			if ((block[i].special > 0 && block[i].special < 6) || (block[i].specialChk > 0 && block[i].specialChk < 6))
				cnt++;
		}
		return cnt;
	}

	public int CheckGameItemOk() {
		// Filled by the puzzle issue.
		return 0;
	}

	public void ItemApply(int itemId, int cursor) {
		// Filled by the puzzle issue.
	}

	public void ReadyGameItem() {
		// Filled by the puzzle issue.
	}

	public void InitIdleHelp() {
		// Filled by the puzzle issue.
	}

	public void InitTurnOn() {
		// Filled by the puzzle issue.
	}

	public void SetInitExBlock(int jewelRatio, int coinRatio, int specialRatio, int p4, int flowerRatio, int p6) {
		// Filled by the puzzle issue.
	}

	public void SetInitBackBlock(int count, int[] cells) {
		// Filled by the puzzle issue.
	}

	public void SetInitTrapBlock(int count, int[] cells) {
		// Filled by the puzzle issue.
	}

	public void SetInitBoxBlock(int count, int[] cells) {
		// Filled by the puzzle issue.
	}

	public void SetInitFillBlock(int count, int[] cells) {
		// Filled by the puzzle issue.
	}

	public void UpdateBlocks() {
		// Filled by the puzzle issue.
	}

	public void UpdateMatchBlocks() {
		// Filled by the puzzle issue.
	}

	/** Above 0 once no block is still being erased. */
	public int UpdateBlockErase() {
		// Filled by the puzzle issue.
		return 1;
	}

	public void SetTouch(int unitX) {
		// Filled by the puzzle issue.
	}

	public int CheckButton(int id, int checkType) {
		// Filled by the puzzle issue.
		return -1;
	}

	public boolean SaveFile(int kind, int index, int work) {
		// Filled by the puzzle issue.
		return false;
	}

	public boolean LoadFile(int kind, int index, int work) {
		// Filled by the puzzle issue.
		return false;
	}

	public boolean DeleteFile(int kind, int index, int work) {
		// Filled by the puzzle issue.
		return false;
	}

	public void InitSetting(int mode) {
		superMode = 0;
		cursor = 0;
		ChangeProcState(0);
		// Filled by the puzzle issue.
	}

	public boolean LoadResource(int id) {
		// Filled by the puzzle issue.
		return true;
	}

	public boolean FreeResource(int id) {
		// Filled by the puzzle issue.
		return true;
	}

	public boolean InputProcess(int key) {
		// Filled by the puzzle issue.
		return false;
	}

	public boolean TouchDrag(int x, int y) {
		// Filled by the puzzle issue.
		return false;
	}

	public boolean TouchClick(int x, int y) {
		// Filled by the puzzle issue.
		return false;
	}

	public boolean TouchRelease(int x, int y) {
		// Filled by the puzzle issue.
		return false;
	}

	public int Update() {
		++procState_tick;
		// Filled by the puzzle issue.
		return 0;
	}

	public void Paint() {
		// Filled by the puzzle issue.
	}

	public void DrawEffect() {
		// Filled by the puzzle issue.
	}
}
