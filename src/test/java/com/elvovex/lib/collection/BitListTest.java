package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The visible/explored province flags (VisibilityTracker): the list grows with the map, dropped flags stay cleared, the save keeps length and flags. */
class BitListTest {

	@Test
	void growsShrinksAndSurvivesTheSave() throws Exception {
		BitList seen = new BitList(0, true);
		seen.setLength(10);
		assertEquals(0, seen.cardinality());
		seen.set(3, true);
		seen.set(9, true);
		assertEquals(2, seen.cardinality());
		seen.setLength(5);
		seen.setLength(12);
		assertTrue(seen.get(3));
		assertFalse(seen.get(9));
		assertThrows(RuntimeException.class, () -> seen.get(12));
		BitList back = (BitList) BitList.serializer.deserialize(BitList.serializer.serialize(seen));
		assertEquals(seen, back);
		assertEquals(12, back.getLength());
		BitList all = new BitList(20, true);
		all.set(7, false);
		assertEquals(19, all.cardinality());
		all.setAll(true);
		assertEquals(20, all.cardinality());
	}
}
