/*
 * Runs the real GameApplication headless for scene tests and drives it as a player would. start
 * clears local data and launches; launch builds the game with a recording Platform, marks the
 * first-game and tutorial flags done and waits for the main menu. show renders until a scene type
 * tops the scene manager's private stack, and tap and back send input through G.inputMultiplexer.
 * game and platform are static, so only one game runs at a time and each test must call stop.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talvovex.common.C;
import com.talvovex.common.Config;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;
import com.talvovex.common.RunSpecific;
import com.talvovex.heavyweapon.GameApplication;
import com.talvovex.heavyweapon.HeadlessGame;
import com.talvovex.jarvis.filecrypt2.EncryptedFiles;
import com.talvovex.jarvis.localsaving.JLocalSaver;
import com.talvovex.jarvis.scene.Scene;

/**
 * Test helper: the game started headless as on a second launch (no intro), driven with taps and
 * keys the way a player gives them. The platform records what the game asks of it.
 */
class Screens {

	static GameApplication game;
	static Platform platform;

	/** Starts the game with nothing saved and waits for the main menu; tutorials are marked done */
	static MainMenuScene start() {
		HeadlessGame.setUp();
		HeadlessGame.clearLocal();
		return launch();
	}

	/** Quits the game (it saves) and starts it again */
	static MainMenuScene restart() {
		// Local data is not cleared here, unlike in start, so what the last run saved carries over
		// to the relaunch.
		game.dispose();
		return launch();
	}

	private static MainMenuScene launch() {
		platform = new Platform();
		game = new GameApplication(platform);
		game.create();
		// Set after create, once G.config exists.
		G.config.setFirstGame(false);
		G.config.setFinishTutorialMap(true);
		G.config.setFinishTutorialMission(true);
		G.config.setFinishTutorialUpgrade(true);
		return show(MainMenuScene.class);
	}

	static void stop() {
		game.dispose();
		// G.isMoga is static and set by the pad tests, so it is reset for the next one.
		G.isMoga = false;
		HeadlessGame.clearLocal();
	}

	@SuppressWarnings("unchecked")
	static List<Scene> stack() {
		try {
			// The scene manager's private list, read by reflection; its last entry is the top
			// scene.
			Field f = G.sceneManager.getClass().getDeclaredField("scenes");
			f.setAccessible(true);
			return (List<Scene>) f.get(G.sceneManager);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static Scene top() {
		List<Scene> s = stack();
		return s.isEmpty() ? null : s.get(s.size() - 1);
	}

	/** Renders until a scene of the type is on top (30 s at most), then 1.5 s more for its input */
	static <T extends Scene> T show(Class<T> type) {
		long end = System.currentTimeMillis() + 30000;
		while (!type.isInstance(top()) && System.currentTimeMillis() < end) {
			frame();
		}
		// Past the 30 s deadline this fails and names the scene that is on top instead.
		assertTrue(type.getSimpleName() + " on top, not " + top(), type.isInstance(top()));
		T scene = type.cast(top());
		// 45 frames of 33 ms, the 1.5 s while a level runs, let the scene finish opening before it
		// is given input.
		frames(45);
		return scene;
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	/**
	 * One frame; while a level runs, at the pace of its 1/30 s frame time as on a device, so its
	 * clock does not outrun the loading of the screens it opens.
	 */
	static void frame() {
		game.render();
		try {
			// 33 ms matches a 1/30 s frame; outside a level 1 ms keeps menus quick.
			Thread.sleep(G.sceneManager.containsSceneOfType(LevelScene.class) ? 33 : 1);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The value of a field of the object, private ones too */
	static Object field(Object owner, String field) {
		try {
			// Only fields declared on the object's own class are found, not inherited ones.
			Field f = owner.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(owner);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The config as saved on disk */
	static Config saved() {
		// Opens the file anew, so the result shows only what the game has written to disk.
		JLocalSaver<Config> saver = new JLocalSaver<Config>(Config.class, EncryptedFiles.open(C.CONFIG_KEY, "config"));
		saver.load();
		return saver.getData();
	}

	/** Touches the actor where nothing covers it (first free point of a 5x5 grid) and lets go */
	static void tap(Actor a) {
		Vector2 v = new Vector2();
		// Probes sit at sixths of the size, 1/6 to 5/6, with i % 5 the column and i / 5 the row:
		// for a 120x60 actor the first probe is (20, 10). If no probe hits the actor or a child,
		// the last one, (100, 50), is tapped anyway.
		for (int i = 0; i < 25; i++) {
			v = a.localToStageCoordinates(new Vector2(a.getWidth() * (1 + i % 5) / 6, a.getHeight() * (1 + i / 5) / 6));
			Actor hit = a.getStage().hit(v.x, v.y, true);
			if (hit != null && hit.isDescendantOf(a)) {
				break;
			}
		}
		// The multiplexer takes screen coordinates, whose y runs the other way from the stage's.
		a.getStage().stageToScreenCoordinates(v);
		G.inputMultiplexer.touchDown((int) v.x, (int) v.y, 0, 0);
		G.inputMultiplexer.touchUp((int) v.x, (int) v.y, 0, 0);
		// Two frames let the game act on the touch.
		frames(2);
	}

	static void tap(Object owner, String field) {
		tap((Actor) field(owner, field));
	}

	static void back() {
		// Only the key release is sent, and that is enough for the game's back handling.
		G.inputMultiplexer.keyUp(Keys.BACK);
		frames(2);
	}

	/**
	 * The desktop platform, keeping what the game asks of it: purchase, pad listener, exit, page,
	 * yes/no question
	 */
	static class Platform extends NativeFlatform {
		/**
		 * Each field keeps the last value the game passed; exits and vibrations count calls.
		 */
		String sku;
		InputResultPurchase purchase;
		MogaListener moga;
		int exits;
		String url;
		Runnable yes;
		int vibrations;

		Platform() {
			super(RunSpecific.Platform.Desktop);
		}

		@Override
		public void purchase(String itemId, InputResultPurchase listener) {
			sku = itemId;
			purchase = listener;
		}

		@Override
		public void vibrate() {
			vibrations++;
		}

		@Override
		public void setMogaListener(MogaListener listener) {
			moga = listener;
		}

		@Override
		public void onExit() {
			exits++;
		}

		@Override
		public void moreGame(String url) {
			this.url = url;
		}

		@Override
		public void showDialogYesNo(String title, String message, String yesText, String noText,
				Runnable yesAction) {
			yes = yesAction;
		}
	}
}
