/*
 * Scores the domination objective as the fraction of all tiles, counted by getCachedCount, held by
 * a player and its protectorates or by the units of a Province2. Both overloads hand total and
 * count to toScore, which expresses the share in parts per billion and clamps it; getGame must be
 * set when scoring.
 */
package com.brineno.app.objective;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public final class OccupationObjective extends Objective {
	
	static final ObjectSerializer SERIALIZER = new OccupationObjectiveSerializer();
		
	public static final ObjectiveType TYPE = new OccupationObjectiveType();
	
	OccupationObjective() {
	}

	public static OccupationObjective create() {
		return new OccupationObjective();
	}

	@Override
	protected int getTypeId() {
		return 3;
	}

	@Override
	public ObjectiveType getType() {
		return TYPE;
	}
		
	@Override
	protected int scoreOf(World game, Player player) {
		// count protectorates
		long total = game.getTiles().getCachedCount();
		// Only PROTECTORATE relations add territory here; alliances and protectors contribute
		// nothing.
		long count = player.getCachedTotal(game);
		for (int i = 0; i < game.count(); i++) {
			Player p = game.getPlayerAt(i);
			if (!player.equals(p)) {
				if (player.militaryState.getRelation(p) == Stance.PROTECTORATE) {
					count += p.getCachedTotal(game);
				}
			}
		}
		
		// scale to 10^-9
		return toScore(total, count);
	}
	
	@Override
	protected int scoreOf(World game, Province2 province) {
		long total = game.getTiles().getCachedCount();
		long count = 0L;
		for (int i = 0; i < province.getUnitCount(); i++) {
			count += province.getUnit(i).getCachedTotal(game);
		}
		return toScore(total, count);
	}
	
	private int toScore(long total, long count) {
		// calculating the share in units of 10^-9
		long s;
		if (total > 0L) {
			// e.g. 30 of 120 tiles gives 250000000; with no tiles the share is zero.
			s = 1000000000L * count / total;
		} else {
			s = 0L;
		}
		
		// score is kept between count() and 10^9
		if (s < getGame().count()) {
			s = getGame().count();
		} else if (s > 1000000000L) {
			s = 1000000000L;
		}
		
		return (int) s;
	}

	@Override
	public String describeFor(Player player, Locale locale) {
		return Messages.translateInFormat(locale, "DominationGoalDetailedETC[i18n]: Control the whole map for victory. Protectorates count towards your territory.");
	}

}
