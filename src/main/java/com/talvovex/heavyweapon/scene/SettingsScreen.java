/*
 * Settings screen on a 960×640 stretch viewport. It shows a background image, a 60% black overlay,
 * a board panel, four checkbox rows (music, sound, vibration, touch pad) and an ok button.
 * onCreate reads the assets loaded by createView, builds the drawables, then builds the
 * background, which creates panel, and then the controls laid out against it. Each checkbox is a
 * ButtonImage whose toggle action reads its isUp state through these package fields and writes the
 * matching setting; handlesBackKey then saves them. The panel slides in from y 640 and back out on
 * exit.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.ButtonImage;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.action.MoveActions;

public class SettingsScreen extends Scene {

	private Stage stage;

	private UIFactory uiFactory;

	private R.ButtonAtlas buttonAtlas;

	private Texture boardTexture;

	private Group panel;

	/**
	 * These are package-visible so the toggle actions can read each button's state when it is
	 * clicked.
	 */
	ButtonImage soundButton;
	ButtonImage musicButton;
	ButtonImage vibrateButton;
	ButtonImage touchPadButton;

	private Button okButton;

	/**
	 * Built in onCreate before buildControls, which shares them across all four checkboxes.
	 */
	private NinePatchDrawable checkboxUpDrawable;
	private NinePatchDrawable checkboxDownDrawable;

	private TextureRegionDrawable okUpDrawable;
	private TextureRegionDrawable okDownDrawable;

	private void buildBackground() {
		Image bgImage = new Image(view
				.get(G.r.bgUI, Texture.class));
		bgImage.setSize(960, 640);
		stage.addActor(bgImage);

		bgImage = new Image(buttonAtlas.black);
		bgImage.setSize(960, 640);
		bgImage.setColor(1, 1, 1, 0.6f);
		stage.addActor(bgImage);

		float bw = boardTexture.getWidth();
		float bh = boardTexture.getHeight();
		panel = new Group();
		panel.setSize(bw, bh);
		// Centres the panel horizontally and lifts it 40 units above vertical centre. For example,
		// a 500×420 board lands at x 230, y 150.
		panel.setPosition((960 - bw) / 2,
				(640 - bh) / 2 + 40);
		stage.addActor(panel);

		Image panelImage = new Image(boardTexture);
		panel.addActor(panelImage);
	}

	private void buildControls() {
		// ok button
		{
			float bw = buttonAtlas.button_ok[0].getRegionWidth();
			float bh = buttonAtlas.button_ok[0].getRegionHeight();

			okButton = uiFactory.createButton(okUpDrawable, okDownDrawable,
					new SettingsBackAction(this));
			okButton.setSize(bw, bh);
			// The ok button straddles the panel's bottom edge: it is centred on x, and its middle
			// sits 10 units above y 0.
			okButton.setPosition(panel.getWidth() / 2 - okButton.getWidth()
					/ 2, -okButton.getHeight() / 2 + 10);

			panel.addActor(okButton);
		}

		// Rows are laid out top-down, with currentY as the bottom of the current row. The first
		// row's bottom is fixed at 365, and each later row drops by 15 plus its icon height. With
		// 60-unit icons, the rows sit at 365, 290, 215 and 140.
		float currentY = 365f;
		float OFFSET_Y = 15f;
		float PADDING = 20f;

		// Music settings
		{
			TextureRegion texReg = buttonAtlas.buttonsettingmusic;
			Image image = new Image(texReg);
			image.setPosition(PADDING, currentY);
			panel.addActor(image);

			Label.LabelStyle labelstyle = uiFactory.labelstyle20nostroke;
			Label label = new Label("Music", labelstyle);
			// The label sits 1 unit right of the icon and is vertically centred on it.
			label.setPosition(
					PADDING + image.getWidth() + 1,
					image.getHeight()
							/ 2
							+ currentY
							- label.getPrefHeight()
							/ 2);
			panel.addActor(label);

			musicButton = new ButtonImage(
					uiFactory.createTextbuttonStyle(checkboxUpDrawable,
							checkboxDownDrawable, view.get(
									G.r.font20NoStroke,
									BitmapFont.class)), new MusicToggleAction(
							this));

			// The checkbox is inset 10 units from the panel's right edge and rests on the row's
			// bottom.
			musicButton.setPosition(
					panel.getWidth() - (musicButton.getWidth() + 10),
					currentY);

			// The initial check state comes from the stored setting, so the box reflects it before
			// any click.
			musicButton.setChek(G.config.isMusicEnable());

			panel.addActor(musicButton);
		}

		currentY -= OFFSET_Y;

		// Sound settings
		{
			TextureRegion texReg = buttonAtlas.buttonsettingsound;
			Image image = new Image(texReg);

			// Moving down before positioning makes currentY this row's bottom rather than the
			// previous row's.
			currentY -= image.getHeight();

			image.setPosition(PADDING, currentY);
			panel.addActor(image);

			Label.LabelStyle labelstyle = uiFactory.labelstyle20nostroke;
			Label label = new Label("Sound", labelstyle);
			label.setPosition(
					PADDING + image.getWidth() + 1,
					image.getHeight()
							/ 2
							+ currentY
							- label.getPrefHeight()
							/ 2);
			panel.addActor(label);

			soundButton = new ButtonImage(
					uiFactory.createTextbuttonStyle(checkboxUpDrawable,
							checkboxDownDrawable, view.get(
									G.r.font20NoStroke,
									BitmapFont.class)), new SoundToggleAction(
							this));

			soundButton.setPosition(
					panel.getWidth() - (soundButton.getWidth() + 10), currentY);

			soundButton.setChek(G.config.isSoundEnable());

			panel.addActor(soundButton);
		}

		currentY -= OFFSET_Y;

		// Vibrate settings
		{
			TextureRegion texReg = buttonAtlas.buttonsettingvibrate;
			Image image = new Image(texReg);

			currentY -= image.getHeight();

			image.setPosition(PADDING, currentY);
			panel.addActor(image);

			Label.LabelStyle labelstyle = uiFactory.labelstyle20nostroke;
			Label label = new Label("Vibration", labelstyle);
			label.setPosition(
					PADDING + image.getWidth() + 1,
					image.getHeight()
							/ 2
							+ currentY
							- label.getPrefHeight()
							/ 2);
			panel.addActor(label);

			vibrateButton = new ButtonImage(
					uiFactory.createTextbuttonStyle(checkboxUpDrawable,
							checkboxDownDrawable, view.get(
									G.r.font20NoStroke,
									BitmapFont.class)), new VibrateToggleAction(
							this));

			vibrateButton.setPosition(
					panel.getWidth() - (vibrateButton.getWidth() + 10),
					currentY);

			vibrateButton.setChek(G.config.isVibrateEnable());

			panel.addActor(vibrateButton);
		}

		currentY -= OFFSET_Y;

		// TouchPad settings
		{
			TextureRegion texReg = buttonAtlas.buttonsettingtouchpad;
			Image image = new Image(texReg);

			currentY -= image.getHeight();

			image.setPosition(PADDING, currentY);
			panel.addActor(image);

			Label.LabelStyle labelstyle = uiFactory.labelstyle20nostroke;
			Label label = new Label("Touch Pad", labelstyle);
			label.setPosition(
					PADDING + image.getWidth() + 1,
					image.getHeight()
							/ 2
							+ currentY
							- label.getPrefHeight()
							/ 2);
			panel.addActor(label);

			touchPadButton = new ButtonImage(
					uiFactory.createTextbuttonStyle(checkboxUpDrawable,
							checkboxDownDrawable, view.get(
									G.r.font20NoStroke,
									BitmapFont.class)),
					new TouchPadToggleAction(this));

			touchPadButton.setPosition(
					panel.getWidth() - (touchPadButton.getWidth() + 10),
					currentY);

			touchPadButton.setChek(G.config.isTouchPadEnable());
			// Of the four checkboxes, only the touch pad one gets a left-aligned label moved to x
			// 100.
			touchPadButton.getLabel().setAlignment(Align.left);
			touchPadButton.getLabel().setX(100);

			panel.addActor(touchPadButton);
		}

		currentY -= OFFSET_Y;

	}

	@Override
	public ResourceBag createView() {
		ResourceGroup rg = new ResourceGroup();
		rg.add(G.r.buttonAtlas);
		rg.add(G.r.boardSetting);

		rg.add(G.r.soundClick);

		rg.add(G.r.bgUI);

		rg.add(G.r.font20NoStroke);

		return G.resourceManager.load(rg);
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}

	@Override
	public float getEnterDelay() {
		// Slides the panel down from y 640 with exp10Out easing over 0.5 seconds, the value
		// returned.
		panel.addAction(MoveActions.moveFromY(640, 0.5f,
				Interpolation.exp10Out));
		return 0.5f;
	}

	@Override
	public void onCreate() {
		// Reads the atlas and board loaded by createView. The drawables must exist before
		// buildControls, and panel must exist before the controls are placed, which fixes the
		// order of the steps below.
		buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		boardTexture = (Texture) view.get(G.r.boardSetting);

		stage = new Stage(new StretchViewport(960, 640));
		addInputProcessor(stage);

		uiFactory = new UIFactory((BitmapFont) view.get(G.r.font20NoStroke),
				view.get(G.r.soundClick, Sound.class));

		checkboxUpDrawable = uiFactory
				.createNinePatchDrawable(buttonAtlas.buttoncheckbox[0]);
		checkboxDownDrawable = uiFactory
				.createNinePatchDrawable(buttonAtlas.buttoncheckbox[1]);
		okUpDrawable = new TextureRegionDrawable(buttonAtlas.button_ok[0]);
		okDownDrawable = new TextureRegionDrawable(buttonAtlas.button_ok[1]);

		buildBackground();
		buildControls();
	}

	@Override
	public boolean handlesBackKey() {
		// Back and ok both save the toggles and replace this scene with the main menu.
		G.configSaver.save();
		G.sceneManager.pushScene(new MainMenuScene());
		return true;
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public float getExitDelay() {
		// Slides the panel up to y 640 with exp5In easing over 0.2 seconds and returns that
		// duration.
		panel.addAction(MoveActions.moveTo(panel.getX(), 640,
				0.2f, Interpolation.exp5In));
		return 0.2f;
	}

}
