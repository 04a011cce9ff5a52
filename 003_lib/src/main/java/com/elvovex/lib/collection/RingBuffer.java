package com.elvovex.lib.collection;

import com.elvovex.lib.array.ArrayUtil;

/**
 * Similar to an ArrayList, the RingBuffer holds a number of elements of a specific type in 
 * contrast to e.g. a <code>LinkedList</code>. But it grows in an optimized
 * manner by using an internal ring in the array: To the end of the list elements will be added.
 * If elements are removed from the beginning the freed spaced will be used at the end.
 */
public final class RingBuffer {

	/**
	 * The array length is the starting capacity; a size of 0 is allowed because grow() turns a
	 * zero-length array into one slot.
	 */
	public RingBuffer(int size) {
		this.elements = new Object[size];
		this.count = 0;
		this.head = 0;		
	}

	/** Makes more room in the list for more elements. */ 
	private void grow() {
		// double size
		final Object[] grownList = new Object[elements.length > 0 ? 2 * elements.length : 1];
		
		// copy all values in order
		for (int i = 0; i < count; i++) {
			// get(i) reads through the old head, so the elements come out in logical order and
			// land at index 0 onward, which is why head is reset to 0 afterwards.
			grownList[i] = get(i);
		}
		
		// set new array
		elements = grownList;
		head = 0;
	}

	/** Returns the first element. (FIFO) */
	public final Object take() {
		final Object head = peek();
		removeFirst();
		return head;
	}

	/** Returns the first element. */
	public final Object peek() {
		return get(0);
	}

	/** Returns the last element. */
	public final Object peekLast() {
		return get(count-1);
	}
	
	/** Returns the element at the given position. Position 0 equals the first element. */
	public final Object get(int index) {
		// Index is not checked against count; positions from count up to the array length return
		// stale or null slots, and a zero-length array throws on the modulo.
		return elements[(head + index) % elements.length];
	}
	
	/** Returns true if there are elements in the list. */
    public final boolean hasItems() {
        return (count > 0);
    }
    
	/** Returns the size of the list. */
	public final int size() {
		return count;
	}

	/** Adds an element to the end of the list. */
	public final void add(Object element) {
		if (count == elements.length) grow();
		// The slot after the last element wraps around, e.g. head 3, count 2, length 5 writes
		// index 0.
		elements[(head + count) % elements.length] = element;
		count++;
	}
	
	/** Removes the first element from the list. */
	public final void removeFirst() {
		// Nulling the slot lets the removed object be collected; on an empty buffer count still
		// drops below zero.
		elements[head] = null;
        head = (head + 1) % elements.length;
        count--;
	}
	
	/** Removes the last element from the list. */
	public final void removeLast() {
        // count is decremented first so that head + count points at the last element rather than
        // one past it.
        count--;
        elements[(head + count) % elements.length] = null;
	}

	/** Clears the whole list. */
	public final void clear() {
	    // let garbage collector remove objects and free space
	    ArrayUtil.fill(elements, (Object) null);
	    count = 0;
	    head = 0;
	}
	
	/** The internal array. */
	private Object[] elements;

	/** The ring head. */
	private int head;

	/** The number of the elements. */
	private int count;
	
}
