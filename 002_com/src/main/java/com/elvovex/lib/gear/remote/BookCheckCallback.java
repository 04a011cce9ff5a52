/*
 * Decodes the server's reply to a book check. A leading status flag decides what follows: when
 * true, a second boolean is read and handed to the listener as a Boolean; when false, the rest of
 * the reply is read as an exception. Transport errors reach the same listener, so the listener
 * tells success from failure only by the type it receives.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.StructuredReader;

class BookCheckCallback implements ResponseHandler {
	
	final RemoteServiceClient owner;
	final Callback listener;

	BookCheckCallback(RemoteServiceClient owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
    @Override
    public void onResponse(StructuredReader answer, int connection) throws LocalizedException {
        if (answer.readBoolean() == true) {
            listener.accept(Boolean.valueOf(answer.readBoolean()));
        } else {
            listener.accept((LocalizedException) LocalizedException.serializer.formatMessage(answer));
        }
    }
    
    @Override
    public void onError(LocalizedException exception) {
    	listener.accept(exception);
    }

}
