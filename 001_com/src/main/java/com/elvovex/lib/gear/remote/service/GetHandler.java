package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.net.request.ResponseHandler;
import com.elvovex.lib.data.codec.message.MessageInput;
import com.elvovex.lib.gear.game.remote.RunState;

/**
 * Reply to start: a success flag, then a RunState on success or a serialized error on failure.
 */
class GetHandler implements ResponseHandler {

	final AsyncServiceClient owner;
	final Callback callback;
	
    GetHandler(AsyncServiceClient owner, Callback callback) {
    	this.owner = owner;
    	this.callback = callback;
    }

    @Override
	public void onResult(MessageInput result, int id) {
    	if (result.readBoolean()) {
    		callback.onResult(RunState.serializer.read(result));
    	} else {
    		callback.onError((Exception) TypedException.serializer.read(result));
    	}
	}

	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}
	
}
