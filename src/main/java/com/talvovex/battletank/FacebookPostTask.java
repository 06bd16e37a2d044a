/*
 * Runnable built by AndroidFlatform.fbPublish and run on the UI thread. It asks login for both the
 * read and the publish permission sets, then hands the post fields and the game's FacebookRequest
 * to postFeed.
 */
package com.talvovex.battletank;

import com.talvovex.jarvis.facebook.FacebookHelper;
import com.talvovex.jarvis.facebook2.FacebookRequest;

/**
 * Runnable for the UI thread: signs in to Facebook with the game's permissions if needed, then posts
 * to the user's feed once the session is ready.
 */
class FacebookPostTask implements Runnable {
	final FacebookHelper helper;
	final String name;
	final String caption;
	final String description;
	/**
	 * link and picture are fbPublish's url and previewUrl.
	 */
	final String link;
	final String picture;
	final FacebookRequest request;

	FacebookPostTask(FacebookHelper helper, String name, String caption, String description, String link,
			String picture, FacebookRequest request) {
		this.helper = helper;
		this.name = name;
		this.caption = caption;
		this.description = description;
		this.link = link;
		this.picture = picture;
		this.request = request;
	}

	@Override
	public void run() {
		// Login is called before every post, not only the first one.
		helper.login(AndroidFlatform.FB_READ, AndroidFlatform.FB_PUBLISH);
		helper.postFeed(name, caption, description, link, picture, request);
	}
}
