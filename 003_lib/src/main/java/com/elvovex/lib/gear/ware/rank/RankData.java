/*
 * Holds one player's standing for one level. The level and player are fixed at construction. The
 * standing is attached either by create, which starts a fresh one, or by RankDataSerializer after
 * reading. getKey returns a new RankWrapper built from the level and player alone, so the standing
 * is never part of the key and changing it leaves the key unchanged.
 */
package com.elvovex.lib.gear.ware.rank;

import java.util.Comparator;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

/** Rank data as stored in the model. */
public final class RankData implements Keyed {

	public static final AbstractSerializer serializer = new RankDataSerializer();

	public static final Comparator<RankData> comparator = new RatingComparator();
	
	final Level config;
	final UserId player;
	RankStanding settings;

	public RankData(Level config, UserId player) {
		this.config = config;
		this.player = player;
	}

	public static RankData create(Level config, UserId player) {
		RankData rank = new RankData(config, player);
		rank.settings = RankStanding.create();
		return rank;
	}

	public RankWrapper createView() {
		return new RankWrapper(this.config, this.player);
	}

	/** Returns the game config (level). */
	public Level getConfig() {
		return this.config;
	}

	/** Returns the player ID. */
	public UserId getPlayer() {
		return this.player;
	}

	public RankStanding getSettings() {
		return this.settings;
	}

	@Override
	public Key getKey() {
		return createView();
	}

}
