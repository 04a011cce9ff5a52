/*
 * Decodes the reply to the store command (byte 20) for a Callback. It gives a boolean on success
 * and a decoded exception on failure, using the same layout as the reply to the check command.
 */
package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class ToggleHandler implements PageCallback {

	final AsyncServiceClient owner;
	final Callback callback;
	
    ToggleHandler(AsyncServiceClient owner, Callback callback) {
    	this.owner = owner;
    	this.callback = callback;
    }

    @Override
	public void process(OpReader result, int id) throws IoException {
    	// the first flag marks success, the second one carries the answer
    	if (result.readBoolean()) {
    		// For example, the flags true then true call succeed(true).
    		callback.succeed(result.readBoolean());
    	} else {
    		callback.fail((Exception) SerializableException.fullSerializer.read(result));
    	}
	}

	@Override
	public void fail(Exception ex) {
		callback.fail(ex);
	}
	
}
