package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.gear.ware.achievement.AchievementKey;

/**
 * Immutable pair of an achievement key and a value.
 */
public final class Shipment {
	public static final AbstractCodec serializer = new ShipmentSerializer();

	// data:
	final AchievementKey key; 
	final long value;

	Shipment(AchievementKey key, long value) {
		this.key = key;
		this.value = value;
	}

}
