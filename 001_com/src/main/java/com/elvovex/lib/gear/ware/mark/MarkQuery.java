package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.order.mark.store.MarkType;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * PageEntry filter for marks; every field may be null except ascending, and the field set must stay in
 * step with MarkQuerySerializer.
 */
public final class MarkQuery extends PageEntry {

	public static final AbstractSerializer serializer = new MarkQuerySerializer();

	MarkType order;
	boolean ascending;
	AchievementId mark;
	
	/**
	 * Optional numeric range bounds; null means no bound on that side.
	 */
	Long start;
	Long end;
	
	CalendarTime startTime;
	CalendarTime endTime;
	
	MarkQuery() {
	}

}
