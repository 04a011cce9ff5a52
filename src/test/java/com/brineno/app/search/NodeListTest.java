package com.brineno.app.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class NodeListTest {

	@Test
	void fillFollowsAfterLinksAndReadsBackFromTheStart() {
		Node start = new Node();
		Node middle = new Node();
		Node end = new Node();
		start.after = middle;
		middle.after = end;

		NodeList list = new NodeList(4);
		list.fill(start, end);

		assertEquals(3, list.size());
		assertSame(end, list.nodeAt(0));
		assertSame(middle, list.nodeAt(1));
		assertSame(start, list.at(2));

		// refilling replaces the earlier sequence
		list.fill(middle, end);
		assertEquals(2, list.size());
		assertSame(middle, list.nodeAt(1));
	}
}
