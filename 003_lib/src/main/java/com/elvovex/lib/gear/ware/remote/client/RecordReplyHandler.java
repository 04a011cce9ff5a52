/*
 * Reads the reply to WareRemoteClient.sendWareRecord. A true flag is followed by a UserId, decoded
 * with UserId.serializer and passed to the Callback. False is followed by a SerializableException
 * that fails it.
 */
package com.elvovex.lib.gear.ware.remote.client;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;

class RecordReplyHandler implements PageCallback {

	final WareRemoteClient owner;
	final Callback listener;
	
	RecordReplyHandler(final WareRemoteClient owner, final Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void process(final OpReader in, final int pingType) throws IoException {			
		if (in.readBoolean()) {
			// The decoded value is passed on exactly as the serializer returns it, with no cast.
			listener.succeed(UserId.serializer.read(in));
		} else {
			listener.fail((SerializableException) SerializableException.fullSerializer.read(in));
		}
	}
	
	@Override
	public void fail(final Exception e) {
		listener.fail(e);
	}
	
}
