package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.gear.network.service.manager.entry.Query;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.core.locale.time.Timestamp;

/**
 * Query filter for marks; every field may be null except ascending, and the field set must stay in
 * step with MarkQuerySerializer.
 */
public final class MarkQuery extends Query {

	public static final AbstractCodec serializer = new MarkQuerySerializer();

	MarkOrder order;
	boolean ascending;
	AchievementId mark;
	
	/**
	 * Optional numeric range bounds; null means no bound on that side.
	 */
	Long start;
	Long end;
	
	Timestamp startTime;
	Timestamp endTime;
	
	MarkQuery() {
	}

}
