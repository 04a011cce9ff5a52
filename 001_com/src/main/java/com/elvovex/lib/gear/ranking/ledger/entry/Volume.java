package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.score.ScoreKey;

/**
 * Holds the deltas for one gear config; the list starts empty with capacity 2.
 */
public final class Volume {
	public static final AbstractCodec serializer = new VolumeSerializer();

	// data:
	final GearConfig config; // associated gear config
	List2 deltas; // of Delta
	
	Volume(GearConfig config) {
		this.config = config;
		deltas = new List2(2);
	}

	public GearConfig getConfig() {
		return config;
	}

	/**
	 * Returns the first delta with an equal key, or null; a stored null delta or null key throws
	 * here.
	 */
	public Delta findDelta(ScoreKey key) {
		for (int i=0; i<deltas.size(); i++) {
			if (((Delta) deltas.get(i)).key.equals(key)) {
				return (Delta) deltas.get(i);
			}
		}
		return null;
	}

}
