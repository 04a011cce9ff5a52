/*
 * Decodes the reply to StateProxy's user-and-discussion request (command 14): a success flag, then
 * either a count and that many DiscussionState items, or one serialized exception. Each item is
 * read with the owner's getReader serializer and passed through wrapResult. The list then goes to
 * the owner's deliverList.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.chat.DiscussionState;

/**
 * Reads the response and passes the list or the error on to the callback.
 * 
 */
class StateCallbackThree implements PageCallback {

	final StateProxy owner;
	
	final Callback listener;
	/**
	 * Holds the clone flag written into the request; it is forwarded to deliverList.
	 */
	final boolean async;

	StateCallbackThree(StateProxy owner, Callback listener, boolean async) {
		this.owner = owner;
		this.listener = listener;
		this.async = async;
	}
	
	@Override
	public void process(OpReader out, final int panelVersion) throws IoException {
		final boolean ok = out.readBoolean();
		if (ok) {
			long length = out.readLong();
			
			// read data
			KeyedList result = new KeyedList(length);
			// With a count of zero nothing is read and an empty list is delivered.
			for (long c = 0; c < length; c++) {
				DiscussionState item = (DiscussionState) owner.getReader().read(out);
				item = (DiscussionState) owner.wrapResult(item);
				result.add(item);
			}
			
			owner.deliverList(listener, result, async);
			
		} else {
			// read error
			listener.fail((Exception) SerializableException.fullSerializer.read(out));
		}
	}
	
	@Override
	public void fail(Exception ex) {
		listener.fail(ex);
	}

}
