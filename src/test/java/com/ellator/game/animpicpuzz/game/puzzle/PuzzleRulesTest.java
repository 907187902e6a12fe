package com.ellator.game.animpicpuzz.game.puzzle;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ellator.game.animpicpuzz.lib.ClbLoader;

/** The rules of the board: what matches, what falls, what a special clears, what an obstacle takes. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleRulesTest {

	Game_Puzzle p;

	@Before
	public void board() {
		ClbLoader.context = RuntimeEnvironment.getApplication();
		GameData.SetNewBlockKindMax((byte)5);
		GameData.SetBlockBaseScore((byte)20);
		p = new Game_Puzzle();
		GameMain.gamePuzzle = p;
		// kinds 0-3 with no line and no move
		for (int i = 0; i < 64; i++)
			p.block[i].kind = (i / 8 + 2 * (i % 8)) % 4;
	}

	/** The stage of a later test makes its own board. */
	@After
	public void dropBoard() {
		GameMain.gamePuzzle = null;
	}

	void set(int kind, int... cells) {
		for (int c : cells)
			p.block[c].kind = kind;
	}

	/** Runs the breaking to its end. */
	void erase() {
		while (p.UpdateBlockErase() == 0)
			;
	}

	@Test
	public void plainLinesOfThreeMatchAndATrappedBlockIsOnlyFreed() {
		set(4, 0, 1, 2);				// a line
		set(4, 16, 17);					// two only
		set(Game_Puzzle.KIND_FLOWER, 40, 41, 42);	// flowers never match
		set(4, 23, 31, 39);				// a column, the middle one trapped
		p.block[31].fence = 1;
		set(4, 56, 57, 58);				// two lines of other kinds end to end
		set(1, 59, 60, 61);
		assertEquals(4, p.MarkMatches());
		for (int c : new int[] { 0, 1, 2, 23, 39, 56, 57, 58, 59, 60, 61 })
			assertEquals(6, p.block[c].state);
		for (int c : new int[] { 16, 17, 40, 41, 42 })
			assertEquals(0, p.block[c].state);
		assertEquals(0, p.block[31].state);
		assertEquals(0, p.block[31].fence);
		assertEquals(4, p.block[31].kind);
	}

	@Test
	public void longerMatchesLeaveTheirSpecials() {
		set(4, 0, 1, 2, 3);				// four across: row
		set(4, 7, 15, 23, 31);			// four down: column
		set(4, 24, 32, 40, 41, 42);		// an L: bomb
		set(4, 59, 60, 61, 62, 63);		// five: lightning
		p.MarkMatches();
		assertEquals(1, Pending(0, 1, 2, 3));
		assertEquals(2, Pending(7, 15, 23, 31));
		assertEquals(3, Pending(24, 32, 40, 41, 42));
		assertEquals(4, Pending(59, 60, 61, 62, 63));
		erase();
		assertEquals(1, p.block[2].special);		// the middle of the line
	}

	/** The one pending special of a group (the others break). */
	int Pending(int... cells) {
		int s = 0, n = 0;
		for (int c : cells) {
			if (p.block[c].specialChk > 0) {
				s = p.block[c].specialChk;
				n++;
			} else
				assertEquals(6, p.block[c].state);
		}
		assertEquals(1, n);
		return s;
	}

	@Test
	public void specialsClearTheirShapeAndSetOffTheSpecialsTheyHit() {
		int[] counts = { 8, 8, 9, 16, 15 };		// row, column, 3x3, every block of kind 0, row and column
		for (int s = 1; s <= 5; s++) {
			board();
			p.FireSpecial(s, 27, 0);
			int n = 0;
			for (int i = 0; i < 64; i++) {
				boolean hit = p.block[i].state == 6;
				n += hit ? 1 : 0;
				if (s == 4)
					assertEquals(p.block[i].kind == 0, hit);
			}
			assertEquals("special " + s, counts[s - 1], n);
		}
		// a column special in the row that goes off takes its column too
		board();
		p.block[24].special = 2;
		p.FireSpecial(1, 27, 0);
		erase();
		for (int r = 0; r < 8; r++) {
			assertEquals(-1, p.block[r * 8].kind);
			assertEquals(-1, p.block[24 + r].kind);
		}
	}

	@Test
	public void blocksFallPastFixedCellsAndNewOnesFillTheTop() {
		p.block[40].kind = Game_Puzzle.KIND_BOX;
		p.block[48].kind = p.block[56].kind = -1;
		int x = p.block[32].kind, y = p.block[24].kind;
		assertTrue(p.Collapse() > 0);
		assertEquals(x, p.block[56].kind);
		assertEquals(y, p.block[48].kind);
		assertEquals(Game_Puzzle.KIND_BOX, p.block[40].kind);
		assertEquals(0, p.block[40].moveY);
		assertEquals(-2 * Game_Puzzle.CELL, p.block[0].moveY);
		while (p.UpdateBlocks() > 0)
			;
		for (int i = 0; i < 64; i++)
			assertTrue(p.block[i].kind >= 0 && p.block[i].moveY == 0);
	}

	@Test
	public void obstaclesTakeTheirHits() {
		set(4, 16, 17, 18);		// a line in row 2
		p.block[9].kind = Game_Puzzle.KIND_BOX;		// above its middle
		p.block[19].kind = Game_Puzzle.KIND_STONE;	// right of its end
		p.block[19].hp = 2;
		p.block[17].clay = 1;		// under its middle
		p.MarkMatches();
		erase();
		assertEquals(-1, p.block[9].kind);			// box: one hit
		assertEquals(Game_Puzzle.KIND_STONE, p.block[19].kind);	// stone: cracked
		assertEquals(1, p.block[19].hp);
		assertEquals(0, p.block[17].clay);			// clay goes with its block
		p.HitBlock(19);
		erase();
		assertEquals(-1, p.block[19].kind);
	}

	@Test
	public void aBoardWithNoMoveIsShownNoMatchAndReshuffled() {
		assertTrue(p.FindMove() < 0);
		p.ChangeProcState(5);
		p.Update();
		assertEquals(7, p.GetProcState());
		for (int i = 0; i < 100 && p.GetProcState() != 0; i++)
			p.Update();
		assertEquals(0, p.GetProcState());
		assertEquals(0, p.FindRuns());
		assertTrue(p.FindMove() >= 0);
	}
}
