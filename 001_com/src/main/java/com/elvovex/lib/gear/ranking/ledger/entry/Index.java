package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.account.GearConfig;

public final class Index {
	public static final AbstractCodec serializer = new IndexSerializer();

	// data:
	List2 sections; // of Section
	
	Index() {	}
	
	/**
	 * Same lookup rule as Library.findVolume: the first equal config wins, and a null config gives
	 * null.
	 */
	public Section findSection(GearConfig config) {
		if (config != null) {
			for (int i=0; i<sections.size(); i++) {
				if (((Section) sections.get(i)).getConfig().equals(config)) {
					return (Section) sections.get(i);
				}
			}
		}
		return null;
	}

	
}
