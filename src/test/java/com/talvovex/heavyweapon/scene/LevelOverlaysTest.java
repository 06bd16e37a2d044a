package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.HealthComponent;
import com.talvovex.heavyweapon.component.TypeComponent.UnitType;
import com.talvovex.heavyweapon.specific.LevelShare;
import com.talvovex.heavyweapon.specific.U;

/** Pause, revive and lose screens over a running level (the first one, from the world map) */
public class LevelOverlaysTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	private LevelScene openLevel(int gold) {
		Screens.tap(Screens.start(), "worldMapButton");
		WorldMapScreen map = Screens.show(WorldMapScreen.class);
		G.config.setGold(gold);
		Screens.tap(((Button[]) Screens.field(map, "levelButtons"))[0]);
		return Screens.show(LevelScene.class);
	}

	/** The player's tank is destroyed: the level offers to revive it */
	private ReviveScreen destroyPlayer(LevelScene level) {
		HealthComponent hp = ((LevelShare) Screens.field(level, "levelShare")).getEntityPlayer(U.PLAYER)
				.getComponent(HealthComponent.class);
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
		assertTrue(G.sceneManager.containsScene(revive));
	}

	@Test
	public void cancelLosesAndTheMenuButtonLeaves() {
		ReviveScreen revive = destroyPlayer(openLevel(0));
		Screens.tap(revive, "cancelButton");
		Screens.tap(Screens.show(LoseScreen.class), "mainGameButton");
		Screens.show(MainMenuScene.class);
	}
}
