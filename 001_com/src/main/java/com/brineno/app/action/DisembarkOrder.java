/*
 * Checks a player's request to place a unit into a location's province and, if allowed, records
 * the location and unit keys. create runs its checks in order and returns null at the first
 * failure. onApply resolves the keys back to objects and passes them to execute, which charges the
 * player and adds the unit to the province.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Estate;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class DisembarkOrder extends Message {
	
	// --------------------------------------------------------------------------
	// Serializer
	
	public static final AbstractSerializer serializer = new DisembarkOrderSerializer();
	
	// --------------------------------------------------------------------------
	// Message
	
	public static DisembarkOrder create(Player player, World world, Searcher searcher, Snapshot location, Estate unit) {
		// check consistency (and no cheating)
		if (location == null) { // no payload?
			return null;
		} else if (!player.equals(location.ownership.getPlayer())) { // isOwner(data & map, player)?
			return null;
		}  else if (unit == null) { // no unit?
			return null;
		}  else if (location.province.getLoyalty() < world.getTiles().getSettings().getBaseHappiness()) { // can use (pre-cond?)?
			return null;
		}  else if (!unit.canAfford(player)) { // can use (pre-cond?)?
			return null;
		} else if (!location.hasCivilization || !location.province.canMoveUnit(world, unit)) {
			return null;
		} else if (world.getSettings().isActionPointsEnabled() && location.hasOwnership && location.ownership.hasPlayer() && location.ownership.getPlayer().getGold() < unit.getPopulation()) {
			return null;
		} else {
			DisembarkOrder command = new DisembarkOrder();
			command.location = location.getKey();
			command.unit = unit.getKey();
			return command;
		}
	}
	
	// --------------------------------------------------------------------------
	// Instance
	
	ByteValue location;
	ByteValue unit;
	
	DisembarkOrder() {
		// for created serialized...
	}
	
	@Override
	protected int getTypeId() {
		return 410;
	}

	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(location);
	}
	
	public Estate resolveUnit(World world) {
		return world.getEstate(unit);
	}
	
	/**
	 * Makes no checks of its own, so a direct caller must meet the conditions create enforces;
	 * data.ownership must hold a player.
	 */
	public static void execute(World world, Snapshot data, Estate unit) {
		// apply changes
		Player player;
		player = data.ownership.getPlayer();
		if (world.getSettings().isActionPointsEnabled()) {
			// Example: gold 10 and population 8 leave 2 before payCost runs.
			player.setGold(player.getGold() - unit.getPopulation());
		}
		// The gold deduction comes first, then the unit's own cost, then the unit is placed in the
		// province.
		unit.payCost(player);
		data.province.addUnit(unit);
	}
	
	@Override
	protected void onApply(World world) {
		// apply
		execute(world, resolveTarget(world), resolveUnit(world));
	}
	
	@Override
	protected void onNotify(World world) {
		// nothing to do
	}
	
}
