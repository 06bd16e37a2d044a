// Part of the Facebook SDK 3.x Session stand-in (Session.java): one state change of a session,
// run on the main thread, then told to the session's callbacks.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

class StateChange implements Runnable {
	private final Session session;
	private final SessionState newState;
	private final List<String> granted;

	StateChange(Session session, SessionState newState, List<String> granted) {
		this.session = session;
		this.newState = newState;
		this.granted = granted;
	}

	@Override
	public void run() {
		// a session closed meanwhile opens no more
		if (session.isClosed() && newState != SessionState.CLOSED) {
			return;
		}
		if (granted != null) {
			for (String permission : granted) {
				if (!session.permissions.contains(permission)) {
					session.permissions.add(permission);
				}
			}
		}
		session.state = newState;
		for (Session.StatusCallback callback : new ArrayList<Session.StatusCallback>(session.callbacks)) {
			// The exception passed is always null here; the SDK passes one when a login or
			// permission request fails.
			callback.call(session, newState, null);
		}
	}
}
