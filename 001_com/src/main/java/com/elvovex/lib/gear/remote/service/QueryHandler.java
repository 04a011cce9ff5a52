package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.net.request.ResponseHandler;
import com.elvovex.lib.data.codec.message.MessageInput;
import com.elvovex.lib.gear.game.remote.Preference;

/**
 * Reply to reset: a success flag, then a Preference on success or a serialized error on failure.
 */
class QueryHandler implements ResponseHandler {

	final AsyncServiceClient owner;
	final Callback callback;
	
    QueryHandler(AsyncServiceClient owner, Callback callback) {
    	this.owner = owner;
    	this.callback = callback;
    }

    @Override
	public void onResult(MessageInput result, int index) {
    	if (result.readBoolean()) {
    		callback.onResult(Preference.serializer.read(result));
    	} else {
    		callback.onError((Exception) TypedException.serializer.read(result));
    	}
	}

	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}
	
}
