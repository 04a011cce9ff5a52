/*
 * Keeps an open set of nodes in a list behind a sentinel head, with insertion by priority and
 * removal by identity.
 */
package com.elrefen.app.logic.game.model.unit.path;

// singly linked list of nodes kept sorted by ascending priority
final class OpenList {
	private PathNode head;

	private int size;

	OpenList() {
		// The sentinel's next link points to the best node.
		head = new PathNode();
	}

	public final PathNode peek() {
        return head.next;
    }

	/**
	 * Only the size is reset; the loops stop at size, so old links are never read.
	 */
	public final void clear() {
		size = 0;
	}

	public final void add(PathNode entry) {
		float value = entry.getPriority();
		PathNode prev = head;
		PathNode o = head.next;

		for (int i = 0; i < size; i++) {
			// Using <= places a new node ahead of any node with equal priority.
			if (value <= o.getPriority()) {
				prev.next = entry;
				entry.next = o;
				size++;
				return;
			}

			prev = o;
			o = prev.next;
		}

		prev.next = entry;
		size++;
	}

	/**
	 * A node that is not in the list is ignored.
	 */
	public final void remove(PathNode entry) {
		PathNode prev = this.head;
		PathNode list = this.head.next;
		for (int i = 0; i < this.size; i++) {
			if (list == entry) {
				prev.next = entry.next;
				--this.size;
				return;
			}

			prev = list;
			list = prev.next;
		}
	}

    public final int size() {
        return size;
    }
}
