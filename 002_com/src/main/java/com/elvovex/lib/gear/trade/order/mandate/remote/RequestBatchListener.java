/*
 * Decodes the reply to a request options call. After a success flag, it reads a long count and
 * that many items with the owner's item codec, resolves each one, and delivers the list with the
 * stored flag. A false flag means a serialized exception follows, which is handed to the callback.
 */
package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.boot.core.net.call.ResponseListener;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.core.data.list.Record;
import com.elvovex.lib.core.data.list.RecordList;

class RequestBatchListener implements ResponseListener {

	final RequestClient owner;
	final boolean flag;
	final Callback callback;
	
	RequestBatchListener(RequestClient owner, Callback callback, boolean flag) {
		this.owner = owner;
		this.callback = callback;
		this.flag = flag;

	}
	
	@Override
	public void onResponse(StructuredReader connection, int version) throws LocalizedException {
		boolean successful = connection.readBoolean();
		if (successful) {
			// read all mandates
			long count = connection.readLong();
			// The count read from the reply sizes the list, and a zero count delivers an empty
			// list.
			RecordList mandates = new RecordList(count);
			for (long i=0; i<count; i++) {
				// Each item is decoded in turn from the same reader, so the stream must hold
				// exactly count items.
				Record mandate = (Record) owner.getItemCodec().read(connection);
				
				// try resolve
				Object resolvedMandate = owner.resolve(mandate);
				// Resolved values keep their wire order in the list.
				mandates.add(resolvedMandate);
			}
			
			// success, no error
			owner.deliver(callback, mandates, flag);
		} else {
			// failed
			LocalizedException error = (LocalizedException) LocalizedException.serializer.read(connection);
			callback.accept(error);
		}
	}

	@Override
	public void onError(LocalizedException error) {
		// Connection errors reach the callback the same way as a failure reply.
		callback.accept(error);
	}

}
