package com.ellator.game.animpicpuzz.game.puzzle;

import static com.ellator.game.animpicpuzz.GameDriver.*;
import static com.ellator.game.animpicpuzz.game.puzzle.Game_Puzzle.CellX;
import static com.ellator.game.animpicpuzz.game.puzzle.Game_Puzzle.CellY;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.data.CharacterManager;

/**
 * The board as the player meets it: Play on the prepare popup of stage 25 (index 24: no obstacles,
 * no tutorial), then moves and items by touch, on a board whose blocks the test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class PuzzleBoardTest {

	static final int STAGE = 24;
	Game_Puzzle p;

	/** The prepare popup of the stage, Play, and the intro; then a board with no line and one spare move. */
	void toBoard() {
		start();
		Applet.themaManager.SetCurThema(0);
		Applet.themaManager.SetCurStage(STAGE);
		Applet.popCanvasStackAll();
		Applet.postScreenChange(12, 0, 1, STAGE);
		ticks(60);
		tap(360, 1105);
		for (int i = 0; i < 400 && !(Applet.getActiveCanvasId() == 50 && GameMain.gameState == 2 && GameMain.runState == 0); i++)
			ticks(1);
		assertEquals(50, Applet.getActiveCanvasId());
		assertEquals(2, GameMain.gameState);
		p = GameMain.gamePuzzle;
		for (int i = 0; i < 64; i++) {
			GameBlock b = p.block[i];
			b.kind = (i / 8 + 2 * (i % 8)) % 4;
			b.fence = b.clay = b.special = b.specialChk = 0;
		}
		// spare move far from the tests' cells: (3,7) up makes 4 4 4 in row 2
		p.block[21].kind = p.block[22].kind = p.block[31].kind = 4;
	}

	void tapCell(int c) {
		tap(CellX(c), CellY(c));
	}

	void waitProc(int state) {
		for (int i = 0; i < 100 && p.GetProcState() != state; i++)
			ticks(1);
		assertEquals(state, p.GetProcState());
	}

	/** The board idle and every gain landed. */
	void settle() {
		for (int i = 0; i < 400 && !(p.GetProcState() == 0 && GameMain.moveApplyEffect.listCnt == 0); i++)
			ticks(1);
	}

	@Test
	public void threeInALineBreakFallAndScoreForOneMove() {
		toBoard();
		// row 7: 4 4 . with a 4 above the gap; tapping it and the cell below swaps them
		p.block[56].kind = p.block[57].kind = p.block[50].kind = 4;
		assertEquals(0, p.FindRuns());
		int moves = GameMain.gameMission.GetLimitCur();
		int above = p.block[48].kind;

		tapCell(50);
		tapCell(58);
		waitProc(3);
		for (int c = 56; c <= 58; c++)
			assertEquals(6, p.block[c].state);
		waitProc(4);
		assertEquals(above, p.block[56].kind);
		assertTrue(p.block[56].moveY < 0);
		settle();

		assertEquals(moves - 1, GameMain.gameMission.GetLimitCur());
		for (int i = 0; i < 64; i++)
			assertTrue(p.block[i].kind >= 0 && p.block[i].moveY == 0);
		assertTrue(GameMain.gameMission.GetScore() >= 3 * 20);
		// mission 0 of the stage is kind 4 (type 5)
		assertEquals(5, CharacterManager.missionArray[STAGE * 11 + 3]);
		assertTrue(GameMain.gameMission.missionCur[0] >= 3);
	}

	@Test
	public void fourInALineMakeALineSpecialThatClearsItsRowWhenBroken() {
		toBoard();
		p.block[56].kind = p.block[57].kind = p.block[59].kind = p.block[50].kind = 4;
		assertEquals(0, p.FindRuns());
		drag(CellX(50), CellY(50), CellX(58), CellY(58));
		settle();
		assertEquals(1, p.block[58].special);
		assertEquals(4, p.block[58].kind);

		// a 4 over the special and one up to the right of that: a drag to the left lines up three
		for (int i = 0; i < 64; i++) {
			if (i != 58)
				p.block[i].kind = (i / 8 + 2 * (i % 8)) % 4;
		}
		p.block[21].kind = p.block[22].kind = p.block[31].kind = 4;
		p.block[50].kind = p.block[43].kind = 4;
		assertEquals(0, p.FindRuns());
		drag(CellX(43), CellY(43), CellX(42), CellY(42));
		boolean[] broken = new boolean[8];
		for (int t = 0; t < 200 && !(t > 20 && p.GetProcState() == 0); t++) {
			for (int c = 0; c < 8; c++)
				broken[c] |= p.block[56 + c].state == 6;
			ticks(1);
		}
		for (int c = 0; c < 8; c++)
			assertTrue("row 7 col " + c, broken[c]);
	}

	@Test
	public void broomChosenAndAppliedClearsRowAndColumnAndIsSpent() {
		toBoard();
		int stock = CharacterManager.defaultHeroData.GetPlayItemCnt(2);
		assertTrue(stock > 0);
		tap(360 - 155 + 2 * 100, 1230);	// slot 2: broom
		ticks(10);
		assertEquals(6, p.GetProcState());
		tapCell(27);
		tap(360 - 200, 1230);		// apply
		waitProc(3);
		for (int i = 0; i < 8; i++) {
			assertEquals(6, p.block[24 + i].state);
			assertEquals(6, p.block[3 + i * 8].state);
		}
		assertEquals(stock - 1, CharacterManager.defaultHeroData.GetPlayItemCnt(2));
		assertEquals(-1, Applet.gameItem.GetCurSelect());
	}

	@Test
	public void pauseOpensGameMenuAndBackKeepsTheBoard() {
		toBoard();
		int[] kinds = new int[64];
		for (int i = 0; i < 64; i++)
			kinds[i] = p.block[i].kind;
		tap(65, 1228);
		ticks(30);
		assertEquals(9, Applet.getActiveCanvasId());
		back();
		ticks(30);
		assertEquals(50, Applet.getActiveCanvasId());
		for (int i = 0; i < 64; i++)
			assertEquals(kinds[i], p.block[i].kind);
		tapCell(21);		// the board takes touches again
		assertEquals(21, p.selected);
	}

	@Test
	public void stageEndPushesResultOverTheGame() {
		toBoard();
		GameMain.PushGameState(12);
		ticks(10);
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(50, Applet.canvasStack.data[Applet.canvasStack.topIndex - 1].id);
	}
}
