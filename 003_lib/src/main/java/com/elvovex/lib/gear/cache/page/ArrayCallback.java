/*
 * Decodes the reply to fetchAll: a leading status boolean, then either a long count followed by
 * that many Picture2 values delivered as an array, or a serialized error passed to fail.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.io.OpReader;

/** Receives an array of pictures from the server. */
class ArrayCallback implements PageCallback {

	final AbstractRemoteStore owner;
	final Callback callback;
	
	ArrayCallback(AbstractRemoteStore owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
		
	@Override
	public void process(OpReader reply, int bytes) throws IoException {
		boolean result = reply.readBoolean();
		if (result) {
			// The count arrives as a long, matching fetchAll's request, and is narrowed to int; a
			// count of 3 reads three pictures in order.
			int resultLength = (int) reply.readLong();
			Picture2[] resultValue = new Picture2[resultLength];
			for (int i=0; i<resultValue.length; i++) {
				// read results from server
				resultValue[i] = (Picture2) Picture2.serializer.read(reply);
			}
			this.callback.succeed(resultValue);
		} else {
			this.callback.fail((SerializableException) SerializableException.fullSerializer.read(reply));
		}
	}
		
	@Override
	public void fail(Exception e) {
		// communication stream failed
		callback.fail(e);
	}
}
