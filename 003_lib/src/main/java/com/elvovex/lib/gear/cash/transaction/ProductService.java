/*
 * Remote store contract that adds receipt submission to the paging operations.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * Service interface for products.
 * 
 */
public interface ProductService extends RemoteStore {

	void submitReceipt(Callback callback, String signedReceipt);
	
}
