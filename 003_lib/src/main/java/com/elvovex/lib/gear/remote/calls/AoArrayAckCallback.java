/*
 * Handles the reply to submitMessages. It reads a success flag, then either calls succeed on the
 * VoidCallback or deserializes an exception from the rest of the reply and hands it to fail.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;

class AoArrayAckCallback implements PageCallback {

	final RemoteApiImpl owner;
	final VoidCallback caller;
	
	AoArrayAckCallback(RemoteApiImpl owner, VoidCallback caller) {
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
			// If the deserialized object is not an Exception, the cast throws ClassCastException
			// out of process and the caller is not notified here.
			caller.fail((Exception) SerializableException.fullSerializer.read(reader));
		}
	}

	public void fail(Exception e) {
		caller.fail(e);
	}
	
}
