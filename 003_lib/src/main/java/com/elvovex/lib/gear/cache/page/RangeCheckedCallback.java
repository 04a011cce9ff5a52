/*
 * Decodes the list reply to fetchRangeWithChecked and fetchRangeWith: a status boolean, then a
 * long count and that many items from the owner's reader. Each item is run through wrapResult, and
 * the list is delivered by deliverList using the request's flush flag. A false status carries a
 * serialized error for fail.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class RangeCheckedCallback implements PageCallback {

	final AbstractRemoteStore owner;
	final Callback callback;
	final boolean flush;
	
	RangeCheckedCallback(AbstractRemoteStore owner, Callback callback, boolean flush) {
		this.owner = owner;
		this.callback = callback;
		this.flush = flush;
	}
		
	@Override
	public void process(OpReader reply, int bytes) throws IoException {
		boolean result = reply.readBoolean();
		if (result) {
			// read result from server
			long resultLength = reply.readLong();
			KeyedList resultList = new KeyedList(resultLength);
			for (long i=0; i<resultLength; i++) {
				Keyed object = (Keyed)owner.getReader().read(reply);
				// Wrapping each item before delivery means any ProxyPict is already backed by a
				// PageSupplier on the owner when deliverList loads it.
				resultList.add(owner.wrapResult(object));
			}
			// deliver to callback
			owner.deliverList(callback, resultList, flush);
		} else {
			callback.fail((SerializableException) SerializableException.fullSerializer.read(reply));
		}
	}
	
	@Override
	public void fail(Exception e) {
		// communication stream failed
		callback.fail(e);
	}
	
}
