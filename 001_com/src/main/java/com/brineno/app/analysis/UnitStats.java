/*
 * Computes per-player statistics by scanning either the world's piece snapshots or its map tiles.
 * Each method is a stateless loop that filters entries by owner, then counts, sums, averages or
 * picks among them. In several methods a null player selects unowned entries. Others return a
 * neutral value for a null player: 0, or 100 in the two loyalty methods. The methods share no
 * state and only read the world, so they can be called in any order.
 */
package com.brineno.app.analysis;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.MapSettings;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class UnitStats {

	/**
	 * Counts map tiles whose isOwner check accepts owner, walking tiles in index order. An empty
	 * map gives 0.
	 */
	public static int countMatching(World world, Player owner) {
		MapState tiles;
		int count;
		int i;

		tiles = world.getTiles();
		count = 0;
		for (i = 0; i < tiles.getItemCount(); i++) {
			if (tiles.getItem(i).isOwner(owner)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Adds the province population of every civilized snapshot owned by player. A null player
	 * returns 0 without scanning. For example, owned populations 3 and 5 give 8.
	 */
	public static int sumCount(World world, Player player) {
		Snapshot snapshot;
		int income;
		int i;

		income = 0;
		if (player != null) {
			// The scan runs from the last index down; for a sum the direction does not change the
			// result.
			for (i = world.getPieceListTotal() - 1; i >= 0; i--) {
				snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasCivilization && player.equals(snapshot.ownership.getOwner())) {
					income += snapshot.province.population;
				}
			}
		}
		return income;
	}

	/**
	 * Returns total tax income divided by total population, scaled by 100000, over the player's
	 * civilized provinces. For example, income 6 over population 12 gives 100000 * 6 / 12 = 50000.
	 */
	public static int weightedAverage(World world, Player player, boolean ai) {
		Snapshot snapshot;
		long sum;
		long weight;
		int i;

		if (player == null) {
			return 0;
		}
		weight = 0;
		sum = 0;
		for (i = world.getPieceListTotal() - 1; i >= 0; i--) {
			snapshot = world.getPieceSnapshot(i);
			if (snapshot.hasCivilization && player.equals(snapshot.ownership.getOwner())) {
				weight += snapshot.province.population;
				sum += snapshot.province.getTaxIncome(world, ai);
			}
		}
		// Long arithmetic keeps 100000 * sum from overflowing before the division. Zero population
		// returns 0 instead of dividing by zero, and the cast truncates.
		return (weight != 0 ? (int) ((100000 * sum) / weight) : 0);
	}

	/**
	 * Weighted average strength of the player's units; without any, the settings' default value
	 * adjusted by the turns since the player's deadline.
	 */
	public static int averageStrength(World world, Player player) {
		MapSettings settings;
		Snapshot snapshot;
		long sum;
		long weight;
		int i;

		settings = world.getTiles().getSettings();
		// The neutral 100 is returned before any scan when happiness is off or the player is
		// absent or dead.
		if (!world.getSettings().isHappinessEnabled()) {
			return 100;
		}
		if ((player == null) || !player.isAlive()) {
			return 100;
		}
		sum = 0;
		weight = 0;
		for (i = world.getPieceListTotal() - 1; i >= 0; i--) {
			snapshot = world.getPieceSnapshot(i);
			// Unlike sumCount, this also requires hasOwnership.
			if (snapshot.hasCivilization && snapshot.hasOwnership && player.equals(snapshot.ownership.getOwner())) {
				// Each province's loyalty is weighted by its population. Loyalty 80 at population
				// 3 and 50 at population 1 gives (240 + 50) / 4 = 72.
				sum += snapshot.province.loyalty * snapshot.province.population;
				weight += snapshot.province.population;
			}
		}
		if (weight == 0) {
			if (player.hasDeadline()) {
				// With base 50, landless -5, current turn 12 and deadline 8, the result is 50 + -5
				// * 4 = 30; negative results are clamped to 0.
				i = settings.getBaseHappiness() + (settings.getLandlessPerTurn() * ((int) (world.getClock().getTurn() - player.getDeadline())));
				return Math.max(i, 0);
			} else {
				return settings.getBaseHappiness();
			}
		} else {
			// Integer division truncates toward zero.
			return (int) (sum / weight);
		}
	}

	/**
	 * Returns the lowest loyalty among the player's owned civilized provinces. The minimum starts
	 * at 100, so the result never exceeds 100. With no such province, it uses the same landless
	 * fallback as averageStrength.
	 */
	public static int minStrength(World world, Player player) {
		MapSettings settings;
		boolean hit;
		Snapshot snapshot;
		byte value;
		int i;
		int rate;

		settings = world.getTiles().getSettings();
		if (!world.getSettings().isHappinessEnabled()) {
			return 100;
		}
		if ((player == null) || !player.isAlive()) {
			return 100;
		}
		hit = false;
		value = 100;
		for (i = world.getPieceListTotal() - 1; i >= 0; i--) {
			snapshot = world.getPieceSnapshot(i);
			if (snapshot.hasCivilization && snapshot.hasOwnership && player.equals(snapshot.ownership.getOwner())) {
				if (snapshot.province.loyalty < value) {
					value = snapshot.province.loyalty;
				}
				// The hit flag is set for every match, even one with loyalty of 100 or more. That
				// case returns 100 rather than the landless fallback.
				hit = true;
			}
		}
		if (!hit) {
			if (player.hasDeadline()) {
				rate = settings.getBaseHappiness() + (settings.getLandlessPerTurn() * ((int) (world.getClock().getTurn() - player.getDeadline())));
				return Math.max(rate, 0);
			} else {
				return settings.getBaseHappiness();
			}
		} else {
			return value;
		}
	}

	/**
	 * Returns mean upkeep per owned civilized province, times 1000, using integer arithmetic. For
	 * example, upkeeps 2 and 3 give 1000 * 5 / 2 = 2500, and no provinces give 0.
	 */
	public static int averageValue(World world, Player player, boolean ai) {
		Snapshot snapshot;
		int gold;
		int i;
		int count;

		if ((player == null) || !player.isAlive()) {
			return 0;
		}
		gold = 0;
		count = 0;
		for (i = world.getPieceListTotal() - 1; i >= 0; i--) {
			snapshot = world.getPieceSnapshot(i);
			if (snapshot.hasCivilization && player.equals(snapshot.ownership.getOwner())) {
				gold += snapshot.province.getUpkeep(world, ai);
				count++;
			}
		}
		return (count != 0) ? ((1000 * gold) / count) : 0;
	}

	/**
	 * Adds warPenalty for the player against every player index, itself included. The self pair
	 * contributes 0.
	 */
	public static int totalWeight(World world, Player player) {
		int number;
		Player other;
		int i;

		if ((player == null) || !player.isAlive()) {
			return 0;
		}
		number = 0;
		for (i = 0; i < world.count(); i++) {
			other = world.getPlayerAt(i);
			number += warPenalty(world, player, other);
		}
		return number;
	}

	/**
	 * Returns the happiness penalty, times 1000, of the given player for a war it declared on the
	 * other player (the aggressor penalty per turn).
	 */
	public static int warPenalty(World world, Player player, Player other) {
		MapSettings settings;
		int amount;

		// Comparing a player with itself always yields 0.
		if (!player.equals(other)) {
			amount = 0;
			// A penalty applies only when the other player's military state reports war with
			// player and marks player as an attacker.
			if ((other.militaryState.getRelation(player) == Stance.AT_WAR) && other.militaryState.isAttacker(player)) {
				settings = world.getTiles().getSettings();
				// The per-turn aggressor penalty, plus the secondary one while further nations
				// attack the other too (both negative: the larger of the two is the cap); base -2,
				// secondary -1, three attackers gives -2 + -1 = -3, returned as -3000.
				amount += settings.getAggressorPerTurn() + MathUtil.max((settings.getAggressorSecondaryPerTurn() * (other.militaryState.countAttackers() - 1)), settings.getAggressorSecondaryPerTurn());
			}
			// The factor of 1000 puts the result on the same scale as averageValue.
			return 1000 * amount;
		} else {
			return 0;
		}
	}

	/**
	 * Averages the tile-set offset over provinces owned by player, or over unowned provinces when
	 * player is null. Integer division is used, so offsets 3 and 4 give 3. No match gives 0.
	 */
	public static int averageResourceA(World world, Player player) {
		int count;
		Province province;
		MapState tiles;
		int value;
		int i;

		count = 0;
		value = 0;
		tiles = world.getTiles();
		if (player == null) {
			for (i = 0; i < tiles.getItemCount(); i++) {
				province = tiles.getItem(i);
				if (province.getOwner() == null) {
					value += province.getTileSet().getOffset();
					count++;
				}
			}
		} else {
			for (i = 0; i < tiles.getItemCount(); i++) {
				province = tiles.getItem(i);
				if (player.equals(province.getOwner())) {
					value += province.getTileSet().getOffset();
					count++;
				}
			}
		}
		if (count > 0) {
			value /= count;
		}
		return value;
	}

	/**
	 * Works like averageResourceA but counts only fertile terrain and averages tile-set strength
	 * instead of offset.
	 */
	public static int averageResourceB(World world, Player player) {
		int count;
		Province province;
		MapState tiles;
		int value;
		int i;

		count = 0;
		value = 0;
		tiles = world.getTiles();
		if (player == null) {
			for (i = 0; i < tiles.getItemCount(); i++) {
				province = tiles.getItem(i);
				if (province.getTerrain().isFertile() && (province.getOwner() == null)) {
					value += province.getTileSet().getStrength();
					count++;
				}
			}
		} else {
			for (i = 0; i < tiles.getItemCount(); i++) {
				province = tiles.getItem(i);
				if (province.getTerrain().isFertile() && player.equals(province.getOwner())) {
					value += province.getTileSet().getStrength();
					count++;
				}
			}
		}
		if (count > 0) {
			value /= count;
		}
		return value;
	}

	/**
	 * With a player, returns the first piece by ascending index that has both movement and battle
	 * and whose generator deems the player eligible; it returns null if none qualifies. A null
	 * player instead looks up the piece stored under a fixed key.
	 */
	public static SnapshotData findSnapshotData(World world, Player player) {
		SnapshotData data;

		if (player != null) {
			for (int i = 0; i < world.getPieceTotal(); i++) {
				data = world.getPiece(i);
				if (data.hasMovement && data.hasBattle && data.generator.isEligible(world, player)) {
					return data;
				}
			}
			return null;
		} else {
			return world.getPieceByKey(ByteValue.of(50));
		}
	}

	/**
	 * Counts snapshots that have ownership marked commando and that belong to player, or that are
	 * unowned when player is null.
	 */
	public static int countUnassigned(World world, Player player) {
		int count;

		count = 0;
		if (player == null) {
			for (int i = world.getPieceListTotal() - 1; i >= 0; i--) {
				Snapshot snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasOwnership && snapshot.ownership.isCommando() && (snapshot.ownership.getOwner() == null)) {
					count++;
				}
			}
		} else {
			for (int i = world.getPieceListTotal() - 1; i >= 0; i--) {
				Snapshot snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasOwnership && snapshot.ownership.isCommando() && player.equals(snapshot.ownership.getOwner())) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Collects civilized snapshots for which isOwnedBy accepts player. They are added in
	 * descending list order, the same order getUnit counts in.
	 */
	public static ObjectList collectUnits(World world, Player player) {
		ObjectList units;
		Snapshot snapshot;
		int i;

		units = new ObjectList(player.getCachedIncome(world));
		for (i = world.getPieceListTotal() - 1; i >= 0; i--) {
			snapshot = world.getPieceSnapshot(i);
			if (snapshot.hasCivilization && snapshot.ownership.isOwnedBy(player)) {
				units.add(snapshot);
			}
		}
		return units;
	}

	/**
	 * Returns the unit-th matching snapshot, counting from the highest list index down. If matches
	 * sit at positions 7, 4 and 2, unit 1 returns position 4. The filter matches countUnits, so
	 * valid indexes run from 0 to countUnits minus 1. A larger or negative index never reaches 0
	 * and throws.
	 */
	public static Snapshot getUnit(World world, Player player, int unit) {
		Snapshot snapshot;
		int i;

		if (player == null) {
			for (i = world.getPieceListTotal() - 1; i >= 0; i--) {
				snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasCivilization && (snapshot.ownership.getOwner() == null)) {
					if (unit == 0) {
						return snapshot;
					} else {
						unit--;
					}
				}
			}
		} else {
			for (i = world.getPieceListTotal() - 1; i >= 0; i--) {
				snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasCivilization && player.equals(snapshot.ownership.getOwner())) {
					if (unit == 0) {
						return snapshot;
					} else {
						unit--;
					}
				}
			}
		}
		throw new RuntimeBootException("Illegal index.");
	}

	/**
	 * Uses the same filter as getUnit, so its result bounds getUnit's index.
	 */
	public static int countUnits(World world, Player player) {
		int count;

		count = 0;
		if (player == null) {
			for (int i = world.getPieceListTotal() - 1; i >= 0; i--) {
				Snapshot snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasCivilization && (snapshot.ownership.getOwner() == null)) {
					count++;
				}
			}
		} else {
			for (int i = world.getPieceListTotal() - 1; i >= 0; i--) {
				Snapshot snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasCivilization && player.equals(snapshot.ownership.getOwner())) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Counts snapshots with movement that belong to player, or that are unowned when player is
	 * null.
	 */
	public static int countHidden(World world, Player player) {
		int count;

		count = 0;
		if (player == null) {
			for (int i = world.getPieceListTotal() - 1; i >= 0; i--) {
				Snapshot snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasMovement && (snapshot.ownership.getOwner() == null)) {
					count++;
				}
			}
		} else {
			for (int i = world.getPieceListTotal() - 1; i >= 0; i--) {
				Snapshot snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasMovement && player.equals(snapshot.ownership.getOwner())) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Sums the troops values of snapshots with battle that belong to player, or that are unowned
	 * when player is null.
	 */
	public static int sumCapacity(World world, Player player) {
		int count;

		count = 0;
		if (player == null) {
			for (int i = world.getPieceListTotal() - 1; i >= 0; i--) {
				Snapshot snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasBattle && (snapshot.ownership.getOwner() == null)) {
					count += snapshot.troops.getValue();
				}
			}
		} else {
			for (int i = world.getPieceListTotal() - 1; i >= 0; i--) {
				Snapshot snapshot = world.getPieceSnapshot(i);
				if (snapshot.hasBattle && player.equals(snapshot.ownership.getOwner())) {
					count += snapshot.troops.getValue();
				}
			}
		}
		return count;
	}

}
