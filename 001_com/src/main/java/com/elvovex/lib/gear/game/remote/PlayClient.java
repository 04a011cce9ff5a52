/*
 * Client for a remote play service. Each operation opens a raw request on the inherited
 * connection, writes a one-byte opcode and then its arguments in a fixed order, and registers a
 * PageCallback that parses the server's reply and completes the caller's Callback or VoidCallback.
 * Any exception thrown while building or sending a request goes to that callback's fail, so
 * callers see errors only through the callback. The PlayChannel methods near the end forward to
 * the PlayService methods under other names, and the codec field serializes the attachment sent
 * with a new play.
 */
package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.base.util.zip.Compressor;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.api.userdb.UserDbBase;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.match.identity.game.channel.PlayChannel;

/**
* This class represents a connection (service client) to a game play service
* on the server.
*/
public final class PlayClient extends UserDbBase implements PlayService, PlayChannel {

	/**
	 * Fixed at construction and used only by sendPlayData, either to turn the attachment into
	 * bytes for compression or to write it straight into the request.
	 */
	private final AbstractSerializer codec;
	
	/**
	* Constructs a new play service.
	* @param connection the connection to the server.
	* @param loginListener the login listener.
	* @param playListener the service listener.
	* @param codec the codec for play attachments.
	*/
	public PlayClient(Pages connection, SecretKey loginListener, AuthState playListener, AbstractSerializer codec) {
		// The parent keeps the connection and both listeners; openRawRequest and onTimeout used
		// below are inherited.
		super(connection, loginListener, playListener);
		this.codec = codec;
	}
	
	/**
	 * Builds the connection through the inherited createConnectionWithTimeout with a 90000 ms (90
	 * s) timeout, the same value WorldClient.create uses, then wraps it.
	 */
	public static PlayClient create(HostPortList connectionFactory, String username, String password, SecretKey loginListener, AuthState universeListener, AbstractSerializer codec) {
		return new PlayClient(createConnectionWithTimeout(connectionFactory, username, password, 90000L), loginListener, universeListener, codec);
	}

	/**
	* Fetches the list of game plays.
	* @param callback receives the result or the error.
	*/
	@Override
	public void fetchPlays(Callback callback) {
		// Errors from opening, writing or registering the request are caught and sent to
		// callback.fail, the same path a server-side failure takes, so the caller handles both in
		// one place; every method below follows this pattern.
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 0 requests the play list, read by PlayFetchHandler as a RoomAccess.
			request.writeByte2((byte)0);
			request.process(new PlayFetchHandler(this, callback));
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
			// Only the opcode is written; this request has no payload.
			request.writeByte2((byte)10);
			request.process(new LongResultCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void sendPlay(Callback callback, String matrix, UserId config, String description, String game, Picture2 image, int levels, String profiles, GameSetupBase options, GameConfig setup, GameSettings gameConfig, Object attachment) {
		// Passes null as the compression flag, which sendPlayData treats as true, so this path
		// always sends the compressed form.
		sendPlayData(callback, matrix, config, description, game, image, levels, profiles, options, setup, gameConfig, attachment, null);
	}

	/**
	 * Opcode 8 sends the attachment as a compressed byte block and opcode 3 lets the codec write
	 * it inline; all fields before the attachment are the same for both.
	 */
	public void sendPlayData(Callback callback, String matrix, UserId config, String description, String game, Picture2 image, int levels, String profiles, GameSetupBase options, GameConfig setup, GameSettings gameConfig, Object attachment, Boolean compression) {
		// null selects compression, so only an explicit false sends the uncompressed form: null
		// gives opcode 8, true gives 8, false gives 3.
		boolean compress = (compression == null) ? true : compression;
		try {
			// setup
			PageWriter request = openRawRequest();
			request.writeByte2(compress ? (byte)8 : (byte)3);
			// The server reads these fields by position, so reordering, adding or dropping one
			// here changes the format for both opcode 3 and opcode 8.
			request.writeString(matrix);
			UserId.serializer.write(request, config);
			request.writeString(description);
			request.writeString(game);
			Picture2.serializer.write(request, image);
			request.writeInt(levels);
			request.writeString(profiles);
			GameSetupBase.serializer.write(request, options);
			GameConfig.serializer.write(request, setup);
			GameSettings.serializer18.write(request, gameConfig);
			if (compress) {
				// The attachment is serialized in full into memory first so that it can be
				// compressed as one block.
				byte[] uncompressed = codec.serialize(attachment);
				byte[] compressed = Compressor.compress(uncompressed);
				if (BootController.systemInfo.getBuildConfig().isDevel()) {
					// Development builds only; the percentage is truncated, e.g. 450 of 1000 bytes
					// logs 45%.
					Log.debug("Compression Factor (Play/World): 100% -> " + 100 * compressed.length / uncompressed.length + "% (uncompressed: " + PrefixFormatter.DECIMAL.format(uncompressed.length) + ")");
				}
				request.writeBytes2(compressed);
			} else {
				codec.write(request, attachment);
			}
			// The same reply handler serves both opcodes, since only the request format differs.
			request.process(new ItemResultCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void addPlayOrder(VoidCallback callback, Play location, String admin, String status, Picture2 photo, int customers, String message) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 15 payload in order: Play, two strings, Picture2, int, string.
			request.writeByte2((byte)15);
			Play.SERIALIZER.write(request, location);
			request.writeString(admin);
			request.writeString(status);
			Picture2.serializer.write(request, photo);
			request.writeInt(customers);
			request.writeString(message);
			request.process(new StartCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void setPlayActive(VoidCallback callback, Play location, boolean active) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 14 carries the Play followed by the boolean flag.
			request.writeByte2((byte)14);
			Play.SERIALIZER.write(request, location);
			request.writeBoolean(active);
			request.process(new StopCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void startPlay(VoidCallback callback, Play location) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcodes 4 and 5 carry only the Play and differ in opcode and reply handler.
			request.writeByte2((byte)4);
			Play.SERIALIZER.write(request, location);
			request.process(new RefreshCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void stopPlay(VoidCallback callback, Play location) {
		try {
			// setup
			PageWriter request = openRawRequest();
			request.writeByte2((byte)5);
			Play.SERIALIZER.write(request, location);
			request.process(new CloseCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void transferPlay(VoidCallback callback, Play location, UserId config, UserId adminConfig, String facebookAccessToken) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 6 writes two UserIds, config then adminConfig, and then the token string; its
			// reply handler only checks the success flag and reports a serialized exception on
			// false.
			request.writeByte2((byte)6);
			Play.SERIALIZER.write(request, location);
			UserId.serializer.write(request, config);
			UserId.serializer.write(request, adminConfig);
			request.writeString(facebookAccessToken);
			request.process(new PlayCompletionHandler(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void joinPlay(VoidCallback callback, Play location, UserId config) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcodes 7 and 16 share the payload of a Play plus one UserId and differ only in
			// opcode and reply handler.
			request.writeByte2((byte)7);
			Play.SERIALIZER.write(request, location);
			UserId.serializer.write(request, config);
			request.process(new JoinCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void leavePlay(VoidCallback callback, Play location, UserId config) {
		try {
			// setup
			PageWriter request = openRawRequest();
			request.writeByte2((byte)16);
			Play.SERIALIZER.write(request, location);
			UserId.serializer.write(request, config);
			request.process(new LeaveCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	@Override
	public void closePlay(VoidCallback callback, Play location) {
		try {
			// setup
			PageWriter request = openRawRequest();
			// Opcode 9 carries only the Play.
			request.writeByte2((byte)9);
			Play.SERIALIZER.write(request, location);
			request.process(new LoginCallback(this, callback));
		} catch (Exception e) {
			// notify
			callback.fail(e);
		}
	}

	// the play channel of a match session (GameSession) under the names it calls

	/**
	 * Timeout of the requests opened later from the calling thread.
	 */
	@Override
	public void setTimeout(long millis) {
		onTimeout(millis);
	}

	/**
	 * Each channel method forwards its arguments unchanged, so its wire form is that of its
	 * target: requestAccess to fetchPlays (0), requestTime to fetchOrders (10), sendRequest to
	 * addPlayOrder (15), sendFlag to setPlayActive (14), sendAction to startPlay (4),
	 * sendGameAction to stopPlay (5), join to transferPlay (6), sync to joinPlay (7), leave to
	 * leavePlay (16), sendState to closePlay (9), create to sendPlay (8).
	 */
	@Override
	public void requestAccess(Callback callback) {
		fetchPlays(callback);
	}

	/**
	 * Opcode 10; its reply is one long, the server time in milliseconds.
	 */
	@Override
	public void requestTime(Callback callback) {
		fetchOrders(callback);
	}

	@Override
	public void sendRequest(VoidCallback callback, Play play, String name, String recoverAnswer, Picture2 pict, int rating, String title) {
		addPlayOrder(callback, play, name, recoverAnswer, pict, rating, title);
	}

	@Override
	public void sendFlag(VoidCallback callback, Play play, boolean option) {
		setPlayActive(callback, play, option);
	}

	@Override
	public void sendAction(VoidCallback callback, Play play) {
		startPlay(callback, play);
	}

	@Override
	public void sendGameAction(VoidCallback callback, Play play) {
		stopPlay(callback, play);
	}

	@Override
	public void join(VoidCallback callback, Play play, UserId user, UserId target, String notify) {
		// The notify string is written in the token field of opcode 6.
		transferPlay(callback, play, user, target, notify);
	}

	@Override
	public void leave(VoidCallback callback, Play play, UserId user) {
		leavePlay(callback, play, user);
	}

	@Override
	public void sync(VoidCallback callback, Play play, UserId user) {
		// sync, not join, maps to joinPlay; join maps to transferPlay.
		joinPlay(callback, play, user);
	}

	@Override
	public void sendState(VoidCallback callback, Play play) {
		closePlay(callback, play);
	}

	@Override
	public void create(Callback callback, String name, UserId host, String owner, String description, Picture2 picture, int count, String label, GameSetupBase options, GameConfig setup, GameSettings settings, Object attachment) {
		// Goes through sendPlay, so a play created through the channel is always sent compressed
		// with opcode 8.
		sendPlay(callback, name, host, owner, description, picture, count, label, options, setup, settings, attachment);
	}

}
