/*
 * Decodes the reply to the balance request: a success flag, then either a count of product and
 * balance pairs collected into a LongMap, or a serialized exception.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.LongMap;
import com.elvovex.lib.gear.inventory.Product;

/**
 * Reads the product balances returned for an invoice request.
 * 
 */
class InvoiceCallback implements PageCallback {
	
	final Callback callback;
	final Invoice invoice;
	
	InvoiceCallback(Invoice invoice, Callback callback) {
		this.invoice = invoice;
		this.callback = callback;
	}

	@Override
	public void process(OpReader reader, int version) throws IoException {
		if (reader.readBoolean()) {
			// success
			long size = reader.readLong();
			// The initial capacity is clamped to 0..16 whatever the count says: 3 stays 3, -1
			// becomes 0 and 500 becomes 16. Each entry is a Product followed directly by its long
			// balance.
			LongMap result = new LongMap(Math.min(Math.max(size, 0L), 16L));
			for (int i = 0; i < size; i++) {
				Product product = (Product)Product.serializer.read(reader);
				long balance = reader.readLong();
				result.put(product, balance);
			}
			
			// succeed callback
			callback.succeed(result);
		} else {
			Exception exception = (Exception)SerializableException.fullSerializer.read(reader);
			
			// fail callback
			callback.fail(exception);
		}
	}
	
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);		
	}
	
}
