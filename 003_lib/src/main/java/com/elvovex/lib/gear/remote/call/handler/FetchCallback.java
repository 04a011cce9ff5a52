/*
 * Turns the reply to a fetch request into a callback result. A leading boolean says whether a
 * Record or a serialized exception follows, and process reads the matching one and passes it to
 * succeed or fail. Transport failures reported through fail go to the same callback.
 */
package com.elvovex.lib.gear.remote.call.handler;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.app.ban.Record;

class FetchCallback implements PageCallback {
	
	final MetaClient client;
	final Callback callback;
	
	FetchCallback(MetaClient client, Callback callback) {
		this.client = client;
		this.callback = callback;
	}

	@Override
	public void process(OpReader reader, int size) throws IoException {
		boolean success = reader.readBoolean();
		
		if (success) {
			Record record = (Record)Record.SERIALIZER.read(reader);
			callback.succeed(record);
		} else {
			Exception e = (Exception)SerializableException.fullSerializer.read(reader);
			callback.fail(e);
		}
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
