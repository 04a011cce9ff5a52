/*
 * Pairs a fixed PageRef, which is its Keyed key, with an optional Key2 stamp that stays null until
 * package code such as the codec sets it.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;

/**
 * Page reference entry.
 *
 */

public final class PageRefEntry implements Keyed {
	
	final PageRef ref;
	Key2 stamp;  // null when not set
	
	public PageRefEntry(PageRef ref) {
		this.ref = ref;
	}
	
	public PageRef getRef() {
		return ref;
	}

	public Key2 getStamp() {
		return stamp;
	}
	
	@Override
	public Key getKey() {
		return getRef();
	}

}
