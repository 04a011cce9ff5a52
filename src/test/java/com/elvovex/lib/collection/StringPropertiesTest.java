package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringPropertiesTest {

	@Test
	void roundTripKeepsEscapedCharacters() {
		StringProperties p = new StringProperties();
		p.set("name", "tab\there\nline \\ end");
		p.set("caf\u00e9", "\u20ac5");
		p.set("flag", null);
		String text = p.serialize(true);
		assertFalse(text.contains("\u20ac"));
		StringProperties q = StringProperties.parse(text);
		assertEquals(3, q.size());
		assertEquals("tab\there\nline \\ end", q.get("name"));
		assertEquals("\u20ac5", q.get("caf\u00e9"));
		assertTrue(q.containsKey("flag"));
		assertNull(q.get("flag"));
	}

	@Test
	void parseSkipsCommentsJoinsContinuationsAndSplitsAtFirstEquals() {
		StringProperties p = StringProperties.parse(
				"# comment\n! other\n\nkey = a=b\nlong=one \\\ntwo\nx =  y\n");
		assertEquals(3, p.size());
		assertEquals("a=b", p.get("key"));
		assertEquals("one two", p.get("long"));
		assertEquals(" y", p.get("x"));
		assertEquals("z", p.get("missing", "z"));
	}
}
