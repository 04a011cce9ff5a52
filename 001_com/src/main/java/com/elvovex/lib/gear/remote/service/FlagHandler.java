package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.net.request.ResponseHandler;
import com.elvovex.lib.data.codec.message.MessageInput;

/**
 * Reply to check: two booleans on success, the first for success and the second for the answer.
 */
class FlagHandler implements ResponseHandler {

	final AsyncServiceClient owner;
	final Callback callback;
	
    FlagHandler(AsyncServiceClient owner, Callback callback) {
    	this.owner = owner;
    	this.callback = callback;
    }

    @Override
	public void onResult(MessageInput result, int id) {
    	// the first flag marks success, the second one carries the answer
    	if (result.readBoolean()) {
    		// The boolean is autoboxed into the callback's result.
    		callback.onResult(result.readBoolean());
    	} else {
    		callback.onError((Exception) TypedException.serializer.read(result));
    	}
	}

	@Override
	public void onError(Exception ex) {
		callback.onError(ex);
	}
	
}
