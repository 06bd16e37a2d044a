/*
 * Maps controller events onto UpgradeScene. The d-pad moves selectedButtonIndex through select,
 * which asks exists about each candidate and swaps the button styles from the old index to the new
 * one. A and B run the same Runnables and back handling that the touch buttons use. Only the
 * d-pad's down events and the A and B buttons act; all other callbacks are empty.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

/**
 * Controller input for UpgradeScene, with the indices of swapButtonStyles: the left column 0 hp,
 * 1 gun, 2 skill, 3 missile, 4 back; the right column 5 laser, 6 rocket, 7 flak, 8 electric, 9
 * shop, 10 continue. Up/down move in a column, left/right between them, skipping buttons that
 * were not created. A does what the selected button does, B goes back.
 */
class UpgradeMogaListener implements NativeFlatform.MogaListener {
	final UpgradeScene owner;

	UpgradeMogaListener(UpgradeScene scene) {
		this.owner = scene;
	}

	/**
	 * Locked laser, rocket, flak and electric have an image and no button; continue needs a close
	 * listener.
	 */
	private boolean exists(int i) {
		switch (i) {
		case 5:
			return !G.config.isLockLevel(2);
		case 6:
			return !G.config.isLockLevel(3);
		case 7:
			return !G.config.isLockLevel(4);
		case 8:
			return !G.config.isLockLevel(5);
		case 10:
			return owner.closeListener != null;
		}
		// The left column and the shop, index 9, always exist.
		return true;
	}

	/**
	 * Selects the first existing button from i on, going by step while still inside first..last.
	 */
	private void select(int i, int step, int first, int last) {
		// If no index in range exists, the selection stays put; up on 0 calls select(-1, ...), so
		// the loop never runs.
		for (int j = i; j >= first && j <= last; j += step) {
			if (exists(j)) {
				owner.swapButtonStyles(owner.selectedButtonIndex, j);
				owner.selectedButtonIndex = j;
				return;
			}
		}
	}

	public void onDPadUpDown() {
		int i = owner.selectedButtonIndex;
		// The column bounds follow the current index, 0..4 on the left and 5..10 on the right, so
		// up on 5 stops there and does not wrap to 4.
		select(i - 1, -1, i < 5 ? 0 : 5, i < 5 ? 4 : 10);
	}

	public void onDPadDownDown() {
		int i = owner.selectedButtonIndex;
		select(i + 1, 1, i < 5 ? 0 : 5, i < 5 ? 4 : 10);
	}

	public void onDPadLeftDown() {
		int i = owner.selectedButtonIndex;
		if (i >= 5) {
			// Left keeps the row where it can: from 7 it lands on 2, and from 9 or 10 it is
			// clamped to 4, back.
			select(Math.min(i - 5, 4), 1, 0, 4);
		}
	}

	public void onDPadRightDown() {
		int i = owner.selectedButtonIndex;
		if (i < 5) {
			// Right tries the same row and then moves down past missing buttons; since 9 always
			// exists, it always finds one, e.g. 0 with laser locked lands on 6 or further down.
			select(i + 5, 1, 5, 10);
		}
	}

	public void onDPadUpUp() {
	}

	public void onDPadDownUp() {
	}

	public void onDPadLeftUp() {
	}

	public void onDPadRightUp() {
	}

	public void onButtonADown() {
		AudioManager.playSound(owner.view.get(G.r.soundClick, Sound.class));
		// The tutorial, if any, advances one step on every A press, whatever the selected button
		// does.
		if (owner.tutorial != null) {
			owner.tutorial.stepIndex += 1;
			owner.tutorial.showStep(owner.tutorial.stepIndex);
		}
		switch (owner.selectedButtonIndex) {
		case 0:
			new UpgradeHpAction(owner).run();
			break;
		case 1:
			new GunUpgradeClick(owner).run();
			break;
		case 2:
			new SkillBuyClick(owner).run();
			break;
		case 3:
			// The lock is read at press time, so the same index can run either action.
			if (G.config.isLockLevel(1)) {
				new MissleLockedClick(owner).run();
			} else {
				new MissleUpgradeClick(owner).run();
			}
			break;
		case 4:
			new GoToMainMenuAction(owner).run();
			break;
		case 5:
			new LaserUpgradeClick(owner).run();
			break;
		case 6:
			new RocketUpgradeClick(owner).run();
			break;
		case 7:
			new FlakUpgradeClick(owner).run();
			break;
		case 8:
			new ElectricUpgradeClick(owner).run();
			break;
		case 9:
			new ReopenShopAction(owner).run();
			break;
		case 10:
			new OptionalCallbackRunner(owner).run();
			break;
		}
	}

	public void onButtonAUp() {
	}

	public void onButtonBDown() {
		// B down swaps the back button's up and down drawables so that it looks pressed.
		owner.backButton.getStyle().up = owner.backDownDrawable;
		owner.backButton.getStyle().down = owner.backUpDrawable;
	}

	public void onButtonBUp() {
		// Restores the drawables before the click sound and back handling run.
		owner.backButton.getStyle().up = owner.backUpDrawable;
		owner.backButton.getStyle().down = owner.backDownDrawable;
		AudioManager.playSound(owner.view.get(G.r.soundClick, Sound.class));
		owner.handlesBackKey();
	}

	public void onButtonXDown() {
	}

	public void onButtonXUp() {
	}

	public void onButtonYDown() {
	}

	public void onButtonYUp() {
	}

	public void onButtonStartDown() {
	}

	public void onButtonStartUp() {
	}
}
