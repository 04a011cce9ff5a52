package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthStateListener;

/**
 * Remote item store whose requests run asynchronously; every result or error reaches the caller
 * only through the given callback. Implementations also answer the auth state queries they
 * inherit.
 */
public interface RemoteStore extends AuthStateListener {

	/**
	 * Applies only to requests later begun on the calling thread; other threads keep their own
	 * value, or none if never set.
	 */
	void setTimeout(long millis);

	/** Prepares the object for handling picture loading.
	 * @param item the item to prepare.
	 */
	void prepareResult(Keyed item);
   
	/** Sends the key of an item; the callback receives a boolean result.
	 * @param callback the callback receiving the result.
	 * @param key the key to send.
	 */
	void fetchItem(Callback callback, Key key);
	
	/** Fetches an item without loading its picture before delivery.
	 * @param callback the callback receiving the result.
	 * @param key the key to fetch.
	 */
	void fetchItemAsync(Callback callback, Key key);

	/** Fetches an item.
	 * @param callback the callback receiving the result.
	 * @param key the key to fetch.
	 * @param flush whether to load the picture before delivery.
	 */
	void fetchItemChecked(Callback callback, Key key, boolean flush);
	
	/** Fetches a list of items.
	 * @param callback the callback receiving the result.
	 * @param keys the list of keys to fetch.
	 */
	void fetchItems(Callback callback, KeyList keys);
	
	/** Fetches a list of items.
	 * @param callback the callback receiving the result.
	 * @param keys the list of keys to fetch.
	 * @param flush whether to load the pictures before delivery.
	 */
	void fetchItemsChecked(Callback callback, KeyList keys, boolean flush);
	
	/** Fetches a range of items.
	 * @param callback the callback receiving the result.
	 * @param first the first list position.
	 * @param last the last list position.
	 */
	void fetchRange(Callback callback, long first, long last);

	/** Fetches a range of items.
	 * @param callback the callback receiving the result.
	 * @param first the first list position.
	 * @param last the last list position.
	 * @param flush whether to load the pictures before delivery.
	 */
	void fetchRangeChecked(Callback callback, long first, long last, boolean flush);
	
	/** Fetches a range of items for the given user.
	 * @param callback the callback receiving the result.
	 * @param first the first list position.
	 * @param last the last list position.
	 * @param user the user.
	 */
	void fetchRangeWith(Callback callback, long first, long last, UserId user);

	/** Fetches a range of items for the given user.
	 * @param callback the callback receiving the result.
	 * @param first the first list position.
	 * @param last the last list position.
	 * @param user the user.
	 * @param flush whether to load the pictures before delivery.
	 */
	void fetchRangeWithChecked(Callback callback, long first, long last, UserId user, boolean flush);
	
	/** Fetches a range of items using the given filter.
	 * @param callback the callback receiving the result.
	 * @param first the first list position.
	 * @param last the last list position.
	 * @param filter the filter object.
	 * @param flush whether to load the pictures before delivery.
	 */
	void fetchRangeFiltered(Callback callback, long first, long last, Identifiable filter, boolean flush);
	
	/** Sends the given keys; the callback receives one boolean per key.
	 * @param callback the callback receiving the result.
	 * @param keys the keys to send.
	 */
	void storeAll(Callback callback, UserId[] keys);
	
	/** Sends a clear request.
	 * @param callback the callback receiving the result.
	 */
	void clear(Callback callback);
	
	/** Sends the given key.
	 * @param callback the callback receiving the result.
	 * @param key the key to send.
	 */
	void store(Callback callback, UserId key);

	void fetchPermissions(Callback callback, UserId user);

	void fetchPermissionsList(Callback callback, KeyList users);
	
}
