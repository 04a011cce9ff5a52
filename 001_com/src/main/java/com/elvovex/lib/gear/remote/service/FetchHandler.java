/*
 * Turns the reply to the list command (byte 41) into a Callback result. After a true flag, a
 * UserGroup is decoded and passed to succeed; after a false one, a serialized exception goes to
 * fail.
 */
package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.game.remote.UserGroup;

class FetchHandler implements PageCallback {

	final AsyncServiceClient owner;
	final Callback callback;
	
    FetchHandler(AsyncServiceClient owner, Callback callback) {
    	this.owner = owner;
    	this.callback = callback;
    }

    @Override
	public void process(OpReader result, int id) throws IoException {
    	if (result.readBoolean()) {
    		callback.succeed(UserGroup.serializer.read(result));
    	} else {
    		callback.fail((Exception) SerializableException.fullSerializer.read(result));
    	}
	}

	/**
	 * Failures handed in directly skip decoding and reach the callback unchanged.
	 */
	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}
	
}
