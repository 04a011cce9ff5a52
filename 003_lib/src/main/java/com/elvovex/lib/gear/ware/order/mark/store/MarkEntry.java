/*
 * Holds one page entry with a mark type, a flag, an achievement id, optional start and end times,
 * and two calendar keys. The fields and constructor are package-private, so entries are created
 * and filled by MarkEntrySerializer in this package.
 */
package com.elvovex.lib.gear.ware.order.mark.store;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

public final class MarkEntry extends PageEntry {
	
	public static final AbstractSerializer SERIALIZER = new MarkEntrySerializer();

	MarkType type;
	boolean flag;
	AchievementId item;
	Long startTime;
	Long endTime;
	CalendarTime timeKey;
	CalendarTime sizeKey;

	MarkEntry() {
	}
	
}
