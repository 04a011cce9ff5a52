package com.elvovex.lib.gear.remote;

import com.elvovex.lib.gear.remote.calls.RemoteApiImpl;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.core.net.message.ResponseHandler;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.server.model.ObjectInfo;

/**
 * Reply to requestObject: on success an ObjectInfo follows the flag, otherwise an exception does;
 * both go to accept.
 */
class ObjectCallback implements ResponseHandler {
	
	final RemoteApiImpl owner;
	final Callback listener;

	ObjectCallback(RemoteApiImpl owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
    @Override
    public void onResponse(OpReader answer, int connection) throws LocalizedException {
        if (answer.readBoolean() == true) {
            // The ObjectInfo is read only after a true flag, since it is present only in a success
            // reply.
            listener.accept(ObjectInfo.serializer.read(answer));
        } else {
            listener.accept((LocalizedException) LocalizedException.serializer.formatMessage(answer));
        }
    }
    
    @Override
    public void onError(LocalizedException exception) {
    	listener.accept(exception);
    }

}
