package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Handles the opcode 7 compressed save reply; the reply layout equals the uncompressed one.
 */
class WorldSaveCompletionHandler implements PageCallback {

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
	public void process(OpReader response, int responseID) throws IoException {
		// true calls onDone; false reads the SerializableException the server appended.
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
