/*
 * Decodes the reply to a mandate options call. A leading boolean decides the path. When it is
 * true, a long count is followed by that many items decoded with the owner's item codec and passed
 * through resolve, and the list goes to deliver with the notify flag. When it is false, a
 * serialized exception follows and fails the callback.
 */
package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.core.net.call.ResponseListener;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.core.data.list.Record;
import com.elvovex.lib.core.data.list.RecordList;

class MandateListener implements ResponseListener {

	final MandateClient owner;
	final Callback callback;
	final boolean notify;
	
	MandateListener(MandateClient owner, Callback callback, boolean notify) {
		this.owner = owner;
		this.callback = callback;
		this.notify = notify;

	}
	
	@Override
	public void onResponse(OpReader connection, int version) throws IoException {
		boolean successful = connection.readBoolean();
		if (successful) {
			// read all mandates
			long count = connection.readLong();
			// A count of zero produces an empty list, which is still delivered as a success.
			RecordList mandates = new RecordList(count);
			for (long i=0; i<count; i++) {
				// Items are read one after another, so each read must consume exactly one encoded
				// item.
				Record mandate = (Record) owner.getItemCodec().read(connection);
				
				// try resolve
				Object resolvedMandate = owner.resolve(mandate);
				// Items are added in the order received, holding whatever resolve returned.
				mandates.add(resolvedMandate);
			}
			
			// success, no error
			owner.deliver(callback, mandates, notify);
		} else {
			// failed
			LocalizedException error = (LocalizedException) LocalizedException.serializer.read(connection);
			callback.fail(error);
		}
	}

	@Override
	public void onError(LocalizedException error) {
		// Errors outside a reply, such as transport problems, take the same failure path.
		callback.fail(error);
	}

}
