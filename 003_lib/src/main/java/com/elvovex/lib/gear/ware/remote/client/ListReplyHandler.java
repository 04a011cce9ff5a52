/*
 * Decodes a successful reply to WareRemoteClient.sendItem into a KeyedList of TranslationValue
 * entries and gives it to a Callback. A false flag instead carries a SerializableException that
 * fails the callback.
 */
package com.elvovex.lib.gear.ware.remote.client;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.article.TranslationValue;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.io.OpReader;

class ListReplyHandler implements PageCallback {

	final WareRemoteClient owner;
	final Callback listener;
	
	ListReplyHandler(final WareRemoteClient owner, final Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void process(final OpReader in, final int pingType) throws IoException {			
		if (in.readBoolean()) {
			// The count is a long written before the entries. Each entry is read in order with
			// TranslationValue.serializer, and a count of 0 yields an empty list passed to
			// succeed.
			long size = in.readLong();
			KeyedList list = new KeyedList(size);
			for (long i = 0; i < size; i++) {
				list.add((TranslationValue) TranslationValue.serializer.read(in));
			}

			listener.succeed(list);
		} else {
			listener.fail((SerializableException) SerializableException.fullSerializer.read(in));
		}
	}
	
	@Override
	public void fail(final Exception e) {
		listener.fail(e);
	}
	
}
