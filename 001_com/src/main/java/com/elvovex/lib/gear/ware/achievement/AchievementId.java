/*
 * Wraps a TimeUid as an achievement id and stores the award type in the id's type field, so the
 * type can be read back from the id alone.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.data.ids.base.AbstractId;
import com.elvovex.lib.core.data.AbstractCodec;

/** Id of an achievement record that also encodes the award type. */
public final class AchievementId extends AbstractId {

	public static final AbstractCodec serializer = new AchievementIdSerializer();
	
	public AchievementId(TimeUid timedId) {
		super(timedId);
	}
	
	public static AchievementId create(AwardType type, long timestamp) {
		return new AchievementId(TimeUid.fromTimestampWith(timestamp, type.toCoreType(), TimeUid.defaultVariant));
	}
	
	public AwardType getAwardType() {
		// For example create(QUOTA, t) stores ordinal 2 and this indexes values()[2], giving QUOTA
		// back; a type value beyond the last ordinal makes the index throw.
		return AwardType.getValues()[((TimeUid) getValue()).getType().getValue()];
	}
	
}
