// Stand-in for the Facebook SDK 3.x com.facebook.Session: a plain local sign-in, with no network and
// no password. Opening signs in the local user (Session.me) and every permission asked for is
// granted; state changes reach the callbacks later on the main thread, as the SDK delivers them.
// The local graph (me, friends) is what Request answers FQL queries from; a test or a try fills it.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Session {
	/** The local user: uid, name, pic_square. */
	public static final JSONObject me = new JSONObject();
	/** The local user's friends, each with uid, name, pic_square. */
	public static final JSONArray friends = new JSONArray();
	/** What was posted to me/feed, each post with its id. */
	public static final JSONArray feed = new JSONArray();

	private static Session activeSession;

	static {
		try {
			me.put("uid", "100001");
			me.put("name", "Local Player");
			me.put("pic_square", "http://games.example/avatar/100001.jpg");
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	final ArrayList<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	final ArrayList<String> permissions = new ArrayList<String>();
	SessionState state = SessionState.OPENING;

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * The activity and allowLoginUI are ignored here, so the session always opens; the SDK, told
	 * not to show login UI, opens only from a cached token and otherwise returns null.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI,
			StatusCallback callback) {
		Session session = new Session();
		session.addCallback(callback);
		setActiveSession(session);
		// the local user signs in at once; the callbacks hear of it on the main thread
		session.post(SessionState.OPENED, null);
		return session;
	}

	void post(SessionState newState, List<String> granted) {
		new Handler(Looper.getMainLooper()).post(new StateChange(this, newState, granted));
	}

	public List<String> getPermissions() {
		return permissions;
	}

	/**
	 * Read and publish requests are handled alike here, with no dialog, and the activity in the
	 * request is ignored; the SDK shows a dialog, and the user can decline there.
	 */
	public void requestNewReadPermissions(NewPermissionsRequest request) {
		post(SessionState.OPENED_TOKEN_UPDATED, request.permissions);
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		post(SessionState.OPENED_TOKEN_UPDATED, request.permissions);
	}

	public void closeAndClearTokenInformation() {
		state = SessionState.CLOSED;
		permissions.clear();
		post(SessionState.CLOSED, null);
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// no login or permission activity is ever started here
		return false;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
	}

	public void addCallback(StatusCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = new ArrayList<String>(permissions);
		}
	}
}
