// Stand-in for the Facebook SDK 3.x com.facebook.Request: answered locally, no network. "/fql"
// runs the query against the local graph in Session (the user's own row, or their friends' rows);
// "me/feed" keeps the post in Session.feed. The answer reaches the callback on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request implements Runnable {
	// the user table, either the user's own row (uid = me()) or their friends' rows
	private static final Pattern FQL = Pattern.compile(
			"SELECT\\s+(.+?)\\s+FROM\\s+user\\s+WHERE\\s+uid\\s*(?:(=)\\s*me\\(\\)|IN\\s*\\(\\s*SELECT\\s+uid2\\s+FROM\\s+friend\\s+WHERE\\s+uid1\\s*=\\s*me\\(\\)\\s*\\))\\s*",
			Pattern.CASE_INSENSITIVE);

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod,
			Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	/**
	 * This returns nothing and runs the request on the main looper; the real SDK returns a
	 * RequestAsyncTask and does the work in the background.
	 */
	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		Response response;
		try {
			response = new Response(answer(), null);
		} catch (JSONException e) {
			response = new Response(null, new FacebookRequestError(e.getMessage()));
		}
		if (callback != null) {
			callback.onCompleted(response);
		}
	}

	private JSONObject answer() throws JSONException {
		if (session == null || !session.isOpened()) {
			throw new JSONException("(#102) session is not open");
		}
		JSONObject result = new JSONObject();
		if ("/fql".equals(graphPath) && httpMethod == HttpMethod.GET) {
			result.put("data", query(parameters.getString("q")));
		} else if ("me/feed".equals(graphPath) && httpMethod == HttpMethod.POST) {
			if (!session.getPermissions().contains("publish_actions")) {
				throw new JSONException("(#200) the user hasn't granted publish_actions");
			}
			JSONObject post = new JSONObject();
			for (String key : parameters.keySet()) {
				post.put(key, parameters.getString(key));
			}
			String id = Session.me.getString("uid") + "_" + (Session.feed.length() + 1);
			post.put("id", id);
			Session.feed.put(post);
			result.put("id", id);
		} else {
			throw new JSONException("(#803) unknown request " + httpMethod + " " + graphPath);
		}
		return result;
	}

	/**
	 * Any FQL other than these two user queries fails here with a parser error; the real endpoint
	 * ran any FQL query.
	 */
	private static JSONArray query(String fql) throws JSONException {
		Matcher matcher = FQL.matcher(fql == null ? "" : fql);
		if (!matcher.matches()) {
			throw new JSONException("(#601) parser error: " + fql);
		}
		JSONArray rows = new JSONArray();
		if (matcher.group(2) != null) {
			rows.put(Session.me);
		} else {
			rows = Session.friends;
		}
		String[] columns = matcher.group(1).split(",");
		JSONArray data = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			JSONObject selected = new JSONObject();
			for (String column : columns) {
				selected.put(column.trim(), row.get(column.trim()));
			}
			data.put(selected);
		}
		return data;
	}

	public interface Callback {
		void onCompleted(Response response);
	}
}
