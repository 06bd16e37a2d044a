/*
 * Plays the first campaign level and the endless mode and walks the overlays that open over them.
 * openLevel sets the gold before a level starts, destroyPlayer empties the tank's health in one
 * hit, and playUntil keeps firing with the tank healed until the wanted overlay is on top. Each
 * test then taps buttons by field name through Screens and checks which scene ends on top and what
 * the config holds.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.jarvis.scene.Scene;

/** Pause, revive, lose and victory screens over a running level (the first one, from the map) */
public class LevelOverlaysTest {

	@After
	public void tearDown() {
		// touchHeld is static and outlives the game, so a test that stopped while firing would
		// leave the next level firing.
		PlayerInputSystem.touchHeld = false;
		Screens.stop();
	}

	private LevelScene openLevel(int gold) {
		Screens.tap(Screens.start(), "worldMapButton");
		WorldMapScreen map = Screens.show(WorldMapScreen.class);
		G.config.setGold(gold);
		Screens.tap(((Button[]) Screens.field(map, "levelButtons"))[0]);
		return Screens.show(LevelScene.class);
	}

	/**
	 * Fires all the time, the tank kept whole, until a scene of the type is on top (the level is
	 * won after its waves)
	 */
	private void playUntil(LevelScene level, Class<? extends Scene> type) {
		HealthComponent hp = ((LevelShare) Screens.field(level, "levelShare")).getEntityPlayer(U.PLAYER)
				.getComponent(HealthComponent.class);
		PlayerInputSystem.touchHeld = true;
		// The 50000-frame bound keeps a level that never ends from hanging; the caller's show then
		// fails. render is called without Screens.frame's sleep, so the level runs as fast as the
		// machine allows.
		for (int i = 0; i < 50000 && !type.isInstance(Screens.top()); i++) {
			// The finger is written straight into PlayerInputSystem's static touch state rather
			// than sent as input events; healing each frame keeps the revive screen from cutting
			// in.
			PlayerInputSystem.touchPosition.set(480, 500, 0);
			hp.setHealth(hp.getMaxHealth());
			Screens.game.render();
		}
		PlayerInputSystem.touchHeld = false;
	}

	/** The player's tank is destroyed: the level offers to revive it */
	private ReviveScreen destroyPlayer(LevelScene level) {
		HealthComponent hp = ((LevelShare) Screens.field(level, "levelShare")).getEntityPlayer(U.PLAYER)
				.getComponent(HealthComponent.class);
		// A hit equal to the current health brings it to zero; no source entity is passed.
		hp.addHit(null, hp.getHealth(), UnitType.NONE, 0);
		return Screens.show(ReviveScreen.class);
	}

	@Test
	public void backKeyPausesAndBackAgainResumes() {
		LevelScene level = openLevel(0);
		Screens.back();
		PauseScene pause = Screens.show(PauseScene.class);
		assertTrue(pause.levelShare.isPause());
		Screens.back();
		assertSame(level, Screens.show(LevelScene.class));
		assertFalse(pause.levelShare.isPause());
	}

	@Test
	public void reviveIsPaidWithGold() {
		LevelScene level = openLevel(100000);
		ReviveScreen revive = destroyPlayer(level);
		// The price is read before the tap so that it is the price charged for this revive.
		int price = revive.levelValues.i(U.KI_GOLD_SAVE_ME[G.config.getIndexSaveMe()]);
		Screens.tap(revive, "okButton");
		assertSame(level, Screens.show(LevelScene.class));
		assertEquals(100000 - price, G.config.getGold());
		assertTrue(revive.levelShare.getEntityPlayer(U.PLAYER).isEnabled());
	}

	@Test
	public void reviveWithTooLittleGoldOpensTheShopOverIt() {
		ReviveScreen revive = destroyPlayer(openLevel(0));
		Screens.tap(revive, "okButton");
		Screens.show(ConfirmDialogScene.class);
		// The shop dialog covers the revive screen instead of replacing it.
		assertTrue(G.sceneManager.containsScene(revive));
	}

	@Test
	public void cancelLosesAndTheMenuButtonLeaves() {
		ReviveScreen revive = destroyPlayer(openLevel(0));
		Screens.tap(revive, "cancelButton");
		Screens.tap(Screens.show(LoseScreen.class), "mainGameButton");
		Screens.show(MainMenuScene.class);
	}

	@Test
	public void victoryContinuesToUpgradesThenTheMap() {
		playUntil(openLevel(0), LevelVictoryScreen.class);
		Screens.tap(Screens.show(LevelVictoryScreen.class), "continueButton");
		Screens.tap(Screens.show(UpgradeScene.class), "continueButton");
		Screens.show(WorldMapScreen.class);
	}

	@Test
	public void endlessLoseUpgradesKeepPlayAgainThroughTheShop() {
		MainMenuScene menu = Screens.start();
		G.config.setGold(0);
		Screens.tap(menu, "endlessButton");
		ReviveScreen revive = destroyPlayer(Screens.show(LevelScene.class));
		Screens.tap(revive, "cancelButton");
		Screens.tap(Screens.show(LoseScreen.class), "upgradeButton");
		UpgradeScene upgrades = Screens.show(UpgradeScene.class);
		// The fresh screen built after the shop button must carry this flag too.
		assertTrue(upgrades.playAgain);
		Screens.tap(upgrades, "hpButton");
		// Tapping this shop button replaces the upgrade screen with a new instance, as the next
		// assertion shows.
		Screens.tap(((Button[]) Screens.field(Screens.show(ConfirmDialogScene.class), "buttons"))[7]);
		UpgradeScene fresh = Screens.show(UpgradeScene.class);
		assertNotSame(upgrades, fresh);
		assertTrue(fresh.playAgain);
	}
}
