package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.net.request.ResponseHandler;
import com.elvovex.lib.data.codec.message.MessageInput;
import com.elvovex.lib.gear.game.remote.ServiceInfo;

/**
 * Handles the reply to open: a success flag, then either a ServiceInfo or a serialized error.
 */
class ReplyHandler implements ResponseHandler {

	final AsyncServiceClient owner;
	final Callback callback;
	
    ReplyHandler(AsyncServiceClient owner, Callback callback) {
    	this.owner = owner;
    	this.callback = callback;
    }

    @Override
	public void onResult(MessageInput result, int id) {
    	if (result.readBoolean()) {
    		callback.onResult(ServiceInfo.serializer.read(result));
    	} else {
    		// On failure the payload is a TypedException, cast so it can go to onError.
    		callback.onError((Exception) TypedException.serializer.read(result));
    	}
	}

	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}
	
}
