/*
 * Scores the supremacy objective as a share of the map total from getCachedB, held either by a
 * player plus weighted shares of related players or by the summed units of a Province2. Both
 * scoreOf overloads feed toScore, which turns the share into parts per billion and maps it onto
 * the final score; getGame must already return a world there. SERIALIZER and TYPE are shared
 * instances used for storing and describing the objective.
 */
package com.brineno.app.objective;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public final class ConquestObjective extends Objective {
	
	static final ObjectSerializer SERIALIZER = new ConquestObjectiveSerializer();
	
	public static final ObjectiveType TYPE = new ConquestObjectiveType();
	
	ConquestObjective() {
	}

	public static ConquestObjective create() {
		return new ConquestObjective();
	}
	
	@Override
	protected int getTypeId() {
		return 1;
	}

	@Override
	public ObjectiveType getType() {
		return TYPE;
	}
	
	// score calculation
	
	@Override
	protected int scoreOf(World game, Player player) {
		// count alliances, protectors and protectorates
		long total = game.getTiles().getCachedB(game);
		// The player's own income counts in full, and each other player adds the percentage for
		// its stance, e.g. an ally with income 200 adds 200 * 35 / 100 = 70; other stances add
		// nothing.
		long count = player.getCachedIncome(game);
		for (int i = 0; i < game.count(); i++) {
			Player p = game.getPlayerAt(i);
			if (!player.equals(p)) {
				switch (player.militaryState.getRelation(p)) {
					case ALLIANCE: 
						count += (long) (p.getCachedIncome(game) * ALLIANCE_POINTS / 100);
						break;
					case PROTECTOR: 
						count += (long) (p.getCachedIncome(game) * PROTECTOR_POINTS / 100); 
						break;
					case PROTECTORATE: 
						count += (long) (p.getCachedIncome(game) * PROTECTORATE_POINTS / 100); 
						break;
					default:
						break;
				}
			}
		}
		
		// scale to 10^-9
		return toScore(total, count);
	}
	
	@Override
	protected int scoreOf(World game, Province2 province) {
		long total = game.getTiles().getCachedB(game);
		long count = 0L;
		for (int i = 0; i < province.getUnitCount(); i++) {
			count += province.getUnit(i).getCachedIncome(game);
		}
		
		// scale to 10^-9
		return toScore(total, count);
	}
	
	private int toScore(long total, long count) {
		// calculating the share in units of 10^-9
		long s;
		if (total > 0L) {
			// Parts per billion, e.g. count 41 of total 100 gives 410000000; an empty total yields
			// zero instead of dividing by zero.
			s = 1000000000L * count / total;
		} else {
			s = 0L;
		}
		
		// player must achieve at least 1
		if (s < 1L) {
			s = 1L;
		} else if (s > 1000000000L) {
			s = 1000000000L;
		}
		
		// convert back
		int score;
		if (s >= 1000000000L) {
			score = 1000000000;
		} else {
			// Below the cap the share is divided by CONQUEST_PERCENTAGE, scaled by 100 and raised
			// by the player count, e.g. 410000000 / 82 * 100 + 4 players = 500000004, while
			// 820000000 reaches 10^9 plus the count and is trimmed below.
			score = (int) (s / CONQUEST_PERCENTAGE * 100L) + getGame().count();
		}

		// sanity check
		if (score > 1000000000)	{
			score = 1000000000;
		}
		
		return score;
	}

	@Override
	public String describeFor(Player player, Locale locale) {
		return Messages.translateInFormat(locale, "SupremacyGoalDetailedETC[i18n]: Control {0}% of the map for victory. Alliances count {1}%, protectors {2}% and protectorates {3}% towards victory.",
				CONQUEST_PERCENTAGE, ALLIANCE_POINTS, PROTECTOR_POINTS, PROTECTORATE_POINTS);
	}
	
	// victory points
	
	/** Percentage of points required for victory. */
	public static final int CONQUEST_PERCENTAGE = 82;
	
	/** Points for protectorates. */
	public static final int PROTECTORATE_POINTS = 100;
	
	/** Points for aligned allies. */
	public static final int ALLIANCE_POINTS = 35;
	
	/** Points for protectors. */
	public static final int PROTECTOR_POINTS = 10;
	
}
