/*
 * Client for the remote game service. Each operation opens an authenticated connection through
 * RemoteSession, writes a one-byte op-code (1 enter, 10 publish, 2 delete, 8 update) and then its
 * parameters in a fixed order. It then hands a matching PageCallback to the writer to decode the
 * reply. The order of writes is part of the request format, so reordering them changes the
 * request.
 */
package com.elvovex.lib.gear.game.service;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.cache.page2.PageInfoCodec;
import com.elvovex.lib.gear.cache.page2.PageKey;
import com.elvovex.lib.gear.cache.page2.PageKeyCodec;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

public final class GameServiceImpl extends RemoteSession implements GameService {
	
	/**
	 * The raw serializer, used for the game Key in enter and update.
	 */
	private final Serializer connection;
	private final Serializer reader;
	/**
	 * Package-visible because GameEnterCallback decodes the reply page key with it; it also
	 * encodes the PageKey parameters of publish and delete.
	 */
	final Serializer writer;

	public GameServiceImpl(Pages pages, SecretKey key, AuthState authState, Serializer serializer) {
		super(pages, key, authState);
		
		this.connection = serializer;
		this.reader = new PageInfoCodec(serializer);
		this.writer = new PageKeyCodec(serializer);
	}

	/**
	 * Looks up the Pages for the given city through the Rota, then builds the service on them.
	 */
	public static GameServiceImpl create(Rota rota, String city, SecretKey key, AuthState authState, Serializer serializer) {
		return new GameServiceImpl(rota.request(city), key, authState, serializer);
	}
	
	@Override
	public void enter(Callback callback, Key game, UserId user, String address) {
		try {
			PageWriter wx = openAuthenticatedConnection();
		
			// first our op-code...
			wx.writeByte2((byte)1);
		
			// write ps...
			connection.write(wx, game);
			UserId.serializer.write(wx, user);
			// The address is the last parameter of the enter request, after the game and the user.
			wx.writeString(address);

			// read response... 
			wx.process(new GameEnterCallback(this, callback));
		} catch (Exception exception) {
			// Errors thrown while opening the connection or writing parameters reach the same
			// callback that server-side errors reach, so callers get one failure path.
			callback.fail(exception);
		}
	}

	@Override
	public void publish(VoidCallback callback, PageKey game, boolean open) {
		try {
			PageWriter wx = openAuthenticatedConnection();
			
			// first our op-code...
			wx.writeByte2((byte)10);
			
			// write parms...
			writer.write(wx, game);
			// The open flag follows the page key; nothing else comes after it in a publish
			// request.
			wx.writeBoolean(open);
			
			// read response... 
			wx.process(new GamePublishCallback(this, callback));
		} catch (Exception exception) {
			callback.fail(exception);
		}
	}

	@Override
	public void delete(VoidCallback callback, PageKey key) {
		try {
			PageWriter wx = openAuthenticatedConnection();
			
			// first our op-code...
			wx.writeByte2((byte)2);
			
			// write key...
			writer.write(wx, key);
			
			// read response... 
			wx.process(new GameDeleteCallback(this, callback));
		} catch (Exception exception) {
			callback.fail(exception);
		}
	}

	@Override
	public void update(VoidCallback callback, Key game, Key2 session, UserId user) {
		try {
			PageWriter wx = openAuthenticatedConnection();
		
			// first our op-code...
			wx.writeByte2((byte)8);
		
			// write ps...
			connection.write(wx, game);
			// The session key sits between the game and the user in an update request.
			Key2.SERIALIZER.write(wx, session);
			UserId.serializer.write(wx, user);

			// read response... 
			wx.process(new GameUpdateCallback(this, callback));
		} catch (Exception exception) {
			callback.fail(exception);
		}
	}

}
