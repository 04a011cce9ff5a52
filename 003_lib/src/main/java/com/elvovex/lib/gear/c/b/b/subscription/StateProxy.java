/*
 * Sends discussion-state requests to a remote store and routes the replies; create resolves the
 * pages of the 'state' query through a Rota. The three send variants write command 11 with a topic
 * key, command 12 with a list of topic keys, or command 14 with a user key and a discussion key.
 * Each body is offset, limit, then these keys, then a clone flag. Each variant hands its own
 * callback class to the stream, and all three decode replies with the getReader serializer.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.DiscussionState;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.chat.TopicUser;

/**
 * Remote service for discussion states.
 * 
 */
public final class StateProxy extends AbstractRemoteStore implements StateListener {
	
	public StateProxy(Pages pages, SecretKey key, AuthState auth) {
		super(pages, key, auth);
	}

	public static StateProxy create(Rota rota, String service, SecretKey key, AuthState auth) {
		// Uses the pages of the service's 'state' query.
		Pages pages = rota.requestQuery(service, "state");
		
		return new StateProxy(pages, key, auth);
	}

	@Override
	protected Serializer getReader() {
		return DiscussionState.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return TopicUser.serializer;
	}

	@Override
	public void send(Callback callback, long offset, long limit, TopicId detailKey) {
		send(callback, offset, limit, detailKey, false);
	}

	public void send(Callback callback, long offset, long limit, TopicId detailKey, boolean clone) {
		// Any exception while opening or writing the stream is caught and reported through
		// callback.fail.
		try {
			// get stream
			PageWriter out = beginStream();
			
			// command and params
	        out.writeByte2((byte) 11);
	        // Body order after command 11: offset, limit, topic key, clone flag.
	        out.writeLong(offset);
	        out.writeLong(limit);
	        TopicId.serializer.write(out, detailKey);
	        
	        // clone?
	        out.writeBoolean(clone);
	        
	        // process page
			out.process(new StateCallbackOne(this, callback, clone));
	        
		} catch (Exception e) {
			// process error!
			callback.fail(e);
		}
	}
	
	@Override
	public void send(Callback callback, long offset, long limit, KeyList keys) {
		// Interface form: sends with clone set to false.
		send(callback, offset, limit, keys, false);
	}

	public void send(Callback callback, long offset, long limit, KeyList keys, boolean clone) {
		try {
			// get stream
			PageWriter out = beginStream();
			
			// command and params
	        out.writeByte2((byte) 12);
	        out.writeLong(offset);
	        out.writeLong(limit);
	        // The count precedes the keys, so a list of two writes 2 and then two topic ids. A
	        // null keys throws NullPointerException, which reaches callback.fail.
	        out.writeLong(keys.size());
	        for (long c = 0; c < keys.size(); c++) {
	        	// Each element is cast to TopicId; any other type throws ClassCastException, which
	        	// is also passed to callback.fail.
	        	TopicId.serializer.write(out, (TopicId) keys.get(c));
	        }
	        
	        // clone?
	        out.writeBoolean(clone);
	        
	        // process page
			out.process(new StateCallbackTwo(this, callback, clone));
	        
		} catch (Exception e) {
			// process error!
			callback.fail(e);
		}
	}

	@Override
	public void send(Callback callback, long offset, long limit, UserId sortKey, DiscussionId detailKey) {
		send(callback, offset, limit, sortKey, detailKey, false);
	}

	public void send(Callback callback, long offset, long limit, UserId sortKey, DiscussionId detailKey, boolean clone) {
		try {
			// get stream
			PageWriter out = beginStream();
			
			// command and params
	        out.writeByte2((byte) 14);
	        // Body order after command 14: offset, limit, user key, discussion key, clone flag.
	        out.writeLong(offset);
	        out.writeLong(limit);
	        UserId.serializer.write(out, sortKey);
	        DiscussionId.serializer.write(out, detailKey);
	        
	        // clone?
	        out.writeBoolean(clone);
	        
	        // process page
			out.process(new StateCallbackThree(this, callback, clone));
	        
		} catch (Exception e) {
			// process error!
			callback.fail(e);
		}
	}

}
