package com.elvovex.lib.gear.member.account.cache.loader;

/**
 * Order of the results of a user range query (QueryOptions).
 * Written from its caller (SearchPanel, which orders by time).
 */
public enum SearchOrder {

	TIME;

}
