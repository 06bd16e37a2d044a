/*
 * Drives the world map through the Screens helper: each test starts at the main menu, taps its
 * worldMapButton and takes the shown map from Screens.show, then checks where a tap or a pad press
 * leads. tearDown stops Screens after every test, so each test starts from a fresh main menu.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvovex.common.G;

public class WorldMapScreenTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	private WorldMapScreen openMap() {
		Screens.tap(Screens.start(), "worldMapButton");
		return Screens.show(WorldMapScreen.class);
	}

	@Test
	public void backButtonReturnsToTheMenu() {
		WorldMapScreen map = openMap();
		Screens.tap(map.backButton);
		Screens.show(MainMenuScene.class);
	}

	@Test
	public void firstLevelStartsItsLevel() {
		WorldMapScreen map = openMap();
		Screens.tap(((Button[]) Screens.field(map, "levelButtons"))[0]);
		Screens.show(LevelScene.class);
		// Starting a level removes the map from the scene manager rather than keeping it
		// underneath.
		assertTrue(!G.sceneManager.containsSceneOfType(WorldMapScreen.class));
	}

	@Test
	public void padDownSelectsTheLevelBelowAndAPlaysIt() {
		MainMenuScene menu = Screens.start();
		// Unlocking index 1 and setting G.isMoga both happen before the tap that opens the map.
		G.config.setLockLevel(1, false);
		G.isMoga = true;
		Screens.tap(menu, "worldMapButton");
		Screens.show(WorldMapScreen.class);
		Screens.platform.moga.onDPadDownDown();
		Screens.platform.moga.onButtonADown();
		assertEquals(0, Screens.field(Screens.show(LevelScene.class), "levelIndex"));
	}
}
