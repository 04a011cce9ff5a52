package com.elvovex.lib.gear.sale.receipt;

import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * The receipts.
 */
public interface Receipt extends RemoteStore {
	// no-op
}
