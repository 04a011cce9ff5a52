package com.elvovex.lib.json;

/**
 * A JSON value: a string, number, boolean, null, object or array. Literals are created with
 * valueOf; asObject/asArray/asBoolean/asString fail with UnsupportedOperationException for a value
 * of another type.
 */
abstract class JsonValue {

	/** The JSON null. */
	static final JsonValue NULL = new Literal(JsonType.NULL, "null");
	/** The JSON true. */
	static final JsonValue TRUE = new Literal(JsonType.BOOLEAN, "true");
	/** The JSON false. */
	static final JsonValue FALSE = new Literal(JsonType.BOOLEAN, "false");

	JsonValue() {
	}

	abstract JsonType getType();

	JsonObject asObject() {
		throw new UnsupportedOperationException("Not an object: " + this);
	}

	JsonArray asArray() {
		throw new UnsupportedOperationException("Not an array: " + this);
	}

	boolean asBoolean() {
		throw new UnsupportedOperationException("Not a boolean: " + this);
	}

	String asString() {
		throw new UnsupportedOperationException("Not a string: " + this);
	}

	static JsonValue valueOf(boolean value) {
		return value ? TRUE : FALSE;
	}

	/** A string value; null gives the JSON null. */
	static JsonValue valueOf(String value) {
		return (value == null) ? NULL : new StringValue(value);
	}

	static JsonValue valueOf(long value) {
		return new NumberValue(Long.toString(value));
	}

	static JsonValue valueOf(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			throw new IllegalArgumentException("JSON has no NaN or infinite numbers: " + value);
		}
		// whole numbers are written without a fraction, e.g. 3.0 as 3
		if (value == Math.rint(value) && Math.abs(value) < 1e15) {
			return new NumberValue(Long.toString((long) value));
		}
		return new NumberValue(Double.toString(value));
	}

	/** true, false or null. */
	private static final class Literal extends JsonValue {
		private final JsonType type;
		private final String text;

		Literal(JsonType type, String text) {
			this.type = type;
			this.text = text;
		}

		@Override
		JsonType getType() {
			return type;
		}

		@Override
		boolean asBoolean() {
			if (type == JsonType.BOOLEAN) {
				return this == TRUE;
			}
			return super.asBoolean();
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/** A number, kept as its JSON text. */
	static final class NumberValue extends JsonValue {
		private final String text;

		NumberValue(String text) {
			this.text = text;
		}

		@Override
		JsonType getType() {
			return JsonType.NUMBER;
		}

		@Override
		public String toString() {
			return text;
		}

		@Override
		public boolean equals(Object object) {
			return (object instanceof NumberValue) && text.equals(((NumberValue) object).text);
		}

		@Override
		public int hashCode() {
			return text.hashCode();
		}
	}

	/** A string. */
	private static final class StringValue extends JsonValue {
		private final String value;

		StringValue(String value) {
			this.value = value;
		}

		@Override
		JsonType getType() {
			return JsonType.STRING;
		}

		@Override
		String asString() {
			return value;
		}

		@Override
		public String toString() {
			return "\"" + JsonWriter.escape(value) + "\"";
		}

		@Override
		public boolean equals(Object object) {
			return (object instanceof StringValue) && value.equals(((StringValue) object).value);
		}

		@Override
		public int hashCode() {
			return value.hashCode();
		}
	}
}
