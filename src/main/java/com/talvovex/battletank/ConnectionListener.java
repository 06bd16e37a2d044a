/*
 * Receives connect success and failure notices for the activity and ignores both, since neither
 * method does anything.
 */
package com.talvovex.battletank;

import com.offers.ConnectNotifier;

class ConnectionListener implements ConnectNotifier {

	final MainActivity activity;

	ConnectionListener(MainActivity activity) {
		this.activity = activity;
	}

	public void connectFail() {
	}

	public void connectSuccess() {
	}
}
