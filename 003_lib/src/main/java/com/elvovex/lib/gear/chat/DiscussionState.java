/*
 * Pairs a topic with a user and holds that pairing's last user, role data, latest discussion id
 * and active flag. Both factories check the topic type first. startTalk needs a non-group topic
 * and two different users, and stores the other user as lastUser. startGroup needs a group topic
 * and leaves lastUser null. Both leave data null. DiscussionItem.fromState and applyState read
 * these fields.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.loader.AbstractSerializer;

// A 1-1/many users discussion "state" is a pairing between user and topic.
public final class DiscussionState implements Keyed {
	
	public static final AbstractSerializer serializer = new DiscussionStateSerializer();

	/**
	 * Final, so the topic and user cannot change after creation.
	 */
	final TopicUser key;
	
	UserId lastUser;
	Role data;
	DiscussionId discussionId;
	boolean active;
	
	public DiscussionState(TopicUser key) {
		this.key = key;
	}
	
	public static DiscussionState startTalk(TopicId topic, UserId user, UserId otherUser, DiscussionId discussionId, boolean active) {
		if (topic.getType().isGroup()) {
			throw new RuntimeBootException("Not a user-2-user discussion.");
		}

		// user must not be null here, since equals is called on it.
		if (user.equals(otherUser)) {
			throw new RuntimeBootException("You cannot start a talk with yourself.");
		}

		return create(topic, user, otherUser, null, discussionId, active);
	}
	
	public static DiscussionState startGroup(TopicId topic, UserId user, DiscussionId discussionId, boolean active) {
		if (!topic.getType().isGroup()) {
			throw new RuntimeBootException("Not a group discussion.");
		}
		
		return create(topic, user, null, null, discussionId, active);
	}
	
	private static DiscussionState create(TopicId topic, UserId user, UserId lastUser, Role data, DiscussionId discussionId, boolean active) {
		DiscussionState state = new DiscussionState(new TopicUser(topic, user));
		state.lastUser = lastUser;
		state.data = data;
		state.discussionId = discussionId;
		state.active = active;
		return state;
	}
    
    public TopicUser getKey8() {
    	return key;
    }

	public TopicId getTopic() {
		return key.getTopic();
	}

	public UserId getUser() {
		return key.getUser();
	}

	/**
	 * Returns the same id as getUser, because TopicUser.getMainUser forwards to getUser.
	 */
	public UserId getUser2() {
		return key.getMainUser();
	}
	
	public UserId getLastUser() {
		return lastUser;
	}

	public Role getData() {
		return data;
	}

	public DiscussionId getDiscussionId() {
		return discussionId;
	}
	
	public void setDiscussionId(DiscussionId discussionId) {
		this.discussionId = discussionId;
	}

	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public Key getKey() {
		return getKey8();
	}

}
