/*
 * Declares three ways to ask the state store for a range of discussion states; StateProxy
 * implements all three.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * Remote service for discussion states.
 * 
 */
public interface StateListener extends RemoteStore {
	
	/**
	 * Sends one topic key along with offset and limit.
	 */
	void send(Callback callback, long offset, long limit, TopicId detailKey);
	
	/**
	 * Sends a list of keys, each of which must be a TopicId.
	 */
	void send(Callback callback, long offset, long limit, KeyList keys);
	
	/**
	 * Sends a user key and a discussion key.
	 */
	void send(Callback callback, long offset, long limit, UserId sortKey, DiscussionId detailKey);

}
