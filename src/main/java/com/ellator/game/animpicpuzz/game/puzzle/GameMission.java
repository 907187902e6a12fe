package com.ellator.game.animpicpuzz.game.puzzle;

/**
 * Goals of one stage: turns left, up to 4 missions (type and target count), the score and its
 * star thresholds. Mission types: 1-7 block colours, 8 clay, 9 trap, 10 box, 11 stone, 12 flower.
 */
public class GameMission {

	public static final int MISSION_MAXNUM = 4;

	public int limitCur;
	public int missionCnt;
	public int[] missionType = new int[MISSION_MAXNUM];
	public int[] missionTarget = new int[MISSION_MAXNUM];
	public int[] missionCur = new int[MISSION_MAXNUM];
	/** collected count per gain: 1, or 2 with the mission pre-item */
	public byte[] missionGain = new byte[MISSION_MAXNUM];
	public int score;
	public int starCnt_1, starCnt_2, starCnt_3, scoreMax;
	public byte gameResult;
	public byte missionStep;
	/** above 0 while the result screen shows the "new best score" mark */
	public int newScoreTick;

	public GameMission() {
	}

	public void SetMission(int limit, int missionCnt, int t0, int c0, int t1, int c1, int t2, int c2, int t3, int c3, int starScore, float star2, float star3, float starMax) {
		limitCur = limit;
		this.missionCnt = missionCnt;
		missionType[0] = t0;
		missionTarget[0] = c0;
		missionType[1] = t1;
		missionTarget[1] = c1;
		missionType[2] = t2;
		missionTarget[2] = c2;
		missionType[3] = t3;
		missionTarget[3] = c3;
		for (int i = 0; i < MISSION_MAXNUM; i++) {
			missionCur[i] = 0;
			missionGain[i] = 1;
		}
		score = 0;
		starCnt_1 = starScore;
		starCnt_2 = (int)(starScore * star2);
		starCnt_3 = (int)(starScore * star3);
		scoreMax = (int)(starScore * starMax);
		gameResult = 0;
		missionStep = 0;
		newScoreTick = 0;
	}

	public void AddLimitCur(int add) {
		limitCur += add;
	}

	public int GetLimitCur() {
		return limitCur;
	}

	public int GetMissionCnt() {
		return missionCnt;
	}

	public void SetMissionGain(int idx, byte gain) {
		missionGain[idx] = gain;
	}

	/** A collected piece of the given mission type has landed. */
	public void AddMissionGain(int kind, int gain) {
		for (int i = 0; i < missionCnt; i++) {
			if (missionType[i] == kind && missionCur[i] < missionTarget[i]) {
				missionCur[i] += gain * missionGain[i];
				if (missionCur[i] > missionTarget[i])
					missionCur[i] = missionTarget[i];
			}
		}
	}

	/** 1 once every mission has reached its target. */
	public int CheckMissionClear() {
		for (int i = 0; i < missionCnt; i++) {
			if (missionCur[i] < missionTarget[i])
				return 0;
		}
		return 1;
	}

	/** 1 missions met, -1 out of turns, 0 keep playing. */
	public int CheckGameOver() {
		if (CheckMissionClear() > 0)
			return 1;
		if (limitCur <= 0)
			return -1;
		return 0;
	}

	public int CheckSuccess() {
		return CheckMissionClear();
	}

	/** Mission counters still counting up on screen. */
	public int GetMIssionGainTickPlusCnt() {
		// Filled by the puzzle issue.
		return 0;
	}

	public void AddScore(int add) {
		score += add;
	}

	public int GetScore() {
		return score;
	}

	public int GetScoreMax() {
		return scoreMax;
	}

	public int GetStarCnt_1() {
		return starCnt_1;
	}

	public int GetStarCnt_2() {
		return starCnt_2;
	}

	public int GetStarCnt_3() {
		return starCnt_3;
	}

	public void SetGameResult(byte result) {
		gameResult = result;
	}

	/** 1 success, 2 fail. */
	public byte GetGameResult() {
		return gameResult;
	}

	/** On success: one star for clearing, more for the score thresholds. */
	public void ApplyMissionStep() {
		if (score >= starCnt_3)
			missionStep = 3;
		else if (score >= starCnt_2)
			missionStep = 2;
		else
			missionStep = 1;
	}

	public byte GetMissionStep() {
		return missionStep;
	}

	public void Update() {
		// Filled by the puzzle issue.
	}

	public void Paint(int x, int y) {
		// Filled by the puzzle issue.
	}

	public void LoadResource() {
		// Filled by the puzzle issue.
	}

	public void FreeResource() {
		// Filled by the puzzle issue.
	}
}
