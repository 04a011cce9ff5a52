package com.brineno.app.search;

/**
 * A search node.
 */
final class Node implements Keyed {
	
	/**
	 * Set once at construction; the public constructor always passes zero.
	 */
	final int key;
	/**
	 * Link used by SortedList to keep its order.
	 */
	Node next;

	int cost;	

	/**
	 * Link that NodeList.fill follows to build a sequence.
	 */
	Node after;

	int base;
	
	int rank;
	
	Node() {
		this(0);
	}
	
	private Node(int index) {
		this.key = index;
	}

	/**
	 * A node for the province with the given id (the path finder keeps one per province).
	 */
	static Node create(int index) {
		return new Node(index);
	}
	
    // =========================================================

	@Override
	public int key() {
		return key;
	}
    
    // =========================================================

    final float score() {
        // Ordering value for SortedList, computed as base plus cost.
        return base + cost;
    }
	
    // =========================================================

}
