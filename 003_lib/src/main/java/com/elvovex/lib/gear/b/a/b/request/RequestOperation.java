/*
 * Runs the request query against the endpoint the Rota returns for the given name and "request".
 * request opens a stream, writes op 11 and the parameters in a fixed order, then registers a
 * RequestCallback that reads BlockEntry records through getReader. Exceptions while opening or
 * writing go to the callback's fail and are not thrown.
 */
package com.elvovex.lib.gear.b.a.b.request;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.friends.BlockEntry;
import com.elvovex.lib.gear.friends.BlockPair;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class RequestOperation extends AbstractRemoteStore implements RequestListener {

	public RequestOperation(Pages pages, SecretKey secretKey, AuthState authenticationStatus) {
		super(pages, secretKey, authenticationStatus);
	}
	
	public static RequestOperation create(Rota rota, String name, SecretKey secretKey, AuthState authenticationStatus) {
		return new RequestOperation(rota.requestQuery(name, "request"), secretKey, authenticationStatus);
	}

	@Override
	protected Serializer getReader() {
		return BlockEntry.SERIALIZER;
	}

	@Override
	protected Serializer getWriter() {
		return BlockPair.SERIALIZER;
	}

	@Override
	public void request(Callback callback, long offset, long limit, UserId startId, CalendarTime endTime, boolean owner) {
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
			// Unlike connect, no receivers value is written, so the owner flag comes right after
			// the end time.
			stream.writeBoolean(owner);
			
			// process
			stream.process(new RequestCallback(this, callback, owner));
		} catch (Exception e) {
			callback.fail(e);
		}		
	}

}
