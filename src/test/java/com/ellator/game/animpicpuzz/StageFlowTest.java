package com.ellator.game.animpicpuzz;

import static com.ellator.game.animpicpuzz.GameDriver.*;
import static org.junit.Assert.*;

import com.ellator.game.animpicpuzz.canvas.data.View_Works;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.game.puzzle.GameMission;
import com.ellator.game.animpicpuzz.lib.ClbLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The stage around the board, played through mainActivity: the end of a stage won or lost, the
 * extra-moves offer, the pause menu, the tutorial text and the result with its rewards. Missions
 * and moves are set through GameMission to end a stage quickly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class StageFlowTest {

	static GameMission mission() {
		return GameMain.gameMission;
	}

	/** Play on the open prepare popup, then the intro, up to the stage in play. */
	static void play() {
		assertEquals(12, Applet.getActiveCanvasId());
		tap(360, 1105);
		until(400, () -> Applet.getActiveCanvasId() == 50 && GameMain.gameState == 2 && GameMain.runState == 0);
	}

	/** A stage opened the way the calendar opens it (for stages a new player cannot reach yet). */
	static void toStage(int stage) {
		start();
		openStage(stage);
	}

	static void openStage(int stage) {
		Applet.themaManager.SetCurThema(0);
		Applet.themaManager.SetCurStage(stage);
		Applet.popCanvasStackAll();
		Applet.postScreenChange(12, 0, 1, stage);
		ticks(60);
		play();
	}

	/** After a restart: logo, title, thema list, the dog calendar. */
	static void toCalendarAgain() {
		StartTest.titleToThemaList();
		StartTest.themaToCalendar();
	}

	static void meetMissions() {
		for (int i = 0; i < mission().GetMissionCnt(); i++)
			mission().AddMissionGain(mission().missionType[i], mission().missionTarget[i]);
	}

	static void runOutOfMoves() {
		mission().AddLimitCur(-mission().GetLimitCur());
	}

	/** The missions met with the moves used up and the given score: a win with no end bombs. */
	static void winWith(int score) {
		mission().AddScore(score - mission().GetScore());
		runOutOfMoves();
		meetMissions();
	}

	/** Up to the result popup waiting for a button. */
	static void toResultButtons() {
		until(3000, () -> Applet.getActiveCanvasId() == 13 && Applet.gameResult.runState == 3);
	}

	@Test
	public void stageWonByItsMissionsShowsTheResultAndOpensTheNextDay() {
		StartTest.toCalendar();
		tap(70, 488);		// 1 January
		ticks(40);
		play();
		int coins = CharacterManager.defaultHeroData.GetCoinCnt();
		int moves = mission().GetLimitCur();
		meetMissions();

		// success sequence: the leftover moves go off as end bombs, then the stage clear
		until(600, () -> GameMain.gameState == 6);
		until(1500, () -> GameMain.gameState == 10);
		assertEquals(0, mission().GetLimitCur());
		assertEquals(1, mission().GetGameResult());
		toResultButtons();
		int stageCoins = CharacterManager.defaultHeroData.GetCoinStage();
		assertTrue(stageCoins >= moves * 2);
		assertEquals(50, Applet.canvasStack.data[Applet.canvasStack.topIndex - 1].id);
		int stars = mission().GetMissionStep();
		int score = mission().GetScore();
		assertTrue(score > 0);
		assertEquals(score >= mission().GetStarCnt_3() ? 3 : score >= mission().GetStarCnt_2() ? 2 : 1, stars);
		int bonus = stars == 3 ? CharacterManager.compensation_3star_story[1] : 0;
		assertEquals(coins + stageCoins + bonus, CharacterManager.defaultHeroData.GetCoinCnt());
		assertEquals(stars, Applet.themaManager.GetStageStar(0));
		assertEquals(score, Applet.themaManager.GetStageScore(0));
		assertEquals(1, Applet.themaManager.GetData(0));

		tap(315, 1040);		// Menu
		ticks(60);
		assertEquals(5, Applet.getActiveCanvasId());
		tap(168, 488);		// 2 January is open now
		ticks(40);
		assertEquals(12, Applet.getActiveCanvasId());
		assertEquals(1, Applet.themaManager.GetCurStage());

		restart();
		toCalendarAgain();
		assertEquals(1, Applet.themaManager.GetData(0));
		assertEquals(stars, Applet.themaManager.GetStageStar(0));
		tap(168, 488);
		ticks(40);
		assertEquals(12, Applet.getActiveCanvasId());
		assertEquals(1, Applet.themaManager.GetCurStage());
	}

	@Test
	public void stageOutOfMovesOffersFiveMoreAndDecliningFails() {
		StartTest.toCalendar();
		tap(70, 488);
		ticks(40);
		play();
		int dia = CharacterManager.defaultHeroData.GetDiaCnt();
		runOutOfMoves();
		until(100, () -> GameMain.gameState == 3 && GameMain.step == 1);
		assertEquals(30, SkillBox.CASH_AFTERITEM_MONEY);

		tap(660, 1125);		// close: no thanks
		until(400, () -> GameMain.gameState == 11);
		assertEquals(2, mission().GetGameResult());
		toResultButtons();
		assertEquals(dia, CharacterManager.defaultHeroData.GetDiaCnt());
		assertEquals(0, Applet.themaManager.GetStageStar(0));
		assertEquals(0, Applet.themaManager.GetData(0));

		tap(315, 1040);		// Menu
		ticks(60);
		assertEquals(5, Applet.getActiveCanvasId());
		tap(168, 488);		// 2 January stays locked
		ticks(40);
		assertEquals(5, Applet.getActiveCanvasId());
	}

	@Test
	public void extraMovesCostThirtyDiamondsOncePerStageAndTooFewOpenTheDiamondShop() {
		toStage(1);
		int dia = CharacterManager.defaultHeroData.GetDiaCnt();
		assertTrue(dia >= 30 && dia < 60);
		runOutOfMoves();
		until(100, () -> GameMain.gameState == 3 && GameMain.step == 1);
		tap(240, 1060);		// buy
		until(30, () -> GameMain.gameState == 2);
		assertEquals(5, mission().GetLimitCur());
		assertEquals(dia - 30, CharacterManager.defaultHeroData.GetDiaCnt());

		// the offer comes once a stage: out of moves again, the stage fails
		runOutOfMoves();
		until(400, () -> GameMain.gameState == 11);

		// the next try, with too few diamonds left, goes to the shop's diamond tab
		toResultButtons();
		tap(110, 1040);		// Restart
		ticks(60);
		play();
		runOutOfMoves();
		until(100, () -> GameMain.gameState == 3 && GameMain.step == 1);
		tap(240, 1060);
		ticks(20);
		assertEquals(6, Applet.getActiveCanvasId());
		assertEquals(0, Applet.skillBox.clickedCashTab);
		assertEquals(dia - 30, CharacterManager.defaultHeroData.GetDiaCnt());
	}

	@Test
	public void pauseMenuResumesAndItsConfirmedExitReturnsToTheCalendar() {
		toStage(1);
		tap(65, 1228);		// pause
		ticks(30);
		assertEquals(9, Applet.getActiveCanvasId());
		tap(600, 300);		// outside the buttons: resume
		ticks(30);
		assertEquals(50, Applet.getActiveCanvasId());
		assertEquals(2, GameMain.gameState);
		assertTrue(GameMain.timerPlay);

		tap(65, 1228);
		ticks(30);
		tap(210, 1040);		// exit
		ticks(30);
		assertEquals(50, Applet.getActiveCanvasId());
		assertEquals(4, GameMain.gameState);
		tap(510, 840);		// no: back to the game
		until(30, () -> GameMain.gameState == 2 && GameMain.runState == 0);

		tap(65, 1228);
		ticks(30);
		tap(210, 1040);
		ticks(30);
		tap(210, 840);		// yes
		ticks(60);
		// the calendar, under the daily bonus of the first visit
		assertEquals(5, Applet.canvasStack.data[0].id);
	}

	@Test
	public void tutorialStageShowsItsTextAndCountsMovesOnceRead() {
		StartTest.toCalendar();
		tap(70, 488);
		ticks(40);
		play();
		String[] lines = ClbLoader.getFileStringsByLine("speech/1/" + LanguageGlobal.fName_tut[0]);
		assertEquals(1, Applet.gameTutorial.tutorial);
		assertArrayEquals(lines, Applet.gameTutorial.txt_tut);
		ticks(15);
		assertTrue(GameMain.gameEvent.eventCnt > 0);
		assertEquals(0, GameMain.gameEvent.line);

		// a move while the text shows costs no turn
		int moves = mission().GetLimitCur();
		GameMain.GoTurnOn();
		assertEquals(moves, mission().GetLimitCur());

		for (int i = 1; i < lines.length; i++) {
			tap(360, 330);
			ticks(15);
			assertEquals(i, GameMain.gameEvent.line);
		}
		tap(360, 330);
		ticks(2);
		assertTrue(Applet.gameTutorial.bScoreApply);
		GameMain.GoTurnOn();
		assertEquals(moves - 1, mission().GetLimitCur());
	}

	@Test
	public void onlyTheFirstThreeStarClearPaysTheStageBonus() {
		int stage = 4;		// its bonus is diamonds
		assertEquals(0, CharacterManager.compensation_3star_story[stage * 2]);
		int bonus = CharacterManager.compensation_3star_story[stage * 2 + 1];
		toStage(stage);
		int dia = CharacterManager.defaultHeroData.GetDiaCnt();
		winWith(mission().GetStarCnt_2());
		toResultButtons();
		assertEquals(2, mission().GetMissionStep());
		assertEquals(dia, CharacterManager.defaultHeroData.GetDiaCnt());

		tap(110, 1040);		// Restart
		ticks(60);
		play();
		winWith(mission().GetStarCnt_3());
		toResultButtons();
		assertEquals(3, mission().GetMissionStep());
		assertEquals(3, Applet.themaManager.GetStageStar(stage));
		assertEquals(dia + bonus, CharacterManager.defaultHeroData.GetDiaCnt());

		tap(110, 1040);
		ticks(60);
		play();
		winWith(mission().GetStarCnt_3());
		toResultButtons();
		assertEquals(3, mission().GetMissionStep());
		assertEquals(dia + bonus, CharacterManager.defaultHeroData.GetDiaCnt());
	}

	@Test
	public void clearingTheThirtiethDayReachesTheStageWorksStep() {
		assertEquals(30, View_Works.workSuccessCount[View_Works.WORKS_KIND_STAGE * 3]);
		start();
		Applet.themaManager.SetCurThema(0);
		Applet.themaManager.SetData(0, 29);
		int gifts = Applet.messageBox.gift.GetListCnt();
		openStage(29);
		winWith(0);
		toResultButtons();
		assertEquals(30, Applet.themaManager.GetData(0));
		assertEquals(1, Applet.works.GetWorksStep(View_Works.WORKS_KIND_STAGE));
		assertEquals(gifts + 1, Applet.messageBox.gift.GetListCnt());
	}
}
