/*
 * Decodes the reply to a user request. When the leading flag is true, a User is read with its
 * serializer and handed to the listener. When it is false, the rest of the reply is an exception.
 * Both outcomes, and any transport error, arrive through the single accept method, so the listener
 * tells them apart by type.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.gear.server.model.User;

class UserCallback implements ResponseHandler {
	
	final RemoteServiceClient owner;
	final Callback listener;

	UserCallback(RemoteServiceClient owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
    @Override
    public void onResponse(StructuredReader answer, int connection) throws LocalizedException {
        if (answer.readBoolean() == true) {
        	listener.accept(User.serializer.read(answer));
        } else {
            listener.accept((LocalizedException) LocalizedException.serializer.formatMessage(answer));
        }
    }
    
    @Override
    public void onError(LocalizedException exception) {
    	listener.accept(exception);
    }

}
