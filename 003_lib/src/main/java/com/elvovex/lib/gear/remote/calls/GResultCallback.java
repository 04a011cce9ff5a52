/*
 * Handles the reply to queryStats. A true flag is followed by an EntryList, read with its
 * serializer and passed to succeed; a false flag is followed by a serialized exception, passed to
 * fail.
 */
package com.elvovex.lib.gear.remote.calls;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.inventory.EntryList;

class GResultCallback implements PageCallback {

	final RemoteApiImpl owner;
	final Callback caller;
	
	GResultCallback(RemoteApiImpl owner, Callback caller) {
		this.owner = owner;
		this.caller = caller;
	}

	// --- callback ---
	public void process(OpReader reader, int serverVersion) throws IoException {
		// read successful flag, then delegate
		boolean success = reader.readBoolean();
		if (success) {
			EntryList result = (EntryList) EntryList.serializer.read(reader);
			caller.succeed(result);
		} else {
			// Nothing is read after the exception, so the reader is left wherever the serializer
			// stops.
			caller.fail((Exception) SerializableException.fullSerializer.read(reader));
		}
	}

	public void fail(Exception e) {
		caller.fail(e);
	}
	
}
