/*
 * Counts down a span of time in seconds. Callers subtract elapsed time with tick and poll
 * isExpired. reset and setDuration refill the countdown from the stored duration.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.talvovex.heavyweapon.sort.SpriteRenderSystem;

public class DurationComponent extends Component {
	public static float DEFAULT_DURATION = 0.10f;

	private float duration = 0f;
	private float remaining = 0f;

	/**
	 * With this constructor remaining stays 0. isExpired needs a negative value, so it reports not
	 * expired until the first positive tick.
	 */
	public DurationComponent() {
		this.duration = DEFAULT_DURATION;
	}

	public DurationComponent(float duration) {
		this.duration = duration;
		// Besides storing the value, this constructor writes it into the static
		// SpriteRenderSystem.fadeRate, a field shared across all instances.
		SpriteRenderSystem.fadeRate = duration;
		this.remaining = this.duration;
	}

	public float getDuration() {
		return duration;
	}

	public void setDuration(float duration) {
		this.duration = duration;
		this.remaining = duration;
	}

	public void reset() {
		this.remaining = duration;
	}

	public void tick(float amount) {
		remaining -= amount;
	}

	public boolean isExpired() {
		return remaining < 0;
	}

	public void setRemaining(float remaining) {
		this.remaining = remaining;
	}

	public float getTotalDuration() {
		return duration;
	}

}
