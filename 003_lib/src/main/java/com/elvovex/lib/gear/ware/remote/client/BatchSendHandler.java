/*
 * Handles the reply to one chunk written by WareRemoteClient.loadBatchFrom. On a true flag it
 * requests the next 64 items through the owner until the array is exhausted, and a false flag
 * fails the listener with the decoded SerializableException.
 */
package com.elvovex.lib.gear.ware.remote.client;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.io.OpReader;

class BatchSendHandler implements PageCallback {

	final WareRemoteClient owner;
	final int end;
	@SuppressWarnings({"unchecked", "rawtypes"})
	final Pair[] items;
	final VoidCallback listener;
	final long offset;
	
	@SuppressWarnings("rawtypes")
	BatchSendHandler(final WareRemoteClient owner, final int end, final Pair[] items, final VoidCallback listener, final long offset) {
		this.owner = owner;
		this.end = end;
		this.items = items;
		this.listener = listener;
		this.offset = offset;
	}
	
	@Override
	public void process(final OpReader in, final int pingType) throws IoException {			
		if (in.readBoolean()) {
			// With 150 items, ends of 64 and 128 each trigger another call, at offsets 64 and 128.
			// The end of 150 is not less than 150, so the listener succeeds.
			if (end < items.length) {
				owner.loadBatchFrom(listener, offset + 64L, items);
			} else {
				// normal finish!
				listener.succeed();
			}
		} else {
			listener.fail((SerializableException) SerializableException.fullSerializer.read(in));
		}
	}
	
	@Override
	public void fail(final Exception e) {
		listener.fail(e);
	}
	
}
