/*
 * Wraps the Facebook SDK Session for login, logout, feed posts and FQL queries. Each request is
 * wrapped as a Runnable task. runWhenReady runs a task at once when a valid session exists and no
 * permission requests are outstanding; otherwise the task waits in pendingTasks. login opens a new
 * active session with a SessionStatusCallback. That callback asks for missing permissions and
 * raises pendingCount. PermissionCallback lowers the count and calls runPendingTasks when it
 * reaches zero.
 */
package com.talvovex.jarvis.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talvovex.jarvis.facebook2.FacebookRequest;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.List;

public class FacebookHelper {
	private static final String TAG = "JFacebookHelper";
	protected final Activity activity;

	/**
	 * True from the moment login starts opening a session until SessionStatusCallback sees any
	 * state other than OPENING; while true, further logins are refused.
	 */
	boolean opening;
	/**
	 * Number of permission requests still waiting for the user's answer; tasks are queued while it
	 * is above zero.
	 */
	int pendingCount;

	/**
	 * Tasks waiting for a valid session or for permission answers, run in the order they were
	 * added.
	 */
	private ArrayList<Runnable> pendingTasks;

	public FacebookHelper(Activity activity) {
		this.activity = activity;
		this.opening = false;
		this.pendingCount = 0;
		this.pendingTasks = new ArrayList<Runnable>();
	}

	/**
	 * Returns true only when some listed permission was missing and a request was sent; a null or
	 * empty list, or one fully granted, gives false.
	 */
	boolean requestMissingPermissions(Session session, String[] permissions,
			boolean writePermission) {
		boolean requested = false;
		List<String> currentPermissions = session.getPermissions();

		if (permissions != null && permissions.length > 0) {
			ArrayList<String> missingPermissions = new ArrayList<String>();
			for (String perm : permissions) {
				if (!currentPermissions.contains(perm)) {
					missingPermissions.add(perm);
				}
			}

			if (missingPermissions.size() > 0) {
				if (writePermission) {
					session.requestNewPublishPermissions(new Session.NewPermissionsRequest(
							activity, missingPermissions));
				} else {
					session.requestNewReadPermissions(new Session.NewPermissionsRequest(
							activity, missingPermissions));
				}
				requested = true;
			}
		}

		return requested;
	}

	public void logout() {
		Session session = Session.getActiveSession();
		if (session != null) {
			session.closeAndClearTokenInformation();
		}

		// Clears the active session even when none was open, so the next login starts fresh.
		Session.setActiveSession(null);
	}

	/**
	 * Must be forwarded from the hosting Activity, or the SDK never finishes its login and
	 * permission dialogs and the status callbacks do not fire.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Session session = Session.getActiveSession();
		if (session != null) {
			session.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	protected void runWhenReady(Runnable task) {
		Session session = getValidSession();
		// A task is queued rather than run if there is no open session, or if permission requests
		// are still pending.
		if ((session != null) && (pendingCount <= 0)) {
			task.run();
		} else {
			this.pendingTasks.add(task);
		}
	}

	public void queryFql(String fql, FacebookRequest listener) {
		this.runWhenReady(new FqlQueryTask(this, fql, listener));
	}

	public void postFeed(String name, String caption, String description,
			String link, String picture, final FacebookRequest listener) {
		this.runWhenReady(new FeedPostTask(this, name, caption, description,
				link, picture, listener));
	}

	/**
	 * Returns true once the request is dispatched asynchronously, not when it completes; the
	 * result arrives later through the callback.
	 */
	protected boolean sendRequest(String graphPath, Bundle params,
			HttpMethod httpMethod, Request.Callback callback) {
		boolean sent = false;
		Session session = this.getValidSession();
		if (session != null) {
			(new Request(session, graphPath, params, httpMethod, callback))
					.executeAsync();
			sent = true;
		} else {
			Log.d(TAG, "request does not have valid session to execute");
		}
		return sent;
	}

	protected boolean executeFql(String fql, Request.Callback callback) {
		Bundle params = new Bundle();
		params.putString("q", fql);
		// The FQL text travels as the "q" parameter of a GET to /fql.
		return this.sendRequest("/fql", params, HttpMethod.GET, callback);
	}

	/**
	 * Returns true at once when the current session already holds every requested permission. It
	 * returns false only while another open is in progress. Otherwise it returns true as soon as
	 * opening starts, and the outcome arrives through SessionStatusCallback.
	 */
	public boolean login(String[] readPermissions, String[] writePermissions) {

		if (hasPermissions(readPermissions, writePermissions)) {
			return true;
		}

		if (this.opening) {
			Log.d(TAG, "open while opening is not processed");
			return false;
		}

		// Any existing valid session is closed and cleared first, so the new session requests its
		// permissions from scratch.
		Session session = this.getValidSession();
		if (session != null) {
			session.closeAndClearTokenInformation();
		}

		Session.setActiveSession(null);

		SessionStatusCallback statusCallback = new SessionStatusCallback(this,
				readPermissions, writePermissions);

		Session openSession = Session.openActiveSession(activity, true,
				statusCallback);
		// opening stays false when openActiveSession returns null, so a later login is not
		// blocked.
		this.opening = openSession != null;
		return true;
	}

	protected Session getValidSession() {
		Session session = Session.getActiveSession();

		// A session counts as valid only when it exists, is opened and is not closed; otherwise
		// callers get null.
		if (session == null || !session.isOpened() || session.isClosed()) {
			session = null;
		}

		return session;
	}

	// check if current session/token is valid and has the permissions
	protected boolean hasPermissions(String[] readPermissions,
			String[] writePermissions) {
		boolean hasPermissions = false;
		Session session = getValidSession();
		if (session != null) {
			List<String> currentPermissions = session.getPermissions();
			boolean hasRead = true;
			// A null or empty permission list counts as satisfied.
			if (readPermissions != null && readPermissions.length > 0) {
				for (String perm : readPermissions) {
					if (!currentPermissions.contains(perm)) {
						hasRead = false;
						break;
					}
				}
			}

			if (!hasRead) {
				return false;
			}

			if (writePermissions != null && writePermissions.length > 0) {
				for (String perm : writePermissions) {
					if (!currentPermissions.contains(perm)) {
						return false;
					}
				}
			}
			hasPermissions = true;
		}

		return hasPermissions;
	}

	/**
	 * Runs queued tasks in insertion order, then empties the queue.
	 */
	protected void runPendingTasks() {
		for (Runnable task : this.pendingTasks) {
			task.run();
		}
		this.pendingTasks.clear();
	}
}
