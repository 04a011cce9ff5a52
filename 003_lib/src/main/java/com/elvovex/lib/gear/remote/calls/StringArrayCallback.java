/*
 * Reads the reply to sendBatch. After a true flag come an int count and that many strings,
 * collected into a String array for the Callback; after a false flag comes a serialized exception
 * for fail.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;

class StringArrayCallback implements PageCallback {

	final RemoteApiImpl owner;
	final Callback caller;
	
	StringArrayCallback(RemoteApiImpl owner, Callback caller) {
		this.owner = owner;
		this.caller = caller;
	}

	// --- callback ---
	public void process(OpReader reader, int serverVersion) throws IoException {	
		// read successful flag, then delegate
		boolean success = reader.readBoolean();
		if (success) {
			// result is a string array to return...
			String[] result = new String[reader.readInt()];
			for (int i=0; i<result.length; i++) result[i] = reader.readString();
			caller.succeed(result);
		} else {
			caller.fail((Exception) SerializableException.fullSerializer.read(reader));
		}
	}

	public void fail(Exception e) {
		caller.fail(e);
	}
	
}
