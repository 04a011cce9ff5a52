/*
 * Groups a list of Delta objects under one UserId config and finds a Delta by its Product key.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.Product;

public final class Volume {
	public static final AbstractSerializer serializer = new VolumeSerializer();

	// data:
	final UserId config; // associated gear config
	ObjectList deltas; // of Delta
	
	Volume(UserId config) {
		this.config = config;
		deltas = new ObjectList(2);
	}

	public UserId getConfig() {
		return config;
	}

	/**
	 * Compares each Delta's key with equals against the argument and returns the first match in
	 * list order, or null when none matches.
	 */
	public Delta findDelta(Product key) {
		for (int i=0; i<deltas.size(); i++) {
			if (((Delta) deltas.get(i)).key.equals(key)) {
				return (Delta) deltas.get(i);
			}
		}
		return null;
	}

}
