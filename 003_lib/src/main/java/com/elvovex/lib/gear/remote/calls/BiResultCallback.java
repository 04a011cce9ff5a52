/*
 * Turns the reply to fetchStatus into a Callback result. After a true flag it reads one
 * CoinInformation with its serializer and passes it to succeed; after a false flag it reads a
 * serialized exception for fail.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.inventory.CoinInformation;

class BiResultCallback implements PageCallback {

	final RemoteApiImpl owner;
	final Callback caller;
	
	BiResultCallback(RemoteApiImpl owner, Callback caller) {
		this.owner = owner;
		this.caller = caller;
	}

	// --- callback ---
	public void process(OpReader reader, int serverVersion) throws IoException {
		// read successful flag, then delegate
		boolean success = reader.readBoolean();
		if (success) {
			// The CoinInformation follows the flag directly, and nothing is read after it.
			CoinInformation result = (CoinInformation) CoinInformation.SERIALIZER.read(reader);
			caller.succeed(result);
		} else {
			caller.fail((Exception) SerializableException.fullSerializer.read(reader));
		}
	}

	public void fail(Exception e) {
		caller.fail(e);
	}
	
}
