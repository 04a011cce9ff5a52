package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.common.io.stream.DataReader;

/**
 * Handles the opcode 3 save reply; success carries no payload.
 */
class WorldSaveHandler implements ResponseHandler {

	final WorldClient owner;
	final VoidCallback callback;
	
	/** 
	* Constructs a new world save handler.
	* @param owner the client that sent the request.
	* @param callback the callback to be called when the operation is completed.
	*/
	WorldSaveHandler(WorldClient owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(DataReader response, int responseID) {
		// Only a flag comes back; false is followed by a TypedException.
		if (response.readBoolean()) {
			// callback
			callback.onDone();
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
