package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayDeque;
import java.util.Random;
import org.junit.jupiter.api.Test;

class SegmentedQueueTest {

	@Test
	void growingWhileTheHeadHasWrappedKeepsFifoOrder() {
		SegmentedQueue q = new SegmentedQueue(4, 4);
		for (int i = 0; i < 4; i++) q.add(i);
		assertEquals(0, q.poll());
		assertEquals(1, q.poll());
		q.add(4);
		q.add(5); // wraps to the front of the only segment
		q.add(6); // full: a new segment is inserted
		q.add(7);
		assertEquals(2, q.peek());
		assertEquals(5, q.peekAt(3));
		for (int i = 2; i <= 7; i++) {
			assertEquals(i, q.poll());
		}
	}

	@Test
	void matchesADequeOverRandomAddsAndPolls() {
		SegmentedQueue q = new SegmentedQueue(8, 8);
		ArrayDeque<Integer> expected = new ArrayDeque<>();
		Random random = new Random(42);
		int next = 0;
		for (int step = 0; step < 5000; step++) {
			if (expected.isEmpty() || random.nextInt(3) != 0) {
				q.add(next);
				expected.add(next++);
			} else {
				assertEquals(expected.poll(), q.poll());
			}
		}
		while (!expected.isEmpty()) {
			assertEquals(expected.poll(), q.poll());
		}
	}
}
