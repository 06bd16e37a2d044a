/*
 * Component that stores a target entity and an x and y offset from it; it only holds the values,
 * which other code reads through the getters.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.artemis.Entity;

public class Follow extends Component {
	private float offsetX = 0;
	private float offsetY = 0;
	/**
	 * The target is not checked, so it may be null, and setTarget can replace it at any time.
	 */
	private Entity target = null;
	public Follow(Entity target, float offsetX, float offsetY) {
		this.target = target;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	public Entity getTarget() {
		return target;
	}
	public void setTarget(Entity target) {
		this.target = target;
	}
	
	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}
	
	public float getOffsetX() {
		return offsetX;
	}
	
	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}
	
	public float getOffsetY() {
		return offsetY;
	}	
}
