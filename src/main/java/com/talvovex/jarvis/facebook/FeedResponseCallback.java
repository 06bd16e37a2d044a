/*
 * Completes a feed post. An error message is passed to the listener. On success the response
 * object is wrapped as the single element of a JSONArray, so listeners receive the same array
 * shape as FQL results. The listener is handed to its executor in both cases.
 */
package com.talvovex.jarvis.facebook;

import android.util.Log;

import com.talvovex.jarvis.facebook2.FacebookRequest;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONArray;

class FeedResponseCallback implements Request.Callback {

	final FeedPostTask task;
	private final FacebookRequest listener;

	FeedResponseCallback(FeedPostTask task, FacebookRequest listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void onCompleted(Response response) {
		FacebookRequestError error = response.getError();
		if (error != null) {
			listener.setError(error.getErrorMessage());
			listener.addToExecutor();
			Log.d("JFacebookHelper", "request error " + error);
		} else {
			JSONArray data = new JSONArray();
			// A successful post yields one JSON object, so the array always has exactly one
			// element here.
			data.put(response.getGraphObject().getInnerJSONObject());
			listener.setData(data);
			listener.addToExecutor();
		}
	}
}
