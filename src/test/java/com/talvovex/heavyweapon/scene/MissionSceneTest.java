/*
 * Opens the missions screen from the menu with some rows marked completed in the config. It checks
 * accepting a finished mission by tap and by the pad's A button, going where an open mission is
 * played, and leaving with back. Expected gold is the config's gold before the action plus the
 * mission's reward.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvovex.common.G;
import com.talvovex.jarvis.scene.Scene;

public class MissionSceneTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	/** Opens the missions with the rows given done */
	private MissionScene openMissions(boolean pad, int... done) {
		MainMenuScene menu = Screens.start();
		// Set after start, because Screens.stop resets G.isMoga, and before the missions screen
		// opens.
		G.isMoga = pad;
		for (int i : done) {
			G.config.setMission(i, G.config.MISSION_COMPLTED.get());
		}
		Screens.tap(menu, "missionButton");
		return Screens.show(MissionScene.class);
	}

	@Test
	public void acceptGivesTheRewardAndSaves() {
		MissionScene missions = openMissions(false, 0);
		int gold = G.config.getGold() + G.config.getDataMission()[0].getGoldMission();
		Screens.tap(((Button[]) Screens.field(missions, "missionButtons"))[0]);
		assertEquals(gold, G.config.getGold());
		// Read back from the encrypted file on disk: the reward must already be saved.
		assertEquals(gold, Screens.saved().getGold());
	}

	@Test
	public void padAcceptsTheSelectedRow() {
		openMissions(true, 0, 2);
		int gold = G.config.getGold() + G.config.getDataMission()[0].getGoldMission();
		Screens.platform.moga.onButtonADown();
		assertEquals(gold, G.config.getGold());
		assertTrue(G.config.isCompleteMission(2));
	}

	@Test
	public void goLeadsWhereTheMissionIsPlayed() {
		MissionScene missions = openMissions(false);
		int type = G.config.getDataMission()[0].getStypeMissionCurrent();
		Screens.tap(((Button[]) Screens.field(missions, "missionButtons"))[0]);
		// 2 upgrades, 4 the world map, 0 a campaign level, others endless
		Class<? extends Scene> where = type == 2 ? UpgradeScene.class
				: type == 4 ? WorldMapScreen.class : LevelScene.class;
		Screens.show(where);
	}

	@Test
	public void backReturnsToTheMenu() {
		openMissions(false);
		Screens.back();
		Screens.show(MainMenuScene.class);
	}
}
