package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.common.io.Serializer;
import com.elvovex.lib.common.io.stream.DataReader;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.gear.game.GameAddress;
import com.elvovex.lib.gear.game.GameSession;

/**
 * Handles the opcode 2 list reply: a count, then that many address/time/attachment triples.
 */
class WorldListHandler implements ResponseHandler {

	final WorldClient owner;
	final Serializer codec;
	final Callback callback;
	
	/** 
	* Constructs a new world list handler.
	* @param owner the client that sent the request.
	* @param codec the codec used to read each attachment.
	* @param callback the callback to be called when the operation is completed.
	*/
	WorldListHandler(WorldClient owner, Serializer codec, Callback callback) {
		this.owner = owner;
		this.codec = codec;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(DataReader response, int responseID) {
		if (response.readBoolean()) {
			// read
			long count = response.readLong();
			// A count of zero yields an empty table that is still returned through onResult.
			EntryTable entries = new EntryTable(count);
			for (long i = 0; i < count; i++) {
				GameAddress gameItem = (GameAddress) GameAddress.serializer.read(response);
				TimeUid time = (TimeUid) TimeUid.serializer.read(response);
				GameSession game = new GameSession(gameItem, time);
				// Attachment read with the codec given to listWorlds, not the owner's codec.
				game.setAttachment(codec.read(response));
				
				// note: add
				entries.add(game);
			}
			
			// callback
			callback.onResult(entries);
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
