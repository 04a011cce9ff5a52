/*
 * Immutable pair of an AchievementId and a count. Its package-private constructor is called by
 * Pairing and by SeatSerializer, and the shared serializer writes both fields.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

/**
 * An item together with a count.
 */
public final class Seat {

	public static final AbstractSerializer serializer = new SeatSerializer();
	
	final AchievementId item;
	
	final long count; 
	
	Seat(AchievementId item, long count) {
		this.item = item;
		this.count = count;
	}

	public AchievementId getItem() {
		return item;
	}
	
	public long getCount() {
		return count;
	}	
}
