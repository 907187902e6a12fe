package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.lib.Graph;

/**
 * The specials fired as arrows (end of a stage, end bombs): each one charges on its cell for
 * ARROW_TICKS, with direction marks running out from it, and then goes off there.
 */
public class MatchBlockManager {

	public static final int ARROW_TICKS = 15;

	public SpecialArrow[] specialArrow = new SpecialArrow[64];
	public int specialArrowCnt;

	public MatchBlockManager() {
		for (int i = 0; i < specialArrow.length; i++)
			specialArrow[i] = new SpecialArrow();
	}

	public void Update() {
		for (int i = 0; i < specialArrowCnt; i++) {
			SpecialArrow a = specialArrow[i];
			if (++a.tick < ARROW_TICKS)
				continue;
			Game_Puzzle p = GameMain.gamePuzzle;
			p.FireSpecial(a.special, a.cellIdx, p.block[a.cellIdx].kind);
			// the last arrow takes the freed slot
			specialArrow[i] = specialArrow[--specialArrowCnt];
			specialArrow[specialArrowCnt] = a;
			i--;
			p.EmitGains();
		}
	}

	public void Paint() {
		for (int i = 0; i < specialArrowCnt; i++) {
			SpecialArrow a = specialArrow[i];
			int x = Game_Puzzle.CellX(a.cellIdx), y = Game_Puzzle.CellY(a.cellIdx) + GameMain.startUiMove;
			int d = a.tick * 6;
			Graph.DrawImageScale(GameMain.imgBlockSpecialIcon, x, y, 0, a.special - 1, 0, 100 + a.tick * 4, 100 + a.tick * 4, 1, 1, 0, 0, null);
			// marks: 0 up, 1 right, 2 down, 3 left
			if (a.special != 2) {
				Graph.DrawImage(GameMain.imgBlockBombDir, x + d, y, 0, 1, 0, 1, 1, 0, null);
				Graph.DrawImage(GameMain.imgBlockBombDir, x - d, y, 0, 3, 0, 1, 1, 0, null);
			}
			if (a.special != 1) {
				Graph.DrawImage(GameMain.imgBlockBombDir, x, y - d, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(GameMain.imgBlockBombDir, x, y + d, 0, 2, 0, 1, 1, 0, null);
			}
		}
	}
}
