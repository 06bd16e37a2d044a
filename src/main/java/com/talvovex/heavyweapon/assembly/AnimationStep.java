/*
 * A sprite linker that, when resolved, gives the sprite's animator an offset and a frame sequence
 * and returns the same component it was given.
 */
package com.talvovex.heavyweapon.assembly;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.talvovex.heavyweapon.component.SpriteComponent;

public class AnimationStep implements SpriteComponent.Linker {
	private TextureRegion[] frames = null;
	private float offsetX = 0;
	private float offsetY = 0;
	
	public AnimationStep(TextureRegion[] frames, float offsetX, float offsetY) {
		this.frames = frames;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	
	@Override
	public SpriteComponent resolve(SpriteComponent spriteComponent) {
		// The offset is set before the frames, both by chained calls on the animator returned by
		// getAnimator.
		spriteComponent.getAnimator()
			.setOffset(offsetX, offsetY)
			.setFrames(frames);
		return spriteComponent;
	}
}
