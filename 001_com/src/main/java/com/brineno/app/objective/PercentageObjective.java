package com.brineno.app.objective;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Annihilation goal: the score is the share of all owned troops on the map a player commands;
 * whoever holds every troop has eliminated the enemy troops.
 */
public final class PercentageObjective extends Objective {

	static final ObjectSerializer SERIALIZER = new PercentageObjectiveSerializer();

	public static final ObjectiveType TYPE = new AnnihilationObjectiveType();

	PercentageObjective() {
	}

	public static PercentageObjective create() {
		return new PercentageObjective();
	}

	@Override
	protected int getTypeId() {
		return 4;
	}

	@Override
	public ObjectiveType getType() {
		return TYPE;
	}

	@Override
	protected int scoreOf(World game, Player player) {
		long total = game.getTiles().getCachedC(game);
		long count = player.getCachedCost(game);
		return toScore(total, count);
	}

	@Override
	protected int scoreOf(World game, Province2 province) {
		long total = game.getTiles().getCachedC(game);
		long count = 0L;
		for (int i = 0; i < province.getUnitCount(); i++) {
			count += province.getUnit(i).getCachedCost(game);
		}
		return toScore(total, count);
	}

	/**
	 * Troop share in billionths, kept between the player count and 10^9 (as the other goals).
	 */
	private int toScore(long total, long count) {
		long s;
		if (total > 0L) {
			s = 1000000000L * count / total;
		} else {
			s = 0L;
		}

		if (s < getGame().count()) {
			s = getGame().count();
		} else if (s > 1000000000L) {
			s = 1000000000L;
		}

		return (int) s;
	}

	@Override
	public String describeFor(Player player, Locale locale) {
		return Messages.translateInFormat(locale, "AnnihilationGoalETC[i18n]: Eliminate all enemy troops for victory.");
	}

}
