/*
 * Reads the reply to WareRemoteClient.sendWare. After a true flag, a single string follows and is
 * passed to the Callback's succeed. After false, a SerializableException follows and goes to fail.
 */
package com.elvovex.lib.gear.ware.remote.client;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.OpReader;

class ItemReplyHandler implements PageCallback {

	final WareRemoteClient owner;
	final Callback listener;
	
	ItemReplyHandler(final WareRemoteClient owner, final Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void process(final OpReader in, final int pingType) throws IoException {			
		if (in.readBoolean()) {
			listener.succeed(in.readString());
		} else {
			listener.fail((SerializableException) SerializableException.fullSerializer.read(in));
		}
	}
	
	@Override
	public void fail(final Exception e) {
		listener.fail(e);
	}
	
}
