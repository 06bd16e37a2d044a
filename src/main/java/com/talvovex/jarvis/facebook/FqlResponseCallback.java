/*
 * Completes an FQL query. On error the listener gets the error message and is handed to its
 * executor. On success the listener gets the "data" array from the response JSON and is then
 * handed to its executor.
 */
package com.talvovex.jarvis.facebook;

import android.util.Log;

import com.talvovex.jarvis.facebook2.FacebookRequest;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONArray;
import org.json.JSONException;

class FqlResponseCallback implements Request.Callback {

	final FqlQueryTask task;

	private final FacebookRequest listener;

	FqlResponseCallback(FqlQueryTask task, FacebookRequest listener) {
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
			try {
				// FQL results arrive as an array under the "data" key and are passed to the
				// listener as they are, unlike feed posts, which get wrapped.
				JSONArray data = response.getGraphObject().getInnerJSONObject()
						.getJSONArray("data");

				listener.setData(data);
				listener.addToExecutor();

			} catch (JSONException e) {
				e.printStackTrace();

			}
		}
	}

}
