/*
 * Drives the three LoseScreen buttons from a Moga pad. The d-pad changes owner.selectedButton and
 * restyles the buttons through swapButtonStyles, and button A plays a click sound and then runs
 * the selected button's action. Other buttons do nothing.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

class MogaLoseListener implements NativeFlatform.MogaListener {
	final LoseScreen owner;

	MogaLoseListener(LoseScreen loseScreen) {
		owner = loseScreen;
	}

	@Override
	public void onButtonADown() {
		AudioManager.playSound(owner.view.get(G.r.soundClick,
				Sound.class));
		// Mirrors the touch Runnables: 0 replays owner.mapIndex, 1 opens UpgradeScene with a
		// return Runnable and an endless-map flag, and 2 goes to the main menu; each clears
		// particles first.
		switch (owner.selectedButton) {
		case 0:
			G.effManager.removeParticleAll();
			G.sceneManager.pushScene(new LevelScene(owner.mapIndex, owner.levelShare.getStyleMap()));
			break;
		case 1:
			G.effManager.removeParticleAll();
			G.sceneManager.pushScene(new UpgradeScene(new MogaUpgradeReturnRunnable(this), owner.levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS));
			break;
		case 2:
			G.effManager.removeParticleAll();
			G.sceneManager.pushScene( new MainMenuScene());
			break;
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
	public void onDPadUpDown() {
		int lastButton = owner.selectedButton;
		// Up and down both toggle between replay (0) and upgrade (1); from main game (2) they jump
		// to replay.
		if (owner.selectedButton == 0) {
			owner.selectedButton = 1;
		} else {
			owner.selectedButton = 0;
		}
		// For example, from 2, lastButton is 2 and the selection becomes 0, so main game gets its
		// normal look back and replay is highlighted.
		owner.swapButtonStyles(lastButton, owner.selectedButton);
	}

	@Override
	public void onDPadDownDown() {
		int lastButton = owner.selectedButton;
		if (owner.selectedButton == 0) {
			owner.selectedButton = 1;
		} else {
			owner.selectedButton = 0;
		}
		owner.swapButtonStyles(lastButton, owner.selectedButton);
	}

	@Override
	public void onDPadLeftDown() {
		int lastButton = owner.selectedButton;
		// Left and right toggle between upgrade (1) and main game (2); on replay (0) nothing
		// moves, and swapButtonStyles(0, 0) keeps replay highlighted.
		if (owner.selectedButton == 1) {
			owner.selectedButton = 2;
		} else if (owner.selectedButton == 2) {
			owner.selectedButton = 1;
		}
		owner.swapButtonStyles(lastButton, owner.selectedButton);
	}

	@Override
	public void onDPadRightDown() {
		int lastButton = owner.selectedButton;
		if (owner.selectedButton == 1) {
			owner.selectedButton = 2;
		} else if (owner.selectedButton == 2) {
			owner.selectedButton = 1;
		}
		owner.swapButtonStyles(lastButton, owner.selectedButton);
	}

	@Override
	public void onDPadUpUp() {
	}

	@Override
	public void onDPadDownUp() {
	}

	@Override
	public void onDPadLeftUp() {
	}

	@Override
	public void onDPadRightUp() {
	}
}
