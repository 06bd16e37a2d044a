/*
 * Routes Moga controller events to a GamePadScreen. Pressing button A closes the screen through
 * its back-key handler, and every other button and d-pad event is ignored. GamePadScreen.onStart
 * installs this listener when G.isMoga is set, and GamePadScreen.getExitDelay clears it.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.NativeFlatform;

class GamePadMogaListener implements NativeFlatform.MogaListener {
	final GamePadScreen owner;

	GamePadMogaListener(GamePadScreen gamePadScreen) {
		owner = gamePadScreen;
	}

	@Override
	public void onButtonADown() {
		owner.handlesBackKey();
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
	}

	@Override
	public void onDPadDownDown() {
	}

	@Override
	public void onDPadLeftDown() {
	}

	@Override
	public void onDPadRightDown() {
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
