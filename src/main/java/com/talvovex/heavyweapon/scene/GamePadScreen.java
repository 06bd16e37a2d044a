/*
 * Shows a dimmed full-screen overlay with a game-pad picture and a pulsing "press A" hint, which
 * the back key or pad button A closes. onCreate builds a 960x640 stage on the shared camera and
 * places its content in a group one screen above, which getEnterDelay slides down. fadeOut and
 * fadeIn chain each other through FadeInRunnable and FadeOutRunnable, so the hint keeps pulsing
 * while the stage acts. The Moga listener is set in onStart and onResume and cleared in
 * getExitDelay.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvovex.common.G;
import com.talvovex.common.R;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.assets.ResourceGroup;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.action.MoveActions;

public class GamePadScreen extends Scene {

	private Stage stage;
	
	private Image gamePadImage;
	private Image pressAImage;
	private Group group;
	
	private R.ButtonAtlas buttonAtlas;
	
	public GamePadScreen(R.ButtonAtlas buttonAtlas) {
		this.buttonAtlas = buttonAtlas;
	}
	
	/**
	 * Fades img to alpha 0 over 0.5 s, then starts fadeIn, which ends by calling this again, so
	 * one call gives an endless one-second pulse.
	 */
	public static void fadeOut(Image img) {
		// set alpha
		img.addAction(MoveActions.sequence(
				MoveActions.alpha(0f, 0.5f),
				MoveActions.run(new FadeInRunnable(img))));
	}
	
	public static void fadeIn(Image img) {
		// set alpha
		img.addAction(MoveActions.sequence(
				MoveActions.alpha(1f, 0.5f),
				MoveActions.run(new FadeOutRunnable(img))));
	}
	
	@Override
	public ResourceBag createView() {
		ResourceGroup assets = new ResourceGroup();
		assets.add(G.r.gamePad);
		return G.resourceManager.load(assets);
	}
	
	@Override
	public void update(float delta) {
		stage.act(delta);
	}
	
	@Override
	public float getEnterDelay() {
		group.addAction(MoveActions.moveTo(group.getX(), 0f, 0.2f, Interpolation.exp10Out));
		return 0.2f;
	}
	
	@Override
	public void onCreate() {
		// The stretch viewport keeps the 960x640 layout coordinates used below fixed whatever the
		// screen size.
		stage = new Stage(new StretchViewport(960, 640));
		stage.getViewport().setCamera(G.camera);
		addInputProcessor(stage);
		
		Image img;
		
		img = new Image(buttonAtlas.black);
		img.getColor().a = 0.7f;
		stage.addActor(img);
		
		// Group
		this.group = new Group();
		this.group.setPosition(0, 0);
		this.group.setWidth(960);
		this.group.setHeight(640);
		// Overrides the (0, 0) set above: the group waits one screen height up, at y 640, until
		// getEnterDelay moves it to 0 in 0.2 s.
		this.group.setPosition(0, 640);
		stage.addActor(group);
		
		// Game pad
		gamePadImage = new Image((Texture) view.get(G.r.gamePad));
		// Centres the pad in the group; a 600x400 image would land at (180, 120).
		gamePadImage.setPosition((960f - gamePadImage.getWidth()) / 2f, (640f - gamePadImage.getHeight()) / 2f);
		this.group.addActor(gamePadImage);
		
		// "Press A" hint below the game pad
		pressAImage = new Image(buttonAtlas.gamepadPressA);
		// The hint is centred horizontally and its top edge touches the pad's bottom edge.
		pressAImage.setPosition((960f - pressAImage.getWidth()) / 2f, gamePadImage.getY() - pressAImage.getHeight());
		this.group.addActor(pressAImage);
		
		fadeOut(pressAImage);
	}

	@Override
	public boolean handlesBackKey() {
		this.close();
		return true;
	}
	
	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public void onResume() {
		// The scene manager calls this when the app resumes: as on start, pad button A closes the
		// screen again.
		onStart();
	}
	
	@Override
	public void dispose() {
		stage.dispose();
	}
	
	@Override
	public void onStart() {
		if (G.isMoga) {
			G.flatformNative.setMogaListener(new GamePadMogaListener(this));
		}
	}
	
	@Override
	public float getExitDelay() {
		G.flatformNative.setMogaListener(null);
		return 0;
	}
}
