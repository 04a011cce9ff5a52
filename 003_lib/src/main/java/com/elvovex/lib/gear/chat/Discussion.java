/*
 * Holds one discussion entry, keyed by its DiscussionId, with topic, sender, recipient, title, two
 * pictures and a calendar time. Only the id is set by the constructor. The other fields are
 * package-private and are filled by DiscussionSerializer when reading, so an instance built
 * directly holds nulls until setPict is called.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class Discussion implements Keyed, PictSlot {
	
	/**
	 * Shared instance; reads and writes of Discussion go through DiscussionSerializer.
	 */
	public static final AbstractSerializer serializer = new DiscussionSerializer();

	final DiscussionId discussionId;
	TopicId topic;
	UserId fromUser;
	UserId toUser;
    String title;
	Picture2 ownData;
	Picture2 data;
	CalendarTime extra;
	
	public Discussion(DiscussionId discussionId) {
		this.discussionId = discussionId;
	}
	
	public DiscussionId getDiscussionId() {
		return discussionId;
	}
	
	public DiscussionId getId() {
		return getDiscussionId();
	}
	
	public UserId getFromUser() {
		return fromUser;
	}
	
	public UserId getLeadUser() {
		return getFromUser();
	}
	
	/**
	 * A discussion with no sender counts as a group one, so a read entry with a null fromUser
	 * returns true.
	 */
	public boolean isGroup() {
		return fromUser == null;
	}
	
	public UserId getToUser() {
		return toUser;
	}
	
	public String getTitle() {
		return title;
	}
	
	public Picture2 getOwnData() {
		return ownData;
	}
	
	public CalendarTime getExtra() {
		return extra;
	}

	/**
	 * Gets and sets the data field only; ownData is a separate picture reached through getOwnData.
	 */
	@Override
	public Picture2 getPict() {
		return data;
	}

	@Override
	public void setPict(Picture2 data) {
		this.data = data;
	}

	@Override
	public Key getKey() {
		return getDiscussionId();
	}
	
	public String toString() {
		return title;
	}

}
