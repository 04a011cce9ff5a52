/*
 * Describes an upgrade with a once-only key, a name and a description. It also holds per-good
 * costs in an IndexedMap keyed by Province, a turn range, a needs array of building types, an
 * owning government, and flat gold and food costs. When proportional is set, the cost methods
 * scale each amount by the terrain factor of the unit's tile. canAffordAll checks every good
 * through canAfford, which compares stock with costFor, and payCost subtracts the same scaled
 * amounts from the nation's stock. A unit without a tile can afford nothing and pays nothing.
 */
package com.elrefen.app.model;

import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.Government;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.NullablePairCodec;
import com.elvovex.lib.core.codec.collection.IndexedMap;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.util.id.Identifier;
import com.elvovex.lib.core.util.id.api.Identifiable;

/**
 * A upgrade.
 */
public final class Upgrade implements Identifiable {

	public final static NullablePairCodec codec = new UpgradeCodec();
	
	/**
	 * Creates an upgrade. 
	 */
	public static Upgrade create(String name) {
		return create(name, null);
	}

	/**
	 * Creates an upgrade with key.
	 */
	public static Upgrade create(String name, Identifier key) {
		// With these defaults the first turn, Long.MAX_VALUE, lies after the last turn, 0, until
		// both are set. Costs is left null, so the cost methods need setCosts first.
		Upgrade upgrade = new Upgrade();
		upgrade.setKey(key);
		upgrade.setName(name);
		upgrade.setDescription(null);
		upgrade.setCosts(null);
		upgrade.setProportional(true);
		upgrade.setFirstTurn(Long.MAX_VALUE);
		upgrade.setLastTurn(0);
		upgrade.setBuildings(new Building[0]);
		upgrade.setNeeds(new BuildingType[0]);
		upgrade.setOwner(null);
		upgrade.setGoldCost(0);
		upgrade.setFoodCost(0);
		upgrade.setRange(0);
		upgrade.setStrength(0);
		
		return upgrade;
	}
	
	Identifier key;
	String name;

	String description;
	
	/** Costs mapped per province. */
	IndexedMap costs;
	/** If the cost is proportional to the terrain factor. */
	boolean proportional;

    /** The first turn the upgrade is available. */
	long firstTurn;

	/** The last turn the upgrade is available. */
	long lastTurn;

	/** The buildings. */
	Building[] buildings;

	/** Needs buildings of the following building type. */
	BuildingType[] needs;
	
	/** The government owning the upgrade. */
	Government owner;
	
	/** The gold cost. */
	int goldCost;

	/** The food cost. */
	int foodCost;
	
	int range;
	
	int strength;

	Upgrade() {
	}

	@Override
	public Identifier getId() {
		return key;
	}

	public void setKey(Identifier key) {
		// Only a non-null key already in place makes this throw; create(name) passes null, so one
		// later setKey still succeeds.
		if (this.key != null) throw new RuntimeException("ID already set.");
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

	public void payCost(Nation owner, Unit2 unit) {
		if (unit.hasTile()) {
			/** Terrain factor. */
			long factor = unit.getTile().getFactor();

			for (int i = 0; i < costs.size(); i++) {
				Province good = (Province) costs.keyAt(i);
				int amount = ((Integer)costs.getValue(good)).intValue();
				
				if (proportional) {
					// A factor of 1,000,000 leaves the amount unchanged. With factor 500,000, an
					// amount of 3 becomes 1, since 1.5 is truncated. The product is computed in
					// long because factor is a long.
					amount = (int) (factor * amount / 1000000L);
					// A positive base cost never rounds down to free: amount 1 at factor 500,000
					// gives 0, which is raised to 1.
					if (((Integer)costs.getValue(good)).intValue() > 0 && amount == 0) {
						amount = 1;
					}
				}
				
				// No stock check is made here; canAffordAll makes that check with the same scaled
				// amounts.
				owner.setStock(good, owner.getStock(good) - amount);
			}
		}
	}
	

	public boolean canAffordAll(Nation owner, Unit2 unit) {
		if (unit.hasTile()) {
			// Returns false at the first good whose scaled cost exceeds the nation's stock; an
			// empty cost map yields true.
			for (int i = 0; i < costs.size(); i++) {
				Province good = (Province) costs.keyAt(i);
				if (!canAfford(owner, unit, good)) {
					return false;
				}
			}
	
			return true;
		}
		else return false;
	}

	public boolean canAfford(Nation owner, Unit2 unit, Province good) {
		if (unit.hasTile()) {
			if (owner.getStock(good) < costFor(owner, unit, good)) return false;
			else return true;
		}
		else return false;
	}

	/**
	 * Returns the actual upgrade cost based on the terrain factor.
	 */
	public int costFor(Nation owner, Unit2 unit, Province good) {
		if (unit.hasTile()) {
			/** Terrain factor. */
			int factor = unit.getTile().getFactor();
			int amount = ((Integer)costs.getValue(good)).intValue();
			
			if (proportional) {
				// Widening to long before multiplying keeps the product from overflowing int. The
				// rounding rule matches payCost, so the check and the payment agree.
				amount = (int) ((long) amount * factor / 1000000L);
				if (((Integer)costs.getValue(good)).intValue() > 0 && amount == 0) {
					amount = 1;
				}
			}
			
			return amount;
		}
		else return 0;
	}
	
	public int getCost(Province good) {
		// Returns the unscaled base cost, or 0 when the lookup gives null.
		Integer amount = (Integer) costs.getValue(good);
		if (amount != null) return amount;
		else return 0;
	}

	public void setCosts(IndexedMap costs) {
		this.costs = costs;
	}

	public void setProportional(boolean proportional) {
		this.proportional = proportional;
	}

	public long getFirstTurn() {
		return firstTurn;
	}

	public void setFirstTurn(long firstTurn) {
		this.firstTurn = firstTurn;
	}

	public long getLastTurn() {
		return lastTurn;
	}

	public void setLastTurn(long lastTurn) {
		this.lastTurn = lastTurn;
	}
	  
	public void setOwner(Government owner) {
		this.owner = owner;
	}

	public Building[] getBuildings() {
		return buildings;
	}
	
	public void setBuildings(Building[] buildings) {
		this.buildings = buildings;
	}

	public BuildingType[] getNeeds() {
		return needs;
	}
	
	public void setNeeds(BuildingType[] needs) {
		this.needs = needs;
	}
	
	public boolean hasGoldCost() {
		return goldCost != 0;
	}

	public int getGoldCost() {
		return goldCost;
	}

	public void setGoldCost(int goldCost) {
		this.goldCost = goldCost;
	}

	public boolean hasFoodCost() {
		return foodCost != 0;
	}

	public int getFoodCost() {
		return foodCost;
	}

	public void setFoodCost(int foodCost) {
		this.foodCost = foodCost;
	}

	public void setRange(int range) {
		this.range = range;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	@Override
	public int hashCode() {
		// Equality and hashing use the key alone, so the key must be set before an upgrade is
		// hashed or compared.
		return key.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null) {
			if (obj instanceof Upgrade) {
				return key.equals(((Upgrade) obj).key);
			} else
				return false;
		} else
			return false;
	}

	public String format(LocaleContext locale) {
		return Messages.getMessage(name);
	}

	@Override
	public String toString() {
		return format(LocaleContext.getCurrent());
	}

}
