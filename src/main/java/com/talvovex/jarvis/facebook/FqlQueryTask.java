/*
 * Runnable queued by FacebookHelper.queryFql that sends its query through executeFql. The listener
 * is marked sent when the query is dispatched. When no valid session exists, it is marked unsent
 * and dispatched at once.
 */
package com.talvovex.jarvis.facebook;

import com.talvovex.jarvis.facebook2.FacebookRequest;

class FqlQueryTask implements Runnable {
	final FacebookHelper helper;
	private final String query;
	private final FacebookRequest listener;

	FqlQueryTask(FacebookHelper helper, String query, FacebookRequest listener) {
		this.helper = helper;
		this.query = query;
		this.listener = listener;
	}

	@Override
	public void run() {
		FqlResponseCallback callback = new FqlResponseCallback(this, listener);
		if (this.helper.executeFql(query, callback)) {
			listener.setSent(true);
		} else {
			listener.setSent(false);
			listener.addToExecutor();
		}
	}
}
