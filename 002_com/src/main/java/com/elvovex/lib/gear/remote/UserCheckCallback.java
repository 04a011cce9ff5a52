/*
 * Decodes the reply to a user check. A true status flag is followed by a second boolean, which is
 * the check result and is passed to the listener boxed as a Boolean. A false status flag means an
 * exception follows instead. Transport errors go to the same accept method.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.StructuredReader;

class UserCheckCallback implements ResponseHandler {
	
	final RemoteServiceClient owner;
	final Callback listener;

	UserCheckCallback(RemoteServiceClient owner, Callback listener) {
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
