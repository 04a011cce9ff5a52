package com.elvovex.lib.gear.store;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;

/**
 * Stored purchase data, kept per market place. The app supplies it (AppShell.getResources) and a
 * store service is loaded from it with StoreService.loadPurchases(get(market), loadEntries(market)).
 */
public interface KeyedStore {

	/**
	 * Returns the stored data (e.g. the user) of the given market, or null if none is stored.
	 */
	Object get(Market market);

	/**
	 * Returns the stored purchases of the given market, or null if none are stored.
	 */
	DuplicatePurchaseChecker[] loadEntries(Market market);
}
