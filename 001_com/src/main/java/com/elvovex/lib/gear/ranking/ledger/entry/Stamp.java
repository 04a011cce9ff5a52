/*
 * Pairs an AchievementId with a long value; the id is fixed after construction, while the value
 * can be reassigned within the package.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

public final class Stamp {
	public static final AbstractSerializer serializer = new StampSerializer();

	// data:
	final AchievementId id; // achievement id
	long value;

	Stamp(AchievementId id, long value) {
		this.id = id;
		this.value = value;
	}

	public AchievementId getId() {
		return id;
	}

}
