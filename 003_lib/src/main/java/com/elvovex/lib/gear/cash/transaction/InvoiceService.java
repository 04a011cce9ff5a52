package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * Service interface for invoices.
 * 
 */
public interface InvoiceService extends RemoteStore {

	/**
	 * Fetches the balance for each product.
	 */
	void fetchBalances(Callback callback);
	
}
