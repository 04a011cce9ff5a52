/*
 * Parses the reply to the compressed world-list request (opcode 6, sent by WorldClient.listWorlds)
 * into a KeyedList of GameSessionEntry values and passes it to the caller's Callback. The reply
 * starts with a success flag. On true it holds a long count followed by that many records, each a
 * Game, a Suid and a compressed byte block; on false it holds a serialized exception. Each block
 * is decompressed and then decoded with the codec given to the constructor. Transport failures
 * reach the same Callback through fail.
 */
package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.game.GameSessionEntry;
import com.elvovex.lib.boot.exception.IoException;

class CompressedWorldListHandler implements PageCallback {

	final WorldClient owner;
	/**
	 * Supplied per request by listWorlds and used to decode every decompressed attachment, so it
	 * may differ from WorldClient.codec.
	 */
	final AbstractSerializer codec;
	final Callback callback;
	
	/** 
	* Constructs a new compressed world list handler.
	* @param owner the client that sent the request.
	* @param codec the codec used to read each attachment.
	* @param callback the callback to be called when the operation is completed.
	*/
	CompressedWorldListHandler(WorldClient owner, AbstractSerializer codec, Callback callback) {
		this.owner = owner;
		this.codec = codec;
		this.callback = callback;
	}
	
	@Override
	public void process(OpReader response, int responseID) throws IoException {
		if (response.readBoolean()) {
			// read
			long count = response.readLong();
			// Sized from the count just read, before any record is parsed.
			KeyedList entries = new KeyedList(count);
			for (long i = 0; i < count; i++) {
				Game gameItem = (Game) Game.SERIALIZER.read(response);
				Suid time = (Suid) Suid.serializer.read(response);
				GameSessionEntry game = new GameSessionEntry(gameItem, time);
				// uncompressed
				byte[] compressed = response.readBytes();
				byte[] uncompressed = Decompressor.decompress(compressed);
				if (BootController.systemInfo.getBuildConfig().isDevel()) {
					// Development builds only: logs the compressed size as a truncated whole
					// percentage of the uncompressed size, e.g. 300 of 1200 bytes gives
					// 100*300/1200 = 25%.
					Log.debug("Compression Factor (Game/Order): 100% -> " + 100 * compressed.length / uncompressed.length + "% (uncompressed: " + PrefixFormatter.DECIMAL.format(uncompressed.length) + ")");
				}
				game.setAttachment(codec.deserialize(uncompressed));
				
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
