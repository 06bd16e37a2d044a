/*
 * Builds scene2d widgets and styles for the game's screens, and wires touch and click handlers to
 * them. The constructors chain from one to four arguments. Each calls the smaller one and then
 * fills one more shared label style, so the one-argument form leaves all three styles null.
 * Click-style buttons play the stored click sound through AudioManager before running their
 * action, while the up/down variants run their actions with no sound.
 */
package com.talvovex.common;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class UIFactory {
	/**
	 * Played on every ClickListener click; the up/down handlers never use it.
	 */
	Sound soundClick;
	public Label.LabelStyle labelstyle20nostroke;
	public Label.LabelStyle labelstyle20stroke;
	public Label.LabelStyle labelstyleButton;

	public UIFactory(Sound soundClick) {
		this.soundClick = soundClick;
	}

	public UIFactory(BitmapFont font20_color, Sound sound) {
		this(sound);
		labelstyle20nostroke = createLabelStype(font20_color, Color.WHITE);
	}

	public UIFactory(BitmapFont font_20_stroke, BitmapFont font20_color, Sound sound) {
		this(font20_color, sound);
		labelstyle20stroke = createLabelStype(font_20_stroke, Color.WHITE);
	}

	/**
	 * The three-font call passes fontStroke first and fontNoStroke second, matching the stroked
	 * and plain parameters of the constructor it calls.
	 */
	public UIFactory(BitmapFont fontButton, BitmapFont fontStroke, BitmapFont fontNoStroke, Sound sound) {
		this(fontStroke, fontNoStroke, sound);

		labelstyleButton = createLabelStype(fontButton, Color.WHITE);
	}

	/**
	 * Either runnable may be null and is then skipped; neither path plays the click sound.
	 */
	public Button createButton(TextureRegion upRegion, TextureRegion downRegion, final Runnable runnableDown, final Runnable runnableUp) {
		Button bs = new Button(new TextureRegionDrawable(upRegion), new TextureRegionDrawable(downRegion));
		bs.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				if (runnableDown != null)
					runnableDown.run();
				// Returning true claims the touch in scene2d, and that is what makes touchUp reach
				// this listener; returning false would stop runnableUp from ever firing.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (runnableUp != null)
					runnableUp.run();
			}

		});

		return bs;
	}

	/**
	 * With a null runnable no listener is added at all, so the button neither plays a sound nor
	 * reacts beyond its pressed look.
	 */
	public Button createButton(TextureRegionDrawable up, TextureRegionDrawable down, final Runnable runnable) {
		Button bs = new Button(up, down);
		if (runnable != null)
			bs.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					AudioManager.playSound(soundClick);
					runnable.run();
				}

			});

		return bs;
	}

	/**
	 * Same down/up handling as the region-based createButton, but on a plain Image, which has no
	 * pressed drawable.
	 */
	public Image createImageUpDown(TextureRegion up, final Runnable runnableDown, final Runnable runnableUp) {
		Image bs = new Image(up);
		bs.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				if (runnableDown != null)
					runnableDown.run();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (runnableUp != null)
					runnableUp.run();
			}

		});

		return bs;
	}

	public void createLabelStyleFontButton(BitmapFont font) {
		labelstyleButton = createLabelStype(font, Color.WHITE);

	}

	public Label.LabelStyle createLabelStype(BitmapFont font, Color color) {
		return new Label.LabelStyle(font, color);

	}

	public NinePatch createNinePatch(TextureRegion image) {
		// Keeps 10 pixels at each edge unscaled, while createNinePatchDrawable below uses 5.
		return new NinePatch(image, 10, 10, 10, 10);
	}

	public NinePatchDrawable createNinePatchDrawable(TextureRegion imageNine) {
		NinePatch ns = new NinePatch(imageNine, 5, 5, 5, 5);
		return new NinePatchDrawable(ns);
	}

	/**
	 * Style comes from createTextbuttonStyle, and the listener, along with its click sound, is
	 * added only when runnable is non-null.
	 */
	public TextButton createTextButton(String text, NinePatchDrawable up, NinePatchDrawable down, BitmapFont font, final Runnable runnable) {
		TextButton tb = new TextButton(text, createTextbuttonStyle(up, down, font));
		if (runnable != null)
			tb.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					AudioManager.playSound(soundClick);
					runnable.run();
				}

			});
		return tb;

	}

	public TextButton.TextButtonStyle createTextbuttonStyle(NinePatchDrawable up, NinePatchDrawable down, BitmapFont font) {
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
		tbs.up = up;
		tbs.down = down;
		tbs.font = font;

		return tbs;
	}

	/**
	 * The shorter overloads default to white title text and a null background.
	 */
	public Window.WindowStyle createWindownStype(BitmapFont font) {
		return createWindownStype(font, Color.WHITE, null);
	}

	public Window.WindowStyle createWindownStype(BitmapFont font, Color color) {
		return createWindownStype(font, color, null);
	}

	public Window.WindowStyle createWindownStype(BitmapFont font, Color color, Drawable background) {
		return new Window.WindowStyle(font, color, background);
	}
}
