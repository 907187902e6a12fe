// Plain stand-in for the game server, which these machines lack: the ranking (the best score the
// game sends), the gifts waiting for the player (none, unless a test puts a "gifts" file there) and
// the cloud save. It keeps what it is given in the app's private files (folder "server"), as a
// server keeps it between visits; this device is its only player.
package com.ellator.game.animpicpuzz;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.ellator.game.animpicpuzz.lib.ClbLoader;

public class GameServer {

	static File Store(String name) {
		File dir = new File(ClbLoader.context.getFilesDir(), "server");
		dir.mkdirs();
		return new File(dir, name);
	}

	static byte[] Read(String name) {
		try {
			return Files.readAllBytes(Store(name).toPath());
		} catch (IOException e) {
			return null;
		}
	}

	static void Write(String name, byte[] data) {
		try {
			Files.write(Store(name).toPath(), data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The ranking keeps the player's best: a lower score changes nothing. */
	public static void SubmitScore(int score) {
		if (score > GetBestScore())
			Write("score", Integer.toString(score).getBytes(StandardCharsets.US_ASCII));
	}

	public static int GetBestScore() {
		byte[] b = Read("score");
		return b == null ? 0 : Integer.parseInt(new String(b, StandardCharsets.US_ASCII));
	}

	public static int GetGiftCnt() {
		return Gifts().length;
	}

	/** Hands the waiting gifts over ("kind count from message" each) and forgets them. */
	public static String[] TakeGifts() {
		String[] g = Gifts();
		Store("gifts").delete();
		return g;
	}

	static String[] Gifts() {
		byte[] b = Read("gifts");
		return b == null ? new String[0] : new String(b, StandardCharsets.UTF_8).split("\n");
	}

	public static void SaveCloud(byte[] data) {
		Write("cloud", data);
	}

	/** The last cloud save, null when there is none. */
	public static byte[] LoadCloud() {
		return Read("cloud");
	}
}
