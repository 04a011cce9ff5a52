package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Typed options (scenario/module settings): values survive the text form and the binary save, absent keys give defaults. */
class TypedPropertiesTest {

	@Test
	void typedValuesSurviveTextAndBinaryForms() throws Exception {
		TypedProperties p = new TypedProperties()
				.setInt("turns", -40)
				.setLong("seed", 1L << 40)
				.setFloat("speed", 1.5f)
				.setBoolean("fog", true)
				.setBoolean("hotseat", (Boolean) null)
				.setBytes("key", new byte[] {0, 127, -128, -1});
		TypedProperties text = TypedProperties.parse(p.serialize());
		TypedProperties binary = (TypedProperties) TypedProperties.CONVERTER.deserialize(TypedProperties.CONVERTER.serialize(text));
		for (TypedProperties q : new TypedProperties[] {text, binary}) {
			assertEquals(-40, q.getInt("turns", 7));
			assertEquals(1L << 40, q.getLong("seed"));
			assertEquals(1.5f, q.getFloat("speed"));
			assertTrue(q.getBoolean("fog"));
			assertTrue(q.containsKey("hotseat"));
			assertNull(q.getBooleanOrNull("hotseat", Boolean.TRUE));
			assertArrayEquals(new byte[] {0, 127, -128, -1}, q.getBytes("key"));
			assertEquals(7, q.getInt("missing", 7));
			assertFalse(q.getBoolean("missing"));
			assertEquals(Boolean.FALSE, q.getBooleanOrNull("missing", Boolean.FALSE));
		}
	}
}
