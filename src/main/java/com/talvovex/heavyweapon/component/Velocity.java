/*
 * Stores a 2D velocity and a separate scale factor; getScaledX and getScaledY multiply the two on
 * read, so the stored x and y keep their values when the scale changes. setAngle builds a unit
 * vector from angle minus pi, so it points opposite the given angle: 0 gives (-1, 0).
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Velocity extends Component {

	private float x = 0;
	private float y = 0;
	private float scale = 1;
	
	public Velocity() {}
	
	public Velocity(float x, float y) {
		set(x, y);
	}

	public float getX() {
		return x;
	}
	
	public void setX(float x) {
		this.x = x;
	}



	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public float getY() {
		return y;
	}
	
	public void setY(float y) {
		this.y = y;
	}


	public Velocity setScale(float scale) {
		this.scale = scale;
		return this;
	}
	
	public float getScale() {
		return scale;
	}
	
	public float getScaledX() {
		return this.x * this.scale;
	}
	
	public float getScaledY() {
		return this.y * this.scale;
	}
	
	public void setAngle(float angle) {
		setXFromAngle(angle);
		setYFromAngle(angle);
	}
	
	public void setXFromAngle(float angle) {
		x = (float) Math.cos(angle - Math.PI);
	}
	
	public void setYFromAngle(float angle) {
		y = (float) Math.sin(angle - Math.PI);
	}
	
	
	
}
