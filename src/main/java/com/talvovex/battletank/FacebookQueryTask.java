/*
 * Runnable built by AndroidFlatform.fbRequest. It runs one FQL query through FacebookHelper on the
 * UI thread, and the answer goes to the game's FacebookRequest.
 */
package com.talvovex.battletank;

import com.talvovex.jarvis.facebook.FacebookHelper;
import com.talvovex.jarvis.facebook2.FacebookRequest;

/**
 * Runnable for the UI thread: signs in to Facebook with the game's permissions if needed, then runs
 * the FQL query once the session is ready.
 */
class FacebookQueryTask implements Runnable {
	final FacebookHelper helper;
	final String query;
	final FacebookRequest request;

	FacebookQueryTask(FacebookHelper helper, String query, FacebookRequest request) {
		this.helper = helper;
		this.query = query;
		this.request = request;
	}

	@Override
	public void run() {
		// Uses the same read and publish lists as FacebookPostTask.
		helper.login(AndroidFlatform.FB_READ, AndroidFlatform.FB_PUBLISH);
		helper.queryFql(query, request);
	}
}
