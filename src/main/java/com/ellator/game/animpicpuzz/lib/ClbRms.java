/*
 * Saves and loads records as files under the app's files directory, one record at a time through
 * shared static state. A caller opens a record, reads or writes values, then closes it. Reads must
 * follow the order and types of the writes, since DataOutputStream stores them big-endian with no
 * tags. Write mode collects bytes in memory, and only close puts them on disk.
 */
package com.ellator.game.animpicpuzz.lib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

// Record store: one open record at a time, kept as the file <filesDir>/rms_<name>.
// A write record is collected in memory and written out on close.
public class ClbRms {

	private static File file;
	private static ByteArrayOutputStream buf;
	private static DataOutputStream out;
	private static DataInputStream in;

	private interface Op<T> {
		T run() throws IOException;
	}

	/**
	 * Turns an IOException into an UncheckedIOException, so the public methods declare nothing to
	 * catch.
	 */
	private static <T> T io(Op<T> op) {
		try {
			return op.run();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Read mode answers false when the record does not exist; write mode starts an empty record.
	public static boolean open(String name, boolean write, int size) {
		// Closing first saves a record still open for writing before its file is replaced.
		close();
		file = new File(ClbLoader.context.getFilesDir(), "rms_" + name);
		if (write) {
			// size is only the starting capacity; the buffer grows past it.
			buf = new ByteArrayOutputStream(size);
			out = new DataOutputStream(buf);
			return true;
		}
		try {
			in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	// Harmless when nothing is open.
	public static void close() {
		try {
			// Only write mode sets out, so closing a read record writes nothing.
			if (out != null)
				io(() -> Files.write(file.toPath(), buf.toByteArray()));
		} finally {
			// These are cleared even when the write throws, so the next open starts clean.
			file = null;
			buf = null;
			out = null;
			in = null;
		}
	}

	public static void writeByte(byte v) { io(() -> { out.writeByte(v); return null; }); }
	public static void writeShort(short v) { io(() -> { out.writeShort(v); return null; }); }
	public static void writeLong(long v) { io(() -> { out.writeLong(v); return null; }); }

	/**
	 * Reading past the end raises an EOFException wrapped as unchecked.
	 */
	public static byte readByte() { return io(in::readByte); }
	public static short readShort() { return io(in::readShort); }
	public static long readLong() { return io(in::readLong); }

	public static void writeByteArray(byte[] a, int off, int len) {
		io(() -> { out.write(a, off, len); return null; });
	}

	public static void readByteArray(byte[] a, int off, int len) {
		io(() -> { in.readFully(a, off, len); return null; });
	}

	public static void writeIntArray(int[] a, int off, int len) {
		io(() -> { for (int i = off; i < off + len; i++) out.writeInt(a[i]); return null; });
	}

	public static void readIntArray(int[] a, int off, int len) {
		io(() -> { for (int i = off; i < off + len; i++) a[i] = in.readInt(); return null; });
	}

	public static void writeLongArray(long[] a, int off, int len) {
		io(() -> { for (int i = off; i < off + len; i++) out.writeLong(a[i]); return null; });
	}

	public static void readLongArray(long[] a, int off, int len) {
		io(() -> { for (int i = off; i < off + len; i++) a[i] = in.readLong(); return null; });
	}
}
