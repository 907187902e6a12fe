package com.ellator.game.animpicpuzz.ads;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.R;
import com.ellator.game.animpicpuzz.canvas.data.View_Works;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.PixelOp;

/**
 * The game's side of the ads: the reward-video counters, the pace of full-screen ads between
 * stages, and the reward an ad pays (compensation, paid by the reward receipt, screen 19).
 * The counters are saved with the game (Applet save kind 7, through AdControl.SaveData).
 */
public class AdGame {

	/** diamonds paid by a reward video (0) and by a full-screen ad (1) */
	public static final int[] VIDEO_COMP_DIA = { 5, 2 };
	/** reward videos a day */
	public static final int RV_DAY_MAX = 10;
	/** the stage screen: a video offered there pays extra moves */
	public static final int SCREEN_STAGE = 50;

	public Game_Compensation compensation = new Game_Compensation();
	public int videoRewardTotalCnt;
	public int videoRewardDayCnt;
	/** stages started since the last full-screen ad */
	public int stagePlayCnt;
	/** the screen where the running reward video was offered, 0 for none */
	public int rvCompScreen;

	public AdGame() {
	}

	/** Fresh counters, before any save is loaded. */
	public void Initialize() {
		videoRewardTotalCnt = 0;
		videoRewardDayCnt = 0;
		stagePlayCnt = 0;
	}

	public void Init() {
		rvCompScreen = 0;
	}

	/** Writes into the open record; LoadData reads it back. */
	public int SaveData() {
		int[] data = { videoRewardTotalCnt, videoRewardDayCnt, stagePlayCnt };
		ClbRms.writeIntArray(data, 0, data.length);
		return 1;
	}

	public int LoadData() {
		int[] data = new int[3];
		ClbRms.readIntArray(data, 0, data.length);
		videoRewardTotalCnt = data[0];
		videoRewardDayCnt = data[1];
		stagePlayCnt = data[2];
		return 1;
	}

	static void Save() {
		Applet.SaveFile(7, 0, 0);
	}

	public void ResetDay() {
		videoRewardDayCnt = 0;
		Save();
	}

	public void StageStart() {
		stagePlayCnt++;
		Save();
	}

	public void StageClear() {
		// Clears do not change the pace of full-screen ads.
	}

	public void Update() {
	}

	/** True, and the count restarts, once the configured number of stages were played. */
	public boolean CheckPlay_StagePlay() {
		if (stagePlayCnt < ClbLoader.context.getResources().getInteger(R.integer.full_ad_stage_gap))
			return false;
		stagePlayCnt = 0;
		Save();
		return true;
	}

	public void IncreaseVideoRewardCnt(int add) {
		videoRewardTotalCnt += add;
		videoRewardDayCnt += add;
		Save();
		Applet.works.UpdateResult(View_Works.WORKS_KIND_AD);
	}

	public int GetVideoRewardTotalCnt() {
		return videoRewardTotalCnt;
	}

	/** Sets compensation to what an ad of the kind pays (0 reward video, 1 full-screen ad). */
	public void SetVideoCompData(int kind) {
		compensation.Set(Game_Compensation.KIND_DIA, 0, VIDEO_COMP_DIA[kind]);
	}

	/**
	 * After a reward video: true when its reward is in compensation, for the receipt. A video
	 * offered in the stage (the extra-moves offer) gives the moves here and returns false.
	 */
	public boolean SetVideoCompData() {
		if (rvCompScreen == 0)
			return false;
		if (rvCompScreen == SCREEN_STAGE) {
			rvCompScreen = 0;
			GameMain.gameMission.AddLimitCur(SkillBox.AFTER_TURN_ADD_CNT);
			GameMain.PushGameState(GameMain.GAME_STATE_RUN);
			return false;
		}
		SetVideoCompData(0);
		return true;
	}

	/** A reward video has started from the reward box: its reward goes where the box was opened. */
	public void SetRvCompScreen() {
		rvCompScreen = Applet.rewardBox.fromScreen;
	}

	public void ResetRvCompScreen() {
		rvCompScreen = 0;
	}

	/** Whether the reward-video button is offered today (AdControl checks the ad and the gap). */
	public boolean CheckAvailRvBtn(int kind, int gameState, int sub) {
		return videoRewardDayCnt < RV_DAY_MAX;
	}

	/** The reward-video button centred on x, y; it swells while its key is pressed. */
	public void DrawRvBtn(int x, int y, int key, int anchor, int time_sec, int time_milli, PixelOp op) {
		DrawRvBtn(x, y, key, anchor, time_sec, op);
	}

	public void DrawRvBtn(int x, int y, int key, int anchor, int time_sec, PixelOp op) {
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, x, y, 0, 0, 0, 1, 1, 0, op, key, 0, 0, 0);
	}
}
