/*
 * Builds the rank table for games and picks a tier for a given game. Each of the solo, team and
 * gang kinds has a fast tier (the 2xx values) and a regular tier (the 3xx values). create fills
 * the table, withTimeLimit can then set time limits on the solo entries, and computeRank, reached
 * through RankProvider.rankFor, chooses the tier.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.boot.core.error.types.UncheckedException;
import com.elvovex.lib.gear.game.lobby.config.RankTimes;
import com.elvovex.lib.gear.ware.rank.RankEntry;
import com.elvovex.lib.gear.ware.rank.RankTable;
import com.elvovex.lib.gear.competition.format.GameSettings;

public final class GameRankProvider extends RankProvider {

	private static final Tier soloAlt = Tier.of(200);
	private static final Tier teamAlt = Tier.of(210);
	private static final Tier gangAlt = Tier.of(250);
	private static final Tier solo = Tier.of(300);
	private static final Tier team = Tier.of(310);
	private static final Tier gang = Tier.of(350);

	private final boolean teamEnabled;
	private GameRankProvider(boolean teamEnabled) {
		this.teamEnabled = teamEnabled;
	}

	public static GameRankProvider create(boolean teamSupport) {
		final GameRankProvider ranks = new GameRankProvider(teamSupport);

		// add the game rank descriptions
		final RankTable table = ranks.getRanks();
		// With team support six entries are added; without it the team tiers are left out and only
		// four entries exist. Each regular tier starts one period plus offset after its fast tier.
		if (teamSupport) {
			table.add(RankEntry.create(soloAlt, RankTimes.soloStart, 3628800000L)); // 6 weeks
			table.add(RankEntry.create(solo, RankTimes.soloStart + RankTimes.period + RankTimes.offset, 12096000000L)); // 20 weeks

			table.add(RankEntry.create(teamAlt, RankTimes.teamStart, 3628800000L)); // 6 weeks
			table.add(RankEntry.create(team, RankTimes.teamStart + RankTimes.period + RankTimes.offset, 12096000000L)); // 20 weeks

			table.add(RankEntry.create(gangAlt, RankTimes.gangStart, 3628800000L)); // 6 weeks
			table.add(RankEntry.create(gang, RankTimes.gangStart + RankTimes.period + RankTimes.offset, 12096000000L)); // 20 weeks
		}
		else {
			table.add(RankEntry.create(soloAlt, RankTimes.soloStart, 3628800000L)); // 6 weeks
			table.add(RankEntry.create(solo, RankTimes.soloStart + RankTimes.period + RankTimes.offset, 12096000000L)); // 20 weeks

			table.add(RankEntry.create(gangAlt, RankTimes.gangStart, 3628800000L)); // 6 weeks
			table.add(RankEntry.create(gang, RankTimes.gangStart + RankTimes.period + RankTimes.offset, 12096000000L)); // 20 weeks
		}

		// return the game rank provider
		return ranks;
	}

	/**
	 * Only the two solo entries get a time limit. create adds both solo tiers in either branch, so
	 * both lookups find an entry.
	 */
	public GameRankProvider withTimeLimit(long seconds) {
		// figure out specific time limit
		getRanks().find(soloAlt).setLimit(RankEntry.TIME, seconds, 1209600000L); // 2 weeks
		getRanks().find(solo).setLimit(RankEntry.TIME, seconds, 2419200000L); // 4 weeks

		// return ourselves
		return this;
	}

	@Override
	protected Tier computeRank(GameSettings config, boolean gang) {
		// A team game takes precedence over the gang flag: with team support on and a clan size
		// set, the team tier is chosen even when gang is true. Without team support the clan size
		// is ignored.
		boolean blitz = config.getPlayers().getState().isFast();

		// team game?
		if (teamEnabled && config.hasClanSize()) {
			return getRank(GameType.TEAM, blitz);
		}
		// large game?
		else if (gang) {
			return getRank(GameType.GANG, blitz);
		}
		// regular game!
		else {
			return getRank(GameType.SOLO, blitz);
		}
	}

	/**
	 * The blitz flag selects the 2xx tier and otherwise the 3xx tier. For example, GANG with blitz
	 * true yields tier 250.
	 */
	public static Tier getRank(GameType type, boolean blitz) {
		switch (type) {
			case SOLO:
				return blitz ? soloAlt : solo;
			case TEAM:
				return blitz ? teamAlt : team;
			case GANG:
				return blitz ? gangAlt : gang;
			default:
				throw new UncheckedException("Type not implemented: " + type);
		}
	}

}
