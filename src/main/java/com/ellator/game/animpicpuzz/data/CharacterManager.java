package com.ellator.game.animpicpuzz.data;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.canvas.data.View_Works;

/**
 * The hero, the calendar (one stage per day of a 365-day year whose day 0 is a Sunday) and the
 * stage tables, shared by both themes.
 */
public class CharacterManager {

	/** weekdays; a calendar row starts on Sunday */
	public static final int WEEK_SUN		= 0;
	public static final int WEEK_MON		= 1;
	public static final int WEEK_SAT		= 6;
	public static final int WEEK_MAXNUM		= 7;

	/** days per month of a non-leap year (sum 365 = ThemaManager.ThemaStageMax) */
	public static byte[] dayCntByMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/** the player's data, saved as file kind 3 with defaultHeroIndex */
	public static CharacterData defaultHeroData = new CharacterData();
	public static int defaultHeroIndex = 0;

	/**
	 * 11 per stage: moves, block colours in play, mission count, then 4 pairs of mission type
	 * (1-7 block colour, 8 clay, 9 trap, 10 box, 11 stone, 12 flower) and target count.
	 */
	public static byte[] missionArray;

	/** 5 per stage: pattern index (0..3 of GameData.patternSourceArray_1), back, trap, box and fill counts */
	public static short[] patternArray;

	/** 4 per stage, percent of new blocks: [0] flower, [1] coin block, [2] jewel block, [3] special block */
	public static byte[] specialBlockRatio;

	/** score for one star, per stage */
	public static int[] starScore;

	/** multipliers of starScore for two stars, three stars and the gauge maximum */
	public static float starScore2_story	= 1.5F;
	public static float starScore3_story	= 2.0F;
	public static float starScoreMax_story	= 2.5F;

	/** 2 per stage: first 3-star reward type (0 diamonds, 1 coins) and amount */
	public static short[] compensation_3star_story;

	static {
		int max = ThemaManager.ThemaStageMax;
		missionArray = new byte[max * 11];
		patternArray = new short[max * 5];
		specialBlockRatio = new byte[max * 4];
		starScore = new int[max];
		compensation_3star_story = new short[max * 2];

		for (int s = 0; s < max; s++) {
			int kinds = s < 30 ? 5 : (s < 120 ? 6 : 7);
			// obstacle of the stage: 0 none, 1 clay (back list), 2 trap, 3 box, 4 stone (fill
			// list), 5 flower (spawned by ratio); stages 0-6 have none, later ones cycle, and
			// from stage 120 a second one joins
			int ob = s < 7 ? 0 : s % 6;
			int ob2 = (s >= 120 && ob != 0) ? ob % 5 + 1 : 0;
			int obCnt = 6 + s / 40;

			int m = s * 11;
			missionArray[m] = (byte)(22 + s / 24);
			missionArray[m + 1] = (byte)kinds;
			int n = 0;
			int plain = (ob == 0 ? 2 : 1) + (s >= 90 ? 1 : 0);
			for (int i = 0; i < plain; i++, n++) {
				missionArray[m + 3 + n * 2] = (byte)(1 + (s + i * 2) % kinds);
				missionArray[m + 4 + n * 2] = (byte)(8 + s / 10);
			}
			int p = s * 5;
			// patterns 0-3 of GameData, and every fifth stage pattern 90 (GameData.patternSourceArray_2)
			patternArray[p] = (short)(s % 5 == 4 ? 90 : s % 4);
			for (int k = 0; k < 2; k++) {
				int o = k == 0 ? ob : ob2;
				if (o == 0) continue;
				missionArray[m + 3 + n * 2] = (byte)(7 + o);
				if (o == 5) {
					missionArray[m + 4 + n * 2] = (byte)(3 + s / 50);
					specialBlockRatio[s * 4] = 10;
				} else {
					missionArray[m + 4 + n * 2] = (byte)obCnt;
					patternArray[p + o] = (short)obCnt;
				}
				n++;
			}
			missionArray[m + 2] = (byte)n;

			specialBlockRatio[s * 4 + 1] = (byte)(2 + s / 60);
			specialBlockRatio[s * 4 + 2] = (byte)(s / 120);
			specialBlockRatio[s * 4 + 3] = (byte)(s < 30 ? 0 : 1 + s / 120);

			starScore[s] = 1000 + s * 4;

			// every fifth stage gives diamonds, the others coins
			if (s % 5 == 4) {
				compensation_3star_story[s * 2] = 0;
				compensation_3star_story[s * 2 + 1] = (short)(3 + s / 100);
			} else {
				compensation_3star_story[s * 2] = 1;
				compensation_3star_story[s * 2 + 1] = (short)(50 + s / 30 * 10);
			}
		}
	}

	/** stage index of day 0 of the month */
	public static int GetStackDayByMonth(int month) {
		int stack = 0;
		for (int i = 0; i < month; i++) stack += dayCntByMonth[i];
		return stack;
	}

	public static int GetStackDayByMonthDay(int month, int day) {
		return GetStackDayByMonth(month) + day;
	}

	/** month 0-11 of a stage; counts at or past the year's end give the last day */
	public static int GetMonthByDayCnt(int dayCnt) {
		if (dayCnt >= ThemaManager.ThemaStageMax) dayCnt = ThemaManager.ThemaStageMax - 1;
		int month = 0;
		while (month < 11 && dayCnt >= dayCntByMonth[month]) {
			dayCnt -= dayCntByMonth[month];
			month++;
		}
		return month;
	}

	/** 0-based day within the month of a stage */
	public static int GetDayByDayCnt(int dayCnt) {
		if (dayCnt >= ThemaManager.ThemaStageMax) dayCnt = ThemaManager.ThemaStageMax - 1;
		return dayCnt - GetStackDayByMonth(GetMonthByDayCnt(dayCnt));
	}

	/** weekday of a stage; day 0 of the year is a Sunday */
	public static int GetWeekByDayCnt(int dayCnt) {
		return (WEEK_SUN + dayCnt) % WEEK_MAXNUM;
	}

	public static int GetWeekByMonthDay(int month, int day) {
		return GetWeekByDayCnt(GetStackDayByMonthDay(month, day));
	}

	/** digit colour of a day: 2 Sunday, 1 Saturday, 0 other days */
	public static int GetColorDayByMonthDay(int month, int day) {
		int week = GetWeekByMonthDay(month, day);
		if (week == WEEK_SUN) return 2;
		if (week == WEEK_SAT) return 1;
		return 0;
	}

	/** picture id of a day: i_c_00_* from 2000, i_c_01_* from 2400 */
	public static int GetResIdByDayCnt(int theme, int dayCnt) {
		if (dayCnt >= ThemaManager.ThemaStageMax) dayCnt = ThemaManager.ThemaStageMax - 1;
		return ThemaManager.ThemaResourceStartIndex[theme] + dayCnt;
	}

	public static int GetResIdByMonthDay(int theme, int month, int day) {
		return GetResIdByDayCnt(theme, GetStackDayByMonthDay(month, day));
	}

	/**
	 * The newest open day was cleared: the next day opens, and the stage works may reach a step.
	 * The caller saves the theme.
	 */
	public static void StoryEpisodeClearProcess() {
		Applet.themaManager.SetData(ThemaManager.DATA_POS, Applet.themaManager.GetData(ThemaManager.DATA_POS) + 1);
		Applet.works.UpdateResult(View_Works.WORKS_KIND_STAGE);
	}
}
