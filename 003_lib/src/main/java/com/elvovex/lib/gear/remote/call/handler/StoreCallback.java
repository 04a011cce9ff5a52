/*
 * Decodes the reply to a sent command. A boolean flag comes first, followed either by a
 * CommandOutput passed to succeed or by a serialized exception passed to fail. Failures before any
 * reply arrives come in through fail and reach the same callback.
 */
package com.elvovex.lib.gear.remote.call.handler;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.command.CommandOutput;
import com.elvovex.lib.io.OpReader;

class StoreCallback implements PageCallback {
	
	final MetaClient client;
	final Callback callback;
	
	StoreCallback(MetaClient client, Callback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void process(OpReader reader, int size) throws IoException {
		// The flag and payload must be read in the order the reply was written, and the size
		// argument is not used here.
		boolean success = reader.readBoolean();
		
		if (success) {
			CommandOutput reply = (CommandOutput)CommandOutput.serializer.read(reader);
			callback.succeed(reply);
		} else {
			Exception e = (Exception)SerializableException.fullSerializer.read(reader);
			callback.fail(e);
		}
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
