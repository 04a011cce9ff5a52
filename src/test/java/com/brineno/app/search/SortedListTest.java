package com.brineno.app.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class SortedListTest {

	private static Node node(int base, int cost) {
		Node node = new Node();
		node.base = base;
		node.cost = cost;
		return node;
	}

	@Test
	void keepsNodesInAscendingScoreOrderWithTiesBeforeExisting() {
		SortedList list = new SortedList();
		Node high = node(5, 5);
		Node low = node(1, 0);
		Node tie = node(8, 2);
		list.insert(high);
		list.insert(low);
		list.insert(tie);

		assertEquals(3, list.size);
		assertSame(low, list.first());
		assertSame(tie, list.first().next);
		assertSame(high, list.first().next.next);
	}

	@Test
	void removeUnlinksOnlyNodesInTheList() {
		SortedList list = new SortedList();
		Node a = node(1, 0);
		Node b = node(2, 0);
		list.insert(a);
		list.insert(b);

		list.remove(node(0, 0));
		assertEquals(2, list.size);

		list.remove(a);
		assertEquals(1, list.size);
		assertSame(b, list.first());

		list.clear();
		assertEquals(0, list.size);
		list.insert(a);
		assertSame(a, list.first());
	}
}
