/*
 * Remote store on the "voucher" query. It reads ProductBundle entries and writes BundleKey keys,
 * and leaves all requests and paging to AbstractRemoteStore.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.inventory.BundleKey;
import com.elvovex.lib.gear.inventory.ProductBundle;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * Remote store for vouchers.
 * 
 */
public class Voucher extends AbstractRemoteStore implements VoucherService {

	/**
	 * Cash.create passes the rota salt as the key and the user manager as the auth state.
	 */
	public static Voucher create(Rota endpoint, String service, SecretKey key, AuthState state) {
		Pages pages = endpoint.requestQuery(service, "voucher");
		return new Voucher(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	public Voucher(Pages pages, SecretKey key, AuthState state) {
		super(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	@Override
	protected Serializer getReader() {
		return ProductBundle.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return BundleKey.serializer;	
	}

}
