/*
 * Turns the wrapped event value back into a Long, Double, Boolean or String, checked in that
 * order.
 */
package com.talvovex.jarvis.analytic;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads back an event value, which Json writes as {"value": ...} because its type is Object, so
 * that events saved by a failed submit can be loaded again.
 */
class EventValueSerializer extends Json.ReadOnlySerializer<Object> {
	@Override
	public Object read(Json json, JsonValue jsonData, Class type) {
		// Whole numbers are tested first, so {"value": 3} comes back as Long 3 and {"value": 2.5}
		// as Double. Any other kind falls through to asString().
		JsonValue value = jsonData.get("value");
		if (value.isLong())
			return value.asLong();
		if (value.isDouble())
			return value.asDouble();
		if (value.isBoolean())
			return value.asBoolean();
		return value.asString();
	}
}
