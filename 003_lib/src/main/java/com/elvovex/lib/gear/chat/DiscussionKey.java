/*
 * Keys a record for a pair of users by nesting a TopicUser of topic and user inside a pair with
 * the other user. getTopic unwraps the first element of that pair.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.Wrapper;

public final class DiscussionKey extends Wrapper {
	
	public static final AbstractSerializer serializer = new DiscussionKeySerializer();

	public DiscussionKey(TopicId topic, UserId user, UserId otherUser) {
		super(new ComparablePair(new TopicUser(topic, user), otherUser));
	}

	public TopicId getTopic() {
		return ((TopicUser)((ComparablePair)getValue()).getFirst()).getTopic();
	}
	
}
