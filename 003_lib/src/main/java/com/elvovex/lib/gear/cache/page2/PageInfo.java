/*
 * Holds one page's metadata under a fixed PageKey: owner, locked flag, title, expiry key and two
 * long timestamps. Fields are package-private, so the codec in this package reads and writes them
 * directly; created and modified have no accessors here.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.UserId;

/**
 * Page information.
 *
 */

public final class PageInfo implements Keyed {
	
	final PageKey key;
	UserId owner;
	boolean locked;
	String title;
	Key2 expiry;  // equal to the key's resource id when read from version 1 data
	
	long created;
	long modified;

	public PageInfo(PageKey key) {
		this.key = key;
	}
	
	/** returns the key */
	public PageKey getKey10() {
		return key;
	}

	public PageKey getPageKey() { return key; }
	
	public UserId getOwner() {
		return owner;
	}
	
	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public Key2 getExpiry() {
		return expiry;
	}
	
	public void setExpiry(Key2 expiry) {
		this.expiry = expiry;
	}

	/**
	 * Returns the title as is, so it is null when no title was set.
	 */
	@Override
	public String toString() {
		return title;
	}
	
	@Override
	public Key getKey() {
		return getKey10();
	}

}
