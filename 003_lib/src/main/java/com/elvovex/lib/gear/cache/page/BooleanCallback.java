/*
 * Decodes the reply to fetchItem: a status boolean, then either one boolean value passed to
 * succeed or a serialized error passed to fail. Transport failures are forwarded unchanged.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class BooleanCallback implements PageCallback {

	final AbstractRemoteStore owner;
	final Callback callback;
	
	BooleanCallback(AbstractRemoteStore owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
		
	@Override
	public void process(OpReader reply, int bytes) throws IoException {
		// The first boolean is the status, not the answer; the answer is a second boolean, read
		// only on success.
		boolean result = reply.readBoolean();
		if (result) {
			// read result from server
			boolean resultValue = reply.readBoolean();
			callback.succeed(resultValue);
		} else {
			// failed with error from the server
			callback.fail((SerializableException) SerializableException.fullSerializer.read(reply));
		}
	}
	
	@Override
	public void fail(Exception e) {
		// communication stream failed
		callback.fail(e);
	}
	
}
