/*
 * Remote store for bargain listings on the "bargain" query. It reads entries with
 * Listing.serializer and keys with ListingId.serializer, and adds a product-filtered range request
 * that BargainCallback answers.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.ListingId;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * Remote store for bargain listings.
 * 
 */
public class Bargain extends AbstractRemoteStore implements BargainService {

	public static Bargain create(Rota endpoint, String service, SecretKey key, AuthState state) {
		Pages pages = endpoint.requestQuery(service, "bargain");
		return new Bargain(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	public Bargain(Pages pages, SecretKey key, AuthState state) {
		super(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	@Override
	protected Serializer getReader() {
		return Listing.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return ListingId.serializer;	
	}

	@Override
	public void fetchByProduct(Callback callback, long start, long count, Product filter, boolean onlyFavorites) {
		try {
			PageWriter stream = beginStream();
			// Writes opcode byte 1, then start, count, the filter product and the flag, in the
			// order the receiving side reads them; reordering these writes changes the request.
			stream.writeByte2((byte) 1);
			stream.writeLong(start);
			stream.writeLong(count);
			Product.serializer.write(stream, filter);		
			stream.writeBoolean(onlyFavorites);
			stream.process(new BargainCallback(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
}
