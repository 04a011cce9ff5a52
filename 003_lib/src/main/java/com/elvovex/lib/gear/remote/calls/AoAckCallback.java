/*
 * Decodes the reply to submitMessage. A leading boolean decides between calling succeed on the
 * VoidCallback with no value, or reading a serialized exception from the rest of the reply and
 * passing it to fail.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;

class AoAckCallback implements PageCallback {

	final RemoteApiImpl owner;
	final VoidCallback caller;
	
	AoAckCallback(RemoteApiImpl owner, VoidCallback caller) {
		this.owner = owner;
		this.caller = caller;
	}

	// --- callback ---
	@Override public void process(OpReader reader, int serverVersion) throws IoException {
		// read successful flag, then delegate
		boolean success = reader.readBoolean();
		if (success) {
			caller.succeed();  // trigger successful callback
		} else {
			caller.fail((Exception) SerializableException.fullSerializer.read(reader));
		}
	}

	/**
	 * Forwards a failure handed to this callback directly to the wrapped caller, unchanged.
	 */
	@Override public void fail(Exception e) {
		caller.fail(e);
	}
	
}
