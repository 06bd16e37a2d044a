/*
 * Holds a scale factor and a count, both kept in JEncryptedInteger wrappers. The scale is stored
 * as a whole number of hundredths.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.talvovex.jarvis.crypto.JEncryptedInteger;

public class ScaledCountComponent extends Component {
	private JEncryptedInteger scaled = new JEncryptedInteger(0);
	private JEncryptedInteger count = new JEncryptedInteger(0);

	public ScaledCountComponent(float scale, int count) {
		// The cast truncates toward zero: a scale of 1.5 is stored, and returned by getScaled, as
		// 150.
		this.scaled.set((int)(scale * 100));
		this.count.set(count);
	}
	
	public int getScaled() {
		return scaled.get();
	}
	
	public int getCount() {
		return count.get();
	}
}
