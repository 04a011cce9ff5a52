package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.collection.ObjectIntMap;

/**
 * A index for objects. It uses the <code>objects<code> hashCode
 * and <code>equals</code> methods to find objects within this index.
 */
public class ObjectIndex {
	
	/**
	 * The underlying index.
	 */
	private final ObjectIntMap map;
	
	/**
	 * Constructor given an expected size (limited to 1024).
	 */
	public ObjectIndex(final long size) {
		// limit the initial size
		long sizeLimit = size;
		// Only the initial size is capped; the map can still grow past it.
		if (sizeLimit > 1024) {
			sizeLimit = 1024;
		}
		
		this.map = new ObjectIntMap((int)sizeLimit);
	}
	
	/**
	 * Returns the index of the given object or 0 if the object
	 * does not exist in this index.
	 * @return the index of the given object or 0 if the object
	 * does not exist in this index.
	 */
	public long indexOf(final Object object) {
		// 0 doubles as "not found", so an object stored at index 0 cannot be told apart from a
		// missing one.
		return this.indexOf(object, 0L);
	}
	
	/**
	 * Returns the index of the given object or the given default
	 * index if the object does not exist in this index.
	 * @param object the object to find the index for.
	 * @param defaultIndex the default index to return if the object
	 * is not found in this index.
	 * @return the index of the given object or the given default
	 * index if the object does not exist in this index.
	 */
	public long indexOf(final Object object, final long defaultIndex) {
		// Indices are narrowed to int, so values beyond the int range wrap.
		return this.map.get(object, (int)defaultIndex);
	}
	
	/**
	 * Sets the index for the given object to the given value.
	 * @param object the object to set the index for.
	 * @param index the index to set.
	 */
	public void setIndex(final Object object, final long index) {
		this.map.put(object, (int)index);
	}
	
	
}
