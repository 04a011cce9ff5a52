package com.elvovex.lib.ids;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.util.List2;
import java.util.Comparator;

/**
 * A stack of keyed entries. Can be sorted by any comparator available.
 */
public class EntryTable {
	
	private final List2 entries;
	
	
	/**
	 * Constructor given a list of entries.
	 * @param entries the list of entries.
	 */
	public EntryTable(final List2 entries) {
		this.entries = entries;
	}
	
	/**
	 * Constructor given an initial capacity (limited to 1024).
	 */
	public EntryTable(final long initialCapacity) {
		// limit the initial capacity
		long capacity = initialCapacity;
		// Only the initial allocation is capped; the table still grows beyond 1024 entries.
		if (capacity > 1024) {
			capacity = 1024;
		}
		
		// create a new instance
		this.entries = new List2((int)capacity);
	}
	
	/**
	 * Sorts this entry table by given comparator.
	 */
	public void sort(final Comparator comparator) {
		this.entries.sort(comparator);
	}
	
	/**
	 * Checks the existence of an entry at the given key.
	 * @param key the key of the entry to check.
	 * @return <code>true</code> if there is an entry at the given key.
	 */
	public boolean contains(final Key key) {
		return this.findByKey(key) != null;
	}
	
	/**
	 * Returns the entry at the given key or <code>null</code>
	 * if the entry at the given key is not defined.
	 * @param key the key of the entry to return.
	 * @return the entry at the given key or <code>null</code>
	 * if the entry is not defined.
	 */
	public Keyed findByKey(final Key key) {
		// Linear search returning the first match; null entries are skipped and a null key always
		// yields null.
		if (key != null) {
			// search for the first entry with the given key
			for (int i=0; i<this.entries.size; i++) {
				if (this.entries.get(i) != null) {
					if (key.equals(((Keyed)this.entries.get(i)).getKey())) {
						return (Keyed)this.entries.get(i);
					}
				}
			}
			// not found
			return null;
		} else {
			// null key always non-existing
			return null;
		}
	}
	
	/**
	 * Returns the entry at the given index.
	 * @param index the index of the entry to return.
	 * @return the object at the given index.
	 */
	public Keyed get(final long index) {
		return (Keyed)this.entries.get((int)index);
	}
	
	/**
	 * Returns the size of this list.
	 * @return the size of this list.
	 */
	public long size() {
		return this.entries.size;
	}
	
	/**
	 * Adds the entry to the next free index in this table.
	 * @param entry the entry to add to this list.
	 * @return this entry table instance.
	 */
	public EntryTable add(final Keyed entry) {
		this.entries.add(entry);
		return this;
	}
	
	/**
	 * Puts the entry to the specified index in this table.
	 * @param entry the entry to add to this list.
	 * @param index the index to add this entry to.
	 * @return this entry table instance.
	 */
	public EntryTable put(final Keyed entry, final long index) {
		this.entries.set((int)index, entry);
		return this;
	}
	
	public EntryTable removeByKey(final Key key) {
		// A missing key passes null on to remove.
		this.remove(this.findByKey(key));
		return this;
	}
	
	public EntryTable remove(final Keyed entry) {
		this.entries.remove(entry);
		return this;
	}
	
	public EntryTable removeAt(final long index) {
		this.entries.removeAt((int)index);
		return this;
	}
	
	public EntryTable clear() {
		this.entries.clear();
		return this;
	}
	
	public KeyList keys() {
		KeyList keys = new KeyList(this.size());
		for (int i=0; i<this.size(); i++) {
			// Null entries produce null keys so the key list stays index-aligned with the table.
			if (this.get(i) != null) keys.add(this.get(i).getKey());
			else keys.add((Key)null);
		}
		return keys;
	}
	
	public Keyed[] toArray(final Keyed[] array) {
		// The array must match the size exactly; a longer or shorter array throws.
		if (array.length != this.entries.size) {
			throw new BootException2("Array sizes don't match.");
		}
		for (int i=0; i<this.size(); i++) {
			array[i] = this.get(i);
		}
		return array;
	}
	
	
}
