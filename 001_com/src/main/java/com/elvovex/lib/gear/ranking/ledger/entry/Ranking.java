/*
 * Ties a Level tier and a UserId config to a RankStanding board. The board starts null and is
 * assigned after construction, which is how RankingSerializer rebuilds it.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.rank.RankStanding;

public final class Ranking {
	public static final AbstractSerializer serializer = new RankingSerializer();

	// data:
	final Level tier;
	final UserId config; // associated gear config
	RankStanding board; // the ranking board (null until set)
	
	/**
	 * Board is not a constructor argument, so code in this package that has one assigns the field
	 * afterwards.
	 */
	Ranking(Level tier, UserId config) {
		this.tier = tier;
		this.config = config;
		this.board = null;
	}
	
	public UserId getConfig() {
		return config;
	}

	public RankStanding getBoard() {
		return board;
	}

}
