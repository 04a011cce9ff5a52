/*
 * Records what a pair of users last saw in a discussion, keyed by a DiscussionKey. It holds a
 * shown id, a last-shown id, a time and a flag, all set by DiscussionShownSerializer.
 * DiscussionItem.applyShown reads the last-shown id, the time and the flag.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;

public final class DiscussionShown implements Keyed {
	
	public static final AbstractSerializer serializer = new DiscussionShownSerializer();

	final DiscussionKey key;
	DiscussionId shownId;
	DiscussionId lastShownId;
	long time;
	boolean flag;
	
	public DiscussionShown(DiscussionKey key) {
		this.key = key;
	}
    
    public DiscussionKey getKey7() {
    	return key;
    }

	public TopicId getTopic() {
		return key.getTopic();
	}

	public DiscussionId getLastShownId() {
		return lastShownId;
	}
	
	public long getTime() {
		return time;
	}
	
	public boolean isFlag() {
		return flag;
	}

	@Override
	public Key getKey() {
		return getKey7();
	}

}
