/*
 * Decodes the reply to an entry request: a success flag, then either a count and that many
 * discussions, or one serialized exception. Each discussion is read with the owner's getReader
 * serializer and passed through wrapResult before it joins the list. The finished list goes to the
 * owner's deliverList together with the listener and the async flag.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.chat.Discussion;

/**
 * Reads the response and passes the list or the error on to the callback.
 * 
 */
class EntryCallback implements PageCallback {

	final EntryProxy owner;
	
	final Callback listener;
	/**
	 * Holds the clone flag that EntryProxy wrote into the request and is passed unchanged to
	 * deliverList.
	 */
	final boolean async;

	EntryCallback(EntryProxy owner, Callback listener, boolean async) {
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
			// With a count of zero the loop is skipped and an empty list is still delivered.
			for (long c = 0; c < length; c++) {
				Discussion item = (Discussion) owner.getReader().read(out);
				item = (Discussion) owner.wrapResult(item);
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
