/*
 * Builds the game's shared state in the static holder G when the app is created, runs one frame
 * per render call, and releases that state in dispose. The platform object arrives through the
 * constructor before create runs. create then fills G in dependency order: run settings, saved
 * config, executors, text and resources, input chain, batch and camera, effects, and finally the
 * scene manager, which opens on a SplashScene. Each render clears the screen to black, then
 * advances the scene manager and after it the task executor. Pause and resume reach the scene
 * manager only when the platform is not Desktop.
 */
package com.talvovex.heavyweapon;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.talvovex.common.AudioManager;
import com.talvovex.common.C;
import com.talvovex.common.Config;
import com.talvovex.common.G;
import com.talvovex.common.MyFb;
import com.talvovex.common.NativeFlatform;
import com.talvovex.common.R;
import com.talvovex.common.RunSpecific;
import com.talvovex.common.T;
import com.talvovex.heavyweapon.scene.SplashScene;
import com.talvovex.heavyweapon.specific.EffectManager;
import com.talvovex.jarvis.assets.ResourceManager;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;
import com.talvovex.jarvis.input.InputProcessorChain;
import com.talvovex.jarvis.localsaving.JLocalSaver;
import com.talvovex.jarvis.scene.SceneManager;
import com.talvovex.jarvis.task.TaskExecutor;

import java.util.concurrent.Executors;

public class GameApplication implements ApplicationListener {

	public GameApplication(NativeFlatform flatformNative) {
		// create reads this at its first step, so it must be set before the framework calls
		// create.
		G.flatformNative = flatformNative;
	}

	@Override
	public void create() {
		G.runSpecific = new RunSpecific(
				G.flatformNative.getPlatform(), RunSpecific.Store.GooglePlay,
				RunSpecific.Language.English);

		// The config is read from an encrypted file named "config" under C.CONFIG_KEY, and must be
		// loaded before G.config is taken from it; dispose writes it back.
		G.configSaver = new JLocalSaver<Config>(Config.class, EncryptedFiles.open(C.CONFIG_KEY, "config"));
		G.configSaver.load();
		G.config = G.configSaver.getData();

		// A cached pool grows threads on demand; dispose calls shutdown, which stops new work but
		// lets queued tasks finish.
		G.backgroundExecutorService = Executors.newCachedThreadPool();
		G.codeExecutor = new TaskExecutor();
		
		// Both the text table and the resources take language settings from G.runSpecific, so it
		// has to exist first.
		G.t = T.create(G.runSpecific.language.getShortName());
		G.r = R.create(G.runSpecific.language.getCharset());
		G.resourceManager = new ResourceManager(C.RESOURCE_KEY, null);
		
		// Catching these keys keeps the system from acting on Back and Menu itself, so they reach
		// the input chain.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		G.inputMultiplexer = new InputProcessorChain();
		Gdx.input.setInputProcessor(G.inputMultiplexer);

		G.spriteBatch = new SpriteBatch();
		// Centering a fixed 960x640 view at (480, 320) puts world (0, 0) at the bottom-left corner
		// of the screen.
		G.camera = new OrthographicCamera(960, 640);
		G.camera.position.set(480, 320, 0);
		G.shapeRenderer = new ShapeRenderer();


		G.effManager = new EffectManager(G.spriteBatch, G.camera);

		final SplashScene loadingScene = new SplashScene();

		// The scene manager draws with the same batch and takes input from the chain set as the
		// processor above, so both must exist before it.
		G.sceneManager = new SceneManager(G.spriteBatch, 20, 
				G.inputMultiplexer, loadingScene);

		G.config.setNumberOpenGame();

		// The profile request runs only when there is a connection and the friends update reports
		// that it can run.
		if (G.flatformNative.haveInternetConnection()) {
			boolean canUpdateFriendsProgress = 
				MyFb.updateFriendsProgress(G.codeExecutor, false);
			if (canUpdateFriendsProgress) {
				MyFb.requestMe(G.codeExecutor, null);
			}
		}
		
		// Called last, once every G field the platform code might read has been set.
		G.flatformNative.runAffterCreate();
	}

	@Override
	public void dispose() {
		// Saved first, while the rest of G is still in place.
		G.configSaver.save();
		G.spriteBatch.dispose();
		G.spriteBatch = null;
		G.shapeRenderer.dispose();
		G.sceneManager.dispose();
		G.sceneManager = null;
		G.inputMultiplexer = null;
		// Detaching the processor stops input events from reaching the scene manager after it is
		// disposed.
		Gdx.input.setInputProcessor(null);
		G.resourceManager.dispose();
		G.resourceManager = null;
		G.r = null;
		G.t = null;
		G.backgroundExecutorService.shutdown();
		G.backgroundExecutorService = null;
		G.codeExecutor.dispose();
		AudioManager.disposeMusic();
	}

	@Override
	public void pause() {
		// On Desktop, pause and resume are not passed to scenes, so scenes keep their state across
		// focus changes.
		if (G.runSpecific.platform != RunSpecific.Platform.Desktop) {

			G.sceneManager.pause();
		}
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Scenes update before queued tasks, and the task executor gets this frame's delta time.
		G.sceneManager.update();
		G.codeExecutor.update(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
		if (G.runSpecific.platform != RunSpecific.Platform.Desktop) {
			G.sceneManager.resume();
		}
	}

}
