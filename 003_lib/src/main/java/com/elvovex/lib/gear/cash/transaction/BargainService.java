package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.inventory.Product;

/**
 * The interface for bargain listings.
 * 
 */
public interface BargainService extends RemoteStore {

	/**
	 * Fetches a range of listings for a product.
	 * 
	 * @param callback receives the listings
	 * @param start index
	 * @param count number of returned entries
	 * @param filter the product to fetch listings for
	 * @param onlyFavorites flag sent along with the request
	 */
	void fetchByProduct(Callback callback, long start, long count, Product filter, boolean onlyFavorites);	
		
}
