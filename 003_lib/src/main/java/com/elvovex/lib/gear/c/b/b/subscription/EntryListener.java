/*
 * Declares the one request that the entry store offers; EntryProxy implements it.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * Remote service for subscription entries.
 * 
 */
public interface EntryListener extends RemoteStore {
	
	/**
	 * Sends offset, limit, a topic key and a discussion key; the result list or the error is
	 * reported through callback.
	 */
	void send(Callback callback, long offset, long limit, TopicId detailKey, DiscussionId keySort);

}
