package com.elvovex.lib.json;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array: values in order.
 */
final class JsonArray extends JsonValue {

	private final List<JsonValue> values = new ArrayList<JsonValue>();

	@Override
	JsonType getType() {
		return JsonType.ARRAY;
	}

	@Override
	JsonArray asArray() {
		return this;
	}

	int size() {
		return values.size();
	}

	JsonValue get(int index) {
		return values.get(index);
	}

	/** Appends the value (null stands for the JSON null); returns this array. */
	JsonArray add(JsonValue value) {
		values.add((value == null) ? JsonValue.NULL : value);
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("[");
		for (int i = 0; i < values.size(); i++) {
			if (i > 0) {
				builder.append(',');
			}
			builder.append(values.get(i));
		}
		return builder.append(']').toString();
	}
}
