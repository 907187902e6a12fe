package com.ellator.game.animpicpuzz.canvas.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.TouchScreen;
import com.ellator.game.animpicpuzz.cdata.Sound;
import com.ellator.game.animpicpuzz.data.CharacterData;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.game.Game_Compensation;
import com.ellator.game.animpicpuzz.game.LanguageGlobal;
import com.ellator.game.animpicpuzz.game.SkillBox;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbUtil;
import com.ellator.game.animpicpuzz.lib.Graph;
import com.ellator.game.animpicpuzz.lib.myImage;

import java.util.TimeZone;

/**
 * Screen 18: the slot machine. Pulling the lever (or tapping the machine) uses the daily free
 * spin, else one bought spin, turns three reels and pays what they land on into the hero's
 * wallet: three alike by the pay table, two alike PAY_TWO coins, none PAY_NONE coins. With no spin
 * left the lever opens the shop's spin tab, as the "get spins" button always does. UpdateGame
 * returns 1 once it is closed.
 */
public class View_DailySpin {

	/**
	 * reel symbols (parts of i_slot_icon_box): coin, coin bag, diamond, diamond box, star; part
	 * SYMBOL_MAX is the "any symbol" of the pay table
	 */
	public static final int SYMBOL_MAX = 5;
	public static final int REEL_MAX = 3;
	/** how often each symbol comes up on a reel */
	static final int[] WEIGHT = { 40, 25, 18, 12, 5 };
	/** three of a symbol: Game_Compensation kind and amount */
	public static final int[][] PAY_THREE = { { 1, 300 }, { 1, 1000 }, { 0, 5 }, { 0, 15 }, { 0, 50 } };
	public static final int PAY_TWO = 100, PAY_NONE = 30;

	public static final int STATE_READY = 0, STATE_PULL = 1, STATE_SPIN = 2, STATE_RESULT = 3;
	static final int PULL_TICKS = 8, STOP_FIRST = 24, STOP_GAP = 12;
	static final int CELL = 130;
	static final int KEY_LEVER = 16, KEY_GET_SPINS = 5;

	public int tick, state, stateTick;
	public boolean bEnd;
	/** the symbol each reel lands on (before the first spin, a few that pay nothing) */
	public int[] reel = { 0, 2, 4 };
	/** what the last spin paid */
	public Game_Compensation gain = new Game_Compensation();

	myImage imgBody, imgLever, imgArrow, imgLight, imgRound, imgGetSpins, imgIcon, imgGainFrame;

	// layout: the machine, its reels, the lever and the boxes below
	static final int BODY_X = 330, BODY_Y = 480, LEVER_X = 640, LEVER_Y = 560, GAIN_Y = 760, GET_Y = 1165;

	public View_DailySpin() {
	}

	public void Init() {
		tick = 0;
		bEnd = false;
		ChangeState(STATE_READY);
		if (imgBody == null) {
			imgBody = ClbLoader.CreateImage(1621);
			imgLever = ClbLoader.CreateImage(1622);
			imgArrow = ClbLoader.CreateImage(1623);
			imgLight = ClbLoader.CreateImage(1624);
			imgRound = ClbLoader.CreateImage(1625);
			imgGetSpins = ClbLoader.CreateImage(1626);
			imgIcon = ClbLoader.CreateImage(1627);
			imgGainFrame = ClbLoader.CreateImage(1628);
		}
	}

	void ChangeState(int s) {
		state = s;
		stateTick = 0;
	}

	public void TouchSetting(int x, int y) {
		TouchScreen.SetButton_Clr(Graph.lcd_w - 60, 195);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(KEY_LEVER, LEVER_X, LEVER_Y - 65, 130, 200, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(KEY_LEVER, BODY_X, BODY_Y, 520, 380, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(KEY_GET_SPINS, Graph.lcd_cw, GET_Y, 300, 80, 1, 1, 0, 0);
	}

	/** Keys wait while the reels turn. */
	public void InputKey(int key) {
		if (state == STATE_PULL || state == STATE_SPIN)
			return;
		if (Applet.KeyPressCheck(17)) {
			Applet.ChangeMoveTick(-5, 17);
			bEnd = true;
		} else if (Applet.KeyPressCheck(KEY_GET_SPINS)) {
			Applet.ChangeMoveTick(-5, KEY_GET_SPINS);
			Applet.changeNextScreenDirect(6, 1, 0, SkillBox.CASH_TAP_SLOT);
		} else if (Applet.KeyPressCheck(KEY_LEVER)) {
			Pull();
		}
	}

	public static int SpinsLeft() {
		CharacterData hero = CharacterManager.defaultHeroData;
		return hero.GetDailyFreeSpin() + hero.GetSpinCnt();
	}

	/** Uses a spin (the free one first) and draws the reels' symbols, or offers the spin shop. */
	void Pull() {
		CharacterData hero = CharacterManager.defaultHeroData;
		if (SpinsLeft() <= 0) {
			Sound.SetEf(29);
			Applet.changeNextScreenDirect(6, 1, 0, SkillBox.CASH_TAP_SLOT);
			return;
		}
		if (hero.GetDailyFreeSpin() > 0)
			hero.SetDailyFreeSpin((byte)0);
		else
			hero.AddSpinCnt(-1);
		for (int r = 0; r < REEL_MAX; r++) {
			int n = ClbUtil.Rand(100);
			int s = 0;
			while (n >= WEIGHT[s])
				n -= WEIGHT[s++];
			reel[r] = s;
		}
		Sound.SetEf(25);
		ChangeState(STATE_PULL);
	}

	/** The pay of the symbols landed on. */
	void SetGain() {
		if (reel[0] == reel[1] && reel[1] == reel[2])
			gain.Set(PAY_THREE[reel[0]][0], 0, PAY_THREE[reel[0]][1]);
		else if (reel[0] == reel[1] || reel[1] == reel[2] || reel[0] == reel[2])
			gain.Set(Game_Compensation.KIND_COIN, 0, PAY_TWO);
		else
			gain.Set(Game_Compensation.KIND_COIN, 0, PAY_NONE);
	}

	public int UpdateGame() {
		++tick;
		++stateTick;
		if (state == STATE_PULL && stateTick >= PULL_TICKS) {
			ChangeState(STATE_SPIN);
		} else if (state == STATE_SPIN) {
			int t = stateTick - STOP_FIRST;
			if (t >= 0 && t % STOP_GAP == 0)
				Sound.SetEf(26);
			if (t >= STOP_GAP * (REEL_MAX - 1)) {
				// the spin used and its pay are saved together
				SetGain();
				gain.Apply();
				Sound.SetEf(gain.value > PAY_NONE || gain.kind == Game_Compensation.KIND_DIA ? 24 : 40);
				ChangeState(STATE_RESULT);
			}
		}
		if (bEnd) {
			bEnd = false;
			return 1;
		}
		return 0;
	}

	/** How far reel r has scrolled, in pixels: it runs until its stop, then rests on its symbol. */
	int ReelOffset(int r) {
		int rest = reel[r] * CELL;
		if (state != STATE_SPIN)
			return rest;
		int left = STOP_FIRST + r * STOP_GAP - stateTick;
		if (left <= 0)
			return rest;
		return rest + left * 45;
	}

	/** Time to the local midnight, when the free spin comes back. */
	static long ToMidnight() {
		long now = ClbUtil.CurrentTimeMs();
		long day = 86400000L;
		return day - (now + TimeZone.getDefault().getOffset(now)) % day;
	}

	public void PaintGame() {
		CharacterData hero = CharacterManager.defaultHeroData;
		int cx = Graph.lcd_cw;
		Applet.DrawWoodCommonPopup(cx, 150, 1080, 1, 0, 0);
		Applet.DrawTitleBandString(cx, 150, 1, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SPIN]);

		// the machine: lights that chase while it turns and blink while it pays
		Graph.DrawImage(imgBody, BODY_X, BODY_Y, 0, 0, 0, 1, 1, 0, null);
		for (int i = 0; i < 7; i++) {
			boolean on = state == STATE_SPIN ? (tick / 2 + i) % 3 == 0 : state == STATE_RESULT ? tick / 6 % 2 == 0 : i % 2 == tick / 15 % 2;
			Graph.DrawImage(imgLight, BODY_X - 225 + i * 75, BODY_Y - 160, 0, on ? 0 : 1, 0, 1, 1, 0, null);
		}
		for (int r = 0; r < REEL_MAX; r++) {
			int x = BODY_X + (r - 1) * 160, y = BODY_Y + 20;
			Graph.SetColor(0xffffffff);
			Graph.FillRect(x, y, 140, 180, 1, 1);
			Graph.SetClip(x, y, 140, 180, 1, 1);
			int off = ReelOffset(r);
			int first = off / CELL;
			for (int k = -1; k <= 1; k++) {
				int s = ((first + k) % SYMBOL_MAX + SYMBOL_MAX) % SYMBOL_MAX;
				Graph.DrawImage(imgIcon, x, y + k * CELL - off % CELL, s, 0, 0, 1, 1, 0, null);
			}
			Graph.ResetClip();
		}

		// the lever, pressed down while pulled, with an arrow above it while a spin is left
		int pull = state == STATE_PULL ? Math.min(stateTick, PULL_TICKS / 2) * 2 * 10 : 0;
		if (state == STATE_PULL && stateTick > PULL_TICKS / 2)
			pull = (PULL_TICKS - stateTick) * 20;
		Graph.DrawImageScale(imgLever, LEVER_X, LEVER_Y, 0, 0, 0, 100, 100 - pull, 1, 2, 0, 0, null);
		int spins = SpinsLeft();
		if (spins > 0 && (state == STATE_READY || state == STATE_RESULT))
			Graph.DrawImage(imgArrow, LEVER_X, LEVER_Y - 175 + Math.abs(tick % 20 - 10), 0, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(imgRound, LEVER_X, LEVER_Y + 85, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawNum(Applet.imgNumber_Aura, LEVER_X, LEVER_Y + 85, 0, spins, 1, 1, -4, false);

		// the pay of the last spin, or when the next free spin comes
		Graph.DrawImage(imgGainFrame, cx, GAIN_Y, 0, 0, 0, 1, 1, 0, null);
		if (state == STATE_RESULT) {
			Applet.DrawOutlineString(cx, GAIN_Y, 1, 1, -1L, 0xff3a1e08L, "+ " + gain.ToString(0), 4, 3);
		} else if (hero.GetDailyFreeSpin() > 0) {
			Applet.DrawOutlineString(cx, GAIN_Y, 1, 1, -1L, 0xff3a1e08L, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SPIN_USE_FREE], 3, 3);
		} else {
			Applet.DrawOutlineString(cx, GAIN_Y, 1, 1, -1L, 0xff3a1e08L, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SPIN_REMAIN_TIME] + " " + Applet.GetStringDatesAll(ToMidnight(), 56, 1), 2, 3);
		}
		Applet.DrawShadowString(cx, GAIN_Y + 62, 1, 1, -12107979L, 0L, LanguageGlobal.STR_SRC_ETC_3[LanguageGlobal.STR_ETC_RESET_MIDNIGHT]);

		// the pay table: three alike in two columns, then any two alike
		Applet.DrawOutlineString(cx, 880, 1, 1, -2951L, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_TITLE_NAME_SLOT_TABLE], 3, 3);
		for (int i = 0; i <= SYMBOL_MAX; i++) {
			int x = i < 3 ? 80 : 400, y = 940 + (i % 3) * 62;
			int n = i < SYMBOL_MAX ? 3 : 2;
			for (int k = 0; k < n; k++)
				Graph.DrawImageScale(imgIcon, x + k * 45, y, i, 0, 0, 35, 35, 1, 1, 0, 0, null);
			int kind = i < SYMBOL_MAX ? PAY_THREE[i][0] : Game_Compensation.KIND_COIN;
			int value = i < SYMBOL_MAX ? PAY_THREE[i][1] : PAY_TWO;
			Applet.DrawCompensationIcon(x + 150, y, kind, 0, value, 36, 0, 0, 1, -2, Applet.imgNumber_Money);
		}

		// get more spins: it pulses when none is left
		int s = spins > 0 ? 100 : 100 + Math.abs(tick % 20 - 10);
		if (Applet.move_tick < 0 && Applet.moveValue == KEY_GET_SPINS)
			s -= Applet.move_tick * 2;
		Graph.DrawImageScale(imgGetSpins, cx, GET_Y, 0, 0, 0, s, s, 1, 1, 0, 0, null);
		Applet.DrawOutlineString(cx, GET_Y, 1, 1, -1L, 0xff145a1cL, "+ " + LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_SPIN], 3, 3);
	}
}
