/*
 * Gamepad listener for the revive dialog. ReviveScreen.onStart installs it when G.isMoga is set,
 * and it is cleared on resume and on exit. Left and right on the D-pad flip selectedIndex between
 * 0 (cancel) and 1 (ok) and restyle the buttons through swapButtonStates. Button A acts on the
 * current selection. The ok branch performs the same steps as ReviveOkAction.run, so any change to
 * the revive flow has to be kept in step in both.
 */
package com.talvovex.heavyweapon.scene;

import com.artemis.Entity;
import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;
import com.talvovex.heavyweapon.component.ChildSpawns;
import com.talvovex.heavyweapon.component.DurationComponent;
import com.talvovex.heavyweapon.component.Kinematics;
import com.talvovex.heavyweapon.component.TypeComponent;
import com.talvovex.heavyweapon.component.Velocity;
import com.talvovex.heavyweapon.sort.PlayerInputSystem;
import com.talvovex.heavyweapon.specific.U;

class ReviveMogaListener implements NativeFlatform.MogaListener {
	final ReviveScreen screen;

	ReviveMogaListener(ReviveScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onButtonADown() {
		AudioManager.playSound(screen.view.get(G.r.soundClick,
				Sound.class));
		// Index 0 is cancel: the dialog closes and no gold is spent.
		if (screen.selectedIndex == 0) {
			screen.handlesBackKey();
		} else {
			// The price is levelValues.i of the U.KI_GOLD_SAVE_ME entry picked by getIndexSaveMe,
			// and that index rises after each revive. With index 1, for example, the price is
			// levelValues.i(U.KI_GOLD_SAVE_ME[1]).
			if (G.config.getGold() >= screen.levelValues
					.i(U.KI_GOLD_SAVE_ME[G.config
							.getIndexSaveMe()])) {
				if (screen.levelShare.getGunAnimation() != null)
					screen.levelShare.getGunAnimation().enable();

				Entity player = screen.levelShare
						.getEntityPlayer(U.PLAYER);
				player.enable();
				// The player, and each weapon child that has a DurationComponent, gets a duration
				// of 5 before being enabled again.
				player.getComponent(DurationComponent.class).setDuration(5);
				for (Entity child : screen.levelShare.getReceiveEntity(
						U.PLAYER, TypeComponent.TypeGroup.WEAPON_PLAYER)) {
					DurationComponent duration = child
							.getComponent(DurationComponent.class);
					if (duration != null) {
						duration.setDuration(5);
					}
					child.enable();
				}

				// Puts the player back at x 0 with the default speed. After removeShilePlayer it
				// adds a fresh SHIELD_ARMOR spawn, and changedInWorld lets the Artemis systems
				// pick up the new component.
				player.getComponent(Kinematics.class).setX(0);
				player.getComponent(Velocity.class)
						.setX(PlayerInputSystem.DEFAULT_VELOCITY_X);
				screen.levelShare.removeShilePlayer();
				player.addComponent(new ChildSpawns(new ChildSpawns.Spawn(TypeComponent.UnitType.SHIELD_ARMOR)));
				player.changedInWorld();

				screen.levelShare.enableUpdateSaveMe(true);
				// The charge uses the same price read by the check above, because the index is
				// only increased afterwards. Swapping these two steps would charge the next entry
				// instead.
				G.config
						.IncreaseGold(-screen.levelValues
								.i(U.KI_GOLD_SAVE_ME[G.config
										.getIndexSaveMe()]));
				G.config.increaseIndexSaveMe();
				// Persists the lowered gold and the raised index before the dialog closes.
				G.configSaver.save();
				screen.handlesBackKey();
				screen.levelShare.enableUpdateSaveMe(true);
				G.flatformNative.analytic("save_me", "level_index",
						screen.levelIndex);
			} else {
				// Without enough gold, a ConfirmDialogScene built with true replaces this scene.
				G.sceneManager.replaceScene(new ConfirmDialogScene(true));
			}
		}
	}

	@Override
	public void onButtonAUp() {
	}

	@Override
	public void onButtonBDown() {
	}

	@Override
	public void onButtonBUp() {
	}

	@Override
	public void onButtonXDown() {
	}

	@Override
	public void onButtonXUp() {
	}

	@Override
	public void onButtonYDown() {
	}

	@Override
	public void onButtonYUp() {
	}

	@Override
	public void onButtonStartDown() {
	}

	@Override
	public void onButtonStartUp() {
	}

	@Override
	public void onDPadLeftDown() {
		// With only two buttons, any index other than 0 becomes 0, so left and right both toggle.
		// The old index is passed along so that button's normal style is restored.
		int previousIndex = screen.selectedIndex;
		if (screen.selectedIndex == 0) {
			screen.selectedIndex = 1;
		} else {
			screen.selectedIndex = 0;
		}
		screen.swapButtonStates(previousIndex, screen.selectedIndex);
	}

	@Override
	public void onDPadLeftUp() {
	}

	@Override
	public void onDPadUpDown() {
	}

	@Override
	public void onDPadUpUp() {
	}

	@Override
	public void onDPadRightDown() {
		int previousIndex = screen.selectedIndex;
		if (screen.selectedIndex == 0) {
			screen.selectedIndex = 1;
		} else {
			screen.selectedIndex = 0;
		}
		screen.swapButtonStates(previousIndex, screen.selectedIndex);
	}

	@Override
	public void onDPadRightUp() {
	}

	@Override
	public void onDPadDownDown() {
	}

	@Override
	public void onDPadDownUp() {
	}

}
