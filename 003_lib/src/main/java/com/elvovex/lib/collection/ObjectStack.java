package com.elvovex.lib.collection;

import com.elvovex.lib.array.ArrayUtil;

/**
 * An efficient, array-based LIFO stack implementation.
 * 
 */
public final class ObjectStack {

	/**
	 * The actual elements.
	 */
	private Object[] elements;
	
	/**
	 * The number of elements.
	 */
	private int size;
	
	/**
	 * Creates an ObjectStack.
	 */
	public ObjectStack(int initialCapacity) {
		this.elements = new Object[initialCapacity];
		this.size = 0;
	}
	
	/**
	 * Doubles the capacity on grow.
	 */
	private void grow() {
		// Capacity doubles, starting at 1 when the array is empty.
		int newSize = (this.elements.length > 0) ? this.elements.length * 2 : 1;

		// make a new, copy of the elements
		Object[] newElements = new Object[newSize];
		System.arraycopy(this.elements, 0, newElements, 0, this.size);
		this.elements = newElements;			
	}

	//--------------------------------------------------------------------------
	
	public final boolean isNotEmpty() {
		return this.size > 0;
	}
	
	public final Object peek() {
		return this.peekAt(0);
	}

	public final Object peekAt(final int depth) {
		// Depth 0 is the top element; there is no bounds check, so a depth of size or more throws.
		return this.elements[this.size-depth-1];
	}

	public final void push(final Object elem) {
		this.pushAt(elem, 0);
	}

	public final void pushAt(final Object elem, final int depth) {
		if (this.size == this.elements.length) {
			this.grow();
		}
		if (depth > 0) {
			// move the elements above the depth up by one
			System.arraycopy(this.elements, this.size-depth, this.elements, this.size-depth+1, depth);
		}
		this.elements[this.size-depth] = elem;
		this.size++;		
	}

	public final Object pop() {
		final int top = size-1;
		final Object elem = elements[top];
		// The slot is cleared so the stack does not keep a reference to the popped element.
		elements[top] = null;
		size = top;
		return elem;
	}
	
	//--------------------------------------------------------------------------
	// Object implementation
	
	@Override
	public String toString() {
		return ArrayUtil.arrayToString(elements, 0, size);
	}

}
