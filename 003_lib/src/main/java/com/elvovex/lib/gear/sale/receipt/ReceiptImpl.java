package com.elvovex.lib.gear.sale.receipt;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.billing.ProductKey;
import com.elvovex.lib.gear.billing.Purchase;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;

/**
 * Provides paged access to receipts.
 */
public class ReceiptImpl extends AbstractRemoteStore implements Receipt {

	/**
	 * Create the receipts instance.
	 * @param pages the pages.
	 * @param key the key.
	 * @param authKey the auth key.
	 */
	public ReceiptImpl(Pages pages, SecretKey key, AuthState authKey) {
		super(pages, key, authKey);
	}
	
	/**
	 * Create the store.
	 * @param rota the rota
	 * @param query the query.
	 * @param key the key.
	 * @param authKey the auth key.
	 * @return the store.
	 */
	public static ReceiptImpl create(Rota rota, String query, SecretKey key, AuthState authKey) {
		// Pages come from the rota's "receipt" query under the given query name.
		return new ReceiptImpl(rota.requestQuery(query, "receipt"), key, authKey);
	}

	/**
	 * Purchases are read and product keys are written, so the reader and writer formats are
	 * different.
	 */
	@Override
	protected Serializer getReader() {
		return Purchase.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return ProductKey.serializer;
	}

	/**
	 * Filter entries use the ReceiptData format, so a change there changes what this store
	 * accepts.
	 */
	@Override
	protected Serializer getFilter() {
		return ReceiptData.SERIALIZER;
	}

}
