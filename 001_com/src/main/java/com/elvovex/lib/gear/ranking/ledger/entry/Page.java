package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * One page, pairing a numeric id with a gear config; both fields are fixed at construction.
 */
public final class Page {
	public static final AbstractCodec serializer = new PageSerializer();

	// data:
	final long id; // id for this page
	final GearConfig config; // associated gear config
	
	Page(long id, GearConfig config) {
		this.id = id;
		this.config = config;
	}

}
