/*
 * Plays sounds and looping music, gated by separate sound and music flags, and remembers the
 * current track so that starting a different one stops the old one.
 */
package com.talvovex.jarvis.sound;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.talvovex.jarvis.log.Logger;

/**
 * A class used to play sound or music, has a sound and music state
 * 
 */
public class SoundPlayer implements Disposable {
	protected Music currentMusic;
	protected boolean soundEnabled;
	protected boolean musicEnabled;

	public SoundPlayer(boolean soundEnabled, boolean musicEnabled) {
		this.soundEnabled = soundEnabled;
		this.musicEnabled = musicEnabled;
	}

	@Override
	public void dispose() {
	}

	public long playSound(Sound sound) {
		// -1 means nothing played, from a null sound or sound being disabled; otherwise it is the
		// id that Sound.play returns.
		long result = -1;
		if (sound != null) {
			if (soundEnabled) {
				result = sound.play();
			}
		} else {
			Logger.warn("playing null sound");
		}
		return result;
	}
	
	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	public boolean playMusic(Music music) {
		return playMusic(music, false);
	}
	
	public boolean playMusic(Music music, boolean force) {
		boolean result = true;
		if (music != null) {
			if (musicEnabled) {
				// A different track stops the old one; the same track is stopped before play only
				// when force is true.
				if (currentMusic != null && currentMusic != music) {
					currentMusic.stop();
				}else if(currentMusic == music && force){
					currentMusic.stop();
				}
				currentMusic = music;
				currentMusic.setLooping(true);
				currentMusic.play();
			} else {
				result = false;
			}
		} else {
			Logger.warn("playing null music");
			result = false;
		}
		return result;
	}

	public void setMusicEnabled(boolean musicEnabled) {
		this.musicEnabled = musicEnabled;
		// Turning music off stops the track but keeps it as current; turning it back on does not
		// resume it.
		if (!musicEnabled && currentMusic != null) {
			currentMusic.stop();
		}
	}
}
