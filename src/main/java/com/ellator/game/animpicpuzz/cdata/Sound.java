package com.ellator.game.animpicpuzz.cdata;

import com.ellator.game.animpicpuzz.lib.ClbSound;

// Game sounds: effect and voice ids (voices are 400 and up) and the music channel.
public class Sound {

	public static void SetEf(int id) {
		SetEf(id, 0);
	}

	// p is not used: every effect plays.
	public static void SetEf(int id, int p) {
		ClbSound.playEffect(id, id >= 400);
	}

	// p is not used; music has the one channel 102, which every caller names.
	public static void play(int id, int p, boolean loop, int channel) {
		ClbSound.playMusic(id, loop);
	}

	public static void SetSound(int id, int p, boolean loop, int channel) {
		play(id, p, loop, channel);
	}

	public static int getCurPlayingIndex(int channel) {
		return ClbSound.getCurPlayingIndex(channel);
	}

	public static int getVibration() {
		return ClbSound.getVibration();
	}
}
