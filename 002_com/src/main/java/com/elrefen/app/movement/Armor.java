/*
 * Holds a unit's combat profile: power, a combat type with per-type percentage bonuses, range,
 * three abilities that cost resources (shield, counter, restore), weather and terrain percentage
 * effects, and movement modifiers. create builds an instance and sets the ability groups through
 * setShield, setCounter and setRestore; ArmorSerializer instead fills the fields directly.
 * validate checks the values against the owning unit, and computeBonus combines both sides' bonus
 * tables with a range rule. Each can-afford method checks a Nation's per-province resources
 * against a cost map, and the matching apply method subtracts the same amounts.
 */
package com.elrefen.app.movement;

import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.model.NamedItem;
import com.elrefen.app.economy.Province;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.core.codec.map.IndexedMap;
import com.elvovex.lib.core.util.text.format.NumberFormatter;

public final class Armor extends UnitAttachment {

	/**
	 * Shared codec that reads and writes every field of this class directly, so a new field needs
	 * both its read and its write path extended.
	 */
	public static final PairCodec serializer = new ArmorSerializer();

	int power;
	
	NamedItem combatType;
	/**
	 * A combat type missing from the map counts as a bonus of 0 in getBonus.
	 */
	IndexedMap bonuses; //NamedItem x Integer

	byte range;
	
	int shield;
	/**
	 * Per-province resource amounts charged for one shield use; read by canAffordShield,
	 * applyShieldCosts and getShieldCost.
	 */
	IndexedMap shieldCosts; //Province x Integer
	int defense;
	Building defenseEffect;
	
	int counter;
	IndexedMap counterCosts; //Province x Integer
	int offense;
	Building counterEffect;

	/**
	 * Number of restore uses that the restoreCosts amounts pay for; all three restore cost methods
	 * divide by it.
	 */
	int restoreCount;
	IndexedMap restoreCosts; //Province x Integer
	int restorePoints;
	int restoreLevel;
	boolean restoreHosted;
	
	int rainEffect;
	int snowEffect;
	int terrainEffect;
	int concealEffect;
	int coverEffect;
	
	/**
	 * 100 is the neutral value; hasSpeedPercent and hasRangePercent test against it.
	 */
	int speedPercent;
	int rangePercent;
	boolean ignoreTerrain;
	
	/**
	 * Package-private, so outside code goes through create while ArmorSerializer can fill fields
	 * itself.
	 */
	Armor() {
		// use Armor.create(...)
	}
	
	/**
	 * Nothing is checked here; validate does the checks and reads getOwner(), so it only works
	 * once the armor belongs to a unit. The level and hosted arguments become restoreLevel and
	 * restoreHosted.
	 */
	public static Armor create(int power, NamedItem combatType, IndexedMap bonuses, int range,
							   int shield, IndexedMap shieldCosts, int defense, Building defenseEffect,
							   int counter, IndexedMap counterCosts, int offense, Building counterEffect,
							   int restoreCount, IndexedMap restoreCosts, int restorePoints, int level, boolean hosted,
							   int rainEffect, int snowEffect, int terrainEffect, int concealEffect, int coverEffect,
							   int speedPercent, int rangePercent, boolean ignoreTerrain) {
		// create behavior with values
		Armor armor = new Armor();
		armor.power = power;
		armor.combatType = combatType;
		armor.bonuses = bonuses;
		// The cast keeps only the low 8 bits, so a range of 200 would be stored as -56.
		armor.range = (byte)range;
		armor.setShield(shield, shieldCosts, defense, defenseEffect);
		armor.setCounter(counter, counterCosts, offense, counterEffect);
		armor.setRestore(restoreCount, restoreCosts, restorePoints, level, hosted);
		armor.rainEffect = rainEffect;
		armor.snowEffect = snowEffect;
		armor.terrainEffect = terrainEffect;
		armor.concealEffect = concealEffect;
		armor.coverEffect = coverEffect;
		armor.speedPercent = speedPercent;
		armor.rangePercent = rangePercent;
		armor.ignoreTerrain = ignoreTerrain;
		return armor;
	}

	/**
	 * Throws on the first broken rule. If the owner has no movement, defense, offense and restore
	 * points must be 0 or less and restoreHosted must be false. The combat type must be set. Every
	 * weather, terrain, conceal, cover and per-type bonus percentage must be above -100, which
	 * keeps bonusFactor at 1 or more.
	 */
	@Override
	public void validate() throws LocalizedException {
		if (!getOwner().hasMovement() && defense > 0) {
			throw new LocalizedException("CompArm: defense points cannot be bigger than 0 without CompMov.");
		}
		if (!getOwner().hasMovement() && offense > 0) {
			throw new LocalizedException("CompArm: offense points cannot be bigger than 0 without CompMov.");
		}
		if (!getOwner().hasMovement() && restorePoints > 0) {
			throw new LocalizedException("CompArm: restore points cannot be bigger than 0 without CompMov.");
		}
		if (!getOwner().hasMovement() && restoreHosted) {
			throw new LocalizedException("CompArm: restore hosted cannot be true without CompMov.");
		}

		if (combatType == null) {
			throw new LocalizedException("CompArm: unit's combat type is 'null'.");
		}
		
		if (rainEffect <= -100) {
			throw new LocalizedException("CompArm: raining effect cannot be -100% or less.");
		}
		if (snowEffect <= -100) {
			throw new LocalizedException("CompArm: snowing effect cannot be -100% or less.");
		}
		if (terrainEffect <= -100) {
			throw new LocalizedException("CompArm: terrain effect cannot be -100% or less.");
		}
		if (concealEffect <= -100) {
			throw new LocalizedException("CompArm: conceal effect cannot be -100% or less.");
		}
		if (coverEffect <= -100) {
			throw new LocalizedException("CompArm: conceal effect cannot be -100% or less.");
		}
		
		for (int i = 0; i < bonuses.size(); i++) {
			NamedItem key = (NamedItem)bonuses.keyAt(i);
			if (((Integer)bonuses.get(key)).intValue() <= -100) {
				throw new LocalizedException("CompArm: combat bonus cannot be -100% or less.");
			}
		}
	}

	public String formatPower() {
		return NumberFormatter.format((long)getPower());
	}

	public int getPower() {
		return power;
	}
	
	public NamedItem getCombatType() {
		return combatType;
	}

	/**
	 * Absent combat types yield 0, so an empty bonus map means no bonus against anything.
	 */
	public int getBonus(NamedItem payload) {
		Integer bonus = (Integer)bonuses.get(payload);
		if (bonus == null) return 0;
		return bonus;
	}

	/**
	 * Splits a base of 49 by the enemy's factor against this armor's type out of both factors
	 * combined, then cuts the result to 70% when the enemy's range is shorter than ours. With no
	 * bonuses on either side the result is 49*100/200 = 24. If we have a bonus of 50 against the
	 * enemy's type it becomes 49*100/250 = 19. If the enemy is also out-ranged, 24 drops to
	 * 24*70/100 = 16.
	 */
	public int computeBonus(Scenario enemy) {
		int initialbonus = 49;
		
		int me = bonusFactor(enemy.getArmor().getCombatType());
		int enemyMakeupAgainstMe = enemy.getArmor().bonusFactor(getCombatType());
		int myMakeupAgainstEnemy = me + enemyMakeupAgainstMe;
		
		int bonus;
		// With validated bonuses both factors are at least 1, so this branch is taken. The
		// fallback 49/2 = 24 equals the result for any two equal factors.
		if (myMakeupAgainstEnemy > 0) {
			bonus = initialbonus * enemyMakeupAgainstMe / myMakeupAgainstEnemy;
		} else { 
			bonus = initialbonus / 2;
		}
		
		// range bonus
		if (enemy.getArmor().getRange() < this.getRange()) {
			bonus = bonus * 70 / 100;
		}
		return bonus;
	}
	
	/**
	 * Turns a percentage bonus into a factor around 100: a bonus of 25 gives 125, and a missing
	 * entry gives 100.
	 */
	private int bonusFactor(NamedItem type) {
		// get specific combat bonus (not negative!)
		return 100 + getBonus(type);
	}
	
	public int getRange() {
		return range;
	}

	public boolean hasShield() {
		return (shield != 0);
	}

	public int getShield() {
		return shield;
	}

	/**
	 * Subtracts each listed amount from the nation's stock without checking it first;
	 * canAffordShield runs the same loop as a check.
	 */
	public void applyShieldCosts(Nation nation) {
		for (int i = 0; i < shieldCosts.size(); i++) {
			Province province = (Province)shieldCosts.keyAt(i);
			nation.setResource(province, nation.getResource(province) - ((Integer)shieldCosts.get(province)).intValue());
		}
	}

	/**
	 * True only if every cost entry is covered, so an empty cost map is always affordable.
	 */
	public boolean canAffordShield(Nation nation) {
		for (int i = 0; i < shieldCosts.size(); i++) {
			Province province = (Province)shieldCosts.keyAt(i);
			if (nation.getResource(province) < ((Integer)shieldCosts.get(province)).intValue()) return false;
		}
		return true;
	}

	public int getShieldCost(Province province) {
		Integer count = (Integer)shieldCosts.get(province);
		if (count != null) return count;
		return 0;
	}

	public int getDefense() {
		return defense;
	}

	public Building getDefenseEffect() {
		return defenseEffect;
	}
	
	/**
	 * Keeps a reference to the given cost map rather than a copy, as do setCounter and setRestore.
	 */
	public void setShield(int shield, IndexedMap costs, int defense, Building defenseEffect) {
		this.shield = shield;
		this.shieldCosts = costs;
		this.defense = defense;
		this.defenseEffect = defenseEffect;
	}

	public boolean hasCounter() {
		return (counter != 0);
	}

	public int getCounter() {
		return counter;
	}

	/**
	 * Same pattern as applyShieldCosts, over counterCosts.
	 */
	public void applyCounterCosts(Nation nation) {
		for (int i = 0; i < counterCosts.size(); i++) {
			Province province = (Province)counterCosts.keyAt(i);
			nation.setResource(province, nation.getResource(province) - ((Integer)counterCosts.get(province)).intValue());
		}
	}

	public boolean canAffordCounter(Nation nation) {
		for (int i = 0; i < counterCosts.size(); i++) {
			Province province = (Province)counterCosts.keyAt(i);
			if (nation.getResource(province) < ((Integer)counterCosts.get(province)).intValue()) return false;
		}
		return true;
	}

	public int getCounterCost(Province province) {
		Integer count = (Integer)counterCosts.get(province);
		if (count != null) return count;
		return 0;
	}

	public int getOffense() {
		return offense;
	}

	public Building getCounterEffect() {
		return counterEffect;
	}
	
	/**
	 * The offenseEffect argument is stored as counterEffect.
	 */
	public void setCounter(int counter, IndexedMap costs, int offense, Building offenseEffect) {
		this.counter = counter;
		this.counterCosts = costs;
		this.offense = offense;
		this.counterEffect = offenseEffect;
	}

	/**
	 * A restoreCount of 0 means no restore ability.
	 */
	public boolean hasRestore() {
		return (restoreCount != 0);
	}

	public int getRestoreCount() {
		return restoreCount;
	}

	/**
	 * Charges count uses in proportion to costs given for restoreCount uses, truncating each
	 * province's amount. With restoreCount 4 and a cost of 10, a count of 3 charges 30/4 = 7. A
	 * count of 0 is charged as 1.
	 */
	public void applyRestoreCosts(Nation nation, int count) {
		if (count == 0) count = 1;
		for (int i = 0; i < restoreCosts.size(); i++) {
			Province province = (Province)restoreCosts.keyAt(i);
			int cost = count * ((Integer)restoreCosts.get(province)).intValue() / getRestoreCount();
			nation.setResource(province, nation.getResource(province) - cost);
		}
	}

	/**
	 * Uses the same formula and the same 0-to-1 substitution as applyRestoreCosts, so a true
	 * result means none of that method's subtractions exceeds the current amount.
	 */
	public boolean canAffordRestore(Nation nation, int count) {
		if (count == 0) count = 1;
		for (int i = 0; i < restoreCosts.size(); i++) {
			Province province = (Province)restoreCosts.keyAt(i);
			int cost = count * ((Integer)restoreCosts.get(province)).intValue() / getRestoreCount();
			if (nation.getResource(province) < cost) return false;
		}
		return true;
	}
	
	/**
	 * Here a count of 0 is not raised to 1 and gives a cost of 0; provinces absent from the map
	 * also give 0.
	 */
	public int getRestoreCost(Province province, int count) {
		Integer cost = (Integer)restoreCosts.get(province);
		if (cost != null) return (count * cost) / getRestoreCount();
		return 0;
	}

	public int getRestorePoints() {
		return restorePoints;
	}

	public int getRestoreLevel() {
		return restoreLevel;
	}

	public boolean isRestoreHosted() {
		return restoreHosted;
	}
	
	public void setRestore(int count, IndexedMap costs, int points, int level, boolean hosted) {
		this.restoreCount = count;
		this.restoreCosts = costs;
		this.restorePoints = points;
		this.restoreLevel = level;
		this.restoreHosted = hosted;
	}

	public int getRainEffect() {
		return rainEffect;
	}
	
	public int getSnowEffect() {
		return snowEffect;
	}
	
	public int getTerrainEffect() {
		return terrainEffect;
	}
	
	public int getConcealEffect() {
		return concealEffect;
	}
	
	public int getCoverEffect() {
		return coverEffect;
	}
	
	public boolean hasSpeedPercent() {
		return (speedPercent != 100);
	}
	
	public int getSpeedPercent() {
		return speedPercent;
	}
	
	public boolean hasRangePercent() {
		return (rangePercent != 100);
	}
	
	public int getRangePercent() {
		return rangePercent;
	}
	
	public boolean isIgnoreTerrain() {
		return ignoreTerrain;
	}

}
