/*
 * Listens to the MOGA pad. Key events become MogaKeyTask runnables on the GL thread for whichever
 * MogaListener the game has set, and connection changes update G.isMoga, which the shop checks
 * when it starts.
 */
package com.talvovex.battletank;

import com.badlogic.gdx.Gdx;
import com.bda.controller.ControllerListener;
import com.bda.controller.KeyEvent;
import com.bda.controller.StateEvent;
import com.talvovex.common.G;
import com.talvovex.common.NativeFlatform;

/**
 * Hands the MOGA pad's keys to the game's MogaListener on the GL thread, and keeps G.isMoga true
 * while a pad is connected.
 */
class MogaControllerListener implements ControllerListener {
	final AndroidFlatform owner;

	MogaControllerListener(AndroidFlatform owner) {
		this.owner = owner;
	}

	@Override
	public void onKeyEvent(KeyEvent event) {
		// Read once into a local, so a listener cleared by another thread between the check and
		// the post cannot turn into null.
		NativeFlatform.MogaListener listener = owner.mogaListener;
		if (listener != null) {
			Gdx.app.postRunnable(new MogaKeyTask(listener, event.getKeyCode(),
					event.getAction() == KeyEvent.ACTION_DOWN));
		}
	}

	@Override
	public void onStateEvent(StateEvent event) {
		if (event.getState() == StateEvent.STATE_CONNECTION) {
			// Any connection action other than connected sets it false.
			G.isMoga = event.getAction() == StateEvent.ACTION_CONNECTED;
		}
	}
}
