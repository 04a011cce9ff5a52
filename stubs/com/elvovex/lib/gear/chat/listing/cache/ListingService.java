// STAND-IN for the client of the game server's listing service (its requests and wire format are not in this tree): nothing is sent to the hosts/rota, and the ItemCache of a key holds no listing data.
package com.elvovex.lib.gear.chat.listing.cache;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.page2.PageKey;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.loader.Serializer;

/**
 * The listing service of one named unit: hands out one ItemCache per key for the account that is
 * logged in; the caches are dropped when that account changes.
 */
public final class ListingService {

	private final UserManager user;
	private final String name;
	private final Serializer serializer;
	private final Filter filter;

	/** ItemCache per key, for the account in owner. */
	private final OrderedMap caches = new OrderedMap(8);
	private UserId owner;

	private ListingService(UserManager user, String name, Serializer serializer, Filter filter) {
		this.user = user;
		this.name = name;
		this.serializer = serializer;
		this.filter = filter;
	}

	/**
	 * The listing service of the named unit of the rota; keys are written with the serializer.
	 */
	public static ListingService create(UserManager user, Rota rota, String name, Serializer serializer) {
		return new ListingService(user, name, serializer, null);
	}

	/**
	 * The listing service of the named unit of the rota; keys are written with the serializer, the
	 * filter decides which users may use the listing of a key.
	 */
	public static ListingService create(UserManager user, Rota rota, String name, Serializer serializer, Filter filter) {
		return new ListingService(user, name, serializer, filter);
	}

	/**
	 * The listing service of the named unit on the given hosts; the filter decides which users
	 * may use the listing of a key.
	 */
	public static ListingService create(UserManager user, HostPortList hosts, String path, SecretKey salt, String name, Serializer serializer, Filter filter) {
		return new ListingService(user, name, serializer, filter);
	}

	public String getName() {
		return name;
	}

	public Serializer getSerializer() {
		return serializer;
	}

	/**
	 * Whether the user may use the listing of the key; true when the service has no filter.
	 */
	public boolean accepts(Key key, UserId account) {
		return (filter == null) || filter.accept(key, account);
	}

	/**
	 * Returns the listing of the key for the account logged in now; the same instance while that
	 * account stays logged in.
	 */
	public synchronized ItemCache getCache(Key key) {
		UserId account = (user != null) ? user.getAccount() : null;
		if (!ArrayUtil.equalsNullSafe(owner, account)) {
			caches.clear();
			owner = account;
		}
		ItemCache cache = (ItemCache) caches.get(key);
		if (cache == null) {
			cache = new ItemCache(this, key);
			caches.put(key, cache);
		}
		return cache;
	}

	/**
	 * Asks for the listing of the key again; the stand-in sends nothing.
	 */
	public void refresh(Key key, boolean urgent) {
		// no listing requests in this stand-in
	}

	/**
	 * The number of entries of the key's listing updated since they were last seen; the stand-in
	 * holds no listing data, so there are none.
	 */
	public long getUpdateCount(Key key) {
		return 0;
	}

	/**
	 * The user manager of the account the listings are for.
	 */
	public UserManager getUserManager() {
		return user;
	}

	/**
	 * The account logged in now, or null.
	 */
	public UserId getUserId() {
		return (user != null) ? user.getAccount() : null;
	}

	/**
	 * Loads the account's read marker of the key's listing; the stand-in sends nothing and fails.
	 */
	public void loadReadMarker(Callback callback, Key key) {
		callback.fail(new GeneralException("Listing service not available."));
	}

	/**
	 * Loads entries of the key's listing; the stand-in sends nothing and fails.
	 */
	public void loadEntries(Callback callback, Key key, long offset, int limit, Key2 since) {
		callback.fail(new GeneralException("Listing service not available."));
	}

	/**
	 * Stores the account's read marker of the key's listing; the stand-in sends nothing and fails.
	 */
	public void storeReadMarker(VoidCallback callback, Key key, Key2 marker) {
		callback.fail(new GeneralException("Listing service not available."));
	}

	/**
	 * Loads users with their permissions in the key's listing; the stand-in knows none, so it
	 * fails when users are asked for.
	 */
	public void loadUsers(Callback callback, Key key, KeyList users) {
		if (users.size() == 0) {
			callback.succeed(new Pair[0]);
		} else {
			callback.fail(new GeneralException("Listing service not available."));
		}
	}

	/**
	 * Adds an entry to the key's listing; the stand-in sends nothing and fails.
	 */
	public void addEntry(Callback callback, Key key, String text) {
		callback.fail(new GeneralException("Listing service not available."));
	}

	/**
	 * Sets the flag of an entry of the key's listing; the stand-in sends nothing and fails.
	 */
	public void flagEntry(VoidCallback callback, Key key, PageKey entry, boolean flag) {
		callback.fail(new GeneralException("Listing service not available."));
	}

	/**
	 * Removes an entry of the key's listing; the stand-in sends nothing and fails.
	 */
	public void removeEntry(VoidCallback callback, Key key, PageKey entry) {
		callback.fail(new GeneralException("Listing service not available."));
	}

}
