/*
 * Holds one named event as parallel key and value lists, and rejects a construction where only one
 * list is given or their sizes differ.
 */
package com.talvovex.jarvis.analytic;

import com.talvovex.jarvis.analytic.model.JAnalyticEventModel;

import java.util.ArrayList;

public class JAnalyticEvent extends JAnalyticEventModel {
	// Json needs it to read the events saved by a failed submit back.
	private JAnalyticEvent() {
	}

	public JAnalyticEvent(String name) {
		this(name, null, null);
	}

	public JAnalyticEvent(String name, ArrayList<String> keys,
			ArrayList<Object> values) {
		this.name = name;
		this.keys = keys;
		this.values = values;
		
		// Both lists null is allowed and means an event with no fields, as the name-only
		// constructor makes; one null without the other throws.
		if ((keys != null && values == null)
				|| (keys == null && values != null))
			throw new RuntimeException("One of analytic event keys or values is null");
		if (keys != null && values != null && keys.size() != values.size())
			throw new RuntimeException("Analytic event keys and values does not have same size: "
					+ keys.size() + " != " + values.size());

	}
}
