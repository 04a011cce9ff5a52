/*
 * Client side of a request and reply exchange. Each call opens an authenticated connection, writes
 * a one-byte request code (2 fetch, 3 create, 4 update, 5 delete), writes its arguments, then
 * hands the writer a PageCallback that decodes the reply. Exceptions while connecting or writing
 * are caught and sent to the caller's callback, so failures never escape as throws. Connection and
 * authentication handling come from RemoteSession.
 */
package com.elvovex.lib.gear.file.browse.remote;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

public final class SheetRemoteImpl extends RemoteSession implements SheetRemote {

	public SheetRemoteImpl(Pages pages, SecretKey secretKey, AuthState authState) {
		super(pages, secretKey, authState);
	}

	/**
	 * Builds an instance on the pages Rota returns for the query, with the keys passed through
	 * unchanged.
	 */
	public static SheetRemoteImpl newInstance(Rota rota, String query, SecretKey secretKey, AuthState authState) {
		return new SheetRemoteImpl(rota.request(query), secretKey, authState);
	}

	@Override
	public void fetch(Callback callback) {
		try {
			// open connection and request server
			PageWriter writer = openAuthenticatedConnection();
			
			// notify our request type
			writer.writeByte2((byte)2);

			// process response
			writer.process(new FetchCallback(this, callback));
		} catch (Exception ex) {
			// This path covers connection and write errors; failures the server reports come back
			// through FetchCallback.
			callback.fail(ex);
		}
	}

	@Override
	public void create(VoidCallback callback, RoomKey roomKey, UserId owner, String name, String description,
			Picture2 picture, int port, String cert, String[] links, String intermust,
			SecretKey roomLiving, boolean alwaysOnline, boolean persistent, Level level) {
		try {			
			// open connection and send data
			PageWriter writer = openAuthenticatedConnection();
			
			// notify our request type
			writer.writeByte2((byte)3);

			// The server reads fields in exactly this order, and update writes the identical
			// sequence, so both must change together.
			RoomKey.serializer.write(writer, roomKey);
			UserId.serializer.write(writer, owner);
			writer.writeString(name);
			writer.writeString(description);
			Picture2.serializer.write(writer, picture);
			writer.writeInt(port);
			writer.writeString(cert);
			// The count goes first so the reader knows how many strings follow; for example, two
			// links give the int 2 and then two strings. A null array throws here and ends up in
			// callback.fail.
			writer.writeInt(links.length);
			for(int i = 0; i < links.length; i++) {
				writer.writeString(links[i]);
			}
			writer.writeString(intermust);
			SecretKey.serializer.write(writer, roomLiving);
			writer.writeBoolean(alwaysOnline);
			writer.writeBoolean(persistent);
			Level.SERIALIZER.write(writer, level);
			
			// process response
			writer.process(new CreateCallback(this, callback));
		} catch (Exception ex) {
			callback.fail(ex);
		}
	}
	
	@Override
	public void update(VoidCallback callback, RoomKey roomKey, UserId owner, String name, String description,
			Picture2 picture, int port, String cert, String[] links, String intermust,
			SecretKey roomLiving, boolean alwaysOnline, boolean persistent, Level level) {
		try {			
			// open connection and send data
			PageWriter writer = openAuthenticatedConnection();

			// notify our request type
			writer.writeByte2((byte)4);
			
			// Same layout as create; only the request code and the reply handler differ.
			RoomKey.serializer.write(writer, roomKey);
			UserId.serializer.write(writer, owner);
			writer.writeString(name);
			writer.writeString(description);
			Picture2.serializer.write(writer, picture);
			writer.writeInt(port);
			writer.writeString(cert);
			writer.writeInt(links.length);
			for(int i = 0; i < links.length; i++) {
				writer.writeString(links[i]);
			}
			writer.writeString(intermust);
			SecretKey.serializer.write(writer, roomLiving);
			writer.writeBoolean(alwaysOnline);
			writer.writeBoolean(persistent);
			Level.SERIALIZER.write(writer, level);
			
			// process response
			writer.process(new UpdateCallback(this, callback));
		} catch (Exception ex) {
			callback.fail(ex);
		}
	}

	@Override
	public void delete(VoidCallback callback, RoomKey roomKey) {
		try {
			// open connection and send data
			PageWriter writer = openAuthenticatedConnection();

			// notify our request type
			writer.writeByte2((byte)5);
			
			// Delete sends nothing but the key after its request code.
			RoomKey.serializer.write(writer, roomKey);
			
			// process response
			writer.process(new DeleteCallback(this, callback));
		} catch (Exception ex) {
			callback.fail(ex);
		}
	}

}
