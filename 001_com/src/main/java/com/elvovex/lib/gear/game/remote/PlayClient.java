package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.net.Connection;
import com.elvovex.lib.boot.core.net.factory.ConnectionFactory;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.common.graphics.Picture;
import com.elvovex.lib.common.io.Serializer;
import com.elvovex.lib.common.util.text.format.SizeFormat;
import com.elvovex.lib.common.util.zip.Compressor;
import com.elvovex.lib.gear.account.login.LoginListener;
import com.elvovex.lib.gear.account.login.ServiceListener;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.api.userdb.UserDbBase;
import com.elvovex.lib.gear.game.PlayLocation;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.client.callback.CloseCallback;
import com.elvovex.lib.gear.game.ui.JoinCallback;
import com.elvovex.lib.gear.ware.rpc.StartCallback;
import com.elvovex.lib.gear.ware.rpc.StopCallback;

/**
* This class represents a connection (service client) to a game play service
* on the server.
*/
public final class PlayClient extends UserDbBase implements PlayService {

	/**
	 * Codec for play attachments; it must match the codec the server uses for them.
	 */
	private final Serializer codec;
	
	/**
	* Constructs a new play service.
	* @param connection the connection to the server.
	* @param loginListener the login listener.
	* @param playListener the service listener.
	* @param codec the codec for play attachments.
	*/
	public PlayClient(Connection connection, LoginListener loginListener, ServiceListener playListener, Serializer codec) {
		super(connection, loginListener, playListener);
		this.codec = codec;
	}
	
	/**
	 * Uses the same 90000 ms connection timeout as the world client.
	 */
	public static PlayClient create(ConnectionFactory connectionFactory, String username, String password, LoginListener loginListener, ServiceListener universeListener, Serializer codec) {
		return new PlayClient(createConnectionWithTimeout(connectionFactory, username, password, 90000L), loginListener, universeListener, codec);
	}

	/**
	* Fetches the list of game plays.
	* @param callback receives the result or the error.
	*/
	@Override
	public void fetchPlays(Callback callback) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 0 requests the play list, read by PlayFetchHandler as a PlayList.
			request.writeByte((byte)0);
			request.send(new PlayFetchHandler(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	/**
	* Fetches the list of game orders.
	* @param callback receives the result or the error.
	*/
	@Override
	public void fetchOrders(Callback callback) {
		try {
			// setup
			PageWriter request = openRawRequest();
			request.writeByte((byte)10);
			request.send(new LongResultCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void sendPlay(Callback callback, String matrix, UserId config, String description, String game, Picture image, int levels, String profiles, GameSetupBase options, GameConfig setup, GameSettings gameConfig, Object attachment) {
		// Passing null for compression makes the attachment go compressed.
		sendPlayData(callback, matrix, config, description, game, image, levels, profiles, options, setup, gameConfig, attachment, null);
	}

	public void sendPlayData(Callback callback, String matrix, UserId config, String description, String game, Picture image, int levels, String profiles, GameSetupBase options, GameConfig setup, GameSettings gameConfig, Object attachment, Boolean compression) {
		// null counts as true, so only an explicit false sends the plain form.
		boolean compress = (compression == null) ? true : compression;
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 8 marks a compressed attachment and 3 a plain one; every field before the
			// attachment is the same in both.
			request.writeByte(compress ? (byte)8 : (byte)3);
			request.writeString(matrix);
			UserId.serializer.write(request, config);
			request.writeString(description);
			request.writeString(game);
			Picture.serializer.write(request, image);
			request.writeInt(levels);
			request.writeString(profiles);
			GameSetupBase.serializer.write(request, options);
			GameConfig.serializer.write(request, setup);
			// Written with serializer50, so the server must read the game config in that same
			// format.
			GameSettings.serializer50.write(request, gameConfig);
			if (compress) {
				byte[] uncompressed = codec.toBytes(attachment);
				byte[] compressed = Compressor.compress(uncompressed);
				if (BootController.systemInfo.getBuildConfig().isDevel()) {
					// Integer percentage, e.g. 500 of 2000 bytes logs 25%; an empty attachment
					// divides by zero when debug is on.
					Log.debug("Compression Factor (Play/World): 100% -> " + 100 * compressed.length / uncompressed.length + "% (uncompressed: " + SizeFormat.format(uncompressed.length) + ")");
				}
				// The compressed data goes as one length-prefixed byte block.
				request.writeBytes(compressed);
			} else {
				codec.write(request, attachment);
			}
			request.send(new ItemResultCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void addPlayOrder(VoidCallback callback, PlayLocation location, String admin, String status, Picture photo, int customers, String message) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 15; location, admin, status, photo, customer count and message must stay in
			// this order for the server.
			request.writeByte((byte)15);
			PlayLocation.serializer.write(request, location);
			request.writeString(admin);
			request.writeString(status);
			Picture.serializer.write(request, photo);
			request.writeInt(customers);
			request.writeString(message);
			request.send(new StartCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void setPlayActive(VoidCallback callback, PlayLocation location, boolean active) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 14; the active flag follows the location.
			request.writeByte((byte)14);
			PlayLocation.serializer.write(request, location);
			request.writeBoolean(active);
			request.send(new StopCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void startPlay(VoidCallback callback, PlayLocation location) {
		try {
			// setup
			PageWriter request = openRawRequest();
			request.writeByte((byte)4);
			PlayLocation.serializer.write(request, location);
			request.send(new RefreshCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void stopPlay(VoidCallback callback, PlayLocation location) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 5 here belongs to this play service and is not the world load opcode 5.
			request.writeByte((byte)5);
			PlayLocation.serializer.write(request, location);
			request.send(new CloseCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void transferPlay(VoidCallback callback, PlayLocation location, UserId config, UserId adminConfig, String facebookAccessToken) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 6; both configs are written with the same serializer, the caller's first,
			// then the admin's.
			request.writeByte((byte)6);
			PlayLocation.serializer.write(request, location);
			UserId.serializer.write(request, config);
			UserId.serializer.write(request, adminConfig);
			request.writeString(facebookAccessToken);
			request.send(new PlayCompletionHandler(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void joinPlay(VoidCallback callback, PlayLocation location, UserId config) {
		try {
			// setup
			PageWriter request = openRawRequest();
			request.writeByte((byte)7);
			PlayLocation.serializer.write(request, location);
			UserId.serializer.write(request, config);
			request.send(new JoinCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void leavePlay(VoidCallback callback, PlayLocation location, UserId config) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 16; location, then config.
			request.writeByte((byte)16);
			PlayLocation.serializer.write(request, location);
			UserId.serializer.write(request, config);
			request.send(new LeaveCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void closePlay(VoidCallback callback, PlayLocation location) {
		try {
			// setup
			PageWriter request = openRawRequest();
			request.writeByte((byte)9);
			PlayLocation.serializer.write(request, location);
			request.send(new LoginCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

}
