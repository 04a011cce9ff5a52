/*
 * Wraps a PageLink, which is also returned as its Keyed key, plus a loaded flag that stays false
 * until package code sets it.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;

/**
 * Page entry.
 *
 */

public final class PageEntry implements Keyed {

	final PageLink link;
    boolean loaded;
	
	public PageEntry(PageLink link) {
		this.link = link;
	}
	
	public PageLink getLink() {
		return link;
	}
	
	@Override
	public Key getKey() {
		return getLink();
	}

}
