/*
 * Decodes the single-item reply to fetchItemChecked and fetchItemAsync. It reads the item with the
 * owner's reader and hands it to deliverResult with the request's flush flag. A false status
 * yields a serialized error for fail.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class ItemsCheckedCallback implements PageCallback {

	final AbstractRemoteStore owner;
	final Callback callback;
	final boolean flush;
	
	ItemsCheckedCallback(AbstractRemoteStore owner, Callback callback, boolean flush) {
		this.owner = owner;
		this.callback = callback;
		this.flush = flush;
	}
		
	@Override
	public void process(OpReader reply, int bytes) throws IoException {
		boolean result = reply.readBoolean();
		if (result) {
			// read result from server
			Keyed resultValue = (Keyed)owner.getReader().read(reply);
			// wrapResult runs first so that deliverResult loads the replaced ProxyPict, not the
			// one read off the wire.
			owner.deliverResult(callback, owner.wrapResult(resultValue), flush);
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
