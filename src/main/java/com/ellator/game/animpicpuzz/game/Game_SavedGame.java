package com.ellator.game.animpicpuzz.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import com.ellator.game.animpicpuzz.Applet;
import com.ellator.game.animpicpuzz.GameServer;
import com.ellator.game.animpicpuzz.data.CharacterManager;
import com.ellator.game.animpicpuzz.lib.ClbLoader;
import com.ellator.game.animpicpuzz.lib.ClbSound;
import com.ellator.game.animpicpuzz.lib.ClbUtil;

/**
 * Whole-game saves for the save and load buttons of the options screen: the records Applet.SaveFile
 * writes for the settings, gameData, the hero, the works, the gifts and both themas, copied as they
 * are into one save (its time first) kept in a shared file on the device (the app's folder on
 * shared storage) and on the game server's cloud save. Loading writes the records back and reloads
 * them into the game.
 */
public class Game_SavedGame {

	static final String SHARED_FILE = "animpicpuzz.sav";

	public Game_SavedGame() {
	}

	/** The ClbRms record names (files <filesDir>/rms_<name>) of a save. */
	static String[] RecordNames() {
		return new String[] { "F0_0", "F1_0", "F3_" + CharacterManager.defaultHeroIndex, "F5_0", "F10_0", "TMA0", "TMA1" };
	}

	static File Record(String name) {
		return new File(ClbLoader.context.getFilesDir(), "rms_" + name);
	}

	static File SharedFile() {
		return new File(ClbLoader.context.getExternalFilesDir(null), SHARED_FILE);
	}

	/** The save: its time, then each record (length -1 for one not written yet). */
	static byte[] Pack() throws IOException {
		Applet.SaveFile(0, 0, 0);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		out.writeLong(ClbUtil.CurrentTimeMs());
		for (String name : RecordNames()) {
			File f = Record(name);
			byte[] b = f.exists() ? Files.readAllBytes(f.toPath()) : null;
			out.writeInt(b == null ? -1 : b.length);
			if (b != null)
				out.write(b);
		}
		return buf.toByteArray();
	}

	static void Unpack(byte[] save) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(save));
		in.readLong();
		for (String name : RecordNames()) {
			int len = in.readInt();
			if (len < 0) {
				Record(name).delete();
				continue;
			}
			byte[] b = new byte[len];
			in.readFully(b);
			Files.write(Record(name).toPath(), b);
		}
	}

	/** Reads the records back into the game, as the start-up does. */
	static void Reload() {
		Applet.LoadFile(0, 0, 0);
		ClbSound.setVolume(Applet.soundVolume);
		ClbSound.setVolumeBgm(Applet.bgmVolume);
		ClbSound.setVolumeVoice(Applet.voiceVolume);
		LanguageGlobal.InitSetting();
		Arrays.fill(Applet.gameData, (byte)0);
		Applet.LoadFile(1, 0, 0);
		if (!Applet.LoadFile(3, CharacterManager.defaultHeroIndex, 0))
			CharacterManager.defaultHeroData.Initialize();
		Applet.works.Initialize();
		Applet.LoadFile(5, 0, 0);
		Applet.messageBox.gift.listCnt = 0;
		Applet.LoadFile(10, 0, 0);
		Applet.themaManager.LoadDataAll();
	}

	static boolean Load(byte[] save) {
		if (save == null)
			return false;
		try {
			Unpack(save);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Reload();
		return true;
	}

	static String TimeString(byte[] save) {
		if (save == null)
			return "";
		return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US).format(new Date(ByteBuffer.wrap(save).getLong()));
	}

	static byte[] ReadShared() {
		try {
			return Files.readAllBytes(SharedFile().toPath());
		} catch (IOException e) {
			return null;
		}
	}

	/** Saves the game to the shared file and to the cloud. */
	public void Save() {
		try {
			byte[] save = Pack();
			Files.write(SharedFile().toPath(), save);
			GameServer.SaveCloud(save);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** When the shared save was made, "" when there is none. */
	public String GetSavedTimeByShared() {
		return TimeString(ReadShared());
	}

	public String GetSavedTimeByCloud() {
		return TimeString(GameServer.LoadCloud());
	}

	/** Brings back the shared save; false when there is none. */
	public boolean LoadShared() {
		return Load(ReadShared());
	}

	public boolean LoadCloud() {
		return Load(GameServer.LoadCloud());
	}
}
