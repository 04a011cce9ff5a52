/*
 * Sends entry-list requests to a remote store and routes the replies. create looks up the pages
 * for the 'entry' query through a Rota. Each send opens a stream from the base class, writes
 * command 21 and its parameters, and hands an EntryCallback to the stream. The getReader hook also
 * serves that callback, which uses it to decode each returned discussion.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.chat.Discussion;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * Remote service for subscription entries.
 * 
 */
public final class EntryProxy extends AbstractRemoteStore implements EntryListener {
	
	public EntryProxy(Pages pages, SecretKey key, AuthState auth) {
		super(pages, key, auth);
	}

	public static EntryProxy create(Rota rota, String service, SecretKey key, AuthState auth) {
		// Uses the pages of the service's 'entry' query.
		Pages pages = rota.requestQuery(service, "entry");
		
		return new EntryProxy(pages, key, auth);
	}

	@Override
	protected Serializer getReader() {
		return Discussion.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return DiscussionId.serializer;
	}

	@Override
	protected Serializer getFilter() {
		return EntryData.codec;
	}

	@Override
	public void send(Callback callback, long offset, long limit, TopicId detailKey, DiscussionId keySort) {
		send(callback, offset, limit, detailKey, keySort, false);
	}

	public void send(Callback callback, long offset, long limit, TopicId detailKey, DiscussionId keySort, boolean clone) {
		// Failures while opening or writing the stream are caught and handed to callback.fail
		// instead of being thrown to the caller.
		try {
			// get stream
			PageWriter out = beginStream();
			
			// command and params
	        out.writeByte2((byte) 21);
	        // After the command byte the body is offset, limit, topic, discussion key and clone
	        // flag, in exactly this order.
	        out.writeLong(offset);
	        out.writeLong(limit);
	        TopicId.serializer.write(out, detailKey);
	        DiscussionId.serializer.write(out, keySort);
	        
	        // clone?
	        out.writeBoolean(clone);
	        
	        // process page
			out.process(new EntryCallback(this, callback, clone));
	        
		} catch (Exception e) {
			// process error!
			callback.fail(e);
		}
	}

}
