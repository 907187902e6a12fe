/*
 * Checks ClbUtil's keyed value packing under plain JUnit, with no Android runner. It covers the
 * byte, short, int and long overloads of PackValueCipher and GetUnpackValueCipher, plus array
 * helpers that pack into an index, unpack from one and fill a range. Each key must undo itself
 * exactly, zero must pack to zero, and array cells must not disturb their neighbours.
 */
package com.ellator.game.animpicpuzz.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ClbUtilTest {

	/**
	 * Zero, plus and minus one, and both int extremes are used as keys, so sign and overflow edges
	 * are hit.
	 */
	private static final int[] KEYS = { 0, 1, -1, 12345, Integer.MIN_VALUE, Integer.MAX_VALUE };
	private static final int[] INTS = { 0, 1, -1, 365, Integer.MIN_VALUE, Integer.MAX_VALUE, 0x12345678, -987654321 };
	private static final long[] LONGS = { 0, 1, -1, Long.MIN_VALUE, Long.MAX_VALUE, 1700000000000L, -42L, 0x0123456789abcdefL };

	@Test
	public void everyWidthRoundTrips() {
		for (int k : KEYS) {
			// Every byte and every short value is tried, 256 and 65536 per key; ints and longs use
			// only the samples above.
			for (int v = Byte.MIN_VALUE; v <= Byte.MAX_VALUE; v++)
				assertEquals((byte) v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (byte) v)));
			for (int v = Short.MIN_VALUE; v <= Short.MAX_VALUE; v++)
				assertEquals((short) v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (short) v)));
			for (int v : INTS)
				assertEquals(v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, v)));
			for (long v : LONGS)
				assertEquals(v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, v)));
		}
	}

	@Test
	public void zeroStaysZeroAndOtherValuesAreHidden() {
		for (int k : KEYS) {
			// Zero packs to zero under every key, so freshly allocated arrays already read back 0
			// through each getter without ever being packed.
			assertEquals(0, ClbUtil.PackValueCipher(k, (byte) 0));
			assertEquals(0, ClbUtil.PackValueCipher(k, (short) 0));
			assertEquals(0, ClbUtil.PackValueCipher(k, 0));
			assertEquals(0L, ClbUtil.PackValueCipher(k, 0L));
			assertEquals(0, ClbUtil.GetUnpackValueCipher(k, 0));
			assertEquals(0, ClbUtil.GetUnpackCipherByArrayIndex4(k, new byte[100], 0));
			assertEquals(0, ClbUtil.GetUnpackCipherByShortArrayIndex(k, new short[5], 4));
			assertEquals(0L, ClbUtil.GetUnpackCipherByLongArrayIndex(k, new long[6], 5));
		}
		// A nonzero value must change when packed: 365 under key 12345 may not come out as 365.
		assertNotEquals(365, ClbUtil.PackValueCipher(12345, 365));
	}

	@Test
	public void arrayFormsRoundTripAtEveryIndex() {
		int k = 12345;
		byte[] b = new byte[365];
		short[] s = new short[5];
		int[] n = new int[365];
		long[] l = new long[6];
		for (int i = 0; i < b.length; i++) {
			// i - 128 runs from -128 to 236 over 365 cells; the expected side casts to byte, so
			// for i = 300 the value 172 must read back as -84.
			ClbUtil.SetPackCipherByArrayIndex(k, b, i, i - 128);
			ClbUtil.SetPackCipherByIntArrayIndex(k, n, i, INTS[i % INTS.length]);
		}
		for (int i = 0; i < s.length; i++)
			ClbUtil.SetPackCipherByShortArrayIndex(k, s, i, (short) (i == 0 ? Short.MIN_VALUE : i == 1 ? Short.MAX_VALUE : -i));
		for (int i = 0; i < l.length; i++)
			ClbUtil.SetPackCipherByLongArrayIndex(k, l, i, LONGS[i]);
		for (int i = 0; i < b.length; i++) {
			assertEquals((byte) (i - 128), ClbUtil.GetUnpackCipherByArrayIndex(k, b, i));
			assertEquals(INTS[i % INTS.length], ClbUtil.GetUnpackCipherByIntArrayIndex(k, n, i));
		}
		for (int i = 0; i < s.length; i++)
			assertEquals((short) (i == 0 ? Short.MIN_VALUE : i == 1 ? Short.MAX_VALUE : -i), ClbUtil.GetUnpackCipherByShortArrayIndex(k, s, i));
		for (int i = 0; i < l.length; i++)
			assertEquals(LONGS[i], ClbUtil.GetUnpackCipherByLongArrayIndex(k, l, i));
	}

	@Test
	public void fourByteCellsHoldWholeIntsApart() {
		int k = -1;
		byte[] data = new byte[100];
		// A 100-byte array holds 25 four-byte cells. From cell 8 on, c is added so that each value
		// differs, e.g. cell 9 holds INTS[1] + 9 = 10. Each cell reading back its own value shows
		// the writes never overlap.
		for (int c = 0; c < 25; c++)
			ClbUtil.SetPackCipherByArrayIndex4(k, data, c, INTS[c % INTS.length] + (c < 8 ? 0 : c));
		for (int c = 0; c < 25; c++)
			assertEquals(INTS[c % INTS.length] + (c < 8 ? 0 : c), ClbUtil.GetUnpackCipherByArrayIndex4(k, data, c));
	}

	@Test
	public void memsetFormsReadBackZero() {
		int k = 777;
		byte[] b = { 5, 6, 7 };
		short[] s = { 1, 2, 3, 4, 5 };
		int[] n = { 9, 9 };
		long[] l = { 8, 8, 8 };
		ClbUtil.PackCipherArrayMemset(k, b, 0, (byte) 0, b.length);
		// The short form takes the value before the start index, unlike the byte form above.
		ClbUtil.PackCipherShortArrayMemset(k, s, (short) 0, 0, s.length);
		ClbUtil.PackCipherIntArrayMemset(k, n, 0, 0, n.length);
		ClbUtil.PackCipherLongArrayMemset(k, l, 0, 0, l.length);
		// After each fill, every element unpacks to 0 through the getter matching its type.
		for (int i = 0; i < b.length; i++)
			assertEquals(0, ClbUtil.GetUnpackCipherByArrayIndex(k, b, i));
		for (int i = 0; i < s.length; i++)
			assertEquals(0, ClbUtil.GetUnpackCipherByShortArrayIndex(k, s, i));
		for (int i = 0; i < n.length; i++)
			assertEquals(0, ClbUtil.GetUnpackCipherByIntArrayIndex(k, n, i));
		for (int i = 0; i < l.length; i++)
			assertEquals(0L, ClbUtil.GetUnpackCipherByLongArrayIndex(k, l, i));
	}
}
