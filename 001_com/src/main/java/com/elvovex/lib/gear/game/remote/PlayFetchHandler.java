package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.room.RoomAccess;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Handles the opcode 0 reply: a flag, then a RoomAccess on success or a SerializableException on failure.
 */
class PlayFetchHandler implements PageCallback {

	final PlayClient owner;
	final Callback callback;
	
	/** 
	* Constructs a new play fetch handler.
	* @param owner the service that initiated the request.
	* @param callback the callback to be called when the operation is completed.
	*/
	PlayFetchHandler(PlayClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void process(OpReader response, int responseID) throws IoException {
		if (response.readBoolean()) {
			// read data
			Object deserialized = RoomAccess.serializer.read(response);
			
			// callback
			callback.succeed(deserialized);
		} else {
			// callback
			callback.fail((Exception) SerializableException.fullSerializer.read(response));
		}
	}
	
	@Override
	public void fail(Exception e) {
		// callback
		callback.fail(e);
	}

}
