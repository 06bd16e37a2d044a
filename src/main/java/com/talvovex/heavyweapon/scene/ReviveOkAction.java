/*
 * Ok-button action for the revive dialog. If gold covers the current revive price, it re-enables
 * the player and its weapons with a duration of 5, resets the player's position and speed, and
 * gives it a new SHIELD_ARMOR spawn. It then charges the price, raises the revive index, saves and
 * closes the dialog. Otherwise it opens ConfirmDialogScene in place of this scene.
 */
package com.talvovex.heavyweapon.scene;

import com.artemis.Entity;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.specific.U;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;

class ReviveOkAction implements Runnable {
	final ReviveScreen screen;

	ReviveOkAction(ReviveScreen screen) {
		this.screen= screen;
	}

	@Override
	public void run() {
		// The price key depends on getIndexSaveMe, which is only increased after the deduction
		// below, so the check and the charge use one price.
		if (G.config.getGold() >= screen.levelValues
				.i(U.KI_GOLD_SAVE_ME[G.config
						.getIndexSaveMe()])) {
			// The gun animation may be absent, so it is enabled only when present.
			if (screen.levelShare.getGunAnimation() != null)
				screen.levelShare.getGunAnimation().enable();

			Entity player = screen.levelShare
					.getEntityPlayer(U.PLAYER);
			player.enable();
			player.getComponent(DurationComponent.class).setDuration(5);
			for (Entity child : screen.levelShare.getReceiveEntity(
					U.PLAYER,
					TypeComponent.TypeGroup.WEAPON_PLAYER)) {
				DurationComponent duration = child
						.getComponent(DurationComponent.class);
				if (duration != null) {
					duration.setDuration(5);
				}
				child.enable();
			}

			player.getComponent(Kinematics.class).setX(0);
			player.getComponent(Velocity.class).setX(PlayerInputSystem.DEFAULT_VELOCITY_X);
			screen.levelShare.removeShilePlayer();
			player.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.SHIELD_ARMOR)));
			player.changedInWorld();

			screen.levelShare.enableUpdateSaveMe(true);
			G.config
					.IncreaseGold(-screen.levelValues
							.i(U.KI_GOLD_SAVE_ME[G.config
									.getIndexSaveMe()]));
			G.config.increaseIndexSaveMe();
			G.configSaver.save();
			screen.handlesBackKey();
			screen.levelShare.enableUpdateSaveMe(true);
			G.flatformNative.analytic("save_me", "level_index",
					screen.levelIndex);
		} else {
			G.sceneManager.replaceScene(new ConfirmDialogScene(true));
		}

	}
}
