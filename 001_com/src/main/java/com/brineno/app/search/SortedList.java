/*
 * Keeps search nodes in a singly linked chain ordered by ascending score behind a sentinel head,
 * so first() yields the lowest-scored node; insert and remove walk at most size links from the
 * head, so after clear() the old chain is ignored.
 */
package com.brineno.app.search;

/**
 * Keeps nodes linked in ascending order of their score.
 */
final class SortedList {
	Node head;
	int size;
	
	SortedList() {
		// Sentinel whose next link is the lowest-scored node; it is compared and returned by
		// nothing, only linked through.
		this.head = new Node();
	}
	
	
	// =========================================================
	
	public final Node first() {
		return head.next;
	}

	public final void clear() {
        this.size = 0;
	}
	
	// =========================================================
	
	public final void insert(Node node) {
        final float sum = node.score();

        Node back = head;
        Node forward = back.next;
        for (int i=0; i<size; i++) {
            // Uses <= so a new node goes before any node of equal score; inserting score 5 into
            // 3,5 yields 3, the new 5, then the old 5.
            if (sum <= forward.score()) {
                back.next = node;
                node.next = forward;
                size ++;
                return;
            } else {
                back = forward;
                forward = back.next;
            }
        }
        back.next = node;
        size ++;
    }
 
	
	public final void remove(Node node) {
		Node back = head;
		Node forward = back.next;
        for (int i=0; i<size; i++) {
            if (forward == node) {
                back.next = node.next;
                size--;
                return;
            } else {
            	back = forward;
            	forward = back.next;
            }
        }
	}
	
	
	// =========================================================

}
