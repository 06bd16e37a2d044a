/*
 * A sprite linker that, when resolved, sets one static texture region with an x and y offset on
 * the sprite component and returns the same component.
 */
package com.talvovex.heavyweapon.assembly;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.talvovex.heavyweapon.component.SpriteComponent;

public class FrameStep implements SpriteComponent.Linker {
	private TextureRegion frame = null;
	private float offsetX = 0;
	private float offsetY = 0;
	public FrameStep(TextureRegion frame, float offsetX, float offsetY) {
		this.frame = frame;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public SpriteComponent resolve(SpriteComponent spriteComponent) {
		spriteComponent.setRegionAndOffset(frame, offsetX, offsetY);
		return spriteComponent;
	}
}
