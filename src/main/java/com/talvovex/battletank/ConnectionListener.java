package com.talvovex.battletank;

/**
 * Both callbacks are empty, so connection success and failure are ignored.
 */
class ConnectionListener {

	final MainActivity activity;

	ConnectionListener(MainActivity activity) {
		this.activity = activity;
	}

	public void connectFail() {
	}

	public void connectSuccess() {
	}
}
