/*
 * Turns the reply to a single-record send into a completion signal. A true status flag calls done
 * without reading further. A false flag means an exception follows, which is decoded and passed to
 * fail, the same method that receives errors reported through onError.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.StructuredReader;

class RecordCallback implements ResponseHandler {
	
	final RemoteServiceClient owner;
	final Completion listener;

	RecordCallback(RemoteServiceClient owner, Completion listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
    @Override
    public void onResponse(StructuredReader answer, int connection) throws LocalizedException {
        if (answer.readBoolean() == true) {
        	listener.done();
        } else {
            listener.fail((LocalizedException) LocalizedException.serializer.formatMessage(answer));
        }
    }
    
    @Override
    public void onError(LocalizedException exception) {
    	listener.fail(exception);
    }

}
