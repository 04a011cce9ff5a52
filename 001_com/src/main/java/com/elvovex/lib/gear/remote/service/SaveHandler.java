package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.io.net.request.ResponseHandler;
import com.elvovex.lib.data.codec.message.MessageInput;

/**
 * Reply to verify: a success flag, then nothing on success or a serialized error on failure.
 */
class SaveHandler implements ResponseHandler {

	final AsyncServiceClient owner;
	final VoidCallback listener;
	
    SaveHandler(AsyncServiceClient owner, VoidCallback listener) {
    	this.owner = owner;
    	this.listener = listener;
    }

    @Override
	public void onResult(MessageInput result, int id) {
    	if (result.readBoolean()) {
    		listener.onDone();
    	} else {
    		listener.onError((Exception) TypedException.serializer.read(result));
    	}
	}

	@Override
	public void onError(Exception e) {
		listener.onError(e);
	}
	
}
