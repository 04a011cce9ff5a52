package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.common.io.stream.DataReader;

/**
 * Handles replies that carry only a success flag, as used by transferPlay.
 */
class PlayCompletionHandler implements ResponseHandler {

	final PlayClient owner;
	final VoidCallback callback;
	
	/** 
	* Constructs a new play completion handler.
	* @param owner the service that initiated the request.
	* @param callback the callback to be called when the operation is completed.
	*/
	PlayCompletionHandler(PlayClient owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(DataReader response, int responseID) {
		// false is followed by a TypedException, which goes to onError.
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
