/*
 * Drives the game on Robolectric through GameDriver's taps and ticks, then checks screen ids,
 * diamonds and ad counters. Each test starts from StartTest.toCalendar, and tap points are in the
 * 720x1280 game space. The first test edits AdControl's enable times directly to skip the reward
 * gap rather than wait it out.
 */
package com.ellator.game.animpicpuzz;

import static com.ellator.game.animpicpuzz.GameDriver.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.ellator.game.animpicpuzz.ads.AdControl;
import com.ellator.game.animpicpuzz.ads.AdGame;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

/** Reward videos, full-screen ads between stages and the coupon dialog, played as a new user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class AdsTest {

	static int screen() {
		return Applet.getActiveCanvasId();
	}

	static int dia() {
		return CharacterManager.defaultHeroData.GetDiaCnt();
	}

	@Test
	public void rewardVideoFromPreparePaysAndWaitsTheGap() {
		StartTest.toCalendar();
		tap(70, 488);			// 1 January
		ticks(40);
		int before = dia();

		tap(595, 1105);			// the video button
		ticks(20);
		// The video button opens screen 20. Watching leads to 19, and the diamonds do not change
		// until its OK.
		assertEquals(20, screen());
		tap(360, 790);			// watch
		ticks(20);
		assertEquals(19, screen());
		assertEquals(before, dia());	// paid on closing
		tap(360, 850);			// OK
		ticks(60);
		assertEquals(12, screen());
		// The reward is VIDEO_COMP_DIA[0], added only after the OK tap returns to screen 12.
		assertEquals(before + AdGame.VIDEO_COMP_DIA[0], dia());

		// the button stays away for the configured gap
		AdControl ad = Applet.netManager.adControl;
		// The configured gap is in minutes; times 60000 gives ms, so a gap of 5 is 300000 ms.
		long gap = fbrconfig.getREWARD_ADS_TIME_GAP() * 60000L;
		long wait = ad.videoRewardEnableTick - ClbUtil.CurrentTimeMs();
		// Allows up to 5 s to have passed since the enable time was set when the reward was paid.
		assertTrue(wait > gap - 5000 && wait <= gap);
		tap(595, 1105);
		ticks(20);
		// While the gap lasts, the button does nothing and screen 12 stays on top.
		assertEquals(12, screen());
		// Both the enable tick and the slot time at curIdx_rv are moved back by the gap, as if it
		// had elapsed.
		ad.videoRewardEnableTick -= gap;		// the gap passes
		ad.videoRewardEnableTime[ad.curIdx_rv] -= gap;
		tap(595, 1105);
		ticks(20);
		assertEquals(20, screen());
	}

	@Test
	public void fullScreenAdAfterTheConfiguredStages() {
		StartTest.toCalendar();
		AdControl ad = Applet.netManager.adControl;
		// The stage count comes from an app integer resource, so the loop follows whatever value
		// it holds.
		int gap = mainActivity.gameView.getResources().getInteger(R.integer.full_ad_stage_gap);

		// each stage started (screen 50 reports it), then back to the calendar through the thema list
		for (int i = 1; i <= gap; i++) {
			// StageStart is called directly, as a started stage would report it, rather than
			// playing a stage.
			ad.StageStart();
			back();
			ticks(40);
			tap(360, 240);
			ticks(5);
			tap(360, 240);
			ticks(40);
			// The full-screen ad shows as screen 19 only after the gap-th stage; earlier rounds
			// end on the calendar, screen 5.
			assertEquals(i == gap ? 19 : 5, screen());
		}
		// Exactly one full-screen ad played in the whole loop.
		assertEquals(1, ad.fullPlayCnt);
	}

	@Test
	public void couponDialogAnswersWithTheServersErrors() {
		StartTest.toCalendar();
		tap(420, 1220);			// options
		ticks(30);
		tap(500, 980);			// coupon
		ticks(5);
		// The coupon dialog is made of Android views added to gameView, not a game screen, so its
		// widgets are found by id.
		TextView text = mainActivity.gameView.findViewById(R.id.coupon_text);
		assertEquals(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ENTER], text.getText().toString());

		mainActivity.gameView.findViewById(R.id.coupon_button).performClick();
		// An empty field answers with the not-sent error.
		assertEquals(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERR_NOT_SEND_COUPON], text.getText().toString());
		((EditText)mainActivity.gameView.findViewById(R.id.coupon_edit)).setText(" FREE-100 ");
		mainActivity.gameView.findViewById(R.id.coupon_button).performClick();
		// The code " FREE-100 " gets the not-a-coupon message.
		assertEquals(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERR_ISNOT_COUPON], text.getText().toString());

		mainActivity.gameView.findViewById(R.id.coupon_exit).performClick();
		// Exit removes the dialog's views and leaves options screen 7 on top.
		assertNull(mainActivity.gameView.findViewById(R.id.coupon_text));
		assertEquals(7, screen());
	}
}
