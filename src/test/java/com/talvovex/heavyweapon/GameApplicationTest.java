/*
 * Runs the real GameApplication on HeadlessGame with a desktop NativeFlatform, checking the scene
 * order on a first start, saving and reloading the config across dispose and create, the fallback
 * for a corrupt config file, and SceneManager input routing. setUp and tearDown wipe local
 * storage, so each test starts like a fresh install. renderUntil renders frames until a scene type
 * is on the stack or gone, then asserts.
 */
package com.talvovex.heavyweapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;
import com.talvovex.common.RunSpecific;
import com.talvovex.heavyweapon.scene.IntroScene;
import com.talvovex.heavyweapon.scene.MainMenuScene;
import com.talvovex.heavyweapon.scene.SplashScene;
import com.talvovex.jarvis.assets.ResourceBag;
import com.talvovex.jarvis.input.InputProcessorChain;
import com.talvovex.jarvis.scene.Scene;
import com.talvovex.jarvis.scene.SceneManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameApplicationTest {

	@Before
	public void setUp() {
		HeadlessGame.setUp();
		HeadlessGame.clearLocal();
	}

	@After
	public void tearDown() {
		HeadlessGame.clearLocal();
	}

	private GameApplication start() {
		GameApplication game = new GameApplication(new NativeFlatform(RunSpecific.Platform.Desktop));
		game.create();
		return game;
	}

	/** Renders frames until a scene of the type is on the stack or not, for 30 s at most */
	private void renderUntil(GameApplication game, Class<? extends Scene> type, boolean shown) {
		// Bounded by wall time, while each frame moves game time by a fixed 1/30 s, so the 24 s
		// story takes 720 frames however fast they run.
		long end = System.currentTimeMillis() + 30000;
		while (G.sceneManager.containsSceneOfType(type) != shown && System.currentTimeMillis() < end) {
			game.render();
		}
		assertEquals(type.getSimpleName() + " shown", shown, G.sceneManager.containsSceneOfType(type));
	}

	@Test
	public void firstStartShowsSplashThenIntroThenMainMenu() {
		GameApplication game = start();
		game.render();
		assertTrue(G.sceneManager.containsSceneOfType(SplashScene.class));
		renderUntil(game, IntroScene.class, true);
		renderUntil(game, SplashScene.class, false);
		// The story ends by itself after 24 s
		renderUntil(game, MainMenuScene.class, true);
		renderUntil(game, IntroScene.class, false);
		game.dispose();
	}

	@Test
	public void configIsSavedOnQuitAndLoadedOnStart() {
		GameApplication game = start();
		// A fresh install counts this start as the first.
		assertEquals(1, G.config.getNumberOpenGame());
		G.config.IncreaseGold(100);
		// As after the first level: the next start skips the intro
		G.config.setFirstGame(false);
		G.config.setMusicEnable(false);
		game.dispose();

		game = start();
		assertEquals(2, G.config.getNumberOpenGame());
		// The default 150 gold plus the 100 added before quitting gives 250.
		assertEquals(250, G.config.getGold());
		assertFalse(G.config.isMusicEnable());
		renderUntil(game, MainMenuScene.class, true);
		assertFalse(G.sceneManager.containsSceneOfType(IntroScene.class));
		game.dispose();
	}

	@Test
	public void corruptConfigFallsBackToDefaults() {
		// "{gold:" cannot be parsed, so start has to fall back to a new config: first start, 150
		// gold, first play.
		Gdx.files.local("config").writeString("{gold:", false);
		GameApplication game = start();
		assertEquals(1, G.config.getNumberOpenGame());
		assertEquals(150, G.config.getGold());
		assertTrue(G.config.isFirstPlayGame());
		game.dispose();
	}

	@Test
	public void closingALowerSceneKeepsTheTopSceneInput() {
		InputProcessorChain router = new InputProcessorChain();
		KeyScene lower = new KeyScene();
		SceneManager manager = new SceneManager(30, router, lower);
		manager.update();
		manager.replaceScene(new KeyScene());
		manager.update();
		// The scene below is closed after the replacement is on top; update() carries out each
		// change.
		lower.close();
		manager.update();
		assertFalse(manager.containsScene(lower));
		// keyDown returning true shows a KeyTaker is still in the router after the lower scene
		// left.
		assertTrue(router.keyDown(Keys.A));
	}

	/** A scene without a view whose input takes every key */
	static class KeyScene extends Scene {
		KeyScene() {
			// Added in the constructor, so the scene has its input before the manager first
			// updates it.
			addInputProcessor(new KeyTaker());
		}

		@Override
		public void onCreate() {
		}

		@Override
		public void update(float delta) {
		}

		@Override
		public void render() {
		}

		@Override
		public void dispose() {
		}

		@Override
		public ResourceBag createView() {
			return null;
		}
	}

	static class KeyTaker extends InputAdapter {
		@Override
		public boolean keyDown(int keycode) {
			return true;
		}
	}
}
