/*
 * Wraps an ObjectList of Key objects so keys can be read by position or found by equality. Long
 * indices and sizes are narrowed to int for the backing list. The constructors either adopt a
 * given list or create one, with its initial capacity capped at 1024, and append keys in order.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.collection.ObjectList;

/**
 * A list of keys that can be addressed by index or key.  
 */
public final class KeyList {

	private final ObjectList keys;

	public KeyList(ObjectList list) {
		this.keys = list;		
	}
	
	public KeyList(Key... keys) {
		this(keys.length);
		for (int a=0; a<keys.length; a++) {
			add(keys[a]);
		}
	}

	/**
	 * Copies up to length keys starting at offset and skips positions past the array's end. For
	 * example, 5 keys with offset 3 and length 4 yield keys 3 and 4.
	 */
	public KeyList(Key[] keys, long offset, long length) {
		this(length);
		for (int a=0; a<length; a++) {
			if (a+offset < keys.length) {
				add(keys[a + (int)offset]);
			}
		}
	}
	
	public KeyList(long capacity) {
    	// Only the capacity handed to ObjectList is capped; the key count is not checked here.
    	if(capacity > 1024L) {
			capacity = 1024L;
		}
    	this.keys = new ObjectList((int)capacity);
	}

	public boolean contains(Key key) {
    	return this.keys.contains(key);
    }

    public Key get(long index) {
    	return (Key)this.keys.get((int)index);
    }

    public long indexOf(Key key) {
    	return this.keys.indexOf(key);
    }

    public long size() {
    	return this.keys.size;
    }
	
	public KeyList add(Key key) {
		this.keys.add(key);
		return this;
	}

}
