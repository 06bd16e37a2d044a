package com.talvovex.battletank;

/**
 * Wraps a ConnectionListener so ConnectionSpendPointsListener can reach the activity as
 * holder.listener.activity.
 */
class ConnectionListenerHolder {
	final ConnectionListener listener;

	ConnectionListenerHolder(ConnectionListener listener) {
		this.listener = listener;
	}
}
