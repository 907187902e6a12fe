/*
 * Checks CharacterManager's static calendar arithmetic: month lengths that add up to the stage
 * count, stage index to month and day and back, weekday and day-colour lookups, and picture ids.
 */
package com.ellator.game.animpicpuzz.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calendar rules: a 365-day year of 12 months whose day 0 is a Sunday. */
@RunWith(RobolectricTestRunner.class)
public class CharacterManagerTest {

	@Test
	public void monthsMakeTheYear() {
		int sum = 0;
		for (byte d : CharacterManager.dayCntByMonth) sum += d;
		assertEquals(12, CharacterManager.dayCntByMonth.length);
		assertEquals(ThemaManager.ThemaStageMax, sum);
	}

	@Test
	public void stageMonthDayRoundTrip() {
		for (int s = 0; s < ThemaManager.ThemaStageMax; s++) {
			int month = CharacterManager.GetMonthByDayCnt(s);
			int day = CharacterManager.GetDayByDayCnt(s);
			// Every stage index must survive being split into a month and day and rebuilt.
			assertEquals(s, CharacterManager.GetStackDayByMonthDay(month, day));
		}
		// The stage index where a month begins is the sum of the months before it: 31 for
		// February, 334 for December.
		assertEquals(31, CharacterManager.GetStackDayByMonth(1));
		assertEquals(334, CharacterManager.GetStackDayByMonth(11));
		// a fully cleared theme (count 365) still maps to the last day
		assertEquals(11, CharacterManager.GetMonthByDayCnt(365));
		assertEquals(30, CharacterManager.GetDayByDayCnt(365));
	}

	@Test
	public void weekdaysAndColours() {
		assertEquals(CharacterManager.WEEK_SUN, CharacterManager.GetWeekByDayCnt(0));
		// Day 71 is ten whole weeks after the Sunday of day 0 plus one day, so a Monday.
		assertEquals(CharacterManager.WEEK_MON, CharacterManager.GetWeekByDayCnt(7 * 10 + 1));
		assertEquals(3, CharacterManager.GetWeekByMonthDay(1, 0));		// Feb 1 is a Wednesday
		assertEquals(2, CharacterManager.GetColorDayByMonthDay(0, 0));	// Sunday
		assertEquals(1, CharacterManager.GetColorDayByMonthDay(0, 6));	// Saturday
		assertEquals(0, CharacterManager.GetColorDayByMonthDay(0, 1));
		assertEquals(2, CharacterManager.GetColorDayByMonthDay(11, 30));	// day 364
	}

	@Test
	public void pictureIds() {
		assertEquals(2000, CharacterManager.GetResIdByDayCnt(0, 0));
		assertEquals(2764, CharacterManager.GetResIdByMonthDay(1, 11, 30));
	}
}
