package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.ware.achievement.AchievementKey;

public final class Batch {
	public static final AbstractCodec serializer = new BatchSerializer();

	// data:
	List2 shipments; // of Shipment
	
	Batch() {	}
	
	/**
	 * Use this instead of the constructor; it is the only place shown that sets up shipments, so
	 * add would throw on a batch made without it.
	 */
	public static Batch create() {
		Batch batch = new Batch();
		batch.shipments = new List2(2);
		return batch;
	}

	/**
	 * Appends a shipment, keeping duplicates and insertion order.
	 */
	public void add(AchievementKey key, long value) {
		shipments.add(new Shipment(key, value));
	}

	
}
