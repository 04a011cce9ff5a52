package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.net.request.ResponseHandler;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.common.io.stream.DataReader;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.common.util.text.format.SizeFormat;
import com.elvovex.lib.common.util.zip.Decompressor;
import com.elvovex.lib.gear.game.GameAddress;
import com.elvovex.lib.gear.game.PlayBinding;

/**
 * Handles the opcode 5 load reply, where the world is a compressed byte block.
 */
class CompressedWorldLoadHandler implements ResponseHandler {

	final WorldClient owner;
	final Callback callback;
	
	/** 
	* Constructs a new world load handler.
	* @param owner the client that sent the request.
	* @param callback the callback to be called when the operation is completed.
	*/
	CompressedWorldLoadHandler(WorldClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(DataReader response, int responseID) {
		if (response.readBoolean()) {
			PlayBinding game = new PlayBinding((GameAddress) GameAddress.serializer.read(response));
			game.setData((TimeUid) TimeUid.serializer.read(response));
			// uncompressed
			byte[] compressed = response.readBytes();
			byte[] uncompressed = Decompressor.decompress(compressed);
			if (BootSettings.AppContext.isDebug()) {
				// Integer percentage, e.g. 300 compressed of 1200 bytes logs 25%. An empty
				// uncompressed world divides by zero here, but only when debug is on.
				Log.debug("Compression Factor (Game/World): 100% -> " + 100 * compressed.length / uncompressed.length + "% (uncompressed: " + SizeFormat.format(uncompressed.length) + ")");
			}
			// fromBytes is used because the world is no longer on the stream but in the
			// decompressed array.
			game.setValue(owner.codec.fromBytes(uncompressed));
			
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
