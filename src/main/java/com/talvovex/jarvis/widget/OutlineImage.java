/*
 * Draws an outline around an actor by baking it once into a texture. bakeOutline draws the target
 * many times in the outline color, at offsets around a circle, into a frame buffer, and then shows
 * that texture as this image. act keeps the image lined up with the target each frame. Baking
 * changes the target's position and color and restores them at the end. This image owns the
 * buffer, which the next bake or dispose frees.
 */
package com.talvovex.jarvis.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class OutlineImage extends Image implements Disposable {

	private TextureRegionDrawable regionDrawable;
	protected float outlineWidth;
	protected Color outlineColor;
	protected Actor target;
	protected FrameBuffer buffer;

	public OutlineImage(float outlineWidth, Color outlineColor, Actor target) {
		this.outlineWidth = outlineWidth;
		this.outlineColor = new Color(outlineColor);
		this.target = target;
		this.buffer = null;
	}

	public static OutlineImage createOutlined(Actor target, float outlineWidth, Color outlineColor, SpriteBatch spriteBatch) {
		OutlineImage outlined = new OutlineImage(outlineWidth, outlineColor, target);
		outlined.bakeOutline(spriteBatch);
		return outlined;
	}

	public void bakeOutline(SpriteBatch spriteBatch) {
		// Rebaking replaces the old buffer, so it is freed first.
		if (buffer != null) buffer.dispose();

		float destX = target.getX();
		float destY = target.getY();
		// Copied because the loop below overwrites the target's color on every pass.
		Color destColor = new Color(target.getColor());

		// make frame buffer
		buffer = new FrameBuffer(Pixmap.Format.RGBA4444, Math.round(target.getWidth() + outlineWidth * 2), Math.round(target.getHeight() + outlineWidth * 2), false);
		// The buffer is the target's size plus outlineWidth on each side, e.g. 104x24 for a 100x20
		// label with width 2.
		buffer.begin();
		// reset projection matrix to the frame buffer size, flipped vertically
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, target.getWidth() + outlineWidth * 2, target.getHeight() + outlineWidth * 2).scl(1, -1, 1);
		// Additive blending lets the overlapping copies build up instead of replacing each other;
		// normal alpha blending is restored after the batch ends.
		spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		spriteBatch.begin();
		// draw the target in outline color at offsets around a circle (angle in degrees)
		for (float a = 0; a < 360f; a += 20) {
			// Reset on every pass because the target draws in its own color, which makes each copy
			// a silhouette in the outline color.
			target.setColor(outlineColor);
			// Eighteen copies at 20-degree steps sit on a circle of radius outlineWidth around the
			// padded origin; y is negated and shifted by the height to suit the flipped
			// projection.
			target.setPosition(outlineWidth + (float) (Math.sin(a * 0.017444445f) * outlineWidth),
						-outlineWidth - target.getHeight() - (float) (Math.cos(a * 0.017444445f) * outlineWidth));
			target.draw(spriteBatch, 1);
		}
		spriteBatch.end();
		spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// end writing to framebuffer
		buffer.end();

		// set to linear for nice scaling
		buffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		if (regionDrawable == null) {
			regionDrawable = new TextureRegionDrawable();
		}
		regionDrawable.setRegion(new TextureRegion(buffer.getColorBufferTexture()));
		this.setDrawable(regionDrawable);
		// pack sizes the image to the texture, which is the target size plus twice outlineWidth.
		this.pack();

		// restore position
		target.setPosition(destX, destY);
		// restore color
		target.setColor(destColor);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (target != null) {
			// Sits outlineWidth down and left of the target, so the padded texture centers on it;
			// positions are parent-relative, so this lines up when both share a parent.
			setPosition(target.getX() - outlineWidth, target.getY() - outlineWidth);
		}
	}

	/** Releases the baked outline's frame buffer when the image is discarded. */
	@Override
	public void dispose() {
		if (buffer != null) buffer.dispose();
		buffer = null;
	}
}
