/*
 * Defines a unit type: a key, display texts, a map of per-resource costs, timing bounds,
 * requirement and effect lists, and flat cost, upkeep, speed and strength values. The cost methods
 * act only when the snapshot has a civilization. When scaled is set, they multiply each base cost
 * by the province population in millionths and never let a positive cost round down to zero.
 * canAfford checks each cost through hasEnough and getCostFor, and applyUpkeep subtracts the same
 * amounts from the player's unit bonus.
 */
package com.brineno.app.data;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

public final class Unit implements Identifiable {

	public static final ExtendedObjectSerializer serializer = new UnitSerializer();
	
	/**
	 * These match keys 1, 2 and 3, which UnitSerializer fills with fixed values when reading.
	 */
	public static final ByteValue TYPE_ONE = ByteValue.of(1);
	public static final ByteValue TYPE_TWO = ByteValue.of(2);
	public static final ByteValue TYPE_THREE = ByteValue.of(3);
	
	// identification
	ByteValue key;

	// unit data
	String name;
	String description;

	int size;
	/**
	 * Maps each resource Record to an Integer base cost; it is null after create, so setCosts must
	 * run before any cost method.
	 */
	OrderedMap costs;
	boolean scaled;

	long minTime;
	long maxTime;

	BuildingType[] requirements;
	Estate[] effects;

	Notice bonus;

	int cost;
	int upkeep;

	int speed;
	int strength;

	// constructor
	Unit() {
	}

	// factory methods
	public static Unit create(String name) {
		return create(name, null);
	}
	
	public static Unit create(String name, ByteValue key) {
		// create
		Unit unit = new Unit();

		// set defaults
		unit.setKey(key);

		unit.setName(name);
		unit.description = null;

		unit.size = 0;
		unit.costs = null;
		unit.scaled = true;

		unit.minTime = Long.MAX_VALUE;
		unit.maxTime = 0;

		unit.requirements = new BuildingType[0];
		unit.effects = new Estate[0];

		unit.bonus = null;

		unit.cost = 0;
		unit.upkeep = 0;

		unit.speed = 0;
		unit.strength = 0;

		return unit;
	}

	// [Keyed implementation]
	@Override
	public ByteValue getKey() {
		return key;
	}
	
	public void setKey(ByteValue key) {
		if (this.key != null) {
			throw new RuntimeBootException("ID already set.");
		}
		this.key = key;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
	
	public void applyUpkeep(Player player, Snapshot snapshot) {
		if (snapshot.hasCivilization) {
			// Population is a long, so value * cost is worked out in long before the cast back to
			// int.
			long value = snapshot.province.getPopulation();
			
			for (int i = 0; i < costs.size(); i++) {
				Record ress = (Record) costs.keyAt(i);
				int cost = (Integer) costs.get(ress);
				
				if (scaled) {
					// scale is given in millionths; a non-zero cost never drops to zero
					cost = (int) (value * cost / 1000000);
					// With population 30,000 and base cost 25 the product gives 0, which becomes
					// 1; with 2,000,000 it gives 50.
					if (((Integer) costs.get(ress)) > 0 && cost == 0) {
						cost = 1;
					}
				}
				
				// Nothing here stops the bonus from going negative; canAfford is the check for
				// that.
				player.setUnitBonus(ress, player.getUnitBonus(ress) - cost);
			}
		}
	}
	
	public boolean canAfford(Player player, Snapshot snapshot) {
		if (snapshot.hasCivilization) {
			// With an empty cost map this returns true; without a civilization it returns false
			// even for a free unit.
			for (int i = 0; i < costs.size(); i++) {
				if (!hasEnough(player, snapshot, (Record) costs.keyAt(i))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public boolean hasEnough(Player player, Snapshot snapshot, Record ress) {
		if (snapshot.hasCivilization) {
			// Only a strictly smaller bonus fails, so a bonus equal to the cost is enough.
			if (player.getUnitBonus(ress) < getCostFor(player, snapshot, ress)) {
				return false;
			}
			return true;
		}
		return false;
	}

	public int getCostFor(Player player, Snapshot snapshot, Record ress) {
		if (snapshot.hasCivilization) {
			long value = snapshot.province.getPopulation();
			// Unboxing assumes ress is a key of costs; getCostOf is the variant that returns 0 for
			// a missing key.
			int cost = (Integer) costs.get(ress);

			// This is the same scaling as applyUpkeep, so the check and the charge agree only
			// while both stay identical.
			if (scaled) {
				cost = (int) (value * cost / 1000000);
				if (((Integer) costs.get(ress)) > 0 && cost == 0) {
					cost = 1;
				}
			}
			
			return cost;
		}
		return 0;
	}
	
	public int getCostOf(Record ress) {
		Integer cost = (Integer) costs.get(ress);
		if (cost != null) {
			return cost;
		}
		return 0;
	}

	public void setCosts(OrderedMap costs) {
		this.costs = costs;
	}

	public void setScaled(boolean scaled) {
		this.scaled = scaled;
	}

	public long getMinTime() {
		return minTime;
	}

	public void setMinTime(long minTime) {
		this.minTime = minTime;
	}

	public long getMaxTime() {
		return maxTime;
	}

	public void setMaxTime(long maxTime) {
		this.maxTime = maxTime;
	}

	public void setBonus(Notice bonus) {
		this.bonus = bonus;
	}
	
	public BuildingType[] getRequirements() {
		return requirements;
	}

	public void setRequirements(BuildingType[] requirements) {
		this.requirements = requirements;
	}

	public Estate[] getEffects() {
		return effects;
	}

	public void setEffects(Estate[] effects) {
		this.effects = effects;
	}

	public boolean hasCost() {
		return cost != 0;
	}
	
	public int getCost() {
		return cost;
	}
	
	public void setCost(int cost) {
		this.cost = cost;
	}
	
	public boolean hasUpkeep() {
		return upkeep != 0;
	}
	
	public int getUpkeep() {
		return upkeep;
	}

	public void setUpkeep(int upkeep) {
		this.upkeep = upkeep;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public String getLocalizedName(Locale locale) {
		return Messages.translate(name);
	}

	// [Object]
	@Override
	public int hashCode() {
		// Equality and hashing use only the key, which must be set before these are called.
		return key.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (object instanceof Unit) {
			return key.equals(((Unit) object).key);
		}
		return false;
	}

	@Override
	public String toString() {
		return getLocalizedName(Locale.getDefault());
	}

	@Override
	public Object getKeyObject() {
		return getKey();
	}
}
