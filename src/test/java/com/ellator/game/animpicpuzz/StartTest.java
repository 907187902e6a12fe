package com.ellator.game.animpicpuzz;

import static com.ellator.game.animpicpuzz.GameDriver.*;
import static org.junit.Assert.*;

import com.ellator.game.animpicpuzz.canvas.Canvas_Menu;
import com.ellator.game.animpicpuzz.canvas.data.View_MainMenuManager;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.ClbSound;
import com.ellator.game.animpicpuzz.lib.myImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start and the menu side of the game, driven through mainActivity with touches and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class StartTest {

	/** First launch: language screen; English; logo, title and the thema list follow. */
	static void toThemaList() {
		start();
		ticks(40);
		assertEquals(30, Applet.getActiveCanvasId());
		tap(360, 990);		// English row
		tap(650, 830);		// close
		ticks(40);
		assertEquals(2, Applet.getActiveCanvasId());
		titleToThemaList();
	}

	/** From the logo: the title, then any tap after 60 ticks opens the thema list. */
	static void titleToThemaList() {
		waitFor(3);
		ticks(70);
		tap(360, 640);
		waitFor(4);
	}

	/** Dog thema tapped twice: its month calendar, after the daily bonus is closed. */
	static void toCalendar() {
		toThemaList();
		themaToCalendar();
	}

	static void themaToCalendar() {
		tap(360, 240);
		ticks(5);
		tap(360, 240);
		ticks(60);
		if (Applet.getActiveCanvasId() == 14)
			back();
		waitFor(5);
	}

	@Test
	public void firstLaunchChoosesLanguageAndRestartSkipsIt() {
		toThemaList();
		assertEquals(1, Applet.language);
		assertEquals("OK", LanguageGlobal.STR_SRC_WORD[26]);
		restart();
		ticks(40);
		assertEquals(2, Applet.getActiveCanvasId());
		assertEquals(1, Applet.language);
	}

	@Test
	public void calendarChangesMonthOpensFirstDayAndRefusesLockedDay() {
		toCalendar();
		View_MainMenuManager calendar = Applet.mainmenuManager;
		myImage january = calendar.imgMonFace;
		drag(600, 700, 150, 700);
		ticks(40);
		assertEquals(1, calendar.curMonth);
		assertFalse(ResourceManager.imgResHashTable.containsValue(january));	// released

		// a short drag right shows January's faces beside February; one to the left then shows
		// March, which is locked, so no faces are held for it
		drag(300, 700, 380, 700);
		assertNotNull(calendar.imgMonFace2);
		ticks(20);
		drag(380, 700, 300, 700);
		assertNull(calendar.imgMonFace2);
		ticks(20);
		drag(150, 700, 600, 700);
		ticks(40);
		assertEquals(0, Applet.mainmenuManager.curMonth);

		tap(168, 488);		// 2 January: not open yet
		ticks(20);
		assertEquals(5, Applet.getActiveCanvasId());

		tap(70, 488);		// 1 January: the first stage
		ticks(40);
		assertEquals(12, Applet.getActiveCanvasId());
		assertEquals(0, Applet.themaManager.GetCurStage());
	}

	@Test
	public void optionsSwitchSoundMusicVibrationAndKeepThem() {
		toThemaList();
		tap(420, 1220);		// bottom button 3: options
		ticks(40);
		assertEquals(7, Applet.getActiveCanvasId());
		tap(550, 460);		// effects off
		tap(550, 560);		// music off
		tap(550, 660);		// vibration off
		assertEquals(0, Applet.soundVolume);
		assertEquals(0, Applet.bgmVolume);
		assertEquals(0, ClbSound.getVibration());
		tap(620, 1200);		// close saves the settings
		ticks(40);
		assertEquals(4, Applet.getActiveCanvasId());

		restart();
		assertEquals(0, Applet.soundVolume);
		assertEquals(0, Applet.bgmVolume);
		assertEquals(0, ClbSound.getVibration());
	}

	@Test
	public void helpOpensFromTheOptionsAndItsArrowsTurnAndWrapThePages() {
		toThemaList();
		tap(420, 1220);		// options
		waitFor(7);
		tap(500, 1090);		// help
		waitFor(8);
		Canvas_Menu help = (Canvas_Menu)Applet.getActiveCanvas();
		assertEquals(0, help.menuTap);
		tap(560, 965);		// next page
		assertEquals(1, help.menuTap);
		tap(160, 965);
		tap(160, 965);		// back past the first page to the sixth
		assertEquals(5, help.menuTap);
		tap(360, 965);		// close
		waitFor(7);
		assertNull(Applet.imgTemp[19]);
		assertNotNull(Applet.imgTemp[18]);
	}

	@Test
	public void albumsOpenFromTheBottomBarAndClose() {
		toCalendar();
		tap(75, 1220);
		ticks(40);
		assertEquals(16, Applet.getActiveCanvasId());
		back();
		ticks(60);
		assertEquals(5, Applet.getActiveCanvasId());

		back();				// back to the thema list
		ticks(60);
		assertEquals(4, Applet.getActiveCanvasId());
		tap(75, 1220);		// bottom button 0 on the thema list: album animal
		ticks(40);
		assertEquals(17, Applet.getActiveCanvasId());
		back();
		ticks(60);
		assertEquals(4, Applet.getActiveCanvasId());
	}
}
