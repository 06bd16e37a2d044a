/*
 * Modal revive dialog drawn on a 960×640 stretch viewport. It shows a 60% black overlay, a board
 * panel raised 40 units above centre, cancel and ok buttons, and a price label. The Scene
 * lifecycle drives it: createView lists the assets, onCreate reads them and builds the stage,
 * onStart installs the gamepad listener, and the enter and exit delays slide the panel in from and
 * out to y 640. The action and listener classes reach back into its package fields levelShare,
 * levelValues, levelIndex and selectedIndex to carry out the revive.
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.LevelValues;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.action.MoveActions;

public class ReviveScreen extends Scene {

	private Stage stage;

	private UIFactory uiFactory;

	private R.ButtonAtlas buttonAtlas;

	private Texture boardTexture;

	private Group panel;

	private Button cancelButton;
	private Button okButton;

	/**
	 * These are kept as fields so swapButtonStates can swap a button's up and down images to mark
	 * the gamepad selection.
	 */
	private TextureRegionDrawable cancelUpDrawable;
	private TextureRegionDrawable cancelDownDrawable;
	private TextureRegionDrawable okUpDrawable;
	private TextureRegionDrawable okDownDrawable;

	private void buildBackground() {
		Image bgImage = new Image(buttonAtlas.black);
		bgImage.setSize(960, 640);
		bgImage.setColor(1, 1, 1, 0.6f);
		stage.addActor(bgImage);

		float bw = boardTexture.getWidth();
		float bh = boardTexture.getHeight();
		panel = new Group();
		panel.setSize(bw, bh);
		// Centres the panel horizontally and lifts it 40 units. For example, a 600×400 board lands
		// at x 180, y 160.
		panel.setPosition((960 - bw) / 2,
				(640 - bh) / 2 + 40);
		stage.addActor(panel);

		Image panelImage = new Image(boardTexture);
		panel.addActor(panelImage);
	}

	private void buildButtons() {
		// cancel button
		{
			float bw = buttonAtlas.button_cancel[0].getRegionWidth();
			float bh = buttonAtlas.button_cancel[0].getRegionHeight();

			TextureRegion region = buttonAtlas.button_cancel[0];
			cancelUpDrawable = new TextureRegionDrawable(region);

			region = buttonAtlas.button_cancel[1];
			cancelDownDrawable = new TextureRegionDrawable(region);

			cancelButton = uiFactory.createButton(cancelUpDrawable,
					cancelDownDrawable, new ReviveCancelAction(this));
			cancelButton.setSize(bw, bh);
			// Cancel sits 10 units left of the panel's centre line and ok sits 10 units right of
			// it, both 25 units up from the panel's bottom.
			cancelButton.setPosition(panel.getWidth() / 2 - cancelButton.getWidth() - 10, 25);

			panel.addActor(cancelButton);
		}

		// ok button
		{
			float bw = buttonAtlas.button_ok[0].getRegionWidth();
			float bh = buttonAtlas.button_ok[0].getRegionHeight();

			TextureRegion region = buttonAtlas.button_ok[0];
			okUpDrawable = new TextureRegionDrawable(region);

			region = buttonAtlas.button_ok[1];
			okDownDrawable = new TextureRegionDrawable(region);

			okButton = uiFactory.createButton(okUpDrawable, okDownDrawable,
					new ReviveOkAction(this));
			okButton.setSize(bw, bh);
			okButton.setPosition(panel.getWidth() / 2 + 10, 25);

			panel.addActor(okButton);
		}

		// The price uses the same key lookup as the revive actions, so the text matches the amount
		// charged while the index stays unchanged.
		String text = String.format(
				"Spend %d gold to revive?",
				levelValues
						.i(U.KI_GOLD_SAVE_ME[G.config
								.getIndexSaveMe()]));
		Label.LabelStyle labelstyle = uiFactory.labelstyle20nostroke;
		Label label = new Label(text, labelstyle);
		label.setWidth(panel.getWidth() - 50);

		label.setWrap(true);
		label.setAlignment(Align.center);
		// Centres the wrapped label horizontally and centres it vertically on y 150, using its
		// preferred height.
		label.setPosition(panel.getWidth()/2 - label.getWidth()/2, 150 - label.getPrefHeight()/2);
		panel.addActor(label);
	}

	/**
	 * 0 selects cancel and 1 selects ok; in this code only the gamepad listener changes it.
	 */
	int selectedIndex = 0;
	int levelIndex;
	LevelShare levelShare;
	LevelValues levelValues;

	public ReviveScreen(int levelIndex, LevelShare levelShare,
			LevelValues levelValues) {
		this.levelIndex = levelIndex;
		this.levelShare = levelShare;
		this.levelValues = levelValues;
	}

	@Override
	public ResourceBag createView() {
		ResourceGroup rg = new ResourceGroup();
		rg.add(G.r.buttonAtlas);
		rg.add(G.r.boarSaveMe);

		rg.add(G.r.font20NoStroke);
		rg.add(G.r.soundClick);
		return G.resourceManager.load(rg);
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}

	/**
	 * Marks a button as selected by swapping its up and down drawables, after first restoring the
	 * previously selected button. Indices other than 0 or 1 are ignored in both steps.
	 */
	public void swapButtonStates(int previousIndex, int index) {
		switch (previousIndex) {
		case 0:
			cancelButton.getStyle().up = cancelUpDrawable;
			cancelButton.getStyle().down = cancelDownDrawable;
			break;
		case 1:
			okButton.getStyle().up = okUpDrawable;
			okButton.getStyle().down = okDownDrawable;
			break;
		default:
			break;
		}

		switch (index) {
		case 0:
			cancelButton.getStyle().up = cancelDownDrawable;
			cancelButton.getStyle().down = cancelUpDrawable;
			break;
		case 1:
			okButton.getStyle().up = okDownDrawable;
			okButton.getStyle().down = okUpDrawable;
			break;
		default:
			break;
		}
	}

	@Override
	public float getEnterDelay() {
		// Starts the slide down from y 640 with exp10Out easing and returns the same 0.5 seconds.
		panel.addAction(MoveActions.moveFromY(640, 0.5f,
				Interpolation.exp10Out));
		return 0.5f;
	}

	@Override
	public void onCreate() {
		// The view's assets from createView must be loaded here. buildBackground creates panel,
		// which buildButtons measures against, so the two calls must stay in this order.
		buttonAtlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		boardTexture = (Texture) view.get(G.r.boarSaveMe);

		stage = new Stage(new StretchViewport(960, 640));
		addInputProcessor(stage);

		uiFactory = new UIFactory((BitmapFont) view.get(G.r.font20NoStroke),
				view.get(G.r.soundClick, Sound.class));

		buildBackground();
		buildButtons();
	}

	@Override
	public boolean handlesBackKey() {
		// Closes the scene and reports the key as handled. The cancel action and both revive paths
		// use this to dismiss the dialog.
		close();
		return true;
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public void onResume() {
		// Clears the gamepad listener whenever the scene resumes.
		G.flatformNative.setMogaListener(null);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void onStart() {
		// On gamepad devices the cancel button starts out styled as selected, matching the initial
		// selectedIndex of 0.
		if (G.isMoga) {
			G.flatformNative
					.setMogaListener(new ReviveMogaListener(this));

			cancelButton.getStyle().up = cancelDownDrawable;
			cancelButton.getStyle().down = cancelUpDrawable;
		}
	}

	@Override
	public float getExitDelay() {
		// Detaches the listener before the panel slides up to y 640 over 0.2 seconds, so gamepad
		// presses no longer reach the closing dialog.
		G.flatformNative.setMogaListener(null);
		panel.addAction(MoveActions.moveTo(panel.getX(), 640,
				0.2f, Interpolation.exp5In));
		return 0.2f;
	}

}
