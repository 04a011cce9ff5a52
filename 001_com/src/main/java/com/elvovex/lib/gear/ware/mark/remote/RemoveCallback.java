/*
 * Turns the reply to a remove request into VoidCallback calls. A leading true calls onDone; a
 * leading false is followed by an exception encoded with TypedException.serializer, which is
 * passed to onError. Transport failures reach onError unchanged.
 */
package com.elvovex.lib.gear.ware.mark.remote;

import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.boot.system.net.request.RequestListener;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.base.VoidCallback;

class RemoveCallback implements RequestListener {

	final MarkRemoteStub owner;
	final VoidCallback callback;
	
	RemoveCallback(MarkRemoteStub owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
		
	@Override
	public void onComplete(DataReader reader, int length) {
		boolean result = reader.readBoolean();
		if (result) {
			callback.onDone();
		} else {
			Exception error = (Exception)TypedException.serializer.readValue(reader);
			callback.onError(error);
		}			
	}

	@Override
	public void onError(Exception exception) {
		callback.onError(exception);
	}
	
}
