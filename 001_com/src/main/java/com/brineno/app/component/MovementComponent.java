/*
 * Holds the movement data of an owning snapshot in three two-slot cost arrays, indexed 0 for day
 * and 1 for night, plus Record-keyed rate maps. Cost getters pick their slot from the world's
 * daytime setting. Tile cost is derived by dividing a base of 10 by the terrain speed. Rate
 * amounts are scaled per thousand units. validate checks the owner's flags and the consumes map,
 * and MovementComponentSerializer reads and writes the package-private fields directly.
 */
package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.math.MathUtil;

public final class MovementComponent extends DataComponent
{
	
	public static final ObjectSerializer serializer = new MovementComponentSerializer();
	
	/**
	 * Copies each argument into a field; arrays and maps are stored by reference, so later changes
	 * by the caller show through. The mapping is by position as written below, not by matching
	 * names; for example, requiresFood sets canFly.
	 */
	public static MovementComponent create(int[] cost, int[] speed,
	    int[] hillSpeed, OrderedMap rates, OrderedMap consumes, int maxTurns,
	    int defensePerTurn, boolean shouldMove, OrderedMap supplies,
	    boolean requiresFood, boolean canOceans, boolean canFly,
	    boolean noWallRedirect, boolean winterFight, boolean flyover,
	    boolean canDropoff, boolean airDrop, boolean oceans)
	{
		MovementComponent result = new MovementComponent();
		result.baseCost = cost;
		result.moveCost = speed;
		result.hillCost = hillSpeed;
		result.consumeRates = rates;
		result.supplyRates = consumes;
		result.maxTurns = maxTurns;
		result.turnsPerRound = defensePerTurn;
		result.isMoveable = shouldMove;
		result.consumes = supplies;
		result.canFly = requiresFood;
		result.canSwim = canOceans;
		result.canCross = canFly;
		result.canRaid = noWallRedirect;
		result.canHide = winterFight;
		result.canSiege = flyover;
		result.isCivil = canDropoff;
		result.canEscort = airDrop;
		result.canScout = oceans;
		return result;
	}
	
	public int getBaseCost(boolean daytime)
	{
		// Slot 0 is day and slot 1 is night, so the array needs at least two entries.
		return baseCost[daytime == true ? 0 : 1];
	}
	
	public void validate() throws FullException
	{
		// A component whose owner has a civilization cannot also move.
		if (owner.hasCivilization)
		{
			throw new FullException("CompMov: cannot have CompCiv");
		}
		
		// At least one of the two position abilities must be set.
		if (!owner.position.getCanTakeAction() && !owner.position.getCanDefend())
		{
			throw new FullException(
			    "CompMov: no ability water or earth set (it's a moveable!).");
		}
		
		for (int i = 0; i < consumes.size(); ++i)
		{
			Record key = (Record) consumes.keyAt(i);
			// Only keys that are neither valid nor locked are rejected; null keys, and keys
			// passing either check, are accepted.
			if ((key != null) && (!key.isValid()) && (!key.isLocked()))
				throw new FullException("CompMov: can only consume either gold or food.");
		}
	}
	
	public int getMoveCost(World world)
	{
		return moveCost[world.getSettings().isDaytime().booleanValue() ? 0 : 1];
	}
	
	public int getBaseMove()
	{
		return moveCost[0];
	}
	
	public void setBaseMove(int baseMove)
	{
		// Only the day slot changes; the night slot keeps its old value.
		this.moveCost[0] = baseMove;
	}
	
	public int getTileCost(World world, Province tile)
	{
		// Cost is 10 divided by the speed using integer division, then clamped to 1..10. For
		// example, a day speed of 3 on clear ground gives 10/3 = 3, and a speed of 20 gives 0,
		// which is raised to 1.
		int clear = 10;
		int cost = 0;
		if (world.getSettings().isDaytime())
		{
			cost = tile.hasHill() ? (clear / hillCost[0]) : (clear / moveCost[0]);
		}
		else
		{
			cost = tile.hasHill() ? (clear / hillCost[1]) : (clear / moveCost[1]);
		}
		
		return MathUtil.clamp(cost, 1, 10);
	}
	
	public void consumeFood(Player player, int units)
	{
		for (int i = 0; i < consumeRates.size(); ++i)
		{
			Record record = (Record) consumeRates.keyAt(i);
			Integer rate = (Integer) consumeRates.get(record);
			// Rates are per thousand units: 250 units at rate 40 subtract 250*40/1000 = 10.
			// Integer division drops remainders, so 20 units at rate 40 subtract 0.
			player.setUnitBonus(record,
			    player.getUnitBonus(record) - (units * rate.intValue()) / 1000);
		}
	}
	
	public boolean hasConsume(Record record)
	{
		return (consumeRates.containsKey(record));
	}
	
	public int getConsumeAmount(Record record, int units)
	{
		Integer value = (Integer) consumeRates.get(record);
		// A record with no rate yields 0 instead of failing on a null unbox.
		return value != null ? (units * value.intValue()) / 1000 : 0;
	}
	
	public void supplyFood(Player player, int units)
	{
		for (int i = 0; i < supplyRates.size(); ++i)
		{
			Record record = (Record) supplyRates.keyAt(i);
			Integer rate = (Integer) supplyRates.get(record);
			// Uses the same per-thousand arithmetic as consumeFood, applied to supplyRates.
			player.setUnitBonus(record, player.getUnitBonus(record) - (units
			    * rate.intValue()) / 1000);
		}
	}
	
	public boolean hasSupply(Record record)
	{
		return (supplyRates.containsKey(record));
	}
	
	public int getSupplyAmount(Record record, int units)
	{
		Integer value = (Integer) supplyRates.get(record);
		return value != null ? (units * value.intValue()) / 1000 : 0;
	}
	
	public boolean hasMaxTurns()
	{
		// Integer.MAX_VALUE is the marker for no turn limit.
		return maxTurns != Integer.MAX_VALUE ? true : false;
	}
	
	public int getMaxTurns()
	{
		return maxTurns;
	}
	
	public int getTurnsPerRound()
	{
		return turnsPerRound;
	}
	
	public boolean canFly()
	{
		return canFly;
	}
	
	public boolean canSwim()
	{
		return canSwim;
	}
	
	public boolean canCross()
	{
		return canCross;
	}
	
	public boolean isMoveable()
	{
		return isMoveable;
	}
	
	MovementComponent()
	{
	}
	
	/**
	 * Each cost array holds two slots, day then night; the serializer writes and reads exactly
	 * two.
	 */
	int[] baseCost;
	int[] moveCost;
	int[] hillCost;
	
	OrderedMap consumeRates;
	OrderedMap supplyRates;
	int maxTurns;
	int turnsPerRound;
	
	boolean canFly;
	boolean canSwim;
	boolean canCross;
	boolean canRaid;
	boolean canHide;
	boolean canSiege;
	boolean isCivil;
	boolean canEscort;
	boolean canScout;
	boolean isMoveable;
	/**
	 * Separate from consumeRates; this map is the one consulted by validate and by getConsumeRate.
	 */
	OrderedMap consumes;
	
	public boolean hasConsumeRate(Record record)
	{
		return (consumes.containsKey(record));
	}
	
	public int getConsumeRate(Record record, int supply)
	{
		Integer value = (Integer) consumes.get(record);
		if ((value != null) && (supply > 0))
		{
			// In battle the rate counts per thousand of supply; otherwise it is multiplied by
			// supply directly. For example, rate 300 with supply 2 gives 600/1000 = 0 in battle,
			// raised to 1, and gives 600 outside battle.
			int result = (value.intValue() * supply)
			    / (owner.hasBattle ? 1000 : 1);
			
			// any applicable rate costs at least one
			if (result > 0)
				return result;
			else
				return 1;
		}
		else
		{
			// A missing rate or a non-positive supply gives 0, so the minimum of one applies only
			// when both are present.
			return 0;
		}
	}
}
