/*
 * Decodes the reply to a product-filtered bargain request. It reads a success flag, then either a
 * count followed by that many listings or a serialized exception, and hands the result to the
 * wrapped callback.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.inventory.Listing;

/**
 * Reads the listings returned for a bargain request.
 * 
 */
class BargainCallback implements PageCallback {
	
	final Callback callback;
	final Bargain bargain;
	
	BargainCallback(Bargain bargain, Callback callback) {
		this.bargain = bargain;
		this.callback = callback;
	}

	@Override
	public void process(OpReader reader, int version) throws IoException {
		if (reader.readBoolean()) {
			// success
			long size = reader.readLong();
			// The initial capacity is clamped to 0..16: a size of 5 stays 5 and 1000 becomes 16. A
			// negative size makes the loop run zero times, so the callback gets an empty list.
			KeyedList result = new KeyedList(Math.min(Math.max(size, 0L), 16L));
			for (long i = 0; i < size; i++) {
				result.add((Listing)bargain.getReader().read(reader));
			}
			
			// succeed callback
			callback.succeed(result);
		} else {
			// On failure the reply carries the exception itself.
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
