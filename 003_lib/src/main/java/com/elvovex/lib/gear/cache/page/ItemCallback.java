/*
 * Decodes the reply to fetchPermissions: a status boolean, then either a Permissions value passed
 * to succeed or a serialized error passed to fail. Transport failures are forwarded.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.io.OpReader;

class ItemCallback implements PageCallback {

	final AbstractRemoteStore owner;
	final Callback callback;
	
	ItemCallback(AbstractRemoteStore owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
		
	@Override
	public void process(OpReader reply, int bytes) throws IoException {
		boolean result = reply.readBoolean();
		if (result) {
			// read result from server
			Permissions resultValue = (Permissions) Permissions.serializer.read(reply);
			// Unlike the item callbacks, this result is neither wrapped nor delivered through the
			// owner, so no picture handling applies.
			callback.succeed(resultValue);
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
