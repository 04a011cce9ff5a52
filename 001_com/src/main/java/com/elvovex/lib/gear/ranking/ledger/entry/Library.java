package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.account.GearConfig;

public final class Library {
	public static final AbstractCodec serializer = new LibrarySerializer();

	// data:
	List2 volumes; // of Volume
	Volume current;
	
	Library() {	}
	
	/**
	 * Returns the first volume whose config equals the given one, or null when none matches or
	 * config is null.
	 */
	public Volume findVolume(GearConfig config) {
		if (config != null) {
			for (int i=0; i<volumes.size(); i++) {
				// Assumes every stored volume is non-null with a non-null config, otherwise this
				// throws.
				if (((Volume) volumes.get(i)).getConfig().equals(config)) {
					return (Volume) volumes.get(i);
				}
			}
		}
		return null;
	}

	
}
