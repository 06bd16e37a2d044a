/*
 * Used by showDialogYesNo as the yes action: it runs on the UI thread and re-posts the game's
 * action to the GL thread.
 */
package com.talvovex.battletank;

import com.badlogic.gdx.Gdx;

/**
 * Runnable that hands the game's action on to the GL thread.
 */
class GameThreadTask implements Runnable {
	private final Runnable action;

	GameThreadTask(Runnable action) {
		this.action = action;
	}

	@Override
	public void run() {
		Gdx.app.postRunnable(action);
	}
}
