package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.gear.ware.rank.RankTable;

public abstract class RankProvider {

	private final RankTable ranks;
	
	protected RankProvider() {
		this.ranks = RankTable.create();
	}

	public RankTable getRanks() {
		return ranks;
	}
	
	public final Tier rankFor(GameOptions options, GameRules rated, GameConfig config) {
		// A game ranks as gang only when rated, not a team game, and not large (under 1000
		// players).
		return computeRank(config, rated.isRated() && !config.isTeamGame() && !options.isLargeGame());
	}

	protected abstract Tier computeRank(GameConfig config, boolean gang);

}
