/*
 * Decodes the reply to a member request into an array of strings. A true status flag is followed
 * by a count and then that many strings, which are passed to the listener as a String[]. A false
 * flag means an exception follows, and that exception goes through the same accept method.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.StructuredReader;

class StringArrayCallback implements ResponseHandler {
	
	final RemoteServiceClient owner;
	final Callback listener;

	StringArrayCallback(RemoteServiceClient owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
    @Override
    public void onResponse(StructuredReader answer, int connection) throws LocalizedException {
        if (answer.readBoolean() == true) {
        	// The count read first sizes the array. For example, a count of 2 followed by two
        	// strings yields a two-element array, a count of 0 yields an empty array, and a
        	// negative count makes the allocation throw NegativeArraySizeException.
        	String[] result = new String[answer.readInt()];
        	for (int i = 0; i < result.length; i++) {
        		result[i] = answer.readString();
        	}
            listener.accept(result);
        } else {
            listener.accept((LocalizedException) LocalizedException.serializer.formatMessage(answer));
        }
    }
    
    @Override
    public void onError(LocalizedException exception) {
    	listener.accept(exception);
    }

}
