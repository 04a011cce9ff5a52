/*
 * Handles the reply to an object request by reading the status flag first, because that flag
 * decides which serializer parses the remainder of the reply.
 */
package com.elvovex.lib.gear.remote;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.remote.calls.RemoteApiImpl;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.server.model.ObjectInfo;

/**
 * Reply to requestObject: on success an ObjectInfo follows the flag, otherwise an exception does;
 * they go to succeed and fail.
 */
class ObjectCallback implements ResponseHandler {
	
	final RemoteApiImpl owner;
	final Callback listener;

	ObjectCallback(RemoteApiImpl owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
    @Override
    public void onResponse(OpReader answer, int connection) throws IoException {
        if (answer.readBoolean() == true) {
            listener.succeed(ObjectInfo.serializer.read(answer));
        } else {
            // On this failure path the exception is rebuilt with serializer.read rather than
            // formatMessage, and the cast requires the decoded object to be a LocalizedException.
            listener.fail((LocalizedException) LocalizedException.serializer.read(answer));
        }
    }
    
    @Override
    public void onError(LocalizedException exception) {
    	// An error reported before any reply is parsed ends in the same fail call as a failure
    	// decoded from the reply.
    	listener.fail(exception);
    }

}
