/*
 * Tracks, for each pack item, the set of play addresses seen and when that set was last used, and
 * persists the whole map as bytes. load reads the map from storage or falls back to an empty one.
 * Callers then query it with contains, refresh it with touch, record new addresses with add and
 * prune it with removeStale before calling save. Each failure path in load and its callback still
 * hands an empty mapping to the caller's succeed.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.pack.PackStore;
import com.elvovex.lib.locale.Locale;

/** keeps track of the play sessions seen per pack item **/
public final class PlayMapping {
	public static final AbstractSerializer serializer = new PlayMappingSerializer();
	
	OrderedMap entries; // the sessions per item
	
	PlayMapping() {
	}
	
	/**
	 * Starts with an empty map sized 8; this is also the fallback when no file exists or loading
	 * fails.
	 */
	public static PlayMapping create() {
		PlayMapping mapping = new PlayMapping();
		mapping.entries = new OrderedMap(8);
		return mapping;
	}
	
	/**
	 * Resolves the pack store location named play, which callers pass to load and save.
	 */
	public static StoredResource getPlayPath(PackStore store) {
		return store.getPackLocation("play");
	}
	
	/**
	 * The holder is filled once a mapping is ready: at once on the missing-file and error paths,
	 * or through PlayMappingCallback when bytes are loaded. Both outcomes reach the caller through
	 * succeed.
	 */
	public static ResultHolder load(Callback mappingCallback, StoredResource mappingPath) {
		ResultHolder result = new ResultHolder();
		try {
			if (mappingPath.exists()) {
				// Loading may complete after this method returns, so result.value can still be
				// unset when the holder is handed back.
				Loader.loadBytes(new PlayMappingCallback(result, mappingCallback), mappingPath);
			} else {
				result.value = create();
				mappingCallback.succeed(result.value);
			}
		} catch (Exception e) {
			// Any exception raised in the try block is handled like a missing file.
			Log.warn("Error checking if play mapping exists (reporting blank).", e);
			result.value = create();
			mappingCallback.succeed(result.value);
		}
		return result;
	}
	
	/**
	 * Serializes the whole map and writes it to the path; the method is declared to throw
	 * IoException.
	 */
	public void save(StoredResource mappingPath) throws IoException {
		Storage.writeBytes(PlayMapping.serializer.serialize(this), mappingPath);
	}
	
	public boolean contains(PackId item, Locale address) {
		// A hit also refreshes that set's updated time, which keeps the item out of removeStale.
		PlaySessionSet set = (PlaySessionSet)entries.get(item);
		if (set != null) {
			return set.contains(address);
		} else {
			return false;
		}
	}
	
	/**
	 * Refreshes the time only for items already tracked; unknown items are ignored and are not
	 * added.
	 */
	public void touch(PackId item) {
		PlaySessionSet set = (PlaySessionSet)entries.get(item);
		if (set != null) {
			set.touch();
		}
	}
	
	public void add(PackId item, Locale address) {
		// Creates the item's set on first use, so add is how a new item enters the map.
		PlaySessionSet set = (PlaySessionSet)entries.get(item);
		if (set == null) {
			set = PlaySessionSet.create();
			entries.put(item, set);
		}
		set.add(address);
	}
	
	/**
	 * Walks the given local items and drops each one whose set is missing or older than 30 days,
	 * then returns the dropped ids, or null if none were dropped. Items tracked here but absent
	 * from localItems are left as they are.
	 */
	public ObjectList removeStale(OrderedMap localItems) {
		// 30 days in milliseconds is 30*24*60*60*1000 = 2,592,000,000, which exceeds the int
		// range; the 30L literal makes the whole product long, so it does not overflow.
		long maxAge = CalendarTime.nowMillis() - 30L * 24 * 60 * 60 * 1000; // 30 days
		ObjectList obsoleteItems = null;
		int size = localItems.size();
		for (int i = 0; i < size; i++) {
			PackId item = (PackId)localItems.keyAt(i);
			PlaySessionSet set = (PlaySessionSet)entries.get(item);
			// Example: if now is day 40, a set last updated on day 5 is 35 days old and is
			// removed, while one updated on day 15 stays. An item with no set counts as stale and
			// is reported too.
			if ((set == null) || (set.updated.getMillis() < maxAge)) {
				// obsolete, remove
				entries.remove(item);
				if (obsoleteItems == null) {
					obsoleteItems = new ObjectList(8);
				}
				obsoleteItems.add(item);
			}
		}
		return obsoleteItems;
	}
	
}
