package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * End of a won stage: the turns left over become bombs. Every SHOT_TICKS one turn is taken, a
 * bomb flies from the turn counter to a random plain block, pays GameData.GetEndBombCoinCnt()
 * stage coins there and becomes a bomb special (3) fired as an arrow, which breaks the blocks
 * around it. It is finished once no turn and no bomb is left and the board has settled.
 */
public class EndBomb {

	public static final int SHOT_TICKS = 10, FLY_TICKS = 12, BOMB_MAX = 8;
	/** where the bombs start: the turn counter of GameMission.Paint */
	public static final int FROM_X = 75, FROM_Y = 60;

	public int tick;
	/** bombs in flight: target cell and ticks flown */
	public int bombCnt;
	public int[] bombCell = new int[BOMB_MAX], bombTick = new int[BOMB_MAX];

	public EndBomb() {
	}

	public void Init() {
		tick = 0;
		bombCnt = 0;
	}

	/** A plain idle block with no special, -1 when there is none. */
	int PickCell() {
		Game_Puzzle p = GameMain.gamePuzzle;
		int start = ClbUtil.Rand(64);
		for (int n = 0; n < 64; n++) {
			int c = (start + n) % 64;
			GameBlock b = p.block[c];
			if (b.kind >= 0 && b.kind < Game_Puzzle.KIND_FLOWER && b.state == 0 && b.special == 0 && b.specialChk == 0 && b.fence == 0 && !Targeted(c))
				return c;
		}
		return -1;
	}

	boolean Targeted(int c) {
		for (int i = 0; i < bombCnt; i++) {
			if (bombCell[i] == c)
				return true;
		}
		return false;
	}

	/** Above 0 once every bomb has gone off. */
	public int Update() {
		tick++;
		Game_Puzzle p = GameMain.gamePuzzle;
		if (tick % SHOT_TICKS == 0 && GameMain.gameMission.GetLimitCur() > 0 && bombCnt < BOMB_MAX) {
			int c = PickCell();
			GameMain.gameMission.AddLimitCur(-1);
			Sound.SetEf(19, 1);
			if (c >= 0) {
				bombCell[bombCnt] = c;
				bombTick[bombCnt++] = 0;
			} else {
				// no block to aim at: the turn only pays
				GameMain.moveApplyEffect.AddMoveApplyEffect(FROM_X, FROM_Y, GameMain.GetCoinPosX(), GameMain.GetCoinPosY(), MoveApplyEffectManager.EFFECT_FLOWER_ADD, GameData.GetEndBombCoinCnt(), 0, 0, 0, 0);
			}
		}
		for (int i = 0; i < bombCnt; i++) {
			if (++bombTick[i] < FLY_TICKS)
				continue;
			// landed: coins, and the block's bomb goes off as an arrow
			int c = bombCell[i];
			GameMain.moveApplyEffect.AddMoveApplyEffect(Game_Puzzle.CellX(c), Game_Puzzle.CellY(c), GameMain.GetCoinPosX(), GameMain.GetCoinPosY(), MoveApplyEffectManager.EFFECT_FLOWER_ADD, GameData.GetEndBombCoinCnt(), 0, 0, 0, 0);
			MatchBlockManager m = p.matchBlockManager;
			m.specialArrow[m.specialArrowCnt++].Set(3, c);
			bombCnt--;
			bombCell[i] = bombCell[bombCnt];
			bombTick[i] = bombTick[bombCnt];
			i--;
		}
		if (GameMain.gameMission.GetLimitCur() <= 0 && bombCnt == 0 && p.matchBlockManager.specialArrowCnt == 0 && p.GetProcState() == 0 && p.procState_tick > 5)
			return 1;
		return 0;
	}

	/** The bombs in flight and the arrows charging on the board. */
	public void Paint() {
		GameMain.gamePuzzle.matchBlockManager.Paint();
		for (int i = 0; i < bombCnt; i++) {
			int c = bombCell[i], t = bombTick[i];
			int x = FROM_X + (Game_Puzzle.CellX(c) - FROM_X) * t / FLY_TICKS;
			int y = FROM_Y + (Game_Puzzle.CellY(c) + GameMain.startUiMove - FROM_Y) * t / FLY_TICKS - 150 * t * (FLY_TICKS - t) / (FLY_TICKS * FLY_TICKS);
			Graph.DrawImageScale(GameMain.imgBlockSpecialIcon, x, y, 0, 2, 0, 100, 100, 1, 1, 0, 0, null);
		}
	}
}
