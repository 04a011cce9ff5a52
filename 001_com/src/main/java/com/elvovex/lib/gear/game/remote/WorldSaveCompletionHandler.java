package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.common.io.stream.DataReader;

/**
 * Handles the opcode 7 compressed save reply; the reply layout equals the uncompressed one.
 */
class WorldSaveCompletionHandler implements ResponseHandler {

	final WorldClient owner;
	final VoidCallback callback;
	
	/** 
	* Constructs a new world completion save handler.
	* @param owner the client that sent the request.
	* @param callback the callback to be called when the operation is completed.
	*/
	WorldSaveCompletionHandler(WorldClient owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(DataReader response, int responseID) {
		// true calls onDone; false reads the TypedException the server appended.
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
