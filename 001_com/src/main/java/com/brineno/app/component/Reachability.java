/*
 * Works out where an owning snapshot can move, taking budgets and per-tile costs from the owner's
 * MovementComponent. reachTiles starts from the day or night base cost and explores neighbours
 * recursively from the owner's location; it either collects reachable provinces into a list or
 * only reports whether an exit exists. findPath asks a Searcher for a route and trims it to the
 * steps the budget covers. The rate queries forward to MovementComponent, and the only state
 * stored here is a selected flag and a turn counter, which ReachabilitySerializer saves.
 */
package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.brineno.app.search.Keyed;
import com.brineno.app.search.Sequence;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;

public final class Reachability extends Component
{
	
	public static final ObjectSerializer serializer = new ReachabilitySerializer();
	
	/**
	 * dataSource is not read; the component starts unselected with zero turns.
	 */
	public static Reachability create(SnapshotData dataSource)
	{
		Reachability result = new Reachability();
		result.selected = false;
		result.turns = 0;
		return result;
	}
	
	public MovementComponent getMovement()
	{
		return owner.movement;
	}
	
	public int getTileCost(World function, Province tile)
	{
		return owner.movement.getTileCost(function, tile);
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	public void setSelected(boolean value)
	{
		selected = value;
	}
	
	public boolean canReach(Searcher function, World world)
	{
		// Passing null as the list switches reachTile to its yes/no mode, which stops at the first
		// exit found.
		return reachTiles(null, function, world);
	}
	
	public void reach(ObjectList tiles, Searcher path, World world)
	{
		reachTiles(tiles, path, world);
	}
	
	private boolean reachTiles(ObjectList reach, Searcher path, World world)
	{
		Snapshot current = owner;
		MovementComponent movement = current.movement;
		boolean day = world.getSettings().isDaytime().booleanValue();
		// Example: a night base cost of 10 and a night hill speed of 5 on a blocked start tile
		// leave 10 - 10/5 = 8.
		int remaining = movement.getBaseCost(day);
		// starting on blocked terrain at night costs one hill step up front
		if ((!world.getSettings().isDaytime()) && (current.map.getLocation().hasBlock()))
		{
			int forestCost = movement.hillCost[1];
			int difficTerraOptal = 10 / forestCost;
			remaining -= difficTerraOptal;
		}
		
		boolean endTile = reachTile(reach, path, world, current.map.getLocation(), remaining);
		// at night, tiles on blocked terrain are not kept as reachable
		if ((reach != null) && (!world.getSettings().isDaytime()))
		{
			// The index advances only when nothing was removed, because a removal shifts the next
			// element into position i.
			for (int i = 0; i < reach.size(); )
			{
				Province bufferedRef = (Province) reach.get(i);
				if (bufferedRef.hasBlock())
					reach.remove(i);
				else
					++i;
			}
		}
		return endTile;
	}
	
	private boolean reachTile(ObjectList reach, Searcher path, World world, Province tile, int remaining)
	{
		// A tile the owner cannot move to is neither recorded nor explored.
		if (!owner.map.canMoveTo(world, tile, false))
			return false;
		if (reach != null)
			if (!reach.contains(tile))
				reach.add(tile);
		// A tile is listed before this check, so a tile the troops affect stays in the list, but
		// exploration does not continue from it.
		if (owner.troops.hasEffectOn(tile))
			return false;
		// A tile that drives the budget below zero is still listed but not expanded; for example,
		// 3 remaining and a tile cost of 5 give -2, which returns false.
		remaining -= getTileCost(world, tile);
		if (remaining >= 0)
		{
			boolean bFoundExit = false;
			// In collecting mode every neighbour is explored so the list is complete; there is no
			// visited set, so a tile is revisited on each route that reaches it with budget left.
			if (reach != null)
				for (int i = 0; i < tile.getBorderCount(); ++i)
				{
					Province bufferedRef = tile.getNeighbor(i);
					if (reachTile(reach, path, world, bufferedRef, remaining))
						bFoundExit = true;
				}
			if (bFoundExit)
				return true;
			// With no exit found through recursion, in daylight any tile with a border counts as
			// an exit, while at night only a neighbour not on blocked terrain does.
			if (world.getSettings().isDaytime())
				return (tile.getBorderCount() >= 1 ? true : false);
			else
			{
				for (int i = 0; i < tile.getBorderCount(); ++i)
				{
					Province bufferedRef = tile.getNeighbor(i);
					if (!bufferedRef.hasBlock())
						return true;
				}
			}
			
			// In yes/no mode recursion happens only here, after the local checks fail, and it
			// returns on the first success.
			if (reach == null)
				for (int i = 0; i < tile.getBorderCount(); ++i)
				{
					Province bufferedRef = tile.getNeighbor(i);
					if (reachTile(null, path, world, bufferedRef, remaining))
						return true;
				}
		}
		return false;
	}
	
	public Province[] findPath(Searcher path, World world, Province tile)
	{
		return findPath(path, world, tile, false);
	}
	
	public Province[] findPath(Searcher function, World world, Province destinations, boolean hasEnemyCity)
	{
		// With hasEnemyCity the search limit is scaled by the integer square root of five times
		// the tile count; for example, 500 tiles give intSqrt(2500) = 50.
		int multiplier = hasEnemyCity ? MathUtil.intSqrt(5 * world.getTiles().getItemCount()) : 1;
		
		MovementComponent components = owner.movement;
		boolean day = world.getSettings().isDaytime().booleanValue();
		int remaining = components.getBaseCost(day);
		
		Sequence bufferedSearch = function.search(owner, owner.map.getLocation(), destinations,
		    remaining * multiplier);
		if (bufferedSearch != null)
		{
			// keep path steps while movement points last, including the step that uses them up
			int count = 0;
			for (int i = 0; i < bufferedSearch.size(); i++)
			{
				// The check comes before the subtraction, so with 4 points and steps costing 3 and
				// 3, both steps are kept (4 → 1 → -2) and the loop stops at the third.
				if (remaining < 0)
					break;
				
				Keyed tileKey = bufferedSearch.at(i);
				Province tile = world.getTiles().getItem(tileKey.key());
				remaining -= getTileCost(world, tile);
				
				count++;
			}
			
			// The second pass re-resolves the first count keys of the same sequence into
			// provinces.
			Province result[] = new Province[count];
			
			for (int i = 0; i < result.length; i++)
			{
				Keyed tileKey = bufferedSearch.at(i);
				Province tile = world.getTiles().getItem(tileKey.key());
				result[i] = tile;
			}
			
			return result;
		}
		else
		{
			// null means the searcher found no route.
			return null;
		}
	}
	
	public boolean canAfford(Record record)
	{
		return owner.movement.hasConsume(record);
	}
	
	public int getCost(Record record, int units)
	{
		return owner.movement.getConsumeAmount(record, units);
	}
	
	public boolean canConsume(Record record)
	{
		return owner.movement.hasSupply(record);
	}
	
	public int getConsume(Record record, int units)
	{
		return owner.movement.getSupplyAmount(record, units);
	}
	
	public boolean canSupply(Record record)
	{
		return owner.movement.hasConsumeRate(record);
	}
	
	public int getSupply(Record record)
	{
		// In battle the troop value is used as the supply amount; otherwise the amount is 1.
		int multipliedFoodCost = owner.hasBattle ? owner.troops.getValue() : 1;
		multipliedFoodCost = owner.movement.getConsumeRate(record, multipliedFoodCost);
		if (owner.hasArmy)
		{
			// With an army, the rate is scaled by strength over max strength; for example,
			// 5*30/100 = 1. A result rounded down to 0 is raised back to 1 whenever a rate exists.
			multipliedFoodCost = multipliedFoodCost * owner.stance.getStrength()
			    / owner.stance.getMaxStrength();
			if (multipliedFoodCost == 0)
			{
				if (owner.movement.hasConsumeRate(record))
					multipliedFoodCost = 1;
			}
		}
		return multipliedFoodCost;
	}
	
	public String getTurnsText()
	{
		// A limit of Integer.MAX_VALUE shows the no-limit text; otherwise the text is current
		// turns over the maximum.
		return getMaxTurns() == Integer.MAX_VALUE ? Messages.translate("noLimit[i18n]: no limit")
		    : (Messages.translateFormat("XYturns[i18n]: {0}/{1} turns", Integer.valueOf(getTurns()),
		        Integer.valueOf(getMaxTurns())));
	}
	
	public boolean hasMoves()
	{
		return owner.movement.hasMaxTurns();
	}
	
	public int getMaxTurns()
	{
		return owner.movement.getMaxTurns();
	}
	
	
	public int getTurns()
	{
		return turns;
	}
	
	public void setTurns(int value)
	{
		// Clamped into 0..getMaxTurns(), so a negative value is stored as 0.
		turns = MathUtil.clamp(value, 0, getMaxTurns());
	}
	
	
	Reachability()
	{
	}
	
	/**
	 * These two fields are the only state that is persisted.
	 */
	boolean selected;
	int turns;
}
