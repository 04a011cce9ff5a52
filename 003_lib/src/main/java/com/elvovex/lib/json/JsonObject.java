package com.elvovex.lib.json;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON object: named values in the order they were added. Setting a name that is present
 * replaces its value in place.
 */
final class JsonObject extends JsonValue {

	private final List<String> names = new ArrayList<String>();
	private final List<JsonValue> values = new ArrayList<JsonValue>();

	@Override
	JsonType getType() {
		return JsonType.OBJECT;
	}

	@Override
	JsonObject asObject() {
		return this;
	}

	int size() {
		return names.size();
	}

	String nameAt(int index) {
		return names.get(index);
	}

	/** Returns the value of the name, or null if the object has no such name. */
	JsonValue get(String name) {
		int index = names.indexOf(name);
		return (index < 0) ? null : values.get(index);
	}

	/** Sets the value of the name (null stands for the JSON null); returns this object. */
	JsonObject set(String name, JsonValue value) {
		if (name == null) {
			throw new NullPointerException("name is null");
		}
		JsonValue stored = (value == null) ? JsonValue.NULL : value;
		int index = names.indexOf(name);
		if (index < 0) {
			names.add(name);
			values.add(stored);
		} else {
			values.set(index, stored);
		}
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("{");
		for (int i = 0; i < names.size(); i++) {
			if (i > 0) {
				builder.append(',');
			}
			builder.append('"').append(JsonWriter.escape(names.get(i))).append("\":").append(values.get(i));
		}
		return builder.append('}').toString();
	}
}
