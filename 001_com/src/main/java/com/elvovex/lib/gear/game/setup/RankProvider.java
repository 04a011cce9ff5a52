/*
 * Base for rank lookup: it owns a new rank table and leaves the choice of tier to computeRank.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.gear.ware.rank.RankTable;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;

public abstract class RankProvider {

	private final RankTable ranks;
	
	protected RankProvider() {
		this.ranks = RankTable.create();
	}

	public RankTable getRanks() {
		return ranks;
	}
	
	public final Tier rankFor(GameSetupBase options, GameRules rated, GameSettings config) {
		// The gang flag is true only for rated games that are neither duels nor large.
		return computeRank(config, rated.isRated() && !config.isDuel() && !options.isLarge());
	}

	protected abstract Tier computeRank(GameSettings config, boolean gang);

}
