/*
 * Builds a per-topic view of a discussion from a DiscussionState and keeps it current through
 * three inputs. applyState sets the last id, the unread flag and the notes map. applyTopic copies
 * title, description, picture and time. applyShown records what was last shown. Each apply method
 * first checks that its input has the same topic and throws otherwise, so the topic never changes
 * after creation. Items sort newest last id first.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class DiscussionItem implements Keyed, Comparable {
	
	private final TopicId topic;
	private String title;
	private String subtitle;
	private Picture2 data;
	private CalendarTime extra;
	
	private UserId user;
	/**
	 * Notes keyed by user id, kept in insertion order so that getNote(i) and getFirstNote read
	 * them by position.
	 */
	private OrderedMap shownList;

	private DiscussionId lastId;
	private boolean unread;

	private DiscussionId shownId;
	private long shownTime;
	private boolean shownFlag;
	
	private DiscussionItem(TopicId topic) {
		this.topic = topic;
	}
	
	public static DiscussionItem fromState(DiscussionState state) {
		DiscussionItem item = new DiscussionItem(state.getTopic());
		item.user = state.getUser();
		// A state with a last user holds only that one note, hence the small capacity. Example: a
		// state from startTalk seeds one note for the other user, with null data.
		item.shownList = new OrderedMap(state.getLastUser() != null ? 2 : 16);
		if (state.getLastUser() != null) {
			item.shownList.put(state.getLastUser(), new DiscussionNote(state.getLastUser(), null));
		}
		item.applyState(state);
		return item;
	}
	
	public TopicId getTopic() {
		return topic;
	}
	
	public TopicId getTopicRef() {
		return getTopic();
	}
	
	public boolean isGroupTopic() {
		return topic.getType().isGroup();
	}

	/**
	 * A null detail is ignored, and the current values stay.
	 */
	public void applyTopic(TopicDetail metaDetail) {
		if (metaDetail != null) {
			// test if correct topic - don't allow change
			if (!topic.equals(metaDetail.getTopic())) {
				throw new RuntimeBootException("Topic does not match.");
			}
			
			// update the details
			title = metaDetail.getTitle();
			subtitle = metaDetail.getDescription();
			data = metaDetail.getPict();
			extra = metaDetail.getExtra();
		}
	}

	public String getTitle() {
		return title;
	}

	public void applyState(DiscussionState state) {
		if (state != null) {
			// test if correct topic - don't allow change
			if (!topic.equals(state.getTopic())) {
				throw new RuntimeBootException("State does not match.");
			}
			
			if (state.getLastUser() != null) {
				// a last user is set: the notes stay as they are
			} else {
				// update from state
				if (state.getData() != null) {
					// An existing note is kept as it is, so a later state with other data does not
					// replace it; only a missing note is created.
					DiscussionNote note = (DiscussionNote)shownList.get(state.getUser2());
					if (note == null) {
						note = new DiscussionNote(state.getUser2(), state.getData());
					}
					shownList.put(state.getUser2(), note);
				} else {
					// Null data drops that user's note.
					shownList.remove(state.getUser2());
				}
			}
			
			// update the state
			lastId = state.getDiscussionId();
			unread = state.isActive();
		} else {
			// Unlike applyTopic and applyShown, a null state is rejected.
			throw new RuntimeBootException("State cannot be 'null'.");
		}
	}
	
	public DiscussionNote getFirstNote() {
		return (DiscussionNote)shownList.valueAt(0);
	}
	
	public DiscussionNote getNote(int i) {
		return (DiscussionNote)shownList.valueAt(i);
	}
	
	public int getNoteCount() {
		return shownList.size();
	}
	
	public DiscussionId getLastId() {
		return lastId;
	}
	
	public boolean isUnread() {
		return unread;
	}
	
	public void setUnread(boolean unread) {
		this.unread = unread;
	}
	
	public void applyShown(DiscussionShown shown) {
		if (shown != null) {
			// test if correct topic - don't allow change
			if (!topic.equals(shown.getTopic())) {
				throw new RuntimeBootException("Shown does not match.");
			}
			
			// update the shown status
			shownId = shown.getLastShownId();
			shownTime = shown.getTime();
			shownFlag = shown.isFlag();
		} else {
			// A null shown resets all three fields, so hasUnseen then depends only on whether a
			// last id exists.
			shownId = null;
			shownTime = 0;
			shownFlag = false;
		}
	}

	/**
	 * True when a shown time was recorded, or when a last id exists and DiscussionId.sameAs holds:
	 * no shown id, or a shown id before it. Example: a last id set, shownId null and shownTime 0
	 * give true.
	 */
	public boolean hasUnseen() {
		return getShownTime() > 0 
		    || getLastId() != null && getLastId().sameAs(getShownId());
	}

	public DiscussionId getShownId() {
		return shownId;
	}
	
	public void setShownId(DiscussionId shownId) {
		this.shownId = shownId;
	}

	public long getShownTime() {
		return shownTime;
	}
	
	public void setShownTime(long shownTime) {
		this.shownTime = shownTime;
	}
	
	public boolean isShownFlag() {
		return shownFlag;
	}
	
	/**
	 * A null other sorts after this item. An item with a last id goes before one without, so this
	 * one with an id against one without returns -1. Two items without ids, or with equal ids,
	 * fall back to reverse topic order.
	 */
	public int compareWith(DiscussionItem o) {
		if (o == null) {
			return -1;
		}
		DiscussionId a = lastId;
		DiscussionId b = o.lastId;
		if (b == null) {
			if (a == null) {
				return -topic.compareTo(o.topic);
			} else {
				return -1;
			}
		} else if (a == null) {
			return 1;
		}
		if (a.equals(b)) {
			return -topic.compareTo(o.topic);
	    } else {
	    	// higher ids come first
	    	return -a.compareTo(b);
	    }
	}

	public String toString() {
		return title + ": " + subtitle;
	}

	@Override
	public Key getKey() {
		return getTopic();
	}

	@Override
	public int compareTo(Object o) {
		return compareWith((DiscussionItem)o);
	}

}
