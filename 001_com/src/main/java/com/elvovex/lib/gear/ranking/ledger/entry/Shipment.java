/*
 * Immutable pair of an AchievementName key and a long value, created by Batch.add or by
 * ShipmentSerializer.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.ware.achievement.AchievementName;

public final class Shipment {
	public static final AbstractSerializer serializer = new ShipmentSerializer();

	// data:
	final AchievementName key; 
	final long value;

	Shipment(AchievementName key, long value) {
		this.key = key;
		this.value = value;
	}

}
