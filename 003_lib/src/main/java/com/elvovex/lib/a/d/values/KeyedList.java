/*
 * Holds Keyed items in an ObjectList and finds them by key with a linear scan using Key.equals, so
 * find, contains and removeKey cost O(n) and act on the first match. Null entries are allowed:
 * find skips them, and keys() puts a null key in their place so its KeyList stays aligned by index
 * with this list. Mutators return this for chaining.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.ObjectList;
import java.util.Comparator;

public class KeyedList {

	private final ObjectList items;

	public KeyedList(ObjectList list) {
		this.items = list;		
	}
	
	public KeyedList(long capacity) {
    	if(capacity > 1024L) {
			capacity = 1024L;
		}
    	this.items = new ObjectList((int)capacity);
	}
	
	public void sort(Comparator c) {
		items.sort(c);
	}

	public boolean contains(Key key) {
    	return (find(key) != null);
    }

    public Keyed find(Key key) {
    	// Returns null both for a null key and for no match. Items with equal keys are not
    	// rejected on add, so only the earliest one is ever found.
    	if (key == null) return null;
    	for (int a=0; a<items.size; a++) {
    		if (items.get(a) != null && key.equals(((Keyed)items.get(a)).getKey())) return (Keyed)items.get(a);
    	}
    	return null;
    }

    public Keyed get(long index) {
    	return (Keyed)this.items.get((int)index);
    }

    public long size() {
    	return this.items.size;
    }
	
	public KeyedList add(Keyed item) {
		this.items.add(item);
		return this;
	}
	
    public KeyedList set(Keyed item, long index) {
    	this.items.set((int)index, item);
		return this;
    }

    public KeyedList removeKey(Key key) {
    	remove(find(key));
		return this;
    }

    public KeyedList remove(Keyed item) {
    	this.items.removeValue(item);
		return this;
    }

    public KeyedList removeAt(long index) {
    	this.items.removeIndex((int)index);
		return this;
    }
    
    public KeyedList clear() {
    	this.items.clear();
		return this;
    }
    
    /**
     * The returned list keeps one entry per position, including nulls, so get(i).getKey() and
     * keys().get(i) match.
     */
    public KeyList keys() {
    	KeyList list = new KeyList(size());
    	for (int a=0; a<size(); a++) {
    		if (get(a) != null) {
        		list.add(get(a).getKey());
    		} else {
    			list.add((Key)null);
    		}
    	}
    	return list;
    }
    
	public Keyed[] toArray(Keyed[] a) {
		// The array length must equal the current size exactly; a larger array is rejected rather
		// than padded.
		if(a.length != items.size) 
			throw new RuntimeBootException("Array sizes don't match.");
		
		for(int i = 0; i < size(); i++)
			a[i] = this.get(i);
		
		return a;
	}

}
