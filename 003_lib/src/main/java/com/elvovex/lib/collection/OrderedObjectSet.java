package com.elvovex.lib.collection;

import java.util.HashSet;

/**
 * An ordered object set of unique element. Order is internally managed by an ObjectList and unique elements by a HashSet. The
 * order list is public to allow access by index for e.g. GUI interaction. All add or remove operations MUST go via the
 * set functions as the unique index is managed internally.
 */
public final class OrderedObjectSet {

	public OrderedObjectSet(int size) {
		this(size, 0.75f);
	}

	public OrderedObjectSet(int size, float loadFactor) {
	    index = new HashSet(size, loadFactor);
	    order = new ObjectList(size);
	}
	
	/** Resets the order list. */
	public void clearOrder() {
		order.clear();
	}
	
	/** Returns the element at the given index. */
	public Object get(int index) {
		return order.get(index);
	}
	
	/** Returns the size of the set. */
	public int size() {
		// Size is read from the order list, so direct edits to the public list that bypass the
		// index make size and contains disagree.
		return order.size;
	}
	
	/** Returns true if the set contains the given element. */
	public boolean contains(Object element) {
	    return index.contains(element);
	}
	
	/** Adds the given element to the end of the set. */
	public void add(Object element) {
	    // The element joins the order list only if the index did not already hold it, which keeps
	    // the list free of duplicates.
	    if(index.add(element)) order.add(element);
	}
	
	/** Removes the given element from the set. */
	public void remove(Object element) {
		// The list removal runs even when the element is absent, so both structures must always
		// hold the same elements.
		order.remove(element);
	    index.remove(element);
	}
	
	/** Clears the whole set. */
	public void clear() {
		order.clear();
	    index.clear();
	}

	/** Returns the element of the set as an array. */
	public Object[] toArray(Class c) {
		return order.toArray(c);
	}
	
	/** Returns a string representation of this set. */
	@Override
	public String toString() {
		return order.toString();
	}
	
	/** The order of the elements. Use for display and work but not for insert/remove. Alternatively, use the OrderedSet
	    methods, only. */
	public final ObjectList order;
	
	/** The index of the elements. */
    private final HashSet index;

}
