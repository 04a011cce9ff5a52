/*
 * Holds an ordered list of timed entries; TimelineCodec creates the instances and fills the list.
 */
package com.elvovex.lib.gear.timeline.codec;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

public final class Timeline {

	public static final AbstractSerializer codec = new TimelineCodec();

	ObjectList<TimedEntry> entries;

	Timeline() {
	}	
	
}
