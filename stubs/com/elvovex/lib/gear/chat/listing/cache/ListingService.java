// STAND-IN for the client of the game server's listing service (its requests and wire format are not in this tree): nothing is sent to the hosts/rota, and the ItemCache of a key holds no listing data.
package com.elvovex.lib.gear.chat.listing.cache;

import com.elvovex.lib.a.d.values.Key;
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

}
