/*
 * Runnable queued by FacebookHelper.postFeed that posts name, caption, description, link and
 * picture to the user's feed. When the request is dispatched, the listener is marked sent and
 * waits for FeedResponseCallback. When no valid session exists, the listener is marked unsent and
 * handed to its executor immediately, because no callback will ever come.
 */
package com.talvovex.jarvis.facebook;

import android.os.Bundle;

import com.talvovex.jarvis.facebook2.FacebookRequest;
import com.facebook.HttpMethod;

class FeedPostTask implements Runnable {

	final FacebookHelper helper;

	private final String name;
	private final String caption;
	private final String description;
	private final String link;
	private final String picture;
	private final FacebookRequest listener;

	FeedPostTask(FacebookHelper helper, String name, String caption,
			String description, String link, String picture,
			final FacebookRequest listener) {
		this.helper = helper;

		this.name = name;
		this.caption = caption;
		this.description = description;
		this.link = link;
		this.picture = picture;
		this.listener = listener;
	}

	@Override
	public void run() {
		Bundle params = new Bundle();
		params.putString("name", name);
		params.putString("caption", caption);
		params.putString("description", description);
		params.putString("link", link);
		params.putString("picture", picture);

		// The callback completes the listener when the server answers.
		FeedResponseCallback callback = new FeedResponseCallback(this, listener);
		if (this.helper.sendRequest("me/feed", params, HttpMethod.POST,
				callback)) {
			listener.setSent(true);
		} else {
			listener.setSent(false);
			listener.addToExecutor();
		}
	}
}
