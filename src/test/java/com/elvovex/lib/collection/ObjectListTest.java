package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Comparator;

import org.junit.jupiter.api.Test;

class ObjectListTest {

	@Test
	void keepsOrderAcrossInsertRemoveAndSort() {
		ObjectList<String> list = new ObjectList<String>(1);
		list.add("b");
		list.add("d");
		list.insert(0, "a");
		list.insert(2, "c");
		assertArrayEquals(new String[] {"a", "b", "c", "d"}, list.toArray(String.class));

		assertEquals("b", list.remove(1));
		assertFalse(list.remove("x"));
		list.removeValue("d");
		assertEquals(2, list.size);

		list.add("0");
		list.sort(Comparator.naturalOrder());
		assertArrayEquals(new String[] {"0", "a", "c"}, list.toArray(String.class));
		assertThrows(IndexOutOfBoundsException.class, () -> list.get(3));
	}

	@Test
	void findsByEqualsOrByIdentity() {
		String a = new String("key");
		String b = new String("key");
		ObjectList<String> list = ObjectList.of(a);
		assertEquals(0, list.indexOf(b));
		assertEquals(-1, list.indexOf(b, true));
		assertEquals(0, list.indexOf(a, true));
	}
}
