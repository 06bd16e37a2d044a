/*
 * Runs on the GL thread for one pad key event. It turns the key code and direction into the
 * matching MogaListener call, one method for press and one for release.
 */
package com.talvovex.battletank;

import com.bda.controller.KeyEvent;
import com.talvovex.common.NativeFlatform;

/**
 * Runnable that calls the MogaListener method of one pad key going down or up; other keys are
 * ignored.
 */
class MogaKeyTask implements Runnable {
	private final NativeFlatform.MogaListener listener;
	/**
	 * Code from the pad's KeyEvent. Only the four D-pad directions, A, B, X, Y and Start are
	 * mapped.
	 */
	private final int keyCode;
	/**
	 * True for ACTION_DOWN; any other action counts as a release.
	 */
	private final boolean down;

	MogaKeyTask(NativeFlatform.MogaListener listener, int keyCode, boolean down) {
		this.listener = listener;
		this.keyCode = keyCode;
		this.down = down;
	}

	@Override
	public void run() {
		// Each case calls exactly one method. Codes without a case make no call at all.
		switch (keyCode) {
			// Example: pressing up calls onDPadUpDown, and letting it go calls onDPadUpUp.
			case KeyEvent.KEYCODE_DPAD_UP:
				if (down) listener.onDPadUpDown(); else listener.onDPadUpUp();
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (down) listener.onDPadDownDown(); else listener.onDPadDownUp();
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				if (down) listener.onDPadLeftDown(); else listener.onDPadLeftUp();
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (down) listener.onDPadRightDown(); else listener.onDPadRightUp();
				break;
			case KeyEvent.KEYCODE_BUTTON_A:
				if (down) listener.onButtonADown(); else listener.onButtonAUp();
				break;
			case KeyEvent.KEYCODE_BUTTON_B:
				if (down) listener.onButtonBDown(); else listener.onButtonBUp();
				break;
			case KeyEvent.KEYCODE_BUTTON_X:
				if (down) listener.onButtonXDown(); else listener.onButtonXUp();
				break;
			case KeyEvent.KEYCODE_BUTTON_Y:
				if (down) listener.onButtonYDown(); else listener.onButtonYUp();
				break;
			case KeyEvent.KEYCODE_BUTTON_START:
				if (down) listener.onButtonStartDown(); else listener.onButtonStartUp();
				break;
		}
	}
}
