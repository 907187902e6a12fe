/*
 * Plays more of the game through GameDriver and checks the state behind it: the gift list and
 * coins, the best score, the thema unlock, save and load, and that the calendar picture changes
 * between ticks. Several tests restart the activity part way and assert the same values again,
 * which checks what the game stored across a new activity on the same app data. Screens are
 * addressed by id, and buttons by fixed points in the 720x1280 game space.
 */
package com.ellator.game.animpicpuzz;

import static com.ellator.game.animpicpuzz.GameDriver.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ellator.game.animpicpuzz.canvas.Canvas_Popup;
import com.ellator.game.animpicpuzz.canvas.data.View_Works;
import com.ellator.game.animpicpuzz.data.CharacterData;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.data.ThemaManager;
import com.ellator.game.animpicpuzz.game.puzzle.GameMain;
import com.ellator.game.animpicpuzz.game.puzzle.GameMission;
import com.ellator.game.animpicpuzz.lib.Graph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Gift box, ranking, the popups of screens 40/41 with save and load, and the calendar's animal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class RemainingScreensTest {

	/**
	 * Y of the bottom button bar in game space.
	 */
	static final int BOTTOM_Y = 1220;

	static CharacterData hero() {
		return CharacterManager.defaultHeroData;
	}

	/** After a restart: logo, title, thema list. */
	static void restartToThemaList() {
		restart();
		StartTest.titleToThemaList();
	}

	static void tapBottom(int button, int screen) {
		// Buttons are 115 apart, starting 285 left of centre. With lcd_cw at 360, button 2 is at x
		// 305 and button 3 at x 420.
		tap(Graph.lcd_cw - 285 + button * 115, BOTTOM_Y);
		// waitFor returns only after the screen's fade-in ends and two more ticks, so the next tap
		// reaches a settled screen.
		waitFor(screen);
	}

	@Test
	public void worksStepGiftIsReceivedIntoTheWalletOnce() {
		StartTest.toThemaList();
		// Reaching the first animal works step queues exactly one gift.
		hero().AddAnimalCnt(View_Works.workSuccessCount[0]);	// the animal works reach step 1
		assertEquals(1, Applet.messageBox.gift.GetListCnt());
		// The gift is still listed after a restart, so it was stored.
		restartToThemaList();
		assertEquals(1, Applet.messageBox.gift.GetListCnt());

		int coins = hero().GetCoinCnt();
		tapBottom(2, 15);
		tap(560, 360);		// Receive on the first row
		// Receiving the first row pays 2500 coins and empties the list.
		assertEquals(coins + 2500, hero().GetCoinCnt());
		assertEquals(0, Applet.messageBox.gift.GetListCnt());

		// After another restart the gift does not come back and the coins hold, so it is paid
		// once.
		restartToThemaList();
		assertEquals(0, Applet.messageBox.gift.GetListCnt());
		assertEquals(coins + 2500, hero().GetCoinCnt());
	}

	@Test
	public void rankingFromWorksShowsTheBestScore() {
		StartTest.toThemaList();
		// UpdateGameResult reads the current GameMission. A fresh mission per score gives two
		// separate results, 4321 and then 1000.
		GameMain.gameMission = new GameMission();
		GameMain.gameMission.AddScore(4321);
		Applet.gameResult.UpdateGameResult();
		GameMain.gameMission = new GameMission();
		GameMain.gameMission.AddScore(1000);
		Applet.gameResult.UpdateGameResult();

		tapBottom(1, 10);
		ticks(10);
		tap(470, 1190);		// ranking button
		waitFor(11);
		// The later, lower score does not replace the best.
		assertEquals(4321, Applet.gameRank.bestScore);
	}

	@Test
	public void catThemaOpensAfterHundredDogStages() {
		StartTest.toThemaList();
		// DATA_POS of thema 0 is the cleared stage count. At 40 the cat thema stays locked, and
		// the popup names the 60 stages still missing.
		Applet.themaManager.SetData(0, ThemaManager.DATA_POS, 40);
		tap(360, 530);
		tap(360, 530);
		waitFor(41);
		assertTrue(((Canvas_Popup)Applet.getActiveCanvas()).text.contains("60"));
		tap(360, 760);		// OK
		waitFor(4);

		Applet.themaManager.SetData(0, ThemaManager.DATA_POS, 100);
		tap(360, 530);
		tap(360, 530);
		waitFor(41);
		tap(230, 760);		// Select
		ticks(60);
		// The daily bonus, screen 14, may open after the selection; Back closes it.
		if (Applet.getActiveCanvasId() == 14)
			back();		// the daily bonus
		ticks(40);
		assertEquals(5, Applet.getActiveCanvasId());
		assertEquals(ThemaManager.THEMA_CAT, Applet.themaManager.GetCurThema());
	}

	/** Progress the game's way: coins and cleared stages, each saved. */
	static void setProgress(int coins, int stages) {
		// AddCoinCnt takes a difference, so target minus current sets the total. For example,
		// holding 1234 and asking for 50 adds -1184.
		hero().AddCoinCnt(coins - hero().GetCoinCnt(), true);
		Applet.themaManager.SetData(0, ThemaManager.DATA_POS, stages);
		// Saves the changed progress the way the game saves it.
		Applet.SaveFile(14, 0, 0);
	}

	/** Options, save-or-load button p, OK, and OK on the outcome. */
	static void optionsAndConfirm(int p) {
		tapBottom(3, 7);
		// Three buttons 205 apart around the centre, 200 below it. This test uses p 0 for save, 1
		// for cloud and 2 for shared.
		tap(Graph.lcd_cw - 205 + p * 205, Graph.lcd_ch + 200);
		waitFor(40);
		// The first tap is OK on popup 40; the second is OK on the outcome popup.
		tap(230, 760);
		tap(360, 760);
	}

	@Test
	public void savedGameComesBackFromSharedAndCloud() {
		StartTest.toThemaList();
		setProgress(1234, 12);
		optionsAndConfirm(0);
		waitFor(7);
		// The save leaves a message in infoString longer than one character.
		assertTrue(Applet.infoString.length() > 1);
		back();
		waitFor(4);

		// Progress is changed to 50 coins and 30 stages, so each load must bring back 1234 and 12.
		setProgress(50, 30);
		optionsAndConfirm(2);		// shared
		waitFor(4);
		assertEquals(1234, hero().GetCoinCnt());
		assertEquals(12, Applet.themaManager.GetData(0, ThemaManager.DATA_POS));

		setProgress(50, 30);
		optionsAndConfirm(1);		// cloud
		waitFor(4);
		assertEquals(1234, hero().GetCoinCnt());
		assertEquals(12, Applet.themaManager.GetData(0, ThemaManager.DATA_POS));
	}

	static Bitmap frame() {
		// Paints one frame off-screen at game size by swapping Graph.g, then restores the old
		// canvas so the activity's own drawing is unaffected.
		Bitmap b = Bitmap.createBitmap(Graph.lcd_w, Graph.lcd_h, Bitmap.Config.ARGB_8888);
		Canvas keep = Graph.g;
		Graph.g = new Canvas(b);
		Applet.Paint();
		Graph.g = keep;
		return b;
	}

	@Test
	public void calendarAnimalMoves() {
		StartTest.toCalendar();
		// the animal stands right of the house sign: x 130..210, feet at y 355
		Bitmap a = frame();
		// Only tick changes between the two frames; no Update runs.
		Applet.tick += 8;
		Bitmap b = frame();
		int differ = 0;
		// Compares the box x 130..214, y 260..359 around the animal. More than 50 differing pixels
		// counts as movement.
		for (int y = 260; y < 360; y++)
			for (int x = 130; x < 215; x++)
				if (a.getPixel(x, y) != b.getPixel(x, y))
					differ++;
		assertTrue(differ > 50);
	}
}
