/*
 * Holds one army unit's settings: a value, a unit type, per-unit combat bonuses in percent, move
 * and attack points, three cost-bearing actions (defense, offense, restore), five percentage
 * effects and a hidden flag. Instances come from create or from ArmComponentCodec, which uses the
 * package-private constructor and fills the package-private fields directly. validate checks the
 * owner's component flags and rejects any percentage of -100 or below. Each action pairs a canPay
 * check with a pay method that subtracts costs from a Player's per-resource amounts through
 * getUnitBonus and setUnitBonus. The pay methods do not check the balance themselves, so callers
 * run canPay first.
 */
package com.brineno.app.component;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.data.Label;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.numeric.PlainFormatter;

/**
 * An army component with defense, offense and restore values.
 */
public final class ArmComponent extends DataComponent {

	/**
	 * Shared codec instance; its writeArm and readArm write and read the package-private fields
	 * below in one fixed order.
	 */
	public static final ObjectSerializer CODEC = new ArmComponentCodec();

	/**
	 * Builds a component from every field in one call, and routes the three action groups through
	 * setDefense, setOffense and setRestore. The cost maps and the bonus map are stored by
	 * reference, so later changes the caller makes to them show up here.
	 */
	public static ArmComponent create(
			int value, Label unitType, OrderedMap combatBonuses, 	// shared properties
			int movePoints, int attackPoints, 				// move and combat values
			int defensePoints, OrderedMap defenseCosts, boolean defenseHosted, int defenseBonus, BuildingType defenseCard,
			int offensePoints, OrderedMap offenseCosts, boolean offenseHosted, int offenseBonus, BuildingType offenseCard,
			int restorePoints, OrderedMap restoreCosts, boolean restoreHosted, int restoreBonus, int restoreCardBonus, boolean restoreHostedFlag, 
			int commandEffect, int weatherEffect, int frostedEffect, int terrainEffect, int concealEffect, boolean hidden) {
		ArmComponent component = new ArmComponent();
		
		// shared properties
		component.value = value;
		component.unitType = unitType;
		component.combatBonuses = combatBonuses;
		
		// move and combat values
		component.movePoints = movePoints;
		component.attackPoints = attackPoints;
		
		// defense values
		component.setDefense(defensePoints, defenseCosts, defenseHosted, defenseBonus, defenseCard);
		
		// offense values
		component.setOffense(offensePoints, offenseCosts, offenseHosted, offenseBonus, offenseCard);
		
		// restore values
		component.setRestore(restorePoints, restoreCosts, restoreHosted, restoreBonus, restoreCardBonus, restoreHostedFlag);
		
		// effects
		component.commandEffect = commandEffect;
		component.weatherEffect = weatherEffect;
		component.frostedEffect = frostedEffect;
		component.terrainEffect = terrainEffect;
		component.concealEffect = concealEffect;
		component.hidden = hidden;
		
		return component;
	}
	
	int value;
	Label unitType;
	/**
	 * Maps a unit Label to an Integer percentage; a unit missing from the map counts as 0 in
	 * getCombatBonus.
	 */
	OrderedMap combatBonuses;
	
	int movePoints;
	int attackPoints;
	
	int defensePoints;
	/**
	 * Maps a resource Record to an Integer cost, as offenseCosts and restoreCosts also do. A null
	 * key survives the codec round trip.
	 */
	OrderedMap defenseCosts;
	boolean defenseHosted;
	int defenseBonus;
	BuildingType defenseCard;
	
	int offensePoints;
	OrderedMap offenseCosts;
	boolean offenseHosted;
	int offenseBonus;
	BuildingType offenseCard;
	
	int restorePoints;
	/**
	 * Costs here are for a full restorePoints amount and are scaled down for partial restores; see
	 * payRestore.
	 */
	OrderedMap restoreCosts;
	boolean restoreHosted;
	int restoreBonus;
	int restoreCardBonus;
	boolean restoreHostedFlag;
	
	int commandEffect;
	int weatherEffect;	
	int frostedEffect;
	int terrainEffect;
	int concealEffect;
	
	boolean hidden;
	
	ArmComponent() {
		// just for reading...
	}
	
	/**
	 * The checks run in order and the first failure throws, so only one message is reported even
	 * when several rules are broken. Every effect and every combat bonus must be above -100: -99
	 * passes and -100 fails.
	 */
	public void validate() throws FullException {
		if (owner.hasHosting) throw new FullException("CompArm: cannot have CompWar");
		if (owner.hasBattle) throw new FullException("CompArm: cannot have CompBat");
		if (owner.hasCivilization) throw new FullException("CompArm: cannot have CompCiv");
		if (owner.hasMovement) throw new FullException("CompArm: cannot have CompMov");
		if (!owner.hasMovement && defenseHosted) throw new FullException("CompArm: defense points cannot be bigger than 0 without CompMov.");
		if (!owner.hasMovement && offenseHosted) throw new FullException("CompArm: offense points cannot be bigger than 0 without CompMov.");
		if (!owner.hasMovement && restoreHosted) throw new FullException("CompArm: restore points cannot be bigger than 0 without CompMov.");
		if (!owner.hasMovement && restoreHostedFlag) throw new FullException("CompArm: restore hosted cannot be true without CompMov.");
		if (commandEffect <= -100) throw new FullException("CompArm: command effect cannot be -100% or less.");
		if (weatherEffect <= -100) throw new FullException("CompArm: weather effect cannot be -100% or less.");
		if (frostedEffect <= -100) throw new FullException("CompArm: frosted effect cannot be -100% or less.");
		if (terrainEffect <= -100) throw new FullException("CompArm: terrain effect cannot be -100% or less.");
		if (concealEffect <= -100) throw new FullException("CompArm: conceal effect cannot be -100% or less.");
		// Each bonus is looked up by the key at index i and unboxed, so every value must be an
		// Integer.
		for (int i=0; i<combatBonuses.size(); i++) {
			Label unit = (Label) combatBonuses.keyAt(i);
			if ((Integer) combatBonuses.get(unit) <= -100) throw new FullException("CompArm: combat bonus cannot be -100% or less.");
		}
	}
	
	public String valueText() {
		// Formats the value with 10 passed as the second argument to formatRatio (one decimal).
		return PlainFormatter.PLAIN.formatRatio(getValue(), 10L);
	}
	
	public int getValue() {
		return value;
	}
	
	public Label getUnitType() {
		return unitType;
	}
	
	public int getCombatBonus(Label unit) {
		Integer bonus = (Integer) combatBonuses.get(unit);
		if (bonus == null) return 0;
		return bonus;
	}
	
	public boolean hasMovePoints() {
		// Any non-zero value, negative included, counts as having move points; the other
		// has...Points methods follow the same rule.
		return movePoints != 0;
	}
	
	public int getMovePoints() {
		return movePoints;
	}
	
	public boolean hasAttackPoints() {
		return attackPoints != 0;
	}
	
	public int getAttackPoints() {
		return attackPoints;
	}
	
	public boolean hasDefensePoints() {
		return defensePoints != 0;
	}
	
	public int getDefensePoints() {
		return defensePoints;
	}
	
	/**
	 * Subtracts each cost from the player's amount for that resource, in the map's index order,
	 * without checking the balance. Amounts can fall below zero unless canPayDefense returned true
	 * first. Example: an amount of 7 and a cost of 3 leave 4.
	 */
	public void payDefense(Player player) {
		for (int i=0; i<defenseCosts.size(); i++) {
			Record resource = (Record) defenseCosts.keyAt(i);
			player.setUnitBonus(resource, player.getUnitBonus(resource) - (Integer) defenseCosts.get(resource));
		}
	}

	/**
	 * Returns false at the first resource whose amount is below its cost. An amount equal to the
	 * cost passes, and an empty cost map gives true.
	 */
	public boolean canPayDefense(Player player) {
		for (int i=0; i<defenseCosts.size(); i++) {
			Record resource = (Record) defenseCosts.keyAt(i);
			if (player.getUnitBonus(resource) < (Integer) defenseCosts.get(resource)) return false;
		}
		return true;
	}
	
	/**
	 * A resource without an entry costs 0.
	 */
	public int getDefenseCost(Record resource) {
		Integer cost = (Integer) defenseCosts.get(resource);
		if (cost != null) return cost;
		else return 0;
	}
	
	public boolean isDefenseHosted() {
		return defenseHosted;
	}

	public int getDefenseBonus() {
		return defenseBonus;
	}
	
	public BuildingType getDefenseCard() {
		return defenseCard;
	}
	
	public void setDefense(int defensePoints, OrderedMap defenseCosts, boolean hosted, int defenseBonus, BuildingType defenseCard) {
		this.defensePoints = defensePoints;
		this.defenseCosts = defenseCosts;
		this.defenseHosted = hosted;
		this.defenseBonus = defenseBonus;
		this.defenseCard = defenseCard;
	}

	public boolean hasOffensePoints() {
		return offensePoints != 0;
	}
	
	public int getOffensePoints() {
		return offensePoints;
	}
	
	public void payOffense(Player player) {
		for (int i=0; i<offenseCosts.size(); i++) {
			Record resource = (Record) offenseCosts.keyAt(i);
			player.setUnitBonus(resource, player.getUnitBonus(resource) - (Integer) offenseCosts.get(resource));
		}
	}

	public boolean canPayOffense(Player player) {
		for (int i=0; i<offenseCosts.size(); i++) {
			Record resource = (Record) offenseCosts.keyAt(i);
			if (player.getUnitBonus(resource) < (Integer) offenseCosts.get(resource)) return false;
		}
		return true;
	}
	
	public int getOffenseCost(Record resource) {
		Integer cost = (Integer) offenseCosts.get(resource);
		if (cost != null) return cost;
		else return 0;
	}
	
	public boolean isOffenseHosted() {
		return offenseHosted;
	}

	public int getOffenseBonus() {
		return offenseBonus;
	}
	
	public BuildingType getOffenseCard() {
		return offenseCard;
	}
	
	public void setOffense(int offensePoints, OrderedMap offenseCosts, boolean hosted, int offenseBonus, BuildingType offenseCard) {
		this.offensePoints = offensePoints;
		this.offenseCosts = offenseCosts;
		this.offenseHosted = hosted;
		this.offenseBonus = offenseBonus;
		this.offenseCard = offenseCard;
	}
	
	public boolean hasRestorePoints() {
		return restorePoints != 0;
	}
	
	public int getRestorePoints() {
		return restorePoints;
	}
	
	/**
	 * A restore amount of 0 is treated as 1. Each cost is scaled as restore * cost /
	 * restorePoints, with integer division rounding toward zero. Example: cost 30, restorePoints
	 * 10 and restore 4 give 12; cost 5, restorePoints 10 and restore 1 give 0. With restorePoints
	 * 0 and at least one cost entry, the division throws ArithmeticException.
	 */
	public void payRestore(Player player, int restore) {
		if (restore == 0) restore = 1;
		for (int i=0; i<restoreCosts.size(); i++) {
			Record resource = (Record) restoreCosts.keyAt(i);
			player.setUnitBonus(resource, player.getUnitBonus(resource) - (restore * (Integer) restoreCosts.get(resource)) / getRestorePoints());
		}
	}

	/**
	 * Uses the same 0-to-1 rule and the same scaling as payRestore, so the check and the charge
	 * agree.
	 */
	public boolean canPayRestore(Player player, int restore) {
		if (restore == 0) restore = 1;
		for (int i=0; i<restoreCosts.size(); i++) {
			Record resource = (Record) restoreCosts.keyAt(i);
			if (player.getUnitBonus(resource) < (restore * (Integer) restoreCosts.get(resource)) / getRestorePoints()) return false;
		}
		return true;
	}
	
	/**
	 * Unlike payRestore, this method does not raise a restore of 0 to 1, so a restore of 0 yields
	 * 0 for every resource.
	 */
	public int getRestoreCost(Record resource, int restore) {
		Integer cost = (Integer) restoreCosts.get(resource);
		if (cost != null) return (restore * cost) / getRestorePoints();
		else return 0;
	}
	
	public boolean isRestoreHosted() {
		return restoreHosted;
	}

	public int getRestoreBonus() {
		return restoreBonus;
	}
	
	public int getRestoreCardBonus() {
		return restoreCardBonus;
	}
	
	public boolean isRestoreHostedFlag() {
		return restoreHostedFlag;
	}
	
	public void setRestore(int restorePoints, OrderedMap restoreCosts, boolean hosted, int restoreBonus, int restoreCardBonus, boolean hostedFlag) {
		this.restorePoints = restorePoints;
		this.restoreCosts = restoreCosts;
		this.restoreHosted = hosted;
		this.restoreBonus = restoreBonus;
		this.restoreCardBonus = restoreCardBonus;
		this.restoreHostedFlag = hostedFlag;
	}

	public int getCommandEffect() {
		return commandEffect;
	}

	public int getWeatherEffect() {
		return weatherEffect;
	}

	public int getFrostedEffect() {
		return frostedEffect;
	}

	public int getTerrainEffect() {
		return terrainEffect;
	}

	public int getConcealEffect() {
		return concealEffect;
	}

}
