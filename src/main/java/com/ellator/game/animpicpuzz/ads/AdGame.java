package com.ellator.game.animpicpuzz.ads;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.lib.ClbRms;
import com.ellator.game.animpicpuzz.lib.PixelOp;

/**
 * The game's side of the ads: video counters, the pace of full-screen ads between stages and the
 * reward an ad pays (compensation, shown by the reward box).
 */
public class AdGame {

	/** a full-screen ad after this many stage plays */
	public static final int FULL_AD_STAGE_GAP = 3;
	/** reward videos a day */
	public static final int RV_DAY_MAX = 10;
	/** diamonds paid by a reward video (0) and a full-screen ad (1) */
	public static final int[] VIDEO_COMP_DIA = { 5, 2 };

	/** what the running reward video pays: nothing, the reward box, or extra turns in the stage */
	public static final int RV_COMP_NONE = 0;
	public static final int RV_COMP_BOX = 1;
	public static final int RV_COMP_TURN = 2;

	public Game_Compensation compensation = new Game_Compensation();
	public int videoRewardTotalCnt;
	public int videoRewardDayCnt;
	public int stagePlayCnt;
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
		rvCompScreen = RV_COMP_NONE;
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

	public void ResetDay() {
		videoRewardDayCnt = 0;
	}

	public void StageStart() {
		stagePlayCnt++;
	}

	public void StageClear() {
		// Clears do not change the pace of full-screen ads.
	}

	public void Update() {
	}

	/** True, and the count restarts, once FULL_AD_STAGE_GAP stages were played. */
	public boolean CheckPlay_StagePlay() {
		if (stagePlayCnt < FULL_AD_STAGE_GAP)
			return false;
		stagePlayCnt = 0;
		return true;
	}

	public void IncreaseVideoRewardCnt(int add) {
		videoRewardTotalCnt += add;
		videoRewardDayCnt += add;
	}

	public int GetVideoRewardTotalCnt() {
		return videoRewardTotalCnt;
	}

	/** Sets compensation to the reward of an ad of the given kind (0 reward video, 1 full-screen). */
	public void SetVideoCompData(int kind) {
		compensation.Set(Game_Compensation.KIND_DIA, 0, VIDEO_COMP_DIA[kind]);
	}

	/**
	 * After a reward video: true when its reward goes to the reward box (then in compensation).
	 * A video watched for extra turns in the stage gives the turns here and returns false.
	 */
	public boolean SetVideoCompData() {
		if (rvCompScreen == RV_COMP_TURN) {
			rvCompScreen = RV_COMP_NONE;
			GameMain.gameMission.AddLimitCur(SkillBox.AFTER_TURN_ADD_CNT);
			GameMain.PushGameState(GameMain.GAME_STATE_RUN);
			return false;
		}
		if (rvCompScreen == RV_COMP_NONE)
			return false;
		SetVideoCompData(0);
		return true;
	}

	/** A reward video has started: its reward depends on where it was offered. */
	public void SetRvCompScreen() {
		rvCompScreen = GameMain.gameState == GameMain.GAME_STATE_ITEM_AFTER ? RV_COMP_TURN : RV_COMP_BOX;
	}

	public void ResetRvCompScreen() {
		rvCompScreen = RV_COMP_NONE;
	}

	/** Whether the reward-video button is offered (the ad itself is checked by AdControl). */
	public boolean CheckAvailRvBtn(int kind, int gameState, int sub) {
		return videoRewardDayCnt < RV_DAY_MAX;
	}

	/** The reward-video button, centred on x, y; it scales while its key is pressed. */
	public void DrawRvBtn(int x, int y, int key, int anchor, int time_sec, int time_milli, PixelOp op) {
		DrawRvBtn(x, y, key, anchor, time_sec, op);
	}

	public void DrawRvBtn(int x, int y, int key, int anchor, int time_sec, PixelOp op) {
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, x, y, 0, 0, 0, 1, 1, 0, op, key, 0, 0, 0);
	}
}
