package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

/**
 * One page, pairing a numeric id with a gear config; both fields are fixed at construction.
 */
public final class Page {
	public static final AbstractSerializer serializer = new PageSerializer();

	// data:
	final long id; // id for this page
	final UserId config; // associated gear config
	
	Page(long id, UserId config) {
		this.id = id;
		this.config = config;
	}

}
