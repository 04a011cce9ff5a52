package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.common.io.stream.DataReader;
import com.elvovex.lib.gear.game.list.PlayList;

/**
 * Handles the opcode 0 reply: a flag, then a PlayList on success or a TypedException on failure.
 */
class PlayFetchHandler implements ResponseHandler {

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
	public void onResponse(DataReader response, int responseID) {
		if (response.readBoolean()) {
			// read data
			Object deserialized = PlayList.serializer.read(response);
			
			// callback
			callback.onResult(deserialized);
		} else {
			// callback
			callback.onError((Exception) TypedException.read(response));
		}
	}
	
	@Override
	public void onFailure(Exception e) {
		// callback
		callback.onError(e);
	}

}
