/*
 * Wraps a Suid as an achievement key whose type field holds an AwardType ordinal, so create and
 * getType convert between the two.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.CompositeNode;

/**
 * The ID (key) to a particular achievement.
 */
public final class AchievementId extends CompositeNode {
	
	public static final AbstractSerializer SERIALIZER = new AchievementIdSerializer();
	
	// constructor
	
	public AchievementId(Suid value) {
		super(value);
	}
	
	public static AchievementId create(AwardType type, long timestamp) {
		return new AchievementId(Suid.fromTimestamp(timestamp, type.toLibraryKind(), Suid.defaultCategory));
	}
	
	// public methods
	
	public AwardType getType() {
		// Indexes AwardType.getAll() by the stored ordinal, so an id created for QUOTA (ordinal 2)
		// maps back to QUOTA.
		return AwardType.getAll()[((Suid)getValue()).getType().getValue()];
	}

}
