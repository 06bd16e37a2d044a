/*
 * Shows a modal message box. createView loads the button atlas, board texture, font and click
 * sound, and onCreate reads them from the loaded view to build a 960x640 stretched stage. The
 * stage holds a dimmed backdrop, a board panel with a centered title and message, and an OK
 * button. The stage is registered for input, advanced in update and drawn in render. The enter and
 * exit delays slide the panel in from y 640 and back up to it, and return the animation length.
 * The back key and the OK button both close the scene.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.common.UIFactory;
import com.talvovex.jarvis.action.MoveActions;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;

public class MessageDialogScene extends Scene {

	private R.ButtonAtlas atlas;
	private Texture boardTexture;
	private Stage stage;
	private Group panel;
	private UIFactory uiFactory;

	/**
	 * Both are replaced in the constructor, and the labels read them only later, in buildLayout.
	 */
	private String title = "";
	private String message = "";

	/**
	 * Closes the scene and reports the key as consumed; CloseDialogAction calls this for the OK
	 * button.
	 */
	@Override
	public boolean handlesBackKey() {
		this.close();
		return true;
	}

	public MessageDialogScene(String title, String message) {
		this.title = title;
		this.message = message;
	}

	@Override
	public ResourceBag createView() {
		ResourceGroup resourceGroup = new ResourceGroup();
		resourceGroup.add(G.r.buttonAtlas);
		resourceGroup.add(G.r.boarSaveMe);
		resourceGroup.add(G.r.font20NoStroke);
		resourceGroup.add(G.r.soundClick);
		return G.resourceManager.load(resourceGroup);
	}

	private void buildLayout() {
		// A full-screen black layer at 60% alpha dims whatever is drawn below; 960x640 matches the
		// stage viewport.
		Image bg = new Image(atlas.black);
		bg.setSize(960, 640);
		bg.setColor(1, 1, 1, 0.6f);
		stage.addActor(bg);

		float w = boardTexture.getWidth();
		float h = boardTexture.getHeight();

		panel = new Group();
		panel.setSize(w, h);
		// Centers the board on the 960x640 stage and raises it 40 units; e.g. a 400x300 board
		// lands at (280, 210).
		panel.setPosition(480 - w / 2, 320 - h / 2 + 40);

		stage.addActor(panel);

		Image boardImage = new Image(boardTexture);
		panel.addActor(boardImage);

		// Title
		Label titleLabel = new Label(title, uiFactory.labelstyle20nostroke);
		titleLabel.setColor(Color.YELLOW);
		// Centered horizontally by preferred width, with its y at the panel's height, so the title
		// sits on top of the board.
		titleLabel.setPosition(panel.getWidth() / 2 - titleLabel.getPrefWidth()
				/ 2, panel.getHeight());
		panel.addActor(titleLabel);

		// Message
		Label messageLabel = new Label(message, uiFactory.labelstyle20nostroke);
		// Centered both ways inside the panel using the label's preferred size.
		messageLabel.setPosition(
				panel.getWidth() / 2 - messageLabel.getPrefWidth() / 2,
				panel.getHeight() / 2 - messageLabel.getPrefHeight() / 2);
		panel.addActor(messageLabel);
	}

	private void buildOkButton() {
		float w;
		float h;
		w = atlas.button_ok[0].getRegionWidth();
		h = atlas.button_ok[0].getRegionHeight();

		TextureRegionDrawable okUp = new TextureRegionDrawable(atlas.button_ok[0]);
		TextureRegionDrawable okDown = new TextureRegionDrawable(atlas.button_ok[1]);

		Button button = uiFactory.createButton(okUp, okDown, new CloseDialogAction(
						this));
		button.setSize(w, h);

		// The button's left edge, not its center, goes at the panel's horizontal middle, 25 units
		// above the panel's bottom.
		button.setPosition(panel.getWidth() / 2, 25);
		panel.addActor(button);
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}

	@Override
	public float getEnterDelay() {
		float duration = 0.5f;
		// The slide-in action is started here as a side effect, so panel must already exist;
		// onCreate builds it.
		panel.addAction(MoveActions.moveFromY(640, duration,
						Interpolation.exp10Out));
		return duration;
	}

	@Override
	public void onCreate() {
		atlas = (R.ButtonAtlas) view.getUserData(G.r.buttonAtlas);
		boardTexture = (Texture) view.get(G.r.boarSaveMe);
		// All layout numbers assume this 960x640 virtual size, which is stretched to the screen.
		stage = new Stage(new StretchViewport(960, 640));
		// Registering the stage lets the OK button receive touches.
		addInputProcessor(stage);

		uiFactory = new UIFactory((BitmapFont) view
						.get(G.r.font20NoStroke),
						view.get(G.r.soundClick,
										Sound.class));
		// buildLayout must run first, because buildOkButton adds to the panel it creates.
		buildLayout();
		buildOkButton();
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
		float duration = 0.2f;
		// Slides the panel from its current x to y 640 and returns the time the caller should
		// wait.
		panel.addAction(MoveActions.moveTo(panel.getX(), 640, duration,
						Interpolation.exp5In));
		return duration;
	}

}
