/*
 * Decodes the reply to the open command (byte 16) for a Callback: a true flag is followed by a
 * ServiceInfo passed to succeed, and a false flag by a serialized exception.
 */
package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.game.remote.ServiceInfo;

class ReplyHandler implements PageCallback {

	final AsyncServiceClient owner;
	final Callback callback;
	
    ReplyHandler(AsyncServiceClient owner, Callback callback) {
    	this.owner = owner;
    	this.callback = callback;
    }

    @Override
	public void process(OpReader result, int id) throws IoException {
    	if (result.readBoolean()) {
    		callback.succeed(ServiceInfo.serializer.read(result));
    	} else {
    		// On failure the payload is a SerializableException, cast so it can go to onError.
    		callback.fail((Exception) SerializableException.fullSerializer.read(result));
    	}
	}

	/**
	 * Exceptions handed to the handler directly go to callback.fail without any decoding, the same
	 * method that receives server-side failures.
	 */
	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}
	
}
