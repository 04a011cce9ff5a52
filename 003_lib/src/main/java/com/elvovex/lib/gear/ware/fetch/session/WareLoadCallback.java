/*
 * Finishes a refresh started by WareSession.refresh once the RootLoader reports all its loads
 * done. It merges newly fetched values into wareCache and applies changed values as overrides on
 * pageCache entries. It then raises the session version to the highest owner key seen and hands
 * every queued callback the result. Both outcomes empty the queue under the session lock, so a
 * later refresh can start a new fetch. Both also stamp lastRefresh, and stale records whether this
 * attempt failed.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.article.TranslationKey;
import com.elvovex.lib.gear.ware.article.TranslationValue;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.clock.CalendarTime;

class WareLoadCallback extends ThreadSafeVoidCallback {

	final WareSession owner;
	final SettableHolder newWares;
	final SettableHolder changedWares;
	
	WareLoadCallback(WareSession owner, SettableHolder newWares, SettableHolder changedWares) {
		this.owner = owner;
		this.newWares = newWares;
		this.changedWares = changedWares;
	}

	@Override
	public void onSucceed() {
		// copy newly fetched wares to program cache
		for (int i = 0; i < ((KeyedList)newWares.value).size(); i++) {
			TranslationValue ware = (TranslationValue)(((KeyedList)newWares.value).get(i));
			// wareCache is keyed by text. An existing value is updated in place through copyFrom,
			// so the same object stays in the cache and holders of it see the new data.
			TranslationValue original = (TranslationValue)owner.wareCache.get(ware.getText());
			if (original == null) {
				owner.wareCache.put(ware.getText(), ware);

				// also in admin mode, use new wares to fill into page cache
				if (owner.adminSession != null) owner.pageCache.put(new TranslationKey(ware.getBundle(), owner.adminSession, ware.getText()), TranslationEntry.create(ware, owner.adminSession));
			}
			else {
				// just update it, don't throw away
				original.copyFrom(ware);
			}
		}
		
		// create combined ware cache
		if (changedWares.value != null) {
			for (int i = 0; i < ((KeyedList)changedWares.value).size(); i++) {
				TranslationValue record = (TranslationValue)((KeyedList)changedWares.value).get(i);

				// pageCache is keyed by the record key. A missing entry is built from the
				// wareCache value with the same text and the record's locale. The record then
				// becomes the override whether the entry was new or already present.
				TranslationEntry ware = (TranslationEntry)owner.pageCache.get(record.getKey());
				if (ware == null) {
					TranslationValue src = (TranslationValue)owner.wareCache.get(record.getText());
					ware = TranslationEntry.create(src, record.getLocale());
					owner.pageCache.put(record.getKey(), ware);
				}
				ware.setOverride(record);
			}
		}
		// Sorting after all inserts keeps pageCache in WareComparator order, which is the order
		// getWareById indexes by position.
		owner.pageCache.sortKeys(WareSession.comparator);

		// go through all to find newest version
		for (int i = 0; i < ((KeyedList)newWares.value).size(); i++) {
			TranslationValue pack = ((TranslationValue)((KeyedList)newWares.value).get(i));
			Key2 p = pack.getOwner();
			// Example: with version k1 and records owned by k2 (newer than k1) and k0 (older),
			// version ends as k2. A null version takes the first key seen. The result is passed as
			// the lower bound to the next fetchPhrase.
			if (owner.version == null || owner.version.isLessThan(p)) {
				owner.version = p;
			}
		}
		if (changedWares.value != null) {
			for (int i = 0; i < ((KeyedList)changedWares.value).size(); i++) {
				TranslationValue pack = ((TranslationValue)((KeyedList)changedWares.value).get(i));
				Key2 p = pack.getOwner();
				if (owner.version == null || owner.version.isLessThan(p)) {
					owner.version = p;
				}
			}
		}

		ObjectList callbacks;
		// The queue is taken and cleared under the lock but invoked outside it. A callback that
		// calls refresh therefore starts a fresh fetch instead of joining this finished one.
		synchronized(owner.lock) {
			callbacks = owner.callbacks;
			owner.callbacks = null;
			owner.lastRefresh = CalendarTime.currentMillis();
			owner.stale = false;
		}
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				((VoidCallback)callbacks.get(i)).succeed();
			}
		}
	}

	@Override
	public void onFail(Exception e) {
		// Cached data stays as it was. stale set to true adds 20 seconds to the wait checked by
		// refreshIfStale.
		ObjectList callbacks;
		synchronized(owner.lock) {
			callbacks = owner.callbacks;
			owner.callbacks = null;
			owner.lastRefresh = CalendarTime.currentMillis();
			owner.stale = true;
		}
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				((VoidCallback)callbacks.get(i)).fail(e);
			}
		}
	}

}
