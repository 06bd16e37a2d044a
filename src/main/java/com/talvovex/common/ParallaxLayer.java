/*
 * Plain mutable data holder for one background layer. The constructor keeps the given texture,
 * ratio and padding vectors as passed.
 */
package com.talvovex.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

/**
 * One layer of a ParallaxBackground.
 */
public class ParallaxLayer {
	public Texture region;
	public Vector2 parallaxRatio;
	public Vector2 startPosition;
	public Vector2 padding;

	public ParallaxLayer(Texture region, Vector2 parallaxRatio, Vector2 padding) {
		this.region = region;
		this.parallaxRatio = parallaxRatio;
		// Always a new vector, so layers never share a start position.
		this.startPosition = new Vector2(0, 0);
		this.padding = padding;
	}
}
