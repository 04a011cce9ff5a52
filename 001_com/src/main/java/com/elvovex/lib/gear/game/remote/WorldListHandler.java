package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.game.GameSessionEntry;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Handles the opcode 2 list reply: a count, then that many address/time/attachment triples.
 */
class WorldListHandler implements PageCallback {

	final WorldClient owner;
	final AbstractSerializer codec;
	final Callback callback;
	
	/** 
	* Constructs a new world list handler.
	* @param owner the client that sent the request.
	* @param codec the codec used to read each attachment.
	* @param callback the callback to be called when the operation is completed.
	*/
	WorldListHandler(WorldClient owner, AbstractSerializer codec, Callback callback) {
		this.owner = owner;
		this.codec = codec;
		this.callback = callback;
	}
	
	@Override
	public void process(OpReader response, int responseID) throws IoException {
		if (response.readBoolean()) {
			// read
			long count = response.readLong();
			// A count of zero yields an empty table that is still returned through onResult.
			KeyedList entries = new KeyedList(count);
			for (long i = 0; i < count; i++) {
				Game gameItem = (Game) Game.SERIALIZER.read(response);
				Suid time = (Suid) Suid.serializer.read(response);
				GameSessionEntry game = new GameSessionEntry(gameItem, time);
				// Attachment read with the codec given to listWorlds, not the owner's codec.
				game.setAttachment(codec.read(response));
				
				// note: add
				entries.add(game);
			}
			
			// callback
			callback.succeed(entries);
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
