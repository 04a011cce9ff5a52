/*
 * Client for a remote game-world service that loads, lists and saves worlds in two wire forms:
 * opcodes 1, 2 and 3 carry attachments inline through a codec, while 5, 6 and 7 carry them as
 * compressed byte blocks. Each method writes an opcode and its arguments to a raw request on the
 * inherited connection and registers a handler that parses the reply into the caller's callback.
 * Exceptions during setup also go to callback.fail. The compression flag of each WorldService
 * method picks the form, and the GameChannel methods forward to those methods.
 */
package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.base.util.zip.Compressor;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.api.userdb.UserDbBase;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.match.identity.game.channel.GameChannel;

/**
* This class represents a connection (service client) to the game world
* service on the server.
*/
public final class WorldClient extends UserDbBase implements WorldService, GameChannel {

	/**
	 * Package-visible so that WorldLoadHandler and CompressedWorldLoadHandler can decode a loaded
	 * world with it; list and save calls take their own codec instead.
	 */
	final AbstractSerializer codec;
	
	public WorldClient(Pages connection, SecretKey loginListener, AuthState worldListener, AbstractSerializer codec){
		super(connection, loginListener, worldListener);
		this.codec = codec;
	}
	
	public static WorldClient create(HostPortList connectionFactory, String username, String password, SecretKey loginListener, AuthState worldListener, AbstractSerializer codec) {
		// Uses the same 90000 ms connection timeout as PlayClient.create.
		return new WorldClient(createConnectionWithTimeout(connectionFactory, username, password, 90000L), loginListener, worldListener, codec);
	}

	@Override
	public void loadWorld(Callback callback, Game game, UserId config, boolean compression) {
		// false takes the inline opcode 1 path; true uses opcode 5, whose reply
		// CompressedWorldLoadHandler decompresses before decoding.
		if (!compression) {
			requestWorld(callback, game, config);
		} else {
			// setup
			try {
				PageWriter request = openRawRequest();
				request.writeByte2((byte)5);
				Game.SERIALIZER.write(request, game);
				UserId.serializer.write(request, config);
				request.process(new CompressedWorldLoadHandler(this, callback));
			} catch (Exception e) {
				callback.fail(e);
			}
		}
	}

	/**
	 * Uncompressed load; WorldLoadHandler decodes its reply with this client's codec.
	 */
	public void requestWorld(Callback callback, Game game, UserId config) {
		// setup
		try {
			PageWriter request = openRawRequest();
			request.writeByte2((byte)1);
			Game.SERIALIZER.write(request, game);
			UserId.serializer.write(request, config);
			request.process(new WorldLoadHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	public void requestWorlds(Callback callback, AbstractSerializer worldCodec, Game game, UserId config, Suid time) {
		// setup
		try {
			PageWriter request = openRawRequest();
			request.writeByte2((byte)2);
			Game.SERIALIZER.write(request, game);
			UserId.serializer.write(request, config);
			// The Suid is written after the Game and the UserId; each entry in the reply carries
			// its own Suid.
			Suid.serializer.write(request, time);
			request.process(new WorldListHandler(this, worldCodec, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void listWorlds(Callback callback, AbstractSerializer worldCodec, Game game, UserId config, Suid time, boolean compression) {
		if (!compression) {
			requestWorlds(callback, worldCodec, game, config, time);
		} else {
			// setup
			try {
				PageWriter request = openRawRequest();
				request.writeByte2((byte)6);
				Game.SERIALIZER.write(request, game);
				UserId.serializer.write(request, config);
				Suid.serializer.write(request, time);
				// worldCodec is handed to the handler, which uses it to decode every attachment in
				// the reply.
				request.process(new CompressedWorldListHandler(this, worldCodec, callback));
			} catch (Exception e) {
				callback.fail(e);
			}
		}
	}

	public void sendWorld(VoidCallback callback, AbstractSerializer worldCodec, Game game, UserId config, Object world) {
		// setup
		try {
			PageWriter request = openRawRequest();
			request.writeByte2((byte)3);
			Game.SERIALIZER.write(request, game);
			UserId.serializer.write(request, config);
			// Inline form: the codec writes the world straight into the request.
			worldCodec.write(request, world);
			request.process(new WorldSaveHandler(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	@Override
	public void saveWorld(VoidCallback callback, AbstractSerializer worldCodec, Game game, UserId config, Object world, boolean compression) {
		if (!compression) {
			sendWorld(callback, worldCodec, game, config, world);
		} else {
			// setup
			try {
				PageWriter request = openRawRequest();
				request.writeByte2((byte)7);
				Game.SERIALIZER.write(request, game);
				UserId.serializer.write(request, config);
				// Serializes the whole world, compresses it and writes the block; unlike
				// PlayClient.sendPlayData, no compression ratio is logged.
				request.writeBytes2(Compressor.compress(worldCodec.serialize(world)));
				request.process(new WorldSaveCompletionHandler(this, callback));
			} catch (Exception e) {
				callback.fail(e);
			}
		}
	}
	
	// the game channel of a match session (GameSession) under the names it calls; its loadWorld is the one above

	@Override
	public void loadWorldData(Callback callback, AbstractSerializer codec, Game game, UserId player, Suid since, boolean forceUpdate) {
		// forceUpdate is passed on as the compression flag, so true selects opcode 6 and false
		// opcode 2.
		listWorlds(callback, codec, game, player, since, forceUpdate);
	}

	@Override
	public void saveWorldData(VoidCallback callback, AbstractSerializer codec, Game game, UserId player, Object change, boolean undoable) {
		// undoable is passed on as the compression flag, so true selects opcode 7 and false opcode
		// 3.
		saveWorld(callback, codec, game, player, change, undoable);
	}

}
