/*
 * Pairs a topic with a user inside a ComparablePair and unwraps each element with a cast.
 * getMainUser returns the same user as getUser. DiscussionState uses this pair as its key.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.Wrapper;

public final class TopicUser extends Wrapper {
	
	public static final AbstractSerializer serializer = new TopicUserSerializer();

	public TopicUser(TopicId topic, UserId user) {
		super(new ComparablePair(topic, user));
	}
    
    public TopicId getTopic() {
    	return (TopicId)((ComparablePair)getValue()).getFirst();
    }

	public UserId getUser() {
		return (UserId)((ComparablePair)getValue()).getSecond();
	}
	
	public UserId getMainUser() {
		return getUser();
	}

}
