/*
 * Decodes the reply to a receipt submission: a success flag, then either one inventory Product or
 * a serialized exception, which goes to the wrapped callback.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.OpReader;

/**
 * Reads the product returned for a receipt.
 * 
 */
class ProductCallback implements PageCallback {

	final Product product;
	final Callback callback;

	ProductCallback(Product product, Callback callback) {
		this.product = product;
		this.callback = callback;
	}

	@Override
	public void process(OpReader stream, int version) throws IoException {
		// The success path yields a single Product, not a list.
		if (stream.readBoolean()) {
			// success
			com.elvovex.lib.gear.inventory.Product result = (com.elvovex.lib.gear.inventory.Product)com.elvovex.lib.gear.inventory.Product.serializer.read(stream);
			
			// succeed callback
			callback.succeed(result);
		} else {
			Exception exception = (Exception)SerializableException.fullSerializer.read(stream);
			
			// fail callback
			callback.fail(exception);
		}
	}

	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}

}
