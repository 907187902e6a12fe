/*
 * Checks ClbTextData word wrapping through a helper that wraps into text slot 1. The helper
 * confirms that the reported line count matches the stored lines and that every line fits the
 * requested width.
 */
package com.ellator.game.animpicpuzz.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClbTextDataTest {

	String[] wrap(String text, int width) {
		ClbTextData.SetTextIndex(1);
		ClbTextData.WordWrappingPage(text, width, 200, 30, 1);
		String[] lines = ClbTextData.lines[1];
		assertEquals(lines.length, ClbTextData.GetParsingTextTotalLine());
		for(String l : lines)
			assertTrue(l + " too wide", ClbTextData.GetStringWidth(l) <= width);
		return lines;
	}

	@Test
	public void wordsWrapWithinWidthAndNoneIsLost() {
		String text = "the quick brown fox jumps over the lazy dog again and again";
		String[] lines = wrap(text, ClbTextData.GetStringWidth("the quick brown"));
		assertTrue(lines.length >= 4);
		// Joining with single spaces rebuilds the text, so each break eats exactly one space and
		// no word is split or dropped.
		assertEquals(text, String.join(" ", lines));
	}

	@Test
	public void newlineBreaksAndTextWithoutSpacesBreaksByCharacter() {
		String[] lines = wrap("short\nnext", 1000);
		assertEquals(2, lines.length);
		// The newline forces a break even at width 1000, and it does not appear in the following
		// line.
		assertEquals("next", lines[1]);

		String cjk = "日本語の文章には空白がありません";
		lines = wrap(cjk, ClbTextData.GetStringWidth("日本語の"));
		assertTrue(lines.length >= 4);
		// With no spaces, breaks fall between characters, so joining with no separator restores
		// the text.
		assertEquals(cjk, String.join("", lines));
	}
}
