/*
 * Groups a list of Stamp objects under one UserId config and exposes them by index and count.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;

public final class Section {
	public static final AbstractSerializer serializer = new SectionSerializer();

	// data:
	final UserId config; // associated gear config
	ObjectList stamps; // of Stamp
	
	Section(UserId config) {
		this.config = config;
		// Starts with an empty list of capacity 2; SectionSerializer replaces it when reading.
		stamps = new ObjectList(2);
	}
	
	public UserId getConfig() {
		return config;
	}
	
	/**
	 * Valid indexes run from 0 to stampCount() minus one, in insertion or decode order.
	 */
	public Stamp getStamp(int index) {
		return (Stamp) stamps.get(index);
	}
	
	public int stampCount() {
		return stamps.size();
	}
	
}
