package com.brineno.app.search;

import com.elvovex.lib.collection.ObjectList;

final class NodeList implements Sequence {
	final ObjectList items;

	NodeList(int length) {
		this.items = new ObjectList(length);
	}
	
	/**
	 * Precondition: endNode must be reachable through the after links, or this loop never ends.
	 * Both ends are included.
	 */
	final void fill(Node fromNode, Node endNode) {
		items.clear();
		Node node = fromNode;
		while (node != endNode) {
			items.add(node);
			node = node.after;
		}
		items.add(node);
	}

    /**
     * Returns the node at the given index, counting from the last node added.
     */
    public Node nodeAt(int i) {
        // Index 0 is the last node added, which is endNode, so the sequence reads in reverse of
        // the link order.
        return (Node) items.get((items.size - i) - 1);
    }
	
	@Override
	public int size() {
		return items.size;
	}

	@Override
	public Keyed at(int i) {
		return nodeAt(i);
	}
}
