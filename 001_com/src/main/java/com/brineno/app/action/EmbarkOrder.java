/*
 * Checks a player's request to take a unit out of a location's province so that the player gains
 * it, and records the location and unit keys if allowed. create returns null at the first failed
 * check. onApply resolves the keys and calls execute, which charges the player, gives the unit to
 * the player and removes it from the province.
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

public final class EmbarkOrder extends Message {
	
	// --------------------------------------------------------------------------
	// Serializer
	
	public static final AbstractSerializer serializer = new EmbarkOrderSerializer();
	
	// --------------------------------------------------------------------------
	// Message
	
	public static EmbarkOrder create(Player player, World world, Searcher searcher, Snapshot data, Estate unit) {
		// check consistency (and no cheating)
		if (data == null) { // no payload?
			return null;
		} else if (!player.equals(data.ownership.getPlayer())) { // isOwner(data & map, player)?
			return null;
		}  else if (unit == null || !unit.canGain(player)) { // can gain unit?
			return null;
		}  else if (data.province.getLoyalty() < world.getTiles().getSettings().getBaseHappiness()) { // can use (pre-cond?)?
			return null;
		} else if (!data.hasCivilization || unit == null || !data.province.hasUnit(unit)) {
			return null;
		} else if (world.getSettings().isActionPointsEnabled() && data.hasOwnership && data.ownership.hasPlayer() && data.ownership.getPlayer().getGold() < unit.getMaximum()) {
			return null;
		} else {
			EmbarkOrder command = new EmbarkOrder();
			command.location = data.getKey();
			command.unit = unit.getKey();
			return command;
		}
	}
	
	// --------------------------------------------------------------------------
	// Instance
	
	ByteValue location;
	ByteValue unit;
	
	EmbarkOrder() {
		// for created serialized...
	}
	
	@Override
	protected int getTypeId() {
		return 411;
	}

	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(location);
	}
	
	public Estate resolveUnit(World world) {
		return world.getEstate(unit);
	}
	
	/**
	 * Repeats none of create's checks; data.ownership must hold a player.
	 */
	public static void execute(World world, Snapshot data, Estate unit) {
		// apply changes
		Player player;
		player = data.ownership.getPlayer();
		if (world.getSettings().isActionPointsEnabled()) {
			// Example: gold 20 and a maximum of 9 leave 11.
			player.setGold(player.getGold() - unit.getMaximum());
		}
		// The player gains the unit before it is removed from the province.
		unit.gain(player);
		data.province.removeUnit(unit);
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
