/*
 * Decodes the server's reply to a connect query. A leading boolean chooses the branch: true means
 * a counted list of FriendEntry records follows, each passed through the owner's wrapResult and
 * collected into a KeyedList that goes to deliverList; false means a serialized exception follows
 * and is passed to the listener's fail. Transport failures that reach fail go to the listener
 * unchanged.
 */
package com.elvovex.lib.gear.b.a.b.request;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.friends.FriendEntry;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyedList;

class ConnectCallback implements PageCallback {

	final ConnectOperation owner;
	final Callback listener;
	/**
	 * Holds the owner flag given to ConnectOperation.connect, which passes it here; it is
	 * forwarded unchanged to deliverList.
	 */
	final boolean keepAlive;
	
	ConnectCallback(ConnectOperation owner, Callback callback, boolean keepAlive) {
		this.owner = owner;
		this.listener = callback;
		this.keepAlive = keepAlive;
	}
	
	@Override
	public void process(OpReader reader, int version) throws IoException {
		if (reader.readBoolean()) {
			// read list length
			long size = reader.readLong();
			
			// read entries
			KeyedList result = new KeyedList(size);
			for (long position = 0; position < size; position++) {
				result.add( (FriendEntry)owner.wrapResult((FriendEntry)owner.getReader().read(reader)) );
			}
			
			// deliver
			owner.deliverList(listener, result, keepAlive);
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
