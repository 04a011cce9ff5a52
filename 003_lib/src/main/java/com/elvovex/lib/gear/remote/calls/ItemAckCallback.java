/*
 * Reads the reply to submitOrder. One boolean decides whether the VoidCallback gets succeed with
 * no value, or fail with an exception decoded from the rest of the reply.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;

class ItemAckCallback implements PageCallback {

	final RemoteApiImpl owner;
	final VoidCallback caller;
	
	ItemAckCallback(RemoteApiImpl owner, VoidCallback caller) {
		this.owner = owner;
		this.caller = caller;
	}

	// --- callback ---
	public void process(OpReader reader, int serverVersion) throws IoException {
		// read successful flag, then delegate
		boolean success = reader.readBoolean();
		if (success) {
			caller.succeed();  // trigger successful callback
		} else {
			// The deserialized object must be an Exception; otherwise the cast throws out of
			// process.
			caller.fail((Exception) SerializableException.fullSerializer.read(reader));
		}
	}

	public void fail(Exception e) {
		caller.fail(e);
	}
	
}
