/*
 * Holds an ordered list of Shipment pairs, each an AchievementName with a long; outside code
 * builds it through create and fills it with add, and BatchSerializer encodes it.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.ware.achievement.AchievementName;

public final class Batch {
	public static final AbstractSerializer serializer = new BatchSerializer();

	// data:
	ObjectList shipments; // of Shipment
	
	Batch() {	}
	
	public static Batch create() {
		Batch batch = new Batch();
		batch.shipments = new ObjectList(2);
		return batch;
	}

	/**
	 * Appends without checking for an existing key, so adding the same key twice yields two
	 * entries.
	 */
	public void add(AchievementName key, long value) {
		shipments.add(new Shipment(key, value));
	}

	
}
