/*
 * Handles the reply to SyncOperation's two-id submit (op 14). A leading true means success with
 * nothing more to read. Otherwise a serialized exception follows and is passed to the listener.
 * Transport failures go to the listener unchanged.
 */
package com.elvovex.lib.gear.b.a.b.sync;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.io.OpReader;

class SyncAckCallback implements PageCallback {

	final SyncOperation owner;
	final VoidCallback listener;
	
	SyncAckCallback(SyncOperation owner, VoidCallback callback) {
		this.owner = owner;
		this.listener = callback;
	}
	
	@Override
	public void process(OpReader reader, int version) throws IoException {
		if (reader.readBoolean()) {
			// no exception, we are done
			listener.succeed();
		} else {
			// read the exception (there WAS an error)
			listener.fail((Exception)SerializableException.fullSerializer.read(reader));
		}
	}

	@Override
	public void fail(Exception exception) {
		listener.fail(exception);
	}

}
