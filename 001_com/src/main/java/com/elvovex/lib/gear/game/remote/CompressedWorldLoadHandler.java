/*
 * Parses the reply to the compressed single-world load (opcode 5, from WorldClient.loadWorld) into
 * a PlayBinding and passes it to the Callback. After a true flag the reply holds a Game, a Suid
 * stored with setData, and a compressed byte block that is decompressed, decoded and stored with
 * setValue. A false flag is followed by a serialized exception. The read order must match what the
 * server writes.
 */
package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.game.PlayBinding;
import com.elvovex.lib.boot.exception.IoException;

class CompressedWorldLoadHandler implements PageCallback {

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
	public void process(OpReader response, int responseID) throws IoException {
		if (response.readBoolean()) {
			PlayBinding game = new PlayBinding((Game) Game.SERIALIZER.read(response));
			game.setData((Suid) Suid.serializer.read(response));
			// uncompressed
			byte[] compressed = response.readBytes();
			byte[] uncompressed = Decompressor.decompress(compressed);
			if (BootController.systemInfo.getBuildConfig().isDevel()) {
				Log.debug("Compression Factor (Game/World): 100% -> " + 100 * compressed.length / uncompressed.length + "% (uncompressed: " + PrefixFormatter.DECIMAL.format(uncompressed.length) + ")");
			}
			// Uses owner.codec, the codec fixed when the client was built, unlike the list
			// handlers, which take one per request.
			game.setValue(owner.codec.deserialize(uncompressed));
			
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
