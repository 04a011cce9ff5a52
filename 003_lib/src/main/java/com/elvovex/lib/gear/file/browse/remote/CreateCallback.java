/*
 * Decodes the server's reply to a create request: a leading boolean reports the outcome, and on
 * false a serialized exception follows and is passed to the listener's fail. A failure before any
 * reply arrives reaches the listener the same way.
 */
package com.elvovex.lib.gear.file.browse.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;

class CreateCallback implements PageCallback {
	
	final VoidCallback listener;
	
	final SheetRemoteImpl owner;

	CreateCallback(SheetRemoteImpl owner, VoidCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void process(OpReader reader, int total) throws IoException {
		boolean success = reader.readBoolean();
		if (success) {
			listener.succeed();
		} else {
			// failure
			Exception ex = (Exception)SerializableException.fullSerializer.read(reader);
			listener.fail(ex);
		}
	}

	@Override
	public void fail(Exception ex) {
		listener.fail(ex);
	}
	
}
