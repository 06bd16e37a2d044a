/*
 * Shows one frame at a time from an array of texture regions as a scene2d actor, stepping through
 * a frame range with per-frame durations. The animate overloads set the durations and the range.
 * act then advances currentFrame, restarts the range while loops remain, and stops on endFrame
 * when they run out. draw renders the current frame with this class's own position, size, origin,
 * scale, rotation and tint. setTextureRegions sizes the sprite from the first frame.
 */
package com.talvovex.heavyweapon.specific;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class AnimatedSprite extends Actor {
    /**
     * Passed as loopCount to loop forever: act decrements the count at each end of range, so from
     * -1 it goes to -2, -3 and so on and never equals this value again.
     */
    public final static int LOOP_CONTINIOUS = -1;
    protected TextureRegion[] frames;
    /**
     * Indexed by absolute frame number, not by position within the range, so its length must
     * exceed endFrame.
     */
    protected float[] timePerFrame;
    protected float x;
    protected float y;
    protected float scaleX;
    protected float scaleY;
    protected float rotation;
    protected float originX;
    protected float originY;
    protected float width;
    protected float height;
    protected Color color = new Color(1, 1, 1, 1);
    protected int currentFrame;
    protected boolean isAnimating = false;
    protected boolean isStarted = false;
    protected float currentFrameTime = 0;
    protected int startFrame;
    protected int endFrame;
    /**
     * Remaining loops; each pass beyond endFrame subtracts one, and the animation stops when the
     * result is exactly -1, so 0 plays the range once and 2 plays it three times (2 to 1, 1 to 0,
     * 0 to -1).
     */
    protected int loopCount = 0;

    public AnimatedSprite(final TextureRegion region, final int rows, final int columns) {
        // Tile width is the region width divided by rows and tile height the region height divided
        // by columns, e.g. a 256 by 64 region with rows 4 and columns 1 gives 64 by 64 tiles;
        // Utils.join turns the two-dimensional grid into the one array the varargs constructor
        // takes.
        this(Utils.join(region.split(region.getRegionWidth() / rows, region.getRegionHeight() / columns)));
    }

    public AnimatedSprite(final TextureRegion... frames) {
        setTextureRegions(frames);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isAnimating) {
            // animate sets isStarted and the default onAnimationStarted clears it, so the hook
            // runs on the first act after each animate; an override that does not clear it runs on
            // every act.
            if (isStarted) {
                onAnimationStarted();
            }

            currentFrameTime += delta;

            // At most one frame advances per act, and any time beyond the duration is dropped by
            // the reset to 0 below, so with 0.1 durations a 0.25 delta still moves just one frame.
            if (currentFrameTime >= timePerFrame[currentFrame]) {

                currentFrame += 1;

                if (currentFrame > endFrame) {
                    loopCount--;
                    if (loopCount != LOOP_CONTINIOUS) {
                        currentFrame = startFrame;
                    } else {
                        currentFrame = endFrame;
                        isAnimating = false;
                        onAnimationCompleted();
                    }
                }

                currentFrameTime = 0;
            }
        }
    }

    /**
     * Animate continuously with given frame duration
     *
     * @param frameDuration duration of all frames
     */

    public void animate(final float frameDuration) {
        final float[] durations = new float[getTextureRegions().length];
        for (int i = 0; i < getTextureRegions().length; i++) {
            durations[i] = frameDuration;
        }

        animate(durations, LOOP_CONTINIOUS);
    }

    /**
     * Animate loopCount times with given frame duration
     */

    public void animate(final float frameDuration, final int loopCount) {
        final float[] durations = new float[getTextureRegions().length];
        for (int i = 0; i < getTextureRegions().length; i++) {
            durations[i] = frameDuration;
        }

        animate(durations, loopCount, 0, durations.length - 1);
    }

    /**
     * Animate continuously with each frame having it's own duration
     */
    public void animate(final float[] frameDuration) {
        animate(frameDuration, LOOP_CONTINIOUS);
    }

    /**
     * Animate loopCount times with each frame having it's own duration
     */

    public void animate(final float[] frameDuration, final int loopCount) {
        animate(frameDuration, loopCount, 0, frames.length - 1);
    }

    /**
     * Keeps the given array itself and does not check it against the frame count or the range;
     * startFrame is shown first with its time starting at 0.
     */
    public void animate(final float[] frameDuration, final int loopCount, final int startFrame, final int endFrame) {

        this.startFrame = startFrame;
        this.endFrame = endFrame;
        currentFrame = startFrame;

        timePerFrame = frameDuration;
        currentFrameTime = 0;
        this.loopCount = loopCount;
        isAnimating = true;
        isStarted = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Tints the batch for this draw only; white is restored afterwards so later draws through
        // the same batch are not tinted by this sprite.
        batch.setColor(getColor());

        batch.draw(frames[currentFrame], x, y, originX, originY, width, height, scaleX, scaleY, rotation);

        batch.setColor(Color.WHITE);
    }

    public void flip(boolean flipX, boolean flipY) {
        for (int index = 0; index < getTextureRegions().length; index++) {
            // Flips the shared region objects themselves, so any other holder of these regions
            // sees the flip too, and a second identical call undoes it.
            getTextureRegions()[index].flip(flipX, flipY);
        }
    }

    public float getAlpha() {
        return color.a;
    }

    @Override
    public Color getColor() {
        return color;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public float getOriginX() {
        return originX;
    }

    @Override
    public float getOriginY() {
        return originY;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    public TextureRegion[] getTextureRegions() {
        return frames;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public Actor hit(final float posx, final float posy, final boolean touchable) {
        if (touchable && getTouchable() != Touchable.enabled) {
            return null;
        }

        // The point is in local coordinates and is tested against the unscaled width and height,
        // so scale and rotation do not change the hit area.
        if (posx >= 0 && posx < width && posy >= 0 && posy < height) {
            return this;
        }

        return null;
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public void onAnimationCompleted() {

    }

    public void onAnimationStarted() {
        isStarted = false;
    }

    public void reset() {
        // Needs at least one frame; takes the size of frame 0 and clears scale, origin and
        // rotation, leaving position, tint and current frame unchanged.
        width = frames[0].getRegionWidth();
        height = frames[0].getRegionHeight();
        scaleX = 1;
        scaleY = 1;
        originX = 0;
        originY = 0;
        rotation = 0;
    }

    public void setAlpha(final float alpha) {
        color.a = alpha;
    }

    public void setColor(final float r, final float g, final float b) {
        color.r = r;
        color.g = g;
        color.b = b;
    }

    @Override
    public void setColor(final Color color) {
        // Keeps the caller's Color object, so later setAlpha or setColor(r, g, b) calls change
        // that object too.
        this.color = color;
    }

    public void setCurrentFrame(final int frame) {
        // Changes the shown frame without stopping; a running animation continues from here.
        currentFrame = frame;
    }

    public void setFrame(final int frame) {
        stopAnimation(frame);
    }

    @Override
    public void setHeight(final float height) {
        this.height = height;
    }

    @Override
    public void setOriginX(final float originX) {
        this.originX = originX;
    }

    @Override
    public void setOriginY(final float originY) {
        this.originY = originY;
    }

    @Override
    public void setPosition(final float x, final float y) {
        this.setX(x);
        this.setY(y);
    }

    @Override
    public void setRotation(final float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setScale(final float scale) {
        this.setScaleX(scale);
        this.setScaleY(scale);
    }

    @Override
    public void setScaleX(final float scale) {
        this.scaleX = scale;
    }

    @Override
    public void setScaleY(final float scale) {
        this.scaleY = scale;
    }

    public void setTextureRegions(final TextureRegion[] frames) {
        this.frames = frames;
        reset();
    }

    @Override
    public void setWidth(final float width) {
        this.width = width;
    }

    @Override
    public void setX(final float x) {
        this.x = x;
    }

    @Override
    public void setY(final float y) {
        this.y = y;
    }

    public void stopAnimation() {
        isAnimating = false;
    }

    public void stopAnimation(final int frame) {
        isAnimating = false;
        currentFrame = frame;
    }

}
