package com.ellator.game.animpicpuzz.game.puzzle;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.cons;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.myImage;

/**
 * Goals of one stage: turns left, up to 4 missions (type and target count), the score and its
 * star thresholds. Mission types: 1-7 block colours, 8 clay, 9 trap, 10 box, 11 stone, 12 flower.
 * The counters on screen (missionShow) count up to the collected amounts one per tick.
 */
public class GameMission {

	public static final int MISSION_MAXNUM = 4;

	public int limitCur;
	public int missionCnt;
	public int[] missionType = new int[MISSION_MAXNUM];
	public int[] missionTarget = new int[MISSION_MAXNUM];
	public int[] missionCur = new int[MISSION_MAXNUM];
	/** the collected counts as shown; they follow missionCur */
	public int[] missionShow = new int[MISSION_MAXNUM];
	/** collected count per gain: 1, or 2 with the mission pre-item */
	public byte[] missionGain = new byte[MISSION_MAXNUM];
	public int score;
	public int starCnt_1, starCnt_2, starCnt_3, scoreMax;
	public byte gameResult;
	public byte missionStep;
	/** above 0 while the result screen shows the "new best score" mark */
	public int newScoreTick;

	myImage imgNumMission, imgNumTurn;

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
			missionShow[i] = 0;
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
	public int GetMissionGainTickPlusCnt() {
		int cnt = 0;
		for (int i = 0; i < missionCnt; i++) {
			if (missionShow[i] < missionCur[i])
				cnt++;
		}
		return cnt;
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

	/** The stage is judged: 1 success, 2 fail. A score above the stage's best gets the "new" mark. */
	public void SetGameResult(byte result) {
		gameResult = result;
		newScoreTick = score > Applet.themaManager.GetStageScore(Applet.themaManager.GetCurStage()) ? 1 : 0;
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
		for (int i = 0; i < missionCnt; i++) {
			if (missionShow[i] < missionCur[i])
				missionShow[i]++;
		}
	}

	/** The mission icon of a type: a block colour or an obstacle. */
	static myImage MissionImage(int type) {
		switch (type) {
		case Game_Puzzle.MISSION_CLAY: return Applet.imgBlock_Clay;
		case Game_Puzzle.MISSION_TRAP: return Applet.imgBlock_Trap;
		case Game_Puzzle.MISSION_BOX: return Applet.imgBlock_Box;
		case Game_Puzzle.MISSION_STONE: return Applet.imgBlock_Stone;
		case Game_Puzzle.MISSION_FLOWER: return Applet.imgBlock_Flower;
		default: return Applet.imgBlock[type - 1];
		}
	}

	/**
	 * The counters at the top of the game screen, slid by y: turns left at the left, the missions
	 * (pieces still to collect, a check once met), and below them the score with its star gauge.
	 */
	public void Paint(int x, int y) {
		Graph.DrawImage(GameMain.imgBoardTop, x, y, 0, 0, 0, 1, 0, 0, null);
		Graph.DrawImage(GameMain.imgBoardTop, x, y + 120, 1, 0, 0, 1, 0, 0, null);

		Graph.DrawNum(imgNumTurn, 75, y + 60, 0, limitCur < 0 ? 0 : limitCur, 1, 1, -2, false);

		int mx = x + 60 - (missionCnt - 1) * 60;
		for (int i = 0; i < missionCnt; i++, mx += 120) {
			Graph.DrawImageScale(MissionImage(missionType[i]), mx, y + 45, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
			int left = missionTarget[i] - missionShow[i];
			if (left > 0)
				Graph.DrawNum(imgNumMission, mx, y + 100, 0, left, 1, 1, -2, false);
			else
				Graph.DrawImage(imgNumMission, mx, y + 100, 12, 0, 0, 1, 1, 0, null);
		}

		Graph.DrawNum(GameMain.imgNumberScore, x, y + 150, 0, score, 1, 1, -2, false);
		// the gauge fills toward scoreMax; the stars sit at their thresholds
		int gx = x - 150, gy = y + 195;
		int w = myImage.getWidth_Image(GameMain.imgScoreGage, 0), h = myImage.getHeight_Image(GameMain.imgScoreGage, 0);
		Graph.DrawImage(GameMain.imgScoreGage, gx, gy, 0, 1, 0, 0, 1, 0, null);
		int fill = scoreMax > 0 ? Math.min(w, score * w / scoreMax) : 0;
		if (fill > 0)
			Graph.DrawImagePart(GameMain.imgScoreGage, gx, gy, fill, h, 0, 0, 0, 0, 0, 0, 1, 0, null);
		int[] star = { starCnt_1, starCnt_2, starCnt_3 };
		for (int i = 0; i < 3; i++) {
			int sx = gx + (scoreMax > 0 ? Math.min(w, star[i] * w / scoreMax) : w);
			Graph.DrawImage(Applet.imgIconStar, sx, gy, 0, score >= star[i] ? 0 : 1, 0, 1, 1, 0, null);
		}
	}

	public void LoadResource() {
		if (imgNumMission == null) {
			imgNumMission = ClbLoader.CreateImage(23, 0, 0);
			imgNumTurn = ClbLoader.CreateImage(1404, 0, 0);
		}
	}

	public void FreeResource() {
		cons.SAFE_DELETE_IMAGE(imgNumMission);
		imgNumMission = null;
		cons.SAFE_DELETE_IMAGE(imgNumTurn);
		imgNumTurn = null;
	}
}
