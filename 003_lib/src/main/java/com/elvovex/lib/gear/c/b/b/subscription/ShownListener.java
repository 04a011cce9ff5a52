/*
 * Declares the one request that the shown-discussion store offers; ShownProxy implements it.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.chat.DiscussionId;

/**
 * Remote service for shown discussions.
 * 
 */
public interface ShownListener extends RemoteStore {
	
	/**
	 * Sends offset, limit, two user keys, a discussion key and a flag; the outcome reaches
	 * callback.
	 */
	void send(Callback callback, long offset, long limit, UserId fromKey, UserId toKey, DiscussionId detailKey, Boolean flag);

}
