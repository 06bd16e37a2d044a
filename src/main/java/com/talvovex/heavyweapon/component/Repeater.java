/*
 * Component holding a repeat count and an interval, both fixed at construction since there are no
 * setters.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Repeater extends Component {
	private int count = 0;
	private float interval = 0;

	public Repeater(int count, float interval) {
		this.count = count;
		this.interval = interval;
	}

	public int getCount() {
		return count;
	}

	public float getInterval() {
		return interval;
	}
}
