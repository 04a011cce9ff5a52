package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class OrderedMapTest {

	@Test
	void keepsFirstInsertionOrderAndRemovesFromIt() {
		OrderedMap<String, Integer> map = new OrderedMap<String, Integer>(2);
		map.put("x", 1);
		map.put("y", 2);
		map.put("z", 3);
		map.put("x", 4);
		assertEquals("x", map.keyAt(0));
		assertEquals(4, map.valueAt(0));

		assertEquals(2, map.remove("y"));
		assertEquals(2, map.size());
		assertEquals("z", map.keyAt(1));
		assertNull(map.remove("y"));
		assertEquals(9, map.get("y", 9));
	}
}
