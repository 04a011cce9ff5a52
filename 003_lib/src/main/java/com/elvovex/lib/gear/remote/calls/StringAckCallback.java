/*
 * Decodes the reply to requestLookup. A true flag calls the VoidCallback's succeed with nothing
 * further read; a false flag is followed by a serialized exception that is passed to fail.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;

class StringAckCallback implements PageCallback {

	final RemoteApiImpl owner;
	final VoidCallback caller;
	
	StringAckCallback(RemoteApiImpl owner, VoidCallback caller) {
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
	 * Forwards a failure handed to this callback directly, without reading any reply.
	 */
	@Override
	public void fail(Exception e) {
		caller.fail(e);
	}
	
}
