// Stand-in for the Facebook SDK 3.x com.facebook.Response: either an error or a graph object, as
// answered by the local Request stand-in.
package com.facebook;

import org.json.JSONObject;

public class Response {
	private final GraphObject graphObject;
	private final FacebookRequestError error;

	Response(JSONObject result, FacebookRequestError error) {
		this.graphObject = result == null ? null : new GraphObject(result);
		this.error = error;
	}

	public FacebookRequestError getError() {
		return error;
	}

	public GraphObject getGraphObject() {
		return graphObject;
	}

	// the SDK's com.facebook.model.GraphObject, which the game never names
	public static class GraphObject {
		private final JSONObject inner;

		GraphObject(JSONObject inner) {
			this.inner = inner;
		}

		/**
		 * Only getInnerJSONObject is offered; the SDK's GraphObject also has getProperty,
		 * setProperty, asMap and cast.
		 */
		public JSONObject getInnerJSONObject() {
			return inner;
		}
	}
}
