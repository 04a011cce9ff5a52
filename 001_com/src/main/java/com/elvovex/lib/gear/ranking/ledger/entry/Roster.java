package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.account.GearConfig;

public final class Roster {
	public static final AbstractCodec serializer = new RosterSerializer();

	// data:
	List2 rankings; // of Ranking
	
	Roster() {	}
	
	/**
	 * Returns the first ranking whose config equals the given one, or null when none matches or
	 * config is null.
	 */
	public Ranking findRanking(GearConfig config) {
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
