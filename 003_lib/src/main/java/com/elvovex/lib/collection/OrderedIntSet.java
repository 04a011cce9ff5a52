package com.elvovex.lib.collection;

import com.badlogic.gdx.utils.IntSet;

/** Ordered set of unique elements. Order is managed by a public IntList and unique elements by an IntSet. All add
    operations MUST go via the set functions as the index is managed internally. */
public final class OrderedIntSet {

	public OrderedIntSet(int capacity) {
		this(capacity, 0.75f);
	}

	public OrderedIntSet(int capacity, float loadFactor) {
	    this.index = new IntSet(capacity, loadFactor);
	    this.ordered = new IntList(capacity);
	}
	
	/** Returns the element at the given index. */
	public int valueAt(int index) {
		return ordered.get(index);
	}
	
	/** Returns the index of the given element. */
	public int positionOf(int value) {
		// This is a linear search over the order list, not a lookup in the hash set.
		return ordered.indexOf(value);
	}
	
	/** Returns the size of the set. */
	public int size() {
		return ordered.size;
	}
	
	/** Returns true if the set contains the given element. */
	public boolean contains(int value) {
	    return index.contains(value);
	}
	
	/** Adds the given element to the end of the set. */
	public void add(int value) {
	    // Duplicates are dropped by the set, so a value keeps its first position in the order
	    // list.
	    if(index.add(value)) ordered.add(value);
	}
	
	/** Removes the given element; the others keep their order. */
	public void remove(int value) {
	    if (index.remove(value)) ordered.remove(ordered.indexOf(value));
	}
	
	/** Returns a string representation of this set. */
	@Override
	public String toString() {
	    return ordered.toString();
	}
	
	/** The elements of the set. */
	private final IntSet index;
	
	/** The order of the elements. */
	public final IntList ordered;

}
