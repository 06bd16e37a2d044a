/*
 * Shows a progress bar built from the logo texture. update fills it by 10 units per call until it
 * reaches the logo width, then pushes IntroScene on a first play or MainMenuScene otherwise, once.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.talvovex.common.G;
import com.talvovex.common.ProcessBar;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.scene.Scene;

public class SplashScene extends Scene {

	private Stage stage;

	private ProcessBar progressBar;

	private TextureRegion bottomHalf;
	private TextureRegion topHalf;
	private Texture logoTexture;

	private boolean sceneSwitched = false;

	private float progress = 0;

	public SplashScene() {
		G.isShowMoga = false;
	}

	@Override
	public ResourceBag createView() {
		return null;
	}

	@Override
	public void update(float deltaTime) {

		// Progress grows per call rather than per elapsed time; e.g. a 400-pixel-wide logo fills
		// in 40 updates.
		progress += 10f;

		if (progress >= logoTexture.getWidth()) {

			progress = logoTexture.getWidth();
			// Guards the push so it happens at most once while update keeps clamping progress at
			// the full width.
			if (!sceneSwitched) {
				if(G.config.isFirstPlayGame()){
					G.sceneManager.pushScene(new IntroScene());
				}else{
					G.sceneManager.pushScene(new MainMenuScene());
				}
				
				sceneSwitched = true;
			}

		}

		stage.act(deltaTime);
		progressBar.updateHorizontal(progress);
	}

	@Override
	public void onCreate() {
		stage = new Stage(new StretchViewport(960, 640));
		stage.getCamera().position.set(960 / 2, 640 / 2, 1);

		logoTexture = new Texture(Gdx.files.internal("data/common/logo.png"));
		logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Splits the logo into two equal-height regions, which the bar takes as its two images,
		// with no background image.
		bottomHalf = new TextureRegion(logoTexture, 0, 0,
				logoTexture.getWidth(), logoTexture.getHeight() / 2);
		topHalf = new TextureRegion(logoTexture, 0, logoTexture.getHeight() / 2,
				logoTexture.getWidth(), logoTexture.getHeight() / 2);

		progressBar = new ProcessBar(logoTexture.getWidth(), bottomHalf,
				topHalf, null);
		// Centers the bar horizontally in the 960 by 640 view and places it 40 units below the
		// vertical center.
		progressBar.setPosition(960 / 2 - logoTexture.getWidth() / 2,
				640 / 2 - topHalf.getRegionHeight() / 2 - 40);
		stage.addActor(progressBar);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public void dispose() {
		// The logo texture is created directly rather than through the resource manager, so it is
		// disposed here.
		stage.dispose();
		logoTexture.dispose();
	}
}
