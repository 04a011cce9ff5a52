/*
 * Remote store bound to the "balance" query of the given service. It reads entries with
 * ExpiringItem.comparator and writes keys with ProductOffer.serializer; paging and requests come
 * from AbstractRemoteStore.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.gear.inventory.ProductOffer;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * Remote store for balances.
 * 
 */
public class Balance extends AbstractRemoteStore implements BalanceService {

	/**
	 * Cash.create passes the rota salt as the key and the user manager as the auth state.
	 */
	public static Balance create(Rota endpoint, String service, SecretKey key, AuthState state) {
		Pages pages = endpoint.requestQuery(service, "balance");
		return new Balance(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	public Balance(Pages pages, SecretKey key, AuthState state) {
		super(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	@Override
	protected Serializer getReader() {
		return ExpiringItem.comparator;
	}
	
	@Override
	protected Serializer getWriter() {
		return ProductOffer.serializer;	
	}
	
}
