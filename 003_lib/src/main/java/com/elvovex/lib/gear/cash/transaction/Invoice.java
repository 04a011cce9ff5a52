/*
 * Remote store on the "invoice" query. It reads ProductEntry items, writes ProductKey keys and
 * uses Transaction.SERIALIZER as its filter serializer. It adds fetchBalances, which sends one
 * opcode and lets InvoiceCallback decode a product-to-balance map.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.billing.ProductKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * Remote store for invoices.
 * 
 */
public class Invoice extends AbstractRemoteStore implements InvoiceService {

	public static Invoice create(Rota endpoint, String service, SecretKey key, AuthState state) {
		Pages pages = endpoint.requestQuery(service, "invoice");
		return new Invoice(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	public Invoice(Pages pages, SecretKey key, AuthState state) {
		super(pages, key, state);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------
	
	@Override
	protected Serializer getReader() {
		return ProductEntry.SERIALIZER;
	}

	@Override
	protected Serializer getWriter() {
		return ProductKey.serializer;
	}
		
	@Override
	protected Serializer getFilter() {
		// Filters for this store are encoded as Transaction entries.
		return Transaction.SERIALIZER;
	}

	@Override
	public void fetchBalances(Callback callback) {
		try {
			PageWriter stream = beginStream();
			// Opcode byte 10 with no further fields makes up the entire balance request.
			stream.writeByte2((byte) 10);
			stream.process(new InvoiceCallback(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}		
	}
	
}
