/*
 * Decodes the list reply to fetchRangeFiltered: a status boolean, then a long count and that many
 * items read with the owner's reader. Each item is passed through wrapResult, and the list goes to
 * deliverList with the flush flag from the request. On a false status the serialized error is
 * passed to fail.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class FilteredRangeCallback implements PageCallback {

	final AbstractRemoteStore owner;
	final Callback callback;
	final boolean flush;
	
	FilteredRangeCallback(AbstractRemoteStore owner, Callback callback, boolean flush) {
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
				// The owner's reader must yield Keyed values, or the cast fails and the exception
				// leaves process.
				Keyed object = (Keyed)owner.getReader().read(reply);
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
