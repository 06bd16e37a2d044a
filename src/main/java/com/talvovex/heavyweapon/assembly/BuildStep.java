/*
 * Holds one timed build step: a time, a sprite linker to apply, and flags for horizontal flipping
 * and for repeating at an interval. The with methods return this so they can be chained after the
 * constructor.
 */
package com.talvovex.heavyweapon.assembly;

import com.talvovex.heavyweapon.component.SpriteComponent;

public class BuildStep {
	private float time = 0;
	private SpriteComponent.Linker step = null;
	private boolean flipX = false;
	private boolean repeat = false;
	private float interval = 0;
	
	public BuildStep(float time, SpriteComponent.Linker step) {
		this.time = time;
		this.step = step;
	}
	
	public float getTime() {
		return time;
	}

	public BuildStep withFlipX(boolean flipX) {
		this.flipX = flipX;
		return this;
	}

	/**
	 * The interval is stored even when repeat is false, and both values are only read back through
	 * the getters.
	 */
	public BuildStep withRepeat(boolean repeat, float interval) {
		this.repeat = repeat;
		this.interval = interval;
		return this;
	}

	public SpriteComponent.Linker getStep() {
		return step;
	}

	public boolean isFlipX() {
		return flipX;
	}

	public boolean isRepeat() {
		return repeat;
	}

	public float getInterval() {
		return interval;
	}
}
