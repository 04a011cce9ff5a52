/*
 * Turns the complete bytes read from an asset into an EncodedPict and passes it to a scheduling
 * callback. An empty read is reported as a null result rather than as an error. A read failure is
 * reported through fail, with the asset named in the message.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.CompleteReader;
import com.elvovex.lib.base.codec.binary.ReadCallback;
import com.elvovex.lib.boot.core.asset.Asset;
import com.elvovex.lib.boot.core.system.schedule.Callback;

final class PictLoadCallback implements ReadCallback {

	final Callback listener;
	final Asset source;
	
	PictLoadCallback(Callback listener, Asset source) {
		this.listener = listener;
		this.source = source;
	}

	
	public void onResult(CompleteReader complete) {
		try {
			if (complete.available() == 0) {
				// no data
				listener.accept(null);
			} else {
				listener.accept(new EncodedPict(complete.readBytes(complete.available())));
			}
		} catch (LocalizedException e) {
			listener.fail(new LocalizedException(e, 
					"Error loading " + source.toString()));
		}
	}


	@Override
	public void accept(Object t) {
		onResult((CompleteReader) t);
	}
	
	
}
