/*
 * Artemis component holding the seconds left. Its system subtracts frame time through tick and
 * checks isExpired.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

/**
 * Lifetime of a short-lived entity (boss alert, crater, effect): LifetimeSystem ticks it and
 * removes the entity once it has expired.
 */
public class Lifetime extends Component {
	private float remaining = 0f;

	public Lifetime(float seconds) {
		this.remaining = seconds;
	}

	public void tick(float amount) {
		remaining -= amount;
	}

	public boolean isExpired() {
		// Counts as expired at exactly zero too, so a Lifetime built with 0 or less is expired
		// before its first tick.
		return remaining <= 0f;
	}

}
