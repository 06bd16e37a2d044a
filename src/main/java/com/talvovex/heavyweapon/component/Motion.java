package com.talvovex.heavyweapon.component;

import com.artemis.Component;

public class Motion extends Component {
	/**
	 * Public and not final, so any code can change it. EntityFactory counts the electric shots
	 * fired with it.
	 */
	public static int electricShotCount = 1;

	private float width = 0; // hit box width
	private float height = 0; // hit box height

	// x and y extent
	private float extentX = 0;
	private float extentY = 0;

	private int layer = 0;

	/**
	 * Extents and layer start at 0 until set.
	 */
	public Motion(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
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
