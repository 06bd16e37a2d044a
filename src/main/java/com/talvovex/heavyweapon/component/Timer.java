/*
 * Holds a delay and a lifetime that callers count down with reduceDelay and reduceLife; neither is
 * clamped, and hasDelay and hasLife report true only while the value is above zero.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Timer extends Component {
	
	public float delay = 0;
	public float life  = 0;
	
	public Timer(float life) {
		this(0, life);
	}
	
	public Timer(float delay, float life) {
		this.life  = life;
		this.delay = delay;
	}

	public void setLife(float life) {
		this.life = life;
	}
	
	public boolean hasLife() {
		return life > 0;
	}

	public void setDelay(float delay) {
		this.delay = delay;
	}
	
	public boolean hasDelay() {
		return delay > 0;
	}
	
	public void reduceDelay(float delta) {
		this.delay -= delta;
	}

	public void reduceLife(float delta) {
		this.life -= delta;
	}

}
