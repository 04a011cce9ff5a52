/*
 * Holds a list of Ranking objects, which RosterSerializer fills, and finds one by its config.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;

public final class Roster {
	public static final AbstractSerializer serializer = new RosterSerializer();

	// data:
	ObjectList rankings; // of Ranking
	
	Roster() {	}
	
	/**
	 * Scans in list order and returns the first Ranking whose config equals the argument; a null
	 * argument or no match returns null.
	 */
	public Ranking findRanking(UserId config) {
		if (config != null) {
			for (int i=0; i<rankings.size(); i++) {
				if (((Ranking) rankings.get(i)).getConfig().equals(config)) {
					return (Ranking) rankings.get(i);
				}
			}
		}
		return null;
	}

	
}
