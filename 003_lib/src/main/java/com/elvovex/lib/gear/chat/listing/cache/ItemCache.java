package com.elvovex.lib.gear.chat.listing.cache;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page2.PageKey;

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

	/**
	 * Asks the service to refresh this listing.
	 */
	public void refresh(boolean urgent) {
		service.refresh(key, urgent);
	}

	/**
	 * The number of entries of this listing updated since they were last seen.
	 */
	public long getLastUpdate() {
		return service.getUpdateCount(key);
	}

	/**
	 * Loads the read marker of the account in this listing (a Key2; null when nothing was read).
	 */
	public void read(Callback callback) {
		service.loadReadMarker(callback, key);
	}

	/**
	 * Loads up to limit entries from offset that are newer than since (all when since is null);
	 * the callback gets a KeyedList of the entries (PageInfo).
	 */
	public void write(Callback callback, long offset, int limit, Key2 since) {
		service.loadEntries(callback, key, offset, limit, since);
	}

	/**
	 * Stores the read marker of the account: entries up to marker count as read.
	 */
	public void loadData(VoidCallback callback, Key2 marker) {
		service.storeReadMarker(callback, key, marker);
	}

	/**
	 * Adds an entry with the given text; the callback gets the PageKey of the new entry.
	 */
	public void fetchData(Callback callback, String text) {
		service.addEntry(callback, key, text);
	}

	/**
	 * Sets the flag (pinned) of an entry.
	 */
	public void store(VoidCallback callback, PageKey entry, boolean flag) {
		service.flagEntry(callback, key, entry, flag);
	}

	/**
	 * Removes an entry.
	 */
	public void store(VoidCallback callback, PageKey entry) {
		service.removeEntry(callback, key, entry);
	}

	/**
	 * Loads the given users with their permissions in this listing; the callback gets a Pair[] of
	 * (Account, Permissions) in the order of users.
	 */
	public void fetchUsers(Callback callback, KeyList users) {
		service.loadUsers(callback, key, users);
	}

	/**
	 * Whether the listing's filter admits the user (for example the owner of the key).
	 */
	public boolean matches(UserId user) {
		return service.accepts(key, user);
	}

}
