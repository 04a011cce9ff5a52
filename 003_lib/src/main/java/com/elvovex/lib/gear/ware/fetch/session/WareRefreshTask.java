/*
 * Applies the results of a LanguageCache refresh. It keeps the fetched domain article and summary,
 * merges translation records into one shared base record plus one Locator per locale, and moves
 * the cache's head, owner and index keys forward. It then takes the pending callback queue under
 * the cache lock and notifies each waiter. stale records whether this attempt failed, as in
 * WareLoadCallback.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.ware.article.Article;
import com.elvovex.lib.gear.ware.article.Locator;
import com.elvovex.lib.gear.ware.article.Summary;
import com.elvovex.lib.gear.ware.article.TranslationRecord;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.clock.CalendarTime;

class WareRefreshTask extends ThreadSafeVoidCallback {

	final LanguageCache owner;
	final SettableHolder domainResults;
	final SettableHolder pageResults;
	final SettableHolder wareResults;

	WareRefreshTask(LanguageCache owner, SettableHolder domainResults, SettableHolder pageResults, SettableHolder wareResults) {
		this.owner = owner;
		this.domainResults = domainResults;
		this.pageResults = pageResults;
		this.wareResults = wareResults;
	}

	@Override
	public void onSucceed() {
		// we got the domain
		if (domainResults.value != null) owner.currentData = (Article)domainResults.value;
		if (pageResults.value != null) owner.indexData = (Summary)pageResults.value;
		else if (owner.indexData == null) owner.indexData = Summary.create(owner.store, owner.account, CalendarTime.currentTime());

		// batch in our quick ware obj (for faster reference)
		if (owner.record == null) owner.record = TranslationRecord.create(owner.store, null, CalendarTime.currentTime());
		for (int i = 0; i < ((KeyedList)wareResults.value).size(); i++) {
			TranslationRecord pack = (TranslationRecord)((KeyedList)wareResults.value).get(i);
			if (pack.getLocale() == null) {
				owner.record.copyFrom(pack);
			}
		}
		for (int i = 0; i < ((KeyedList)wareResults.value).size(); i++) {
			TranslationRecord pack = (TranslationRecord)((KeyedList)wareResults.value).get(i);
			if (pack.getLocale() != null) {
				// Each locale maps to one Locator, created on first sight and reused afterwards.
				// Each locale-specific record is set as that Locator's secondary.
				Locator ware = (Locator)owner.items.get(pack.getLocale());
				if (ware == null) {
					ware = Locator.create(owner.record);
					owner.items.put(pack.getLocale(), ware);
				}
				ware.setSecondary(pack);
			}
		}
		// Items are sorted once after all inserts, and modified is set so users of the cache can
		// see the map changed.
		owner.items.sortKeys(LanguageCache.COMPARATOR);
		owner.modified = true;

		// headKey only moves forward: it is replaced when unset or older than the current
		// article's period. ownerKey follows the same rule with the summary's period.
		if (owner.headKey == null || owner.headKey.isLessThan(owner.currentData.getPeriod())) {
			if (owner.currentData != null) owner.headKey = owner.currentData.getPeriod();
		}

		if (owner.ownerKey == null || owner.ownerKey.isLessThan(owner.indexData.getPeriod())) {
			if (owner.indexData != null) owner.ownerKey = owner.indexData.getPeriod();
		}

		// go through all to find newest version
		for (int i = 0; i < ((KeyedList)wareResults.value).size(); i++) {
			TranslationRecord pack = ((TranslationRecord)((KeyedList)wareResults.value).get(i));
			Key2 owner = pack.getOwner();
			if (this.owner.indexKey == null || this.owner.indexKey.isLessThan(owner)) {
				this.owner.indexKey = owner;
			}
		}

		ObjectList callbacks;
		// The queue is swapped out under the lock and run outside it, so a waiter that starts
		// another refresh gets a new queue.
		synchronized(owner.lock) {
			callbacks = owner.pending;
			owner.pending = null;
			owner.lastRefreshTime = CalendarTime.currentMillis();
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
		// Fetched data is not touched. The queue is cleared and the time stamped so a later
		// refresh can start, with stale marking the failure.
		ObjectList callbacks;
		synchronized(owner.lock) {
			callbacks = owner.pending;
			owner.pending = null;
			owner.lastRefreshTime = CalendarTime.currentMillis();
			owner.stale = true;
		}
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				((VoidCallback)callbacks.get(i)).fail(e);
			}
		}
	}

}
