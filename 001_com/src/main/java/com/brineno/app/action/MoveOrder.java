/*
 * Checks a request to put an army or a civilization at a location into defense and records the
 * location key if allowed. create returns null at the first failed check. onApply resolves the key
 * and calls execute. execute charges the cost, assigns the owner, may select the reachability,
 * counts a stun turn and sets the defending state.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.messages.Message;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class MoveOrder extends Message {

	// --------------------------------------------------------------------------
	// Serializer
	
	public static final AbstractSerializer serializer = new MoveOrderSerializer();
	
	// --------------------------------------------------------------------------
	// Message
	
	public static MoveOrder create(Player player, World world, Searcher searcher, Snapshot data) {
		// check consistency (and no cheating)
		if (data == null) { // no payload?
			return null;
		} else if (data.hasOwnership && !player.equals(data.ownership.getPlayer())) { // isOwner(data, player)?
			return null;
		} else if (!data.hasOwnership && !player.equals(data.map.getLocation().getOwner())) { // isOwner(data, player)?
			return null;
		} else if ((!data.hasArmy && !data.hasCivilization) || (data.hasArmy && !data.stance.canDefend()) || (data.hasCivilization && !data.province.canSetDefense(world))) { // canUse(payload)?
			return null;
		} else if (data.hasArmy && !data.stance.hasDefense(player)) {
			return null;
		} else if (data.hasCivilization && !data.province.hasOwner(player)) { // canUse(payload)?
			return null;
		} else if (world.getSettings().isActionPointsEnabled() && data.hasArmy && data.hasOwnership && data.ownership.hasPlayer() && data.ownership.getPlayer().getGold() < data.army.getDefensePoints()) {
			return null;
		} else if (world.getSettings().isActionPointsEnabled() && data.hasCivilization && data.hasOwnership && data.ownership.hasPlayer() && data.ownership.getPlayer().getGold() < data.civilization.getBuildPoints()) {
			return null;
		}
		
		// authorized, create command
		MoveOrder command = new MoveOrder();
		command.location = data.getKey();
		return command;
	}
	
	// --------------------------------------------------------------------------
	// Instance
	
	ByteValue location;
	
	MoveOrder() {
		// for created serialized...
	}
	
	@Override
	protected int getTypeId() {
		return 405;
	}

	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(location);
	}
	
	public static void execute(World world, Snapshot data) {
		// pre-deduct costs
		if (world.getSettings().isActionPointsEnabled() && data.hasOwnership && data.ownership.hasPlayer()) {
			Player player = data.ownership.getPlayer();
			if (data.hasArmy) {
				player.setGold(player.getGold() - data.army.getDefensePoints());
			} else {
				player.setGold(player.getGold() - data.civilization.getBuildPoints());
			}
		}
		
		// consume for the owner
		Player owner = (data.hasOwnership) ? data.ownership.getPlayer() : data.map.getLocation().getOwner();
		if (data.hasArmy) {
			data.stance.addDefense(owner);
		}
		if (data.hasCivilization) {
			data.province.setOwner(owner);
		}
		
		// start the clock
		if (data.hasMovement && data.stance.hasDefenseBonus()) { // note: no case for weather...
			data.reachability.setSelected(true);
		}
		
		// count the use
		if (data.hasCivilization) {
			// Adds one per applied order, e.g. 0 becomes 1.
			data.province.setStunTurns(data.province.getStunTurns() + 1);
		}
		
		// open command state
		if (data.hasArmy) {
			// Without an army, the province flag is set instead; create lets an order through only
			// when there is an army or a civilization.
			data.stance.setDefending(true);
		} else {
			data.province.setDefense(true);
		}
	}
	
	@Override
	protected void onApply(World world) {
		// apply
		execute(world, resolveTarget(world));
	}

	@Override
	protected void onNotify(World world) {
		// nothing to do
	}
	
}
