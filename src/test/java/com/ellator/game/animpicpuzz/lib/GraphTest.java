/*
 * Draws cells of a small sprite sheet onto a 20x20 bitmap through Graph.g and reads pixels back to
 * check anchoring, mirroring and which frames may draw. setUp builds an 8x6 sheet cut into 4x3
 * cells. Each test starts on a fresh transparent screen, so unpainted pixels read 0.
 */
package com.ellator.game.animpicpuzz.lib;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {

	static final int RED = 0xffff0000, BLUE = 0xff0000ff, MARK = 0xff00ff00;
	Bitmap screen;
	myImage sheet;

	@Before
	public void setUp() {
		// 2 parts x 2 frames of 4x3 cells; cell (part 1, frame 1) is blue with a green left column, the rest red
		Bitmap b = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		b.eraseColor(RED);
		for(int x = 4; x < 8; x++)
			for(int y = 3; y < 6; y++)
				b.setPixel(x, y, x == 4 ? MARK : BLUE);
		// With a last argument of 0 every frame draws; the mask test below builds the same sheet
		// with 1.
		sheet = new myImage(1, b, 2, 2, 0);
		screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		// DrawImage paints on this shared static canvas, so it is replaced before every test.
		Graph.g = new Canvas(screen);
	}

	@Test
	public void cellIsDrawnWhereTheAnchorSays() {
		assertEquals(4, myImage.getWidth_Image(sheet, 1));
		assertEquals(3, myImage.getHeight_Image(sheet, 1));
		// right/bottom anchor at (10,10): the cell covers x 6..9, y 7..9
		Graph.DrawImage(sheet, 10, 10, 1, 1, 0, 2, 2, 0, null);
		assertEquals(MARK, screen.getPixel(6, 7));
		assertEquals(BLUE, screen.getPixel(9, 9));
		assertEquals(0, screen.getPixel(5, 8));
		assertEquals(0, screen.getPixel(10, 9));
		assertEquals(0, screen.getPixel(8, 6));
		assertEquals(0, screen.getPixel(8, 10));
	}

	@Test
	public void flipMirrorsTheCellInPlace() {
		// centred at (10,10): x 8..11, y 9..11; mirrored, the green column is on the right
		Graph.DrawImage(sheet, 10, 10, 1, 1, 0, 1, 1, 1, null);
		assertEquals(BLUE, screen.getPixel(8, 9));
		assertEquals(MARK, screen.getPixel(11, 11));
		assertEquals(0, screen.getPixel(12, 10));
		assertEquals(0, screen.getPixel(7, 10));
	}

	@Test
	public void framesLeftOutOfTheMaskDrawNothing() {
		myImage onlyFrame0 = new myImage(1, sheet.bitmap, 2, 2, 1);
		Graph.DrawImage(onlyFrame0, 0, 0, 1, 1, 0, 0, 0, 0, null);
		// Frame 1 is excluded by the mask, so nothing appears; frame 0, which is red, then draws
		// with anchor 0,0 and covers (1,1).
		assertEquals(0, screen.getPixel(1, 1));
		Graph.DrawImage(onlyFrame0, 0, 0, 1, 0, 0, 0, 0, 0, null);
		assertEquals(RED, screen.getPixel(1, 1));
	}
}
