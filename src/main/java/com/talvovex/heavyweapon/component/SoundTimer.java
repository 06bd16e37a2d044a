/*
 * Component whose timer counts down through tick; tryFire returns true once the timer is below
 * zero and resets it to the interval.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.badlogic.gdx.audio.Sound;

public class SoundTimer extends Component {
	private float interval = 0;
	private float timer = 0;
	private Sound sound;
	
	public SoundTimer(float interval, Sound sound) {
		this.interval = interval;
		this.timer = interval;
		this.sound = sound;
	}
	
	public void tick(float delta) {
		timer -= delta;
	}
	
	public boolean tryFire() {
		boolean result;
		// Strictly less than zero, so with interval 0.5 the ticks must total more than 0.5 before
		// it fires.
		if (timer < 0) {
			result = true;
			timer = interval;
		} else {
			result = false;
		}
		return result;
	}
	
	public Sound getSound() {
		return sound;
	}

	/**
	 * A new interval applies only from the next reset; the running countdown is kept.
	 */
	public void setInterval(float interval) {
		this.interval = interval;
	}
}
