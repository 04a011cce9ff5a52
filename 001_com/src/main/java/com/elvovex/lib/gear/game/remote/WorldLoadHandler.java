package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.common.io.stream.DataReader;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.gear.game.GameAddress;
import com.elvovex.lib.gear.game.PlayBinding;

/**
 * Handles the opcode 1 load reply: a success flag, then address, time and codec-encoded world.
 */
class WorldLoadHandler implements ResponseHandler {

	final WorldClient owner;
	final Callback callback;
	
	/** 
	* Constructs a new world load handler.
	* @param owner the client that sent the request.
	* @param callback the callback to be called when the operation is completed.
	*/
	WorldLoadHandler(WorldClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(DataReader response, int responseID) {
		// false means the server sent a TypedException in place of the data.
		if (response.readBoolean()) {
			PlayBinding game = new PlayBinding((GameAddress) GameAddress.serializer.read(response));
			game.setData((TimeUid) TimeUid.serializer.read(response));
			// Read with the owner's codec; it must match the codec the server used to write the
			// world.
			game.setValue(owner.codec.read(response));
			
			// callback
			callback.onResult(game);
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
