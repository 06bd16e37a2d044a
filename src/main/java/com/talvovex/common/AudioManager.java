/*
 * Holds the one current music track and a queue of sounds that update plays and empties once per
 * call. Every play passes through G.config's sound or music switch. All state is static, so every
 * screen shares the same track and queue.
 */
package com.talvovex.common;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

/**
 * Plays sounds and the one current music track, following the sound and music settings of
 * G.config.
 */
public class AudioManager {

	private static Music music;

	/**
	 * Collects sounds between updates, so a sound asked for many times in one frame plays once.
	 */
	private static final ArrayList<Sound> soundQueue = new ArrayList<Sound>();

	public static void playSound(Sound sound) {
		if (sound != null && G.config.isSoundEnable()) {
			sound.play();
		}
	}

	/**
	 * Queues a sound for the next update(); a sound already queued is not queued again.
	 */
	public static void playSoundQueue(Sound sound) {
		if (sound != null && !soundQueue.contains(sound)) {
			soundQueue.add(sound);
		}
	}

	public static void update() {
		for (int i = 0, n = soundQueue.size(); i < n; i++) {
			playSound(soundQueue.get(i));
		}
		soundQueue.clear();
	}

	public static void setMusic(Music newMusic) {
		// Passing the track that is already current keeps it playing without a restart. A new
		// track stops the old one first.
		if (newMusic != music) {
			if (music != null) {
				music.stop();
			}
			music = newMusic;
			if (music != null) {
				music.setLooping(true);
			}
		}
		// Runs for the same track too, so setMusic also resumes a paused track when music is
		// enabled.
		toogleMusic(true);
	}

	/**
	 * Plays the current track when on and music is enabled, pauses it when off. The config is not
	 * changed.
	 */
	public static void toogleMusic(boolean on) {
		if (music == null) {
			return;
		}
		if (on && G.config.isMusicEnable()) {
			// Plays only when stopped or paused, so a running track is not disturbed.
			if (!music.isPlaying()) {
				music.play();
			}
		} else {
			// Pause rather than stop, so the next play continues where it left off.
			music.pause();
		}
	}

	/**
	 * Drops the current track. It may already be disposed with its assets, so stopping it may
	 * fail.
	 */
	public static void disposeMusic() {
		if (music != null) {
			try {
				music.stop();
			} catch (RuntimeException e) {
			}
			music = null;
		}
		// Queued sounds are dropped too, so nothing from the old screen plays on the next update.
		soundQueue.clear();
	}
}
