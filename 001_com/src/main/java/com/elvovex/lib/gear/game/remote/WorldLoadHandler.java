package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.game.PlayBinding;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Handles the opcode 1 load reply: a success flag, then address, time and codec-encoded world.
 */
class WorldLoadHandler implements PageCallback {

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
	public void process(OpReader response, int responseID) throws IoException {
		// false means the server sent a SerializableException in place of the data.
		if (response.readBoolean()) {
			PlayBinding game = new PlayBinding((Game) Game.SERIALIZER.read(response));
			game.setData((Suid) Suid.serializer.read(response));
			// Read with the owner's codec; it must match the codec the server used to write the
			// world.
			game.setValue(owner.codec.read(response));
			
			// callback
			callback.succeed(game);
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
