/*
 * Session callback registered while permission requests are outstanding. It counts down
 * pendingCount on OPENED_TOKEN_UPDATED, a grant, and on OPENED, taken as a refusal. Once the count
 * reaches zero, it drains the queued tasks.
 */
package com.talvovex.jarvis.facebook;

import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

class PermissionCallback implements Session.StatusCallback {

	final SessionStatusCallback statusCallback;

	PermissionCallback(SessionStatusCallback statusCallback) {
		this.statusCallback = statusCallback;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if (state == SessionState.OPENED_TOKEN_UPDATED) {
			this.statusCallback.helper.pendingCount--;
		} else if (state == SessionState.OPENED) {
			this.statusCallback.helper.pendingCount--;
			Log.d("JFacebookHelper", "A permission is not allowed by user");
		}

		// Clamping to zero keeps extra state changes from driving the count negative, which would
		// let later tasks skip the wait.
		if (this.statusCallback.helper.pendingCount <= 0) {
			this.statusCallback.helper.pendingCount = 0;
			this.statusCallback.helper.runPendingTasks();
		}
	}
}
