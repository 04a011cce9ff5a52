/*
 * Holds the descriptive data of a topic, keyed by its TopicId: a title, a description, a picture
 * and a calendar time. DiscussionItem.applyTopic copies these into an item with the same topic.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class TopicDetail implements Keyed, PictSlot {

	/**
	 * Reads and writes of TopicDetail go through MessageCodec.
	 */
	public static final AbstractSerializer serializer = new MessageCodec();

	final TopicId topic;
	String title;
	String description;
	Picture2 data;
	CalendarTime extra;
    
    public TopicDetail(TopicId topic) {
    	this.topic = topic;
    }
    
    public TopicId getTopic() {
    	return topic;
    }
    
    public TopicId getTopicRef() {
    	return getTopic();
    }
    
    public boolean isSpecialized() {
    	return topic.getType().isSpecialized();
    }
    
	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
	
	public CalendarTime getExtra() {
		return extra;
	}
	
	@Override
	public Picture2 getPict() {
		return data;
	}
	
	@Override
	public void setPict(Picture2 data) {
		// Only a specialized topic, USER_SPEC or MANY_SPEC, may carry a picture. Clearing the
		// picture with null is allowed for any type.
		if (!isSpecialized() && data != null) {
			throw new RuntimeBootException("Data defined for non-specialized topic.");
		}
		this.data = data;
	}

    public String toString() {
		return title + ": " + description;
	}

	@Override
	public Key getKey() {
		return getTopic();
	}

}
