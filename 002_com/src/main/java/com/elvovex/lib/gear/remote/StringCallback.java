/*
 * Turns the reply to a string send into a success or failure on a VoidCallback. A true leading
 * flag calls succeed with no payload, and a false flag decodes the remaining bytes as an exception
 * and passes it to fail. Errors raised outside the reply go to fail directly.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.remote.calls.RemoteApiImpl;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.io.OpReader;

class StringCallback implements ResponseHandler {
	
	final RemoteApiImpl owner;
	final VoidCallback listener;

	StringCallback(RemoteApiImpl owner, VoidCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
    @Override
    public void onResponse(OpReader answer, int connection) throws IoException {
        if (answer.readBoolean() == true) {
        	listener.succeed();
        } else {
            listener.fail((LocalizedException) LocalizedException.serializer.formatMessage(answer));
        }
    }
    
    @Override
    public void onError(LocalizedException exception) {
    	listener.fail(exception);
    }

}
