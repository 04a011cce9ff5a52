/*
 * Decodes the reply to storeAll: a status boolean, then either an int count followed by that many
 * booleans delivered as a Boolean array, or a serialized error sent to fail.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class BooleanArrayCallback implements PageCallback {

	final AbstractRemoteStore owner;
	final Callback callback;
	
	BooleanArrayCallback(AbstractRemoteStore owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
		
	@Override
	public void process(OpReader reply, int bytes) throws IoException {
		boolean result = reply.readBoolean();
		if (result) {
			// Unlike ArrayCallback, the count here is an int, the same width storeAll uses for its
			// own key count.
			int resultLength = reply.readInt();
			Boolean[] resultValue = new Boolean[resultLength];
			for (int i=0; i<resultValue.length; i++) {
				// read results from server
				resultValue[i] = reply.readBoolean();
			}
			this.callback.succeed(resultValue);
		} else {
			this.callback.fail((SerializableException) SerializableException.fullSerializer.read(reply));
		}
	}

	@Override
	public void fail(Exception e) {
		// communication stream failed
		callback.fail(e);
	}

}
