/*
 * Maps the reply to a name send onto a Completion. The leading boolean decides the outcome: true
 * calls done with no payload, and false decodes the rest of the reply as an exception and hands it
 * to fail. Errors reported through onError also go to fail.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.StructuredReader;

class NameCallback implements ResponseHandler {
	
	final RemoteServiceClient owner;
	final Completion listener;

	NameCallback(RemoteServiceClient owner, Completion listener) {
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
