/*
 * Exercises ClbRms as a named record that is opened for writing or for reading and is backed by a
 * file in the Robolectric application's files directory. One test writes each value width and
 * array slice, closes the record, then reopens it and reads the values back in the same order. It
 * then shows that a second write replaces the file. The other test shows that opening an absent
 * record for reading fails, creates no file, and still allows close.
 */
package com.ellator.game.animpicpuzz.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClbRmsTest {

	@Before
	public void setUp() {
		// Each test points ClbLoader.context at the Robolectric application, whose files directory
		// is where the assertions below look for "rms_" files.
		ClbLoader.context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void recordRoundTripsAfterClose() {
		assertTrue(ClbRms.open("T0", true, 3000));
		ClbRms.writeByte((byte) -5);
		ClbRms.writeShort(Short.MIN_VALUE);
		ClbRms.writeLong(Long.MIN_VALUE);
		// Offset 1, length 3 stores only -1, 2 and 127; reading into a zeroed array at the same
		// slice leaves both ends 0, proving nothing outside the slice moves.
		ClbRms.writeByteArray(new byte[] { 9, -1, 2, 127, 9 }, 1, 3);
		ClbRms.writeIntArray(new int[] { 0, -1, Integer.MAX_VALUE, 365 }, 1, 3);
		ClbRms.writeLongArray(new long[] { -7L, Long.MAX_VALUE }, 0, 2);
		ClbRms.close();
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "rms_T0").exists());

		// Reads must follow the write order, since the values come back in sequence.
		assertTrue(ClbRms.open("T0", false, 3000));
		assertEquals(-5, ClbRms.readByte());
		assertEquals(Short.MIN_VALUE, ClbRms.readShort());
		assertEquals(Long.MIN_VALUE, ClbRms.readLong());
		byte[] b = new byte[5];
		ClbRms.readByteArray(b, 1, 3);
		assertArrayEquals(new byte[] { 0, -1, 2, 127, 0 }, b);
		int[] n = new int[4];
		ClbRms.readIntArray(n, 1, 3);
		assertArrayEquals(new int[] { 0, -1, Integer.MAX_VALUE, 365 }, n);
		long[] l = new long[2];
		ClbRms.readLongArray(l, 0, 2);
		assertArrayEquals(new long[] { -7L, Long.MAX_VALUE }, l);
		ClbRms.close();

		// Writing again replaces the record.
		assertTrue(ClbRms.open("T0", true, 3000));
		ClbRms.writeShort((short) 42);
		ClbRms.close();
		// The old record took 1+2+8+3+12+16 = 42 bytes; a length of exactly 2 after one short
		// shows the file is truncated, not appended.
		assertEquals(2, new File(RuntimeEnvironment.getApplication().getFilesDir(), "rms_T0").length());
	}

	@Test
	public void absentRecordAnswersFalseAndCloseIsHarmless() {
		assertFalse(ClbRms.open("NONE", false, 3000));
		// A second close after a failed open must not throw.
		ClbRms.close();
		ClbRms.close();
		assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "rms_NONE").exists());
	}
}
