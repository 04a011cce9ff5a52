/*
 * Carries an entry-list filter on top of the PageEntry fields: a time mode, an enabled flag, a
 * topic, and start and end times, all read and written by codec.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * Filter for a discussion entry list.
 * 
 */
public final class EntryData extends PageEntry {

	public static final AbstractSerializer codec = new EntryDataCodec();
	
	TimeMode mode;
	
	boolean enabled;
	
	TopicId entry;
	
	CalendarTime start;
	CalendarTime end;
	
	EntryData() {
	}

}
