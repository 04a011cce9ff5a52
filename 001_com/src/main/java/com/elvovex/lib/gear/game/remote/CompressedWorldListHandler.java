package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.common.io.Serializer;
import com.elvovex.lib.common.io.stream.DataReader;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.common.util.text.format.SizeFormat;
import com.elvovex.lib.common.util.zip.Decompressor;
import com.elvovex.lib.gear.game.GameAddress;
import com.elvovex.lib.gear.game.GameSession;

/**
 * Handles the opcode 6 list reply, where each attachment is its own compressed byte block.
 */
class CompressedWorldListHandler implements ResponseHandler {

	final WorldClient owner;
	final Serializer codec;
	final Callback callback;
	
	/** 
	* Constructs a new compressed world list handler.
	* @param owner the client that sent the request.
	* @param codec the codec used to read each attachment.
	* @param callback the callback to be called when the operation is completed.
	*/
	CompressedWorldListHandler(WorldClient owner, Serializer codec, Callback callback) {
		this.owner = owner;
		this.codec = codec;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(DataReader response, int responseID) {
		if (response.readBoolean()) {
			// read
			long count = response.readLong();
			EntryTable entries = new EntryTable(count);
			for (long i = 0; i < count; i++) {
				GameAddress gameItem = (GameAddress) GameAddress.serializer.read(response);
				TimeUid time = (TimeUid) TimeUid.serializer.read(response);
				GameSession game = new GameSession(gameItem, time);
				// uncompressed
				byte[] compressed = response.readBytes();
				byte[] uncompressed = Decompressor.decompress(compressed);
				if (BootSettings.AppContext.isDebug()) {
					// Same integer percentage as the load log; an empty attachment divides by zero
					// when debug is on.
					Log.debug("Compression Factor (Game/Order): 100% -> " + 100 * compressed.length / uncompressed.length + "% (uncompressed: " + SizeFormat.format(uncompressed.length) + ")");
				}
				// fromBytes reads from the decompressed array, not from the response stream.
				game.setAttachment(codec.fromBytes(uncompressed));
				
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
