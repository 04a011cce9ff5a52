package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * Remote service for subscription topics.
 * 
 */
public interface TopicListener extends RemoteStore {

	// no commands...

}
