package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Stamps for one gear config; the list starts empty with capacity 2.
 */
public final class Section {
	public static final AbstractCodec serializer = new SectionSerializer();

	// data:
	final GearConfig config; // associated gear config
	List2 stamps; // of Stamp
	
	Section(GearConfig config) {
		this.config = config;
		stamps = new List2(2);
	}
	
	public GearConfig getConfig() {
		return config;
	}
	
	/**
	 * The index must lie in 0..stampCount()-1.
	 */
	public Stamp getStamp(int index) {
		return (Stamp) stamps.get(index);
	}
	
	public int stampCount() {
		return stamps.size();
	}
	
}
