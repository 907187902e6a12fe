package com.ellator.game.animpicpuzz.game.puzzle;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of a stage's end: when it is over, and how many stars a clear earns. */
@RunWith(RobolectricTestRunner.class)
public class StageRulesTest {

	/** 2 moves; missions: 3 of block type 5 and 2 boxes (10); stars at 1000, 1500, 2000. */
	static GameMission stage() {
		GameMission m = new GameMission();
		m.SetMission(2, 2, 5, 3, 10, 2, 0, 0, 0, 0, 1000, 1.5F, 2.0F, 2.5F);
		return m;
	}

	@Test
	public void stageIsOverWhenItsMissionsAreMetOrItsMovesRunOut() {
		GameMission m = stage();
		m.AddMissionGain(4, 3);			// another block type counts for nothing
		m.AddMissionGain(5, 3);
		m.AddLimitCur(-1);
		assertEquals(0, m.CheckGameOver());
		m.AddLimitCur(-1);
		assertEquals(-1, m.CheckGameOver());
		assertEquals(0, m.CheckSuccess());

		m.AddMissionGain(10, 5);		// capped at the target
		assertEquals(2, m.missionCur[1]);
		assertEquals(1, m.CheckGameOver());	// met with the last move: a win
		assertEquals(1, m.CheckSuccess());

		// the counters on screen catch up one a tick; the stage waits for them
		assertEquals(2, m.GetMissionGainTickPlusCnt());
		for (int i = 0; i < 3; i++)
			m.Update();
		assertEquals(0, m.GetMissionGainTickPlusCnt());

		// with the mission pre-item every piece counts twice
		m = stage();
		m.SetMissionGain(0, (byte)2);
		m.AddMissionGain(5, 1);
		assertEquals(2, m.missionCur[0]);
	}

	@Test
	public void aClearEarnsOneStarAndTheScoreThresholdsTheOthers() {
		int[][] scoreStars = { { 0, 1 }, { 1499, 1 }, { 1500, 2 }, { 1999, 2 }, { 2000, 3 }, { 9000, 3 } };
		for (int[] ss : scoreStars) {
			GameMission m = stage();
			m.AddScore(ss[0]);
			m.ApplyMissionStep();
			assertEquals("score " + ss[0], ss[1], m.GetMissionStep());
		}
		GameMission m = stage();
		assertEquals(1000, m.GetStarCnt_1());
		assertEquals(2500, m.GetScoreMax());
	}
}
