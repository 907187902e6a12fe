package com.ellator.game.animpicpuzz.lib;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class ClbUtil {

	private static final Random rand = new Random();

	public static long CurrentTimeMs() {
		return System.currentTimeMillis();
	}

	public static String DirectoryCombine(String dir, String name) {
		return dir + "/" + name;
	}

	// Texts are read from the assets, whose paths are already relative to the asset root.
	public static String DirectoryCombine_FullPath(String path) {
		return path;
	}

	// kind 1: days since the epoch in local time, kind 2: hour of the day.
	public static long GetCurrentDayTime(int kind) {
		long now = System.currentTimeMillis();
		if (kind == 1)
			return (now + TimeZone.getDefault().getOffset(now)) / 86400000L;
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static int NumberCount(long v) {
		int n = 1;
		while ((v /= 10) != 0)
			n++;
		return n;
	}

	public static void SystemGC() {
		System.gc();
	}

	// [0, n)
	public static int Rand(int n) {
		return rand.nextInt(n);
	}

	// [lo, hi]
	public static int Rand_2(int lo, int hi) {
		return lo + rand.nextInt(hi - lo + 1);
	}

	public static void memset(int[] a, int v, int start, int count) {
		Arrays.fill(a, start, start + count, v);
	}

	public static void memset(long[] a, long v, int start, int count) {
		Arrays.fill(a, start, start + count, v);
	}

	//---------------------------------------------------------
	// Value cipher: multiply by a key-derived odd number, then rotate the bits by a
	// key-derived amount plus the array index. Both steps are bijective on the width
	// and keep 0 at 0, so never-packed zero fields read 0. Packed values are saved as
	// they are, so the result depends only on (key, value, index).
	//---------------------------------------------------------
	private static long mul(int key) {
		return ((key ^ 0x5DEECE66DL) * 0x9E3779B97F4A7C15L) | 1;
	}

	private static int rot(long k, int bits, int idx) {
		return ((int)(k >>> 58) + idx) & (bits - 1);
	}

	private static long pack(int key, long v, int bits, int idx) {
		long m = bits == 64 ? -1L : (1L << bits) - 1;
		long k = mul(key);
		v = v * k & m;
		int r = rot(k, bits, idx);
		return r == 0 ? v : (v << r | v >>> (bits - r)) & m;
	}

	private static long unpack(int key, long v, int bits, int idx) {
		long m = bits == 64 ? -1L : (1L << bits) - 1;
		long k = mul(key);
		v &= m;
		int r = rot(k, bits, idx);
		if (r != 0)
			v = (v >>> r | v << (bits - r)) & m;
		long inv = k;	// inverse of k mod 2^64 by Newton steps
		for (int i = 0; i < 5; i++)
			inv *= 2 - k * inv;
		return v * inv & m;
	}

	public static byte PackValueCipher(int key, byte v) { return (byte)pack(key, v, 8, 0); }
	public static short PackValueCipher(int key, short v) { return (short)pack(key, v, 16, 0); }
	public static int PackValueCipher(int key, int v) { return (int)pack(key, v, 32, 0); }
	public static long PackValueCipher(int key, long v) { return pack(key, v, 64, 0); }

	public static byte GetUnpackValueCipher(int key, byte v) { return (byte)unpack(key, v, 8, 0); }
	public static short GetUnpackValueCipher(int key, short v) { return (short)unpack(key, v, 16, 0); }
	public static int GetUnpackValueCipher(int key, int v) { return (int)unpack(key, v, 32, 0); }
	public static long GetUnpackValueCipher(int key, long v) { return unpack(key, v, 64, 0); }

	public static byte GetUnpackCipherByArrayIndex(int key, byte[] a, int i) {
		return (byte)unpack(key, a[i], 8, i);
	}

	public static void SetPackCipherByArrayIndex(int key, byte[] a, int i, int v) {
		a[i] = (byte)pack(key, v, 8, i);
	}

	// An int kept in the 4 bytes at cell*4.
	public static int GetUnpackCipherByArrayIndex4(int key, byte[] a, int cell) {
		return (int)unpack(key, ByteBuffer.wrap(a).getInt(cell * 4), 32, cell);
	}

	public static void SetPackCipherByArrayIndex4(int key, byte[] a, int cell, int v) {
		ByteBuffer.wrap(a).putInt(cell * 4, (int)pack(key, v, 32, cell));
	}

	public static short GetUnpackCipherByShortArrayIndex(int key, short[] a, int i) {
		return (short)unpack(key, a[i], 16, i);
	}

	public static void SetPackCipherByShortArrayIndex(int key, short[] a, int i, short v) {
		a[i] = (short)pack(key, v, 16, i);
	}

	public static int GetUnpackCipherByIntArrayIndex(int key, int[] a, int i) {
		return (int)unpack(key, a[i], 32, i);
	}

	public static void SetPackCipherByIntArrayIndex(int key, int[] a, int i, int v) {
		a[i] = (int)pack(key, v, 32, i);
	}

	public static long GetUnpackCipherByLongArrayIndex(int key, long[] a, int i) {
		return unpack(key, a[i], 64, i);
	}

	public static void SetPackCipherByLongArrayIndex(int key, long[] a, int i, long v) {
		a[i] = pack(key, v, 64, i);
	}

	// Fill a[start..start+count) with the packed value.
	public static void PackCipherArrayMemset(int key, byte[] a, int v, int start, int count) {
		for (int i = start; i < start + count; i++)
			a[i] = (byte)pack(key, v, 8, i);
	}

	public static void PackCipherShortArrayMemset(int key, short[] a, int v, int start, int count) {
		for (int i = start; i < start + count; i++)
			a[i] = (short)pack(key, v, 16, i);
	}

	public static void PackCipherIntArrayMemset(int key, int[] a, int v, int start, int count) {
		for (int i = start; i < start + count; i++)
			a[i] = (int)pack(key, v, 32, i);
	}

	public static void PackCipherLongArrayMemset(int key, long[] a, long v, int start, int count) {
		for (int i = start; i < start + count; i++)
			a[i] = pack(key, v, 64, i);
	}
}
