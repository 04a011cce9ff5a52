/*
 * Sends shown-discussion requests to a remote store and routes the replies. create resolves the
 * pages of the 'shown' query through a Rota. Each send writes command 14, its parameters and a
 * clone flag to a stream from the base class. It then lets a ShownCallback decode the reply with
 * the getReader serializer.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.DiscussionKey;
import com.elvovex.lib.gear.chat.DiscussionShown;

/**
 * Remote service for shown discussions.
 * 
 */
public final class ShownProxy extends AbstractRemoteStore implements ShownListener {
	
	public ShownProxy(Pages pages, SecretKey key, AuthState auth) {
		super(pages, key, auth);
	}

	public static ShownProxy create(Rota rota, String service, SecretKey key, AuthState auth) {
		// Uses the pages of the service's 'shown' query.
		Pages pages = rota.requestQuery(service, "shown");
		
		return new ShownProxy(pages, key, auth);
	}

	@Override
	protected Serializer getReader() {
		return DiscussionShown.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return DiscussionKey.serializer;
	}

	@Override
	public void send(Callback callback, long offset, long limit, UserId fromKey, UserId toKey, DiscussionId detailKey, Boolean flag) {
		send(callback, offset, limit, fromKey, toKey, detailKey, flag, false);
	}

	public void send(Callback callback, long offset, long limit, UserId fromKey, UserId toKey, DiscussionId detailKey, Boolean flag, boolean clone) {
		// Exceptions raised while opening or writing the stream are caught and sent to
		// callback.fail rather than thrown.
		try {
			// get stream
			PageWriter out = beginStream();
			
			// command and params
	        out.writeByte2((byte) 14);
	        // Body order after the command byte: offset, limit, from user, to user, discussion
	        // key, flag, clone flag.
	        out.writeLong(offset);
	        out.writeLong(limit);
	        UserId.serializer.write(out, fromKey);
	        UserId.serializer.write(out, toKey);
	        DiscussionId.serializer.write(out, detailKey);
	        // flag is a Boolean that is unboxed here, so a null value throws NullPointerException,
	        // which the catch below passes to callback.fail.
	        out.writeBoolean(flag);
	        
	        // clone?
	        out.writeBoolean(clone);
	        
	        // process page
			out.process(new ShownCallback(this, callback, clone));
	        
		} catch (Exception e) {
			// process error!
			callback.fail(e);
		}
	}

}
