/*
 * One analytic event, with a name and lists of keys and values that stay null until set.
 */
package com.talvovex.jarvis.analytic.model;

import java.util.ArrayList;

/**
 * The JSON output uses these field names as its keys.
 */
public class JAnalyticEventModel {
	protected String name = null;
	protected ArrayList<String> keys = null;
	protected ArrayList<Object> values = null;
	public JAnalyticEventModel() {
		super();
	}
}
