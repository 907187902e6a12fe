package com.ellator.game.animpicpuzz.lib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import java.util.HashMap;

// Sound engine: one-shot effects through a SoundPool, one looping music channel through
// MediaPlayer, and vibration. Sounds are the assets snd/<id>.wav. Volumes are levels 0..5.
public class ClbSound {

	private static int volume = 5, volumeBgm = 5, volumeVoice = 5;
	private static int vibration = 1;

	private static SoundPool pool;
	private static final HashMap<Integer, Integer> sampleIds = new HashMap<>();	// sound id -> sample
	private static final HashMap<Integer, Float> pending = new HashMap<>();		// sample -> volume to play when loaded

	private static MediaPlayer player;
	private static int lastIndex = -1, playState;

	public static float getVolume() { return volume; }
	public static void setVolume(int level) { volume = level; }
	public static float getVolumeBgm() { return volumeBgm; }
	public static void setVolumeVoice(int level) { volumeVoice = level; }

	public static void setVolumeBgm(int level) {
		volumeBgm = level;
		if (player != null)
			player.setVolume(level / 5f, level / 5f);
	}

	// Plays a one-shot sound; voices use the voice volume. Loaded on first use.
	public static void playEffect(int id, boolean voice) {
		float v = (voice ? volumeVoice : volume) / 5f;
		if (v <= 0)
			return;
		if (pool == null) {
			pool = new SoundPool.Builder().setMaxStreams(8).build();
			pool.setOnLoadCompleteListener((p, sample, status) -> {
				Float pv = pending.remove(sample);
				if (status == 0 && pv != null)
					p.play(sample, pv, pv, 1, 0, 1f);
			});
		}
		Integer sample = sampleIds.get(id);
		if (sample == null) {
			try (AssetFileDescriptor fd = ClbLoader.context.getAssets().openFd("snd/" + id + ".wav")) {
				sample = pool.load(fd, 1);
			} catch (Exception e) {
				sample = 0;	// missing: stays silent
			}
			sampleIds.put(id, sample);
			if (sample != 0)
				pending.put(sample, v);
		} else if (sample != 0) {
			pool.play(sample, v, v, 1, 0, 1f);
		}
	}

	// Starts music on the BGM channel, replacing what plays there. The state is kept even when
	// the volume is 0 or the asset is missing; then nothing is heard.
	public static void playMusic(int id, boolean loop) {
		stopPlayer();
		lastIndex = id;
		playState = 1;
		if (volumeBgm <= 0)
			return;
		try (AssetFileDescriptor fd = ClbLoader.context.getAssets().openFd("snd/" + id + ".wav")) {
			MediaPlayer mp = new MediaPlayer();
			player = mp;
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			mp.setLooping(loop);
			mp.setVolume(volumeBgm / 5f, volumeBgm / 5f);
			mp.setOnCompletionListener(m -> { if (player == m) playState = 0; });
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			stopPlayer();
		}
	}

	private static void stopPlayer() {
		if (player != null)
			player.release();
		player = null;
	}

	// Music has the one channel 102, which every caller names.
	public static int getLastSoundIndex(int channel) { return lastIndex; }
	public static int getCurPlayingIndex(int channel) { return playState != 0 ? lastIndex : -1; }
	public static int getPlayState(int channel) { return playState; }

	public static int getVibration() { return vibration; }
	public static void setVibration(int on) { vibration = on; }

	// Vibrates for ms milliseconds when vibration is on. The second value has no use here.
	public static void VibrationSet(int ms, int unused) {
		if (vibration == 0)
			return;
		Vibrator vib = (Vibrator) ClbLoader.context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vib != null)
			vib.vibrate(ms);
	}
}
