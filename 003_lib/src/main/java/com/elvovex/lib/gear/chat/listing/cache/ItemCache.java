package com.elvovex.lib.gear.chat.listing.cache;

import com.elvovex.lib.a.d.values.Key;

/**
 * The listing of one key, handed out by its ListingService (one instance per key and account).
 */
public final class ItemCache {

	private final ListingService service;
	private final Key key;

	ItemCache(ListingService service, Key key) {
		this.service = service;
		this.key = key;
	}

	public ListingService getService() {
		return service;
	}

	public Key getKey() {
		return key;
	}

}
