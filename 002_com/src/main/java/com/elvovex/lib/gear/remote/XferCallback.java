/*
 * Maps the reply to a transfer request onto a Completion. A true status flag calls done and reads
 * nothing more, and a false flag decodes the rest of the reply as an exception for fail. Errors
 * reported through onError also end in fail.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.StructuredReader;

class XferCallback implements ResponseHandler {
	
	final RemoteServiceClient owner;
	final Completion listener;

	XferCallback(RemoteServiceClient owner, Completion listener) {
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
