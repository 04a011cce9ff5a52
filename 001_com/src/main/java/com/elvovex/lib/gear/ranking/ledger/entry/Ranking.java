package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ware.rank.RankBoard;

public final class Ranking {
	public static final AbstractCodec serializer = new RankingSerializer();

	// data:
	final Tier tier;
	final GearConfig config; // associated gear config
	/**
	 * May stay null after construction; callers of getBoard must allow for null.
	 */
	RankBoard board; // the ranking board (null until set)
	
	Ranking(Tier tier, GearConfig config) {
		this.tier = tier;
		this.config = config;
		this.board = null;
	}
	
	public GearConfig getConfig() {
		return config;
	}

	public RankBoard getBoard() {
		return board;
	}

}
