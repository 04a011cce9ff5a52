/*
 * Turns a server reply into a VoidCallback result: a leading true means success with no payload,
 * and false means a serialized SerializableException follows and is passed to fail.
 */
package com.elvovex.lib.gear.ware.remote.client;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.io.OpReader;

class AckReplyHandler implements PageCallback {

	final WareRemoteClient owner;
	final VoidCallback listener;
	
	AckReplyHandler(final WareRemoteClient owner, final VoidCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void process(final OpReader in, final int pingType) throws IoException {			
		// The flag must be read first, because on false the exception bytes follow it directly in
		// the stream.
		if (in.readBoolean()) {
			listener.succeed();
		} else {
			listener.fail((SerializableException) SerializableException.fullSerializer.read(in));
		}
	}
	
	@Override
	public void fail(final Exception e) {
		listener.fail(e);
	}
	
}
