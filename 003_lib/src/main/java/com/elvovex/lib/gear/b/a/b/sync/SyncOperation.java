/*
 * Sends the two sync submissions over an authenticated connection opened on the pages from
 * Rota.request. Each submit writes its op code, 12 or 14, then its ids in the order the server
 * reads them, and registers a callback that reads a success flag or an exception. The flagged form
 * uses SyncCallback and the two-id form uses SyncAckCallback. Exceptions while opening or writing
 * go to the callback's fail and are not thrown.
 */
package com.elvovex.lib.gear.b.a.b.sync;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

public final class SyncOperation extends RemoteSession implements SyncListener {

	public SyncOperation(Pages pages, SecretKey secretKey, AuthState authenticationStatus) {
		super(pages, secretKey, authenticationStatus);
	}
	
	public static SyncOperation create(Rota rota, String name, SecretKey secretKey, AuthState authenticationStatus) {
		return new SyncOperation(rota.request(name), secretKey, authenticationStatus);
	}

	@Override
	public void submit(VoidCallback callback, UserId expectedIdFriendsVersion, UserId transactionId, boolean addConnection) {
		try {
			// open the connection
			PageWriter stream = openAuthenticatedConnection();
			
			// write op
			stream.writeByte2((byte)12);
			
			// write ids and flag
			UserId.serializer.write(stream, expectedIdFriendsVersion);
			UserId.serializer.write(stream, transactionId);
			// The flag is written last, after both ids.
			stream.writeBoolean(addConnection);
			
			// process
			stream.process(new SyncCallback(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}		
	}

	@Override
	public void submit(VoidCallback callback, UserId transactionId, UserId userId) {
		try {
			// open the connection
			PageWriter stream = openAuthenticatedConnection();
			
			// write op
			stream.writeByte2((byte)14);
			
			// write ids
			UserId.serializer.write(stream, transactionId);
			UserId.serializer.write(stream, userId);
	
			// process
			stream.process(new SyncAckCallback(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}		
	}

}
