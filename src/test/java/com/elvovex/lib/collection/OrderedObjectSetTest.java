package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The set the game keeps players and provinces in (e.g. who is guilty, who was already asked): first-come order, no duplicates. */
class OrderedObjectSetTest {

	@Test
	void keepsFirstComeOrderWithoutDuplicates() {
		OrderedObjectSet set = new OrderedObjectSet(2);
		set.add("france");
		set.add("spain");
		set.add("france");
		set.add("england");
		assertArrayEquals(new String[] {"france", "spain", "england"}, set.toArray(String.class));
		set.remove("france");
		set.remove("portugal");
		assertFalse(set.contains("france"));
		set.add("france");
		assertTrue(set.contains("france"));
		assertArrayEquals(new String[] {"spain", "england", "france"}, set.toArray(String.class));
		set.clear();
		set.add("spain");
		assertArrayEquals(new String[] {"spain"}, set.toArray(String.class));
	}
}
