/*
 * Shows short text toasts on a stage of its own. show wraps each message in a ToastTask and hands
 * it to the executor. render must be called every frame: it advances the executor, counts down the
 * shared stagger delay, and acts and draws the stage. Each task reads the style fields and the
 * delay when it runs. The font loads synchronously in the constructor, and dispose releases both
 * the font and the stage.
 */
package com.talvovex.jarvis.toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talvovex.jarvis.assets.Resource;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceManager;
import com.talvovex.jarvis.task.TaskExecutor;

public class ToastManager implements Disposable {

	public static final float DEFAULT_DURATION = 2f;
	public static final float LONG_DURATION = 4f;

	private final TaskExecutor executor = new TaskExecutor();

	protected Stage stage;

	protected ResourceBag fontRequest;
	protected BitmapFont font;

	protected Label.LabelStyle labelStyle;

    /**
     * Seconds that the next toast waits before it appears; each task adds a quarter of its
     * duration, and render counts it down, never below zero.
     */
    protected float delay;

    protected Color textColor = new Color(Color.WHITE);
    protected boolean outlined = true;
	protected float outlineWidth = 2;
	protected Color outlineColor = new Color(Color.BLACK);

    /**
     * White with zero alpha: the color that every toast fades to as it rises.
     */
    final Color transparent = new Color(1f, 1f, 1f, 0f);
    
	public ToastManager(float width, float height, ResourceManager resourceManager, Resource fontResource) {
		fontRequest = resourceManager.load(fontResource);
		// Blocks the calling thread until the font has fully loaded, so it can be fetched on the
		// next line.
		while (!fontRequest.load())
			;
		font = fontRequest.get(fontResource);

		labelStyle = new Label.LabelStyle(font, Color.WHITE);
		// The stage works in the given width and height, and the viewport stretches them to fit
		// the window.
		stage = new Stage(new StretchViewport(width, height));
	}

	public void render() {
		// One frame time drives the executor, the delay countdown and the stage, so all three stay
		// in step.
		float dt = Gdx.graphics.getDeltaTime();

		// Update executor
		executor.update(dt);

		// Update toast delay time
		delay -= dt;
		// Clamped so a long idle spell can't build up negative delay and let the next burst of
		// toasts appear at once.
		if (delay < 0) delay = 0;
		
		// Update stage and draw
		stage.act(dt);
		stage.draw();

	}

	public void setTextColor(Color color) {
		this.textColor.set(color);
	}

	public void show(String text) {
		show(text, DEFAULT_DURATION);
	}

	public void show(String text, float duration) {
		new ToastTask(this, executor, text, duration).addToExecutor();
	}

    public void setOutlined(boolean outlined) {
		this.outlined = outlined;
	}
    
	public void setOutlineColor(Color color) {
		this.outlineColor.set(color);
	}

	public void setOutlineWidth(float outlineWidth) {
		this.outlineWidth = outlineWidth;
	}

	@Override
	public void dispose() {
		stage.dispose();
		fontRequest.dispose();
	}
}
