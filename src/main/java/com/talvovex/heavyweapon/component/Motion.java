package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Motion extends Component {
	/**
	 * Public and not final, so any code can change it.
	 */
	public static int DEFAULT_LEVEL = 1;

	private float x = 0; // world x
	private float y = 0; // world y

	// x and y extent
	private float extentX = 0;
	private float extentY = 0;

	private int layer = 0;

	/**
	 * Extents and layer start at 0 until set.
	 */
	public Motion(float worldX, float worldY) {
		this.x = worldX;
		this.y = worldY;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getExtentX() {
		return extentX;
	}

	public void setExtentX(float extentX) {
		this.extentX = extentX;
	}

	public float getExtentY() {
		return extentY;
	}

	public void setExtentY(float extentY) {
		this.extentY = extentY;
	}

	public int getLayer() {
		return layer;
	}

}
