/*
 * Checks SoundPlayer's two enabled flags, both off at construction. A sound played while sound is
 * off returns -1, and once sound is on it returns MockSound's id of 0. Music refuses to start
 * while off, and CountingMusic counts play and stop calls so the test can see track switching and
 * disabling.
 */
package com.talvovex.jarvis.sound;

import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;

import org.junit.Assert;
import org.junit.Test;

public class SoundPlayerTest {
	@Test
	public void testEnabledFlags() {
		SoundPlayer player = new SoundPlayer(false, false);
		Assert.assertEquals(-1, player.playSound(new MockSound()));
		player.setSoundEnabled(true);
		Assert.assertEquals(0, player.playSound(new MockSound()));

		CountingMusic first = new CountingMusic();
		CountingMusic second = new CountingMusic();
		Assert.assertFalse(player.playMusic(first));
		player.setMusicEnabled(true);
		Assert.assertTrue(player.playMusic(first));
		Assert.assertEquals(1, first.plays);
		// Switching tracks stops the old one; turning music off stops the current one.
		player.playMusic(second);
		player.setMusicEnabled(false);
		Assert.assertEquals(1, first.stops);
		Assert.assertEquals(1, second.stops);
	}

	static class CountingMusic extends MockMusic {
		int plays;
		int stops;

		@Override
		public void play() {
			plays++;
		}

		@Override
		public void stop() {
			stops++;
		}
	}
}
