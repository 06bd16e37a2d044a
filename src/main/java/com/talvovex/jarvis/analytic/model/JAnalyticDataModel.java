/*
 * Plain field holder for a payload: sender id, local time, events and a string map, zero or null
 * by default.
 */
package com.talvovex.jarvis.analytic.model;

import com.talvovex.jarvis.analytic.JAnalyticEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class JAnalyticDataModel {
	protected long senderId = 0;
	protected long localTime = 0;
	protected ArrayList<JAnalyticEvent> events = null;
	protected HashMap<String, String> others = null;
	public JAnalyticDataModel() {
		super();
	}
}
