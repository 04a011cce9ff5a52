/*
 * Runs the connect query against the endpoint the Rota returns for the given name and "connect".
 * connect opens a stream, writes op 11 and then the parameters in the order the reply side
 * expects, and registers a ConnectCallback, which reads FriendEntry records through getReader. Any
 * exception while opening or writing goes to the callback's fail and is not thrown.
 */
package com.elvovex.lib.gear.b.a.b.request;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.friends.FriendEntry;
import com.elvovex.lib.gear.friends.FriendPair;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class ConnectOperation extends AbstractRemoteStore implements ConnectListener {

	public ConnectOperation(Pages pages, SecretKey secretKey, AuthState authenticationStatus) {
		super(pages, secretKey, authenticationStatus);
	}
	
	public static ConnectOperation create(Rota rota, String name, SecretKey secretKey, AuthState authenticationStatus) {
		return new ConnectOperation(rota.requestQuery(name, "connect"), secretKey, authenticationStatus);
	}

	@Override
	protected Serializer getReader() {
		return FriendEntry.SERIALIZER;
	}

	@Override
	protected Serializer getWriter() {
		return FriendPair.SERIALIZER;
	}

	@Override
	public void connect(Callback callback, long offset, long limit, UserId startId, CalendarTime endTime, Boolean receivers, boolean owner) {
		try {
			// open the op stream
			PageWriter stream = beginStream();			
			
			// write op
			stream.writeByte2((byte)11);
			
			// write query parameters
			stream.writeLong(offset);
			stream.writeLong(limit);
			UserId.serializer.write(stream, startId);
			CalendarTime.serializer.write(stream, endTime);
			// A nullable write keeps a null receivers value distinct from false.
			stream.writeNullableBoolean(receivers);
			stream.writeBoolean(owner);
			
			// process
			stream.process(new ConnectCallback(this, callback, owner));
		} catch (Exception e) {
			callback.fail(e);
		}		
	}

}
