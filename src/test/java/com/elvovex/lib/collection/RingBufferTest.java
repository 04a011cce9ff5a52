package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class RingBufferTest {

	@Test
	void keepsFifoOrderWhileWrappingAndGrowing() {
		RingBuffer buffer = new RingBuffer(2);
		buffer.add("a");
		buffer.add("b");
		assertEquals("a", buffer.take());
		buffer.add("c");
		buffer.add("d");
		assertEquals(3, buffer.size());
		assertEquals("b", buffer.peek());
		assertEquals("d", buffer.peekLast());
		buffer.removeLast();
		assertEquals("b", buffer.take());
		assertEquals("c", buffer.take());
		assertFalse(buffer.hasItems());
	}
}
