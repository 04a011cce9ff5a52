package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Handles replies that carry only a success flag, as used by transferPlay.
 */
class PlayCompletionHandler implements PageCallback {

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
	public void process(OpReader response, int responseID) throws IoException {
		// false is followed by a SerializableException, which goes to onError.
		if (response.readBoolean()) {
			// callback
			callback.succeed();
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
