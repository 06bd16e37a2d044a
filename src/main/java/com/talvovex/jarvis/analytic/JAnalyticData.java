/*
 * Bundles a sender id, events and an optional string map into one payload.
 */
package com.talvovex.jarvis.analytic;

import com.talvovex.jarvis.analytic.model.JAnalyticDataModel;

import java.util.ArrayList;
import java.util.HashMap;

public class JAnalyticData extends JAnalyticDataModel {
	public JAnalyticData(long senderId, ArrayList<JAnalyticEvent> events,
			HashMap<String, String> others) {
		this.senderId = senderId;
		// Stamped when the payload is built, not when its events were recorded.
		this.localTime = System.currentTimeMillis();
		this.events = events;
		this.others = others;
	}
	
	public ArrayList<JAnalyticEvent> getEvents() {
		return events;
	}
	
	public HashMap<String, String> getOthers() {
		return others;
	}

	public long getSenderId() {
		return senderId;
	}
}
