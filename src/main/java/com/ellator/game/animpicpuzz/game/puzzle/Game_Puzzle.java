package com.ellator.game.animpicpuzz.game.puzzle;

import java.io.File;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.GameInterface;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.lib.AniContainer;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.KeyAniManager;
import com.ellator.game.animpicpuzz.lib.PixelOp;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * The match puzzle on the 8x8 board. The player swaps two neighbouring blocks (tap one and then
 * the other, or drag); three or more plain blocks in a line break, the blocks above fall and new
 * ones come in, and matches made by the fall are combos. Four in a line make a line special
 * (1 row, 2 column), a cross of two lines a bomb (3, 3x3) or with a line of four a cross (5, row
 * and column), five in a line a lightning (4, every block of its kind); a special goes off when
 * its block breaks. A match hits the boxes, stones, flowers, coin and jewel blocks next to it;
 * a matched trapped block is only freed; clay goes with the block on it.
 * procState: 0 idle, 1 swapping, 2 swapping back, 3 breaking, 4 falling, 5 settling (fall, match
 * again, or reshuffle), 6 item popup, 7 "no match" before a reshuffle; procState_tick counts
 * the ticks in it (GameItem also sets it to -5 to slide the popup out).
 */
public class Game_Puzzle implements GameInterface {

	public static final int CELL = 80, BOARD_X = 40, BOARD_Y = 470;
	public static final int KIND_FLOWER = 7, KIND_COIN = 8, KIND_JEWEL = 9, KIND_BOX = 10, KIND_STONE = 11;
	/** mission types (View_GamePrepare): 1-7 plain kind + 1, then these */
	public static final int MISSION_CLAY = 8, MISSION_TRAP = 9, MISSION_BOX = 10, MISSION_STONE = 11, MISSION_FLOWER = 12;
	/** where score and mission gains fly: the score and the mission slots (120 apart, centred) of GameMission.Paint */
	public static final int SCORE_X = Graph.lcd_cw, SCORE_Y = 150, MISSION_Y = 45;
	static final int ERASE_TICKS = 8, SWAP_TICKS = 6, NOMATCH_TICKS = 45, HINT_TICKS = 150, EFF_TICKS = 12;

	public GameBlock[] block = new GameBlock[64];
	public MatchBlockManager matchBlockManager = new MatchBlockManager();
	public int superMode;
	public int procState;
	public int procState_tick;
	public int cursor;
	public int selected = -1;
	public int combo, comboTick;

	int[][] initCells = new int[4][30];
	int[] initCnt = new int[4];
	int jewelRatio, coinRatio, specialRatio, exMax, flowerRatio, flowerMax;
	int[] missionTypes = new int[4];
	int missionCnt;
	int swapA = -1, swapB = -1;
	boolean dragDone;
	int idleTick, hintA = -1, hintB = -1;
	int[] runH = new int[64], runV = new int[64];
	boolean[] mark = new boolean[64];
	int[] list = new int[64];
	/** gains of the blocks broken since the last EmitGains, by mission type (0 none) */
	int[] waveMission = new int[13];
	int waveScore, waveCoin, waveJewel, waveX, waveY;
	/** effects drawn by DrawEffect: 1-5 a special going off, 6 trap, 7 stone, 8 box, 9 new special */
	int[] effKind = new int[32], effCell = new int[32], effTick = new int[32];
	int effCnt;
	/** the record (file kind 6): moves made and the best combo */
	public int recMoves, recBestCombo;
	boolean recDirty;
	myImage imgBlockJewel;
	PixelOp op = new PixelOp();

	public Game_Puzzle() {
		for (int i = 0; i < block.length; i++)
			block[i] = new GameBlock();
	}

	public static int CellX(int c) {
		return BOARD_X + (c % 8) * CELL + CELL / 2;
	}

	public static int CellY(int c) {
		return BOARD_Y + (c / 8) * CELL + CELL / 2;
	}

	/** The cell under a point, -1 outside the board. */
	public static int CellAt(int x, int y) {
		if (x < BOARD_X || y < BOARD_Y || x >= BOARD_X + 8 * CELL || y >= BOARD_Y + 8 * CELL)
			return -1;
		return (y - BOARD_Y) / CELL * 8 + (x - BOARD_X) / CELL;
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

	// ---- the rules of a cell

	static boolean Plain(int kind) {
		return kind >= 0 && kind < KIND_FLOWER;
	}

	boolean Fixed(int c) {
		GameBlock b = block[c];
		return b.fence != 0 || b.kind == KIND_BOX || b.kind == KIND_STONE || b.state == 6;
	}

	boolean Movable(int c) {
		return block[c].kind >= 0 && !Fixed(c);
	}

	boolean Matchable(int c) {
		GameBlock b = block[c];
		return Plain(b.kind) && b.state == 0 && b.moveY == 0;
	}

	static boolean Neighbour(int a, int b) {
		return (a / 8 == b / 8 && Math.abs(a - b) == 1) || Math.abs(a - b) == 8;
	}

	/** One hit: a trap is opened (the block stays), a stone loses a hit, anything else starts breaking. */
	public void HitBlock(int c) {
		GameBlock b = block[c];
		if (b.kind < 0 || b.state == 6)
			return;
		if (b.fence != 0) {
			b.fence = 0;
			Gain(c, MISSION_TRAP);
			AddEff(6, c);
			Sound.SetEf(50, 1);
			return;
		}
		if (b.kind == KIND_STONE && --b.hp > 0) {
			AddEff(7, c);
			Sound.SetEf(52, 1);
			return;
		}
		b.ChangeState(6);
	}

	/** A special of kind s goes off at cell c; kind is the block kind a lightning takes. */
	public void FireSpecial(int s, int c, int kind) {
		int r = c / 8, col = c % 8;
		if (s == 4 && !Plain(kind))
			kind = ClbUtil.Rand(GameData.GetNewBlockKindMax());
		AddEff(s, c);
		GameMain.sceneChar.ChangeStateByParam(0, 0);
		Sound.SetEf(s == 3 ? 12 : 18, 1);
		for (int i = 0; i < 64; i++) {
			int ir = i / 8, ic = i % 8;
			boolean hit;
			switch (s) {
			case 1: hit = ir == r; break;
			case 2: hit = ic == col; break;
			case 3: hit = Math.abs(ir - r) <= 1 && Math.abs(ic - col) <= 1; break;
			case 4: hit = block[i].kind == kind; break;
			default: hit = ir == r || ic == col; break;
			}
			if (hit)
				HitBlock(i);
		}
	}

	/** A block in cell c is gone: what it was counts for the missions, the score and the coins. */
	void EraseBlock(int c) {
		GameBlock b = block[c];
		int k = b.kind, sp = b.special;
		if (Plain(k))
			Gain(c, k + 1);
		else if (k == KIND_FLOWER) {
			Gain(c, MISSION_FLOWER);
			waveCoin++;
		} else if (k == KIND_COIN) {
			Gain(c, 0);
			waveCoin += GameData.GetCoinBlockCoinCnt();
		} else if (k == KIND_JEWEL) {
			Gain(c, 0);
			waveJewel += GameData.GetJewelBlockCoinCnt();
		} else
			Gain(c, k == KIND_BOX ? MISSION_BOX : MISSION_STONE);
		if (k == KIND_BOX)
			AddEff(8, c);
		if (b.clay > 0) {
			b.clay = 0;
			Gain(c, MISSION_CLAY);
		}
		b.kind = -1;
		b.special = b.specialChk = b.hp = 0;
		b.ChangeState(0);
		if (sp > 0)
			FireSpecial(sp, c, k);
	}

	void Gain(int c, int missionType) {
		waveMission[missionType]++;
		waveScore += GameData.GetBlockBaseScore();
		waveX = CellX(c);
		waveY = CellY(c);
	}

	/** Sends the gains collected since the last call on their way (score, missions, coins). */
	void EmitGains() {
		AddScore(waveX, waveY, waveScore);
		for (int t = 1; t < waveMission.length; t++) {
			for (int i = 0; i < missionCnt; i++) {
				if (missionTypes[i] == t && waveMission[t] > 0) {
					GameMain.moveApplyEffect.AddMoveApplyEffect(waveX, waveY, Graph.lcd_cw + 60 - (missionCnt - 1) * 60 + i * 120, MISSION_Y, MoveApplyEffectManager.EFFECT_MISSION_ADD, t, GameMain.gameMission.GetLimitCur(), waveMission[t], t, 0);
					break;
				}
			}
			waveMission[t] = 0;
		}
		waveMission[0] = 0;
		if (waveCoin > 0)
			GameMain.moveApplyEffect.AddMoveApplyEffect(waveX, waveY, GameMain.GetCoinPosX(), GameMain.GetCoinPosY(), MoveApplyEffectManager.EFFECT_FLOWER_ADD, waveCoin, 0, 0, 0, 0);
		// jewels pay into the wallet at once (compensation kind Game_Compensation.KIND_COIN)
		if (waveJewel > 0)
			GameMain.moveApplyEffect.AddMoveApplyEffect(waveX, waveY, GameMain.GetCoinPosX(), GameMain.GetCoinPosY(), MoveApplyEffectManager.EFFECT_ADD_COMPENSATION, Game_Compensation.KIND_COIN, 0, waveJewel, 0, 0);
		waveScore = waveCoin = waveJewel = 0;
	}

	/** Score counts double (GameData factor) once every mission is met. */
	void AddScore(int x, int y, int score) {
		if (score <= 0)
			return;
		if (GameMain.gameMission.CheckMissionClear() > 0)
			score = (int)(score * GameData.GetMissionOverScoreMulty());
		GameMain.moveApplyEffect.AddMoveApplyEffect(x, y, SCORE_X, SCORE_Y, MoveApplyEffectManager.EFFECT_SCORE_ADD, score, 0, 0, 0, 0);
	}

	// ---- matches

	/** Fills runH/runV with the length of the line of three or more each cell is in; answers the cells in lines. */
	int FindRuns() {
		int cnt = 0;
		for (int i = 0; i < 64; i++)
			runH[i] = runV[i] = 0;
		for (int i = 0; i < 64; i++) {
			if (!Matchable(i))
				continue;
			int k = block[i].kind, n = 1;
			while (i % 8 + n < 8 && Matchable(i + n) && block[i + n].kind == k)
				n++;
			// only from where the line starts (a line of another kind may end just before)
			if (n >= 3 && (i % 8 == 0 || !Matchable(i - 1) || block[i - 1].kind != k)) {
				for (int j = 0; j < n; j++)
					runH[i + j] = n;
			}
			n = 1;
			while (i / 8 + n < 8 && Matchable(i + n * 8) && block[i + n * 8].kind == k)
				n++;
			if (n >= 3 && (i < 8 || !Matchable(i - 8) || block[i - 8].kind != k)) {
				for (int j = 0; j < n; j++)
					runV[i + j * 8] = n;
			}
		}
		for (int i = 0; i < 64; i++) {
			if (runH[i] > 0 || runV[i] > 0)
				cnt++;
		}
		return cnt;
	}

	/**
	 * Breaks every match on the board: each group of touching lines of one kind scores, attacks
	 * the monster, may leave a special on one of its cells (the moved one if it is in the group)
	 * and hits the obstacles next to it. Answers the groups.
	 */
	public int MarkMatches() {
		if (FindRuns() == 0)
			return 0;
		int groups = 0;
		for (int i = 0; i < 64; i++)
			mark[i] = false;
		boolean[] sideHit = new boolean[64];
		for (int i = 0; i < 64; i++) {
			if (mark[i] || (runH[i] == 0 && runV[i] == 0))
				continue;
			// the group: flood fill over matched cells of the same kind
			int n = 0, maxH = 0, maxV = 0;
			boolean cross = false;
			list[n++] = i;
			mark[i] = true;
			for (int q = 0; q < n; q++) {
				int c = list[q];
				maxH = Math.max(maxH, runH[c]);
				maxV = Math.max(maxV, runV[c]);
				cross |= runH[c] > 0 && runV[c] > 0;
				int[] nb = { c % 8 > 0 ? c - 1 : -1, c % 8 < 7 ? c + 1 : -1, c - 8, c + 8 };
				for (int d : nb) {
					if (d >= 0 && d < 64 && !mark[d] && (runH[d] > 0 || runV[d] > 0) && block[d].kind == block[i].kind) {
						mark[d] = true;
						list[n++] = d;
					}
				}
			}
			groups++;
			int s = (maxH >= 5 || maxV >= 5) ? 4 : cross ? (maxH >= 4 || maxV >= 4 ? 5 : 3) : maxH == 4 ? 1 : maxV == 4 ? 2 : 0;
			int target = -1;
			for (int q = 0; q < n && s > 0; q++) {
				int c = list[(q + n / 2) % n];
				if (block[c].special == 0 && block[c].fence == 0 && (target < 0 || c == swapA || c == swapB))
					target = c;
			}
			int x = CellX(list[n / 2]), y = CellY(list[n / 2]);
			AddScore(x, y, GameData.GetBlockOverScore() * (n - 3) + GameData.GetBlockComboScore() * combo);
			GameMain.moveApplyEffect.AddMoveApplyEffect(x, y, Graph.lcd_cw, GameMain.sceneControl.sceneY - 100, MoveApplyEffectManager.EFFECT_ENEMY_ATK, n, 0, 0, 0, 0);
			for (int q = 0; q < n; q++) {
				int c = list[q];
				if (c == target) {
					block[c].specialChk = s;
					AddEff(9, c);
				} else
					HitBlock(c);
				int[] nb = { c % 8 > 0 ? c - 1 : -1, c % 8 < 7 ? c + 1 : -1, c - 8, c + 8 };
				for (int d : nb) {
					if (d >= 0 && d < 64 && block[d].kind >= KIND_FLOWER && !sideHit[d]) {
						sideHit[d] = true;
						HitBlock(d);
					}
				}
			}
		}
		Sound.SetEf(21, 1);
		EmitGains();
		return groups;
	}

	/** A move that makes a match: hintA/hintB are set to its two cells; answers hintA or -1. */
	int FindMove() {
		hintA = hintB = -1;
		for (int i = 0; i < 64 && hintA < 0; i++) {
			int[] nb = { i % 8 < 7 ? i + 1 : -1, i < 56 ? i + 8 : -1 };
			for (int j : nb) {
				if (j < 0 || !Movable(i) || !Movable(j))
					continue;
				block[i].SwapContent(block[j]);
				boolean ok = FindRuns() > 0;
				block[i].SwapContent(block[j]);
				if (ok) {
					hintA = i;
					hintB = j;
					break;
				}
			}
		}
		return hintA;
	}

	/** Mixes the plain blocks that can move until the board has no match and at least one move. */
	void Shuffle() {
		int n = 0;
		for (int i = 0; i < 64; i++) {
			if (Movable(i) && Plain(block[i].kind))
				list[n++] = i;
		}
		for (int t = 0; t < 30; t++) {
			for (int i = n - 1; i > 0; i--)
				block[list[i]].SwapContent(block[list[ClbUtil.Rand(i + 1)]]);
			// a block lining up with the two before it trades places with a later one
			for (int q = 0; q < n; q++) {
				for (int r = q + 1; r < n && MakesRun(list[q]); r++)
					block[list[q]].SwapContent(block[list[r]]);
			}
			if (FindRuns() == 0 && FindMove() >= 0)
				break;
			// from the tenth try on the blocks get new kinds too
			for (int q = 0; q < n && t >= 10; q++)
				block[list[q]].kind = ClbUtil.Rand(GameData.GetNewBlockKindMax());
		}
		Sound.SetEf(13, 1);
	}

	/** The block in cell i is the third of a line with the two on its left or the two above. */
	boolean MakesRun(int i) {
		int k = block[i].kind;
		return (i % 8 >= 2 && block[i - 1].kind == k && block[i - 2].kind == k) || (i >= 16 && block[i - 8].kind == k && block[i - 16].kind == k);
	}

	// ---- falling

	/** Lets the blocks drop into the empty cells below them (past fixed cells) and new ones enter from the top. */
	int Collapse() {
		int moved = 0;
		int[] rows = new int[8];
		for (int col = 0; col < 8; col++) {
			int cnt = 0, w = 0;
			for (int r = 7; r >= 0; r--) {
				if (!Fixed(r * 8 + col))
					rows[cnt++] = r;
			}
			for (int q = 0; q < cnt; q++) {
				GameBlock src = block[rows[q] * 8 + col];
				if (src.kind < 0)
					continue;
				if (q != w) {
					GameBlock dst = block[rows[w] * 8 + col];
					dst.SwapContent(src);
					dst.moveY -= (rows[w] - rows[q]) * CELL;
					moved++;
				}
				w++;
			}
			for (int q = w; q < cnt; q++) {
				NewBlock(rows[q] * 8 + col);
				block[rows[q] * 8 + col].moveY = -(cnt - w) * CELL;
				moved++;
			}
		}
		return moved;
	}

	/** A block entering the board: a plain kind, or by the stage's ratios a flower, coin, jewel or special. */
	void NewBlock(int c) {
		GameBlock b = block[c];
		b.kind = ClbUtil.Rand(GameData.GetNewBlockKindMax());
		b.special = b.specialChk = b.hp = b.specialTick = 0;
		b.ChangeState(0);
		int ex = 0, flowers = 0;
		for (GameBlock o : block) {
			if (o.kind == KIND_FLOWER)
				flowers++;
			else if (o.kind == KIND_COIN || o.kind == KIND_JEWEL || o.special > 0)
				ex++;
		}
		int r = ClbUtil.Rand(100);
		if (r < flowerRatio) {
			if (flowers < flowerMax)
				b.kind = KIND_FLOWER;
		} else if ((r -= flowerRatio) < coinRatio + jewelRatio + specialRatio && ex < exMax) {
			if (r < coinRatio)
				b.kind = KIND_COIN;
			else if (r < coinRatio + jewelRatio)
				b.kind = KIND_JEWEL;
			else
				b.special = 1 + ClbUtil.Rand(2);
		}
	}

	/** Moves the falling blocks; answers how many still fall. */
	public int UpdateBlocks() {
		int moving = 0;
		for (GameBlock b : block) {
			if (b.moveY < 0) {
				b.speed = Math.min(b.speed + 3, 30);
				b.moveY += b.speed;
				if (b.moveY >= 0)
					b.moveY = b.speed = 0;
				else
					moving++;
			}
		}
		return moving;
	}

	/** The special arrows (end of the stage, end bombs). */
	public void UpdateMatchBlocks() {
		matchBlockManager.Update();
		UpdateEffects();
	}

	/** Breaks the blocks whose breaking has run out; above 0 once none is breaking and no arrow waits. */
	public int UpdateBlockErase() {
		boolean done = false;
		for (int i = 0; i < 64; i++) {
			GameBlock b = block[i];
			if (b.state == 6 && ++b.tick >= ERASE_TICKS) {
				EraseBlock(i);
				done = true;
			}
		}
		if (done)
			EmitGains();
		if (Breaking())
			return 0;
		// pending specials of the matches come into play
		for (GameBlock b : block) {
			if (b.specialChk > 0 && b.kind >= 0) {
				b.ChangeSpecial(b.specialChk, 10);
				b.specialChk = 0;
			}
		}
		return 1;
	}

	boolean Breaking() {
		if (matchBlockManager.specialArrowCnt > 0)
			return true;
		for (GameBlock b : block) {
			if (b.state == 6)
				return true;
		}
		return false;
	}

	// ---- moves and items

	boolean TrySwap(int a, int b) {
		if (!Neighbour(a, b) || !Movable(a) || !Movable(b))
			return false;
		block[a].SwapContent(block[b]);
		swapA = a;
		swapB = b;
		selected = -1;
		InitIdleHelp();
		ChangeProcState(1);
		Sound.SetEf(23, 1);
		return true;
	}

	boolean ItemFits(int slot, int c) {
		GameBlock b = block[c];
		if (b.kind < 0 || b.state != 0)
			return false;
		switch (slot) {
		case SkillBox.PLAY_ITEM_CHANGE:
			return Plain(b.kind) && b.special == 0;
		case SkillBox.PLAY_ITEM_FLOWER_CHANGE:
			return b.kind != KIND_FLOWER && Movable(c);
		case SkillBox.PLAY_ITEM_ERASE_STONE:
			return b.kind == KIND_STONE;
		default:
			return true;
		}
	}

	public int CheckGameItemOk() {
		if (cursor < 0) {
			Applet.gameItem.noticeStr = SkillBox.playItem_notice[SkillBox.ITEM_NOTICE_NO_CURSOR];
			return 0;
		}
		if (!ItemFits(Applet.gameItem.GetCurSelect(), cursor)) {
			Applet.gameItem.noticeStr = SkillBox.playItem_notice[SkillBox.ITEM_NOTICE_NO_CHANGE_CURSOR];
			return 0;
		}
		return 1;
	}

	/** 23 hammer: breaks the block (a trapped one with its trap); 24 wand: a special; 20 broom: row and column; 21 seed: a flower; 22 pickaxe: a stone at once. */
	public void ItemApply(int itemId, int cursor) {
		GameBlock b = block[cursor];
		switch (itemId) {
		case 23:
			if (b.fence != 0)
				HitBlock(cursor);
			HitBlock(cursor);
			break;
		case 24:
			b.ChangeSpecial(1 + ClbUtil.Rand(3), 10);
			AddEff(9, cursor);
			break;
		case 20:
			FireSpecial(5, cursor, b.kind);
			break;
		case 21:
			b.kind = KIND_FLOWER;
			b.special = 0;
			AddEff(9, cursor);
			break;
		case 22:
			b.hp = 1;
			HitBlock(cursor);
			break;
		}
		EmitGains();
		combo = 0;
		this.cursor = -1;
		ChangeProcState(Breaking() ? 3 : 5);
	}

	public void ReadyGameItem() {
		cursor = selected;
		selected = -1;
	}

	public void InitIdleHelp() {
		idleTick = 0;
		hintA = hintB = -1;
	}

	/** A move was made (GameMain.GoTurnOn): a new combo count, and the record counts it. */
	public void InitTurnOn() {
		combo = 0;
		recMoves++;
		recDirty = true;
		InitIdleHelp();
	}

	public void SetInitExBlock(int jewelRatio, int coinRatio, int specialRatio, int exMax, int flowerRatio, int flowerMax) {
		this.jewelRatio = jewelRatio;
		this.coinRatio = coinRatio;
		this.specialRatio = specialRatio;
		this.exMax = exMax;
		this.flowerRatio = flowerRatio;
		this.flowerMax = flowerMax;
	}

	void SetInitList(int list, int count, int[] cells) {
		initCnt[list] = count;
		System.arraycopy(cells, 0, initCells[list], 0, count);
	}

	/** Clay under these cells. */
	public void SetInitBackBlock(int count, int[] cells) {
		SetInitList(0, count, cells);
	}

	/** Trapped blocks in these cells. */
	public void SetInitTrapBlock(int count, int[] cells) {
		SetInitList(1, count, cells);
	}

	public void SetInitBoxBlock(int count, int[] cells) {
		SetInitList(2, count, cells);
	}

	/** Stones in these cells. */
	public void SetInitFillBlock(int count, int[] cells) {
		SetInitList(3, count, cells);
	}

	/** A new board for the stage: the obstacles of the lists, plain blocks with no match and at least one move. */
	public void InitSetting(int mode) {
		superMode = 0;
		cursor = selected = swapA = swapB = -1;
		combo = comboTick = effCnt = 0;
		dragDone = false;
		matchBlockManager.specialArrowCnt = 0;
		int s = Applet.themaManager.GetCurStage() * 11;
		missionCnt = CharacterManager.missionArray[s + 2];
		for (int i = 0; i < missionCnt; i++)
			missionTypes[i] = CharacterManager.missionArray[s + 3 + i * 2];
		for (GameBlock b : block) {
			b.kind = -1;
			b.fence = b.clay = b.hp = b.special = b.specialChk = b.specialTick = b.moveY = b.speed = 0;
			b.ChangeState(0);
		}
		for (int i = 0; i < initCnt[0]; i++)
			block[initCells[0][i]].clay = 1;
		for (int i = 0; i < initCnt[1]; i++)
			block[initCells[1][i]].fence = 1;
		for (int i = 0; i < initCnt[2]; i++)
			block[initCells[2][i]].kind = KIND_BOX;
		for (int i = 0; i < initCnt[3]; i++) {
			block[initCells[3][i]].kind = KIND_STONE;
			block[initCells[3][i]].hp = 2;
		}
		for (int i = 0; i < 64; i++) {
			GameBlock b = block[i];
			if (b.kind == KIND_BOX || b.kind == KIND_STONE) {
				b.fence = 0;
				continue;
			}
			do {
				b.kind = ClbUtil.Rand(GameData.GetNewBlockKindMax());
			} while (MakesRun(i));
		}
		if (FindMove() < 0)
			Shuffle();
		InitIdleHelp();
		ChangeProcState(0);
	}

	// ---- the loop

	public int Update() {
		++procState_tick;
		UpdateEffects();
		switch (procState) {
		case 0:
			// blocks broken from outside (end of the stage, end bombs)
			if (Breaking())
				ChangeProcState(3);
			else if (GameMain.gameState == GameMain.GAME_STATE_RUN && ++idleTick == HINT_TICKS)
				FindMove();
			break;
		case 1:
		case 2:
			if (procState_tick < SWAP_TICKS)
				break;
			if (procState == 2) {
				swapA = swapB = -1;
				ChangeProcState(0);
			}
			else if (FindRuns() > 0) {
				GameMain.GoTurnOn();
				MarkMatches();
				swapA = swapB = -1;
				ChangeProcState(3);
			} else {
				block[swapA].SwapContent(block[swapB]);
				ChangeProcState(2);
			}
			break;
		case 3:
			UpdateBlocks();
			if (UpdateBlockErase() > 0)
				ChangeProcState(5);
			break;
		case 4:
			if (UpdateBlocks() == 0)
				ChangeProcState(5);
			break;
		case 5:
			if (Collapse() > 0)
				ChangeProcState(4);
			else if (MarkMatches() > 0) {
				// a match made by the fall
				combo++;
				comboTick = 40;
				recBestCombo = Math.max(recBestCombo, combo);
				Sound.SetEf(41, 1);
				if (combo > 1)
					GameMain.sceneChar.ChangeStateByParam(1, 0);
				ChangeProcState(3);
			} else if (Breaking())
				ChangeProcState(3);
			else if (FindMove() < 0)
				ChangeProcState(7);
			else {
				InitIdleHelp();
				ChangeProcState(0);
				if (recDirty)
					SaveFile(6, 0, 0);
			}
			break;
		case 7:
			if (procState_tick > NOMATCH_TICKS) {
				Shuffle();
				ChangeProcState(5);
			}
			break;
		}
		return procState;
	}

	// ---- input

	public void SetTouch(int unitX) {
		selected = -1;
		dragDone = false;
	}

	public int CheckButton(int id, int checkType) {
		return checkType;
	}

	public boolean InputProcess(int key) {
		return false;
	}

	/** A drag of half a cell from a block swaps it with the neighbour that way; above the board it shakes the picture. */
	public boolean TouchDrag(int x, int y) {
		if (procState != 0 || dragDone || !TouchScreen.bTouch)
			return false;
		int dx = x - TouchScreen.downX, dy = y - TouchScreen.downY;
		if (Math.abs(dx) < CELL / 2 && Math.abs(dy) < CELL / 2)
			return false;
		dragDone = true;
		int c = CellAt(TouchScreen.downX, TouchScreen.downY);
		if (c < 0) {
			if (TouchScreen.downY < BOARD_Y)
				GameMain.AddTouchmeMove(10);
			return false;
		}
		int n;
		if (Math.abs(dx) > Math.abs(dy))
			n = dx > 0 ? (c % 8 < 7 ? c + 1 : -1) : (c % 8 > 0 ? c - 1 : -1);
		else
			n = dy > 0 ? (c < 56 ? c + 8 : -1) : (c >= 8 ? c - 8 : -1);
		return n >= 0 && TrySwap(c, n);
	}

	/** A tap picks a block, and a tap on its neighbour swaps them; with an item open it picks the item's cell. */
	public boolean TouchClick(int x, int y) {
		int c = CellAt(x, y);
		if (c < 0)
			return false;
		if (procState == 6) {
			cursor = c;
			return true;
		}
		if (procState != 0)
			return false;
		if (selected >= 0 && Neighbour(selected, c) && TrySwap(selected, c))
			return true;
		selected = Movable(c) && c != selected ? c : -1;
		return true;
	}

	public boolean TouchRelease(int x, int y) {
		dragDone = false;
		return false;
	}

	// ---- the record (file kind 6)

	static File RecordFile(int index) {
		return new File(ClbLoader.context.getFilesDir(), "rms_F6_" + index);
	}

	public boolean SaveFile(int kind, int index, int work) {
		if (kind != 6)
			return false;
		ClbRms.open("F6_" + index, true, 32);
		ClbRms.writeLong(recMoves);
		ClbRms.writeLong(recBestCombo);
		ClbRms.close();
		recDirty = false;
		return true;
	}

	public boolean LoadFile(int kind, int index, int work) {
		recMoves = recBestCombo = 0;
		recDirty = false;
		boolean ok = kind == 6 && ClbRms.open("F6_" + index, false, 32);
		if (ok) {
			recMoves = (int)ClbRms.readLong();
			recBestCombo = (int)ClbRms.readLong();
		}
		ClbRms.close();
		return ok;
	}

	public boolean DeleteFile(int kind, int index, int work) {
		return kind == 6 && RecordFile(index).delete();
	}

	// ---- drawing

	public boolean LoadResource(int id) {
		if (imgBlockJewel == null)
			imgBlockJewel = ClbLoader.CreateImage(610, 0, 0);
		return true;
	}

	public boolean FreeResource(int id) {
		cons.SAFE_DELETE_IMAGE(imgBlockJewel);
		imgBlockJewel = null;
		return true;
	}

	myImage BlockImage(int kind) {
		switch (kind) {
		case KIND_FLOWER: return Applet.imgBlock_Flower;
		case KIND_COIN: return Applet.imgSceneCoin;
		case KIND_JEWEL: return imgBlockJewel;
		case KIND_BOX: return Applet.imgBlock_Box;
		case KIND_STONE: return Applet.imgBlock_Stone;
		default: return Applet.imgBlock[kind];
		}
	}

	/** The board slides with the game's UI (GameMain.startUiMove). */
	public void Paint() {
		int dy = GameMain.startUiMove;
		int bx = BOARD_X, by = BOARD_Y + dy;
		Graph.DrawImage(GameMain.imgBoard, bx, by, 0, 0, 0, 0, 0, 0, null);
		for (int i = 0; i < 8; i++) {
			Graph.DrawImage(GameMain.imgBoardStick, bx + i * CELL + CELL / 2, by, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(GameMain.imgBoardStick, bx + i * CELL + CELL / 2, by + 8 * CELL, 0, 0, 0, 1, 0, 0, null);
			Graph.DrawImageRotateZoom(GameMain.imgBoardStick, bx - 5, by + i * CELL + CELL / 2, 0, 0, 0, 100, 100, 1, 1, 90, 0, 0, null);
			Graph.DrawImageRotateZoom(GameMain.imgBoardStick, bx + 8 * CELL + 5, by + i * CELL + CELL / 2, 0, 0, 0, 100, 100, 1, 1, 90, 0, 0, null);
		}
		for (int i = 0; i < 4; i++)
			Graph.DrawImage(GameMain.imgBoardStickCorner, bx + (i % 2) * 8 * CELL, by + (i / 2) * 8 * CELL, 0, 0, 0, 2 - (i % 2) * 2, 2 - (i / 2) * 2, 0, null);

		Graph.SetClip(bx, by, 8 * CELL, 8 * CELL, 0, 0);
		for (int i = 0; i < 64; i++) {
			if (block[i].clay > 0)
				Graph.DrawImage(Applet.imgBlock_Clay, CellX(i), CellY(i) + dy, 0, 0, 0, 1, 1, 0, null);
		}
		for (int i = 0; i < 64; i++) {
			GameBlock b = block[i];
			if (b.kind < 0)
				continue;
			int x = CellX(i), y = CellY(i) + dy + b.moveY;
			if ((procState == 1 || procState == 2) && (i == swapA || i == swapB)) {
				// slides from the other cell of the swap
				int o = i == swapA ? swapB : swapA, rest = SWAP_TICKS - Math.min(procState_tick, SWAP_TICKS);
				x += (CellX(o) - CellX(i)) * rest / SWAP_TICKS;
				y += (CellY(o) - CellY(i)) * rest / SWAP_TICKS;
			}
			DrawBlock(b, x, y);
		}
		Graph.ResetClip();

		if (selected >= 0)
			Graph.DrawImage(GameMain.imgBlockSelect, CellX(selected), CellY(selected) + dy, 0, 0, 0, 1, 1, 0, null);
		if (procState == 6 && cursor >= 0) {
			Graph.DrawImage(GameMain.imgBlockSelect, CellX(cursor), CellY(cursor) + dy, 0, 0, 0, 1, 1, 0, null);
			KeyAniManager.Paint_OP_Container_Ani(GameMain.aniEff_target1, procState_tick, CellX(cursor), CellY(cursor) + dy, 0, 100, 100, 0, 0, 0, 0, -16777216L);
		}
		if (procState == 0 && hintA >= 0 && idleTick >= HINT_TICKS) {
			int bob = (idleTick / 4) % 2 * 4;
			Graph.DrawImage(GameMain.imgBlkEff_HelpBubble, CellX(hintA), CellY(hintA) + dy - 30 - bob, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(GameMain.imgBlkEff_HelpBubble, CellX(hintB), CellY(hintB) + dy - 30 - bob, 0, 0, 0, 1, 1, 0, null);
		}
	}

	void DrawBlock(GameBlock b, int x, int y) {
		int scale = 100;
		PixelOp p = null;
		if (b.state == 6) {
			scale = 100 - b.tick * 60 / ERASE_TICKS;
			PixelOp.set(op, 1, Graph.ALPHA_MAX - b.tick * 25, -16777216L);
			p = op;
		}
		Graph.DrawImageScale(BlockImage(b.kind), x, y, 0, 0, 0, scale, scale, 1, 1, 0, 0, p);
		if (b.kind == KIND_STONE && b.hp == 1) {
			// cracked
			Graph.SetColor(0xff202020);
			Graph.DrawLine(x - 24, y - 20, x + 4, y + 2);
			Graph.DrawLine(x + 4, y + 2, x + 20, y + 24);
		}
		if (b.special > 0) {
			// a new special pulses
			int s = scale + (b.specialTick % 10) * 3;
			Graph.DrawImageScale(GameMain.imgBlockSpecialFrame, x, y, 0, 0, 0, s, s, 1, 1, 0, 0, p);
			// the icon in the corner, so the block's kind stays in sight
			Graph.DrawImageScale(GameMain.imgBlockSpecialIcon, x + 22 * s / 100, y + 22 * s / 100, 0, b.special - 1, 0, s * 3 / 4, s * 3 / 4, 1, 1, 0, 0, p);
		}
		if (b.fence != 0)
			Graph.DrawImage(Applet.imgBlock_Trap, x, y, 0, 0, 0, 1, 1, 0, null);
	}

	void AddEff(int kind, int c) {
		if (effCnt >= effKind.length)
			return;
		effKind[effCnt] = kind;
		effCell[effCnt] = c;
		effTick[effCnt++] = 0;
	}

	void UpdateEffects() {
		if (comboTick > 0)
			comboTick--;
		for (GameBlock b : block) {
			if (b.specialTick > 0)
				b.specialTick--;
		}
		for (int i = 0; i < effCnt; i++) {
			if (++effTick[i] >= EFF_TICKS) {
				effCnt--;
				effKind[i] = effKind[effCnt];
				effCell[i] = effCell[effCnt];
				effTick[i] = effTick[effCnt];
				i--;
			}
		}
	}

	/** Specials going off, broken obstacles, the combo count, "no match" and the item prompt. */
	public void DrawEffect() {
		int dy = GameMain.startUiMove;
		for (int i = 0; i < effCnt; i++) {
			int x = CellX(effCell[i]), y = CellY(effCell[i]) + dy, t = effTick[i];
			int k = effKind[i];
			if (k == 1 || k == 5)
				Graph.DrawImageScale(GameMain.imgBlkEff_Line, BOARD_X + 4 * CELL, y, 0, (t / 2) % 4, 0, 400, 100, 1, 1, 0, 0, null);
			if (k == 2 || k == 5)
				Graph.DrawImageRotateZoom(GameMain.imgBlkEff_Line, x, BOARD_Y + 4 * CELL + dy, 0, (t / 2) % 4, 0, 400, 100, 1, 1, 90, 0, 0, null);
			AniContainer a = k == 3 ? GameMain.aniEff_explosion : k == 4 ? GameMain.aniLightning : k == 6 ? GameMain.aniBlkEff_trap
					: k == 7 ? GameMain.aniBlkEff_stone : k == 8 ? GameMain.aniBlkEff_box : k == 9 ? GameMain.aniRotLight : null;
			int sc = k == 9 ? 20 + t * 2 : 50 + t * 8;
			if (a != null)
				KeyAniManager.Paint_OP_Container_Ani(a, t, x, y, 0, sc, sc, 0, 0, 0, 0, -16777216L);
		}
		if (comboTick > 0) {
			int y = BOARD_Y + 120 + dy - (40 - comboTick) / 2;
			Graph.DrawImage(GameMain.imgCombo, Graph.lcd_cw - 40, y, 0, Math.min(combo - 1, 3), 0, 1, 1, 0, null);
			Graph.DrawNum(GameMain.imgNumCombo_1, Graph.lcd_cw + 100, y, 0, combo, 0, 1, -4, false);
		}
		if (procState == 7)
			Graph.DrawImage(GameMain.imgTxtNoMatch, Graph.lcd_cw, BOARD_Y + 4 * CELL + dy, 0, 0, 0, 1, 1, 0, null);
		if (procState == 6 && cursor < 0 && procState_tick > 5 && Applet.gameItem.GetCurSelect() >= 0)
			Applet.DrawOutlineString(Graph.lcd_cw, BOARD_Y - 30 + dy, 1, 1, -1L, 0xff000000L, SkillBox.playItem_start_explain[Applet.gameItem.GetCurSelect()], 2, 3);
	}
}
