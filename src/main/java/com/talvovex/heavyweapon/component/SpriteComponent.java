/*
 * Describes how one entity is drawn: either a static TextureRegion or an Animator that picks
 * frames from named clips, placed with offsets, scale, origin and a draw type. draw hands the
 * whole job to a Drawer when one is set; otherwise drawFrame chooses a Helper call by type, and
 * the animator's frame wins over the region. update only advances the animator, so it must be
 * called each frame for clips to play. Sprites link into two separate singly linked chains, next
 * and other, which addNext, addOther and removeChild maintain. Selection, lock, fade, blink, depth
 * and time fields are only stored here.
 */
package com.talvovex.heavyweapon.component;

import com.artemis.Component;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.talvovex.common.Helper;

import java.util.HashMap;

public class SpriteComponent extends Component {

	/**
	 * When set, this replaces drawFrame entirely; it receives the sprite, so it can still call
	 * drawFrame itself.
	 */
	public static interface Drawer {

		public void render(SpriteComponent sprite, SpriteBatch spriteBatch, float x, float y);
	}

	public static interface Linker {

		public SpriteComponent resolve(SpriteComponent current);
	}

	/**
	 * Maps clip ids to lists of frame indices and turns elapsed time into an index into frames.
	 * setFrameIndex shows a fixed frame; playClip starts a timed clip in one of three modes.
	 */
	public static class Animator {

		/**
		 * Animation will be run once
		 */
		public static final int PLAY_ONCE = 0;
		
		/**
		 * Animation will be repeated
		 */
		public static final int PLAY_LOOP = 1;
		
		public static final int PLAY_PING_PONG = 2;
		
		/**
		 * playClip raises shorter durations to this, so update never divides by zero or a negative
		 * duration.
		 */
		private static final float MIN_DURATION = 0.01f;

		/**
		 * Keeps the given array itself, so changes to an array passed in explicitly show up in the
		 * clip.
		 */
		private static class FrameIndices {
			private int[] indices = null;
			public FrameIndices(int[] indices) {
				this.indices = indices;
			}
		}
		
		private TextureRegion[] frames = null;
		private float offsetX = 0;
		private float offsetY = 0;

		private HashMap<Integer, FrameIndices> clips = new HashMap<Integer, FrameIndices>();
		/**
		 * -1 means no clip is playing; update then leaves frameIndex alone.
		 */
		private int currentClip = -1;
		private FrameIndices clipFrames = null;
		private float duration = -1;
		private int mode = -1;
		private float elapsed = 0;
		/**
		 * Indexes frames, not a clip's list; getCurrentFrame reads frames at this index.
		 */
		private int frameIndex = -1;
		private boolean finished = false;

		public Animator(TextureRegion[] frames, int initialFrameIndex) {
			this.frames = frames;
			this.frameIndex = initialFrameIndex;
		}

		public float getOffsetX() {
			return offsetX;
		}

		public Animator setOffset(float x, float y) {
			this.offsetX = x;
			this.offsetY = y;
			return this;
		}

		/**
		 * Only the map entry goes; a clip already playing keeps its list in clipFrames.
		 */
		public Animator removeClip(int clip) {
			if (clips.containsKey(clip)) {
				clips.remove(clip);
			}
			return this;
		}

		/**
		 * Adding an id again replaces its earlier list.
		 */
		public Animator addClip(int clip, int... indices) {
			clips.put(clip, new FrameIndices(indices));
			return this;
		}

		public void playClip0(float duration) {
			playClip(0, duration, PLAY_PING_PONG);
		}

		/**
		 * The clip must have been added with at least one index, since its first index is read at
		 * once. Starting resets elapsed and finished, so replaying the same clip restarts it.
		 */
		public void playClip(int clip, float duration, int mode) {
			currentClip = clip;
			clipFrames = clips.get(clip);
			this.duration = duration;
			this.mode = mode;
			elapsed = 0;
			frameIndex = clipFrames.indices[0];
			finished = false;
			if (this.duration <= MIN_DURATION) {
				this.duration = MIN_DURATION;
			}
		}

		public boolean hasClip(int clip) {
			return clips.containsKey(clip);
		}

		public void setFinished(boolean finished) {
			this.finished = finished;
		}

		public void setFrames(TextureRegion[] frames) {
			this.frames = frames;
		}

		public float getOffsetY() {
			return offsetY;
		}

		public void playClip1(float duration) {
			playClip(1, duration, PLAY_LOOP);
		}

		/**
		 * Clearing currentClip stops update from moving off this frame.
		 */
		public void setFrameIndex(int frameIndex) {
			this.currentClip = -1;
			this.frameIndex = frameIndex;
		}

		public int getClip() {
			return currentClip;
		}

		public void playClip2(float duration) {
			playClip(2, duration, PLAY_LOOP);
		}

		public void playClip3(float duration) {
			playClip(3, duration, PLAY_ONCE);
		}

		public boolean isFinished() {
			return finished;
		}

		public FrameIndices getClipFrames() {
			return clipFrames;
		}

		public void playClip4(float duration) {
			playClip(4, duration, PLAY_ONCE);
		}

		public int getFrameIndex() {
			return frameIndex;
		}

		public void playClip5(float duration) {
			playClip(5, duration, PLAY_ONCE);
		}

		/**
		 * The fixed clips 0 to 5 use set modes: 0 ping-pong, 1 and 2 loop, 3 to 5 play once.
		 */
		public int getFrameCount() {
			return frames.length;
		}

		public void update(float delta) {
			if (currentClip == -1) {
				return;
			}

			elapsed = elapsed + delta;
			// Ping-pong plays forward then back, so its period is twice the clip's duration.
			float duration = mode == PLAY_PING_PONG ? this.duration * 2 : this.duration;
			// The wrap leaves elapsed no greater than the period, so looping modes set finished
			// only when it lands exactly on the period.
			if (mode != PLAY_ONCE) {
				while (elapsed > duration) {
					elapsed = elapsed - duration;
				}
			}
			// In play-once mode elapsed is clamped here, so the clip stays on its last index and
			// finished stays true.
			if (elapsed >= duration) {
				elapsed = duration;
				finished = true;
			}

			// Example: duration 1, five indices, elapsed 1.5; tmp becomes 1.5, folds to 0.5, and
			// round(0.5 * 4) picks index 2 on the way back.
			if (mode == PLAY_PING_PONG) {
				float tmp = elapsed / this.duration;
				if (tmp > 1.0f) {
					tmp = 2.0f - tmp;
				}
				this.frameIndex = clipFrames.indices[Math.round(tmp * (clipFrames.indices.length - 1))];
			} else {
				// Example: duration 1, five indices, elapsed 0.5; round(0.5 * 4) = 2 selects the
				// clip's third index.
				this.frameIndex = clipFrames.indices[Math.round(elapsed / this.duration * (clipFrames.indices.length - 1))];
			}
		}

		public TextureRegion getCurrentFrame() {
			return frames[frameIndex];
		}

		/**
		 * Reports the first frame's size, whatever frame is showing.
		 */
		public float getFrameWidth() {
			return frames[0].getRegionWidth();
		}

		public float getFrameHeight() {
			return frames[0].getRegionHeight();
		}

	}

	private TextureRegion region = null;
	private float offsetX = 0;
	private float offsetY = 0;
	private float width = 0;
	private float height = 0;
	/**
	 * Picks the drawing call in drawFrame: 0 plain, 1 with origin, 2 with explicit width and
	 * height (region only); any other value draws nothing.
	 */
	private int type = 0;
	private float originX = 0;
	private float originY = 0;
	private float scaleX = 1;
	private float scaleY = 1;
	private Drawer drawer = null;
	private boolean visible = true;
	private SpriteComponent next = null;
	private SpriteComponent other = null;
	private Animator animator = null;
	private boolean selected = false;
	private boolean highlighted = false;
	private boolean locked = false;
	private float time = 0;
	private float depth = 0;
	// laser fade mode, fade finished, scrolling ground strip
	private boolean fading = false;
	private boolean fadeDone = false;
	private boolean scrolling = false;
	// hit-blink timer and laser fade time, advanced by SpriteRenderSystem
	private float blinkTime = 0;
	private float fadeTime = 0;

	public Vector3 position       = new Vector3(150, 0, 0);         

	public SpriteComponent() {
		this(null);
	}
	
	public SpriteComponent(TextureRegion region) {
		this(region, 0, 0);
	}

	public SpriteComponent(TextureRegion region, float offsetX, float offsetY) {
		this.setRegionAndOffset(region, offsetX, offsetY);
	}

	public int getType() {
		return this.type;
	}

	/**
	 * A sprite can own only one animator; a second call throws Error.
	 */
	public Animator createAnimator(TextureRegion[] frames, int initialFrameIndex) {
		if (this.animator != null) {
			throw new Error("Already use animator");
		}
		this.animator = new Animator(frames, initialFrameIndex);
		return this.animator;
	}

	public SpriteComponent setDrawer(Drawer drawer) {
		this.drawer = drawer;
		return this;
	}

	public void update(float delta) {
		if (this.animator != null) {
			this.animator.update(delta);
		}

	}
	
	public void setScale(float x, float y){
		scaleX = x;
		scaleY = y;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The angle is in radians. A drawer takes over from drawFrame entirely and does not receive it.
	 */
	public void draw(SpriteBatch spriteBatch, float x, float y, float angle) {
		if (this.drawer != null) {
			this.drawer.render(this, spriteBatch, x, y);
		} else {
			this.drawFrame(spriteBatch, x, y, angle);
		}
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
	}

	public void setRegionAndOffset(TextureRegion region, float offsetX, float offsetY) {
		this.region = region;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	/**
	 * Walks to the end of the next chain and appends there, so each call costs the chain's length.
	 */
	public void addNext(SpriteComponent sprite) {
		SpriteComponent current;
		for (current = this; current.next != null; current = current.next)
			;
		current.next = sprite;
	}

	public void setVisible(boolean state) {
		this.visible = state;
	}

	public float getOriginX() {
		return originX;
	}

	public SpriteComponent setOriginX(float originX) {
		this.originX = originX;
		return this;
	}

	public SpriteComponent flipX(boolean flip) {
		// Sets the scale to exactly -1 or 1, dropping any earlier size: after setUniformScale(2),
		// flipX(true) leaves scaleX at -1.
		this.setScaleX(flip ? -1 : 1);
		return this;
	}

	public void drawFrame(SpriteBatch spriteBatch, float x, float y, float angle) {
		if (this.animator != null) {
			if (this.type == 1) {
				// With an animator, both offsets are multiplied by scale, so a flip mirrors them:
				// offsetX 10 and animator offset 5 with scaleX -1 draw at x - 15.
				Helper.drawRCoordinates(spriteBatch, this.animator.getCurrentFrame(), x + (this.offsetX + this.animator.getOffsetX()) * this.scaleX, y + (this.offsetY
						+ this.animator.getOffsetY())
						* this.scaleY, this.originX, this.originY, this.scaleX, this.scaleY, angle);
			} else if (this.type == 0) {
				Helper.drawR(spriteBatch, this.animator.getCurrentFrame(), x + (this.offsetX + this.animator.getOffsetX()) * this.scaleX, y + (this.offsetY
						+ this.animator.getOffsetY())
						* this.scaleY, this.scaleX, this.scaleY, angle);
			}
		} else if (this.region != null) {

			// A bare region adds its offset without scaling, unlike the animated case.
			if (this.type == 1) {
				Helper.drawRCoordinates(spriteBatch, this.region, x + this.offsetX, y + this.offsetY, this.originX, this.originY, this.scaleX, this.scaleY, angle);
			} else if (this.type == 0) {
				Helper.drawR(spriteBatch, this.region, x + this.offsetX, y + this.offsetY, this.scaleX, this.scaleY, angle);
				
			} else if (this.type == 2) {
				// Width and height are 0 by default, so type 2 needs setWidth and setHeight first.
				Helper.drawRWH(spriteBatch, this.region, x + this.offsetX, y + this.offsetY, this.getWidth(), this.getHeight(), this.originX, this.originY, this.scaleX,
						this.scaleY, angle);
			}
		}
	}

	/**
	 * Same append as addNext, but on the other chain.
	 */
	public void addOther(SpriteComponent other) {
		SpriteComponent current;
		for (current = this; current.other != null; current = current.other)
			;
		current.other = other;
	}

	public float getOriginY() {
		return originY;
	}

	public SpriteComponent setOriginY(float originY) {
		this.originY = originY;
		return this;
	}

	public SpriteComponent flipY(boolean flip) {
		this.setScaleY(flip ? -1 : 1);
		return this;
	}

	/**
	 * Searches the next chain first, then the other chain, and unlinks only the first match. The
	 * removed sprite keeps its own next or other link, while its successors stay in the chain.
	 */
	public boolean removeChild(SpriteComponent child) {
		SpriteComponent current;

		current = this;
		while (current.next != null) {
			if (current.next == child) {
				break;
			}
			current = current.next;
		}

		if (current.next != null) {
			current.next = current.next.next;
			return true;
		}

		current = this;
		while (current.other != null) {
			if (current.other == child) {
				break;
			}
			current = current.other;
		}

		if (current.other != null) {
			current.other = current.other.other;
			return true;
		}
		
		return false;
	}

	public TextureRegion getRegion() {
		return this.region;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setUniformScale(float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setDepth(float depth) {
		this.depth = depth;
	}

	public SpriteComponent getNext() {
		return this.next;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public SpriteComponent getOther() {
		return this.other;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public Drawer getDrawer() {
		return this.drawer;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public Animator getAnimator() {
		return animator;
	}

	/**
	 * A flip also counts, since -1 is not 1.
	 */
	public boolean isScaledX() {
		return scaleX != 1;
	}

	public boolean isScaledY() {
		return scaleY != 1;
	}

	public float getDepth() {
		return depth;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public boolean isLocked() {
		return locked;
	}

	public float getTime() {
		return time;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
	
	public boolean isFading() {
		return fading;
	}

	public void setFading(boolean fading) {
		this.fading = fading;
	}

	public boolean isFadeDone() {
		return fadeDone;
	}

	public void setFadeDone(boolean fadeDone) {
		this.fadeDone = fadeDone;
	}

	public boolean isScrolling() {
		return scrolling;
	}

	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

	public float getBlinkTime() {
		return blinkTime;
	}

	public void setBlinkTime(float blinkTime) {
		this.blinkTime = blinkTime;
	}

	public float getFadeTime() {
		return fadeTime;
	}

	public void setFadeTime(float fadeTime) {
		this.fadeTime = fadeTime;
	}

}
