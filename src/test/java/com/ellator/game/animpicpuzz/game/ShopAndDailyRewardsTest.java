package com.ellator.game.animpicpuzz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.GameDriver;
import com.ellator.game.animpicpuzz.canvas.data.View_DailySpin;
import com.ellator.game.animpicpuzz.data.CharacterData;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

/**
 * The shop, store purchases, free tickets, the daily spin and the daily bonus, played through the
 * running game from the thema list (screen 4): taps at game coordinates, the loop on
 * Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAndDailyRewardsTest {

	CharacterData hero;

	@Before
	public void start() {
		GameDriver.start();
		toThemaList();
	}

	@After
	public void stop() {
		Billing.paid = false;
	}

	void toThemaList() {
		Applet.popCanvasStackAll();
		Applet.postScreenChange(4, 0, 1, 0);
		ticks(40);
		hero = CharacterManager.defaultHeroData;
	}

	void restart() {
		GameDriver.restart();
		toThemaList();
	}

	static void ticks(int n) {
		GameDriver.ticks(n);
	}

	static void tap(int x, int y, int wait) {
		GameDriver.tap(x, y);
		ticks(wait);
	}

	static void back(int wait) {
		GameDriver.back();
		ticks(wait);
	}

	static int screen() {
		return Applet.getActiveCanvasId();
	}

	/** Buys the shop row at (x, y), checks the thanks popup and closes it. */
	void buy(int x, int y) {
		tap(x, y, 3);
		assertEquals(SkillBox.STATE_ERROR, Applet.skillBox.state);
		assertEquals(SkillBox.ERROR_BUY_DIA_THANKS, Applet.skillBox.mError);
		back(15);
	}

	@Test
	public void diamondsBuyCoinsATicketFillBoostersAndPlayItems() {
		tap(620, 45, 40);		// the top bar's coin +
		assertEquals(6, screen());
		assertEquals(SkillBox.CASH_TAP_COIN, Applet.skillBox.clickedCashTab);
		buy(540, 360);			// 500 coins for 5 diamonds
		assertEquals(45, hero.GetDiaCnt());
		assertEquals(1500, hero.GetCoinCnt());
		back(40);
		assertEquals(4, screen());

		hero.AddTicketCnt(-2);
		Applet.changeNextScreenDirect(6, 1, 0, SkillBox.CASH_TAP_TICKET);
		ticks(40);
		buy(540, 860);			// fill to five for 5 diamonds; the full tab then closes
		assertEquals(40, hero.GetDiaCnt());
		assertEquals(5, hero.GetTicketCnt());
		ticks(40);
		assertEquals(4, screen());

		Applet.SetCipher(5, 1);
		Applet.changeNextScreenDirect(6, 1, 0, SkillBox.CASH_TAP_BOOSTER);
		ticks(40);
		buy(540, 640);			// three of booster 1 for 20 diamonds
		assertEquals(20, hero.GetDiaCnt());
		assertEquals(4, hero.GetPreItemCnt(1));
		back(40);

		Applet.SetCipher(5, 0);
		Applet.changeNextScreenDirect(6, 1, 0, SkillBox.CASH_TAP_GAMEITEM);
		ticks(40);
		buy(540, 640);			// three of play item 0 for 15 diamonds
		assertEquals(5, hero.GetDiaCnt());
		assertEquals(4, hero.GetPlayItemCnt(0));

		restart();
		assertEquals(5, hero.GetDiaCnt());
		assertEquals(1500, hero.GetCoinCnt());
		assertEquals(4, hero.GetPlayItemCnt(0));
	}

	@Test
	public void tooFewDiamondsTurnToTheDiamondTabWhosePacksNeedTheStore() {
		hero.ApplyUseDiaCoin(0, hero.GetDiaCnt());
		tap(620, 45, 40);
		tap(540, 360, 25);		// coins for diamonds, with none
		assertEquals(SkillBox.CASH_TAP_ITEM_DIA, Applet.skillBox.clickedCashTab);

		tap(540, 500, 20);		// the 110-diamond pack: the store asks first
		assertEquals(GameNetConnect.SCREEN_ASK, screen());
		tap(210, 770, 80);		// pay: the store answers unpaid
		assertEquals(GameNetConnect.SCREEN_RESULT, screen());
		assertEquals(LanguageGlobal.STR_NET_PURCHASE_FAIL, Applet.gameNet.netMessage);
		assertEquals(0, hero.GetDiaCnt());
		tap(360, 770, 40);		// back in the shop, on the tab it was opened with
		assertEquals(6, screen());
		assertEquals(SkillBox.CASH_TAP_COIN, Applet.skillBox.clickedCashTab);

		Billing.paid = true;
		tap(540, 360, 25);
		tap(540, 500, 20);
		tap(210, 770, 80);
		assertEquals(LanguageGlobal.STR_NET_PURCHASE_SUCCESS, Applet.gameNet.netMessage);
		assertEquals(110, hero.GetDiaCnt());
	}

	@Test
	public void aSpentTicketComesBackTenMinutesLater() {
		hero.AddTicketCnt(-1);
		ticks(1);
		long due = Applet.freeCharge.GetTimeCnt();
		assertEquals(1, Applet.freeCharge.GetState());
		assertTrue(due - ClbUtil.CurrentTimeMs() > SkillBox.FREE_CHARGY_TIME - 5000);

		restart();				// the count goes on after a restart
		assertEquals(4, hero.GetTicketCnt());
		assertEquals(due, Applet.freeCharge.GetTimeCnt());

		Applet.freeCharge.timeCnt -= SkillBox.FREE_CHARGY_TIME;	// ten minutes pass
		ticks(1);
		assertEquals(5, hero.GetTicketCnt());
	}

	@Test
	public void theDailySpinPaysOnceThenAsksForSpins() {
		hero.SetDailyFreeSpin((byte)1);
		int dia = hero.GetDiaCnt(), coins = hero.GetCoinCnt();
		tap(535, 1220, 30);		// bottom button 4
		assertEquals(18, screen());
		tap(640, 495, 80);		// the lever
		View_DailySpin spin = Applet.dailySpin;
		assertEquals(View_DailySpin.STATE_RESULT, spin.state);
		assertEquals(0, View_DailySpin.SpinsLeft());
		assertTrue(spin.gain.value > 0);
		if (spin.gain.kind == Game_Compensation.KIND_DIA)
			assertEquals(dia + spin.gain.value, hero.GetDiaCnt());
		else
			assertEquals(coins + spin.gain.value, hero.GetCoinCnt());

		tap(640, 495, 40);		// no spin left: the shop's spin tab
		assertEquals(6, screen());
		assertEquals(SkillBox.CASH_TAP_SLOT, Applet.skillBox.clickedCashTab);
	}

	@Test
	public void theFirstCalendarVisitOfADayShowsTheBonus() {
		int coins = hero.GetCoinCnt();
		Applet.changeNextScreenPush(5, 0, 1, 0);
		ticks(40);
		assertEquals(14, screen());
		assertEquals(coins + 100, hero.GetCoinCnt());
		assertEquals(1, Applet.enterBonus.GetTotalDays());
		assertEquals(1, hero.GetDailyFreeSpin());
		tap(360, 920, 30);
		assertEquals(5, screen());

		restart();				// the second visit that day
		Applet.changeNextScreenPush(5, 0, 1, 0);
		ticks(40);
		assertEquals(5, screen());
		assertEquals(coins + 100, hero.GetCoinCnt());

		Applet.enterBonus.lastDay--;	// the next day
		back(40);
		Applet.changeNextScreenPush(5, 0, 1, 0);
		ticks(40);
		assertEquals(14, screen());
		assertEquals(coins + 300, hero.GetCoinCnt());
		assertEquals(2, Applet.enterBonus.GetTotalDays());
	}
}
