/*
 * Decodes the reply to sendNotice. On success it reads two booleans and passes the second to the
 * Callback's succeed; on a false flag it reads a serialized exception and passes it to fail.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;

class BooleanResultCallback implements PageCallback {

	final RemoteApiImpl owner;
	final Callback caller;
	
	BooleanResultCallback(RemoteApiImpl owner, Callback caller) {
		this.owner = owner;
		this.caller = caller;
	}

	// --- callback ---
	public void process(OpReader reader, int serverVersion) throws IoException {
		// read successful flag, then delegate
		boolean success = reader.readBoolean();
		if (success) {
			// result is a boolean to return...
			boolean result = reader.readBoolean();
			caller.succeed(result);
		} else {
			// An IoException raised while reading the exception escapes process, and this method
			// leaves the caller unnotified.
			caller.fail((Exception) SerializableException.fullSerializer.read(reader));
		}
	}

	public void fail(Exception e) {
		caller.fail(e);
	}
	
}
