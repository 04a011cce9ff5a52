/*
 * Keeps a list of Volume objects plus a separate current Volume, and finds a Volume by its config.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;

public final class Library {
	public static final AbstractSerializer serializer = new LibrarySerializer();

	// data:
	ObjectList volumes; // of Volume
	Volume current;
	
	Library() {	}
	
	/**
	 * Returns the first Volume in list order whose config equals the argument; a null argument or
	 * no match gives null, and current is not searched.
	 */
	public Volume findVolume(UserId config) {
		if (config != null) {
			for (int i=0; i<volumes.size(); i++) {
				if (((Volume) volumes.get(i)).getConfig().equals(config)) {
					return (Volume) volumes.get(i);
				}
			}
		}
		return null;
	}

	
}
