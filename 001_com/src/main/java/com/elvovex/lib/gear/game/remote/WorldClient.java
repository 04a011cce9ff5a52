package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.core.net.Connection;
import com.elvovex.lib.boot.core.net.factory.ConnectionFactory;
import com.elvovex.lib.boot.core.net.request.Request;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.common.io.Serializer;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.common.util.zip.Compressor;
import com.elvovex.lib.gear.account.login.LoginListener;
import com.elvovex.lib.gear.account.login.ServiceListener;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.api.userdb.UserDbBase;
import com.elvovex.lib.gear.game.GameAddress;

/**
* This class represents a connection (service client) to the game world
* service on the server.
*/
public final class WorldClient extends UserDbBase implements WorldService {

	/**
	 * Codec for a loaded world's value; the load handlers read it through the owner, so it cannot
	 * be passed per call like the list and save codecs.
	 */
	final Serializer codec;
	
	public WorldClient(Connection connection, LoginListener loginListener, ServiceListener worldListener, Serializer codec){
		super(connection, loginListener, worldListener);
		this.codec = codec;
	}
	
	/**
	 * Connections made here use a 90000 ms timeout, so a large world transfer has 90 seconds
	 * before the request fails.
	 */
	public static WorldClient create(ConnectionFactory connectionFactory, String username, String password, LoginListener loginListener, ServiceListener worldListener, Serializer codec) {
		return new WorldClient(createConnectionWithTimeout(connectionFactory, username, password, 90000L), loginListener, worldListener, codec);
	}

	@Override
	public void loadWorld(Callback callback, GameAddress game, GearConfig config, boolean compression) {
		// Each branch writes its own opcode; the server decides from that byte whether the payload
		// is compressed, so opcode and handler must change together.
		if (!compression) {
			requestWorld(callback, game, config);
		} else {
			// setup
			try {
				Request request = openRawRequest();
				request.writeByte((byte)5);
				GameAddress.serializer.write(request, game);
				GearConfig.serializer.write(request, config);
				// The response must be read by the compressed handler, which expects a
				// length-prefixed byte block in place of codec data.
				request.send(new CompressedWorldLoadHandler(this, callback));
			} catch (Exception e) {
				// Any failure while building or sending goes to the callback, so callers get no
				// thrown exception.
				callback.onError(e);
			}
		}
	}

	/**
	 * Uncompressed load with opcode 1; field order (game, config) must match the server's read
	 * order.
	 */
	public void requestWorld(Callback callback, GameAddress game, GearConfig config) {
		// setup
		try {
			Request request = openRawRequest();
			request.writeByte((byte)1);
			GameAddress.serializer.write(request, game);
			GearConfig.serializer.write(request, config);
			request.send(new WorldLoadHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	/**
	 * Uncompressed list with opcode 2; the time field follows game and config.
	 */
	public void requestWorlds(Callback callback, Serializer worldCodec, GameAddress game, GearConfig config, TimeUid time) {
		// setup
		try {
			Request request = openRawRequest();
			request.writeByte((byte)2);
			GameAddress.serializer.write(request, game);
			GearConfig.serializer.write(request, config);
			TimeUid.serializer.write(request, time);
			// The handler uses worldCodec, not this client's codec, to read each attachment.
			request.send(new WorldListHandler(this, worldCodec, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void listWorlds(Callback callback, Serializer worldCodec, GameAddress game, GearConfig config, TimeUid time, boolean compression) {
		if (!compression) {
			requestWorlds(callback, worldCodec, game, config, time);
		} else {
			// setup
			try {
				Request request = openRawRequest();
				request.writeByte((byte)6);
				GameAddress.serializer.write(request, game);
				GearConfig.serializer.write(request, config);
				TimeUid.serializer.write(request, time);
				request.send(new CompressedWorldListHandler(this, worldCodec, callback));
			} catch (Exception e) {
				callback.onError(e);
			}
		}
	}

	/**
	 * Uncompressed save with opcode 3; the world is written inline by worldCodec after game and
	 * config.
	 */
	public void sendWorld(VoidCallback callback, Serializer worldCodec, GameAddress game, GearConfig config, Object world) {
		// setup
		try {
			Request request = openRawRequest();
			request.writeByte((byte)3);
			GameAddress.serializer.write(request, game);
			GearConfig.serializer.write(request, config);
			worldCodec.write(request, world);
			request.send(new WorldSaveHandler(this, callback));
		} catch (Exception e) {
			callback.onError(e);
		}
	}

	@Override
	public void saveWorld(VoidCallback callback, Serializer worldCodec, GameAddress game, GearConfig config, Object world, boolean compression) {
		if (!compression) {
			sendWorld(callback, worldCodec, game, config, world);
		} else {
			// setup
			try {
				Request request = openRawRequest();
				request.writeByte((byte)7);
				GameAddress.serializer.write(request, game);
				GearConfig.serializer.write(request, config);
				// The world is serialized to bytes, compressed and written as one byte block, the
				// form opcode 7 expects.
				request.writeBytes(Compressor.compress(worldCodec.toBytes(world)));
				request.send(new WorldSaveCompletionHandler(this, callback));
			} catch (Exception e) {
				callback.onError(e);
			}
		}
	}
	
}
