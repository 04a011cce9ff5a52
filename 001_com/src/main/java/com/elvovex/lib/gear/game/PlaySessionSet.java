/*
 * Set of play addresses for one item plus the time it was last used; contains, touch and add
 * update that time, and PlayMapping uses it to judge staleness.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale.Locale;

final class PlaySessionSet {
	static final AbstractSerializer serializer = new PlaySessionSetSerializer();
	
	OrderedObjectSet addresses;
	CalendarTime updated; // last time the item was seen

	static PlaySessionSet create() {
		PlaySessionSet set = new PlaySessionSet();
		set.addresses = new OrderedObjectSet(4);
		set.updated = CalendarTime.create();
		return set;
	}
	
	/**
	 * A hit has the side effect of refreshing updated, while a miss leaves it unchanged.
	 */
	final boolean contains(Locale address) {
		if (addresses.contains(address)) {
			// item found, refresh the date
			updated.setNow();
			return true;
		} else {
			return false;
		}
	}
	
	final void touch() {
		updated.setNow();
	}
	
	final void add(Locale address) {
		// Duplicates are skipped and do not refresh updated, so adding a known address again does
		// not keep an item alive.
		if (!addresses.contains(address)) {
			addresses.add(address);
			updated.setNow();
		}
	}
	
}
