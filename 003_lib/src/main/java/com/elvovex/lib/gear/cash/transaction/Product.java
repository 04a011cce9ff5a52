/*
 * Remote store on the "product" query. It reads StoreItem entries and writes keys with the
 * inventory Product serializer, which is named in full because this class is also called Product.
 * It adds submitReceipt, which sends a signed receipt and lets ProductCallback decode the returned
 * product.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * Remote store for products.
 * 
 */
public class Product extends AbstractRemoteStore implements ProductService {

	public static Product create(Rota endpoint, String service, SecretKey key, AuthState state) {
		Pages pages = endpoint.requestQuery(service, "product");
		return new Product(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	public Product(Pages pages, SecretKey key, AuthState state) {
		super(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	@Override
	protected Serializer getReader() {
		return StoreItem.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return com.elvovex.lib.gear.inventory.Product.serializer;
	}
		
	@Override
	public void submitReceipt(Callback callback, String signedReceipt) {
		try {
			PageWriter stream = beginStream();
			// The request is opcode 1 followed by the receipt string; errors while building it go
			// to callback.fail rather than being thrown.
			stream.writeByte2((byte) 1);
			stream.writeString(signedReceipt);
			stream.process(new ProductCallback(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
}
