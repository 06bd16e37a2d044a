/*
 * Status callback passed to openActiveSession by FacebookHelper.login. When the session opens, it
 * asks for missing read permissions and then missing publish permissions. Each request raises
 * pendingCount, and a PermissionCallback is attached to wait for the answers. If nothing is
 * missing, queued tasks run at once. On a failed login the queue is drained, so each task finds no
 * session and reports unsent, and then the session is cleared.
 */
package com.talvovex.jarvis.facebook;

import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusCallback implements Session.StatusCallback {

	final FacebookHelper helper;

	private final String[] readPermissions;
	private final String[] publishPermissions;

	SessionStatusCallback(FacebookHelper helper, String[] readPermissions,
			String[] publishPermissions) {
		this.helper = helper;
		this.readPermissions = readPermissions;
		this.publishPermissions = publishPermissions;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		Log.d("JFacebookHelper", "status changed, state: " + state);
		Log.d("JFacebookHelper", "status changed, exception: " + exception);
		Log.d("JFacebookHelper",
				"status changed, session opened: " + session.isOpened());

		if (session.isOpened()) {
			// request missing permissions
			if (helper.requestMissingPermissions(session, readPermissions,
					false)) {
				this.helper.pendingCount++;
			}

			if (helper.requestMissingPermissions(session, publishPermissions,
					true)) {
				this.helper.pendingCount++;
			}

			if (this.helper.pendingCount > 0) {
				session.addCallback(new PermissionCallback(this));
			} else {
				// no permission need to ask
				this.helper.runPendingTasks();
			}

		} else if (state == SessionState.CLOSED_LOGIN_FAILED) {
			// Tasks run before the session is cleared, but the session is not opened, so
			// getValidSession returns null and each task marks its listener unsent.
			this.helper.runPendingTasks();
			session.closeAndClearTokenInformation();
			Session.setActiveSession(null);
		}

		// Any settled state ends the login attempt; removing this callback leaves later token
		// updates to PermissionCallback alone.
		if (state != SessionState.OPENING) {
			this.helper.opening = false;
			session.removeCallback(this);
		}
	}

}
